/*
 * Contract for fetching podcast data: channel and episode search by query, one channel's details,
 * an episode's audio address, popular sections, and home-page sections for a language code.
 */
package com.soltebex.podcast.http;

import com.soltebex.podcast.model.Channel;
import com.soltebex.podcast.model.Section;
import com.soltebex.podcast.model.response.ChannelResult;
import com.soltebex.podcast.model.response.PopularsResponse;

import java.util.List;

public interface PodCastGoogleHttp {

    public ChannelResult search(final String query);

    public Channel channelInfo(final String urlChannel);

    public String stream(final String episode);

    public PopularsResponse populars();

    public List<Section> home(final String lang);

}
