/*
 * Takes a playlist id and deletes the local media files for that playlist's tracks, one track at a
 * time, but only for tracks that no other offline-available playlist still holds. The other
 * playlists searched are the current user's playlists plus those of two system users. A track
 * counts as held when another playlist has a track with the same artist and title, ignoring case.
 * When a track's files are deleted, the on-screen playlist fragment is told, but only if it shows
 * this same playlist. The returned map is always empty and onPostExecute does nothing, so callers
 * get no result back.
 */
package com.calretra.thundernote.extractor;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.controller.IPlaylistController;
import com.calretra.thundernote.controller.PlaylistController;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.repository.datasource.playlist.TrackDao;
import com.calretra.thundernote.service.PlaylistService;
import com.calretra.thundernote.service.TrackService;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.MainActivity;
import com.calretra.thundernote.youtube.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Runs as an AsyncTask: doInBackground runs on a worker thread, so any UI update has to be posted
 * to the main looper, as sendDownloadedTrack does.
 */
public class AsynCleanStreams extends AsyncTask<String, Void, Map<String, Object>> {

    private static final String TAG = AsynCleanStreams.class.getName();

    public static final String PLAYLIST_ID = "playlist_id";
    public static final String TRACKS_INFO = "tracks_info";

    @Override
    protected Map<String, Object> doInBackground(String... params) {
        // Nothing is ever put into this map, so every run returns it empty.
        Map<String, Object> playlistInfo = new HashMap<>();
        Utils youtubeUtils = new Utils();
        // Callers must pass at least one argument; with an empty array this line throws before the
        // try block can catch anything.
        String playlistId = params[0];

        // A null id skips all work and returns the empty map.
        if (playlistId != null) {

            TrackDao trackService = TrackDao.get(SingleContext.context);

            try {
                // A non-numeric id makes Integer.valueOf throw NumberFormatException, which the
                // catch at the end logs.
                List<Track> playlistTracks = trackService.getTracks(Integer.valueOf(playlistId));
                if(playlistTracks != null && playlistTracks.size() > 0) {

                    IPlaylistController controller = PlaylistController.getInstance();

                    //loop local tracks
                    for (Track track : playlistTracks) {


                        String artist = track.getArtist();
                        String title = track.getTitle();

                        // Reset for each track, so a match found for one track never carries over
                        // to the next.
                        boolean foundPlaylist = false;


                        // The three playlist lists are fetched again for every track. If
                        // MainActivity.user is null, this line throws and the catch below ends the
                        // cleanup for all remaining tracks.
                        List<Playlist> userFollows = PlaylistService.getPlaylistService().findPlaylistsByUser(MainActivity.user.getId(), SingleContext.context);
                        List<Playlist> copyWhistleUserPlaylists = PlaylistService.getPlaylistService().findPlaylistsByUser("sys_whistle_copy_user", SingleContext.context);
                        List<Playlist> copySpotyUserPlaylists = PlaylistService.getPlaylistService().findPlaylistsByUser("sys_spotify_copy_user", SingleContext.context);

                        // The merge order does not change the result, since any single match sets
                        // foundPlaylist.
                        List<Playlist> playlists = new ArrayList<>();
                        playlists.addAll(userFollows);
                        playlists.addAll(copySpotyUserPlaylists);
                        playlists.addAll(copyWhistleUserPlaylists);


                        //find in user playlist
                        if (playlists.size() > 0) {
                            //find if exists in other playlist
                            for (Playlist p : playlists) {

                                // Each playlist is reloaded by id so that its offline flag can be
                                // read. A null offline flag counts as not offline, so that
                                // playlist cannot protect a track.
                                Playlist playlist = PlaylistService.getPlaylistService().findPlaylistById(p.getId(), SingleContext.context);

                                if (playlist != null && (playlist.getOfflineAvailable() != null && playlist.getOfflineAvailable())) {

                                    //tracks in playlist
                                    List<Track> trackList4Av = controller.findTracks(p.getId(), SingleContext.context);
                                    if (trackList4Av != null && trackList4Av.size() > 0) {
                                        for (Track tempTrack : trackList4Av) {
                                            // The playlist being cleaned is excluded by comparing
                                            // ids as strings. For example, playlistId "7" and
                                            // p.getId() 7 give "7" equals "7", so a track never
                                            // protects itself. There is no break, so the loop
                                            // keeps scanning after a match.
                                            if (StringUtils.equalsIgnoreCase(artist, tempTrack.getArtist()) && StringUtils.equalsIgnoreCase(title, tempTrack.getTitle())
                                                    && !playlistId.equals(String.valueOf(p.getId()))) {
                                                foundPlaylist = true;
                                            }
                                        }
                                    }
                                }
                            }

                        }

                        //if dont exists in other playlist so delete this file
                        if (!foundPlaylist) {

                            // The returned service is not used.
                            TrackService.getTrackService();
                            // The artist and title are mapped to YouTube ids. Both the video and
                            // the audio file are removed under those ids.
                            Map<String, String> ids = youtubeUtils.findYoutubeId(artist, title);


                            // The block runs only when a video_id exists; audio_id is read without
                            // its own null check.
                            if (ids != null && ids.size() > 0 && ids.get("video_id") != null) {

                                if (Extractor.existFile(ids.get("video_id"))) {
                                    Extractor.deleteFile(ids.get("video_id"));
                                }

                                if (Extractor.existFile(ids.get("audio_id"))) {
                                    Extractor.deleteFile(ids.get("audio_id"));
                                }

                                //notify delete file
                                String fileId = ids.get("video_id");
                                // After the deletes, fileId stays video_id unless a file under
                                // audio_id still exists. For example, if the audio delete worked,
                                // existFile is false and the fragment is sent the video_id.
                                if (Extractor.existFile(ids.get("audio_id"))) {
                                    fileId = ids.get("audio_id");
                                }

                                if (ObjectUtils.isNotEmpty(fileId))
                                    sendDownloadedTrack(fileId, playlistId);
                            }
                        }

                    }
                }

            } catch (Exception e) {
                // Any exception is logged and ends the loop, so tracks after the failing one keep
                // their files on this run.
                Log.e(TAG, "fail to clean playlist ", e);
            }
        }

        return playlistInfo;
    }


    /**
     * Tells the visible playlist fragment about the changed file only when its playlist id equals
     * mPlaylistId; a null mPlaylistId or a different screen does nothing.
     */
    public void sendDownloadedTrack(String youtubeId, String mPlaylistId) {

        //find playlist fragment
        final BaseFragment playlistFragment = Extractor.findPlaylistFragment();

        if (playlistFragment != null) {

            String screenPlaylistId = Extractor.findPlaylistId(playlistFragment);

            if (mPlaylistId != null && mPlaylistId.equals(screenPlaylistId)) {

                // The fragment update is posted to the main looper because this method is called
                // from doInBackground on a worker thread. The delay of 0 just queues it.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playlistFragment.updateStatusDownloadedFile(youtubeId);
                    }
                }, 0);


            }
        }
    }

    @Override
    protected void onPostExecute(Map<String, Object> playlistInfo) {

    }
}
