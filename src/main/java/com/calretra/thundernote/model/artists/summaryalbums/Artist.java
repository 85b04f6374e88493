/*
 * Album artist from a search, kept as its name and Serializable so that an Album can be serialized
 * whole.
 */
package com.calretra.thundernote.model.artists.summaryalbums;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Artist implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
