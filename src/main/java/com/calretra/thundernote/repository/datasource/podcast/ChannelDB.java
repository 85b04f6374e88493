package com.calretra.thundernote.repository.datasource.podcast;

import androidx.room.RoomDatabase;

/**
 * Room database holding the Channel table, reached through IChannelDao.
 */
public abstract class ChannelDB extends RoomDatabase {
    public abstract IChannelDao getChannelDao();
}
