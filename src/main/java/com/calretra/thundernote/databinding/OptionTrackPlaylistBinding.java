/*
 * Base holder for the option_track_playlist layout. It exposes three TextViews, addTrack,
 * playTrack and removeTrack, and static factories that inflate or bind that layout into an
 * instance. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload. That overload calls
 * inflateInternal or ViewDataBinding.bind with R.layout.option_track_playlist.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for option_track_playlist.
 */
public abstract class OptionTrackPlaylistBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView addTrack;
    @NonNull
    public final android.widget.TextView playTrack;
    @NonNull
    public final android.widget.TextView removeTrack;

    /**
     * Arguments come in field order (add, play, remove), and a subclass must match it or the views
     * end up in the wrong fields, since all three share the TextView type.
     */
    protected OptionTrackPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView addTrack
        , android.widget.TextView playTrack
        , android.widget.TextView removeTrack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addTrack = addTrack;
        this.playTrack = playTrack;
        this.removeTrack = removeTrack;
    }

    @NonNull
    public static OptionTrackPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OptionTrackPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<OptionTrackPlaylistBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.option_track_playlist, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OptionTrackPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OptionTrackPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<OptionTrackPlaylistBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.option_track_playlist, null, false, bindingComponent);
    }

    public static OptionTrackPlaylistBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OptionTrackPlaylistBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (OptionTrackPlaylistBinding)bind(bindingComponent, view, com.calretra.thundernote.R.layout.option_track_playlist);
    }
}
