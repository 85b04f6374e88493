package com.calretra.thundernote.player;

public class ControlUI {

    /**
     * Status 5 counts as pause and as absolute play, but not as plain play. Callers choose which
     * button to show for it.
     */
    public static boolean isRenderPlay() {
        return PlaybackStatus.getAppStatus() == 0 || PlaybackStatus.getAppStatus() == 3 || PlaybackStatus.getAppStatus() == 2;
    }

    public static boolean isRenderAbsolutePlay() {
        return PlaybackStatus.getAppStatus() == 0 || PlaybackStatus.getAppStatus() == 3 || PlaybackStatus.getAppStatus() == 2 || PlaybackStatus.getAppStatus() == 5;
    }

    public static boolean isRenderPause() {
        return PlaybackStatus.getAppStatus() == 1 || PlaybackStatus.getAppStatus() == 6 || PlaybackStatus.getAppStatus() == 5;
    }

    public static boolean isRenderLoading() {
        return PlaybackStatus.getAppStatus() == 5;
    }

}
