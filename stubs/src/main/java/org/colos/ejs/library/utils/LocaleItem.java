// The project's stand-in for the runtime's LocaleItem.
package org.colos.ejs.library.utils;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

/** A locale a model can be shown in, or the default item, which stands for the model's own text. */
public class LocaleItem {
  private static final LocaleItem DEFAULT_ITEM = new LocaleItem(null);

  private final Locale locale;

  private LocaleItem(Locale locale) { this.locale = locale; }

  /** The default item for "_default_", an item for a language tag that Java knows, null otherwise. */
  public static LocaleItem getLocaleItem(String name) {
    if ("_default_".equals(name)) return DEFAULT_ITEM;
    if (name == null) return null;
    Locale locale = Locale.forLanguageTag(name.replace('_', '-'));
    return Arrays.asList(Locale.getAvailableLocales()).contains(locale) ? new LocaleItem(locale) : null;
  }

  public boolean isDefaultItem() { return locale == null; }

  @Override
  public boolean equals(Object other) {
    return other instanceof LocaleItem && Objects.equals(locale, ((LocaleItem) other).locale);
  }

  @Override
  public int hashCode() { return Objects.hashCode(locale); }
}
