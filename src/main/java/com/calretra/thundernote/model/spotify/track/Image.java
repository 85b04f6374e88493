/*
 * Gson target for one album image; only its url string is kept.
 */
package com.calretra.thundernote.model.spotify.track;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Image {

    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }
}
