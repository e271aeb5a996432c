// The project's stand-in for the runtime's VideoUtil: the simulation only creates one.
package org.colos.ejs.library.utils;

public class VideoUtil {
}
