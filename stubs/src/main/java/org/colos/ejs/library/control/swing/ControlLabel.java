// The project's stand-in for the simulation runtime's ControlLabel class.
package org.colos.ejs.library.control.swing;

import java.awt.Font;

import javax.swing.JLabel;

import org.colos.ejs.library.control.ControlElement;

/** A JLabel: text, and font as "Name,STYLE,size". */
public class ControlLabel extends ControlElement {
  private final JLabel label = new JLabel();

  @Override
  public Object getObject() { return label; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "text": label.setText(value.toString()); break;
      case "font": label.setFont(Font.decode(value.toString().replace(',', '-'))); break;
      default: super.apply(property, value);
    }
  }
}
