/*
 * Contract for deleting a podcast Session and listing favourite sessions, offline sessions and
 * favourite channels.
 */
package com.calretra.thundernote.service;

import com.soltebex.podcast.model.Session;

import java.util.List;

public interface IPodcastService {

    int deleteSession(Session session);
    List<Session> findFavouritesSessions();
    List<Session> findOfflineSessions();
    List<Session> findFavouritesChannels();

}
