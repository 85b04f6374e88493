/*
 * Holds the app's playback status codes and a process-wide status value, and turns a status into a
 * PlaybackStateCompat published on the player service's media session. setPlaybackState replaces
 * MediaPlayerService.mStateBuilder with a fixed set of allowed actions and then publishes the
 * matching state, while onSeekChanged reuses whichever builder was stored last. The stored app
 * status changes what setState publishes, and printStatus gives names for logging.
 */
package com.calretra.thundernote.player;

import android.support.v4.media.session.PlaybackStateCompat;

import org.apache.commons.lang3.ObjectUtils;

public class PlaybackStatus {


    /**
     * Integer codes compared with MediaPlayer.getMediaPlayerStatus and mAppStatus; printStatus has
     * names for 0 to 6 only.
     */
    public static final int STOP_STATUS = 0;
    public static final int PLAY_STATUS = 1;
    public static final int PAUSE_STATUS = 2;
    public static final int END_STATUS = 3;
    public static final int PREPARING_NEXT_STATUS = 4;
    public static final int PREPARE_FOR_PLAYING_STATUS = 5;
    public static final int PLAYING_STATUS = 6;
    public static final int SEEK_CHANGED = 7;

    /**
     * Static; set through setAppStatus and onSeekChanged, and read in setState to override or
     * suppress the published state.
     */
    private static int mAppStatus = PlaybackStatus.STOP_STATUS;
    public static void setAppStatus(int appStatus) {
        mAppStatus = appStatus;
    }
    public static int getAppStatus() {
        return mAppStatus;
    }

    /**
     * Publishes PLAYING at the seek position with speed 0, so session clients do not move the
     * position forward on their own; it also leaves mAppStatus at SEEK_CHANGED, which suppresses
     * later PLAY and PLAYING updates until the status is changed again.
     */
    public static void onSeekChanged(long position){
        mAppStatus = PlaybackStatus.SEEK_CHANGED;
        PlaybackStateCompat state = MediaPlayerService.mStateBuilder.setState(PlaybackStateCompat.STATE_PLAYING,
                position, 0f)
                .build();
        PlayerService.getPlayerService().getMediaSession().setPlaybackState(state);
    }

    public static void setPlaybackState(int status){
        MediaPlayerService.mStateBuilder = new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_PLAY |
                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                        | PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                        | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_SEEK_TO);

        // Without a service or session nothing is published, though the builder has already been
        // replaced.
        if(PlayerService.getPlayerService() != null && PlayerService.getPlayerService().getMediaSession() != null) {
            setState(status);
        }
    }

    private static void setState(int status){
        int state;
        int currentPositionMedia;
        int getCurrentPosition;

        switch (status) {
            case PlaybackStatus.PLAY_STATUS:
            case PlaybackStatus.PLAYING_STATUS:

                currentPositionMedia = SimplePlayer.getSimplePlayer() != null ? SimplePlayer.getSimplePlayer().getCurrentPosition() : 0;

                // Starts from STOPPED; only a non-null, playing SimplePlayer gives PLAYING with
                // its position, otherwise the position drops to 0.
                state = PlaybackStateCompat.STATE_STOPPED;
                if (!ObjectUtils.isEmpty(SimplePlayer.getSimplePlayer()) && SimplePlayer.getSimplePlayer().isPlaying()) {
                    state = PlaybackStateCompat.STATE_PLAYING;
                } else {
                    currentPositionMedia = 0;
                }

                // While preparing, the state is shown as REWINDING at position 0, whatever the
                // player reports.
                if (PlaybackStatus.getAppStatus() == PlaybackStatus.PREPARE_FOR_PLAYING_STATUS) {
                    state = PlaybackStateCompat.STATE_REWINDING;
                    currentPositionMedia = 0;
                }

                // After a seek nothing is published, so the state set by onSeekChanged stays in
                // place.
                if (PlaybackStatus.getAppStatus() == PlaybackStatus.SEEK_CHANGED) {
                    break;
                }

                PlaybackStateCompat state2 = MediaPlayerService.mStateBuilder.setState(state,
                        currentPositionMedia, 1f).build();
                PlayerService.getPlayerService().getMediaSession().setPlaybackState(state2);

                break;
            case PlaybackStatus.PAUSE_STATUS:
                // Paused state keeps the player's current position, or 0 when there is no player.
                getCurrentPosition = SimplePlayer.getSimplePlayer() != null ? SimplePlayer.getSimplePlayer().getCurrentPosition() : 0;
                state = PlaybackStateCompat.STATE_PAUSED;
                currentPositionMedia = getCurrentPosition;

                PlaybackStateCompat state3 = MediaPlayerService.mStateBuilder.setState(state,
                        currentPositionMedia, 1f).build();
                PlayerService.getPlayerService().getMediaSession().setPlaybackState(state3);
                break;
            default:
                // STOP, END, PREPARING_NEXT, SEEK_CHANGED and unknown codes all publish STOPPED at
                // position 0.
                PlaybackStateCompat state4 = MediaPlayerService.mStateBuilder.setState(PlaybackStateCompat.STATE_STOPPED, 0L, 1f).build();
                if (PlayerService.getPlayerService() != null && PlayerService.getPlayerService().getMediaSession() != null) {
                    PlayerService.getPlayerService().getMediaSession().setPlaybackState(state4);
                }
                break;

        }
    }




    /**
     * Name of a status code for logs; SEEK_CHANGED and unknown codes give an empty string.
     */
    public static String printStatus(int status){
        switch (status) {
            case PlaybackStatus.STOP_STATUS:
                return "STOP_STATUS";
            case PlaybackStatus.PLAY_STATUS:
                return "PLAY_STATUS";
            case PlaybackStatus.PAUSE_STATUS:
                return "PAUSE_STATUS";
            case PlaybackStatus.END_STATUS:
                return "END_STATUS";
            case PlaybackStatus.PREPARING_NEXT_STATUS:
                return "PREPARING_NEXT_STATUS";
            case PlaybackStatus.PREPARE_FOR_PLAYING_STATUS:
                return "PREPARE_FOR_PLAYING_STATUS";
            case PlaybackStatus.PLAYING_STATUS:
                return "PLAYING_STATUS";

        }
        return "";
    }


}
