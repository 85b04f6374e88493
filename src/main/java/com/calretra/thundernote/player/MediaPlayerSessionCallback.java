package com.calretra.thundernote.player;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;

import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.extractor.Extractor;
import com.calretra.thundernote.youtube.Track;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;

/**
 * The media session callback and the single entry point of the app's transport actions (UI
 * buttons, notification, media buttons, media browser). It owns the one PlaybackPlayer. Actions
 * that arrive on another thread (extractor workers) are moved to the main looper, where the
 * player and the UI are touched.
 */
public class MediaPlayerSessionCallback extends MediaSessionCompat.Callback {
    private static final String TAG = MediaPlayerSessionCallback.class.getName();

    private PlaybackPlayer mPlaybackPlayer;

    public MediaPlayerSessionCallback(Context context) {
        mPlaybackPlayer = new PlaybackPlayer(context);
    }

    /**
     * Resumes a paused track; otherwise starts the queue's current track from the beginning.
     */
    @Override
    public void onPlay() {
        onMain(() -> {
            if (PlaybackStatus.getAppStatus() == PlaybackStatus.PAUSE_STATUS) {
                onResume();
            } else {
                onPlay(true);
            }
        });
    }

    /**
     * Starts the queue's current track. resetReentry sets the extractor's retry count back to 0.
     * A podcast episode or radio station plays its own stream url instead of a YouTube lookup.
     */
    public void onPlay(boolean resetReentry) {
        onMain(() -> {
            Track track = PlaybackQueue.getTrackCurrent();
            if (track == null) {
                AppUtils.dLog(TAG, "nothing to play, the queue is empty");
                return;
            }
            if (StringUtils.isNotEmpty(track.getPodcastUrl())) {
                mPlaybackPlayer.stop();
                setPreparing();
                PlaybackQueue.play();
                boolean isDownloaded = StringUtils.isNotEmpty(track.getPodcastId()) && Extractor.existFile(track.getPodcastId());
                if (isCastSessionAvailable()) {
                    isDownloaded = false;
                }
                mPlaybackPlayer.play(track.getPodcastUrl(), track.getPodcastId(), isDownloaded);
            } else {
                setPreparing();
                mPlaybackPlayer.play(resetReentry);
            }
            mPlaybackPlayer.updateProgress();
        });
    }

    /**
     * Plays a stream url (podcast, radio, HLS), or the stored file of id when isDownloaded.
     */
    public void onPlay(String streamUrl, String id, boolean isDownloaded) {
        onMain(() -> {
            // MediaPlayer replaces the player for a url without releasing the one that plays.
            mPlaybackPlayer.stop();
            setPreparing();
            mPlaybackPlayer.play(streamUrl, id, isDownloaded);
            mPlaybackPlayer.updateProgress();
        });
    }

    /**
     * Plays the current track as video; the stream lookup and MediaPlayer pick the video streams
     * while STREAM_TYPE is 1.
     */
    public void onPlayVideo() {
        PlaybackPlayer.STREAM_TYPE = PlaybackPlayer.STREAM_TYPE_VIDE0;
        onPlay(true);
    }

    @Override
    public void onPause() {
        onMain(() -> {
            if (isCastSessionAvailable()) {
                CastPbackPlayer.instanceOf().pause();
            } else {
                mPlaybackPlayer.pause();
            }
            notifyUI();
        });
    }

    /**
     * Continues a paused track where it stopped.
     */
    public void onResume() {
        onMain(() -> {
            if (isCastSessionAvailable()) {
                CastPbackPlayer.instanceOf().resume();
            } else {
                mPlaybackPlayer.resume();
            }
            notifyUI();
        });
    }

