// The project's stand-in for the simulation runtime's JSliderDouble class.
package org.colos.ejs.library.control.swing;

import java.awt.Dimension;

import javax.swing.JSlider;

/** A JSlider over a range of doubles, in a thousand steps. */
public class JSliderDouble extends JSlider {
  private static final int STEPS = 1000;

  private double minimum = 0;
  private double maximum = 1;

  public JSliderDouble() {
    super(0, STEPS, 0);
    setPreferredSize(new Dimension(150, getPreferredSize().height));
  }

  public void setDoubleMinimum(double minimum) { this.minimum = minimum; }

  public void setDoubleMaximum(double maximum) { this.maximum = maximum; }

  public double getDoubleValue() { return minimum + (maximum - minimum) * getValue() / STEPS; }

  public void setDoubleValue(double value) {
    setValue((int) Math.round((value - minimum) / (maximum - minimum) * STEPS));
  }
}
