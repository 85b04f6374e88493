/*
 * Mutable holder for a playlist's id, name, tracks, type and image URL. Only id and tracks have
 * getters; name, type and imageUrl can be written but not read through this class. id is a boxed
 * Long, so it is null until setId is called.
 */
package com.calretra.thundernote.extractor;

import com.calretra.thundernote.youtube.Track;

import java.util.List;

/**
 * A playlist to import into the local playlist with the same id.
 */
public class SpotifyPlaylist {

    private Long id;
    private String name;
    private List<Track> tracks;
    private int type;
    private String imageUrl;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Track> getTracks() {
        return tracks;
    }

    /**
     * Stores the list reference as given, without copying it.
     */
    public void setTracks(List<Track> tracks) {
        this.tracks = tracks;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
