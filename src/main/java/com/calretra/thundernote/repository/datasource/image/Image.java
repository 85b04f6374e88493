package com.calretra.thundernote.repository.datasource.image;

/**
 * A cached cover URL (table Image), found by the hash of its key.
 */
public class Image {

    public static final String TABLE_NAME = "Image";

    Integer id;
    int hash;
    String url;

    public Image(int hash, String url) {
        this.hash = hash;
        this.url = url;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public int getHash() {
        return hash;
    }

    public String getUrl() {
        return url;
    }
}
