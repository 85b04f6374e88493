/*
 * Gson fills the name, artist, identifier, listener count, link and image list from one track of a
 * top-tracks response, and setUrl and setImage can replace the link and images afterwards. The
 * playing flag starts false for each parsed track and changes only through setPlaying.
 */
package com.calretra.thundernote.model.artists.toptracks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Track of artist.gettoptracks. listeners arrives as a string of digits. The playing flag is
 * local, never part of the JSON.
 */
public class Track implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("artist")
    @Expose
    private Artist artist;
    @SerializedName("mbid")
    @Expose
    private String mbid;
    @SerializedName("listeners")
    @Expose
    private String listeners;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("image")
    @Expose
    private List<Image> image;
    /**
     * The field is not transient, so Java serialization of a Track carries this flag along with
     * the parsed fields.
     */
    private boolean playing;

    public String getName() {
        return name;
    }

    public Artist getArtist() {
        return artist;
    }

    public String getMbid() {
        return mbid;
    }

    public String getListeners() {
        return listeners;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<Image> getImage() {
        return image;
    }

    public void setImage(List<Image> image) {
        this.image = image;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
