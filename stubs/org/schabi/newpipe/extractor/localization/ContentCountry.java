// Stand-in for the stream extractor library's ContentCountry: the country whose content is
// asked for. The app only passes DEFAULT, and the stand-in server has one catalogue.
package org.schabi.newpipe.extractor.localization;

public class ContentCountry {

    public static final ContentCountry DEFAULT = new ContentCountry();
}
