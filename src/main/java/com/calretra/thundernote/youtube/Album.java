/*
 * Converts two different album models into one flat Album with name, artist and url, through the
 * static instanceAlbum factory.
 */
package com.calretra.thundernote.youtube;

public class Album {
    private String name;
    private String artist;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public static Album instanceAlbum(Object _stuff) {
        Album album = new Album();
        // Any other type, including null, fails both instanceof tests and yields an Album whose
        // fields all stay null.
        if(_stuff instanceof com.calretra.thundernote.model.artists.topalbums.Album){
            com.calretra.thundernote.model.artists.topalbums.Album _album = (com.calretra.thundernote.model.artists.topalbums.Album)_stuff;
            album.setName(_album.getName());
            album.setArtist(_album.getArtist().getName());
            // Takes the url of the album's artist, not of the album itself.
            album.setUrl(_album.getArtist().getUrl());
        }else if(_stuff instanceof com.calretra.thundernote.model.album.search.Album){
            com.calretra.thundernote.model.album.search.Album _album = (com.calretra.thundernote.model.album.search.Album)_stuff;
            album.setName(_album.getName());
            // This model holds the artist as a plain string and gives no url, so url stays null.
            album.setArtist(_album.getArtist());
        }
        return album;
    }
}
