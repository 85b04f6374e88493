/*
 * Declares a single contract that yields a list of playlist-model tracks for a given Android
 * Context.
 */
package com.calretra.thundernote.repository.datasource.track;

import android.content.Context;

import com.calretra.thundernote.model.playlists.Track;

import java.util.List;

public interface HomeTopTracksDataSourceFactory {

    List<Track> searchTopTracks(Context context);

}
