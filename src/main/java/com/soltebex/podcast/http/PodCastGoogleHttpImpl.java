/*
 * Implements the podcast contract by building a page address from a fixed base and handing it to
 * the static Utils scrapers. Each method is one fetch and parse, and no state is kept between
 * calls. search and channelInfo also print their results to standard output.
 */
package com.soltebex.podcast.http;

import com.soltebex.podcast.model.Channel;
import com.soltebex.podcast.model.Section;
import com.soltebex.podcast.model.response.ChannelResult;
import com.soltebex.podcast.model.response.PopularsResponse;

import java.util.List;

public class PodCastGoogleHttpImpl implements PodCastGoogleHttp{
    /**
     * Base address that every method's argument is appended to.
     */
    private final static String END_POINT = "https://podcasts.google.com/";

    @Override
    public ChannelResult search(String query) {
        // The query is appended as given after the "search/" path segment.
        final String url = END_POINT + "search/" + query;
        final ChannelResult result = Utils.getContentSearchHTML(url);
        System.out.println(result);
        return result;
    }

    @Override
    public Channel channelInfo(String urlChannel) {
        // urlChannel is appended directly to the base, so it must be a path relative to it.
        final String url = END_POINT + urlChannel;
        final Channel c  = Utils.getChannelInfoHtml(url);
        System.out.println(c);
        return c;
    }

    @Override
    public String stream(String episode) {
        final String url = END_POINT + episode;
        return Utils.getStream(url);
    }

    @Override
    public PopularsResponse populars() {
        // Popular sections are scraped from the base page itself.
        final String url = END_POINT;
        return Utils.getPopulars(url);
    }

    @Override
    public List<Section> home(String lang) {
        return Utils.home(END_POINT, lang);
    }

}
