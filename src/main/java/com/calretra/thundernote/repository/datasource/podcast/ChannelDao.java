package com.calretra.thundernote.repository.datasource.podcast;

import android.content.Context;

import androidx.room.Room;

import com.calretra.thundernote.model.podcast.Channel;

import java.util.List;

/**
 * Process-wide access to the `Channel` database. Followed channels are stored under the list -1.
 */
public class ChannelDao {

    public static final int FOLLOWING = -1;

    private static ChannelDao sChannelDao;

    private IChannelDao mIChannelDao;

    private ChannelDao(Context context) {
        ChannelDB channelDB = Room.databaseBuilder(context.getApplicationContext(), ChannelDB.class, "Channel")
                .allowMainThreadQueries()
                .build();
        mIChannelDao = channelDB.getChannelDao();
    }

    /**
     * Lazy singleton; the context is used only on the first call.
     */
    public static ChannelDao get(Context context) {
        if (sChannelDao == null) {
            sChannelDao = new ChannelDao(context);
        }
        return sChannelDao;
    }

    public List<Channel> getChannels(int playlistId) {
        return mIChannelDao.getChannels(playlistId);
    }

    public boolean existInFollow(String podcastId) {
        List<Channel> channels = mIChannelDao.findChannels(podcastId, FOLLOWING);
        return channels != null && channels.size() > 0;
    }

    /**
     * Stores the channel in the followed list and returns its row id.
     */
    public long addInFollow(Channel channel) {
        channel.setPlaylistId(FOLLOWING);
        return mIChannelDao.add(channel);
    }

    /**
     * Returns the number of rows deleted.
     */
    public long deleteInFollow(String podcastId) {
        return mIChannelDao.deleteByPodcastId(podcastId, FOLLOWING);
    }
}
