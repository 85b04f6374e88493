/*
 * Runs the main album search through a data source from MainSearchDataSourceFactory and exposes
 * the result as LiveData of AlbumsResult for the UI to observe.
 */
package com.calretra.thundernote.viewmodel.album;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.calretra.thundernote.model.album.search.AlbumsResult;
import com.calretra.thundernote.repository.datasource.album.MainSearchDataSource;
import com.calretra.thundernote.repository.datasource.album.MainSearchDataSourceFactory;

public class AlbumsMainSearchViewModel extends AndroidViewModel {

    private MainSearchDataSource albumDataSource;
    public LiveData<AlbumsResult> albumsData;

    public AlbumsMainSearchViewModel(@NonNull Application pApplication) {
        super(pApplication);
    }

    public void getAlbums(String album, int limit) {
        // A new LiveData replaces albumsData on every call, so observers must subscribe to the
        // field after calling this; an observer of an earlier instance does not see the new
        // search.
        albumDataSource = MainSearchDataSourceFactory.getDataSource();
        albumsData = albumDataSource.getAlbums(album, limit);
    }
}
