/*
 * Turns stored podcast rows from SessionDao and ChannelDao into the podcast library's Session
 * objects, for listing downloaded sessions, favourite sessions and followed channels. Each list
 * comes back in the reverse of the DAO's order. Downloaded sessions carry their local row id as
 * text in subChannelTitle, and deleteSession reads it back from there, so those two methods must
 * stay in step. All DAOs come from SingleContext.context.
 */
package com.calretra.thundernote.service;

import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.repository.datasource.podcast.ChannelDao;
import com.calretra.thundernote.repository.datasource.podcast.SessionDao;
import com.calretra.thundernote.ui.podcast.PodcastUtils;
import com.soltebex.podcast.model.Author;
import com.soltebex.podcast.model.Channel;
import com.soltebex.podcast.model.Session;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PodcastService implements IPodcastService {

    private static PodcastService podcastService;

    /**
     * Creates the shared instance on first call and returns the same one afterwards.
     */
    public static IPodcastService getInstance() {
        if(podcastService == null)
            podcastService = new PodcastService();
        return podcastService;
    }

    /**
     * Maps each DOWNLOADED row into a Session. The author name fills both the Author and the
     * Channel, and the stored ref serves as both the channel's refUrl and the session url.
     */
    @Override
    public List<Session> findOfflineSessions() {
        SessionDao sessionDao = SessionDao.get(SingleContext.context);
        List<com.calretra.thundernote.model.podcast.Session> listSessionsOffline =  sessionDao.getSessions(SessionDao.DOWNLOADED);
        List<Session> sessions = new ArrayList<>();

        for (com.calretra.thundernote.model.podcast.Session session : listSessionsOffline) {
            Session sessionLoop = new Session();
            sessionLoop.setId(session.getPodcastId());
            sessionLoop.setTitle(session.getTitle());
            Author author = new Author();
            author.setName(session.getAuthor());
            sessionLoop.setAuthor(author);
            sessionLoop.setArtCover(session.getArtCover());
            sessionLoop.setDescription(session.getDescription());
            sessionLoop.setDurationText(session.getDurationText());
            sessionLoop.setPublishDateText(session.getPublishDateText());

            Channel channelLoop = new Channel();
            channelLoop.setAuthor(session.getAuthor());
            channelLoop.setName(session.getChannelTitle());
            channelLoop.setRefUrl(session.getRef());

            sessionLoop.setChannel(channelLoop);
            sessionLoop.setStreamUrl(session.getStreamUrl());
            sessionLoop.setUrl(session.getRef());
            // Local row id kept as text so deleteSession can parse it back into a Long.
            sessionLoop.setSubChannelTitle(String.valueOf(session.getId()));
            sessions.add(sessionLoop);
        }
        Collections.reverse(sessions);
        return sessions;
    }

    /**
     * Same mapping as findOfflineSessions, but subChannelTitle is left unset, so these sessions
     * cannot be passed to deleteSession.
     */
    @Override
    public List<Session> findFavouritesSessions() {
        SessionDao sessionDao = SessionDao.get(SingleContext.context);
        List<com.calretra.thundernote.model.podcast.Session> listSessionsFavourites =  sessionDao.getSessions(SessionDao.FAVOURITES);
        List<Session> sessions = new ArrayList<>();

        for (com.calretra.thundernote.model.podcast.Session session : listSessionsFavourites) {
            Session sessionLoop = new Session();
            sessionLoop.setId(session.getPodcastId());
            sessionLoop.setTitle(session.getTitle());
            Author author = new Author();
            author.setName(session.getAuthor());
            sessionLoop.setAuthor(author);
            sessionLoop.setArtCover(session.getArtCover());
            sessionLoop.setDescription(session.getDescription());
            sessionLoop.setDurationText(session.getDurationText());
            sessionLoop.setPublishDateText(session.getPublishDateText());


            Channel channelLoop = new Channel();
            channelLoop.setAuthor(session.getAuthor());
            channelLoop.setName(session.getChannelTitle());
            channelLoop.setRefUrl(session.getRef());

            sessionLoop.setChannel(channelLoop);
            sessionLoop.setStreamUrl(session.getStreamUrl());
            sessionLoop.setUrl(session.getRef());
            sessions.add(sessionLoop);
        }
        Collections.reverse(sessions);
        return sessions;
    }

    /**
     * Represents each FOLLOWING channel as a Session flagged as a channel. Its id and url are
     * shortened by the PodcastUtils truncate helpers.
     */
    @Override
    public List<Session> findFavouritesChannels() {
        ChannelDao channelDao = ChannelDao.get(SingleContext.context);
        List<com.calretra.thundernote.model.podcast.Channel> channels =  channelDao.getChannels(ChannelDao.FOLLOWING);
        List<Session> channelList = new ArrayList<>();
        for (com.calretra.thundernote.model.podcast.Channel channel : channels) {

            Session sessionChannel = new Session();
            sessionChannel.setId(PodcastUtils.truncateChannelId(channel.getPodcastId()));
            sessionChannel.setTitle(channel.getName());
            Author author = new Author();
            author.setName(channel.getAuthor());
            sessionChannel.setAuthor(author);
            sessionChannel.setArtCover(channel.getCoverart());
            sessionChannel.setDescription(channel.getDescription());
            sessionChannel.setUrl(PodcastUtils.truncateChannelRef(channel.getRefUrl()));
            // The boolean form of setChannel marks this entry as a channel rather than attaching a
            // Channel object.
            sessionChannel.setChannel(true);

            channelList.add(sessionChannel);
        }
        Collections.reverse(channelList);
        return channelList;
    }

    /**
     * Deletes the stored row whose id is parsed from subChannelTitle. Long.valueOf throws
     * NumberFormatException when that field is null or not numeric. Returns 0 whenever it does not
     * throw.
     */
    @Override
    public int deleteSession( Session session ) {
        SessionDao sessionDao = SessionDao.get(SingleContext.context);
        com.calretra.thundernote.model.podcast.Session targetDelete = new com.calretra.thundernote.model.podcast.Session();
        targetDelete.setId(Long.valueOf(session.getSubChannelTitle()));
        sessionDao.delete(targetDelete);


        return 0;
    }
}
