// Stand-in for Android core-library desugaring's j$.util.DesugarTimeZone (made by the Android
// build tools, not served): the one call the app makes, handed to java.util.TimeZone.
package j$.util;

import java.util.TimeZone;

public final class DesugarTimeZone {

    private DesugarTimeZone() {
    }

    public static TimeZone getTimeZone(String id) {
        return TimeZone.getTimeZone(id);
    }
}
