/*
 * Gson target for one thumbnail size, keeping only its url.
 */
package com.calretra.thundernote.model.youtube.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Medium {

    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }
}
