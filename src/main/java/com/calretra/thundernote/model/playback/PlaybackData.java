/*
 * Filled through setters, with no JSON mapping. Only duration and progress have getters, and both
 * are int milliseconds, which caps them at 2,147,483,647 ms, about 24.8 days.
 */
package com.calretra.thundernote.model.playback;

import com.calretra.thundernote.youtube.Track;

import java.util.List;

/**
 * State shown by the player screen: the track, its duration and the progress, in milliseconds.
 */
public class PlaybackData {

    private String trackName;
    private String artistName;
    private String coverUrl;
    /**
     * Starts at 0, so a ratio of progress to duration must guard against division by zero until
     * setDuration has run.
     */
    private int duration;
    private int progress;
    private int current;
    /**
     * setTracks stores the list reference it is given, so later changes to that list show here
     * too.
     */
    private List<Track> tracks;

    public void setTrackName(String trackName) {
        this.trackName = trackName;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setTracks(List<Track> tracks) {
        this.tracks = tracks;
    }
}
