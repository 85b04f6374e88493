package com.calretra.thundernote.repository.datasource.image;

import androidx.room.RoomDatabase;

/**
 * Room database "GoogleResource" holding the Image table, reached through IImageDao.
 */
public abstract class ImageDB extends RoomDatabase {
    public abstract IImageDao getImageDao();
}
