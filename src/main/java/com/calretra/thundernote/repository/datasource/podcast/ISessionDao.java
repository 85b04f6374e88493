/*
 * Lists the Session operations: reads by list or by podcast within a list, an insert returning the
 * row id, a delete by id, and a counted delete by podcast and list.
 */
package com.calretra.thundernote.repository.datasource.podcast;

import com.calretra.thundernote.model.podcast.Session;

import java.util.List;

/**
 * Session access; playlistId picks the list (-1 favourites, -2 downloaded).
 */
public interface ISessionDao {
    List<Session> getSessions(int playlistId);

    List<Session> findSessions(String podcastId, int playlistId);

    long create(Session session);

    void delete(Session session);

    int deleteByPodcastId(String podcastId, int playlistId);
}
