/*
 * Declares three no-argument callbacks through which a caller reports changes in playback state.
 */
package com.calretra.thundernote.ui;

public interface OnPlayerStatusListener {

    void notifyPlaying();
    void notifyPause();
    void startPlaying();
}
