/*
 * Typed holder for the tracks_playlist_fragments_content layout. It exposes two LinearLayout
 * containers, an ads container and a recommended-track container with an inner recommended-track
 * row, plus a RecyclerView list. Instances come from inflating that layout or from binding a view
 * already inflated from it. The overloads without a component use DataBindingUtil's default
 * component and delegate, so all paths give ViewDataBinding this layout id.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for tracks_playlist_fragments_content.
 */
public abstract class TracksPlaylistFragmentsContentBinding extends ViewDataBinding {

    /**
     * A LinearLayout kept as its own field so it can be filled or hidden apart from the list.
     */
    @NonNull
    public final android.widget.LinearLayout adsContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    /**
     * A view distinct from recommendedTrackContainer; both are exposed so each can be reached
     * directly.
     */
    @NonNull
    public final android.widget.LinearLayout recommendedTrack;
    @NonNull
    public final android.widget.LinearLayout recommendedTrackContainer;

    protected TracksPlaylistFragmentsContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout adsContainer
        , androidx.recyclerview.widget.RecyclerView list
        , android.widget.LinearLayout recommendedTrack
        , android.widget.LinearLayout recommendedTrackContainer
    ) {
        // The base class records the component, root and field count first; the four view
        // references are then fixed for the binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.adsContainer = adsContainer;
        this.list = list;
        this.recommendedTrack = recommendedTrack;
        this.recommendedTrackContainer = recommendedTrackContainer;
    }

    @NonNull
    public static TracksPlaylistFragmentsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TracksPlaylistFragmentsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only lends layout parameters; with true, the view is also
        // added to it.
        return ViewDataBinding.<TracksPlaylistFragmentsContentBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.tracks_playlist_fragments_content, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TracksPlaylistFragmentsContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TracksPlaylistFragmentsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the view comes back detached and without container layout
        // parameters.
        return ViewDataBinding.<TracksPlaylistFragmentsContentBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.tracks_playlist_fragments_content, null, false, bindingComponent);
    }

    public static TracksPlaylistFragmentsContentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TracksPlaylistFragmentsContentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from tracks_playlist_fragments_content.
        return (TracksPlaylistFragmentsContentBinding)bind(bindingComponent, view, com.calretra.thundernote.R.layout.tracks_playlist_fragments_content);
    }
}
