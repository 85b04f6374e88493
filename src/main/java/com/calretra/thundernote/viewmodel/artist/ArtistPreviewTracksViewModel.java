/*
 * Loads an artist's preview track list and publishes a filtered subset as bindable properties.
 * getArtistPreviewTracks requests the tracks and takes the shared playlist controller. initRender,
 * run once tracksResult holds a value, filters the tracks, publishes them and decides whether the
 * more-tracks option shows. unBinding drops the request, the controller and the base-class
 * fragment and listener references.
 */
package com.calretra.thundernote.viewmodel.artist;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;

import com.calretra.thundernote.BR;
import com.calretra.thundernote.controller.IPlaylistController;
import com.calretra.thundernote.controller.PlaylistController;
import com.calretra.thundernote.model.tracks.toptracks.Track;
import com.calretra.thundernote.repository.datasource.artist.InfoArtistDataSource;
import com.calretra.thundernote.repository.datasource.artist.InfoArtistDataSourceFactory;
import com.calretra.thundernote.ui.album.BaseArtistViewModel;

import java.util.ArrayList;
import java.util.List;

public class ArtistPreviewTracksViewModel extends BaseArtistViewModel {

    private InfoArtistDataSource infoArtistDataSource;

    public LiveData<List<Track>> tracksResult;
    private List<Track> tracks;
    private boolean availableMoreTracks;

    private IPlaylistController mPlaylistController;

    public ArtistPreviewTracksViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The limit goes to the data source unchanged; the list that comes back is filtered again in
     * populateTracks.
     */
    public void getArtistPreviewTracks(String artist,int limit) {
        InfoArtistDataSourceFactory infoArtistDataSourceFactory = new InfoArtistDataSourceFactory();
        infoArtistDataSource = infoArtistDataSourceFactory.getDataSource();
        tracksResult = infoArtistDataSource.previewListTracks(artist,limit);
        mPlaylistController = PlaylistController.getInstance();
    }

    public void initRender() {
        if (tracksResult != null && tracksResult.getValue() != null) {
            List<Track> tracksInfo = populateTracks(tracksResult.getValue());
            setTracks(tracksInfo);
            // More than three kept tracks turns the more-tracks flag on; for example 4 tracks give
            // true and 3 give false.
            if (tracksInfo.size() > 3) {
                setAvailableMoreTracks(true);
            } else {
                setAvailableMoreTracks(false);
            }
        } else {
            setAvailableMoreTracks(false);
        }
    }

    /**
     * Keeps tracks that have a non-empty mbid or more than 300 listeners, in input order, and
     * returns at most the first 20 of them: i counts every qualifying track, so with 25 qualifying
     * tracks the 21st to 25th fail the ++i < 21 test. Because of the short-circuit or, listeners
     * is parsed as an int only for tracks without an mbid. Null or empty input yields an empty
     * list.
     */
    private List<Track> populateTracks(List<Track> tracksResult) {
        List<Track> tracks = new ArrayList<>();
        List<Track> validTracks = new ArrayList<>();
        int i = 0;
        if (tracksResult !=null && tracksResult.size()>0) {
            for (Track track : tracksResult) {
                if ((track.getMbid() !=null && !"".equals(track.getMbid())) || Integer.parseInt(track.getListeners()) > 300) {
                    if (++i < 21) {
                        tracks.add(track);
                    }
                    validTracks.add(track);
                }
            }
        }
        return tracks;
    }

    @Bindable
    public List<Track> getTracks() {
        return tracks;
    }

    public void setTracks(List<Track> tracks) {
        this.tracks = tracks;
        notifyPropertyChanged(BR.tracks);
    }

    @Bindable
    public boolean isAvailableMoreTracks() {
        return availableMoreTracks;
    }

    public void setAvailableMoreTracks(boolean availableMoreTracks) {
        this.availableMoreTracks = availableMoreTracks;
        notifyPropertyChanged(BR.availableMoreTracks);
    }

    public IPlaylistController getPlaylistController() {
        return mPlaylistController;
    }

    public void setPlaylistController(IPlaylistController mPlaylistController) {
        this.mPlaylistController = mPlaylistController;
    }

    public void unBinding() {
        tracksResult = null;
        infoArtistDataSource = null;
        mPlaylistController = null;
        mBaseFragment = null;
        mListener = null;
    }
}
