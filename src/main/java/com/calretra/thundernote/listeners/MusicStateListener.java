package com.calretra.thundernote.listeners;

/**
 * Listener on playlist changes
 *
 */
public interface MusicStateListener {
    /**
     * Callbacks carry no arguments, so implementers must read the current playlist or track state
     * themselves.
     */
    void restartLoader();

    void onPlaylistChanged();

    void onMetaChanged();
}
