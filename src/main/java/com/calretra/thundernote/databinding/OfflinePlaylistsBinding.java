/*
 * Base holder for the offline_playlists layout. It exposes the playlists RecyclerView and the
 * included toolbar binding as final fields, and offers static inflate and bind factories that
 * create an instance for that layout. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the matching deprecated overload. That overload does
 * the work through inflateInternal or ViewDataBinding.bind with R.layout.offline_playlists.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for offline_playlists.
 */
public abstract class OfflinePlaylistsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView playlists;
    /**
     * A child binding object rather than a view; the toolbar layout's own views are reached
     * through it.
     */
    @NonNull
    public final com.calretra.thundernote.databinding.InfoArtistToolbarBinding toolbar;

    /**
     * Only subclasses call this, once their view tree has been mapped; the count tells
     * ViewDataBinding how many observed fields to track.
     */
    protected OfflinePlaylistsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView playlists
        , com.calretra.thundernote.databinding.InfoArtistToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playlists = playlists;
        this.toolbar = toolbar;
    }

    @NonNull
    public static OfflinePlaylistsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OfflinePlaylistsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<OfflinePlaylistsBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.offline_playlists, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OfflinePlaylistsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OfflinePlaylistsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<OfflinePlaylistsBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.offline_playlists, null, false, bindingComponent);
    }

    public static OfflinePlaylistsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OfflinePlaylistsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (OfflinePlaylistsBinding)bind(bindingComponent, view, com.calretra.thundernote.R.layout.offline_playlists);
    }
}
