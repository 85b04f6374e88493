/*
 * Gson target for a playlist's tracks object, reading only total, which stays null when the key is
 * absent.
 */
package com.calretra.thundernote.model.spotify;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tracks {

    @SerializedName("total")
    @Expose
    private Integer total;

    public Integer getTotal() {
        return total;
    }
}
