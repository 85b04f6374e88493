package com.calretra.thundernote.player;

import android.content.Context;
import android.util.SparseArray;

import com.calretra.thundernote.youtube.AudioStream;

/**
 * Owns the MediaPlayer of one PlaybackPlayer and hands every transport call on to it.
 */
public class PlaybackManager {

    private MediaPlayer mMediaPlayer;

    public PlaybackManager(Context context) {
        mMediaPlayer = new MediaPlayer(context);
    }

    /**
     * Plays a plain stream url, or the stored file of id when fromDisk is true.
     */
    public void play(String url, String id, boolean fromDisk) {
        mMediaPlayer.play(url, id, fromDisk);
    }

    /**
     * Plays from a stream map (REMOTE_SOURCE) or the stored file of id (LOCAL_SOURCE, map null).
     */
    public void play(SparseArray<AudioStream> audioStreams, String id, int streamSource) {
        mMediaPlayer.play(audioStreams, id, streamSource);
    }

    public void stop() {
        mMediaPlayer.stop();
    }

    public void pause() {
        mMediaPlayer.pause();
    }

    public void resume() {
        mMediaPlayer.resume();
    }

    public void setProgress(int progress) {
        mMediaPlayer.setProgress(progress);
    }

    public int getCurrentPosition() {
        return mMediaPlayer.getCurrentPosition();
    }

    public int getDuration() {
        return mMediaPlayer.getDuration();
    }

    public int getStreamType() {
        return mMediaPlayer.getStreamingType();
    }

    public void release() {
        mMediaPlayer.release();
    }
}
