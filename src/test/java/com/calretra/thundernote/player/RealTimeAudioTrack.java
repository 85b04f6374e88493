package com.calretra.thundernote.player;

import android.media.AudioTrack;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * Audio output that plays at the speed of the clock, as a device does: Robolectric's AudioTrack
 * counts every written frame as played at once, so a whole track would end in an instant. Here the
 * play head moves with the wall clock while the track plays, and never past what was written.
 */
@Implements(AudioTrack.class)
public class RealTimeAudioTrack extends ShadowAudioTrack {

    @RealObject
    private AudioTrack track;
    private long framesBefore;
    private long playingSince = -1;

    @Implementation
    @Override
    protected void play() {
        super.play();
        if (playingSince < 0) playingSince = System.nanoTime();
    }

    @Implementation
    protected void pause() {
        framesBefore = played();
        playingSince = -1;
    }

    @Implementation
    @Override
    protected void flush() {
        super.flush();
        framesBefore = 0;
        if (playingSince >= 0) playingSince = System.nanoTime();
    }

    @Implementation
    @Override
    protected int getPlaybackHeadPosition() {
        return (int) played();
    }

    private long played() {
        long framesSince = playingSince < 0 ? 0 : (System.nanoTime() - playingSince) / 1000L * track.getSampleRate() / 1000000L;
        return Math.min(framesBefore + framesSince, super.getPlaybackHeadPosition());
    }
}
