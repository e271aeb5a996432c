// The project's stand-in for the simulation runtime's ControlComboBox class.
package org.colos.ejs.library.control.swing;

import javax.swing.JComboBox;

import org.colos.ejs.library.control.ControlElement;

/** A JComboBox: options "a;b;c", value (the option shown), variable and action. */
public class ControlComboBox extends ControlElement {
  private final JComboBox<String> comboBox = new JComboBox<>();

  public ControlComboBox() {
    comboBox.addActionListener(event -> userChange(comboBox.getSelectedItem(), "action"));
  }

  @Override
  public Object getObject() { return comboBox; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "options":
        comboBox.removeAllItems();
        for (String option : value.toString().split(";")) comboBox.addItem(option);
        break;
      case "value": case "variable": comboBox.setSelectedItem(value.toString()); break;
      default: super.apply(property, value);
    }
  }
}
