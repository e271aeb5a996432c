/*
 * Drives the FaradayLoopChangingField model under a real display as a user would, clicking its
 * buttons, typing into its fields and reading back the model's variables, its plot traces and its
 * 3D elements. Each test builds the model as main does, or through the applet or the pane entry
 * points, then works on the Swing event thread. The timer that steps the simulation also runs on
 * that thread. Timing comes from sleeping on the test thread while ticks run, then pausing before
 * anything is read. The model field is shared with the clean-up method, which pauses the
 * simulation and disposes every window so that no test sees another's windows.
 */
package users.eckerd.coxaj.intro.FaradayLoopChangingField_pkg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.jfree.data.Range;
import org.jfree.data.xy.XYSeries;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

import host.AppletHost;

/** Each job of the program, driven through its windows as a user would, under a real display. */
class FaradayLoopChangingFieldTest {
  /**
   * Tolerance for comparing Bx with the sine recomputed here from t, w and the amplitude.
   */
  private static final double EPSILON = 1e-12;

  /**
   * Set by start or startApplet; it stays null in tests that build no model, so clean-up skips the
   * pause.
   */
  private FaradayLoopChangingField model;

  /** Builds the model as main does. */
  private FaradayLoopChangingField start(String... args) {
    // The static set-up, which reads options such as the look and feel, runs before the
    // constructor, in the same order as main.
    FaradayLoopChangingField._common_initialization(args);
    model = new FaradayLoopChangingField(args);
    return model;
  }

  /**
   * Needs start or startApplet first, since model is null before.
   */
  private Simulation simulation() { return model._getSimulation(); }

  /** Runs the action on the event thread, where the simulation's timer runs too. */
  private static void edt(Runnable action) throws Exception {
    // invokeAndWait wraps whatever the action throws in an InvocationTargetException.
    try {
      SwingUtilities.invokeAndWait(action);
    } catch (InvocationTargetException e) {
      // Assertion failures are Errors, so unwrapping them makes JUnit report the real failed
      // assertion instead of the wrapper.
      if (e.getCause() instanceof Error) throw (Error) e.getCause();
      throw e;
    }
  }

  /** Lets the simulation run a few ticks, then pauses it. */
  private void runFor(long millis) throws Exception {
    // The sleep is on the test thread, which leaves the event thread free for the timer's ticks.
    Thread.sleep(millis);
    // The pause runs on the event thread, so no tick can change the model between it and the
    // assertions that follow.
    edt(() -> simulation().pause());
  }

  private static Window showingWindow(String title) {
    for (Window window : Window.getWindows()) {
      String name = window instanceof Frame ? ((Frame) window).getTitle() : window instanceof Dialog ? ((Dialog) window).getTitle() : null;
      // Only a Frame or Dialog has a title here; other windows get a null name, and equals(null)
      // is false. A window that exists but is hidden is skipped too, giving null.
      if (window.isShowing() && title.equals(name)) return window;
    }
    return null;
  }

  /**
   * Depth-first search that checks the root itself first and returns the first match, or null when
   * nothing in the tree has the type.
   */
  private static <T> T find(Component component, Class<T> type) {
    if (type.isInstance(component)) return type.cast(component);
    if (component instanceof Container) {
      for (Component child : ((Container) component).getComponents()) {
        T found = find(child, type);
        if (found != null) return found;
      }
    }
    return null;
  }

  /**
   * Uses exact equality, which fits the single point drawn at t = 0 after a reset.
   */
  private static void assertOnlyPoint(XYSeries series, double x, double y) {
    assertEquals(1, series.getItemCount());
    assertEquals(x, series.getX(0).doubleValue());
    assertEquals(y, series.getY(0).doubleValue());
  }

  @AfterEach
  void closeWindows() throws Exception {
    // Pausing first stops the timer from stepping a model whose windows are being disposed.
    if (model != null) edt(() -> simulation().pause());
    edt(() -> {
      for (Window window : Window.getWindows()) window.dispose();
    });
  }

  // --------------------------
  // Start
  // --------------------------

  @Test
  void startShowsBothWindowsAndTheModelsStartValues() throws Exception {
    start();
    edt(() -> {
      Window plot = showingWindow("Plot");
      assertNotNull(plot);
      // The plot window opens at 510 by 423 pixels.
      assertEquals(new Dimension(510, 423), plot.getSize());
      assertNotNull(showingWindow("Loop in Field"));
      assertEquals(0.0, model.t);
      assertEquals(1.0, model.r);
      assertEquals(90.0, model.angle);
      assertTrue(model.sinWave);
      assertEquals("y:90.0d", model.transform);
      // The field arrows sit at 27 grid points, starting at the corner (-2.5, -2.5, -2.5).
      assertEquals(27, model.Location.length);
      assertArrayEquals(new double[] {-2.5, -2.5, -2.5}, model.Location[0]);
      // The model starts paused, with no autoplay.
      assertTrue(simulation().isPaused());
    });
  }

