/*
 * Replaces the stored "player_queue" playlist with a given list of YouTube tracks. doInBackground
 * looks up the existing queue by name, removes its records and the playlist itself, then adds a
 * fresh one and hands the tracks and its id to QueueSaver. QueueSaver is invoked through
 * Thread.run() rather than start(), so saving runs synchronously on the AsyncTask worker thread
 * and has finished before "ok" is returned. With no arguments at all, nothing is touched and null
 * is returned.
 */
package com.calretra.thundernote.playlist;

import android.os.AsyncTask;
import android.util.Log;

import com.calretra.thundernote.AppConfig;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.repository.datasource.playlist.PlaylistDao;
import com.calretra.thundernote.repository.datasource.playlist.TrackDao;
import com.calretra.thundernote.youtube.Track;
import com.calretra.thundernote.youtube.Utils;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

public class AsynQueueSaver extends AsyncTask<List<Track>, Void, String> {

    private static final String TAG = AsynQueueSaver.class.getName();

    @Override
    protected String doInBackground(List<Track>... params) {
        if (params != null && params.length != 0) {
            PlaylistDao playlistDao = PlaylistDao.get(SingleContext.context);
            long queuePlaylistId = playlistDao
                    .getPlaylistId("player_queue", SingleContext.context);
            // An id above zero means an earlier queue exists; its records are deleted first, and
            // then the playlist row itself.
            if (queuePlaylistId > 0) {
                Playlist playlistToDel = new Playlist(Long.valueOf(queuePlaylistId).intValue());
                List<Playlist> dellplistList = new ArrayList<>();
                dellplistList.add(playlistToDel);
                playlistDao.deleteAllRecords(dellplistList);
                playlistDao.delete(playlistToDel, false);
            }
            Playlist queuePlaylist = new Playlist(
                    "player_queue",
                    "player_queue");
            // The variable now holds the id of the newly added queue, which QueueSaver writes
            // into. The new playlist is created even when the track list is null or empty, which
            // leaves an empty queue.
            queuePlaylistId = playlistDao.addPlaylist(queuePlaylist, SingleContext.context);
            List<Track> tracks = params[0];
            if (tracks != null && tracks.size() > 0) {
                try {
                    if (tracks != null && tracks.size() > 0) {
                        // run() executes in the calling thread, so no second thread is started and
                        // the loop completes before the log line below.
                        new Thread(new QueueSaver(tracks, queuePlaylistId)).run();
                    }

                    if (AppConfig.DEBUG_ENABLED) {
                        AppUtils.dLog(TAG, TAG + ": Saver queue ");
                    }
                } catch (ConcurrentModificationException e) {
                    AppUtils.dLog(TAG, "can't track current save");
                }
            }
            return "ok";
        }

        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        result.length();
    }

    /**
     * Holds the track list and the target playlist id, and writes each track into that playlist
     * when run.
     */
    public class QueueSaver implements Runnable {

        List<Track> tracks;

        long playlistId;

        public QueueSaver(List<Track> tracks, long playlistId) {
            this.tracks = tracks;
            this.playlistId = playlistId;
        }

        @Override
        public void run() {
            try {

                if (tracks != null && tracks.size() > 0) {
                    Iterator<Track> trackIterator = tracks.iterator();
                    try {
                        if (AppConfig.DEBUG_ENABLED) {
                            AppUtils.dLog(TAG, TAG + ": " + tracks.size() + " to save");
                        }
                        int counter = 1;
                        while (trackIterator.hasNext()) {
                            Track track = trackIterator.next();
                            // The per-track catch means one failing track is logged and skipped
                            // while the loop continues. The counter only advances on success, so
                            // "saved <n>" counts saved tracks; for example, if the second of three
                            // tracks fails, the logs read 1 and 2.
                            try {
                            com.calretra.thundernote.model.playlists.Track
                                    trackToSave = new com.calretra.thundernote.model.playlists.Track();
                            Utils utils = new Utils();
                            utils.findVideoInInLocalStore(track.getArtist(),
                                    track.getName());
                            trackToSave
                                    .setPlaylistId(new Long(playlistId).intValue());
                            trackToSave.setTitle(track.getName());
                            trackToSave.setArtist(track.getArtist());
                            // The YouTube track's url becomes the cover and its large url the
                            // large cover.
                            trackToSave.setCover(track.getUrl());
                            trackToSave.setLargeCover(track.getLargeUrl());
                            TrackDao.get(SingleContext.context).addTrackToPlayListWithoutFindYoutubeId(trackToSave);

                            if (AppConfig.DEBUG_ENABLED) {
                                AppUtils.dLog(TAG, TAG + ": saved <" + counter + ">");
                            }
                            counter++;
                            } catch (Exception e) {
                                Log.e(TAG, TAG + ": error saving track to queue, " + e.getMessage());
                            }
                        }
                        if (AppConfig.DEBUG_ENABLED) {
                            AppUtils.dLog(TAG, TAG + ": " + tracks.size() + " to save");
                        }
                    } catch (Exception e) {
                        if (AppConfig.DEBUG_ENABLED) {
                            Log.e(TAG, TAG + ": error to Saver queue, " + e.getMessage());
                        }
                    }
                }

                if (AppConfig.DEBUG_ENABLED) {
                    AppUtils.dLog(TAG, TAG + ": Saver queue ");
                }

            } catch (ConcurrentModificationException e) {
                AppUtils.dLog(TAG, "can't track current save");
            }

            // Clears the interrupt flag of the current thread, which here is the AsyncTask worker
            // thread because run() is called directly.
            Thread.interrupted();
        }
    }

}
