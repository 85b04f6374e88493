/*
 * getResults().getAlbummatches().getAlbum() yields the album list, and any level may be null if
 * its key is missing.
 */
package com.calretra.thundernote.model.album.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Result of album.search: {"results": {"albummatches": {"album": [...]}}}.
 */
public class AlbumsResult {

    @SerializedName("results")
    @Expose
    private Results results;

    public Results getResults() {
        return results;
    }
}
