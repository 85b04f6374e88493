/*
 * Drives playback of the current queue track and runs a once-per-second main-thread loop that
 * reports progress, ends tracks early for crossfade or trailing silence, preloads the next track,
 * and refreshes live radio titles. Starting playback hands the track to PlaybackPlayerExtractor on
 * a fresh worker thread, started from an io-scheduler callable, and stops any worker still
 * running. Transport calls such as pause, resume and seek go straight to a PlaybackManager, while
 * several flags are static and shared with the latest constructed instance. After a track ends
 * through crossfade or silence, onStartPlaying must be called before the loop will end or preload
 * again.
 */
package com.calretra.thundernote.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.calretra.thundernote.AppConfig;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.PerformaceMonitor;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.playback.MinimizedPlaybackPlayerFragment;
import com.soltebex.radio.playlists.http.RadioPlaylistHttpImpl;
import com.soltebex.radio.playlists.model.Track;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.SerialDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;

public class PlaybackPlayer {
    public static final String TAG = PlaybackPlayer.class.getSimpleName();
    /**
     * Mutable stream kind read by processCrossfade; silence skipping is bypassed only while it
     * equals STREAM_TYPE_VIDE0.
     */
    public static int STREAM_TYPE = 0;
    /** The constant STREAM_TYPE_MUSIC. */
    public static final int STREAM_TYPE_MUSIC = 0;
    /** The constant STREAM_TYPE_VIDE0. */
    public static final int STREAM_TYPE_VIDE0 = 1;
    /** The constant TAG_EXTRACTOR. */
    public static final String TAG_EXTRACTOR = PlaybackPlayerExtractor.class.getName();
    /** The constant BROAD_CAST_PLAYER. */
    public static final String BROAD_CAST_PLAYER = "broadcastPlayer";
    public static final int WORKING = 1;
    protected static final int PROGRESS_LOOP_INTERVAL_MILLIS = 1000;
    /**
     * Set true once the next track has been preloaded for the current track, and reset by
     * onStartPlaying; while true, processPreloadNext does nothing.
     */
    private static boolean loadedNextPlaying = false;
    /**
     * Gates processCrossfade; cleared when a track is ended early so the end is triggered once,
     * and re-armed by onStartPlaying.
     */
    private static boolean processCrossfaceEnabled = true;
    /**
     * The static progress report subscription.
     */
    private static SerialDisposable progressUpdateReactor = null;
    public static Map<String, Integer> extractorStatus = new HashMap<>();
    /**
     * Static copy of the most recent constructor's context, used by preloadNextTrack instead of
     * the instance context.
     */
    private static Context ctx;
    private static Handler handler;
    private static Runnable runnable;
    /**
     * Latest constructed instance; the static processCrossfade reaches the playback manager
     * through it.
     */
    private static PlaybackPlayer mPlaybackPlayer;

    private Context mContext;
    private PlaybackManager playbackManager;
    /** The Properties.  */
    private SharedPreferences properties;
    private PlaybackPlayerExtractor playbackPlayerExtractor;
    /**
     * Worker threads started by startThreadExtractor; created lazily, and each call interrupts and
     * removes any earlier workers before adding one.
     */
    private List<Thread> threads;

    public PlaybackPlayer(Context context) {
        mContext = context;
        ctx = context;
        // Each construction replaces the static instance and context, so static code follows
        // whichever player was built last.
        mPlaybackPlayer = this;
        playbackManager = new PlaybackManager(context);
    }

    /**
     * Play a stream directly.
     *
     * @param streamUrl the stream url
     * @param id        the track id
     * @param fromDisk  whether the stream is read from disk
     */
    public void play(String streamUrl, String id, boolean fromDisk) {
        playbackManager.play(streamUrl, id, fromDisk);
    }

    /**
     * Play.
     *
     * @param reset the reset flag
     */
    public void play(boolean reset) {
        // Loads the queue's current track and plays it at once; the reset flag is passed through
        // to the extractor, and the activity context from SingleContext is used rather than this
        // instance's context.
        startExtractor(SingleContext.context, playbackManager, PlaybackPlayerExtractor.CURRENT_TRACK_TYPE, true, reset, PlaybackQueue.getTrackCurrent());
    }

