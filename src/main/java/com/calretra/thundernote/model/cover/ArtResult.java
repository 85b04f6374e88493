package com.calretra.thundernote.model.cover;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Object to obtain the art configuration of an artist
 *
 */

public class ArtResult {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The JSON key is "mbid_id" while the field is mbidId. Renaming the field is harmless, but the
     * annotation value must match the server key.
     */
    @SerializedName("mbid_id")
    @Expose
    private String mbidId;
    /**
     * Both lists keep their null default when the key is missing. An empty JSON array gives an
     * empty list instead, so callers must check for null before iterating.
     */
    @SerializedName("artistbackground")
    @Expose
    private List<Artistbackground> artistbackground = null;
    @SerializedName("artistthumb")
    @Expose
    private List<Artistthumb> artistthumb = null;

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @return
     *     The mbidId
     */
    public String getMbidId() {
        return mbidId;
    }

    /**
     * 
     * @param mbidId
     *     The mbid_id
     */
    public void setMbidId(String mbidId) {
        this.mbidId = mbidId;
    }

    /**
     * 
     * @return
     *     The artistbackground
     */
    public List<Artistbackground> getArtistbackground() {
        return artistbackground;
    }

    /**
     * 
     * @param artistbackground
     *     The artistbackground
     */
    public void setArtistbackground(List<Artistbackground> artistbackground) {
        this.artistbackground = artistbackground;
    }

    /**
     * 
     * @return
     *     The artistthumb
     */
    public List<Artistthumb> getArtistthumb() {
        return artistthumb;
    }

    /**
     * 
     * @param artistthumb
     *     The artistthumb
     */
    public void setArtistthumb(List<Artistthumb> artistthumb) {
        this.artistthumb = artistthumb;
    }

}
