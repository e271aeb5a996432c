// The project's stand-in for the simulation runtime's Simulation class.
package org.colos.ejs.library;

import java.awt.Component;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Runs a model with its view: a Swing timer steps the model and refreshes the view, and reset and
 * initialize run the model's pages in order. It also keeps the description window and the locale.
 */
public abstract class Simulation {
  private static String pathToLibrary;

  public VideoUtil videoUtil;
  public MoodleConnection moodle;

  private Model model;
  private View view;
  private int stepsPerDisplay = 1;
  private boolean autoplay;
  private boolean ended;
  private boolean underEjs;
  private URL codebase;
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
  private final Timer timer = new Timer(100, event -> step());

  private String pageName;
  private int pageWidth;
  private int pageHeight;
  private boolean pageVisible;
  private JDialog descriptionWindow;
  private final JEditorPane descriptionPane = new JEditorPane("text/html", "");

  public static void setPathToLibrary(String path) { pathToLibrary = path; }

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }

  public void setCodebase(URL codebase) { this.codebase = codebase; }

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  public void setView(View view) { this.view = view; }

  public void setFPS(int fps) { timer.setDelay(1000 / fps); }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  /** The runtime reads no arguments of its own. */
  public void processArguments(String[] args) {
  }

  // --------------------------
  // Running the model
  // --------------------------

  private void step() {
    for (int k = 0; k < stepsPerDisplay; k++) {
      model._stepModel();
      model._updateModel();
    }
    view.update();
  }

  public void play() {
    if (!ended) timer.start();
  }

  public void pause() { timer.stop(); }

  public boolean isPlaying() { return timer.isRunning(); }

  public boolean isPaused() { return !isPlaying(); }

  /** Stops the simulation for good: play does nothing afterwards. */
  public void setEnded() {
    ended = true;
    pause();
  }

  public void reset() {
    pause();
    model._resetModel();
    view.reset();
    initialize();
    if (autoplay) play();
  }

  public void initialize() {
    model._initializeModel();
    model._updateModel();
    view.update();
  }

  /** Called after a user action: a paused model is brought up to date at once. */
  public void updateAfterModelAction() {
    if (isPlaying()) return;
    model._updateModel();
    view.update();
  }

  public void onExit() {
    pause();
    model._freeMemory();
  }

  // --------------------------
  // Windows, description and locale
  // --------------------------

  public abstract List<String> getWindowsList();

  public abstract String getMainWindow();

  public LauncherApplet initMoodle() { return model._getApplet(); }

  public void addDescriptionPage(String name, int width, int height, boolean visible) {
    pageName = name;
    pageWidth = width;
    pageHeight = height;
    pageVisible = visible;
  }

  /** Builds the "Description" window, owned by the main window, with the page for the locale. */
  public void recreateDescriptionPanel() {
    if (descriptionWindow != null) descriptionWindow.dispose();
    Component main = view.getComponent(getMainWindow());
    descriptionWindow = new JDialog(main == null ? null : SwingUtilities.getWindowAncestor(main), "Description");
    descriptionPane.setEditable(false);
    descriptionWindow.add(new JScrollPane(descriptionPane));
    descriptionWindow.setSize(pageWidth, pageHeight);
    loadDescription();
    ControlWindow.showWindow(descriptionWindow, pageVisible);
  }

  /** Brings the description window to the front. */
  public void showDescription() {
    if (descriptionWindow == null) return;
    descriptionWindow.setVisible(true);
    descriptionWindow.toFront();
  }

  private void loadDescription() {
    HtmlPageInfo page = model._getHtmlPageInfo(pageName, localeItem);
    URL url = page == null ? null : ResourceLoader.getResource(page.getPath());
    if (url == null) {
      descriptionPane.setText("No description page: " + pageName);
      return;
    }
    try (InputStream in = url.openStream()) {
      descriptionPane.setText(new String(in.readAllBytes(), StandardCharsets.UTF_8));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  public void setLocaleItem(LocaleItem item, boolean refresh) {
    localeItem = item;
    setViewLocale();
    if (pageName != null) loadDescription();
  }

  /** Sets the view's texts for the locale; the base only refreshes the view. */
  protected void setViewLocale() { view.update(); }
}
