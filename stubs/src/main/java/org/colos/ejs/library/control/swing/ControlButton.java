// The project's stand-in for the simulation runtime's ControlButton class.
package org.colos.ejs.library.control.swing;

import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

/** A JButton: image, and the action that a click runs. */
public class ControlButton extends ControlElement {
  protected final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(event -> clicked());
  }

  @Override
  public Object getObject() { return button; }

  protected void clicked() { userChange(null, "action"); }

  @Override
  protected void apply(String property, Object value) {
    if (property.equals("image")) button.setIcon(icon(value.toString()));
    else super.apply(property, value);
  }

  /** The image that the resource loader finds under this name, or null. */
  static Icon icon(String name) {
    URL url = ResourceLoader.getResource(name);
    return url == null ? null : new ImageIcon(url);
  }
}
