/*
 * Plays the current track through the shared SimplePlayer, from a cached local file, a remote
 * progressive or HLS URL, a merged video-plus-audio pair, or a Cast receiver. The play entry
 * points post work to the main looper and call startMusic or startVideo. Each of those first tries
 * playToCast; only when that returns false does it build a media source, prepare the player, set
 * PlaybackStatus to PLAYING_STATUS, refresh the notification and register one shared event
 * listener. That listener starts a worker on READY that reports playback start and saves the
 * duration, and it sends errors to handleExoPlayerbackException, which retries a track once or
 * skips it. setEqualizer rebuilds the audio effects from preferences whenever audio is enabled,
 * and the visualizer feeds FFT peaks into a static silence window that isSilence reads.
 */
package com.calretra.thundernote.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.LoudnessEnhancer;
import android.media.audiofx.NoiseSuppressor;
import android.media.audiofx.Virtualizer;
import android.media.audiofx.Visualizer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.calretra.thundernote.AppConfig;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.BaseActivity;
import com.calretra.thundernote.PerformaceMonitor;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.extractor.Extractor;
import com.calretra.thundernote.repository.datasource.duration.DurationDao;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.ui.image.ImageUtils;
import com.calretra.thundernote.youtube.AudioStream;
import com.calretra.thundernote.youtube.Utils;

import java.util.LinkedList;
import java.util.Timer;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.schabi.newpipe.extractor.exceptions.ContentNotAvailableException;
import org.schabi.newpipe.extractor.exceptions.ContentNotSupportedException;
import org.schabi.newpipe.extractor.exceptions.ReCaptchaException;

/**
 * The constructor stores itself in the static mediaPlayer, so the most recently built instance is
 * the one equalizerMediaPlayer returns and the one updateDuration asks for the duration.
 */
public class MediaPlayer implements IMediaPlayer {

    private static final String SUB_TAG = "<time_to_player> : -- ";
    public static final String TAG_PLAYBACKPLAYER = "PlaybackPlayer";
    /**
     * Latest constructed instance, shared statically. updateDuration reads the duration through
     * it.
     */
    private static MediaPlayer mediaPlayer;
    /**
     * Static, so the session id survives across instances. setEqualizer writes it first and
     * onAudioEnabled overwrites it with the renderer's id; getAudioSessionId returns it.
     */
    private static int mAudioSessionId;

    /**
     * Built lazily by getEventListener and reused, so releasePlayer removes the same object that
     * bindingPlayerListener added.
     */
    private Player.EventListener mListener;
    private static final String TAG = MediaPlayer.class.getName();
    
    /**
     * Values passed as STREAM_SOURCE. With LOCAL_SOURCE the id names a cache entry resolved by
     * Extractor.getCacheFile; with REMOTE_SOURCE the id is itself a stream URL.
     */
    public static int LOCAL_SOURCE = 0;
    public static int REMOTE_SOURCE = 1;

    /**
     * Sliding window of FFT peak magnitudes. processSilence fills it while the player is playing,
     * and isSilence reads it. It is static and shared by all instances.
     */
    private static LinkedList<Float> mSilence;

    private Equalizer mEqualizer;
    private Virtualizer mVirtualizer;
    private BassBoost mBassBoost;
    private LoudnessEnhancer mLoudnessEnhancer;
    private Visualizer mVisualizer;
    private NoiseSuppressor mNoiseSuppressor;
    private AcousticEchoCanceler mAcousticEchoCanceler;

    private TrackSelector mTrackSelector;
    private DefaultBandwidthMeter mBandWidthMeter;
    private Context mContext;

    /**
     * Worker started by processStatusChangeThread. Each new worker interrupts the previous one
     * before replacing it in this field.
     */
    private Thread mThread;
    private int mStatus;
    private int mStreamingType;

    /**
     * Read through getMediaPlayerStatus. That value decides whether startVideo prepares a source
     * and whether READY starts the status worker.
     */
    private static int mMediaPlayerStatus;

    /**
     * Created once from SingleContext.castContext in playToCast and then reused.
     * castPlayerListener keeps the attached listener so it can be removed before a new one is
     * added.
     */
    private static CastPlayer castPlayer;
    private static Player.EventListener castPlayerListener;

    /**
     * Cancelled at the start of both play variants and of pause through cancelPlayToFuture.
     * initPlayToFuture replaces it with a new Timer.
     */
    private Timer timerPlayer;
    private PlayerView simpleExoPlayerView;

    public MediaPlayer(Context context) {
        mediaPlayer = this;
        this.mContext = context;
    }

