package com.calretra.thundernote.model.settings;

import com.calretra.thundernote.model.playlists.Playlist;

import java.util.List;

/**
 * A home section kept locally (table Section), found by its number. The playlists are not a
 * column; they are filled from the Playlist table by section.
 */
public class Section {

    public static final String TABLE_NAME = "Section";

    Integer id;
    String name;
    int number;
    Integer hash;
    long createdDate;
    List<Playlist> playlists;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public Integer getHash() {
        return hash;
    }

    public void setHash(Integer hash) {
        this.hash = hash;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public List<Playlist> getPlaylists() {
        return playlists;
    }

    public void setPlaylists(List<Playlist> playlists) {
        this.playlists = playlists;
    }
}
