/*
 * Holds the toolbar's title, playlist name, playlist id and search visibility as bindable state.
 * It implements Observable itself through a PropertyChangeRegistry, so setters notify data binding
 * directly. renderToolbar must be called first: it stores the fragment and registers this model
 * with the ToolbarController singleton. A playlist rename is passed on to the playlist fragment in
 * a later message. unBinding releases the listener and fragment and destroys the controller.
 */
package com.calretra.thundernote.viewmodel.toolbar;

import android.app.Application;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.AndroidViewModel;

import com.calretra.thundernote.BR;
import com.calretra.thundernote.controller.IToolbarController;
import com.calretra.thundernote.controller.ToolbarController;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.OnListFragmentInteractionListener;
import com.calretra.thundernote.ui.playlist.PlaylistFragment;

public class ToolbarViewModel extends AndroidViewModel implements Observable {

    protected OnListFragmentInteractionListener mListener;
    private BaseFragment mBaseFragment;
    private String title;
    private String playlistName;
    private int playlistId;
    private boolean mHideSearch;

    /**
     * Backs add/removeOnPropertyChangedCallback; both notify methods dispatch through it.
     */
    private PropertyChangeRegistry callbacks = new PropertyChangeRegistry();
    private IToolbarController mToolbarController;

    public ToolbarViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Only the title goes through its setter and notifies bindings; the id and name are assigned
     * directly, so no rename is sent to the fragment.
     */
    public void renderToolbar(String title, int playlistId, String playlistName, BaseFragment baseFragment) {
        setTitle(title);
        this.playlistId = playlistId;
        this.playlistName = playlistName;
        this.mBaseFragment = baseFragment;
        mToolbarController = ToolbarController.getInstance();
        mToolbarController.setToolbarViewModel(this);
    }

    public void setmListener(OnListFragmentInteractionListener mListener) {
        this.mListener = mListener;
    }


    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public boolean isHideSearch() {
        return mHideSearch;
    }

    public void setHideSearch(boolean hideSearch) {
        mHideSearch = hideSearch;
        notifyPropertyChanged(BR.hideSearch);
    }


    @Bindable
    public String getPlaylistName() {
        return playlistName;
    }

    /**
     * The fragment call is only posted here, so by the time it runs the field below already holds
     * the new name.
     */
    public void setPlaylistName(String playlistName) {
        sendChangePlaylistName(playlistName);
        this.playlistName = playlistName;
        notifyPropertyChanged(BR.playlistName);
    }

    public int getPlaylistId() {
        return playlistId;
    }

    public void setPlaylistId(int playlistId) {
        this.playlistId = playlistId;
    }

    public BaseFragment getBaseFragment() {
        return mBaseFragment;
    }

    public void setBaseFragment(BaseFragment baseFragment) {
        mBaseFragment = baseFragment;
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must run on a Looper thread such
     * as the main thread. A delay of 0 runs the callback after the current message. mBaseFragment
     * is read when the callback runs, so after unBinding the instanceof check fails on null and
     * nothing happens.
     */
    private void sendChangePlaylistName(final String playlistName) {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {


                if (mBaseFragment instanceof PlaylistFragment) {
                    ((PlaylistFragment) mBaseFragment).onChangePlaylistName(playlistName);
                }

            }
        }, 0);

    }

    public OnListFragmentInteractionListener getmListener() {
        return mListener;
    }

    public void setListener(OnListFragmentInteractionListener listener) {
        mListener = listener;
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
     * BR._all tells binding to refresh every bound property of this model.
     */
    protected void notifyChange() {
        callbacks.notifyCallbacks(this, BR._all, null);
    }

    protected void notifyPropertyChanged(int fieldId) {
        callbacks.notifyCallbacks(this, fieldId, null);
    }

    public IToolbarController getToolbarController() {
        return mToolbarController;
    }

    public void setToolbarController(IToolbarController mToolbarController) {
        this.mToolbarController = mToolbarController;
    }

    public void hideSearch() {
        setHideSearch(true);
    }

    /**
     * The controller is destroyed once and then set to null, so repeated calls only clear the
     * references.
     */
    public void unBinding() {

        mListener = null;
        mBaseFragment = null;
        if (mToolbarController != null) {
            mToolbarController.destroy();
            mToolbarController = null;
        }

    }
}
