// Stand-in for ExoPlayer's cast extension CastPlayer (extension-cast is not served): plays on the
// current cast session of the CastContext. The Cast stand-in never has one, so nothing is loaded,
// isCastSessionAvailable() is false and the app keeps to local playback.
package com.google.android.exoplayer2.ext.cast;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;

import java.util.concurrent.CopyOnWriteArrayList;

public class CastPlayer {

    private final CastContext castContext;
    private final CopyOnWriteArrayList<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    private boolean playWhenReady;

    public CastPlayer(CastContext castContext) {
        this.castContext = castContext;
    }

    public boolean isCastSessionAvailable() {
        return castContext.getSessionManager().getCurrentCastSession() != null;
    }

    /**
     * Without a cast session there is no receiver to load the items on.
     */
    public void loadItems(MediaQueueItem[] items, int startIndex, long positionMs, int repeatMode) {
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public long getDuration() {
        return C.TIME_UNSET;
    }

    public long getCurrentPosition() {
        return 0;
    }

    public void seekTo(long positionMs) {
    }
}
