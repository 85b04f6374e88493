package com.calretra.thundernote.viewmodel.playlist;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.calretra.thundernote.model.settings.Category;
import com.calretra.thundernote.repository.datasource.playlist.SectionPlaylistDataSourceFactory;

import java.util.List;

public class CategoriesViewModel extends AndroidViewModel {
    public CategoriesViewModel(Application application) {
        super(application);
    }

    /**
     * Asks the factory's data source for categories in the given language on every call; nothing
     * is cached here.
     */
    public List<Category> getCategories(String lang) {
        return SectionPlaylistDataSourceFactory.getDataSource().getCategories(lang);
    }
}
