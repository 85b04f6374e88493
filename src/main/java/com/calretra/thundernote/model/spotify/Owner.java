/*
 * Gson target for a playlist's owner; only the id is read from the JSON.
 */
package com.calretra.thundernote.model.spotify;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Owner {

    @SerializedName("id")
    @Expose
    private String id;

    public String getId() {
        return id;
    }
}
