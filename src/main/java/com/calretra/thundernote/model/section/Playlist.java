/*
 * Gson target for one playlist entry of a remote section, read-only after parsing since it has
 * getters but no setters. The snake_case JSON keys cover_url and tracks_path are mapped onto
 * camelCase fields.
 */
package com.calretra.thundernote.model.section;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Playlist listed by a remote section or category. tracksPath names the file with its tracks.
 */
public class Playlist {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("cover_url")
    @Expose
    private String coverUrl;
    @SerializedName("info")
    @Expose
    private String info;
    /**
     * Holds no track data itself; the entries of the named file are described by
     * PlaylistSectionTrack.
     */
    @SerializedName("tracks_path")
    @Expose
    private String tracksPath;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getInfo() {
        return info;
    }

    public String getTracksPath() {
        return tracksPath;
    }
}
