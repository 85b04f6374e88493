/*
 * Runs a track search through a new MainSearchDataSourceFactory on each call and exposes the
 * result as tracksData. Each query replaces the field with a new LiveData, so observers must
 * subscribe again after every getTracks call.
 */
package com.calretra.thundernote.viewmodel.track;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.calretra.thundernote.model.tracks.search.TracksResult;
import com.calretra.thundernote.repository.datasource.track.MainSearchDataSource;
import com.calretra.thundernote.repository.datasource.track.MainSearchDataSourceFactory;

public class TrackMainSearchViewModel extends AndroidViewModel {

    private MainSearchDataSource trackDataSource;

    public LiveData<TracksResult> tracksData;

    public TrackMainSearchViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The query and limit pass unchanged to the data source; a new factory and data source are
     * created every time.
     */
    public void getTracks(String query, int limit) {
        MainSearchDataSourceFactory factory = new MainSearchDataSourceFactory();
        trackDataSource = factory.getDataSource();
        tracksData = trackDataSource.getTracks(query, limit);
    }


}
