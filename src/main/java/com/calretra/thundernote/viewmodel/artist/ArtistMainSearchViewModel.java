/*
 * Exposes a main artist search as LiveData: getArtists builds a fresh data source from its factory
 * and replaces artistsData with that source's result for the given pattern and result limit.
 */
package com.calretra.thundernote.viewmodel.artist;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.calretra.thundernote.model.artists.search.ArtistsResult;
import com.calretra.thundernote.repository.datasource.artist.MainSearchDataSource;
import com.calretra.thundernote.repository.datasource.artist.MainSearchDataSourceFactory;

public class ArtistMainSearchViewModel extends AndroidViewModel {

    private MainSearchDataSource artistDataSource;

    public LiveData<ArtistsResult> artistsData;


    public ArtistMainSearchViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each call swaps in a new LiveData instance, so a view must observe artistsData after calling
     * this; observers on the previous instance get no new result.
     */
    public void getArtists(String pattern, int limitResults) {
        MainSearchDataSourceFactory mainSearchDataSourceFactory = new MainSearchDataSourceFactory();
        artistDataSource = mainSearchDataSourceFactory.getDataSource();
        artistsData = artistDataSource.getArtist(pattern, limitResults);
    }
}
