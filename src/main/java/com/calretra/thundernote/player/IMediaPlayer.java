package com.calretra.thundernote.player;

import android.util.SparseArray;

import com.calretra.thundernote.youtube.AudioStream;

public interface IMediaPlayer {

    /**
     * audioStreams is keyed by int, and streamSource is MediaPlayer.LOCAL_SOURCE or REMOTE_SOURCE.
     */
    void play(SparseArray<AudioStream> audioStreams, String id, int streamSource);

    void pause();

    void resume();

    void stop();

}
