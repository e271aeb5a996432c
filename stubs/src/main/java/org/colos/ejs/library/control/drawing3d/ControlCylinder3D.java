// The project's stand-in for the simulation runtime's ControlCylinder3D class.
package org.colos.ejs.library.control.drawing3d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing3d.ElementCylinder;

/**
 * An ElementCylinder: x, y, z, sizeX/Y/Z, transformation and lineColor. The stand-in draws it open
 * and has no use for closedTop, closedBottom and enabledPosition.
 */
public class ControlCylinder3D extends ControlElement {
  private final ElementCylinder cylinder = new ElementCylinder();

  @Override
  public Object getObject() { return cylinder; }

  @Override
  protected void apply(String property, Object value) {
    int axis = axis(property.toUpperCase(), "");
    int sizeAxis = axis(property, "size");
    if (axis >= 0) cylinder.setPosition(axis, toDouble(value));
    else if (sizeAxis >= 0) cylinder.setSize(sizeAxis, toDouble(value));
    else if (property.equals("transformation")) cylinder.setTransformation(value.toString());
    else if (property.equals("lineColor")) cylinder.setLineColor(toColor(value));
    else super.apply(property, value);
  }
}
