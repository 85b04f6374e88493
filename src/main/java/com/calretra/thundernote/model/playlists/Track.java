/*
 * Plain row of the PlaylistTrack table, with its id, parent playlist id, title, artist, two
 * covers, YouTube id and duration, read and written through getters and setters. The six-argument
 * constructor sets every column except id and duration, which stay null until their setters run.
 */
package com.calretra.thundernote.model.playlists;

/**
 * A track stored in a playlist (table PlaylistTrack).
 */
public class Track {

    public static final String TABLE_NAME = "PlaylistTrack";

    /**
     * The fields are package-private, so classes in this package can reach them without the
     * getters. id is boxed, so it stays null until setId runs, and unboxing a null id throws.
     */
    Integer id;
    Integer playlistId;
    String title;
    String artist;
    String cover;
    String youtubeId;
    String largeCover;
    /**
     * A nullable Long that the six-argument constructor leaves null, so unboxing it before
     * setDuration runs throws.
     */
    Long duration;

    /**
     * Only for the lists on screen: transient, so it is neither a column nor part of the cloud
     * JSON.
     */
    transient boolean playing;

    /**
     * Leaves every field null and playing false, for code that then fills the fields one by one
     * through the setters.
     */
    public Track() {
    }

    /**
     * The parameters put largeCover before youtubeId, so two swapped string arguments still
     * compile without any error.
     */
    public Track(Integer playlistId, String title, String artist, String cover, String largeCover, String youtubeId) {
        this.playlistId = playlistId;
        this.title = title;
        this.artist = artist;
        this.cover = cover;
        this.largeCover = largeCover;
        this.youtubeId = youtubeId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getPlaylistId() {
        return playlistId;
    }

    public void setPlaylistId(Integer playlistId) {
        this.playlistId = playlistId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }

    public String getLargeCover() {
        return largeCover;
    }

    public void setLargeCover(String largeCover) {
        this.largeCover = largeCover;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
