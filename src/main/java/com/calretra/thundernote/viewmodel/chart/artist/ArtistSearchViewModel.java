/*
 * Loads artist chart data through a SearchDataSource taken from a new SearchDataSourceFactory on
 * every request. getTopArtists returns the chart directly, while getArtists stores a LiveData in
 * the public artistsData field, so getArtists must run before that field is observed. unBinding
 * drops both references, and an ArtistAdapter can be kept here for a view to fetch later.
 */
package com.calretra.thundernote.viewmodel.chart.artist;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.calretra.thundernote.model.chart.artist.ArtistsResult;
import com.calretra.thundernote.repository.datasource.chart.Artist.SearchDataSource;
import com.calretra.thundernote.repository.datasource.chart.Artist.SearchDataSourceFactory;
import com.calretra.thundernote.ui.home.ArtistAdapter;

public class ArtistSearchViewModel extends AndroidViewModel {
    private SearchDataSource artistDataSource;
    public LiveData<ArtistsResult> artistsData;
    private ArtistAdapter artistAdapter;

    public ArtistSearchViewModel(Application app) {
        super(app);
    }
    public ArtistsResult getTopArtists() {
        final SearchDataSourceFactory artistsDataSourceFactory = new SearchDataSourceFactory();
        artistDataSource = artistsDataSourceFactory.getDataSource();
        return artistDataSource.getArtistsChartSync();
    }
    public void getArtists() {
        final SearchDataSourceFactory artistsDataSourceFactory = new SearchDataSourceFactory();
        artistDataSource = artistsDataSourceFactory.getDataSource();
        artistsData = artistDataSource.getArtistsChart();
    }
    public ArtistAdapter getArtistAdapter() {
        return artistAdapter;
    }
    public void setArtistAdapter(ArtistAdapter adapter) {
        artistAdapter = adapter;
    }
    /**
     * After this, artistsData stays null until getArtists runs again.
     */
    public void unBinding() {
        artistsData = null;
        artistDataSource = null;
    }
}
