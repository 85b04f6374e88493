package com.calretra.thundernote.player;

import android.util.SparseArray;

import com.calretra.thundernote.youtube.AudioStream;

public interface IMediaPlayer {

    /**
     * audioStreams is keyed by int, and streamType is a raw int code.
     */
    void play(SparseArray<AudioStream> audioStreams, String uri, int streamType);

    void pause();

    void resume();

    void stop();

}
