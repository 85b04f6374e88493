/*
 * Gson target for one track entry of a remote playlist file, read-only with getters only. It gives
 * artist and title, a small and a large image, and a YouTube id, and carries no duration or
 * playing flag.
 */
package com.calretra.thundernote.model.section;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Track of a remote playlist file.
 */
public class PlaylistSectionTrack {

    @SerializedName("artist")
    @Expose
    private String artist;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("small_image")
    @Expose
    private String smallImage;
    @SerializedName("large_image")
    @Expose
    private String largeImage;
    /**
     * Read from the JSON key youtube_id; only the video id is stored, with no stream url.
     */
    @SerializedName("youtube_id")
    @Expose
    private String youtubeId;

    public String getArtist() {
        return artist;
    }

    public String getTitle() {
        return title;
    }

    public String getSmallImage() {
        return smallImage;
    }

    public String getLargeImage() {
        return largeImage;
    }

    public String getYoutubeId() {
        return youtubeId;
    }
}
