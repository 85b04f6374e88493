/*
 * Declares Track storage: list queries by playlist id, by name, artist and id, or by a youtubeId
 * string, plus add, delete and update.
 */
package com.calretra.thundernote.repository.datasource.playlist;

import com.calretra.thundernote.model.playlists.Track;

import java.util.List;

public interface ITrackDao {
    List<Track> getTracks(Integer plist_id);

    List<Track> findTrack(String name, String artist, Integer id);

    List<Track> findTrackByYoutubeId(String youtubeId);

    long addTrack(Track track);

    void delete(Track obj);

    void update(Track obj);
}
