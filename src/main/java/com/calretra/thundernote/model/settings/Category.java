/*
 * Holds one stored playlist category, with a getter and setter for each field. The id, categoryId,
 * name, cover, hash and creation time sit beside a playlists list that is set separately.
 * Implementing Serializable lets a Category be written with Java serialization, which then also
 * needs every element of playlists to be serializable, or it fails at runtime.
 */
package com.calretra.thundernote.model.settings;

import com.calretra.thundernote.model.playlists.Playlist;

import java.io.Serializable;
import java.util.List;

/**
 * A remote playlist category kept locally (table Category). The playlists are not a column; they
 * are filled from the Playlist table by category id.
 */
public class Category implements Serializable {

    public static final String TABLE_NAME = "Category";

    /**
     * Boxed local row id, separate from the string categoryId.
     */
    Integer id;
    String categoryId;
    String name;
    String cover;
    /**
     * Primitive int, so an unset hash reads 0 rather than null, unlike the boxed Integer hash of
     * Section.
     */
    int hash;
    long createdDate;
    /**
     * Null until setPlaylists is called, since nothing in this class fills it.
     */
    List<Playlist> playlists;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getHash() {
        return hash;
    }

    public void setHash(int hash) {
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
