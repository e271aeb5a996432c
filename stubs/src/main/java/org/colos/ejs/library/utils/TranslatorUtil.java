// The project's stand-in for the runtime's TranslatorUtil: the model only creates one.
package org.colos.ejs.library.utils;

public class TranslatorUtil {
}
