/*
 * Resolves the current or next queue track to a YouTube id and gets it playing by one of three
 * paths: a locally stored file, an unexpired cached stream map, or a blocking network fetch
 * through the NewPipe StreamInfo API whose result is cached and handed to PlaybackManager.
 * Whatever the path, playback starts only when playNow is set and the caller's track still matches
 * the queue's current track by name and artist, so a late result for a track the user has left is
 * dropped. State is shared through the static numReentry retry counter, the
 * PlaybackPlayer.extractorStatus in-flight map and the Utils stream cache. Toasts, alerts and the
 * cached-path play are posted to the main looper, while the lookup, the fetch and the retry sleeps
 * run on the calling thread.
 */
package com.calretra.thundernote.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.calretra.thundernote.AppConfig;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.PerformaceMonitor;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.extractor.Extractor;
import com.calretra.thundernote.service.IPlaylistService;
import com.calretra.thundernote.service.PlaylistService;
import com.calretra.thundernote.ui.AlertUtils;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.youtube.AudioStream;
import com.calretra.thundernote.youtube.Stream;
import com.calretra.thundernote.youtube.Track;
import com.calretra.thundernote.youtube.Utils;

import java.io.InterruptedIOException;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ContentNotAvailableException;
import org.schabi.newpipe.extractor.exceptions.ContentNotSupportedException;
import org.schabi.newpipe.extractor.exceptions.ReCaptchaException;
import org.schabi.newpipe.extractor.stream.StreamInfo;

public class PlaybackPlayerExtractor {
    public static final String TAG = PlaybackPlayerExtractor.class.getName();
    /**
     * Prefix on the debug timing logs, so the steps from id lookup to player start can be followed
     * in the log output.
     */
    private static final String SUB_TAG = "<time_to_player> : -- ";
    /**
     * Selector values for extractor's typeTrack; any other value leaves the track null, so the
     * call only logs "Track not found!!!".
     */
    public static final int CURRENT_TRACK_TYPE = 0;
    public static final int NEXT_TRACK_TYPE = 1;
    private Context mContext;
    /**
     * Static, so it is shared by every instance and call; counts retries after a failed
     * extraction, is reset when resetNumReentry is true, and at 2 the track is given up and
     * skipped.
     */
    private static int numReentry = 0;
    private PlaybackManager mPlaybackManager;

    /**
     * Both fields are overwritten on each call, so one instance can serve successive extractions.
     * position is only used in log messages and in the removed/private alert logs.
     */
    public void extractor(Context context, final PlaybackManager playbackManager, int typeTrack, final boolean playNow, boolean resetNumReentry, final Track currentTrack) {

        this.mContext = context;
        this.mPlaybackManager = playbackManager;
        if (resetNumReentry) {
            numReentry = 0;
        }

        final IPlaylistService playlistService = PlaylistService.getPlaylistService();
        Track track = null;
        int position = 0;
        if (typeTrack == CURRENT_TRACK_TYPE) {
            track = PlaybackQueue.getTrackCurrent();
            position = PlaybackQueue.getCurrent();
        } else if (NEXT_TRACK_TYPE == typeTrack) {
            track = PlaybackQueue.getTrackNext();
            // The next slot is current + 1; this value is only reported in logs, the track itself
            // comes from getTrackNext.
            position = PlaybackQueue.getCurrent() + 1;
        }

        if (track != null) {
            if (AppConfig.DEBUG_ENABLED) {
                AppUtils.dLog(TAG, SUB_TAG + ": find youtube for <" + track.getName() + " - " + track.getArtist() + ">" + ", nowPlay " + playNow + ", track index: (" + position + ")" + PerformaceMonitor.getCurrentTime());
            }
            // The returned map is read through the keys "video_id" and "audio_id"; a null map
            // means no match, so a toast is posted and the method returns before extractorStatus
            // or the queue is touched.
            Map<String, String> youtubeIds = new Utils().findYoutubeId(track.getArtist(), track.getName());
            if (youtubeIds == null) {
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(SingleContext.context, R.string.content_not_available, Toast.LENGTH_LONG).show());
                return;
            }

            String youtubeId = youtubeIds.get("video_id");

            // STREAM_TYPE_MUSIC prefers audio_id only when it is non-empty, otherwise video_id
            // stays; STREAM_TYPE_VIDE0 always takes video_id.
            if (PlaybackPlayer.STREAM_TYPE == PlaybackPlayer.STREAM_TYPE_MUSIC && ObjectUtils.isNotEmpty(youtubeIds.get("audio_id"))) {
                youtubeId = youtubeIds.get("audio_id");
            } else if (PlaybackPlayer.STREAM_TYPE == PlaybackPlayer.STREAM_TYPE_VIDE0) {
                youtubeId = youtubeIds.get("video_id");
            }

            // An empty result leaves the id already stored on the track in place instead of
            // clearing it.
            if (ObjectUtils.isNotEmpty(youtubeId)) {
                track.setYoutubeId(youtubeId);
            }
        }

