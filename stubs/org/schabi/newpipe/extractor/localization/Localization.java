// Stand-in for the stream extractor library's Localization: the language (and country) sent to
// the stream server as Accept-Language.
package org.schabi.newpipe.extractor.localization;

import java.util.Locale;

public class Localization {

    private final String languageCode;
    private final String countryCode;

    public Localization(String languageCode, String countryCode) {
        this.languageCode = languageCode;
        this.countryCode = countryCode;
    }

    public static Localization fromLocale(Locale locale) {
        return new Localization(locale.getLanguage(), locale.getCountry());
    }

    public String getLocalizationCode() {
        return countryCode == null || countryCode.isEmpty() ? languageCode : languageCode + "-" + countryCode;
    }
}
