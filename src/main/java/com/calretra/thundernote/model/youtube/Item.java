/*
 * Gson target for one YouTube search hit, kept only for its nested id.
 */
package com.calretra.thundernote.model.youtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Item {

    @SerializedName("id")
    @Expose
    private Id id;

    public Id getId() {
        return id;
    }
}