        if (AppConfig.DEBUG_ENABLED && track != null) {
            AppUtils.dLog(TAG, SUB_TAG + ":  youtube found for  " + track.getName() + " - " + track.getArtist() + "(" + PlaybackQueue.getCurrent() + ") youtube <" + track.getYoutubeId() + "> " + PerformaceMonitor.getCurrentTime());
        }

        if (track != null) {
            if (AppConfig.DEBUG_ENABLED) {
                AppUtils.dLog(TAG, SUB_TAG + ": send playbackPlayer  " + PerformaceMonitor.getCurrentTime());
            }

            // Trims the id to the part before any literal backslash-u0026 sequence before it is
            // used as a file name, cache key or URL.
            track.setYoutubeId(formatYoutubeId(track.getYoutubeId()));
            boolean exist = false;
            // In music mode the stored files are checked in order: audio id, then video id, then
            // the track's current id. Example: no file for audio_id but one for video_id gives
            // exist = true and the track id becomes video_id.
            Map<String, String> youtubeIds = new Utils().findYoutubeId(track.getArtist(), track.getName());
            if (PlaybackPlayer.STREAM_TYPE == PlaybackPlayer.STREAM_TYPE_MUSIC) {
                if (ObjectUtils.isNotEmpty(youtubeIds.get("audio_id"))) {
                    exist = Extractor.existFile(youtubeIds.get("audio_id"));
                    if (exist) {
                        track.setYoutubeId(youtubeIds.get("audio_id"));
                    }
                }
                if (!exist && ObjectUtils.isNotEmpty(youtubeIds.get("video_id"))) {
                    exist = Extractor.existFile(youtubeIds.get("video_id"));
                    if (exist) {
                        track.setYoutubeId(youtubeIds.get("video_id"));
                    }
                }
            }

            if (!exist && ObjectUtils.isNotEmpty(track.getYoutubeId())) {
                exist = Extractor.existFile(track.getYoutubeId());
            }

            // An active cast session forces exist to false, so playback goes through the stream
            // path even when a file is stored.
            if (MediaPlayer.getCastPlayer() != null && MediaPlayer.getCastPlayer().isCastSessionAvailable()) {
                exist = false;
            }

            // The local path needs music mode, a manager stream type of 0 and a stored file; any
            // other combination falls through to the stream path.
            if (PlaybackPlayer.STREAM_TYPE == PlaybackPlayer.STREAM_TYPE_MUSIC && mPlaybackManager.getStreamType() == 0 && exist) {
                // the file is already stored locally
                if (playNow && isCurrentTrackToPlay(currentTrack, PlaybackQueue.getTrackCurrent())
                        && isCurrentTrackToPlay(track, PlaybackQueue.getTrackCurrent())) {
                    PlaybackQueue.play();
                    if (AppConfig.DEBUG_ENABLED) {
                        AppUtils.dLog(TAG, SUB_TAG + ": call to mediaplayer from localsource " + PerformaceMonitor.getCurrentTime() + "(" + PlaybackQueue.getCurrent() + ")");
                    }
                    // A null format map with LOCAL_SOURCE: the id alone names the stored file to
                    // play.
                    mPlaybackManager.play(null, track.getYoutubeId(), MediaPlayer.LOCAL_SOURCE);
                }
            } else {
                if (AppConfig.DEBUG_ENABLED) {
                    AppUtils.dLog(TAG, SUB_TAG + ": find stream " + PerformaceMonitor.getCurrentTime());
                }
                // Cache keyed by YouTube id; a missing or expired entry sends control to the
                // network fetch below.
                Stream streamSaved = Utils.getYoutubeStreams().get(track.getYoutubeId());
                if (streamSaved != null && !streamSaved.isYtFileMapTimestampExpired()) {
                    // The player status is checked here on the calling thread; the posted runnable
                    // only re-checks that the track is still current.
                    if (MediaPlayer.getMediaPlayerStatus() != PlaybackStatus.PLAY_STATUS) {
                        final Track track2 = track;
                        Handler mainHandler = new Handler(Looper.getMainLooper());

                        Runnable myRunnable = new Runnable() {
                            @Override
                            public void run() {
                                if (playNow && isCurrentTrackToPlay(currentTrack, PlaybackQueue.getTrackCurrent())) {
                                    SparseArray<AudioStream> ytFileMap = streamSaved.getYtFileMap();
                                    // The cached path picks a format by AUDIO_QUALITY, unlike the
                                    // fresh path, which takes key TRACK_SOUND.
                                    PlaybackQueue.setTrackFormatInfo(Utils.getSelectedAvailableQualityAudio(ytFileMap, AppConfig.AUDIO_QUALITY));
                                    PlaybackQueue.play();
                                    FirebaseCrashlytics.getInstance().log("4 TRACK " + track2.getName() + " - " + track2.getArtist());
                                    if (AppConfig.DEBUG_ENABLED) {
                                        AppUtils.dLog(TAG, SUB_TAG + ": call to mediaplayer from remote source " + track2.getName() + " - " + track2.getArtist() + PerformaceMonitor.getCurrentTime() + "(" + PlaybackQueue.getCurrent() + ")");
                                    }
                                    mPlaybackManager.play(streamSaved.getYtFileMap(), PlaybackQueue.getTrackCurrent().getYoutubeId(), MediaPlayer.REMOTE_SOURCE);
                                    playlistService.addTrackToLatelyHeard(track2, SingleContext.context);
                                }
                            }
                        };
                        // A zero delay still queues the runnable on the main thread, so this
                        // method carries on to the queue-extension check before the play happens.
                        mainHandler.postDelayed(myRunnable, 0);
                    }
                } else {

                    // Watch URL handed to StreamInfo.getInfo together with the service from
                    // initYoutubeService.
                    String watchUrl = "http://youtube.com/watch?v=" + track.getYoutubeId();

                    // Marks this id as being extracted with value WORKING. Play below happens only
                    // if the entry is still WORKING afterwards; otherwise the fresh map stays
                    // cached without playing.
                    PlaybackPlayer.extractorStatus.put(track.getYoutubeId(), PlaybackPlayer.WORKING);
                    try {
                        if (AppConfig.DEBUG_ENABLED) {
                            AppUtils.dLog(TAG, SUB_TAG + ": init Youtube Service " + PerformaceMonitor.getCurrentTime());
                        }
                        StreamingService ytService = Utils.initYoutubeService();
                        if (AppConfig.DEBUG_ENABLED) {
                            AppUtils.dLog(TAG, SUB_TAG + ": find StreamInfo.getInfo to youtubeId <" + watchUrl + ">" + " , " + PerformaceMonitor.getCurrentTime());
                        }
                        // Blocking network request; on failure control passes to the catch blocks
                        // below, with the id still marked WORKING.
                        StreamInfo streamInfo = StreamInfo.getInfo(ytService, watchUrl);
                        if (AppConfig.DEBUG_ENABLED) {
                            AppUtils.dLog(TAG, SUB_TAG + ": StreamInfo.getInfo end " + " to youtubeId <" + watchUrl + ">" + " , " + PerformaceMonitor.getCurrentTime());
                        }

                        // Builds the SparseArray of audio formats from the fetched info; it is
                        // stored with the current time so later calls for this id take the cached
                        // path until isYtFileMapTimestampExpired reports it stale.
                        SparseArray<AudioStream> ytFileMap = Utils.buildYtFileMap(streamInfo);

                        Stream streamData2 = new Stream();
                        streamData2.setYtFileMap(ytFileMap);
                        streamData2.setTimestamp(System.currentTimeMillis());
                        // Cached before the play checks, so a fetch that ends without playing (for
                        // example a next-track prefetch) still serves the following call.
                        Utils.putYoutubeStreams(track.getYoutubeId(), streamData2);

                        if (PlaybackPlayer.extractorStatus.get(track.getYoutubeId()) == PlaybackPlayer.WORKING) {
                            PlaybackPlayer.extractorStatus.remove(track.getYoutubeId());
                            // Plays only when the player is not already in PLAY_STATUS and the id
                            // equals the queue's current id; with NEXT_TRACK_TYPE the id usually
                            // differs, so the map is just prefetched.
                            if (MediaPlayer.getMediaPlayerStatus() != PlaybackStatus.PLAY_STATUS
                                    && track.getYoutubeId().equals(PlaybackQueue.getTrackCurrent().getYoutubeId())) {
                                if (playNow && isCurrentTrackToPlay(currentTrack, PlaybackQueue.getTrackCurrent())) {

                                    PlaybackQueue.play();
                                    FirebaseCrashlytics.getInstance().log("4 TRACK " + PlaybackQueue.getTrackCurrent().getName() + " - " + PlaybackQueue.getTrackCurrent().getArtist());
                                    if (AppConfig.DEBUG_ENABLED) {
                                        AppUtils.dLog(TAG, SUB_TAG + "Playing " + "<" + track.getName() + " - " + track.getArtist() + ">, number: " + PlaybackQueue.getCurrent());
                                    }
                                    PlaybackQueue.setTrackFormatInfo(ytFileMap.get(Utils.TRACK_SOUND));
                                    // Clears the not-allowed flag that markTrackToError or the
                                    // final retry branch may have set on this track earlier.
                                    if(PlaybackQueue.getTrackCurrent() != null) {
                                        PlaybackQueue.getTrackCurrent().setNotAllow(false);
                                    }
                                    try{
                                        mPlaybackManager.play(ytFileMap, PlaybackQueue.getTrackCurrent().getYoutubeId(), MediaPlayer.REMOTE_SOURCE);
                                        playlistService.addTrackToLatelyHeard(track, SingleContext.context);
                                    }catch (Exception e){
                                        playbackManager.release();
                                        extractor(mContext, mPlaybackManager, typeTrack, playNow, resetNumReentry, currentTrack);
                                    }

                                }
                            }
                        }
                    } catch (IllegalStateException e) {
                        // Only logged: no retry, no skip, and the extractorStatus entry is left at
                        // WORKING.
                        AppUtils.dLog(TAG, SUB_TAG + "illegal state station, mplayer");
                    } catch (InterruptedIOException e) {
                        AppUtils.dLog(TAG, SUB_TAG + "Interrupted io exception, mplayer");
                    } catch (ReCaptchaException eReCaptcha) {
                        Log.e(TAG, "youtube requeres Chaptcha!!!");
                        if (SingleContext.context != null && SingleContext.context instanceof MainActivity) {
                            if (StringUtils.isNotEmpty(eReCaptcha.getUrl())) {
                                Handler mainHandler = new Handler(Looper.getMainLooper());

                                Runnable myRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        AlertUtils.requiredReCaptcha(SingleContext.context, eReCaptcha.getUrl());
                                    }
                                };
                                mainHandler.postDelayed(myRunnable, 0);
                            }
                        }
                    } catch (StackOverflowError | Exception e) {
                        if (SingleContext.context instanceof MainActivity && playNow) {
                            Handler mainHandler = new Handler(Looper.getMainLooper());

                            Runnable myRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // Content not available: toast, mark the track and skip. Not
                                    // supported: two toasts, no skip. Anything else goes through
                                    // the failure counter.
                                    if (e instanceof ReCaptchaException) {
                                        Toast.makeText(SingleContext.context, R.string.recaptcha_request_toast, Toast.LENGTH_LONG).show();
                                    } else if (e instanceof ContentNotAvailableException) {
                                        Toast.makeText(SingleContext.context, R.string.content_not_available, Toast.LENGTH_LONG).show();
                                        markTrackToError();
                                        PlayerService.getPlayerService().getMediaPlayerSessionCallback().onSkipToNext();
                                    } else if (e instanceof ContentNotSupportedException) {
                                        Toast.makeText(SingleContext.context, R.string.content_not_supported, Toast.LENGTH_LONG).show();
                                        Toast.makeText(SingleContext.context, R.string.content_not_available, Toast.LENGTH_LONG).show();
                                    } else {
                                        // Counter kept in AppConfig across tracks. Example: once
                                        // it goes from the max to max + 1, the not-available
                                        // screen is shown when online, the track is skipped when
                                        // offline, and no toast is shown.
                                        AppConfig.youtubeStreamFailureCounter++;
                                        if(AppConfig.youtubeStreamFailureCounter > AppConfig.YOUTUBE_STREAM_FAILURE_COUNTER_MAX_REENTRY){
                                            // too many stream failures: report it when online, otherwise skip the track
                                            if (SingleContext.getMainActivity() != null) {
                                                if (AppUtils.isOnline()) {
                                                    SingleContext.getMainActivity().showYoutubeStreamNotAvailable();
                                                } else {
                                                    PlayerService.getPlayerService().getMediaPlayerSessionCallback().onSkipToNext();
                                                }
                                            }
                                        }else {
                                            Toast.makeText(SingleContext.context, R.string.content_not_available, Toast.LENGTH_LONG).show();
                                            markTrackToError();
                                            PlayerService.getPlayerService().getMediaPlayerSessionCallback().onSkipToNext();
                                        }
                                    }
                                }
                            };
                            mainHandler.postDelayed(myRunnable, 0);
                        }

