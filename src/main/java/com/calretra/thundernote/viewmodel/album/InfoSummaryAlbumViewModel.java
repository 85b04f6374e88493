/*
 * Holds the data-binding state for an album summary screen, loaded by id, title, artist and cover.
 * getSummaryInfoAlbum fetches the AlbumSummary synchronously from the data source and wraps it in
 * a new MutableLiveData. initDraw then converts the summary's tracks into the info Track model
 * that the inherited tracks list uses, updates the wiki flags and hides the status view. The
 * controller and listener come from BaseAlbumViewModel, and the setters call notifyPropertyChanged
 * so bound views refresh.
 */
package com.calretra.thundernote.viewmodel.album;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.lifecycle.MutableLiveData;

import com.calretra.thundernote.BR;
import com.calretra.thundernote.controller.AlbumController;
import com.calretra.thundernote.model.album.info.Artist;
import com.calretra.thundernote.model.album.info.Track;
import com.calretra.thundernote.model.album.summary.AlbumSummary;
import com.calretra.thundernote.repository.datasource.album.InfoAlbumDataSource;
import com.calretra.thundernote.repository.datasource.album.InfoAlbumDataSourceFactory;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.UtilsConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class InfoSummaryAlbumViewModel extends BaseAlbumViewModel implements Observable {

    private String wiki;
    private boolean availableWiki;
    private int tracksNumber;
    private boolean statusVisible;
    private boolean onlineAvailable;
    private AlbumSummary albumSummary;
    private InfoAlbumDataSource mInfoAlbumDataSource;
    public MutableLiveData<AlbumSummary> albumSummaryData;

    public InfoSummaryAlbumViewModel(@NonNull Application application) {
        super(application);
    }

    public void getSummaryInfoAlbum(String id, String title, String artist, String mCoverSmall) {
        mInfoAlbumDataSource = InfoAlbumDataSourceFactory.getDataSource();
        // The controller gets the listener set at this moment, so setListener must be called first
        // for the controller to see it.
        mAlbumController = AlbumController.getInstance(this, mListener);
        albumSummary = mInfoAlbumDataSource.getSummaryAlbum(id, title, artist, mCoverSmall);
        albumSummaryData = new MutableLiveData<>() ;
        // setValue is used rather than postValue, so under LiveData's rules this method has to run
        // on the main thread.
        this.albumSummaryData.setValue(albumSummary);
    }


    public void initDraw() {
        setTracks();
        // availableWiki simply mirrors whether wiki is non-null, and both bindings are notified
        // either way.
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
        if (wiki != null) {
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
        // The list is replaced only when the summary has at least one track; an empty or missing
        // list leaves any earlier tracks in place.
        if (albumSummary != null && albumSummary.getTracks() != null && albumSummary.getTracks() != null && CollectionUtils.isNotEmpty(albumSummary.getTracks().getData())) {
            List<Track> tracksList = new ArrayList<>();
                for (com.calretra.thundernote.model.album.summary.Track track : albumSummary.getTracks().getData()) {
                    // Each summary track becomes an info Track whose name is the track title and
                    // whose artist carries the album artist's name, so the album artist must be
                    // present whenever tracks are.
                    Track track1 = new Track();
                    track1.setName(track.getTitle());

                    Artist artist = new Artist();
                    artist.setName(albumSummary.getArtist().getName());
                    track1.setArtist(artist);
                    tracksList.add(track1);
                }
            tracks = tracksList;
            notifyPropertyChanged(BR.tracks);
        }
    }

    @Bindable
    public String getTracksNumber() {
        return String.valueOf(tracksNumber);
    }

    public void setTracksNumber() {
        // When tracks is null the count resets to 0 without a notification; with 12 converted
        // tracks it becomes 12 and the binding shows "12".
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
        // Needs the controller from getSummaryInfoAlbum, and checks download status against the
        // converted tracks.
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
        // Sends the artist's name from the stored summary, so getSummaryInfoAlbum must have run
        // first; the map is empty.
        listener.onListFragmentInteraction(albumSummary.getArtist().getName(), UtilsConstants.ARTIST_SHOW_ACTION, map);
    }

    public void destroy() {
        // Drops the controller, listener and track list so the screen's objects are no longer held
        // once it is torn down.
        setAlbumController(null);
        setListener(null);
        tracks = null;
    }
}