    public void play() {
        // Same as play(true): plays the current queue track with reset set.
        startExtractor(SingleContext.context, playbackManager, PlaybackPlayerExtractor.CURRENT_TRACK_TYPE, true, true, PlaybackQueue.getTrackCurrent());
    }

    /**
     * Stop.
     */
    public void stop() {
        // Stop acts only in PLAY_STATUS or PLAYING_STATUS. In any other status it does nothing.
        if (PlaybackStatus.getAppStatus() == PlaybackStatus.PLAY_STATUS || PlaybackStatus.getAppStatus() == PlaybackStatus.PLAYING_STATUS) {
            playbackManager.stop();
        }
    }

    /**
     * Pause.
     */
    public void pause() {
        playbackManager.pause();
        // Marks the queue's current track as paused after the manager pauses, keeping queue state
        // in step with the player.
        PlaybackQueue.setCurrentPause();
    }

    /**
     * Resume.
     */
    public void resume() {
        playbackManager.resume();
        // Restarts the progress loop, since a resume must bring back UI updates, crossfade and
        // preload checks.
        updateProgress();
        PlaybackQueue.setCurrentPlay();
    }

    /**
     * Sets progress.
     *
     * @param progress the progress.
     */
    public void setProgress(int progress) {
        playbackManager.setProgress(progress);
    }

    /**
     * called on playback complete.
     */
    public void onEnd() {
        AppUtils.dLog(TAG, "onEnd!!");
        // Ending a track is delegated to the media session's skip-to-next handler, so crossfade,
        // silence skipping and natural completion all advance the queue the same way.
        PlayerService.getPlayerService().getMediaPlayerSessionCallback().onSkipToNext();
    }

