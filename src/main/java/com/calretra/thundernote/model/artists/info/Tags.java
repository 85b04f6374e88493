/*
 * Wraps the "tag" array under the tags object as a list of Tag entries.
 */
package com.calretra.thundernote.model.artists.info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Tags {

    @SerializedName("tag")
    @Expose
    private List<Tag> tag;

    public List<Tag> getTag() {
        return tag;
    }
}
