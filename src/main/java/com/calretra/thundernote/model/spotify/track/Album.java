/*
 * Gson target for a track's album, read only for its list of url-only Image entries.
 */
package com.calretra.thundernote.model.spotify.track;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Album {

    @SerializedName("images")
    @Expose
    private List<Image> images;

    public List<Image> getImages() {
        return images;
    }
}
