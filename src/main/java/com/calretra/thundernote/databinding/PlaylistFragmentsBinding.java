/*
 * Declares the typed holder for the playlist_fragments layout. It exposes an app bar with a
 * collapsing layout, a nested scroll view, and three nested bindings for included cover, toolbar
 * and content layouts. The protected constructor only stores what a concrete subclass passes. The
 * static inflate and bind overloads resolve DataBindingUtil's default component when none is
 * given, then call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * playlist_fragments layout id.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for playlist_fragments.
 */
public abstract class PlaylistFragmentsBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbar;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsing;
    /**
     * content, cover and toolbar are bindings of included layouts, not views. The views inside
     * them are reached through each binding's own fields.
     */
    @NonNull
    public final com.calretra.thundernote.databinding.TracksPlaylistFragmentsContentBinding content;
    @NonNull
    public final com.calretra.thundernote.databinding.TracksPlaylistFragmentsCoverBinding cover;
    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    @NonNull
    public final com.calretra.thundernote.databinding.PlaylistToolbarBinding toolbar;

    /**
     * _localFieldCount sizes ViewDataBinding's observed-field slots; the subclass passes 3, one
     * per included binding.
     */
    protected PlaylistFragmentsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appbar
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsing
        , com.calretra.thundernote.databinding.TracksPlaylistFragmentsContentBinding content
        , com.calretra.thundernote.databinding.TracksPlaylistFragmentsCoverBinding cover
        , androidx.core.widget.NestedScrollView nestedScrollView
        , com.calretra.thundernote.databinding.PlaylistToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.collapsing = collapsing;
        this.content = content;
        this.cover = cover;
        this.nestedScrollView = nestedScrollView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static PlaylistFragmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The new root is added to root only when attachToRoot is true, and root may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlaylistFragmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<PlaylistFragmentsBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.playlist_fragments, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PlaylistFragmentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlaylistFragmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, leaving the caller to add the root view
        // where it belongs.
        return ViewDataBinding.<PlaylistFragmentsBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.playlist_fragments, null, false, bindingComponent);
    }

    public static PlaylistFragmentsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlaylistFragmentsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind uses the playlist_fragments id to decide what to build. The view
        // must come from that layout for the cast to succeed.
        return (PlaylistFragmentsBinding)bind(bindingComponent, view, com.calretra.thundernote.R.layout.playlist_fragments);
    }
}