    private Disposable getProgressReactor() {
        // Emits every PROGRESS_LOOP_INTERVAL_MILLIS (1000 ms) on the main thread and calls
        // updateProgressProcessor each tick; errors are only logged, which ends the interval.
        return Observable
                .interval(PROGRESS_LOOP_INTERVAL_MILLIS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                            updateProgressProcessor();
                        },
                        error -> {
                            Log.e(TAG, "Progress update failure: ", error);
                        });
    }

    private void initUpdateProgress() {
        if (progressUpdateReactor != null) {
            progressUpdateReactor.dispose();
        }
        progressUpdateReactor = new SerialDisposable();
        // Wrapping the subscription in a SerialDisposable lets the next initUpdateProgress cancel
        // this loop through the static field.
        progressUpdateReactor.set(getProgressReactor());
    }

    public void updateProgress() {
        initUpdateProgress();
    }

    private void updateProgressProcessor() {
        // Progress UI, crossfade, preload and tag polling run only in PLAYING_STATUS or
        // PREPARE_FOR_PLAYING_STATUS. Every other status skips them all.
        if (PlaybackStatus.getAppStatus() == PlaybackStatus.PLAYING_STATUS || PlaybackStatus.getAppStatus() == PlaybackStatus.PREPARE_FOR_PLAYING_STATUS) {
            long currentPosition = getMPlayerCurrentPosition();
            // The position is narrowed to int for the UI and radio tag checks; crossfade and
            // preload use the full long value.
            int currentMillis = (int) currentPosition;
            updateProgressUI(currentMillis);

            processCrossfade(currentPosition);
            processPreloadNext(currentPosition);

            processUpdateSongRadioTag(currentMillis);
        }
    }

    private void processUpdateSongRadioTag(int mills) {
        // Radio title polling is skipped while the screen is off; if the screen check throws,
        // isScreenOff reports false and polling continues.
        if (isScreenOff()) {
            return;
        }
        // Polls only on ticks where the reported position in milliseconds is a multiple of 10, and
        // only for radio stream tracks whose station name matches one of two fixed names, ignoring
        // case.
        if (mills % 10 == 0) {
            if (PlaybackQueue.getTrackCurrent() != null && PlaybackQueue.getTrackCurrent().isRadioStream() && PlaybackQueue.getTrackCurrent().getRadioStationName() != null) {
                if (PlaybackQueue.getTrackCurrent().getRadioStationName().toLowerCase().equals("hit fm") || PlaybackQueue.getTrackCurrent().getRadioStationName().toLowerCase().equals("kiss fm")) {
                    updateSongRadioTag();
                }
            }
        }
    }

    private void updateSongRadioTag() {
        // Runs a one-off network lookup on the io scheduler; the disposable container clears
        // itself once the callable's result reaches the main thread.
        CompositeDisposable compositeDisposableProcess = new CompositeDisposable();
        compositeDisposableProcess.add(io.reactivex.Observable.fromCallable(() -> {
                    try {
                        RadioPlaylistHttpImpl radioPlaylistHttp = new RadioPlaylistHttpImpl();
                        // Chooses the second station's identifier only when the name is not the
                        // first station name and equals the second; every other name falls back to
                        // the first station's identifier.
                        String radioStation = !PlaybackQueue.getTrackCurrent().getRadioStationName().toLowerCase().equals("hit fm") && PlaybackQueue.getTrackCurrent().getRadioStationName().toLowerCase().equals("kiss fm") ? "kiss-fm" : "hit-fm";
                        Track track = radioPlaylistHttp.getNow(radioStation);

                        String mTitle = null;
                        String mArtistTxt = null;
                        // The title and artist currently shown in the minimized player are what
                        // the fetched tag is compared against; with no main activity both stay
                        // null, so isChangeTag reports a change.
                        if (SingleContext.getMainActivity() != null) {
                            MinimizedPlaybackPlayerFragment minimizedPlaybackPlayerFragment = SingleContext.getMainActivity().findMinimizedPlaybackPlayerFragment();
                            mTitle = minimizedPlaybackPlayerFragment.getTitleTxt();
                            mArtistTxt = minimizedPlaybackPlayerFragment.getArtistTxt();
                        }
                        boolean isChangeTagTitle = isChangeTag(track, mTitle, mArtistTxt);
                        if (isChangeTagTitle) {
                            if (track.getTitle() != null) {
                                // The station suffix " ( @name)" appended here is the marker
                                // isChangeTag later strips off to recover the bare title; clearing
                                // both artwork URLs drops art that belonged to the previous song.
                                PlaybackQueue.getTrackCurrent().setName(track.getTitle() + " ( @" + PlaybackQueue.getTrackCurrent().getRadioStationName() + ")");
                                PlaybackQueue.getTrackCurrent().setUrl(null);
                                PlaybackQueue.getTrackCurrent().setLargeUrl(null);
                            }
                            if (track.getArtist() != null) {
                                PlaybackQueue.getTrackCurrent().setArtist(track.getArtist());
                            }

                            // Notification refresh is posted to the main looper because this code
                            // runs on an io thread.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    MediaPlayerService.getMediaPlayerService().getNotificationManagerUI().notificationCoordinator();
                                }
                            });
                        }
                    } catch (Exception e) {
                    }
                    // Any exception while fetching or applying the tag ends this attempt with the
                    // track left as it was; the callable returns false whether or not the tag
                    // changed.
                    return false;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe((aBoolean -> {
                    compositeDisposableProcess.dispose();
                }))
        );
    }

    /**
     * Reports no change only when the displayed title carries the " ( @" marker and both title and
     * artist match the fetched tag, ignoring case; a null title or one without the marker always
     * counts as changed.
     */
    private boolean isChangeTag(Track newTagSong, String mTitle, String mArtistTxt) {
        if (mTitle != null && mTitle.contains("( @")) {
            // Example: "Song A ( @Station)" yields "Song A " and then "Song A" after trimming,
            // which matches a fetched title "song a" regardless of case.
            String currentTitleSong = mTitle.substring(0, mTitle.indexOf("( @"));
            if (currentTitleSong != null) {
                currentTitleSong = currentTitleSong.trim();
            }
            if (newTagSong.getTitle() != null && currentTitleSong != null
                    && newTagSong.getTitle().toLowerCase().equals(currentTitleSong.toLowerCase())
                    && newTagSong.getArtist() != null && mArtistTxt != null
                    && newTagSong.getArtist().toLowerCase().equals(mArtistTxt.toLowerCase())
            ) {
                return false;
            }
        }
        return true;
    }

    private static void updateProgressUI(int currentMillis) {
        // Progress reaches the full player fragment only while the app is in the foreground, the
        // current context is a MainActivity showing the player component, and the fragment exists.
        if (!MainActivity.isAppBackground && SingleContext.context != null && SingleContext.context instanceof MainActivity && ObjectUtils.isNotEmpty(SingleContext.context) && ObjectUtils.isNotEmpty(((MainActivity) SingleContext.context).findPlaybackPlayerFragment()) && ((MainActivity) SingleContext.context).isShowPlayerComponent()) {
            // While a cast session is available the local progress bar is not updated.
            if (MediaPlayer.getCastPlayer() == null || !MediaPlayer.getCastPlayer().isCastSessionAvailable()) {
                ((MainActivity) SingleContext.context).findPlaybackPlayerFragment().initProgress(currentMillis);
            }
        }
    }

    /**
     * Add a track to the playback queue.
     *
     * @param track The track to add.
     */
    public static void addMoreTracksToQueue(com.calretra.thundernote.youtube.Track track) {
        PlaybackQueue.addMoreTracksToQueue(track);
    }

    private long getMPlayerCurrentPosition() {
        // Returns 0 until any PlaybackPlayer has been constructed; otherwise asks this instance's
        // manager for the position.
        return mPlaybackPlayer == null ? 0 : playbackManager.getCurrentPosition();
    }

    private void preloadNextTrack() {
        loadedNextPlaying = true;
        if (AppConfig.DEBUG_ENABLED) {
            AppUtils.dLog(TAG, "find next streaming");
        }
        // Preload uses NEXT_TRACK_TYPE with playNow false, and takes the static context from the
        // latest constructor call.
        new PlaybackPlayerExtractor().extractor(ctx, playbackManager, PlaybackPlayerExtractor.NEXT_TRACK_TYPE, false, true, PlaybackQueue.getTrackCurrent());
    }

    private void processPreloadNext(long mPlayerCurrentPosition) {
        // Preloads only once the position is within PRELOAD_NEXT_TIME_VALUE (40000 ms) of the end.
        // Tracks of 40000 ms or less never preload. Example: with a duration of 180000, preload
        // starts past 140000. After preloadNextTrack sets loadedNextPlaying, no further preload
        // runs while the flag stays true.
        if (!loadedNextPlaying && mPlayerCurrentPosition + AppConfig.PRELOAD_NEXT_TIME_VALUE > playbackManager.getDuration()) {
            if (playbackManager.getDuration() > AppConfig.PRELOAD_NEXT_TIME_VALUE) {
                preloadNextTrack();
            }
        }
    }

    private static void processCrossfade(long currentPosition) {
        if (processCrossfaceEnabled) {
            // process crossfade
            long crossfadingValue = AppConfig.CROSS_FADING_TIME_VALUE <= 1100 ? 1100 : AppConfig.CROSS_FADING_TIME_VALUE;

            // With no-pause mode on, the last 30000 ms of a track longer than the window are
            // checked for silence, and detected silence ends the track early; video streams are
            // excluded.
            if (AppConfig.NO_PAUSE_TRACKS_VALUE && currentPosition + 30000 > mPlaybackPlayer.playbackManager.getDuration()) {
                if (mPlaybackPlayer.playbackManager.getDuration() > crossfadingValue) {
                    if (STREAM_TYPE != STREAM_TYPE_VIDE0) {
                        boolean detectSilence = MediaPlayer.isSilence();
                        if (detectSilence) {
                            AppUtils.dLog(TAG, "detect silence !!!! > next ");
                            AppUtils.dLog(TAG, "delete seconds: " + String.valueOf(mPlaybackPlayer.playbackManager.getDuration() - currentPosition));
                            // Clearing the silence flag and disabling this check before onEnd
                            // keeps the next ticks from skipping again before the new track
                            // starts.
                            MediaPlayer.clearSilence();
                            processCrossfaceEnabled = false;
                            mPlaybackPlayer.onEnd();
                            return;
                        }
                    }
                }
            }

            // Ends the track when fewer than 1500 ms remain, provided it is longer than the
            // window. Example: with a duration of 200000 ms, the first tick past 198500 sets
            // END_STATUS and skips to the next track.
            if (currentPosition + 1500 > mPlaybackPlayer.playbackManager.getDuration()) {
                if (mPlaybackPlayer.playbackManager.getDuration() > crossfadingValue) {
                    processCrossfaceEnabled = false;
                    PlaybackStatus.setAppStatus(PlaybackStatus.END_STATUS);
                    PlaybackStatus.setPlaybackState(PlaybackStatus.END_STATUS);

                    AppUtils.dLog(TAG, "crossface !!!! > next ");
                    mPlaybackPlayer.onEnd();
                }
            }
        }
    }

    public void startExtractor(Context ctx, PlaybackManager playbackManager, int pTrackType, boolean pPlayNow, boolean pReset, com.calretra.thundernote.youtube.Track currentTrack) {
        CompositeDisposable compositeDisposableProcess = new CompositeDisposable();
        compositeDisposableProcess.add(io.reactivex.Observable.fromCallable(() -> {
                    // The callable only launches the worker thread and returns false at once; the
                    // extraction itself runs on that thread, not on the io scheduler.
                    startThreadExtractor(ctx, playbackManager, pTrackType, pPlayNow, pReset, currentTrack);
                    return false;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe((aBoolean -> {
                    compositeDisposableProcess.dispose();
                }))
        );
    }

    /**
     * Synchronized so concurrent starts cannot race on the thread list. Each earlier worker is
     * interrupted and removed before the new one is added, so normally at most one extractor
     * worker is tracked; interruption does not wait for that worker to finish.
     */
    private synchronized void startThreadExtractor(Context ctx, PlaybackManager playbackManager, int pTrackType, boolean pPlayNow, boolean pReset, com.calretra.thundernote.youtube.Track currentTrack) {
        if (CollectionUtils.isNotEmpty(threads)) {
            try {
                for (Iterator<Thread> it = threads.iterator(); it.hasNext(); ) {
                    Thread t = it.next();
                    t.interrupt();
                    it.remove();
                }
            } catch (Exception e) {
                Log.e(TAG, "fail to cancel Event manager thread");
            }
        } else {
            threads = new ArrayList<>();
        }
        Runnable task = new StartPlayThread(ctx, playbackManager, pTrackType, pPlayNow, pReset, currentTrack);
        Thread worker = new Thread(task);
        threads.add(worker);
        worker.start();
    }

    public boolean isPlaying() {
        // Reads the SimplePlayer singleton rather than the playback manager, and reports false
        // when no SimplePlayer exists.
        return SimplePlayer.getSimplePlayer() != null && SimplePlayer.getSimplePlayer().isPlaying();
    }

    public long getDuration() {
        return playbackManager.getDuration();
    }

    /**
     * Re-arms crossfade, silence skipping and the next-track preload for the newly started track.
     */
    public void onStartPlaying() {
        processCrossfaceEnabled = true;
        loadedNextPlaying = false;
    }

    /**
     * Inner class so each worker can reuse the enclosing player's shared extractor instance.
     */
    public class StartPlayThread implements Runnable {
        private Context context;
        private com.calretra.thundernote.youtube.Track mCurrentTrack;
        private int trackType;
        private boolean playNow;
        private boolean reset;
        private PlaybackManager playbackManager;

        public StartPlayThread(Context ctx, PlaybackManager pPlaybackManager, int pTrackType, boolean pPlayNow, boolean pReset, com.calretra.thundernote.youtube.Track currentTrack) {
            context = ctx;
            trackType = pTrackType;
            playNow = pPlayNow;
            reset = pReset;
            mCurrentTrack = currentTrack;
            playbackManager = pPlaybackManager;
        }

        @Override
        public void run() {
            if (AppConfig.DEBUG_ENABLED) {
                AppUtils.dLog(TAG, TAG + " :task call sendBroadCast  " + PerformaceMonitor.getCurrentTime());
            }
            // The extractor is created lazily and kept in the outer field, so later workers reuse
            // the same instance.
            if (playbackPlayerExtractor == null) {
                playbackPlayerExtractor = new PlaybackPlayerExtractor();
            }
            playbackPlayerExtractor.extractor(context, playbackManager, trackType, playNow, reset, mCurrentTrack);
        }
    }

    private boolean isScreenOff() {
        boolean isScreenOff = false;
        try {
            // Any failure of the screen check is treated as screen on.
            isScreenOff = AppUtils.isScreenOff(SingleContext.context);
        } catch (Exception e) {
        }
        return isScreenOff;
    }
}
