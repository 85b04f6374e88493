/*
 * Loads an artist's top albums for binding. getTopAlbums creates the data source and the album
 * controller, shows the artist name as the bound title and stores the resulting LiveData list in
 * mAlbums. init only creates the controller, for callers that need it without loading albums.
 */
package com.calretra.thundernote.viewmodel.album;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.lifecycle.LiveData;

import com.calretra.thundernote.BR;
import com.calretra.thundernote.controller.AlbumController;
import com.calretra.thundernote.model.artists.topalbums.Album;
import com.calretra.thundernote.repository.datasource.album.TopAlbumsDataSource;
import com.calretra.thundernote.repository.datasource.album.TopAlbumsDataSourceFactory;

import java.util.List;

public class TopAlbumsArtistsViewModel extends BaseAlbumViewModel implements Observable {

    public LiveData<List<Album>> mAlbums;
    private TopAlbumsDataSource mTopALbumsDataSource;

    public TopAlbumsArtistsViewModel(@NonNull Application application) {
        super(application);
    }

    public void init() {
        // Passes the current inherited listener, so it must be set before init for the controller
        // to use it.
        mAlbumController = AlbumController.getInstance(this, mListener);
    }

    public void getTopAlbums(String artist) {
        mTopALbumsDataSource = TopAlbumsDataSourceFactory.getDataSource();
        mAlbumController = AlbumController.getInstance(this, mListener);

        // The artist name is used as the screen title, and the title binding is notified before
        // the albums load.
        setTitle(artist);
        // Every call replaces mAlbums with a new LiveData, so observers must re-subscribe after
        // each call.
        mAlbums = mTopALbumsDataSource.getTopAlbums(artist);
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }
}
