/*
 * An album of the cover lookup, holding its "image" array; setImage replaces the list that Gson
 * parsed.
 */
package com.calretra.thundernote.model.cover;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Album {

    @SerializedName("image")
    @Expose
    private List<Image> image;

    public List<Image> getImage() {
        return image;
    }

    public void setImage(List<Image> image) {
        this.image = image;
    }
}
