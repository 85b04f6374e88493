package com.calretra.thundernote.model.artists.info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Result of artist.getinfo: the artist sits under the top-level "artist" key.
 */
public class InfoArtistResult {

    @SerializedName("artist")
    @Expose
    private Artist artist;

    public Artist getArtist() {
        return artist;
    }
}
