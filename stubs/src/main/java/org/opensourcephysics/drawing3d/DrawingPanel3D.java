// The project's plain stand-in for the simulation runtime's 3D renderer (DrawingPanel3D): no
// lighting and no hidden surfaces, only lines.
package org.opensourcephysics.drawing3d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * A panel that draws its elements as lines, projected along the camera's direction (given by its
 * azimuth and altitude) and scaled so that the minimum/maximum box fits the panel.
 */
public class DrawingPanel3D extends JPanel {
  /** Something the panel draws. */
  public interface Element {
    void draw(DrawingPanel3D panel, Graphics2D g);
  }

  private final List<Element> elements = new ArrayList<>();
  private final double[] minimum = {-1, -1, -1};
  private final double[] maximum = {1, 1, 1};
  private double azimuth;
  private double altitude;

  public void addElement(Element element) {
    elements.add(element);
    repaint();
  }

  /** Sets the box along one axis: 0 for x, 1 for y, 2 for z. */
  public void setMinimum(int axis, double value) { minimum[axis] = value; }

  public void setMaximum(int axis, double value) { maximum[axis] = value; }

  public void setCameraAzimuth(double azimuth) { this.azimuth = azimuth; }

  public void setCameraAltitude(double altitude) { this.altitude = altitude; }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D) g.create();
    for (Element element : elements) element.draw(this, g2);
    g2.dispose();
  }

  /** The point on the panel where the point (x, y, z) shows. */
  public Point2D project(double[] point) {
    double[] p = new double[3];
    double diagonal = 0;
    for (int k = 0; k < 3; k++) {
      p[k] = point[k] - (minimum[k] + maximum[k]) / 2;
      diagonal += (maximum[k] - minimum[k]) * (maximum[k] - minimum[k]);
    }
    double scale = Math.min(getWidth(), getHeight()) / Math.sqrt(diagonal);
    double right = -Math.sin(azimuth) * p[0] + Math.cos(azimuth) * p[1];
    double up = -Math.sin(altitude) * (Math.cos(azimuth) * p[0] + Math.sin(azimuth) * p[1]) + Math.cos(altitude) * p[2];
    return new Point2D.Double(getWidth() / 2.0 + right * scale, getHeight() / 2.0 - up * scale);
  }

  public void drawLine(Graphics2D g, double[] from, double[] to) {
    g.draw(new Line2D.Double(project(from), project(to)));
  }
}
