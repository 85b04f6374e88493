/*
 * Mutable bean holding a track's name, author, position and integer status, each with a plain
 * getter and setter and no checks. Fields stay null or 0 until set.
 */
package com.calretra.thundernote.download;

/**
 * Download state of one track of a playlist being downloaded.
 */
public class DownloadStatus {

    private String name;
    private String author;
    private int position;
    /**
     * No constants for the status values exist in this class.
     */
    private int status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
