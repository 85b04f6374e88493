package com.calretra.thundernote.ui.playback;

import java.util.Locale;

public class PlaybackUtils {

    /**
     * Formats milliseconds as m:ss, or h:mm:ss from one hour on. Negative values count as 0.
     * Example: 185000 gives "3:05", 3725000 gives "1:02:05".
     */
    public static String formatTime(long millis) {
        long totalSeconds = Math.max(0, millis) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%d:%02d", minutes, seconds);
    }
}
