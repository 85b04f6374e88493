/*
 * Pairs a user id with a playlist name, both fixed at construction with no setters; tracks stays
 * null until setTracks is called.
 */
package com.calretra.thundernote.model.playlists;

import java.util.List;

/**
 * A playlist to create for a user, with its tracks.
 */
public class PlaylistDto {

    private String userId;
    private String name;
    private List<Track> tracks;

    public PlaylistDto(String userId, String name) {
        this.userId = userId;
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public List<Track> getTracks() {
        return tracks;
    }

    /**
     * Stores the given list itself, so changes made to that list later also appear here.
     */
    public void setTracks(List<Track> tracks) {
        this.tracks = tracks;
    }
}
