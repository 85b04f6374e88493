package com.calretra.thundernote.model.settings;

/**
 * The app settings row (table Setting): the signed-in user as JSON, the audio quality and the
 * autoplay flag (0 on, 1 off).
 */
public class Setting {

    public static final String TABLE_NAME = "Setting";

    Integer id;
    String user;
    int audioQuality;
    int autoplay;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public int getAudioQuality() {
        return audioQuality;
    }

    public void setAudioQuality(int audioQuality) {
        this.audioQuality = audioQuality;
    }

    public int getAutoplay() {
        return autoplay;
    }

    public void setAutoplay(int autoplay) {
        this.autoplay = autoplay;
    }
}
