/*
 * Declares the typed holder for the playlist_magic_generator_fragment layout. It exposes eight
 * views: an app bar, a header spacer, a term EditText with a clear button, a summary TextView, two
 * RecyclerViews and an action button. There are no nested bindings or data variables, and the
 * protected constructor only stores the views a concrete subclass extracts. The static inflate and
 * bind overloads supply DataBindingUtil's default component where it is omitted, then delegate to
 * ViewDataBinding with this layout's id.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for playlist_magic_generator_fragment.
 */
public abstract class PlaylistMagicGeneratorFragmentBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbar;
    @NonNull
    public final android.widget.ImageView clearBtn;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final android.view.View headerSpace;
    /**
     * list and searchList are separate RecyclerViews; each shows items only once it has its own
     * adapter and layout manager.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final android.widget.Button magicPlaylistBtn;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView searchList;
    @NonNull
    public final android.widget.TextView summaryText;
    /**
     * Being an EditText, its getText() returns an Editable, so call toString() to get the typed
     * term as a String.
     */
    @NonNull
    public final android.widget.EditText textviewTerm;

    /**
     * Parameters are in alphabetical order of field name, and the subclass must pass its casts in
     * exactly this order.
     */
    protected PlaylistMagicGeneratorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appbar
        , android.widget.ImageView clearBtn
        , android.view.View headerSpace
        , androidx.recyclerview.widget.RecyclerView list
        , android.widget.Button magicPlaylistBtn
        , androidx.recyclerview.widget.RecyclerView searchList
        , android.widget.TextView summaryText
        , android.widget.EditText textviewTerm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.clearBtn = clearBtn;
        this.headerSpace = headerSpace;
        this.list = list;
        this.magicPlaylistBtn = magicPlaylistBtn;
        this.searchList = searchList;
        this.summaryText = summaryText;
        this.textviewTerm = textviewTerm;
    }

    @NonNull
    public static PlaylistMagicGeneratorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlaylistMagicGeneratorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The new root is added to root only when attachToRoot is true; root may be null.
        return ViewDataBinding.<PlaylistMagicGeneratorFragmentBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.playlist_magic_generator_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PlaylistMagicGeneratorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlaylistMagicGeneratorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Detached inflate: null parent and no attaching.
        return ViewDataBinding.<PlaylistMagicGeneratorFragmentBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.playlist_magic_generator_fragment, null, false, bindingComponent);
    }

    public static PlaylistMagicGeneratorFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlaylistMagicGeneratorFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when ViewDataBinding.bind builds this layout's binding, so the view
        // should come from playlist_magic_generator_fragment.
        return (PlaylistMagicGeneratorFragmentBinding)bind(bindingComponent, view, com.calretra.thundernote.R.layout.playlist_magic_generator_fragment);
    }
}
