/*
 * Holds the data-binding state for one album's detail screen, loaded by artist and title.
 * getInfoAlbum must run first: it creates the data source and the album controller and stores the
 * LiveData in albumData. initDraw is meant to run once that LiveData holds a value; it copies the
 * album's tracks and wiki summary into bindable properties and hides the status view. The artist,
 * title, tracks, controller and listener fields come from BaseAlbumViewModel, and each setter
 * calls notifyPropertyChanged so bound views refresh.
 */
package com.calretra.thundernote.viewmodel.album;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.lifecycle.LiveData;

import com.calretra.thundernote.BR;
import com.calretra.thundernote.controller.AlbumController;
import com.calretra.thundernote.model.album.info.Album;
import com.calretra.thundernote.model.album.info.InfoAlbumResult;
import com.calretra.thundernote.model.album.info.Track;
import com.calretra.thundernote.repository.datasource.album.InfoAlbumDataSource;
import com.calretra.thundernote.repository.datasource.album.InfoAlbumDataSourceFactory;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;

import java.util.HashMap;

public class InfoAlbumViewModel extends BaseAlbumViewModel implements Observable {

    private String wiki;
    private boolean availableWiki;
    private int tracksNumber;
    private boolean statusVisible;
    private boolean onlineAvailable;
    private Album albumInfo;
    private InfoAlbumDataSource mInfoAlbumDataSource;
    public LiveData<InfoAlbumResult> albumData;

    public InfoAlbumViewModel(@NonNull Application application) {
        super(application);
    }

    public void getInfoAlbum(String artist, String title) {
        mInfoAlbumDataSource = InfoAlbumDataSourceFactory.getDataSource();
        // The controller is built with whatever listener is set at this moment, so a listener has
        // to be set before this call to reach the controller.
        mAlbumController = AlbumController.getInstance(this, mListener);

        setArtist(artist);
        setTitle(title);
            albumData = mInfoAlbumDataSource.infoAlbum(artist, title);
    }

    public void initDraw() {
        // getAlbumInfo returns null while albumData has no value; in that case setTracks makes no
        // changes and the wiki keeps its earlier state.
        albumInfo = getAlbumInfo();
        setTracks();
        setWiki();
        setStatusVisible(false);
    }



    public void setArtist(String artist) {
        this.artist = artist;
        notifyPropertyChanged(BR.artist);
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public String getWiki() {
        return wiki;
    }

    public void setWiki() {
        // wiki is assigned only when the summary is a non-empty string; otherwise any earlier
        // value stays in place.
        if (albumInfo != null && albumInfo.getWiki() != null && albumInfo.getWiki().getSummary() != null && !albumInfo.getWiki().getSummary().equals("")) {
            this.wiki = albumInfo.getWiki().getSummary();
        }
        if (this.wiki != null) {
            setAvailableWiki(true);
        } else {
            setAvailableWiki(false);
        }
        notifyPropertyChanged(BR.wiki);
    }

    @Bindable
    public boolean isAvailableWiki() {
        return availableWiki;
    }

    public void setAvailableWiki(boolean availableWiki) {
        this.availableWiki = availableWiki;
        notifyPropertyChanged(BR.availableWiki);
    }


    public void setTracks() {
        // The URLs are cleared on the same Track and Artist objects held inside albumData's value,
        // not on copies.
        if (albumInfo != null && albumInfo.getTracks() != null && albumInfo.getTracks() != null && albumInfo.getTracks().getTrack() != null) {
            tracks = albumInfo.getTracks().getTrack();
            // Clear the URLs of the tracks and their artists
            for (Track track : tracks) {
                track.setUrl(null);
                if (track != null && track.getArtist() != null) {
                    track.getArtist().setUrl(null);
                }
            }
            notifyPropertyChanged(BR.tracks);
        }
    }

    @Bindable
    public String getTracksNumber() {
        return String.valueOf(tracksNumber);
    }

    public void setTracksNumber() {
        // tracks must already be set, e.g. by initDraw; when tracks is null the count drops to 0
        // without a change notification.
        tracksNumber = 0;
        if (tracks != null) {
            tracksNumber = tracks.size();
            notifyPropertyChanged(BR.tracksNumber);
        }
    }

    @Bindable
    public boolean isOnlineAvailable() {
        return onlineAvailable;
    }

    public void setOnlineAvailable() {
        // Uses the controller created in getInfoAlbum, so calling this before getInfoAlbum leaves
        // mAlbumController unset.
        this.onlineAvailable = mAlbumController.isCompleteDownload(getTracks(), getApplication().getApplicationContext());
        notifyPropertyChanged(BR.onlineAvailable);
    }

    @Bindable
    public boolean isStatusVisible() {
        return statusVisible;
    }

    public void setStatusVisible(boolean statusVisible) {
        this.statusVisible = statusVisible;
        notifyPropertyChanged(BR.statusVisible);
    }

    public void showArtist(OnListFragmentInteractionListener listener) {
        HashMap map = new HashMap<>();
        // Requires albumData to hold a loaded album; an empty map is sent as the action's extra
        // arguments.
        listener.onListFragmentInteraction(albumData.getValue().getAlbum().getArtist(), UtilsConstants.ARTIST_SHOW_ACTION, map);
    }

    private Album getAlbumInfo() {
        if (albumData != null && albumData.getValue() != null && albumData.getValue().getAlbum() != null) {
            return albumData.getValue().getAlbum();
        }
        return null;
    }

    public void destroy() {
        // Releases the controller, listener and track list so they are no longer referenced once
        // the screen is torn down.
        setAlbumController(null);
        setListener(null);
        tracks = null;
    }
}
