// The project's stand-in for the simulation runtime's ControlArrowSet3D class.
package org.colos.ejs.library.control.drawing3d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing3d.Set;

/** A Set of arrows: numberOfElements, position (rows of x, y, z), sizeX/Y/Z, lineColor and fillColor. */
public class ControlArrowSet3D extends ControlElement {
  private final Set set = new Set();

  @Override
  public Object getObject() { return set; }

  @Override
  protected void apply(String property, Object value) {
    int axis = axis(property, "size");
    if (axis >= 0) set.setSize(axis, toDouble(value));
    else if (property.equals("numberOfElements")) set.setNumberOfElements((int) toDouble(value));
    else if (property.equals("position")) set.setPositions((double[][]) value);
    else if (property.equals("lineColor")) set.setLineColor(toColor(value));
    else if (property.equals("fillColor")) set.setFillColor(toColor(value));
    else super.apply(property, value);
  }
}
