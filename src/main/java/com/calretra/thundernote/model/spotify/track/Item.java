/*
 * Gson target for one entry of a tracks page, wrapping the Track found under the key track.
 */
package com.calretra.thundernote.model.spotify.track;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Item {

    @SerializedName("track")
    @Expose
    private Track track;

    public Track getTrack() {
        return track;
    }
}
