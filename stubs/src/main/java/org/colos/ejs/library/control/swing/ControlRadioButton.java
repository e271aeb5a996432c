// The project's stand-in for the simulation runtime's ControlRadioButton class.
package org.colos.ejs.library.control.swing;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JRadioButton;

import org.colos.ejs.library.control.ControlElement;

/** A JRadioButton: variable, selected, text and action. Radio buttons with one parent share a ButtonGroup. */
public class ControlRadioButton extends ControlElement {
  private final JRadioButton button = new JRadioButton();

  public ControlRadioButton() {
    button.addActionListener(event -> userChange(button.isSelected(), "action"));
  }

  @Override
  public Object getObject() { return button; }

  @Override
  public ControlElement setProperty(String property, String value) {
    super.setProperty(property, value);
    if (property.equals("parent")) {
      JComponent parent = (JComponent) button.getParent();
      ButtonGroup group = (ButtonGroup) parent.getClientProperty(ButtonGroup.class);
      if (group == null) parent.putClientProperty(ButtonGroup.class, group = new ButtonGroup());
      group.add(button);
    }
    return this;
  }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "variable": case "selected": button.setSelected(toBoolean(value)); break;
      case "text": button.setText(value.toString()); break;
      default: super.apply(property, value);
    }
  }
}
