/*
 * Base holder for the offline_tracks layout, exposing the included toolbar binding and the tracks
 * RecyclerView, with static factories that inflate or bind that layout. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
 * Those call inflateInternal or ViewDataBinding.bind with R.layout.offline_tracks and return the
 * result typed as this class.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for offline_tracks.
 */
public abstract class OfflineTracksBinding extends ViewDataBinding {

    /**
     * Child binding for the included toolbar, giving access to that layout's views.
     */
    @NonNull
    public final com.calretra.thundernote.databinding.InfoArtistToolbarBinding toolbar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView tracks;

    /**
     * Parameters come in the order toolbar, then tracks, and subclasses must pass the views in
     * that order.
     */
    protected OfflineTracksBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.calretra.thundernote.databinding.InfoArtistToolbarBinding toolbar
        , androidx.recyclerview.widget.RecyclerView tracks
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tracks = tracks;
    }

    @NonNull
    public static OfflineTracksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OfflineTracksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<OfflineTracksBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.offline_tracks, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OfflineTracksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OfflineTracksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<OfflineTracksBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.offline_tracks, null, false, bindingComponent);
    }

    public static OfflineTracksBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OfflineTracksBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (OfflineTracksBinding)bind(bindingComponent, view, com.calretra.thundernote.R.layout.offline_tracks);
    }
}
