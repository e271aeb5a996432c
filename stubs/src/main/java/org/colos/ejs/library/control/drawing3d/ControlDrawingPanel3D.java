// The project's stand-in for the simulation runtime's ControlDrawingPanel3D class.
package org.colos.ejs.library.control.drawing3d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing3d.DrawingPanel3D;

/**
 * A DrawingPanel3D: minimumX/Y/Z, maximumX/Y/Z, cameraAzimuth and cameraAltitude; its children are
 * drawing elements. The stand-in has no use for the camera's focus, rotation and distance.
 */
public class ControlDrawingPanel3D extends ControlElement {
  private final DrawingPanel3D panel = new DrawingPanel3D();

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void addChild(ControlElement child) { panel.addElement((DrawingPanel3D.Element) child.getObject()); }

  @Override
  protected void update() {
    super.update();
    panel.repaint();
  }

  @Override
  protected void apply(String property, Object value) {
    int minimum = axis(property, "minimum");
    int maximum = axis(property, "maximum");
    if (minimum >= 0) panel.setMinimum(minimum, toDouble(value));
    else if (maximum >= 0) panel.setMaximum(maximum, toDouble(value));
    else if (property.equals("cameraAzimuth")) panel.setCameraAzimuth(toDouble(value));
    else if (property.equals("cameraAltitude")) panel.setCameraAltitude(toDouble(value));
    else super.apply(property, value);
  }
}
