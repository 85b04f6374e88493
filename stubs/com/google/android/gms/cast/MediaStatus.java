// Stand-in for the Cast SDK's MediaStatus (see framework/CastContext): the state of a receiver's
// player; there is no receiver here.
package com.google.android.gms.cast;

public abstract class MediaStatus {

    public static final int PLAYER_STATE_PLAYING = 2;
    public static final int PLAYER_STATE_PAUSED = 3;
    public static final int IDLE_REASON_FINISHED = 1;

    public abstract int getPlayerState();
}
