/*
 * Holds album screen state in an AndroidViewModel that is also a data-binding Observable. Getters
 * marked Bindable expose title, artist and tracks. The protected fields have no notifying setters,
 * so a subclass that changes them must call notifyPropertyChanged with the matching binding id
 * before bound views refresh. The controller and listener are plain references, kept until they
 * are replaced.
 */
package com.calretra.thundernote.viewmodel.album;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.AndroidViewModel;

import com.calretra.thundernote.controller.IAlbumController;
import com.calretra.thundernote.model.album.info.Track;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;

import java.util.List;

/**
 * Shared state of the album screens: title, artist, the album's tracks, the album controller and
 * the host listener. Subclasses fill the fields and report changes through notifyPropertyChanged.
 */
public class BaseAlbumViewModel extends AndroidViewModel implements Observable {

    /**
     * Registry of bound-view callbacks: the add and remove methods below change it, and
     * notifyPropertyChanged calls each registered callback.
     */
    private PropertyChangeRegistry callbacks = new PropertyChangeRegistry();
    protected IAlbumController mAlbumController;
    protected OnListFragmentInteractionListener mListener;
    protected String title;
    protected String artist;
    protected List<Track> tracks;

    public BaseAlbumViewModel(@NonNull Application application) {
        super(application);
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    @Bindable
    public String getArtist() {
        return artist;
    }

    @Bindable
    public List<Track> getTracks() {
        return tracks;
    }

    public IAlbumController getAlbumController() {
        return mAlbumController;
    }

    public void setAlbumController(IAlbumController albumController) {
        this.mAlbumController = albumController;
    }

    public void setListener(OnListFragmentInteractionListener listener) {
        this.mListener = listener;
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * Passes null as the extra argument, which the registry forwards to each callback along with
     * this as the sender.
     */
    protected void notifyPropertyChanged(int fieldId) {
        callbacks.notifyCallbacks(this, fieldId, null);
    }
}
