/*
 * Wraps the "artist" array of similar artists, parsed into Artist_ entries; the list is null when
 * the key is absent.
 */
package com.calretra.thundernote.model.artists.info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Similar {

    @SerializedName("artist")
    @Expose
    private List<Artist_> artist;

    public List<Artist_> getArtist() {
        return artist;
    }
}
