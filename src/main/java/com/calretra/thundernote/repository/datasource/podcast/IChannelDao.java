/*
 * Lists the Channel operations ChannelDao uses: reads by list or by podcast within a list, an
 * insert that returns the row id, and a delete that returns a count.
 */
package com.calretra.thundernote.repository.datasource.podcast;

import com.calretra.thundernote.model.podcast.Channel;

import java.util.List;

/**
 * Channel access; playlistId picks the list (-1 followed).
 */
public interface IChannelDao {
    List<Channel> getChannels(int playlistId);

    List<Channel> findChannels(String podcastId, int playlistId);

    long add(Channel channel);

    int deleteByPodcastId(String podcastId, int playlistId);
}
