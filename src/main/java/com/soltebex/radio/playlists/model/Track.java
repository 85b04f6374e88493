package com.soltebex.radio.playlists.model;

/**
 * The song a radio station is playing now, read from {"title", "artist"}.
 */
public class Track {

    private String title;
    private String artist;

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }
}