    /**
     * Stops the playing track. A paused track counts as stopped afterwards too, so a following
     * onPlay() starts the queue's current track instead of resuming the old one. What there is to
     * stop is judged when the stop is asked: a start on a worker thread asks for one first
     * (MediaPlayer.playToCast) and sets the playing status before the main looper runs the stop.
     */
    @Override
    public void onStop() {
        final int status = PlaybackStatus.getAppStatus();
        onMain(() -> {
            if (status == PlaybackStatus.PLAY_STATUS || status == PlaybackStatus.PLAYING_STATUS) {
                mPlaybackPlayer.stop();
            }
            if (status == PlaybackStatus.PAUSE_STATUS && PlaybackStatus.getAppStatus() == PlaybackStatus.PAUSE_STATUS) {
                PlaybackStatus.setAppStatus(PlaybackStatus.STOP_STATUS);
                PlaybackStatus.setPlaybackState(PlaybackStatus.STOP_STATUS);
            }
            notifyUI();
        });
    }

    @Override
    public void onSkipToNext() {
        onMain(() -> {
            if (PlaybackQueue.getPlayerbackQueue() != null && PlaybackQueue.hasNext()) {
                onStop();
                PlaybackQueue.next();
                onPlay(true);
            }
        });
    }

    @Override
    public void onSkipToPrevious() {
        onMain(() -> {
            if (PlaybackQueue.getPlayerbackQueue() != null && PlaybackQueue.hasPrevious()) {
                onStop();
                PlaybackQueue.setCurrent(PlaybackQueue.getPreviousPosition());
                onPlay(true);
            }
        });
    }

    @Override
    public void onSeekTo(long position) {
        onMain(() -> {
            if (isCastSessionAvailable()) {
                MediaPlayer.getCastPlayer().seekTo(position);
            } else {
                mPlaybackPlayer.setProgress((int) position);
                // The seek is posted to the main looper, so the new position is published after it.
                new Handler(Looper.getMainLooper()).post(() -> PlaybackStatus.setPlaybackState(PlaybackStatus.getAppStatus()));
            }
        });
    }

    /**
     * A playable row of the media browser: its id is the key of the row in
     * MediaBrowserLibrary.queueContent, and that listing becomes the queue. The queue lays the rows
     * out in the map's (string) key order and takes a position, so the key becomes its place there.
     */
    @Override
    public void onPlayFromMediaId(String mediaId, Bundle extras) {
        onMain(() -> {
            if (StringUtils.isNumeric(mediaId) && MediaBrowserLibrary.queueContent != null
                    && MediaBrowserLibrary.queueContent.containsKey(mediaId)) {
                onStop();
                PlaybackPlayer.STREAM_TYPE = PlaybackPlayer.STREAM_TYPE_MUSIC;
                int position = new ArrayList<>(MediaBrowserLibrary.queueContent.keySet()).indexOf(mediaId);
                PlaybackQueue.setPlayListMediaBrowser(MediaBrowserLibrary.queueContent, String.valueOf(position));
                onPlay(true);
            }
        });
    }

    /**
     * Called by MediaPlayer once the player is ready and playing.
     */
    public void onStartPlaying() {
        mPlaybackPlayer.onStartPlaying();
    }

    /**
     * Called at the end of a cast track.
     */
    public void onEnd() {
        mPlaybackPlayer.onEnd();
    }

    public long getDuration() {
        if (isCastSessionAvailable()) {
            return MediaPlayer.getCastPlayer().getDuration();
        }
        return mPlaybackPlayer.getDuration();
    }

    /**
     * Restarts the 1 s progress ticker (and the cast one while casting).
     */
    public void updateProgress() {
        mPlaybackPlayer.updateProgress();
        if (isCastSessionAvailable()) {
            CastPbackPlayer.instanceOf().initUpdateProgress();
        }
    }

    private void setPreparing() {
        PlaybackStatus.setAppStatus(PlaybackStatus.PREPARE_FOR_PLAYING_STATUS);
        PlaybackStatus.setPlaybackState(PlaybackStatus.PREPARE_FOR_PLAYING_STATUS);
        notifyUI();
    }

    private void notifyUI() {
        if (MediaPlayerService.getMediaPlayerService() != null && MediaPlayerService.getMediaPlayerService().getNotificationManagerUI() != null) {
            MediaPlayerService.getMediaPlayerService().getNotificationManagerUI().notificationCoordinator();
        }
    }

    private static boolean isCastSessionAvailable() {
        return MediaPlayer.getCastPlayer() != null && MediaPlayer.getCastPlayer().isCastSessionAvailable();
    }

    private static void onMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }
}
