/*
 * Loads an artist's album summary through the info data source and turns it into two bindable
 * properties. getArtistPreviewAlbums must run first to create albumsSummary. initRender then
 * copies the LiveData's current value into albums and sets available, and each setter notifies
 * data binding so the layout refreshes.
 */
package com.calretra.thundernote.viewmodel.artist;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;

import com.calretra.thundernote.BR;
import com.calretra.thundernote.model.artists.summaryalbums.Album;
import com.calretra.thundernote.repository.datasource.artist.InfoArtistDataSource;
import com.calretra.thundernote.repository.datasource.artist.InfoArtistDataSourceFactory;
import com.calretra.thundernote.ui.album.BaseArtistViewModel;

import java.util.List;

public class ArtistPreviewAlbumsViewModel extends BaseArtistViewModel {

    private InfoArtistDataSource infoArtistDataSource;

    public LiveData<List<Album>> albumsSummary;
    private List<Album> albums;
    private boolean available;

    public ArtistPreviewAlbumsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * albumsSummary is replaced on every call, so observers must attach to the new instance
     * afterwards.
     */
    public void getArtistPreviewAlbums(String artist) {
        InfoArtistDataSourceFactory infoArtistDataSourceFactory = new InfoArtistDataSourceFactory();
        infoArtistDataSource = infoArtistDataSourceFactory.getDataSource();
        albumsSummary = infoArtistDataSource.summaryAlbums(artist);
    }

    /**
     * Reads only the value already held, so it belongs after albumsSummary has emitted; when the
     * LiveData or its value is null, albums keeps its previous content and only available turns
     * false.
     */
    public void initRender() {
        if (albumsSummary != null && albumsSummary.getValue() != null) {
            albums = albumsSummary.getValue();
            setAlbums(albums);
            setAvailable(true);
        } else {
            setAvailable(false);
        }
    }

    @Bindable
    public List<Album> getAlbums() {
        return albums;
    }

    public void setAlbums(List<Album> albums) {
        this.albums = albums;
        notifyPropertyChanged(BR.albums);
    }

    @Bindable
    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
        notifyPropertyChanged(BR.available);
    }
}
