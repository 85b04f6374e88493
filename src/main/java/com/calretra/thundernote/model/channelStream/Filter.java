/*
 * A genre parsed from "name", "image" and "alternative_name"; the setters can overwrite the name
 * and image after parsing.
 */
package com.calretra.thundernote.model.channelStream;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A radio genre. alternativeName holds plain names or objects with a "name" key.
 */
public class Filter {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Typed as Object because entries differ: Gson turns a plain name into a String and an object
     * into a Map, so readers test each entry's type before using it.
     */
    @SerializedName("alternative_name")
    @Expose
    private List<Object> alternativeName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<Object> getAlternativeName() {
        return alternativeName;
    }
}
