/*
 * Loads podcast sections for a locale once and caches them for the life of the ViewModel.
 */
package com.calretra.thundernote.viewmodel.podcast;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.calretra.thundernote.repository.datasource.podcast.PodCastDao;
import com.soltebex.podcast.model.Section;

import java.util.List;

public class PodcastViewModel extends AndroidViewModel {

    List<Section> sections;

    public PodcastViewModel(Application application) {
        super(application);
    }

    public List<Section> loadSections(String locale) {
        // The cache ignores the locale, so a later call with a different locale returns the first
        // list. A null result is fetched again on the next call.
        if(sections == null)
            sections = PodCastDao.getInstance().sections(locale);
        return sections;
    }
}
