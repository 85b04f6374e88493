/*
 * Holds one cached row. The constructor fills the artist, title and the three looked-up ids, and
 * id stays null until setId assigns the row's key.
 */
package com.calretra.thundernote.repository.datasource.cache;

/**
 * One cached lookup (table GOOGLE_VIDEO): the ids found for an artist and title.
 */
public class GoogleVideo {

    public static final String TABLE_NAME = "GOOGLE_VIDEO";

    /**
     * The fields are package-private, so other code in this package can read or set them without
     * the accessors.
     */
    Integer id;
    String artist;
    String title;
    String googleId;
    String audioId;
    String videoId;

    public GoogleVideo(String artist, String title, String googleId, String audioId, String videoId) {
        this.artist = artist;
        this.title = title;
        this.googleId = googleId;
        this.audioId = audioId;
        this.videoId = videoId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getArtist() {
        return artist;
    }

    public String getTitle() {
        return title;
    }

    public String getGoogleId() {
        return googleId;
    }

    public String getAudioId() {
        return audioId;
    }

    public String getVideoId() {
        return videoId;
    }
}
