// The project's stand-in for the simulation runtime's InteractiveTrace: a JFreeChart series.
package org.opensourcephysics.displayejs;

import java.awt.Color;

import org.jfree.data.xy.XYSeries;

/**
 * The points of one trace and how they are drawn. At most maxpoints are kept (the oldest drop), and
 * with norepeat a point equal to the last one is not added.
 */
public class InteractiveTrace {
  /** Traces are told apart in a plot by their number. */
  private static int created;

  private final XYSeries series = new XYSeries(++created, false, true);
  private Color color = Color.BLACK;
  private boolean connected = true;
  private boolean noRepeat;

  public XYSeries getSeries() { return series; }

  public void addPoint(double x, double y) {
    int last = series.getItemCount() - 1;
    if (noRepeat && last >= 0 && series.getX(last).doubleValue() == x && series.getY(last).doubleValue() == y) return;
    series.add(x, y);
  }

  public void clear() { series.clear(); }

  public void setMaximumPoints(int maximum) { series.setMaximumItemCount(maximum); }

  public void setNoRepeat(boolean noRepeat) { this.noRepeat = noRepeat; }

  public boolean isConnected() { return connected; }

  public void setConnected(boolean connected) { this.connected = connected; }

  public Color getColor() { return color; }

  public void setColor(Color color) { this.color = color; }
}
