/*
 * Maps the current PlaybackStatus app status to the playback button or indicator the UI should
 * show. Each method reads the status afresh, so its result always follows the latest status
 * change.
 */
package com.calretra.thundernote.player;

public class ControlUI {

    /**
     * PREPARE_FOR_PLAYING_STATUS counts as pause and as absolute play, but not as plain play.
     * Callers choose which button to show for it.
     */
    public static boolean isRenderPlay() {
        return PlaybackStatus.getAppStatus() == PlaybackStatus.STOP_STATUS || PlaybackStatus.getAppStatus() == PlaybackStatus.END_STATUS || PlaybackStatus.getAppStatus() == PlaybackStatus.PAUSE_STATUS;
    }

    public static boolean isRenderAbsolutePlay() {
        return PlaybackStatus.getAppStatus() == PlaybackStatus.STOP_STATUS || PlaybackStatus.getAppStatus() == PlaybackStatus.END_STATUS || PlaybackStatus.getAppStatus() == PlaybackStatus.PAUSE_STATUS || PlaybackStatus.getAppStatus() == PlaybackStatus.PREPARE_FOR_PLAYING_STATUS;
    }

    public static boolean isRenderPause() {
        return PlaybackStatus.getAppStatus() == PlaybackStatus.PLAY_STATUS || PlaybackStatus.getAppStatus() == PlaybackStatus.PLAYING_STATUS || PlaybackStatus.getAppStatus() == PlaybackStatus.PREPARE_FOR_PLAYING_STATUS;
    }

    /**
     * Loading is shown only while preparing, which is also the one status where both pause and
     * absolute play are true.
     */
    public static boolean isRenderLoading() {
        return PlaybackStatus.getAppStatus() == PlaybackStatus.PREPARE_FOR_PLAYING_STATUS;
    }

}