    /**
     * A disk request plays id as a local cache entry; otherwise url plays as a remote stream. The
     * catches only cover posting the Runnable, since startMusic runs later on the main looper and
     * its own failures are not caught here.
     */
    public void play(String url, String id, boolean isDiskRequested) {
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    int STREAM_SOURCE = MediaPlayer.LOCAL_SOURCE;
                    if (!isDiskRequested){
                        STREAM_SOURCE = MediaPlayer.REMOTE_SOURCE;
                        startMusic(url, STREAM_SOURCE);
                    } else {
                        startMusic(id, STREAM_SOURCE);
                    }
                }
            });
        } catch (IllegalStateException ex1 ) {
            Log.e(TAG, "W/SimpleExoPlayer: Player is accessed on the wrong thread. See https://exoplayer.dev/issues/player-accessed-on-wrong-thread\n");
        } catch (Exception ex){
            Log.e(TAG, "fail to start player");
        }
    }

    @Override
    public void play(SparseArray< AudioStream > ytDownloadMap, String id, int STREAM_SOURCE) {
        AppUtils.dLog(TAG, SUB_TAG + ": Media player, preparing to play the streaming" + PerformaceMonitor.getCurrentTime());
        cancelPlayToFuture();

        try {
            releasePlayer();
        } catch (Exception ex ){
            Log.e(TAG, "fail to stop player");
        }

        // The video path runs only when a stream map is given, the player screen is open,
        // STREAM_TYPE is STREAM_TYPE_VIDE0 and the app is in the foreground. SingleContext.context
        // must then be a MainActivity for the quality lookup.
        if ( ytDownloadMap != null && AppUtils.isPlayerOpen(SingleContext.context) && PlaybackPlayer.STREAM_TYPE == PlaybackPlayer.STREAM_TYPE_VIDE0  && !AppUtils.isInBackground(SingleContext.context)) {
            // Entry TRACK_SOUND serves as the audio track, merged with the video stream chosen by
            // the saved quality.
            AudioStream audioStream = ytDownloadMap.get( Utils.TRACK_SOUND );
            AudioStream streamSelected = Utils.findVideoUrl(ytDownloadMap, ((MainActivity)SingleContext.context).readVideoQualityShared());
            startVideo(audioStream, streamSelected, STREAM_SOURCE);
        } else {
            if (AppConfig.DEBUG_ENABLED) {
                AppUtils.dLog(TAG_PLAYBACKPLAYER, TAG + ": prepare source "
                        + PerformaceMonitor.getCurrentTime());
            }
            // Audio-only playback resets STREAM_TYPE to STREAM_TYPE_MUSIC.
            PlaybackPlayer.STREAM_TYPE = PlaybackPlayer.STREAM_TYPE_MUSIC;
            if (ytDownloadMap != null) {
                // Picks the stream matching AppConfig.AUDIO_QUALITY and falls back to entry
                // TRACK_SOUND, ending with null if neither exists. A null map keeps the id passed
                // in.
                AudioStream streamSelected = Utils.getSelectedAvailableQualityAudio( ytDownloadMap, AppConfig.AUDIO_QUALITY);
                if (streamSelected != null){
                    id = streamSelected.getUrl();
                } else {
                    id = null;
                    if (ytDownloadMap.get(Utils.TRACK_SOUND) != null) {
                        id = ytDownloadMap.get(Utils.TRACK_SOUND).getUrl();
                    }
                }
            }
            try {
                // Copied into a final local because the Runnable captures the value, and id may
                // have been reassigned above.
                String finalId = id;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        startMusic(finalId, STREAM_SOURCE);
                    }
                });
            } catch (IllegalStateException ex1 ) {
                Log.e(TAG, "W/SimpleExoPlayer: Player is accessed on the wrong thread. See https://exoplayer.dev/issues/player-accessed-on-wrong-thread\n");
            } catch (Exception ex){
                Log.e(TAG, "fail to start player");
            }
        }
    }

    /**
     * Returns early when playToCast loaded the item on a connected Cast session. playToCast calls
     * the session callback's onStop first, even when it returns false and local playback
     * continues.
     */
    public void startMusic(String id, int STREAM_SOURCE){
        if (playToCast(id, null)){
            return;
        }


        AppUtils.dLog(TAG, SUB_TAG + ": Media player, preparing start music to play the streaming" + PerformaceMonitor.getCurrentTime());
        // The same audio attributes are used for every local start.
        int usage = Util.getAudioUsageForStreamType(AudioManager.STREAM_MUSIC);
        int contentType = Util.getAudioContentTypeForStreamType( AudioManager.STREAM_MUSIC );
        AudioAttributes audioAttribute = new AudioAttributes.Builder().setUsage(usage).setContentType( contentType ).build();
        try {
            new DefaultLoadControl();
            // SimplePlayer must be initialized before setEqualizer runs, because setEqualizer adds
            // its analytics listener to getPlayer().
            SimplePlayer.inicialize();
            setEqualizer();
            SimplePlayer.getSimplePlayer().setAudioAttributes(audioAttribute);
        } catch ( IllegalStateException ex1 ) {
            AppUtils.dLog(TAG, "W/SimpleExoPlayer: Player is accessed on the wrong thread. See https://exoplayer.dev/issues/player-accessed-on-wrong-thread");
        } catch ( Exception ex ){
            AppUtils.dLog(TAG, "W/SimpleExoPlayer: Player is accessed on the wrong thread. See https://exoplayer.dev/issues/player-accessed-on-wrong-thread");
        }


        // User agent is built from the application context with the given application name. The
        // HTTP factory below sends it on every request.
        String userAgent = Util.getUserAgent(mContext.getApplicationContext(), "YoutubeMusic");

        // Null passes no transfer listener, the timeouts are the library defaults, and
        // cross-protocol redirects are allowed, so a redirect between http and https is followed.
        DefaultHttpDataSourceFactory httpDataSourceFactory = new DefaultHttpDataSourceFactory(userAgent, null,
                DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS ,
                DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS /* default=8000 */, /* allowCrossProtocolRedirects= */ true );

        // DefaultDataSourceFactory hands http and https URIs to the HTTP factory and opens file,
        // asset and content URIs itself.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(mContext.getApplicationContext(), null, httpDataSourceFactory);
        BaseMediaSource mediaSource = null;
        // A remote id is a stream URL. A URL containing ".m3u8" gets an HLS source and sets
        // STREAM_TYPE to STREAM_TYPE_VIDE0; others play as progressive media. A null or empty id
        // leaves mediaSource null, so nothing is prepared and no state changes.
        if (STREAM_SOURCE == REMOTE_SOURCE){
            if (StringUtils.isNotEmpty( id ) ) {
                mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(id));
                // contains matches ".m3u8" anywhere in the URL, including inside a query
                // parameter, and then the progressive source built above is discarded.
                if ( id != null && id.contains(".m3u8")) {
                    mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(id));
                    PlaybackPlayer.STREAM_TYPE = PlaybackPlayer.STREAM_TYPE_VIDE0;
                }
            }
        } else {
            // Local path: the cache entry for id becomes a file URI, and parsing its string form
            // gives the same URI back.
            Uri uriData = Uri.fromFile(Extractor.getCacheFile(id));
            Uri offlineVideoUri = Uri.parse(String.valueOf(uriData));
            DataSpec dataSpec = new DataSpec(offlineVideoUri);
            FileDataSource fileDataSource = new FileDataSource();
            try {
                // Opened before getUri() is read below. An open failure is only printed, and
                // execution continues with the source construction.
                fileDataSource.open(dataSpec);
            } catch ( FileDataSource.FileDataSourceException e ) {
                e.printStackTrace();
            }
            // The factory returns this same FileDataSource instance on every call instead of
            // creating a new one.
            DataSource.Factory factory = new DataSource.Factory() {
                @Override
                public DataSource createDataSource() {
                    return fileDataSource;
                }
            };

            PlaybackQueue.setTrackFormatInfoDisk();

            // DefaultExtractorsFactory lets the progressive source detect the container format of
            // the cached file from its content.
            mediaSource = new ProgressiveMediaSource.Factory( factory, new DefaultExtractorsFactory() ).createMediaSource( fileDataSource.getUri() );
            try {
                // Closed right after the source is created. The player opens the data source again
                // through the factory when it starts loading.
                fileDataSource.close();
            } catch ( FileDataSource.FileDataSourceException e ) {
                e.printStackTrace();
            }
        }
        if (AppConfig.DEBUG_ENABLED) {
            AppUtils.dLog(TAG_PLAYBACKPLAYER, TAG + ": playing source "
                    + PerformaceMonitor.getCurrentTime());
        }
        // Preparation, playback, PLAYING_STATUS, notification, wake lock and listener registration
        // happen only when a source was built.
        if (mediaSource != null) {
            // prepare comes before setPlayWhenReady(true), so playback starts as soon as buffering
            // reaches READY.
            SimplePlayer.getSimplePlayer().prepare(mediaSource);
            AppUtils.dLog(TAG, SUB_TAG + ": Media player, the streaming playing, !!!!, this is finished " + PerformaceMonitor.getCurrentTime());
            SimplePlayer.getSimplePlayer().setPlayWhenReady(true);
            // pause() sets PAUSE_STATUS and stop() sets STOP_STATUS; app and playback state always
            // move together.
            PlaybackStatus.setAppStatus(PlaybackStatus.PLAYING_STATUS);
            PlaybackStatus.setPlaybackState(PlaybackStatus.PLAYING_STATUS);
            notifyEventPlaying();
            MainActivity.createWakeLock();

            if (AppConfig.DEBUG_ENABLED) {
                AppUtils.dLog(TAG_PLAYBACKPLAYER, TAG + ": exit"
                        + PerformaceMonitor.getCurrentTime());
            }
            // Registers the shared listener, so READY transitions and errors on this source are
            // handled.
            this.bindingPlayerListener(id);
        }
    }

    /**
     * Precondition: audioStream and streamSelected are both non-null, since both URLs are read
     * before any check. Passing a video URL to playToCast switches the cast metadata to the TV
     * show type.
     */
    private void startVideo(AudioStream audioStream, AudioStream streamSelected, int STREAM_SOURCE){
        AppUtils.dLog(TAG, SUB_TAG + ": Media player, preparing start video to play the streaming" + PerformaceMonitor.getCurrentTime());
        if (playToCast( audioStream.getUrl(), streamSelected.getUrl())){
            return;
        }
        int usage = Util.getAudioUsageForStreamType(AudioManager.STREAM_MUSIC);
        int contentType = Util.getAudioContentTypeForStreamType( AudioManager.STREAM_MUSIC );
        AudioAttributes audioAttribute = new AudioAttributes.Builder().setUsage(usage).setContentType( contentType ).build();
        try {
            new DefaultLoadControl();
            // The new player must exist before setEqualizer() and the attributes reach it.
            new Handler(Looper.getMainLooper()).post(() -> {
                SimplePlayer.inicialize();
                setEqualizer();
                SimplePlayer.getSimplePlayer().setAudioAttributes(audioAttribute);
            });
        } catch ( IllegalStateException ex1 ) {
            AppUtils.dLog(TAG, "W/SimpleExoPlayer: Player is accessed on the wrong thread. See https://exoplayer.dev/issues/player-accessed-on-wrong-thread");
        } catch ( Exception ex ){
            AppUtils.dLog(TAG, "W/SimpleExoPlayer: Player is accessed on the wrong thread. See https://exoplayer.dev/issues/player-accessed-on-wrong-thread");
        }
        DefaultDataSourceFactory dataSourceFactory = null;
        // Built with only a user agent and no transfer listener, so HTTP requests here use the
        // library's default timeouts and redirect settings.
        dataSourceFactory = new DefaultDataSourceFactory(mContext.getApplicationContext(), Util.getUserAgent(mContext.getApplicationContext(), "YoutubeMusic"), null);
        // The merged source is prepared only when the player status is not PLAY_STATUS.
        if (getMediaPlayerStatus() != PlaybackStatus.PLAY_STATUS) {
            Uri videoUrl = Uri.parse(streamSelected.getUrl());
            Uri audioUrl = Uri.parse(audioStream.getUrl());
            ProgressiveMediaSource videoSource =
                    new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(videoUrl);
            ProgressiveMediaSource audioSource =
                    new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(audioUrl);
            // MergingMediaSource joins the video-only and audio-only sources into one timeline, so
            // their tracks play together.
            MergingMediaSource mergedSource =
                    new MergingMediaSource(videoSource, audioSource);
            if (AppConfig.DEBUG_ENABLED) {
                AppUtils.dLog(TAG_PLAYBACKPLAYER, TAG + ": playing source "
                        + PerformaceMonitor.getCurrentTime());
            }
            SimplePlayer.getSimplePlayer().prepare( mergedSource );
            AppUtils.dLog(TAG, SUB_TAG + ": Media player, the streaming playing, !!!!, this is finished " + PerformaceMonitor.getCurrentTime());
            // Posted to the main looper after the posted initialization above. Messages on one
            // looper run in posting order, so the player exists by the time this runs.
            new Handler(Looper.getMainLooper()).post(()->{
                SimplePlayer.getSimplePlayer().setPlayWhenReady(true);
            });
            PlaybackStatus.setAppStatus(PlaybackStatus.PLAYING_STATUS);
            PlaybackStatus.setPlaybackState(PlaybackStatus.PLAYING_STATUS);

            notifyEventPlaying();
            MainActivity.createWakeLock();

            if (AppConfig.DEBUG_ENABLED) {
                AppUtils.dLog(TAG_PLAYBACKPLAYER, TAG + ": exit"
                        + PerformaceMonitor.getCurrentTime());
            }
            this.bindingPlayerListener(audioStream.getUrl());
        }

        // The view is attached on the main thread. This needs SingleContext.context to be a
        // MainActivity whose layout holds R.id.player_view.
        try {
            new Handler(Looper.getMainLooper()).post(() -> {
                initializeSimpleExoPlayerView();
            });
        }  catch ( Exception ex ){
            AppUtils.dLog(TAG, "error initialize simple exo player view");
        }
        // These steps run whether or not the merged source was prepared above. A call made in
        // PLAY_STATUS therefore still keeps the screen on, sets PLAYING_STATUS, refreshes the
        // notification and binds the listener again.
        SimplePlayer.getSimplePlayer().setPlayWhenReady(true);
        blockScreen();
        MainActivity.createWakeLock();
        new Handler(Looper.getMainLooper()).post(() -> {
            SimplePlayer.getSimplePlayer().setPlayWhenReady(true);
        });
        PlaybackStatus.setAppStatus(PlaybackStatus.PLAYING_STATUS);
        PlaybackStatus.setPlaybackState(PlaybackStatus.PLAYING_STATUS);
        notifyEventPlaying();
        this.bindingPlayerListener( streamSelected + " ; " + audioStream );
    }

    /**
     * Takes the PlayerView from the MainActivity layout, turns its controller off and attaches the
     * current ExoPlayer so video frames render there. The screen size in dp is only logged.
     */
    private void initializeSimpleExoPlayerView() {
        this.simpleExoPlayerView = new PlayerView(SingleContext.context);
        this.simpleExoPlayerView = ( ( MainActivity ) SingleContext.context ).findViewById( R.id.player_view );
        int height = simpleExoPlayerView.getResources().getConfiguration().screenHeightDp;
        int weight = simpleExoPlayerView.getResources().getConfiguration().screenWidthDp;
        Log.v(TAG,  "height : " + height + " weight: " + weight );
        simpleExoPlayerView.hideController();
        simpleExoPlayerView.setUseController(false);
        simpleExoPlayerView.requestFocus();
        simpleExoPlayerView.setPlayer(SimplePlayer.getSimplePlayer().getPlayer());
    }

    private void bindingPlayerListener(String id) {
        SimplePlayer.getSimplePlayer().addListener(getEventListener());
    }


    @Override
    public void pause() {
        cancelPlayToFuture();

        if (SimplePlayer.getSimplePlayer() == null || SimplePlayer.getSimplePlayer().getPlayer() == null) {
            return;
        }

        try {
            PlaybackStatus.setAppStatus(PlaybackStatus.PAUSE_STATUS);
            PlaybackStatus.setPlaybackState(PlaybackStatus.PAUSE_STATUS);
            SimplePlayer.getSimplePlayer().setPlayWhenReady(false);
            SimplePlayer.getSimplePlayer().getPlaybackState();
            unblockScreen();
        } catch (Exception ex){
            AppUtils.dLog(TAG, "fail to pause");
        }
    }


    @Override
    public void resume() {
        if (SimplePlayer.getSimplePlayer() == null || SimplePlayer.getSimplePlayer().getPlayer() == null) {
            PlayerService.getPlayerService().getMediaPlayerSessionCallback().onPlay(true);
            return;
        }


        PlaybackStatus.setAppStatus(PlaybackStatus.PLAYING_STATUS);
        PlaybackStatus.setPlaybackState(PlaybackStatus.PLAYING_STATUS);
        SimplePlayer.getSimplePlayer().setPlayWhenReady(true);

        // Keeps the screen on only for video playback (STREAM_TYPE_VIDE0).
        if (PlaybackPlayer.STREAM_TYPE == PlaybackPlayer.STREAM_TYPE_VIDE0){
            blockScreen();
        }
        // The wake lock is taken for audio as well as video; only the keep-screen-on flag depends
        // on STREAM_TYPE.
        MainActivity.createWakeLock();

    }

    @Override
    public void stop() {
        // releasePlayer() returns early when there is no player, but the screen flag and
        // STOP_STATUS are reset either way.
        releasePlayer();
        unblockScreen();
        PlaybackStatus.setAppStatus(PlaybackStatus.STOP_STATUS);
        PlaybackStatus.setPlaybackState(PlaybackStatus.STOP_STATUS);
    }

    public void release() {
        releasePlayer();
    }

    /**
     * Precondition: SimplePlayer.getSimplePlayer() is non-null, because no check is made here.
     */
    public void setProgress(int progress) {
        SimplePlayer.getSimplePlayer().setProgress(progress);
    }

    /**
     * Returns 0 when no player exists, so updateDuration would store 0 in that case.
     */
    public int getDuration() {
        if (SimplePlayer.getSimplePlayer() !=null){
            return SimplePlayer.getSimplePlayer().getDuration();
        }
        return 0;
    }

    public int getCurrentPosition() {
        if (SimplePlayer.getSimplePlayer() !=null){
            return SimplePlayer.getSimplePlayer().getCurrentPosition();
        }
        return 0;
    }


    private void prepare() {
        AdaptiveTrackSelection.Factory bandwidthFactory = new AdaptiveTrackSelection.Factory();
        new DefaultTrackSelector( bandwidthFactory );
        new DefaultLoadControl();
        SimplePlayer.inicialize();
    }

    //screen will not sleep or timeout while app is playing
    private void blockScreen() {
        if (SingleContext.context == null){
            return;
        }
        final MainActivity activity = (MainActivity) SingleContext.context;
        activity.runOnUiThread(new Runnable() {
            public void run() {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        });
    }

    //clear this flag so screen can time out or sleep on its own
    private void unblockScreen() {
        if (SingleContext.context == null){
            return;
        }
        if (SingleContext.context instanceof MainActivity) {
            final MainActivity activity = (MainActivity) SingleContext.context;
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Debug string holding the app status and the static media player status, both rendered by
     * PlaybackStatus.printStatus.
     */
    private String printStatus(){
        return (", App mStatus: " + PlaybackStatus.printStatus(PlaybackStatus.getAppStatus())) + ", MediaPlayer mStatus: " + PlaybackStatus.printStatus(mMediaPlayerStatus);
    }

    public static int getMediaPlayerStatus() {
        return mMediaPlayerStatus;
    }

    /**
     * Returns the cached listener, creating it on the first call. Reusing one instance lets
     * releasePlayer remove exactly what was added.
     */
    private Player.EventListener getEventListener() {
        if (mListener == null) {
            mListener = new Player.EventListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // Only the transition to READY matters. It starts the status thread unless the
                    // media player status is already PLAYING_STATUS.
                    if (playbackState != Player.STATE_ENDED) {
                        if (getMediaPlayerStatus() != PlaybackStatus.PLAYING_STATUS) {
                            if (playbackState == Player.STATE_READY) {
                                processStatusChangeThread(SingleContext.context );
                            }
                        }
                    }
                }
                @Override
                public void onPlayerError(final ExoPlaybackException error) {
                    // Handling is posted to the main looper because the handler shows Toasts and
                    // drives the session callback.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        AppUtils.dLog(TAG, "ExoPlayer - onPlayerError() error = <" + error + ">");
                        handleExoPlayerbackException( error );
                    });
                }
            };
        }
        return mListener;
    }


    /**
     * Source errors: an HTTP 403 first runs the stream-info expiry check, then
     * reentryPlayAgain(true) drops the cached stream and retries; any other source error restarts
     * through onPlay(true). Renderer errors: a ReCaptchaException only shows a toast, unavailable
     * or unsupported content marks the track and skips it, and anything else stops and replays.
     * Unexpected errors are only logged.
     */
    private void handleExoPlayerbackException(ExoPlaybackException error) {
        switch (error.type) {
            case ExoPlaybackException.TYPE_SOURCE:
                AppUtils.dLog(TAG, "TYPE_SOURCE: " + error.getSourceException().getMessage());

                if (error.getCause() != null && error.getCause( ) instanceof HttpDataSource.InvalidResponseCodeException
                        && ( (HttpDataSource.InvalidResponseCodeException) error.getCause() ).responseCode == 403) {
                    isStreamInfoEngineExpired();
                    reentryPlayAgain(true);
                } else {
                    PlayerService.getPlayerService().getMediaPlayerSessionCallback().onPlay(true);
                }

                break;
            case ExoPlaybackException.TYPE_RENDERER:
                AppUtils.dLog(TAG, "TYPE_RENDERER: " + error.getRendererException().getMessage());
                if (error.getRendererException() !=  null){
                    if (error.getRendererException() instanceof ReCaptchaException ){
                        Toast.makeText(SingleContext.context, R.string.recaptcha_request_toast, Toast.LENGTH_LONG).show();
                    } else if (error.getRendererException() instanceof ContentNotAvailableException) {
                        Toast.makeText(SingleContext.context, R.string.content_not_available, Toast.LENGTH_LONG).show();
                        PlayerService.getPlayerService().getMediaPlayerSessionCallback().onSkipToNext();
                        markTrackToError();
                    } else if ( error.getRendererException() instanceof ContentNotSupportedException){
                        Toast.makeText(SingleContext.context, R.string.content_not_supported, Toast.LENGTH_LONG).show();
                        markTrackToError();
                        PlayerService.getPlayerService().getMediaPlayerSessionCallback().onSkipToNext();
                    } else {
                        PlayerService.getPlayerService().getMediaPlayerSessionCallback().onStop();
                        PlayerService.getPlayerService().getMediaPlayerSessionCallback().onPlay(true);
                    }
                }
                break;
            case ExoPlaybackException.TYPE_UNEXPECTED:
                AppUtils.dLog(TAG, "TYPE_UNEXPECTED: " + error.getUnexpectedException().getMessage());
                break;
        }
    }

    /**
     * With enableReentry, the current track's cached stream is dropped from
     * Utils.getYoutubeStreams() so the next play looks it up again. A track whose retries count is
     * 0 gets one retry; otherwise it is marked not allowed and skipped, but only if a next track
     * exists. Example: the first 403 on a track finds retries 0 and retries; a second 403 finds
     * retries 1 and skips.
     */
    private void reentryPlayAgain(boolean enableReentry ){
        if (SingleContext.context instanceof MainActivity) {
            Toast.makeText(SingleContext.context, R.string.content_not_allow, Toast.LENGTH_LONG).show();
        }
        if ( enableReentry ){
            if ( PlaybackQueue.getTrackCurrent() != null && PlaybackQueue.getTrackCurrent().getYoutubeId() != null ) {
                Utils.getYoutubeStreams().remove(PlaybackQueue.getTrackCurrent().getYoutubeId());
            }
        }
        // no current track, or its single retry is already used
        if ( PlaybackQueue.getTrackCurrent() == null || PlaybackQueue.getTrackCurrent().getRetries() != 0) {
            try {
                if (AppConfig.DEBUG_ENABLED && PlaybackQueue.getTrackCurrent() != null) {
                    AppUtils.dLog(TAG, TAG + ": Fail all reentry <" + PlaybackQueue.getTrackCurrent().getName() + " - " + PlaybackQueue.getTrackCurrent().getArtist() + ">, nowPlay " + PlaybackQueue.getTrackCurrent() + ", track index: (" + PlaybackQueue.getCurrent() + ")" + PerformaceMonitor.getCurrentTime() + ", next track ");
                }
                if ( PlaybackQueue.getTrackCurrent() != null) {
                    PlaybackQueue.getTrackCurrent().setNotAllow(true);
                }
                // The sleep blocks whichever thread calls in, which is the main looper when the
                // call comes through onPlayerError.
                Thread.sleep(50);
                if ( PlaybackQueue.hasNext() ) {
                    release();
                    markTrackToError();
                    PlayerService.getPlayerService().getMediaPlayerSessionCallback().onSkipToNext();
                }
            } catch (Exception ex) {
                AppUtils.dLog(TAG, "Fail no next!!!");
            }
        } else { // retry once, looking the stream up again
            new Utils().removeVideoId(PlaybackQueue.getTrackCurrent().getYoutubeId());
            PlaybackQueue.getTrackCurrent().setYoutubeId(null);
            PlaybackQueue.getTrackCurrent().setRetries(1);
            try {
                if (AppConfig.DEBUG_ENABLED) {
                    AppUtils.dLog(TAG, TAG + ": Fail all reentry <" + PlaybackQueue.getTrackCurrent().getName() + " - " + PlaybackQueue.getTrackCurrent().getArtist() + ">, nowPlay " + PlaybackQueue.getTrackCurrent() + ", track index: (" + PlaybackQueue.getCurrent() + ")" + PerformaceMonitor.getCurrentTime() + ", next track ");
                }
                Thread.sleep(50);
                // The status is reset to STOP_STATUS before onPlay() asks for the track again.
                PlaybackStatus.setAppStatus(PlaybackStatus.STOP_STATUS);
                PlaybackStatus.setPlaybackState(PlaybackStatus.STOP_STATUS);
                PlayerService.getPlayerService().getMediaPlayerSessionCallback().onPlay();
            } catch (Exception ex) {
                AppUtils.dLog(TAG, "Fail no next!!!");
            }
        }
    }


    private DefaultBandwidthMeter getBandwidthMeter() {
        if (mBandWidthMeter == null) {
            mBandWidthMeter = new DefaultBandwidthMeter();
        }
        return mBandWidthMeter;
    }

    private TrackSelector getTrackSelector() {
        if (mTrackSelector == null) {
            AdaptiveTrackSelection.Factory bandwidthFactory = new AdaptiveTrackSelection.Factory();
            mTrackSelector = new DefaultTrackSelector( bandwidthFactory );
        }
        return mTrackSelector;
    }


    /**
     * Does nothing when no player exists. Each step has its own catch, so a failing removeListener
     * still lets destroy run. mTrackSelector is cleared only after destroy returns normally, and
     * the next getTrackSelector builds a new one.
     */
    public void releasePlayer() {
        if (SimplePlayer.getSimplePlayer() == null || SimplePlayer.getSimplePlayer().getPlayer() == null){
            return;
        }
        try {
            SimplePlayer.getSimplePlayer().removeListener(mListener);
        } catch (Exception ex){
            AppUtils.dLog(TAG, "W/SimpleExoPlayer: Player is accessed on the wrong thread. See https://exoplayer.dev/issues/player-accessed-on-wrong-thread");
        }
        try {
            SimplePlayer.getSimplePlayer().destroy();
            mTrackSelector = null;
        } catch ( Exception ex ){
            AppUtils.dLog(TAG, "W/SimpleExoPlayer: Player is accessed on the wrong thread. See https://exoplayer.dev/issues/player-accessed-on-wrong-thread");
        }
    }

    /**
     * Requires a non-null SingleContext.context and an initialized SimplePlayer. It generates a
     * session id now and adds an analytics listener. Each time audio is enabled, that listener
     * stores the renderer's session id and, for a MainActivity with a non-zero id, rebuilds every
     * effect from preferences. Each effect has its own try, so one failure does not block the
     * others.
     */
    private void setEqualizer(){
        AudioManager audioService = (AudioManager) SingleContext.context.getSystemService(Context.AUDIO_SERVICE);
        int sessionId = audioService.generateAudioSessionId();

        // generateAudioSessionId returns -1 (AudioManager.ERROR) on failure, and the previous id
        // is kept then. The renderer's id read in onAudioEnabled replaces it in any case.
        if (sessionId != -1) {
            mAudioSessionId = sessionId;
        }
        SimplePlayer.getSimplePlayer().getPlayer().addAnalyticsListener(new AnalyticsListener() {
            @Override
            public void onAudioEnabled(EventTime eventTime, com.google.android.exoplayer2.decoder.DecoderCounters counters) {
                int audioSessionId = SimplePlayer.getSimplePlayer().getPlayer().getAudioSessionId();
                if ( !(SingleContext.context instanceof BaseActivity)){
                    return;
                }
                // The current BaseActivity's private preferences hold each effect's on/off switch
                // and strength.
                SharedPreferences preferences = ( ( BaseActivity ) SingleContext.context).getPreferences(Context.MODE_PRIVATE);
                // Stored before the MainActivity check, so a BaseActivity that is not the main one
                // still updates the shared session id.
                MediaPlayer.mAudioSessionId = audioSessionId;
                if (! (SingleContext.context instanceof MainActivity ) ){
                    return;
                }
                // A zero id ends the listener here, with no effects created or changed.
                if (mAudioSessionId == 0){
                    return;
                }

                // equalizer
                try {
                    // Created if missing, then disabled. When the stored switch is on, it is
                    // created again, enabled and given the stored profile; when the switch is off
                    // it stays disabled.
                    if (mEqualizer == null) {
                        initEqualizer(audioSessionId);
                    }
                    if (mEqualizer != null) {
                        boolean statusEqualizer = preferences.getBoolean("equalizer_status", false);
                        mEqualizer.setEnabled(false);
                        if (statusEqualizer) {
                            initEqualizer(audioSessionId);
                            if (mEqualizer != null){
                                mEqualizer.setEnabled(statusEqualizer);
                                setEqualizerProfile();
                            }
                        }
                    }
                }
                catch (Exception ex ){
                    Log.e(TAG, "fail to set Equalizer", ex);
                }

                // bass boost
                try {
                    if (mBassBoost == null) {
                        initBassBoost(audioSessionId);
                    }
                    boolean statusBassBoost = preferences.getBoolean("baasBoost_status", false);
                    int bassBoostProgress = preferences.getInt("baas_boots_progress", 0);
                    if (mBassBoost != null) {
                        // The platform BassBoost strength range is 0 to 1000, and the default of 0
                        // means no boost. The value is applied directly and again through a
                        // Settings copy parsed from getProperties().toString().
                        mBassBoost.setStrength( (short) bassBoostProgress);
                        BassBoost.Settings bassBoostSettingTemp = mBassBoost.getProperties();
                        BassBoost.Settings bassBoostSetting = new BassBoost.Settings(bassBoostSettingTemp.toString());
                        bassBoostSetting.strength = (short) bassBoostProgress;
                        mBassBoost.setProperties(bassBoostSetting);
                    }
                    mBassBoost.setEnabled(false);
                    if (statusBassBoost) {
                        initBassBoost(audioSessionId);
                        if (mBassBoost != null) {
                            mBassBoost.setEnabled(statusBassBoost);
                        }
                    }
                }
                catch (Exception ex ){
                    Log.e(TAG, "fail to set Baasbost", ex);
                }
                // virtualizer
                try {
                    if (mVirtualizer == null) {
                        initVirtualizer(audioSessionId);
                    }
                    boolean statusVirtualizer = preferences.getBoolean("virtualizer_status", false);
                    int virtualizerProgress = preferences.getInt("virtualizer_progress", 0);
                    if (mVirtualizer != null) {
                        // Virtualizer strength uses the same 0 to 1000 range. All of its
                        // configuration and enabling happens only when the effect was created.
                        mVirtualizer.setStrength((short) virtualizerProgress);
                        Virtualizer.Settings virtualizerSettingTemp = mVirtualizer.getProperties();
                        Virtualizer.Settings virtualizerSetting = new Virtualizer.Settings(virtualizerSettingTemp.toString());
                        virtualizerSetting.strength = (short) virtualizerProgress;
                        mVirtualizer.setProperties(virtualizerSetting);
                        mVirtualizer.setEnabled(false);
                        if (statusVirtualizer) {
                            initVirtualizer(audioSessionId);
                            if (mVirtualizer != null) {
                                mVirtualizer.setEnabled(statusVirtualizer);
                            }
                        }
                    }
                } catch (Exception ex){
                    Log.e(TAG, "fail to set Virtualizar", ex);
                }

                // Visualizer
                try {
                    if (mVisualizer == null) {
                        initVisualizer(audioSessionId);
                    }
                    if (mVisualizer != null) {
                        initVisualizer(audioSessionId);
                        mVisualizer.setMeasurementMode(android.media.audiofx.Visualizer.MEASUREMENT_MODE_PEAK_RMS);
                        mVisualizer.setScalingMode(android.media.audiofx.Visualizer.SCALING_MODE_NORMALIZED);
                        mVisualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[0]);
                        // The final capture size is 256, so processSilence receives FFT arrays of
                        // 256 bytes.
                        mVisualizer.setCaptureSize(256);
                        mVisualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
                                                               @Override
                                                               public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {

                                                               }

                                                               @Override
                                                               public void onFftDataCapture(android.media.audiofx.Visualizer visualizer, byte[] fft, int bufferSize) {
                                                                   processSilence(fft);
                                                               }
                                                           },
                                Visualizer.getMaxCaptureRate() / 2, false, true);
                        mVisualizer.setEnabled(true);
                    }
                } catch (Exception ex){
                    Log.e(TAG, "fail to set Visualizer", ex);
                }

                // loudness Enhancement
                try {
                    if (mLoudnessEnhancer == null) {
                        initLoudnessEnhancer(audioSessionId);
                    }
                    if (mLoudnessEnhancer != null) {
                        boolean statusLoudness = preferences.getBoolean("loudness_enhancer_status", false);
                        int loudnessProgress = preferences.getInt("loudness_enhancer_progress", 0);
                        // LoudnessEnhancer target gain is in millibels. The stored progress is
                        // cast to short before it is passed.
                        mLoudnessEnhancer.setTargetGain((short) loudnessProgress);
                        mLoudnessEnhancer.setEnabled(false);
                        if (statusLoudness) {
                            initLoudnessEnhancer(audioSessionId);
                            if (mLoudnessEnhancer != null) {
                                mLoudnessEnhancer.setEnabled(statusLoudness);
                                // The noise suppressor and echo canceler are only switched on when
                                // loudness enhancement is enabled.
                                initNoiseEffects(audioSessionId);
                            }
                        }
                    }
                } catch (Exception ex){
                    Log.e(TAG, "fail to set Loudness", ex);
                }
            }
        });

    }

    /**
     * Each previous instance is released before a new one is created. create returns null on
     * devices without the effect, which is why the result is checked before enabling it.
     */
    private void initNoiseEffects(int audioSessionId) {
        if (mNoiseSuppressor != null) {
            mNoiseSuppressor.release();
        }
        mNoiseSuppressor = NoiseSuppressor.create(audioSessionId);
        if (mNoiseSuppressor != null) {
            mNoiseSuppressor.setEnabled(true);
        }
        if (mAcousticEchoCanceler != null) {
            mAcousticEchoCanceler.release();
        }
        mAcousticEchoCanceler = AcousticEchoCanceler.create(audioSessionId);
        if (mAcousticEchoCanceler != null) {
            mAcousticEchoCanceler.setEnabled(true);
        }
    }

    /**
     * The old effect is released and nulled before the constructor runs, so a constructor failure
     * leaves the field null rather than holding a released instance. Priority 0 is passed as the
     * effect priority.
     */
    private void initLoudnessEnhancer(int audioSessionId) {
        try {
            if (mLoudnessEnhancer != null) {
                mLoudnessEnhancer.release();
                mLoudnessEnhancer = null;
            }
            mLoudnessEnhancer = new LoudnessEnhancer(audioSessionId);
        } catch (Exception ex ){
            Log.w(TAG, "operation not allow, " + ex.getMessage());
        }

    }

    /**
     * Same release-then-create order as the other effects, at priority 0. A failure is logged and
     * leaves mVirtualizer null.
     */
    private void initVirtualizer(int audioSessionId) {
        try {
            if (mVirtualizer != null) {
                mVirtualizer.release();
                mVirtualizer = null;
            }
            mVirtualizer = new Virtualizer(0, audioSessionId);
        } catch (Exception ex ){
            Log.w(TAG, "operation not allow, " + ex.getMessage());
        }
    }

    /**
     * Releases any existing visualizer first. A failure is logged and leaves mVisualizer null,
     * which the caller checks before configuring it.
     */
    private void initVisualizer(int audioSessionId) {
        try {
            if (mVisualizer != null) {
                mVisualizer.release();
                mVisualizer = null;
            }
            mVisualizer = new Visualizer(audioSessionId);
        } catch (Exception ex ){
            Log.w(TAG, "operation not allow, " + ex.getMessage());
        }
    }

    /**
     * Same release-then-create order, at priority 0. A failure leaves mBassBoost null.
     */
    private void initBassBoost(int audioSessionId) {
        try {
            if (mBassBoost != null) {
                mBassBoost.release();
                mBassBoost = null;
            }
            mBassBoost = new BassBoost(0, audioSessionId);
        }  catch (Exception ex ){
            Log.w(TAG, "operation not allow, " + ex.getMessage());
        }
    }

    /**
     * Same release-then-create order, at priority 0. A failure leaves mEqualizer null, which the
     * caller checks before enabling it.
     */
    private void initEqualizer(int audioSessionId) {
        try {
            if (mEqualizer != null) {
                mEqualizer.release();
                mEqualizer = null;
            }
            mEqualizer = new Equalizer(0, audioSessionId);
        } catch (Exception ex ){
            Log.w(TAG, "operation not allow, " + ex.getMessage());
        }

    }

    /**
     * A position_eq of 0 means custom bands; any other value n selects preset n-1, so 3 selects
     * preset 2. Each band's stored seek value, default 1500, is shifted by the lowest band level:
     * if the range minimum were -1500 mB, a stored 1500 would give 0 mB. This is called only after
     * mEqualizer was checked non-null.
     */
    private void setEqualizerProfile() {
        MainActivity activity = SingleContext.getMainActivity();
        if( ObjectUtils.isEmpty(activity)){
            return;
        }
        int positionEq = activity.getPreferences(Context.MODE_PRIVATE).getInt("position_eq", 0);
        if (positionEq == 0) {
            for (short i = 0; i < mEqualizer.getNumberOfBands(); i++) {
                int processProgress = activity.getPreferences(Context.MODE_PRIVATE).getInt("seek_" + i, 1500);
                short lowerEqualizerBandLevel = mEqualizer.getBandLevelRange()[0];
                Log.i("seek_" + i , ":" + processProgress );
                if (processProgress != 1500){
                    mEqualizer.setBandLevel(i, (short) (processProgress + lowerEqualizerBandLevel));
                }else {
                    mEqualizer.setBandLevel(i, (short) (processProgress + lowerEqualizerBandLevel));
                }
            }
        } else {
            mEqualizer.usePreset( (short) (positionEq - 1) );
        }
    }

    int getStreamingType() {
        return mStreamingType;
    }

    public void setStreamingType(int streamingType) {
        this.mStreamingType = streamingType;
    }

    public Equalizer getEqualizer() {
        return mEqualizer;
    }

    public void setEqualizer(Equalizer mEqualizer) {
        this.mEqualizer = mEqualizer;
    }

    public int getAudioSessionId() {
        return mAudioSessionId;
    }

    public BassBoost getBassBoost() {
        return mBassBoost;
    }

    public void setBassBoost(BassBoost mBassBoost) {
        this.mBassBoost = mBassBoost;
    }

    public Virtualizer getVirtualizer() {
        return mVirtualizer;
    }

    public void setVirtualizer(Virtualizer mVirtualizer) {
        this.mVirtualizer = mVirtualizer;
    }

    public LoudnessEnhancer getLoudnessEnhancer() {
        return mLoudnessEnhancer;
    }

    public void setLoudnessEnhancer(LoudnessEnhancer mLoudnessEnhancer) {
        this.mLoudnessEnhancer = mLoudnessEnhancer;
    }


    /**
     * Interrupting only signals the previous worker; its run can still finish and post its own
     * update.
     */
    public void processStatusChangeThread(Context ctx) {
        if ( mThread != null) {
            try {
                mThread.interrupt();
            } catch ( Exception ex ){
                Log.e(TAG, "fail to cancel Event manager thread");
            }
        }
        mThread = new Thread( new ProcessStatusChangeThread( ctx ));
        mThread.start();
    }

    public class ProcessStatusChangeThread implements Runnable {

        private Context context;

        public ProcessStatusChangeThread( Context ctx){
            this.context = ctx;
        }
        @Override
        public void run() {

            // Checked on the worker thread. The playing check itself is posted to the main looper.
            if (SimplePlayer.getSimplePlayer().getPlayer() == null){
                Log.e(TAG, "no instace of Player");
                return;
            }

            new Handler(Looper.getMainLooper()).post(() -> {
                // onStartPlaying is reported only when play is requested and the player is
                // actually playing, and the stream-info last-use date is refreshed before that.
                if ( SimplePlayer.getSimplePlayer().getPlayWhenReady() && isPlaying() ) {
                    updateStreamInfoDateLastUse();
                    PlayerService.getPlayerService().getMediaPlayerSessionCallback().onStartPlaying();
                }
            });

            // updateDuration posts its save to the same main looper after the post above, so the
            // save runs after the playing check.
            updateDuration();
        }
    }

    public boolean isPlaying(){
        if ( SimplePlayer.getSimplePlayer() !=null ){
            return SimplePlayer.getSimplePlayer().isPlaying();
        }
        return false;
    }

    public void notifyEventPlaying(){
        MediaPlayerService.getMediaPlayerService().getNotificationManagerUI().notificationCoordinator();
    }

    public Timer getTimerPlayer(){
        return this.timerPlayer;
    }
    public void setTimerPlayer(Timer timer){
        this.timerPlayer = timer;
    }

    public void initPlayToFuture(){
        this.timerPlayer = new Timer();
    }

    /**
     * A cancelled java.util.Timer cannot schedule new tasks, so initPlayToFuture must create a new
     * one before the timer is used again.
     */
    public void cancelPlayToFuture(){
        if (this.timerPlayer != null){
            this.timerPlayer.cancel();
        }
    }

    /**
     * Returns true only when a connected cast session exists and the item was loaded into the
     * CastPlayer; any other outcome returns false and local playback proceeds. The session
     * callback's onStop runs first in every case. PlaybackQueue must have a current track, since
     * its name and artist are read before the try.
     */
    private boolean playToCast( String id, String video ){
        PlayerService.getPlayerService().getMediaPlayerSessionCallback().onStop();
        MediaMetadata mediaMetadata;
        if ( video == null ){
            mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK);
        } else {
            mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_TV_SHOW);
        }

        mediaMetadata.putString(MediaMetadata.KEY_TITLE, PlaybackQueue.getTrackCurrent().getName());
        mediaMetadata.putString(MediaMetadata.KEY_ALBUM_ARTIST, PlaybackQueue.getTrackCurrent().getArtist());
        try {
            // A failure to build the cover URL is logged and casting continues without an image.
            mediaMetadata.addImage(new WebImage(Uri.parse(ImageUtils.getImageUrl(PlaybackQueue.getTrackCurrent().getArtist(), ImageUtils.RESOLUTION_MEDIUM))));
        } catch ( Exception ex ){
            Log.e(TAG, "fail to retrieve cover for cast ", ex);
        }

        try {
            MediaInfo mediaInfo;
            if ( video == null ){
                mediaInfo = new MediaInfo.Builder(id).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setContentType( "video/x-unknown").setMetadata(mediaMetadata).build();
            } else {
                mediaInfo = new MediaInfo.Builder(id, video).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setContentType( "video/x-unknown" ).setMetadata(mediaMetadata).build();
            }
            // The queue holds a single item.
            MediaQueueItem[] queue = {new MediaQueueItem.Builder(mediaInfo).build()};
            if ( SingleContext.castContext == null ){
                return false;
            }
            try {
                if ( castPlayer == null ) {
                    castPlayer = new CastPlayer( SingleContext.castContext );
                }
            } catch ( Exception ex ){
                Log.e(TAG, "fail to initialize Cast Player", ex);
                return false;
            }


            if ( SingleContext.castContext == null || SingleContext.castContext.getSessionManager() == null || SingleContext.castContext.getSessionManager().getCurrentCastSession() == null ||
                    !SingleContext.castContext.getSessionManager().getCurrentCastSession().isConnected() ){
                return false;
            }
            // Starts item 0 at 1000 ms with repeat mode off.
            castPlayer.loadItems(queue, 0, 1000,Player.REPEAT_MODE_OFF );

            if ( CastPbackPlayer.instanceOf() != null ) {
                CastPbackPlayer.instanceOf().setProcessCrossfaceEnabled( true );
            }

            // The previous listener is removed so that, after several casts, each state change is
            // handled only once.
            if ( castPlayerListener != null ) {
                castPlayer.removeListener( castPlayerListener );
            }
            castPlayerListener = new Player.EventListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int state) {
                    // idle continues into the ready handling
                    if ( state == Player.STATE_IDLE || state == Player.STATE_READY ) {
                        if ( state == Player.STATE_IDLE) {
                            Log.d(TAG, "STATE_IDLE");
                            CastSession castSession = SingleContext.castContext.getSessionManager().getCurrentCastSession( );
                            if ( castSession != null ){
                                RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
                                if (remoteMediaClient != null) {
                                    long castPosition = getCastPlayer().getCurrentPosition();
                                    // An idle receiver that reports FINISHED at position 0 is only
                                    // logged; the ready handling below still runs.
                                    if ( MediaStatus.IDLE_REASON_FINISHED == remoteMediaClient.getIdleReason( ) && castPosition == 0){
                                        Log.d(TAG, "END");
                                    }
                                }
                            }
                        }
                        Log.d(TAG, "STATE_READY");
                        // Paused on the receiver gives PAUSE_STATUS. Otherwise the status is
                        // PLAYING_STATUS and cast UI tracking starts when
                        // CastPbackPlayer.instanceOf() is non-null.
                        if ( getCastPlayer() != null && !getCastPlayer().getPlayWhenReady() ) {
                            Log.d(TAG, "set pause");
                            PlaybackStatus.setAppStatus(PlaybackStatus.PAUSE_STATUS);
                            PlaybackStatus.setPlaybackState(PlaybackStatus.PAUSE_STATUS);
                            notifyEventPlaying();
                        } else {
                            PlaybackStatus.setAppStatus(PlaybackStatus.PLAYING_STATUS);
                            PlaybackStatus.setPlaybackState(PlaybackStatus.PLAYING_STATUS);
                            notifyEventPlaying();
                            if ( CastPbackPlayer.instanceOf() != null ) {
                                CastPbackPlayer.instanceOf().startUITrack();
                            }

                        }

                    } else if ( state == Player.STATE_BUFFERING ) {
                        Log.d(TAG, "STATE_BUFFERING");
                    } else if (state == Player.STATE_ENDED ) {
                        Log.d(TAG, "STATE_ENDED");
                    }
                }

                @Override
                public void onPositionDiscontinuity(int reason) {
                    Player.EventListener.super.onPositionDiscontinuity(reason);
                    Log.d(TAG, "onPositionDiscontinuity");
                }
            };
            castPlayer.addListener( castPlayerListener );
            return true;
        } catch ( Exception ex ){
            Log.e(TAG, "fail initialize stream in cast ", ex);
        }
        return false;
    }

    /**
     * The track is read again inside the post, so the save uses whichever track is current when
     * the post runs. The duration is stored under the artist and track name through DurationDao.
     */
    private void updateDuration() {
        if ( PlaybackQueue.getTrackCurrent() != null ) {
            try {
                new Handler(Looper.getMainLooper()).post(() -> {
                    DurationDao.get(SingleContext.context).save( PlaybackQueue.getTrackCurrent().getArtist(), PlaybackQueue.getTrackCurrent().getName(), mediaPlayer.getDuration());
                });
            } catch ( Exception ex ){
                AppUtils.dLog( TAG, "fail to update duration " + ex.getMessage());
            }
        }
    }

    /**
     * Clears the loading flag and marks the current track as not allowed. Any exception is logged
     * and ignored.
     */
    private void markTrackToError() {
        try {
            if (PlaybackQueue.getTrackCurrent() != null) {
                PlaybackQueue.getTrackCurrent().setLoading(false);
                PlaybackQueue.getTrackCurrent().setNotAllow(true);
            }
        } catch (Exception ex ) {
            Log.d(TAG, "error to mark as not allow");
        }
    }

    /**
     * Podcast tracks and a missing MainActivity are skipped.
     */
    private void updateStreamInfoDateLastUse() {
        if ( PlaybackQueue.getTrackCurrent() != null && !PlaybackQueue.getTrackCurrent().isPodcastSource() ){
            if (SingleContext.getMainActivity() != null) {
                SingleContext.getMainActivity().updateStreamInfoEngineDateLastUse();
            }
        }
    }

    private void isStreamInfoEngineExpired() {
        if (SingleContext.getMainActivity() != null) {
            SingleContext.getMainActivity().isStreamInfoEngineExpired();
        }
    }

    /**
     * Visualizer FFT layout: byte 0 is the real part at DC, byte 1 the real part at Nyquist, and
     * bins 1 to n/2-1 follow as real/imaginary pairs. For n = 256 there are 129 magnitudes, and
     * bin k uses bytes 2k and 2k+1. Only the peak is kept, and only while the player is playing.
     */
    private void processSilence(byte[] fft){
        int n = fft.length; // = CaptureSize

        // So build a quick temp buffer of the data in floats:
        float[] audioData = new float[n / 2 + 1];
        float[] phaseData = new float[n / 2 + 1];
        audioData[0] = Math.abs(fft[0]);
        audioData[n / 2] = Math.abs(fft[1]);
        phaseData[n / 2] = 0;
        phaseData[0] = 0;
        for (int k = 1; k < n / 2; k++) {
            audioData[k] = (float) Math.hypot(fft[k * 2], fft[k * 2 + 1]);
            phaseData[k] = (float) Math.atan2(fft[k * 2 + 1], fft[k * 2]);
        }
        // Then compute the min and max in the audio data ...
        float min = audioData.length > 0 ? audioData[0] : 0;
        float max = audioData.length > 0 ? audioData[0] : 0;
        // The scan stops before the last entry, so the Nyquist magnitude is not included in min or
        // max.
        for (int i = 0; i < audioData.length - 1; i++) {
            if (min > audioData[i]) {
                min = audioData[i];
            }
            if (max < audioData[i]) {
                max =  audioData[i];
            }
        }

        if (mSilence == null){
            mSilence = new LinkedList<>();
        }
        // The window is trimmed before adding, so it holds at most 11 peaks: at size 11 one is
        // removed and one added. While paused nothing is added, so the window shrinks by one per
        // capture down to 10.
        if (mSilence.size() > 10){
            mSilence.removeFirst();
        }
        if (SimplePlayer.getSimplePlayer().isPlaying()) {
            mSilence.addLast(max);
        }
    }

    /**
     * Returns true only when more than 4 peaks are recorded and none exceeds 10; fewer samples
     * give false. Example: [3, 0, 7, 2, 5] gives true, and appending 12 gives false.
     */
    public static boolean isSilence(){
        if (mSilence != null && mSilence.size() > 4){
            for (float aMax: mSilence) {
                if (aMax > 10) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Empties the window, so isSilence returns false until more than 4 new peaks arrive.
     */
    public static void clearSilence(){
        if (mSilence != null) {
            mSilence.clear();
        }
    }

    public static MediaPlayer equalizerMediaPlayer(){
        return mediaPlayer;
    }

    /**
     * Null until playToCast first runs with a non-null cast context.
     */
    public static CastPlayer getCastPlayer(){
        return castPlayer;
    }
}
