// The project's stand-in for the simulation runtime's LauncherApplet class.
package org.colos.ejs.library;

import java.awt.Frame;
import java.awt.Window;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;

/** The base of a model's applet: it holds the model, simulation and view that its init() builds. */
@SuppressWarnings({"deprecation", "removal"})
public abstract class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  public abstract void _reset();

  public abstract void _initialize();

  /** The frame that holds this applet, or null. */
  public Frame getParentFrame() {
    Window window = SwingUtilities.getWindowAncestor(this);
    return window instanceof Frame ? (Frame) window : null;
  }

  /** Moves the content of the model's window into this applet and keeps that window from showing. */
  public void captureWindow(Model model, String name) {
    ((ControlWindow) ((EjsControl) model._getView()).getElement(name)).embedIn(this);
  }
}
