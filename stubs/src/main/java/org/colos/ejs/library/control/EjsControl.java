// The project's stand-in for the simulation runtime's EjsControl class.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.swing.ControlWindow;

/**
 * Binds model variables to the elements of a view. The view puts the model's values in a table
 * (propagateValues), elements show them at every update(), and a user change of an element goes
 * back through the table to the model (read) before the element's actions run.
 */
public abstract class EjsControl {
  private static int defaultScreen = -1;

  private final Simulation simulation;
  private final String startPanelName;
  private final Frame topLevel;
  private URL userCodebase;
  private final Map<String, Object> values = new HashMap<>();
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Set<String> listened = new HashSet<>();
  private boolean updateSimulation = true;

  /** A value of the table. */
  public static final class Value {
    private final Object object;

    Value(Object object) { this.object = object; }

    public Object getObject() { return object; }
  }

  public EjsControl(Simulation simulation, String startPanelName, Frame topLevel) {
    this.simulation = simulation;
    this.startPanelName = startPanelName;
    this.topLevel = topLevel;
  }

  public abstract void propagateValues();

  public abstract void read(String variable);

  public abstract void blockVariable(String variable);

  // --------------------------
  // Screen and codebase
  // --------------------------

  /** Windows open on this screen when it exists. */
  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  /** The bounds of the default screen, or null when none is set or it does not exist. */
  public static Rectangle getDefaultScreenBounds() {
    if (GraphicsEnvironment.isHeadless()) return null;
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    if (defaultScreen < 0 || defaultScreen >= screens.length) return null;
    return screens[defaultScreen].getDefaultConfiguration().getBounds();
  }

  public void setUserCodebase(URL codebase) { userCodebase = codebase; }

  // --------------------------
  // The table of values
  // --------------------------

  public void setValue(String name, Object value) { values.put(name, value); }

  public Value getValue(String name) { return new Value(values.get(name)); }

  public double getDouble(String name) { return ControlElement.toDouble(values.get(name)); }

  public int getInt(String name) { return (int) getDouble(name); }

  public String getString(String name) { return String.valueOf(values.get(name)); }

  public boolean getBoolean(String name) { return ControlElement.toBoolean(values.get(name)); }

  // --------------------------
  // Elements
  // --------------------------

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    if (topLevel != null && name.equals(startPanelName) && element instanceof ControlWindow) {
      ((ControlWindow) element).embedIn(topLevel);
    }
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public ControlElement getConfigurableElement(String name) { return getElement(name); }

  /** The element's visual component; for a window, its content panel. */
  public Component getComponent(String name) {
    ControlElement element = getElement(name);
    return element == null ? null : element.getComponent();
  }

  public Simulation getSimulation() { return simulation; }

  // --------------------------
  // Running the view
  // --------------------------

  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  public void reset() { clearData(); }

  public void clearData() {
    for (ControlElement element : elements.values()) element.clearData();
  }

  public void initialize() { simulation.getModel()._initializeModel(); }

  /** While false, user changes and actions are not handed on. */
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  /** From now on, a user change of this variable is read into the model. */
  public void addListener(String variable) { listened.add(variable); }

  void userChange(String variable, Object value, String... actions) {
    if (!updateSimulation) return;
    if (variable != null) {
      setValue(variable, value);
      if (listened.contains(variable)) read(variable);
    }
    for (String action : actions) {
      if (action != null) invoke(action);
    }
  }

  /** Whether the value is a %...% expression, evaluated at every update. */
  static boolean isExpression(String value) {
    return value.length() > 1 && value.startsWith("%") && value.endsWith("%");
  }

  /** A %...% expression's inner text, else a table variable's value. */
  Object resolve(String value) {
    if (isExpression(value)) {
      String expression = value.substring(1, value.length() - 1);
      return expression.endsWith("()") ? invoke(expression) : values.get(expression);
    }
    return values.get(value);
  }

  /** Calls "target.method()" on a target given to addTarget, or "method()" on the simulation. */
  Object invoke(String call) {
    String path = call.substring(0, call.length() - 2);
    int dot = path.lastIndexOf('.');
    Object target = dot < 0 ? simulation : targets.get(path.substring(0, dot));
    try {
      return target.getClass().getMethod(path.substring(dot + 1)).invoke(target);
    } catch (InvocationTargetException e) {
      throw new IllegalStateException(call + " failed", e.getCause());
    } catch (ReflectiveOperationException | NullPointerException e) {
      throw new IllegalArgumentException("Cannot call " + call, e);
    }
  }

  /** A right-click menu on each window's content: the description, and each window to the front. */
  public void addElementsMenuEntries() {
    JPopupMenu menu = new JPopupMenu();
    JMenuItem description = new JMenuItem("Description");
    description.addActionListener(event -> simulation.showDescription());
    menu.add(description);
    for (String name : simulation.getWindowsList()) {
      Window window = SwingUtilities.getWindowAncestor(getComponent(name));
      JMenuItem item = new JMenuItem(window instanceof Frame ? ((Frame) window).getTitle() : name);
      item.addActionListener(event -> {
        Window current = SwingUtilities.getWindowAncestor(getComponent(name));
        current.setVisible(true);
        current.toFront();
      });
      menu.add(item);
      ((JComponent) getComponent(name)).setComponentPopupMenu(menu);
    }
  }
}
