/*
 * Saves tracks to playlists and to the liked list through TrackDao, and starts a background
 * download through AsynFileDownloadStreams right after the insert when the target playlist is a
 * user or editable playlist marked offline available. It also looks up a cached video id for an
 * artist and track name pair through GoogleVideoDao. Callers get the single instance from
 * getTrackService, which creates it on first use.
 */
package com.calretra.thundernote.service;

import android.content.Context;

import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.extractor.AsynFileDownloadStreams;
import com.calretra.thundernote.model.playlists.Playlist;
import com.calretra.thundernote.model.playlists.Track;
import com.calretra.thundernote.repository.datasource.cache.GoogleVideo;
import com.calretra.thundernote.repository.datasource.cache.GoogleVideoDao;
import com.calretra.thundernote.repository.datasource.playlist.ITrackDao;
import com.calretra.thundernote.repository.datasource.playlist.TrackDao;
import com.calretra.thundernote.ui.playlist.Helper;

import java.util.List;

public class TrackService implements ITrackService {

    /**
     * Created on the first call to getTrackService and reused for every later call.
     */
    private static ITrackService mTrackService;

    private static ITrackDao mTrackDao;

    /**
     * Private so the only way to get an instance is getTrackService.
     */
    private TrackService() {
    }

    @Override
    public long addToPlaylist(int id, Track song, Context context) {


        TrackDao trackDao = TrackDao.get(context);

        // The playlist id is set on the track before the insert so the stored row is linked to
        // playlist id.
        song.setPlaylistId(id);
        // This insert result is what the method returns, whether or not a download is started.
        long ret = trackDao.addTrackToPlayList(song);

        // download the track when the playlist is kept offline
        Playlist playlist = PlaylistService.getPlaylistService().findPlaylistById(id, context);
        // getOfflineAvailable returns a Boolean, so it is checked for null before unboxing; a
        // playlist with no offline flag never triggers a download.
        if (playlist != null
                && (Helper.isUserPlaylist(playlist.getUserId()) || Helper.isEditablePlaylist(playlist.getUserId())) && playlist.getOfflineAvailable() != null && playlist.getOfflineAvailable()) {
            AsynFileDownloadStreams asynFileDownloadStreams = new AsynFileDownloadStreams();
            asynFileDownloadStreams.execute(song);
        }

        return ret;
    }

    @Override
    public long deletePlaylist(int id, Track song, Context context) {
        TrackDao trackDao = TrackDao.get(context);
        // The playlist id is set first so the DAO deletes the track's entry in that playlist; the
        // method returns 0 whatever the delete did.
        song.setPlaylistId(id);
        trackDao.delete(song);
        return 0;
    }

    @Override
    public String findYoutubeIdInDB(String artistName, String trackName) {
        GoogleVideoDao googleVideoDao = GoogleVideoDao.get(SingleContext.context);
        List<GoogleVideo> googleIds = googleVideoDao.getGoogleVideo(artistName, trackName);
        // Only the first matching row is used; no rows or a null list gives null.
        if (googleIds != null && googleIds.size() > 0) {
            return googleIds.get(0).getGoogleId();
        }
        return null;
    }

    @Override
    public long addTrackToLike(Track song, Context context) {
        TrackDao trackDao = TrackDao.get(context);
        long ret = trackDao.addTrackToLike(song);

        // download the track when the liked playlist is kept offline
        Playlist playlist = PlaylistService.getPlaylistService().findPlaylistByUser("user_track_liked", context);
        if (playlist != null
                && (Helper.isUserPlaylist(playlist.getUserId()) || Helper.isEditablePlaylist(playlist.getUserId())) && playlist.getOfflineAvailable() != null && playlist.getOfflineAvailable()) {
            AsynFileDownloadStreams asynFileDownloadStreams = new AsynFileDownloadStreams();
            asynFileDownloadStreams.execute(song);
        }

        return ret;
    }

    public static ITrackService getTrackService() {
        if (mTrackService == null) {
            mTrackService = new TrackService();
        }

        return mTrackService;
    }
}
