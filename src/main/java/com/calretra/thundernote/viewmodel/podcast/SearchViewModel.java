/*
 * Runs podcast lookups synchronously and wraps each result in a new `MutableLiveData`. The lookups
 * cover term search, channel details, favourite and offline sessions, favourite channels, and a
 * combined favourites feed built from local DAOs. Every method replaces its own field, so
 * observers must subscribe to that field after the call returns.
 */
package com.calretra.thundernote.viewmodel.podcast;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.repository.datasource.podcast.ChannelDao;
import com.calretra.thundernote.repository.datasource.podcast.PodCastDao;
import com.calretra.thundernote.repository.datasource.podcast.SessionDao;
import com.calretra.thundernote.service.PodcastService;
import com.calretra.thundernote.ui.podcast.PodcastUtils;
import com.soltebex.podcast.model.Author;
import com.soltebex.podcast.model.Channel;
import com.soltebex.podcast.model.Session;
import com.soltebex.podcast.model.response.ChannelResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class SearchViewModel extends AndroidViewModel {

    final String path = "https://podcasts.google.com/";
    public MutableLiveData<ChannelResult> channelResult;
    public MutableLiveData<List<Session>> sessionsResult;
    public MutableLiveData<List<Session>> offlineResult;
    public MutableLiveData<List<Session>> channelsResult;
    public MutableLiveData<List<Session>> allResult;
    public MutableLiveData<Channel> channel;

    public SearchViewModel(Application application) {
        super(application);
    }

    public void search(String term,String locale) {
        // A fresh instance on each search means observers of a previous search are not notified.
        channelResult = new MutableLiveData<>();
        ChannelResult channel = PodCastDao.getInstance().search(term, locale);
        channelResult.setValue(channel);
    }

    public void channelInfo(String channelRef) {
        channel = new MutableLiveData<>();
        // Fills `channel` with the details for one channel reference.
        Channel channelInfo = PodCastDao.getInstance().channelInfo(channelRef);
        channel.setValue(channelInfo);
    }

    public void favouritesSessions() {
        sessionsResult = new MutableLiveData<>();
        List<Session> sessions = PodcastService.getInstance().findFavouritesSessions();
        // Reverses the service's list in place, so that list must be non-null and modifiable.
        Collections.reverse(sessions);
        sessionsResult.setValue(sessions);
    }

    public void offlineSessions() {
        offlineResult = new MutableLiveData<>();
        // Offline sessions are published in the order the service returns them, without reversal.
        List<Session> sessions = PodcastService.getInstance().findOfflineSessions();
        offlineResult.setValue(sessions);
    }

    public void favouritesChannels() {
        channelsResult = new MutableLiveData<>();
        List<Session> channels = PodcastService.getInstance().findFavouritesChannels();
        // Same in-place reversal as for favourite sessions.
        Collections.reverse(channels);
        channelsResult.setValue(channels);
    }

    public void allPodcastFavouritesData() {
        allResult = new MutableLiveData<>();
        SessionDao sessionDao = SessionDao.get(SingleContext.context);
        ChannelDao channelDao = ChannelDao.get(SingleContext.context);
        // Stored favourite sessions and followed channels are both converted into podcast-model
        // `Session` objects, so one list can hold both kinds.
        List<com.calretra.thundernote.model.podcast.Session> sessionsDB = sessionDao.getSessions(SessionDao.FAVOURITES);
        List<com.calretra.thundernote.model.podcast.Channel> channelsDB = channelDao.getChannels(ChannelDao.FOLLOWING);
        List<Session> sessions = new ArrayList<>();
        // Each stored session gets a new `Author` and `Channel` built from its fields. Its ref
        // serves as both the channel's `refUrl` and the session's `url`.
        for(com.calretra.thundernote.model.podcast.Session s:sessionsDB) {
            Session session = new Session();
            session.setId(s.getPodcastId());
            session.setTitle(s.getTitle());
            Author a = new Author();
            a.setName(s.getAuthor());
            session.setAuthor(a);
            session.setArtCover(s.getArtCover());
            session.setDescription(s.getDescription());
            session.setDurationText(s.getDurationText());
            session.setPublishDateText(s.getPublishDateText());
            Channel ch = new Channel();
            ch.setAuthor(s.getAuthor());
            ch.setName(s.getChannelTitle());
            ch.setRefUrl(s.getRef());
            session.setChannel(ch);
            session.setStreamUrl(s.getStreamUrl());
            session.setUrl(s.getRef());
            sessions.add(session);
        }
        // Followed channels are appended after all sessions, flagged with `setChannel(true)`, with
        // their id and ref passed through `PodcastUtils` truncation.
        for(com.calretra.thundernote.model.podcast.Channel ch:channelsDB) {
            Session session = new Session();
            session.setId(PodcastUtils.truncateChannelId(ch.getPodcastId()));
            session.setTitle(ch.getName());
            Author a = new Author();
            a.setName(ch.getAuthor());
            session.setAuthor(a);
            session.setArtCover(ch.getCoverart());
            session.setDescription(ch.getDescription());
            session.setUrl(PodcastUtils.truncateChannelRef(ch.getRefUrl()));
            session.setChannel(true);
            sessions.add(session);
        }
        // Reversal and the 12-item cap apply only when there is at least one favourite session.
        // With channels alone, the list keeps DB order and any length. Example: 10 sessions and 5
        // channels make 15 entries; reversed, they become channels 5..1 then sessions 10..1, and
        // the first 12 are the 5 channels plus sessions 10..4.
        if(CollectionUtils.isNotEmpty(sessionsDB)) {
            Collections.reverse(sessions);
            if(sessions.size() > 12) {
                // `subList` returns a view backed by the full list, not a copy.
                sessions = sessions.subList(0,12);
            }
        }
        allResult.setValue(sessions);

    }
}
