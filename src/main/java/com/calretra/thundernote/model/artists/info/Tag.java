/*
 * One tag of the artist's tag list, from which Gson keeps only the "name" key.
 */
package com.calretra.thundernote.model.artists.info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tag {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
