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
     * Asks the factory's data source for categories of the given country on every call; nothing
     * is cached here.
     */
    public List<Category> getCategories(String country) {
        return SectionPlaylistDataSourceFactory.getDataSource().getCategories(country);
    }
}