  // --------------------------
  // Play, pause and reset
  // --------------------------

  @Test
  void playPauseAndResetRunTheModel() throws Exception {
    start();
    edt(() -> model._view.playPauseButton.doClick());
    // 600 ms leaves time for several timer ticks.
    Thread.sleep(600);
    edt(() -> {
      // The icon ending in pause.gif shows that the button is in its playing state.
      assertTrue(((ImageIcon) model._view.playPauseButton.getIcon()).getDescription().endsWith("pause.gif"));
      model._view.playPauseButton.doClick();
      assertTrue(simulation().isPaused());
      // At least two steps must have run, so that t - 2·dt is a time the model has reached.
      assertTrue(model.t >= 2 * model.dt);
      // The amplitude is in thousandths of the unit of Bx.
      double amplitude = model.BAmplitude / 1000;
      assertEquals(amplitude * Math.sin(model.w * model.t), model.Bx, EPSILON);
      // BxOld holds B one step back; emf was taken from it and B two steps back.
      double twoStepsBack = amplitude * Math.sin(model.w * (model.t - 2 * model.dt));
      // With r = 1 and angle = 90, sin is 1, so emf = 3.14·(BxOld − B two steps back)/dt. Dividing
      // by a small dt magnifies rounding, hence the looser 1e-9.
      assertEquals(3.14 * model.r * model.r * Math.sin(Math.toRadians(model.angle)) * (model.BxOld - twoStepsBack) / model.dt,
          model.emf, 1e-9);
    });
    // Read off the event thread, which is sound only because the simulation is paused and nothing
    // writes t.
    double pausedAt = model.t;
    Thread.sleep(300);
    edt(() -> {
      // An unchanged t after 300 ms shows that the timer really stopped.
      assertEquals(pausedAt, model.t);
      model._view.resetButton.doClick();
      assertEquals(0.0, model.t);
      assertEquals(0.0, model.Bx);
      assertEquals(0.0, model.emf);
      // The old points are gone; the update after the reset draws the point at t = 0.
      assertOnlyPoint(model._view.magneticTrace.getSeries(), 0, 0);
      assertOnlyPoint(model._view.emfTrace.getSeries(), 0, 0);
    });
  }

  // --------------------------
  // Controls
  // --------------------------

  @Test
  void waveShapeButtonsRestartTheWave() throws Exception {
    start();
    edt(() -> {
      // Picking a wave shape sets its flag, clears the other two, sets t back to 0, sets dt to
      // 0.1/w and starts playing.
      model._view.squareWave.doClick();
      assertTrue(model.squareWave);
      assertFalse(model.sinWave);
      assertFalse(model.triangleWave);
      assertEquals(0.0, model.t);
      assertEquals(0.1 / model.w, model.dt);
      assertTrue(simulation().isPlaying());
    });
    runFor(400);
    edt(() -> {
      // A square wave holds B at plus or minus the full amplitude.
      assertEquals(model.BAmplitude / 1000, Math.abs(model.Bx));
      model._view.triangularWave.doClick();
      assertTrue(model.triangleWave);
      assertFalse(model.squareWave);
    });
    runFor(400);
    // Within the first half period B ramps up by amplitude·w/3.14 per unit of time.
    edt(() -> assertEquals(model.t * model.BAmplitude / 1000 * model.w / 3.14, model.Bx, 1e-9));
  }

  @Test
  void rangeFieldAndSliderControlsWriteTheModel() throws Exception {
    // The German default is in force only while the model is built, and the finally block restores
    // it so that later tests keep their own locale.
    Locale locale = Locale.getDefault();
    Locale.setDefault(Locale.GERMANY); // a comma locale: the field still writes and reads '.'
    try {
      start();
    } finally {
      Locale.setDefault(locale);
    }
    edt(() -> {
      // Even under a comma locale, the field shows r as "1.0".
      assertEquals("1.0", model._view.field2.getText());
      model._view.comboBox.setSelectedItem("-1");
      assertEquals(-1, model.yExp);
      model._view.field2.setText("2.5");
      // Firing the field's action parses its text into r.
      model._view.field2.postActionEvent();
      assertEquals(2.5, model.r);
      Color background = model._view.field2.getBackground();
      // Text that cannot be parsed leaves r at 2.5 and changes the field's background colour.
      model._view.field2.setText("abc");
      model._view.field2.postActionEvent();
      assertEquals(2.5, model.r);
      assertFalse(background.equals(model._view.field2.getBackground()));
      // The slider writes angle at once, but transform is only checked after the wait.
      model._view.angleSlider.setDoubleValue(45);
      assertEquals(45.0, model.angle);
    });
    runFor(300);
    // transform is written as "y:" plus the angle plus "d".
    edt(() -> assertEquals("y:45.0d", model.transform));
  }

