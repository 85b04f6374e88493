/*
 * Gives typed access to the my_artists_fragment layout: an ads LinearLayout, a RecyclerView, a
 * NestedScrollView and the binding of an included info_artist_toolbar layout. Static inflate
 * overloads build the view tree and bind overloads attach to an existing one. All of them end in
 * ViewDataBinding with R.layout.my_artists_fragment, and the resulting concrete binding fills the
 * fields.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calretra.thundernote.R;

/**
 * Views of R.layout.my_artists_fragment.
 */
public abstract class MyArtistsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout adsContainer;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;

    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollView;

    /**
     * Not a view but the nested binding of the included toolbar layout. Its own views are reached
     * through this object.
     */
    @NonNull
    public final com.calretra.thundernote.databinding.InfoArtistToolbarBinding toolbar;

    /**
     * The concrete binding passes 1 as _localFieldCount because it watches the toolbar binding for
     * changes.
     */
    protected MyArtistsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout adsContainer,
            androidx.recyclerview.widget.RecyclerView list,
            androidx.core.widget.NestedScrollView nestedScrollView,
            com.calretra.thundernote.databinding.InfoArtistToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adsContainer = adsContainer;
        this.list = list;
        this.nestedScrollView = nestedScrollView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static MyArtistsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated root is added to root; with false, root only
        // provides the layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyArtistsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MyArtistsFragmentBinding>inflateInternal(inflater, R.layout.my_artists_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static MyArtistsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyArtistsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the inflated tree is not attached anywhere, and adding it to the
        // screen is left to the caller.
        return ViewDataBinding.<MyArtistsFragmentBinding>inflateInternal(inflater, R.layout.my_artists_fragment, null, false, component);
    }

    public static MyArtistsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyArtistsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a my_artists_fragment layout, since bind
        // resolves the binding by that layout id.
        return (MyArtistsFragmentBinding)bind(component, view, R.layout.my_artists_fragment);
    }
}
