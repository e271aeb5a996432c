// The project's stand-in for the runtime's HtmlPageInfo.
package org.colos.ejs.library.utils;

/** One HTML page of a model in one locale: its title and its class-path name. */
public class HtmlPageInfo {
  private final LocaleItem localeItem;
  private final String title;
  private final String path;

  public HtmlPageInfo(LocaleItem localeItem, String title, String path) {
    this.localeItem = localeItem;
    this.title = title;
    this.path = path;
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  public String getTitle() { return title; }

  public String getPath() { return path; }
}
