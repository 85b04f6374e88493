package com.calretra.thundernote.repository.datasource.category;

import android.content.Context;

import androidx.room.Room;

import com.calretra.thundernote.model.settings.Category;

import java.util.List;

/**
 * Process-wide access to the `Category` database, the local copy of the remote categories.
 */
public class CategoryDao {

    private static CategoryDao sCategoryDao;

    private ICategoryDao mICategoryDao;

    private CategoryDao(Context context) {
        CategoryDB categoryDB = Room.databaseBuilder(context.getApplicationContext(), CategoryDB.class, "Category")
                .allowMainThreadQueries()
                .build();
        mICategoryDao = categoryDB.getCategoryDao();
    }

    /**
     * Lazy singleton; the context is used only on the first call.
     */
    public static CategoryDao get(Context context) {
        if (sCategoryDao == null) {
            sCategoryDao = new CategoryDao(context);
        }
        return sCategoryDao;
    }

    /**
     * Returns the first stored row with this category id, or null when there is none.
     */
    public Category findCategory(String categoryId) {
        List<Category> categories = mICategoryDao.findCategory(categoryId);
        if (categories != null && categories.size() > 0) {
            return categories.get(0);
        }
        return null;
    }

    public long save(Category category) {
        return mICategoryDao.save(category);
    }

    public void delete(Category category) {
        mICategoryDao.delete(category);
    }
}
