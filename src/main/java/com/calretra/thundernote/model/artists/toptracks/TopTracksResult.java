package com.calretra.thundernote.model.artists.toptracks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Objeto que serializa la respuesta con los top tracks de un artista
 *
 */
public class TopTracksResult implements Serializable {

    /**
     * Filled from the top-level "toptracks" key. It stays null when the key is absent.
     */
    @SerializedName("toptracks")
    @Expose
    private Toptracks toptracks;

    public Toptracks getToptracks() {
        return toptracks;
    }

    public void setToptracks(Toptracks toptracks) {
        this.toptracks = toptracks;
    }

}
