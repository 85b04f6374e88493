/*
 * Contract for liking a Track, adding it to or removing it from a playlist by id, and finding a
 * stored YouTube id by artist and title.
 */
package com.calretra.thundernote.service;

import android.content.Context;

import com.calretra.thundernote.model.playlists.Track;

public interface ITrackService {

    long addTrackToLike(Track track, Context context);

    long addToPlaylist(int plId, Track track, Context context);

    String findYoutubeIdInDB(String artistName, String trackName);

    long deletePlaylist(int playlistID, Track track, Context context);
}
