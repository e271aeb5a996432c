// The project's stand-in for the simulation runtime's ControlElement class.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * One element of a view: a Swing or drawing object configured by string properties. A property
 * whose value is %...% is evaluated at every update, "variable" names a value of the view's table,
 * and the drawing properties below take a table variable when their value names one. Every other
 * value is a constant, applied once. Properties an element has no use for are ignored.
 */
public abstract class ControlElement {
  private static final Set<String> DRAWING_PROPERTIES =
      Set.of("x", "y", "z", "sizeX", "sizeY", "sizeZ", "position", "numberOfElements");

  protected EjsControl control;
  private ControlElement parent;
  private final Map<String, String> properties = new LinkedHashMap<>();
  private final Map<String, String> bound = new LinkedHashMap<>();
  /** True while the element shows a value, so that Swing events then are not taken as user changes. */
  protected boolean refreshing;

  /** The Swing or drawing object that the view casts this element to. */
  public abstract Object getObject();

  /** Applies a property: a constant as its String, a bound property as its current value. */
  protected void apply(String property, Object value) {
    if (property.equals("position") && parent != null) parent.addChild(this);
  }

  public ControlElement setProperty(String property, String value) {
    properties.put(property, value);
    bound.remove(property);
    if (property.equals("parent")) {
      parent = control.getElement(value);
      if (parent == null) throw new IllegalArgumentException("Unknown parent element: " + value);
      parent.addChild(this);
    } else if (isBinding(property, value)) {
      bound.put(property, value);
      show(property, control.resolve(value));
    } else {
      show(property, value);
    }
    return this;
  }

  private boolean isBinding(String property, String value) {
    return EjsControl.isExpression(value) || property.equals("variable")
        || DRAWING_PROPERTIES.contains(property) && control.getValue(value).getObject() != null;
  }

  private void show(String property, Object value) {
    if (value == null) return;
    refreshing = true;
    try {
      apply(property, value);
    } finally {
      refreshing = false;
    }
  }

  protected String getProperty(String property) { return properties.get(property); }

  /** Refreshes the bound properties from the table and the model. */
  protected void update() {
    bound.forEach((property, value) -> show(property, control.resolve(value)));
  }

  /** Clears the element's data, such as the points of a trace. */
  protected void clearData() {
  }

  /** The visual component of the element, or null for a drawing object. */
  public Component getComponent() {
    Object object = getObject();
    return object instanceof Component ? (Component) object : null;
  }

  /** Places a child element in this element, at the child's "position" when the layout is a border. */
  protected void addChild(ControlElement child) {
    Container container = (Container) getComponent();
    String position = child.getProperty("position");
    Object constraint = null;
    if (container.getLayout() instanceof BorderLayout) {
      constraint = position == null ? BorderLayout.CENTER
          : position.substring(0, 1).toUpperCase() + position.substring(1).toLowerCase();
    }
    container.add(child.getComponent(), constraint);
    container.revalidate();
  }

  /** A user change of the element's variable: it is handed on, then the given action and the second action run. */
  protected void userChange(Object value, String actionProperty) {
    if (refreshing) return;
    control.userChange(getProperty("variable"), value, getProperty(actionProperty), getProperty("_ejs_SecondAction_"));
  }

  // --------------------------
  // Conversions of property values
  // --------------------------

  /** 0, 1 or 2 when the property is the prefix followed by X, Y or Z, such as sizeY; -1 otherwise. */
  protected static int axis(String property, String prefix) {
    boolean named = property.length() == prefix.length() + 1 && property.startsWith(prefix);
    return named ? "XYZ".indexOf(property.charAt(prefix.length())) : -1;
  }

  public static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
  }

  public static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString().trim());
  }

  /** A color by its java.awt.Color name, such as RED or green. */
  public static Color toColor(Object value) {
    if (value instanceof Color) return (Color) value;
    try {
      return (Color) Color.class.getField(value.toString().trim().toUpperCase()).get(null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("Unknown color: " + value, e);
    }
  }

  /** Two numbers "a,b", as for a size or a location. */
  public static int[] toPair(Object value) {
    String[] parts = value.toString().split(",");
    return new int[] {Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim())};
  }
}
