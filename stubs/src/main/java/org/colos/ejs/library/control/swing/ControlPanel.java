// The project's stand-in for the simulation runtime's ControlPanel class.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

/** A JPanel: layout, borderType, size (its preferred size) and visible. */
public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel(new BorderLayout());

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "layout": panel.setLayout(layout(panel, value.toString())); break;
      case "borderType":
        panel.setBorder(BorderFactory.createEtchedBorder(
            value.toString().startsWith("RAISED") ? EtchedBorder.RAISED : EtchedBorder.LOWERED));
        break;
      case "size":
        int[] size = toPair(value);
        panel.setPreferredSize(new Dimension(size[0], size[1]));
        break;
      case "visible": panel.setVisible(toBoolean(value)); break;
      default: super.apply(property, value);
    }
  }

  /** "border", "HBOX", "VBOX", "GRID:rows,columns,hgap,vgap" or "FLOW:align,hgap,vgap". */
  static LayoutManager layout(Container container, String layout) {
    String[] parts = layout.split("[:,]");
    switch (parts[0].toUpperCase()) {
      case "HBOX": return new BoxLayout(container, BoxLayout.X_AXIS);
      case "VBOX": return new BoxLayout(container, BoxLayout.Y_AXIS);
      case "GRID":
        return new GridLayout(Integer.parseInt(parts[1]), Integer.parseInt(parts[2]),
            Integer.parseInt(parts[3]), Integer.parseInt(parts[4]));
      case "FLOW":
        return new FlowLayout(List.of("left", "center", "right").indexOf(parts[1].toLowerCase()),
            Integer.parseInt(parts[2]), Integer.parseInt(parts[3]));
      default: return new BorderLayout();
    }
  }
}
