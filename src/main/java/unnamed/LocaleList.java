/*
 * Abstracts a list of locales with indexed access, size, tag and backing object.
 */
package unnamed;

import java.util.Locale;

public interface LocaleList {
    String getLanguageTag();

    Locale get(int i);

    boolean     isEmpty();

    int         size();

    Object      getRawList();
}
