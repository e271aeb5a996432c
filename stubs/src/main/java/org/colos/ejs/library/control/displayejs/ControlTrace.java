// The project's stand-in for the simulation runtime's ControlTrace class.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

/** An InteractiveTrace: x, y, maxpoints, norepeat, connected and color. Each update adds the point (x, y). */
public class ControlTrace extends ControlElement {
  private final InteractiveTrace trace = new InteractiveTrace();
  private double x;
  private double y;

  @Override
  public Object getObject() { return trace; }

  @Override
  protected void update() {
    super.update();
    trace.addPoint(x, y);
  }

  @Override
  protected void clearData() { trace.clear(); }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "x": x = toDouble(value); break;
      case "y": y = toDouble(value); break;
      case "maxpoints": trace.setMaximumPoints((int) toDouble(value)); break;
      case "norepeat": trace.setNoRepeat(toBoolean(value)); break;
      case "connected": trace.setConnected(toBoolean(value)); break;
      case "color": trace.setColor(toColor(value)); break;
      default: super.apply(property, value);
    }
  }
}
