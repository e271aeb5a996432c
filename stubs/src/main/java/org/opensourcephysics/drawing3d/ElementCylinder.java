// The project's plain stand-in for the simulation runtime's 3D cylinder element.
package org.opensourcephysics.drawing3d;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * A cylinder along z, sizeX by sizeY across and sizeZ high, turned by its transformation (such as
 * "y:90.0d", a turn about y by 90 degrees; without the "d" the angle is in radians) and placed at
 * (x, y, z). It is drawn as its two rims and four side lines.
 */
public class ElementCylinder implements DrawingPanel3D.Element {
  private static final int RIM_POINTS = 32;

  private final double[] position = new double[3];
  private final double[] size = {1, 1, 1};
  private String transformation = "";
  private Color lineColor = Color.BLACK;

  /** The position along one axis: 0 for x, 1 for y, 2 for z. */
  public void setPosition(int axis, double value) { position[axis] = value; }

  /** The size along one axis: 0 for x, 1 for y, 2 for z. */
  public double getSize(int axis) { return size[axis]; }

  public void setSize(int axis, double value) { size[axis] = value; }

  public String getTransformation() { return transformation; }

  public void setTransformation(String transformation) { this.transformation = transformation; }

  public void setLineColor(Color color) { lineColor = color; }

  /** The point at this angle on the rim at this height (-0.5 bottom, 0.5 top), turned and placed. */
  private double[] rimPoint(double angle, double height) {
    double[] p = {size[0] / 2 * Math.cos(angle), size[1] / 2 * Math.sin(angle), size[2] * height};
    int axis = transformation.isEmpty() ? -1 : "xyz".indexOf(transformation.charAt(0));
    if (axis >= 0) {
      boolean degrees = transformation.endsWith("d");
      double turn = Double.parseDouble(transformation.substring(2, transformation.length() - (degrees ? 1 : 0)));
      if (degrees) turn = Math.toRadians(turn);
      int i = (axis + 1) % 3;
      int j = (axis + 2) % 3;
      double a = p[i];
      double b = p[j];
      p[i] = a * Math.cos(turn) - b * Math.sin(turn);
      p[j] = a * Math.sin(turn) + b * Math.cos(turn);
    }
    for (int k = 0; k < 3; k++) p[k] += position[k];
    return p;
  }

  @Override
  public void draw(DrawingPanel3D panel, Graphics2D g) {
    g.setColor(lineColor);
    for (int n = 0; n < RIM_POINTS; n++) {
      double angle = 2 * Math.PI * n / RIM_POINTS;
      double next = 2 * Math.PI * (n + 1) / RIM_POINTS;
      panel.drawLine(g, rimPoint(angle, -0.5), rimPoint(next, -0.5));
      panel.drawLine(g, rimPoint(angle, 0.5), rimPoint(next, 0.5));
      if (n % (RIM_POINTS / 4) == 0) panel.drawLine(g, rimPoint(angle, -0.5), rimPoint(angle, 0.5));
    }
  }
}
