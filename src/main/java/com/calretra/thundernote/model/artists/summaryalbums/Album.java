/*
 * Gson fills the id, title, artist, record type, track count and three cover sizes from one album
 * of the search response. detailedType starts at 0 and changes only through setDetailedType. Album
 * and its nested Artist both implement Serializable, so Java serialization can write an album as a
 * whole.
 */
package com.calretra.thundernote.model.artists.summaryalbums;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Deezer album of an album search. detailedType is set locally: 0 an album of the artist,
 * 1 another release of the artist, 3 a release credited to another artist.
 */
public class Album implements Serializable {

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("artist")
    @Expose
    private Artist artist;
    @SerializedName("record_type")
    @Expose
    private String recordType;
    /**
     * This is a boxed Integer, so a missing "nb_tracks" key leaves null, and unboxing that to int
     * throws.
     */
    @SerializedName("nb_tracks")
    @Expose
    private Integer nbTracks;
    @SerializedName("cover_small")
    @Expose
    private String coverSmall;
    @SerializedName("cover_medium")
    @Expose
    private String coverMedium;
    @SerializedName("cover_big")
    @Expose
    private String coverBig;
    /**
     * This field has no annotations; its default of 0 means the first kind listed above until
     * setDetailedType is called.
     */
    private int detailedType;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Artist getArtist() {
        return artist;
    }

    public String getRecordType() {
        return recordType;
    }

    public Integer getNbTracks() {
        return nbTracks;
    }

    public String getCoverSmall() {
        return coverSmall;
    }

    public String getCoverMedium() {
        return coverMedium;
    }

    public String getCoverBig() {
        return coverBig;
    }

    public int getDetailedType() {
        return detailedType;
    }

    public void setDetailedType(int detailedType) {
        this.detailedType = detailedType;
    }
}
