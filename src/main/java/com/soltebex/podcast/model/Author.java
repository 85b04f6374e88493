package com.soltebex.podcast.model;

import java.io.Serializable;

/**
 * Author of a podcast episode, read from the podcast pages.
 */
public class Author implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
