package com.calretra.thundernote.spotify;

import com.calretra.thundernote.youtube.Track;

import java.util.List;

/**
 * A playlist read from an outside service: its name and tracks.
 */
public class Playlist {

    private String name;
    private List<Track> tracks;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Track> getTracks() {
        return tracks;
    }

    public void setTracks(List<Track> tracks) {
        this.tracks = tracks;
    }
}
