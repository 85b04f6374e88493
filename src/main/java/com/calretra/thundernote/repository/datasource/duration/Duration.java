/*
 * Holds one row of the Duration table, with one field per column. Instances travel between
 * DurationDao and the DAO implementation in both directions.
 */
package com.calretra.thundernote.repository.datasource.duration;

/**
 * The last known duration in milliseconds of a track (table Duration), by artist and title.
 */
public class Duration {

    /**
     * Same name as the table in the SQL of DurationDB_Impl and IDurationDao_Impl.
     */
    public static final String TABLE_NAME = "Duration";

    /**
     * On insert, a null id is bound as NULL, so the AUTOINCREMENT key picks the value.
     */
    Integer id;
    String artist;
    String title;
    /**
     * Nullable, to match the nullable column.
     */
    Long duration;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }
}
