/*
 * Loads the tracks of one playlist on a worker thread and puts them in a map under the playlist id
 * string. When that finishes, it starts a new Extractor with that map on the main thread, chaining
 * the track lookup into extraction.
 */
package com.calretra.thundernote.extractor;

import android.os.AsyncTask;

import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.repository.datasource.playlist.TrackDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AsynDownloadStreams extends AsyncTask<String, Void, Map<String, Object>> {

    private static final String TAG = AsynDownloadStreams.class.getName();

    public static final String PLAYLIST_ID = "playlist_id";
    public static final String TRACKS_INFO = "tracks_info";

    @Override
    protected Map<String, Object> doInBackground(String... params) {
        Map<String, Object> playlistInfo = new HashMap<>();
        // At least one argument is required. The value must be a numeric string, or
        // Integer.valueOf throws, and nothing here catches it.
        String playlistId = params[0];

        if (playlistId != null) {

            TrackDao trackService = TrackDao.get(SingleContext.context);
            List<Track> playlistTracks = trackService.getTracks(Integer.valueOf(playlistId));

            // Keyed by the id string, for example "12", not by the PLAYLIST_ID constant.
            playlistInfo.put(playlistId, playlistTracks);

        }

        return playlistInfo;
    }

    @Override
    protected void onPostExecute(Map<String, Object> playlistInfo) {

        // doInBackground always returns a map, so the Extractor also starts, with an empty map,
        // when the id was null.
        if (playlistInfo != null) {
            new Extractor().execute(playlistInfo);

        }

    }
}
