/*
 * Holds a single public string constant for the stream package.
 */
package com.calretra.thundernote.ui.stream;

public class StreamConstants {
    public static final String RADIO_TITLE_PATTERN = "( @";
}
