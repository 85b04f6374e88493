/*
 * Runs an album search through a data source from SearchDataSourceFactory and exposes the matching
 * albums as LiveData for the UI to observe.
 */
package com.calretra.thundernote.viewmodel.album;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.calretra.thundernote.model.album.search.Album;
import com.calretra.thundernote.repository.datasource.album.SearchDataSource;
import com.calretra.thundernote.repository.datasource.album.SearchDataSourceFactory;

import java.util.List;

public class AlbumsViewModel extends AndroidViewModel {

    public LiveData<List<Album>> albums;

    public AlbumsViewModel(@NonNull Application pApplication) {
        super(pApplication);
    }

    public void getAlbums(String album) {
        // A new LiveData replaces albums on every call, so the caller has to observe the field
        // after each search.
        SearchDataSource mAlbumsDataSource = SearchDataSourceFactory.getDataSource();
        albums = mAlbumsDataSource.getSearchAlbums(album);
    }

}
