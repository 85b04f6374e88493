/*
 * Declares the lookups and the writes on GOOGLE_VIDEO rows that the Room-backed implementation
 * carries out.
 */
package com.calretra.thundernote.repository.datasource.cache;

import java.util.List;

public interface IGoogleVideoDao {

    List<GoogleVideo> getGoogleVideo(String artist, String title);

    List<GoogleVideo> getGoogleVideo(String googleId);

    List<GoogleVideo> getVideo(String videoId);

    List<GoogleVideo> getAudio(String audioId);

    /**
     * Returns the id of the inserted row.
     */
    long addGoogleVideo(GoogleVideo googleVideo);

    void delete(GoogleVideo googleVideo);

    void update(GoogleVideo googleVideo);
}
