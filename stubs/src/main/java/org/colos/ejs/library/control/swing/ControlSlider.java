// The project's stand-in for the simulation runtime's ControlSlider class.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

/** A JSliderDouble: minimum, maximum, variable and action. */
public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();

  public ControlSlider() {
    slider.addChangeListener(event -> userChange(slider.getDoubleValue(), "action"));
  }

  @Override
  public Object getObject() { return slider; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "minimum": slider.setDoubleMinimum(toDouble(value)); break;
      case "maximum": slider.setDoubleMaximum(toDouble(value)); break;
      case "variable": slider.setDoubleValue(toDouble(value)); break;
      default: super.apply(property, value);
    }
  }
}
