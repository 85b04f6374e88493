package com.calretra.thundernote.repository.datasource.podcast;

import com.soltebex.podcast.http.PodCastGoogleHttp;
import com.soltebex.podcast.http.PodCastGoogleHttpImpl;
import com.soltebex.podcast.model.Channel;
import com.soltebex.podcast.model.Section;
import com.soltebex.podcast.model.response.ChannelResult;

import java.util.List;

/**
 * Process-wide access to the podcast pages. Every call is a blocking network request.
 */
public class PodCastDao {

    private static PodCastDao sPodCastDao;

    private PodCastGoogleHttp mPodCastHttp;

    private PodCastDao() {
        mPodCastHttp = new PodCastGoogleHttpImpl();
    }

    public static PodCastDao getInstance() {
        if (sPodCastDao == null) {
            sPodCastDao = new PodCastDao();
        }
        return sPodCastDao;
    }

    /**
     * Home sections in the given language; null when the page cannot be read.
     */
    public List<Section> sections(String locale) {
        return mPodCastHttp.home(locale);
    }

    /**
     * Channels and episodes found for the term, the page asked in the given language.
     */
    public ChannelResult search(String term, String locale) {
        return mPodCastHttp.search(term + "?hl=" + locale);
    }

    public Channel channelInfo(String channelRef) {
        return mPodCastHttp.channelInfo(channelRef);
    }
}
