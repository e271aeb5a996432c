// The project's stand-in for the runtime's course-server connection, which cannot be had here.
package org.colos.ejs.library;

/** Keeps the applet and simulation that a course-server connection would serve; it connects to nothing. */
public class MoodleConnection {
  private final LauncherApplet applet;
  private final Simulation simulation;

  public MoodleConnection(LauncherApplet applet, Simulation simulation) {
    this.applet = applet;
    this.simulation = simulation;
  }
}