  // --------------------------
  // The plot
  // --------------------------

  @Test
  void plotDrawsBothTracesInTheChosenRange() throws Exception {
    start();
    // Choosing the "-1" entry sets the plot's range axis to -0.1 to 0.1, as checked below.
    edt(() -> model._view.comboBox.setSelectedItem("-1"));
    runFor(500);
    edt(() -> {
      XYSeries magnetic = model._view.magneticTrace.getSeries();
      XYSeries emf = model._view.emfTrace.getSeries();
      assertTrue(magnetic.getItemCount() > 2);
      int last = magnetic.getItemCount() - 1;
      assertEquals(model.t, magnetic.getX(last).doubleValue());
      // The magnetic trace plots Bx times 1000, against t.
      assertEquals(model.Bx * 1000, magnetic.getY(last).doubleValue());
      assertEquals(model.emf, emf.getY(emf.getItemCount() - 1).doubleValue());
      assertEquals(new Range(-0.1, 0.1), model._view.plottingPanel.getChart().getXYPlot().getRangeAxis().getRange());
      // Calling resetWave directly empties both traces, because the model is paused and no tick
      // can draw a new point.
      model.resetWave();
      assertEquals(0, magnetic.getItemCount());
      assertEquals(0, emf.getItemCount());
    });
  }

  // --------------------------
  // The 3D view
  // --------------------------

  @Test
  void loopAndArrowsFollowTheModel() throws Exception {
    start();
    edt(() -> model._view.playPauseButton.doClick());
    runFor(400);
    edt(() -> {
      // There is one arrow per grid point, each placed at its Location entry.
      assertEquals(27, model._view.BField.getNumberOfElements());
      for (int i = 0; i < 27; i++) assertArrayEquals(model.Location[i], model._view.BField.getPosition(i));
      // Arrow 0's x size is Bx·1000 and its y size is 0, so the arrows point along x.
      assertEquals(model.Bx * 1000, model._view.BField.getSize(0));
      assertEquals(0.0, model._view.BField.getSize(1));
      // These set a radius of 2 and an angle of 30 through the slider and the angle field.
      model._view.radius.setDoubleValue(2);
      model._view.field.setText("30");
      model._view.field.postActionEvent();
    });
    runFor(300);
    edt(() -> {
      // The cylinder's x size follows r, its z size stays at 0.2, and its transformation follows
      // the angle.
      assertEquals(2.0, model._view.cylinder3D.getSize(0));
      assertEquals(0.2, model._view.cylinder3D.getSize(2));
      assertEquals("y:30.0d", model._view.cylinder3D.getTransformation());
    });
  }

  // --------------------------
  // The applet
  // --------------------------

  private FaradayLoopChangingFieldApplet startApplet(Map<String, String> parameters) {
    // The applet is built the way AppletHost builds one, with a stub and then init, but no frame
    // is shown.
    FaradayLoopChangingFieldApplet applet = new FaradayLoopChangingFieldApplet();
    applet.setStub(new AppletHost(parameters));
    applet.init();
    model = (FaradayLoopChangingField) applet._model;
    return applet;
  }

  @Test
  void appletHoldsThePlotAndConnectsOnlyWithAllSixParameters() throws Exception {
    Map<String, String> parameters = new HashMap<>();
    // Each of the six course-server parameters is given the value "1".
    for (String name : new String[] {"moodle_upload_file", "ejsapp_id", "user_id", "context_id", "language", "username"}) {
      parameters.put(name, "1");
    }
    FaradayLoopChangingFieldApplet applet = startApplet(parameters);
    edt(() -> {
      // The plot panel moves into the applet, and its own frame never shows.
      assertTrue(SwingUtilities.isDescendingFrom(model._view.plottingPanel, applet));
      assertFalse(model._view.plottingFrame.isShowing());
      assertNull(showingWindow("Plot"));
      assertTrue(applet._simulation.moodle instanceof MoodleConnection);
      // After _reset and stop, play no longer starts the timer.
      applet._reset();
      applet.stop();
      simulation().play();
      assertFalse(simulation().isPlaying());
    });
    // Leaving out username alone is enough to give no connection.
    parameters.remove("username");
    assertNull(startApplet(parameters)._simulation.moodle);
  }

  // --------------------------
  // Description page and locale
  // --------------------------

