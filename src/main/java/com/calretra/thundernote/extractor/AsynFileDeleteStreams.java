/*
 * Removes the local file for a single track unless another offline-available playlist still holds
 * the same artist and title. The playlists checked belong to the current user and two system
 * users. With no logged-in user nothing is checked or deleted. The result is always 0, and
 * completion only writes a debug log.
 */
package com.calretra.thundernote.extractor;

import android.os.AsyncTask;

import com.calretra.thundernote.AppConfig;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.service.PlaylistService;
import com.calretra.thundernote.service.TrackService;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.youtube.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AsynFileDeleteStreams extends AsyncTask<Track, Void, Integer> {

    private static final String TAG = AsynFileDeleteStreams.class.getName();

    public static final String PLAYLIST_ID = "playlist_id";
    public static final String TRACKS_INFO = "tracks_info";

    @Override
    protected Integer doInBackground(Track... params) {
        Map<String, Object> playlistInfo = new HashMap<>();

        Utils youtubeUtils = new Utils();



        // Exactly one track is expected; only params[0] is read.
        Track track = params[0];

        String artist = track.getArtist();
        String title = track.getTitle();

        //find in user playlist
        if (MainActivity.user != null && MainActivity.user.getId() != null) {


            // Stays false unless a match is found, and a false value here means the file is
            // deleted.
            boolean foundPlaylist = false;


            List<Playlist> userFollows = PlaylistService.getPlaylistService().findPlaylistsByUser(MainActivity.user.getId(), SingleContext.context);
            List<Playlist> copyWhistleUserPlaylists = PlaylistService.getPlaylistService().findPlaylistsByUser("sys_whistle_copy_user", SingleContext.context);
            List<Playlist> copySpotyUserPlaylists = PlaylistService.getPlaylistService().findPlaylistsByUser("sys_spotify_copy_user", SingleContext.context);

            List<Playlist> playlists = new ArrayList<>();
            playlists.addAll(userFollows);
            playlists.addAll(copySpotyUserPlaylists);
            playlists.addAll(copyWhistleUserPlaylists);


            // If all three lists are empty, no match is possible and the file is deleted.
            if (playlists.size() > 0) {
                //find if exists in other playlist
                for (Playlist p : playlists) {

                    Playlist playlist = PlaylistService.getPlaylistService().findPlaylistById(p.getId(), SingleContext.context);

                    // Only playlists whose offline flag is true protect a track; a null flag
                    // counts as false.
                    if (playlist != null && (playlist.getOfflineAvailable() != null && playlist.getOfflineAvailable())) {

                        //tracks in playlist
                        List<Track> trackList4Av = PlaylistService.getPlaylistService().findTracks(p.getId(), SingleContext.context);
                        if (trackList4Av != null && trackList4Av.size() > 0) {

                            for (Track tempAvTrack : trackList4Av) {
                                // A null artist or title on the deleted track never matches, so
                                // such a track's file is always deleted. Matches inside the
                                // track's own playlist are excluded.
                                if (artist != null && title != null && tempAvTrack != null && artist.equalsIgnoreCase(tempAvTrack.getArtist()) && title.equalsIgnoreCase(tempAvTrack.getTitle())
                                        && !track.getPlaylistId().equals(p.getId())) {
                                    foundPlaylist = true;
                                }
                            }

                        }
                    }
                }

            }

            //if dont exists in other playlist so delete this file
            if (!foundPlaylist) {
                TrackService.getTrackService();
                // The local file name is looked up by artist and title, not by the track's stored
                // YouTube id.
                String fileName = youtubeUtils.findVideoInInLocalStore(artist, title);

                // Deleting only when both the name and the file exist keeps a missing file from
                // being treated as an error.
                if (fileName != null && Extractor.existFile(fileName)) {
                    Extractor.deleteFile(fileName);
                }
            }
        }

        return 0;
    }

    @Override
    protected void onPostExecute(Integer result) {
        // The cast to Map picks the overload below, so this call does not recurse into itself.
        onPostExecute((Map<String, Object>) null);
    }

    protected void onPostExecute(Map<String, Object> playlistInfo) {

        // The log is written only when AppConfig.DEBUG_ENABLED is set.
        if(AppConfig.DEBUG_ENABLED) {
            AppUtils.dLog(TAG, "delete file");
        }
    }
}
