// The project's stand-in for the simulation runtime's ResourceLoader class.
package org.opensourcephysics.tools;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Finds the runtime's images and pages: an absolute name on the class path, else under each search path in turn. */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  public static void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }

  /** An applet's search paths are looked up on the class path like the others. */
  public static void addAppletSearchPath(String path) { addSearchPath(path); }

  /** The resource's URL, or null when it is found nowhere. */
  public static URL getResource(String name) {
    URL url = name.startsWith("/") ? ResourceLoader.class.getResource(name) : null;
    for (int i = 0; url == null && i < searchPaths.size(); i++) {
      String path = searchPaths.get(i).replaceFirst("^/", "");
      url = ResourceLoader.class.getResource("/" + path + (path.endsWith("/") ? "" : "/") + name.replaceFirst("^/", ""));
    }
    return url;
  }
}
