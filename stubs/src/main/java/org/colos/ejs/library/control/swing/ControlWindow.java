// The project's stand-in for the simulation runtime's ControlWindow class.
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.control.ControlElement;

/**
 * A window element. While windows are kept hidden, a window that asks to be shown waits, and all
 * such windows show when they are no longer kept hidden.
 */
public abstract class ControlWindow extends ControlElement {
  private static boolean keepHidden;
  private static final List<Window> waiting = new ArrayList<>();

  public static void setKeepHidden(boolean hidden) {
    keepHidden = hidden;
    if (hidden) return;
    for (Window window : waiting) window.setVisible(true);
    waiting.clear();
  }

  /**
   * Shows or hides a window, or keeps it waiting while windows are kept hidden. A window that is
   * already shown is left where it is in the stack of windows.
   */
  public static void showWindow(Window window, boolean visible) {
    waiting.remove(window);
    if (visible && keepHidden) waiting.add(window);
    else if (window.isVisible() != visible) window.setVisible(visible);
  }

  /** Moves the window's content into the container; the window itself never shows again. */
  public abstract void embedIn(Container container);
}
