/*
 * Base holder for the playbackplayer_fragment layout. It exposes the root LinearLayout and two
 * included bindings, a player toolbar and video player content, plus static factories that inflate
 * or bind that layout. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads. Those call
 * inflateInternal or ViewDataBinding.bind with R.layout.playbackplayer_fragment.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for playbackplayer_fragment.
 */
public abstract class PlaybackplayerFragmentBinding extends ViewDataBinding {

    /**
     * The layout's root view; PlaybackplayerFragmentBindingImpl passes bindings[0] here.
     */
    @NonNull
    public final android.widget.LinearLayout containerNowPlayer;
    /**
     * Included layout binding rather than a plain view; its views are reached through it.
     */
    @NonNull
    public final com.calretra.thundernote.databinding.VideoplayerFragmentBinding content;
    /**
     * Included toolbar binding, distinct from the Toolbar view held inside it.
     */
    @NonNull
    public final com.calretra.thundernote.databinding.PlaybackplayerToolbarBinding toolbar;

    /**
     * Parameter order is root, content, toolbar, and subclasses must follow it.
     */
    protected PlaybackplayerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout containerNowPlayer
        , com.calretra.thundernote.databinding.VideoplayerFragmentBinding content
        , com.calretra.thundernote.databinding.PlaybackplayerToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerNowPlayer = containerNowPlayer;
        this.content = content;
        this.toolbar = toolbar;
    }

    @NonNull
    public static PlaybackplayerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlaybackplayerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<PlaybackplayerFragmentBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.playbackplayer_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PlaybackplayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlaybackplayerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<PlaybackplayerFragmentBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.playbackplayer_fragment, null, false, bindingComponent);
    }

    public static PlaybackplayerFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlaybackplayerFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (PlaybackplayerFragmentBinding)bind(bindingComponent, view, com.calretra.thundernote.R.layout.playbackplayer_fragment);
    }
}
