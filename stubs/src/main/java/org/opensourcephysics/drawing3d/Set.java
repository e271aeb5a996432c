// The project's plain stand-in for the simulation runtime's 3D Set of arrows.
package org.opensourcephysics.drawing3d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

/** A set of arrows, one at each row (x, y, z) of its positions, all of one size (sizeX, sizeY, sizeZ). */
public class Set implements DrawingPanel3D.Element {
  private int numberOfElements;
  private double[][] positions = new double[0][];
  private final double[] size = new double[3];
  private Color lineColor = Color.BLACK;
  private Color fillColor = Color.BLACK;

  public int getNumberOfElements() { return Math.min(numberOfElements, positions.length); }

  public void setNumberOfElements(int number) { numberOfElements = number; }

  public double[] getPosition(int index) { return positions[index]; }

  public void setPositions(double[][] positions) { this.positions = positions; }

  /** The size along one axis: 0 for x, 1 for y, 2 for z. */
  public double getSize(int axis) { return size[axis]; }

  public void setSize(int axis, double value) { size[axis] = value; }

  public void setLineColor(Color color) { lineColor = color; }

  public void setFillColor(Color color) { fillColor = color; }

  @Override
  public void draw(DrawingPanel3D panel, Graphics2D g) {
    for (int i = 0; i < getNumberOfElements(); i++) {
      double[] from = positions[i];
      double[] to = {from[0] + size[0], from[1] + size[1], from[2] + size[2]};
      g.setColor(lineColor);
      panel.drawLine(g, from, to);
      Point2D start = panel.project(from);
      Point2D end = panel.project(to);
      double dx = end.getX() - start.getX();
      double dy = end.getY() - start.getY();
      double length = Math.hypot(dx, dy);
      if (length < 1) continue;
      double head = Math.min(8, length / 3) / length;
      Path2D.Double arrowHead = new Path2D.Double();
      arrowHead.moveTo(end.getX(), end.getY());
      arrowHead.lineTo(end.getX() - head * (dx + dy / 2), end.getY() - head * (dy - dx / 2));
      arrowHead.lineTo(end.getX() - head * (dx - dy / 2), end.getY() - head * (dy + dx / 2));
      arrowHead.closePath();
      g.setColor(fillColor);
      g.fill(arrowHead);
    }
  }
}
