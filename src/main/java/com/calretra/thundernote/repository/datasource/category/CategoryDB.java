package com.calretra.thundernote.repository.datasource.category;

import androidx.room.RoomDatabase;

/**
 * Room database holding the Category table, reached through ICategoryDao.
 */
public abstract class CategoryDB extends RoomDatabase {
    public abstract ICategoryDao getCategoryDao();
}
