/*
 * Fetches section and category content from the section data source. getPlaylists returns a
 * Section directly, while getSection and getCategory replace the data and categoryData fields with
 * the LiveData the source returns.
 */
package com.calretra.thundernote.viewmodel.playlist;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calretra.thundernote.model.settings.Category;
import com.calretra.thundernote.model.settings.Section;
import com.calretra.thundernote.repository.datasource.playlist.SectionPlaylistDataSourceFactory;

public class SectionPlaylistsViewModel extends AndroidViewModel {

    public MutableLiveData<Section> data = new MutableLiveData<>();
    public MutableLiveData<Category> categoryData = new MutableLiveData<>();

    public SectionPlaylistsViewModel(Application application) {
        super(application);
    }

    public Section getPlaylists(int section,String country) {
        return SectionPlaylistDataSourceFactory.getDataSource()
                .getPlaylists(section,country);
    }

    /**
     * Observers have to subscribe after this call, because data is replaced by a different
     * LiveData rather than given a new value.
     */
    public void getSection(int section,String country) {
        data= SectionPlaylistDataSourceFactory.getDataSource()
                .getSection(section,country);
    }

    /**
     * As with getSection, categoryData becomes a new LiveData, so observers attached before the
     * call miss its results.
     */
    public void getCategory(Category category,String country) {
        categoryData=SectionPlaylistDataSourceFactory.getDataSource()
                .getCategory(category,country);
    }
}
