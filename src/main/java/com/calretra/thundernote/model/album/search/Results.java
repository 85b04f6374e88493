/*
 * Gson model for "results", holding the albummatches object that wraps the matching albums.
 */
package com.calretra.thundernote.model.album.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Results {

    @SerializedName("albummatches")
    @Expose
    private Albummatches albummatches;

    public Albummatches getAlbummatches() {
        return albummatches;
    }
}
