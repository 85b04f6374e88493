/*
 * Keeps the state that the artist screens share in an AndroidViewModel. It is an Observable for
 * data binding: bindings register and unregister callbacks, and subclasses push field ids to them.
 */
package com.calretra.thundernote.ui.album;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.AndroidViewModel;

import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;

/**
 * Shared state of the artist screens: the fragment that shows them and the host listener.
 * Subclasses report changes through notifyPropertyChanged.
 */
public class BaseArtistViewModel extends AndroidViewModel implements Observable {

    /**
     * Add and remove go straight to this registry. It is the only place where data-binding
     * callbacks are kept.
     */
    private PropertyChangeRegistry callbacks = new PropertyChangeRegistry();
    /**
     * Both stay null until their setters run. Subclasses reading them must allow for null.
     */
    protected BaseFragment mBaseFragment;
    protected OnListFragmentInteractionListener mListener;

    public BaseArtistViewModel(@NonNull Application application) {
        super(application);
    }

    public BaseFragment getBaseFragment() {
        return mBaseFragment;
    }

    public void setBaseFragment(BaseFragment baseFragment) {
        this.mBaseFragment = baseFragment;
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
     * Registered callbacks run at once, on the calling thread.
     */
    protected void notifyPropertyChanged(int fieldId) {
        // The null third argument sends no payload with the field id.
        callbacks.notifyCallbacks(this, fieldId, null);
    }
}
