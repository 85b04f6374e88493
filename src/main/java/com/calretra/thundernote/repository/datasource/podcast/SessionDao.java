package com.calretra.thundernote.repository.datasource.podcast;

import android.content.Context;

import androidx.room.Room;

import com.calretra.thundernote.model.podcast.Session;

import java.util.List;

/**
 * Process-wide access to the `Session` database. A session is stored once per list: -1 for
 * favourites, -2 for downloaded episodes.
 */
public class SessionDao {

    public static final int FAVOURITES = -1;
    public static final int DOWNLOADED = -2;

    private static SessionDao sSessionDao;

    private ISessionDao mISessionDao;

    private SessionDao(Context context) {
        SessionDB sessionDB = Room.databaseBuilder(context.getApplicationContext(), SessionDB.class, "Session")
                .allowMainThreadQueries()
                .build();
        mISessionDao = sessionDB.getSessionDao();
    }

    /**
     * Lazy singleton; the context is used only on the first call.
     */
    public static SessionDao get(Context context) {
        if (sSessionDao == null) {
            sSessionDao = new SessionDao(context);
        }
        return sSessionDao;
    }

    public List<Session> getSessions(int playlistId) {
        return mISessionDao.getSessions(playlistId);
    }

    public long create(Session session) {
        return mISessionDao.create(session);
    }

    /**
     * Stores the session in the downloaded list.
     */
    public long saveDownload(Session session) {
        session.setPlaylistId(DOWNLOADED);
        return mISessionDao.create(session);
    }

    public boolean exists(String podcastId, int playlistId) {
        List<Session> sessions = mISessionDao.findSessions(podcastId, playlistId);
        return sessions != null && sessions.size() > 0;
    }

    public boolean existInFavorites(String podcastId) {
        return exists(podcastId, FAVOURITES);
    }

    /**
     * Removes the podcast from the favourites and returns the number of rows deleted.
     */
    public long deleteBySpotifyId(String podcastId) {
        return mISessionDao.deleteByPodcastId(podcastId, FAVOURITES);
    }

    public void delete(Session session) {
        mISessionDao.delete(session);
    }
}
