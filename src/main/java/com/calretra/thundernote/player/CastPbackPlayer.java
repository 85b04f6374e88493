/*
 * Drives the progress display and the early track end for playback on the cast player.
 * startUITrack marks the buffer as loaded, sets the duration observer on the player fragment and
 * starts a one-second main-thread loop. On each tick, while the app status is playing or
 * preparing, the loop reads MediaPlayer's cast player position, stores it on the shared instance,
 * pushes it to the progress bar and checks whether the track is inside the crossfade window before
 * its end. The crossfade check fires once per track, guarded by the static processCrossfaceEnabled
 * flag, and hands over to the session callback's onEnd. pause and resume set PlaybackStatus and
 * the cast player's play-when-ready flag.
 */
package com.calretra.thundernote.player;

import android.util.Log;

import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.calretra.thundernote.AppConfig;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.playback.PlaybackPlayerFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.SerialDisposable;

import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.ObjectUtils;

public class CastPbackPlayer {

    public static final String TAG = CastPbackPlayer.class.getSimpleName();
    /**
     * This is the tick period of the progress loop, so the position and the crossfade check update
     * at one-second resolution.
     */
    protected static final int PROGRESS_LOOP_INTERVAL_MILLIS = 1 * 1000;


    private static CastPbackPlayer mCastPbackPlayer;
    /**
     * Holds the last cast position in milliseconds. The progress loop writes it through the
     * instance returned by instanceOf.
     */
    long currentPosition = 0;

    public CastPbackPlayer() {

    }

    /**
     * Creates the instance on the first call and returns the same one afterwards. The constructor
     * is public, so other instances can exist, but the progress loop writes only to this one.
     */
    public static CastPbackPlayer instanceOf() {
        if (mCastPbackPlayer == null) {
            mCastPbackPlayer = new CastPbackPlayer();
        }
        return mCastPbackPlayer;
    }


    /**
     * Calling this again restarts the progress loop, because initUpdateProgress disposes the
     * previous loop first.
     */
    public void startUITrack() {

        setBufferLoaded();
        setDuration();

        initUpdateProgress();

    }


    public void initUpdateProgress() {

        // progressUpdateReactor is static, so disposing it here stops a loop started from any
        // instance before a new loop is set.
        if (progressUpdateReactor != null) {
            progressUpdateReactor.dispose();
        }
        progressUpdateReactor = new SerialDisposable();
        progressUpdateReactor.set(getProgressReactor());

    }

