/*
 * Read-only Gson model of an album with two cover fields, a release date, an artist and tracks.
 * The snake_case keys map to camelCase fields through @SerializedName. Artist and Tracks here
 * resolve to classes in this summary package, not to the info package's classes of the same names.
 */
package com.calretra.thundernote.model.album.summary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Deezer album (album/{id}): {"cover", "cover_medium", "release_date", "artist": {...},
 * "tracks": {"data": [...]}}.
 */
public class AlbumSummary {

    @SerializedName("cover")
    @Expose
    private String cover;
    @SerializedName("cover_medium")
    @Expose
    private String coverMedium;
    /**
     * Kept as the raw string; no date parsing happens here.
     */
    @SerializedName("release_date")
    @Expose
    private String releaseDate;
    @SerializedName("artist")
    @Expose
    private Artist artist;
    /**
     * Holds the nested "tracks" object, whose "data" array carries the track entries.
     */
    @SerializedName("tracks")
    @Expose
    private Tracks tracks;

    public String getCover() {
        return cover;
    }

    public String getCoverMedium() {
        return coverMedium;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public Artist getArtist() {
        return artist;
    }

    public Tracks getTracks() {
        return tracks;
    }
}
