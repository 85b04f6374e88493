/*
 * Typed holder for the top_album_artists_fragment layout. It exposes a RecyclerView list, a
 * loading container and a NestedScrollView, together with the nested binding for the included
 * info_artist_toolbar layout. The static factories either inflate the layout or bind a view
 * already inflated from it. The overloads without a component take DataBindingUtil's default and
 * forward, so every path reaches ViewDataBinding with this layout id.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for top_album_artists_fragment.
 */
public abstract class TopAlbumArtistsFragmentBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    /**
     * A LinearLayout, kept separate from list, so the two can be shown or hidden independently.
     */
    @NonNull
    public final android.widget.LinearLayout loading;
    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    /**
     * A binding object rather than a view; the toolbar's own views are reached through its fields,
     * and the subclass forwards invalidation and the lifecycle owner to it.
     */
    @NonNull
    public final com.calretra.thundernote.databinding.InfoArtistToolbarBinding toolbar;

    protected TopAlbumArtistsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView list
        , android.widget.LinearLayout loading
        , androidx.core.widget.NestedScrollView nestedScrollView
        , com.calretra.thundernote.databinding.InfoArtistToolbarBinding toolbar
    ) {
        // _localFieldCount sets the number of observed-field slots in the base class; the subclass
        // passes 1, which belongs to the toolbar.
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.loading = loading;
        this.nestedScrollView = nestedScrollView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static TopAlbumArtistsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TopAlbumArtistsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Hands this layout's id to the library, which inflates the layout and returns the binding
        // registered for it.
        return ViewDataBinding.<TopAlbumArtistsFragmentBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.top_album_artists_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TopAlbumArtistsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TopAlbumArtistsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the view is neither attached nor given layout parameters by a
        // container.
        return ViewDataBinding.<TopAlbumArtistsFragmentBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.top_album_artists_fragment, null, false, bindingComponent);
    }

    public static TopAlbumArtistsFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TopAlbumArtistsFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from top_album_artists_fragment.
        return (TopAlbumArtistsFragmentBinding)bind(bindingComponent, view, com.calretra.thundernote.R.layout.top_album_artists_fragment);
    }
}