    private Disposable getProgressReactor() {

        // interval emits its first tick after one full second, not at subscription, and keeps
        // ticking until disposed. An error is only logged, and it ends the stream.
        return Observable.interval(PROGRESS_LOOP_INTERVAL_MILLIS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                         .observeOn(AndroidSchedulers.mainThread())
                         .subscribe(
                                 tick -> {

                                     updateProgressProcessor();

                                 },
                                 e -> {
                                     Log.e(TAG, "Progress update failure: ", e);

                                 }
                         );

    }

    /**
     * The flag is static, so the once-per-track crossfade guard is shared by all instances. It
     * becomes false when the crossfade fires and stays false until
     * setProcessCrossfaceEnabled(true) is called.
     */
    private static boolean processCrossfaceEnabled = true;
    private static SerialDisposable progressUpdateReactor;

    private void updateProgressProcessor() {

        // Position is tracked only at PLAYING_STATUS or PREPARE_FOR_PLAYING_STATUS. Other statuses
        // leave the stored position unchanged.
        if (PlaybackStatus.getAppStatus() == PlaybackStatus.PLAYING_STATUS || PlaybackStatus.getAppStatus() == PlaybackStatus.PREPARE_FOR_PLAYING_STATUS) {

            long currentPosition;
            // Without a cast player the stored position is 0. The UI update and the crossfade
            // check below then do nothing, because both also require a cast player.
            if (MediaPlayer.getCastPlayer() == null) {
                currentPosition = 0;
            } else {
                currentPosition = MediaPlayer.getCastPlayer().getCurrentPosition();
            }
            CastPbackPlayer.instanceOf()
                           .setCurrentPosition(currentPosition);

            // The int cast holds positions up to about 2.1 billion ms, which is roughly 24 days.
            updateProgressUI((int) currentPosition);

            processCrossfade(currentPosition);

        }

    }


    /**
     * instanceof is false for null, so a missing context or any non-MainActivity context skips the
     * update. The fragment must also exist and the player component must be shown.
     */
    public void setBufferLoaded() {

        if (SingleContext.context instanceof MainActivity) {
            if (ObjectUtils.isNotEmpty(SingleContext.context)) {
                PlaybackPlayerFragment playbackPlayerFragment = ((MainActivity) SingleContext.context).findPlaybackPlayerFragment();
                if (ObjectUtils.isNotEmpty(playbackPlayerFragment) && ((MainActivity) SingleContext.context).isShowPlayerComponent()) {
                    playbackPlayerFragment.setBufferLoaded();
                }
            }
        }

    }

    /**
     * Uses the same guards as setBufferLoaded, then registers the fragment's duration observer.
     */
    public void setDuration() {

        if (SingleContext.context instanceof MainActivity) {
            if (ObjectUtils.isNotEmpty(SingleContext.context)) {
                PlaybackPlayerFragment playbackPlayerFragment = ((MainActivity) SingleContext.context).findPlaybackPlayerFragment();
                if (ObjectUtils.isNotEmpty(playbackPlayerFragment) && ((MainActivity) SingleContext.context).isShowPlayerComponent()) {
                    playbackPlayerFragment.setDurationObserver();
                }
            }
        }

    }

    private static void updateProgressUI(int currentPosition) {

        // The UI is skipped while the app is in the background, but the caller still stores the
        // position and runs the crossfade check.
        if (MainActivity.isAppBackground) {
            return;
        }

        if (SingleContext.context instanceof MainActivity) {
            if (ObjectUtils.isNotEmpty(SingleContext.context)) {
                PlaybackPlayerFragment playbackPlayerFragment = ((MainActivity) SingleContext.context).findPlaybackPlayerFragment();
                if (ObjectUtils.isNotEmpty(playbackPlayerFragment) && ((MainActivity) SingleContext.context).isShowPlayerComponent()) {

                    // Progress is drawn only while a cast session is available, even when the
                    // fragment is showing.
                    if (MediaPlayer.getCastPlayer() != null && MediaPlayer.getCastPlayer()
                                                                           .isCastSessionAvailable()) {
                        playbackPlayerFragment.initProgress(currentPosition);
                    }
                }
            }
        }

    }


    /**
     * Walks from the cast context to the current session, the remote client and the media status;
     * a null at any step gives false. Only PLAYING or PAUSED count, so a status such as BUFFERING
     * or IDLE returns false.
     */
    public boolean isCastSession() {

        if (SingleContext.castContext != null) {
            CastSession castSession = SingleContext.castContext.getSessionManager()
                                                               .getCurrentCastSession();
            if (castSession != null) {

                RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();

                if (remoteMediaClient != null) {
                    if (remoteMediaClient.getMediaStatus() != null) {
                        return (remoteMediaClient.getMediaStatus()
                                                 .getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING || remoteMediaClient.getMediaStatus()
                                                                                                                            .getPlayerState() == MediaStatus.PLAYER_STATE_PAUSED);
                    }
                }

            }

        }

        return false;
    }

    private static void processCrossfade(long currentPosition) {

        if (!processCrossfaceEnabled) {
            return;
        }
        long cf = AppConfig.CROSS_FADING_TIME_VALUE;

        // The window is at least 1100 ms, so a configured value of 500 becomes 1100. For example,
        // with duration 200000 and position 198950, 198950 + 1100 = 200050 > 200000, so the track
        // ends about a second early.
        if (cf < 1100) {
            cf = 1100;
        }

        if (MediaPlayer.getCastPlayer() != null) {
            long duration = MediaPlayer.getCastPlayer().getDuration();

            // The duration > cf test keeps a zero duration, or a track shorter than the window,
            // from ending at once.
            if (currentPosition + cf > duration && duration > cf) {

                // this is end with cross fading
                processCrossfaceEnabled = false;        // stop processing for this video

                // Status is set to END_STATUS before onEnd, so code reached from onEnd sees the new
                // status.
                PlaybackStatus.setAppStatus(PlaybackStatus.END_STATUS);
                PlaybackStatus.setPlaybackState(PlaybackStatus.END_STATUS);

                // stop all processes and go next
                PlayerService.getPlayerService()
                             .getMediaPlayerSessionCallback()
                             .onEnd();

                return;
            }

        }

    }

    public void pause() {

        // Status changes to PAUSE_STATUS first. Any later exception is only logged and the status
        // stays PAUSE_STATUS.
        try {

            PlaybackStatus.setAppStatus(PlaybackStatus.PAUSE_STATUS);
            PlaybackStatus.setPlaybackState(PlaybackStatus.PAUSE_STATUS);
            if (MediaPlayer.getCastPlayer() != null) {
                MediaPlayer.getCastPlayer()
                           .setPlayWhenReady(false);
            }

            SimplePlayer.getSimplePlayer()
                        .getPlaybackState();
        } catch (Exception e) {
            AppUtils.dLog(TAG, "fail to pause");
        }

    }

    /**
     * Unlike pause, nothing here is caught, so a failure reaches the caller after the status is
     * already PLAYING_STATUS. A wake lock is created last.
     */
    public void resume() {

        PlaybackStatus.setAppStatus(PlaybackStatus.PLAYING_STATUS);
        PlaybackStatus.setPlaybackState(PlaybackStatus.PLAYING_STATUS);
        if (MediaPlayer.getCastPlayer() != null) {
            MediaPlayer.getCastPlayer()
                       .setPlayWhenReady(true);
        }
        MainActivity.createWakeLock();

    }

    public long getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(long currentPosition) {
        this.currentPosition = currentPosition;
    }

    public static boolean isProcessCrossfaceEnabled() {
        return processCrossfaceEnabled;
    }

    /**
     * Passing true re-arms the crossfade check; processCrossfade does nothing while the flag is
     * false.
     */
    public static void setProcessCrossfaceEnabled(boolean processCrossfaceEnabled) {
        CastPbackPlayer.processCrossfaceEnabled = processCrossfaceEnabled;
    }
}
