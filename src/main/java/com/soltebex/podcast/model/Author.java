package com.soltebex.podcast.model;

/**
 * Author of a podcast episode, read from the podcast pages.
 */
public class Author {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
