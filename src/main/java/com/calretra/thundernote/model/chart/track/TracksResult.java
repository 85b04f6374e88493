/*
 * Root of a chart tracks response: getTracks then getTrack reach the list, and either of them can
 * return null.
 */
package com.calretra.thundernote.model.chart.track;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Result of chart.gettoptracks: {"tracks": {"track": [...]}}.
 */
public class TracksResult {

    @SerializedName("tracks")
    @Expose
    private Tracks tracks;

    public Tracks getTracks() {
        return tracks;
    }

    public void setTracks(Tracks tracks) {
        this.tracks = tracks;
    }
}
