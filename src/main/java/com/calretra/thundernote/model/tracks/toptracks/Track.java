/*
 * Gson target for one top track with its name, Artist object, mbid and listener count, plus a
 * playing flag set only through its setter. Because Track is Serializable, its Artist must be
 * Serializable too, and it is.
 */
package com.calretra.thundernote.model.tracks.toptracks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Same JSON as the artist.gettoptracks track. The playing flag is local.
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
    /**
     * Not annotated and false by default; it is not transient, so it is part of the serialized
     * state.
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

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
