// The project's stand-in for the simulation runtime's OSPRuntime class.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

/** Runtime-wide settings: the optional tools to load, the look and feel, and launcher mode. */
public class OSPRuntime {
  public static boolean loadTranslatorTool = true;
  public static boolean loadVideoTool = true;
  public static boolean loadDataTool = true;
  public static boolean loadExportTool = true;

  private static boolean launcherMode;

  /**
   * Sets the Swing look and feel, by class name or by an installed look and feel's name (such as
   * "Metal" or "Nimbus"), and whether it decorates new frames and dialogs.
   */
  public static void setLookAndFeel(boolean decorate, String name) {
    String className = name;
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
    }
    try {
      UIManager.setLookAndFeel(className);
    } catch (ReflectiveOperationException | javax.swing.UnsupportedLookAndFeelException e) {
      throw new IllegalArgumentException("Unknown look and feel: " + name, e);
    }
    JFrame.setDefaultLookAndFeelDecorated(decorate);
    JDialog.setDefaultLookAndFeelDecorated(decorate);
  }

  /** In launcher mode the program runs inside a hosting process and does not end it. */
  public static void setLauncherMode(boolean launcher) { launcherMode = launcher; }

  public static boolean isLauncherMode() { return launcherMode; }
}
