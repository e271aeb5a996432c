// The project's stand-in for the simulation runtime's PlottingPanel2D: JFreeChart draws the plot.
package org.opensourcephysics.drawing2d;

import java.awt.Paint;
import java.util.ArrayList;
import java.util.List;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYSeriesCollection;
import org.opensourcephysics.displayejs.InteractiveTrace;

/**
 * A panel with an XY plot of its traces, one series each, drawn in the trace's colour as lines when
 * it is connected and as points otherwise. The y range is fixed from minimumY and maximumY unless
 * autoscaleY is on.
 */
public class PlottingPanel2D extends ChartPanel {
  private final List<InteractiveTrace> traces = new ArrayList<>();
  private final XYSeriesCollection dataset = new XYSeriesCollection();
  private boolean autoscaleY = true;
  private double minimumY = -1;
  private double maximumY = 1;

  public PlottingPanel2D() {
    super(ChartFactory.createXYLineChart(null, null, null, null));
    getChart().removeLegend();
    getChart().getXYPlot().setDataset(dataset);
    getChart().getXYPlot().setRenderer(new XYLineAndShapeRenderer() {
      @Override
      public Paint getItemPaint(int series, int item) { return traces.get(series).getColor(); }

      @Override
      public boolean getItemLineVisible(int series, int item) { return traces.get(series).isConnected(); }

      @Override
      public boolean getItemShapeVisible(int series, int item) { return !traces.get(series).isConnected(); }
    });
  }

  public void addTrace(InteractiveTrace trace) {
    traces.add(trace);
    dataset.addSeries(trace.getSeries());
  }

  public void setAutoscaleY(boolean autoscale) {
    autoscaleY = autoscale;
    showRangeY();
  }

  public void setMinimumY(double minimum) {
    minimumY = minimum;
    showRangeY();
  }

  public void setMaximumY(double maximum) {
    maximumY = maximum;
    showRangeY();
  }

  private void showRangeY() {
    if (autoscaleY) getChart().getXYPlot().getRangeAxis().setAutoRange(true);
    else if (minimumY < maximumY) getChart().getXYPlot().getRangeAxis().setRange(minimumY, maximumY);
  }
}
