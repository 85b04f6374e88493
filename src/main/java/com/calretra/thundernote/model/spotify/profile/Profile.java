/*
 * Gson target for the Spotify user, mapping the keys display_name and email. The image field has
 * no JSON annotation and is set through its setter. Because all three fields have setters, a
 * Profile can also be built by hand.
 */
package com.calretra.thundernote.model.spotify.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The Spotify user. image is the url of the first profile image, set by hand.
 */
public class Profile {

    @SerializedName("display_name")
    @Expose
    private String displayName;
    @SerializedName("email")
    @Expose
    private String email;
    private String image;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