  @Test
  void descriptionWindowShowsThePageAndTheMenuListsTheWindows() throws Exception {
    start();
    edt(() -> {
      Window description = showingWindow("Description");
      assertNotNull(description);
      // The description opens at 679 by 297 pixels and is owned by the Plot window.
      assertEquals(new Dimension(679, 297), description.getSize());
      assertSame(showingWindow("Plot"), description.getOwner());
      assertTrue(find(description, JEditorPane.class).getText().contains("Faraday"));
      // For a window, getComponent gives its content panel, which carries the right-click menu.
      JComponent content = (JComponent) model._view.getComponent("plottingFrame");
      Component[] items = content.getComponentPopupMenu().getComponents();
      // The Description entry comes first, then one entry per window, in window-list order, each
      // shown by its title.
      assertEquals("Description", ((JMenuItem) items[0]).getText());
      assertEquals("Plot", ((JMenuItem) items[1]).getText());
      assertEquals("Loop in Field", ((JMenuItem) items[2]).getText());
    });
  }

  @Test
  void pagesAreFoundByLocaleWithTheDefaultAsFallback() {
    // Pages are registered statically per page name and locale. The name "Locale Page" keeps this
    // test's entries apart from the model's real pages.
    FaradayLoopChangingField._addHtmlPageInfo("Locale Page", "_default_", "Default", "/default.html");
    FaradayLoopChangingField._addHtmlPageInfo("Locale Page", "es", "Spanish", "/es.html");
    assertEquals("/es.html", FaradayLoopChangingField._getHtmlPageClassInfo("Locale Page", LocaleItem.getLocaleItem("es")).getPath());
    // French has no entry of its own, so the "_default_" entry serves it.
    assertEquals("/default.html", FaradayLoopChangingField._getHtmlPageClassInfo("Locale Page", LocaleItem.getLocaleItem("fr")).getPath());
    // An unknown page name gives null, whatever the locale.
    assertNull(FaradayLoopChangingField._getHtmlPageClassInfo("No Such Page", LocaleItem.getLocaleItem("es")));
  }

  // --------------------------
  // Embedding, start options and pages
  // --------------------------

  @Test
  void modelPaneSitsInsideTheParentFrame() throws Exception {
    // With a parent frame, the main window's content goes into the parent, and no Plot window
    // opens.
    JFrame parent = new JFrame();
    JComponent pane = FaradayLoopChangingField.getModelPane(new String[0], parent);
    edt(() -> {
      assertTrue(SwingUtilities.isDescendingFrom(pane, parent));
      assertNotNull(find(pane, PlottingPanel2D.class));
      assertNull(showingWindow("Plot"));
    });
  }

  @Test
  void lookAndFeelOptionSetsTheLookAndFeelAndDecoration() throws Exception {
    String nimbus = "javax.swing.plaf.nimbus.NimbusLookAndFeel";
    try {
      // "-_lookAndFeel" takes the class name that follows it, and "-_doNotDecorateWindows" turns
      // default frame decoration off.
      FaradayLoopChangingField._common_initialization(new String[] {"-_lookAndFeel", nimbus, "-_doNotDecorateWindows"});
      assertEquals(nimbus, UIManager.getLookAndFeel().getClass().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
    } finally {
      // The cross-platform look and feel is restored so that later tests do not run under Nimbus.
      UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
    }
  }

  @Test
  void launcherModeEndsTheSimulationWithoutEndingTheProgram() throws Exception {
    // This system property puts the runtime in launcher mode.
    System.setProperty("org.osp.launcher", "true");
    try {
      start();
      edt(() -> {
        Window plot = showingWindow("Plot");
        // Closing the Plot window ends the simulation, so play no longer starts it, yet the test
        // process goes on running.
        plot.dispatchEvent(new WindowEvent(plot, WindowEvent.WINDOW_CLOSING));
        simulation().play();
        assertFalse(simulation().isPlaying());
      });
    } finally {
      System.clearProperty("org.osp.launcher");
      // Launcher mode is kept by OSPRuntime as well as in the property, so both are cleared for
      // later tests.
      OSPRuntime.setLauncherMode(false);
    }
  }

  @Test
  void derivativePageSwitchesTheStep() throws Exception {
    start();
    edt(() -> {
      // A non-zero Bx means that a step taken with the page enabled would have input to work on.
      model.Bx = 0.001;
      // With the Derivative page off, a step moves neither t nor emf.
      model._setPageEnabled("Derivative", false);
      model._stepModel();
      assertEquals(0.0, model.t);
      assertEquals(0.0, model.emf);
      // Once the page is back on, one step advances t by exactly dt from 0.
      model._setPageEnabled("Derivative", true);
      model._stepModel();
      assertEquals(model.dt, model.t);
    });
  }
}
