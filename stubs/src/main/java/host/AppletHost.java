// The project's plain stand-in for the browser plug-in that hosted the model's applet.
package host;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Does the plug-in's part: a frame, a stub whose code base is the class-path root and whose
 * parameters come from name=value arguments, init(), the frame shown, start(); closing the frame
 * calls stop(). The first argument is the applet's class; "width" and "height" size the frame.
 */
@SuppressWarnings({"deprecation", "removal"})
public class AppletHost implements AppletStub {
  private final Map<String, String> parameters;

  public AppletHost(Map<String, String> parameters) { this.parameters = parameters; }

  public static void main(String[] args) throws Exception {
    Map<String, String> parameters = new HashMap<>();
    for (int i = 1; i < args.length; i++) {
      String[] pair = args[i].split("=", 2);
      parameters.put(pair[0], pair.length > 1 ? pair[1] : "");
    }
    Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    applet.setStub(new AppletHost(parameters));
    applet.init();
    SwingUtilities.invokeAndWait(() -> {
      JFrame frame = new JFrame(args[0]);
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      frame.addWindowListener(new WindowAdapter() {
        @Override
        public void windowClosing(WindowEvent event) { applet.stop(); }
      });
      frame.add(applet);
      frame.setSize(Integer.parseInt(parameters.getOrDefault("width", "510")),
          Integer.parseInt(parameters.getOrDefault("height", "445")));
      frame.setVisible(true);
    });
    applet.start();
  }

  @Override
  public boolean isActive() { return true; }

  @Override
  public URL getDocumentBase() { return getCodeBase(); }

  @Override
  public URL getCodeBase() { return AppletHost.class.getProtectionDomain().getCodeSource().getLocation(); }

  @Override
  public String getParameter(String name) { return parameters.get(name); }

  @Override
  public AppletContext getAppletContext() { return null; }

  @Override
  public void appletResize(int width, int height) {
  }
}
