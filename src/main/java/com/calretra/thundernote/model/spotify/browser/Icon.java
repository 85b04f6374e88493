/*
 * Gson target for one category icon, keeping only its url string.
 */
package com.calretra.thundernote.model.spotify.browser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Icon {

    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }
}
