// The project's stand-in for the simulation runtime's ControlParsedNumberField class.
package org.colos.ejs.library.control.swing;

import java.awt.Color;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

/**
 * A JTextField for a number: variable, format (a DecimalFormat pattern, with '.' as the decimal
 * separator that the model requests), editable and action.
 * Enter commits a number; text that is no number leaves the variable as it was and marks the field.
 * While the user types, the variable is blocked so that updates do not overwrite the text.
 */
public class ControlParsedNumberField extends ControlElement {
  private static final Color ERROR_BACKGROUND = Color.PINK;
  private static final DecimalFormatSymbols SYMBOLS = DecimalFormatSymbols.getInstance(Locale.ROOT);

  private final JTextField field = new JTextField(4);
  private final Color background = field.getBackground();
  private DecimalFormat format = new DecimalFormat("0.00", SYMBOLS);
  private boolean editing;

  public ControlParsedNumberField() {
    field.addActionListener(event -> commit());
    field.addKeyListener(new KeyAdapter() {
      @Override
      public void keyTyped(KeyEvent event) {
        if (event.getKeyChar() == '\n' || !field.isEditable()) return;
        editing = true;
        String variable = getProperty("variable");
        if (variable != null) control.blockVariable(variable);
      }
    });
  }

  @Override
  public Object getObject() { return field; }

  private void commit() {
    double value;
    try {
      value = Double.parseDouble(field.getText().trim());
    } catch (NumberFormatException e) {
      field.setBackground(ERROR_BACKGROUND);
      return;
    }
    editing = false;
    field.setBackground(background);
    userChange(value, "action");
  }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "format": format = new DecimalFormat(value.toString(), SYMBOLS); break;
      case "editable": field.setEditable(toBoolean(value)); break;
      case "variable": if (!editing) field.setText(format.format(toDouble(value))); break;
      default: super.apply(property, value);
    }
  }
}
