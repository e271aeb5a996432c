// The project's stand-in for the simulation runtime's ControlFrame class.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.colos.ejs.library.control.EjsControl;
import org.opensourcephysics.display.OSPRuntime;

/**
 * A JFrame whose content panel holds the child elements: title, layout, visible, location, size,
 * background and exit. Closing a window with exit "true" ends the simulation, and the program too
 * unless it runs in launcher mode.
 */
public class ControlFrame extends ControlWindow {
  private final JFrame frame = new JFrame();
  private final JPanel content = new JPanel(new BorderLayout());
  private boolean embedded;
  private boolean exit;

  public ControlFrame() {
    frame.setContentPane(content);
    frame.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        if (!exit) return;
        control.getSimulation().onExit();
        if (!OSPRuntime.isLauncherMode()) System.exit(0);
      }
    });
  }

  @Override
  public Object getObject() { return frame; }

  /** The content panel. */
  @Override
  public Component getComponent() { return content; }

  @Override
  public void embedIn(Container container) {
    embedded = true;
    showWindow(frame, false);
    frame.setContentPane(new JPanel());
    container.add(content, BorderLayout.CENTER);
    container.validate();
  }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "title": frame.setTitle(value.toString()); break;
      case "layout": content.setLayout(ControlPanel.layout(content, value.toString())); break;
      case "visible": if (!embedded) showWindow(frame, toBoolean(value)); break;
      case "background": content.setBackground(toColor(value)); break;
      case "exit": exit = toBoolean(value); break;
      case "size":
        int[] size = toPair(value);
        frame.setSize(size[0], size[1]);
        break;
      case "location":
        int[] location = toPair(value);
        Rectangle screen = EjsControl.getDefaultScreenBounds();
        frame.setLocation(location[0] + (screen == null ? 0 : screen.x), location[1] + (screen == null ? 0 : screen.y));
        break;
      default: super.apply(property, value);
    }
  }
}
