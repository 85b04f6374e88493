/*
 * Holds the artist list for a search: getArtists asks the data source from
 * SearchDataSourceFactory's static getDataSource for matches to the pattern and replaces artists
 * with the returned LiveData, so observers must attach after each call.
 */
package com.calretra.thundernote.viewmodel.artist;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.calretra.thundernote.model.artists.search.Artist;
import com.calretra.thundernote.repository.datasource.artist.SearchDataSourceFactory;

import java.util.List;

/**
 * View model to maintain the search view model
 */
public class ArtistsViewModel extends AndroidViewModel {

    public LiveData<List<Artist>> artists;

    public ArtistsViewModel(@NonNull Application application) {
        super(application);
    }

    public void getArtists(String pattern) {
        artists = SearchDataSourceFactory.getDataSource().getSearchArtist(pattern);
    }
}