                        // Set when the exception message reports a removed or private video; such
                        // tracks are dropped from the queue instead of retried.
                        boolean reentry = false;
                        if (e.getMessage() != null && e.getMessage().contains("video has been removed")) {
                            final Track track2 = track;
                            final int position2 = position;
                            Handler mainHandler = new Handler(Looper.getMainLooper());

                            Runnable myRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    AlertUtils.showAlertDownMessenger(SingleContext.context, "video has been removed.", 3000);
                                    if (AppConfig.DEBUG_ENABLED) {
                                        AppUtils.dLog(TAG, SUB_TAG + ": Video has been removed " + "<" + track2.getName() + " - " + track2.getArtist() + ">" + ", nowPlay " + playNow + ", track index: (" + position2 + ")" + PerformaceMonitor.getCurrentTime());
                                    }
                                }
                            };
                            mainHandler.postDelayed(myRunnable, 0);
                            reentry = true;
                        } else if (e.getMessage() != null && e.getMessage().contains( "Got error: \"This video is private")) {
                            final Track track2 = track;
                            final int position2 = position;
                            Handler mainHandler = new Handler(Looper.getMainLooper());

                            Runnable myRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    AlertUtils.showAlertDownMessenger(SingleContext.context, "video is private.", 3000);
                                    if (AppConfig.DEBUG_ENABLED) {
                                        AppUtils.dLog(TAG, SUB_TAG + ": Video is privated " + "<" + track2.getName() + " - " + track2.getArtist() + ">" + ", nowPlay " + playNow + ", track index: (" + position2 + ")" + PerformaceMonitor.getCurrentTime());
                                    }
                                }
                            };
                            mainHandler.postDelayed(myRunnable, 0);
                            reentry = true;
                        }
                        // removed or private video
                        if (reentry) {
                            if (playNow && isCurrentTrackToPlay(currentTrack, PlaybackQueue.getTrackCurrent())) {
                                // The in-flight marker and the queue entry are removed before
                                // onPlay, so the session moves on with the remaining tracks;
                                // resetNumReentry is passed through as given.
                                PlaybackPlayer.extractorStatus.remove(track.getYoutubeId());
                                PlaybackQueue.removeYoutubeId(track.getYoutubeId());
                                PlayerService.getPlayerService().getMediaPlayerSessionCallback().onPlay(resetNumReentry);
                            }
                        }

                        try {
                            if (!reentry && playNow && isCurrentTrackToPlay(currentTrack, PlaybackQueue.getTrackCurrent())) {
                                // Up to two retries per counter cycle. Example: first failure 0 ->
                                // 1 and onPlay(true), second 1 -> 2 and onPlay(true), a third
                                // failure finds 2 and takes the give-up branch.
                                if (numReentry < 2) {
                                    if (AppConfig.DEBUG_ENABLED) {
                                        AppUtils.dLog(TAG, SUB_TAG + ": Fail, next reentry " + "<" + track.getName() + " - " + track.getArtist() + ">" + ", nowPlay " + playNow + ", track index: (" + position + ")" + PerformaceMonitor.getCurrentTime() + ", reentry: " + reentry);
                                    }
                                    Thread.sleep(50);
                                    ++numReentry;
                                    PlayerService.getPlayerService().getMediaPlayerSessionCallback().onPlay(true);
                                } else {
                                    if (AppConfig.DEBUG_ENABLED && AppConfig.DEBUG_ENABLED) {
                                        AppUtils.dLog(TAG, SUB_TAG + ": Fail all reentry <" + track.getName() + " - " + track.getArtist() + ">" + ", nowPlay " + playNow + ", track index: (" + position + ")" + PerformaceMonitor.getCurrentTime() + ", next track ");
                                    }
                                    Thread.sleep(50);
                                    // The track is flagged as not allowed even when there is no
                                    // next track; release and skip happen only if hasNext.
                                    if(PlaybackQueue.getTrackCurrent() != null) {
                                        PlaybackQueue.getTrackCurrent().setNotAllow(true);
                                    }
                                    if(PlaybackQueue.hasNext()){
                                        mPlaybackManager.release();
                                        markTrackToError();
                                        PlayerService.getPlayerService().getMediaPlayerSessionCallback().onSkipToNext();
                                    }
                                }
                            }
                        } catch (Exception e1) {
                            AppUtils.dLog(TAG, "Fail no next!!!");
                        }
                    }
                }
            }

            // When the current index is the last queue slot, more tracks are requested, seeded
            // from the resolved track; this runs after every path, including the ones whose play
            // is still waiting on the main looper.
            if ((PlaybackQueue.getCurrent() + 1) == PlaybackQueue.getPlayerbackQueue().size()) {
                PlaybackPlayer.addMoreTracksToQueue(track);
            }
        } else {
            AppUtils.dLog(TAG, "Track not found!!!");
        }
    }

    public static String formatYoutubeId(String originalId) {

        String result = null;

        if (StringUtils.isNotEmpty(originalId)) {
            String[] youtube_id_splited = originalId.split("\\\\u0026");

            if (youtube_id_splited != null && youtube_id_splited.length > 0) {
                result = youtube_id_splited[0];
            }
        }

        return result;
    }

    /**
     * Case-insensitive equality of both name and artist, with all four values required to be
     * non-empty; ids are not compared, so two entries with the same name and artist count as the
     * same track.
     */
    private boolean isCurrentTrackToPlay(Track trackFromThread, Track trackCurrent) {
        return trackFromThread != null
                && trackCurrent != null
                && StringUtils.isNotEmpty(trackFromThread.getName())
                && StringUtils.isNotEmpty(trackCurrent.getName())
                && trackFromThread.getName().toLowerCase().equals(trackCurrent.getName().toLowerCase())
                && StringUtils.isNotEmpty(trackFromThread.getArtist())
                && StringUtils.isNotEmpty(trackCurrent.getArtist())
                && trackFromThread.getArtist().toLowerCase().equals(trackCurrent.getArtist().toLowerCase());
    }

    /**
     * Stops the loading indicator and marks the queue's current track as not allowed; any
     * exception is only logged, so callers can go on to skip the track.
     */
    private void markTrackToError(){
        try {
            if(PlaybackQueue.getTrackCurrent() != null){
                PlaybackQueue.getTrackCurrent().setLoading(false);
                PlaybackQueue.getTrackCurrent().setNotAllow(true);
            }
        } catch (Exception e){
            Log.d(TAG, "error to mark as not allow");
        }
    }
}
