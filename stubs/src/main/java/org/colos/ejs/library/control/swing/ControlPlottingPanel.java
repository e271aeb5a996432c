// The project's stand-in for the simulation runtime's ControlPlottingPanel class.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** A PlottingPanel2D: title, titleX, titleY, autoscaleX, autoscaleY, minimumY and maximumY; its children are traces. */
public class ControlPlottingPanel extends ControlElement {
  private final PlottingPanel2D panel = new PlottingPanel2D();

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void addChild(ControlElement child) { panel.addTrace((InteractiveTrace) child.getObject()); }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "title": panel.getChart().setTitle(value.toString()); break;
      case "titleX": panel.getChart().getXYPlot().getDomainAxis().setLabel(value.toString()); break;
      case "titleY": panel.getChart().getXYPlot().getRangeAxis().setLabel(value.toString()); break;
      case "autoscaleX": panel.getChart().getXYPlot().getDomainAxis().setAutoRange(toBoolean(value)); break;
      case "autoscaleY": panel.setAutoscaleY(toBoolean(value)); break;
      case "minimumY": panel.setMinimumY(toDouble(value)); break;
      case "maximumY": panel.setMaximumY(toDouble(value)); break;
      default: super.apply(property, value);
    }
  }
}
