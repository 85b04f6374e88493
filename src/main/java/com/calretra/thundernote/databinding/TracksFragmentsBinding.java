/*
 * Typed holder for the tracks_fragments layout. It exposes a RecyclerView list, a NestedScrollView
 * and the nested binding of the included info_artist_toolbar layout. The binding is obtained
 * either by inflating the layout or by binding a view already inflated from it. Overloads without
 * a component use DataBindingUtil's default component and forward, so every path passes the
 * tracks_fragments id to ViewDataBinding.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for tracks_fragments.
 */
public abstract class TracksFragmentsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    /**
     * A nested binding rather than a view; the subclass keeps it invalidated and executed together
     * with this one.
     */
    @NonNull
    public final com.calretra.thundernote.databinding.InfoArtistToolbarBinding toolbar;

    protected TracksFragmentsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView list
        , androidx.core.widget.NestedScrollView nestedScrollView
        , com.calretra.thundernote.databinding.InfoArtistToolbarBinding toolbar
    ) {
        // The subclass passes an observed-field count of 1, the toolbar's slot; the three
        // references are set here once.
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.nestedScrollView = nestedScrollView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static TracksFragmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TracksFragmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot chooses between adding the view to root and only taking layout parameters
        // from it.
        return ViewDataBinding.<TracksFragmentsBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.tracks_fragments, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TracksFragmentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TracksFragmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent and attachToRoot false give an unattached view that the caller must place.
        return ViewDataBinding.<TracksFragmentsBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.tracks_fragments, null, false, bindingComponent);
    }

    public static TracksFragmentsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TracksFragmentsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast only holds for a view inflated from tracks_fragments.
        return (TracksFragmentsBinding)bind(bindingComponent, view, com.calretra.thundernote.R.layout.tracks_fragments);
    }
}
