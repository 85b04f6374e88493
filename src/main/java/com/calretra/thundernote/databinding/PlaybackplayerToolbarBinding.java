/*
 * Base holder for the playbackplayer_toolbar layout, exposing ten views as final fields: a
 * Toolbar, two LinearLayouts, an ImageView and six TextViews. The static factories inflate
 * R.layout.playbackplayer_toolbar or bind an existing view of that layout. Overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and forward to deprecated ones that call
 * inflateInternal or ViewDataBinding.bind. PlaybackplayerFragmentBindingImpl holds this binding as
 * an included child and invalidates and executes it during its own passes.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for playbackplayer_toolbar.
 */
public abstract class PlaybackplayerToolbarBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout backBtn;
    @NonNull
    public final android.widget.LinearLayout infoTrack;
    @NonNull
    public final android.widget.ImageView options;
    @NonNull
    public final android.widget.TextView source;
    @NonNull
    public final android.widget.TextView sourceNameCode;
    @NonNull
    public final android.widget.TextView sourceType;
    @NonNull
    public final android.widget.TextView sourceTypeCode;
    @NonNull
    public final android.widget.TextView spotifyId;
    /**
     * The appcompat Toolbar view inside this layout, separate from the toolbar fields of the
     * bindings that include this layout.
     */
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView trackName;

    /**
     * Ten views in alphabetical field order. A subclass must pass them in exactly this order,
     * because six share the TextView type and a swap would not fail at compile time.
     */
    protected PlaybackplayerToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout backBtn
        , android.widget.LinearLayout infoTrack
        , android.widget.ImageView options
        , android.widget.TextView source
        , android.widget.TextView sourceNameCode
        , android.widget.TextView sourceType
        , android.widget.TextView sourceTypeCode
        , android.widget.TextView spotifyId
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView trackName
    ) {
        // _localFieldCount sizes the observed-field table kept by ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.infoTrack = infoTrack;
        this.options = options;
        this.source = source;
        this.sourceNameCode = sourceNameCode;
        this.sourceType = sourceType;
        this.sourceTypeCode = sourceTypeCode;
        this.spotifyId = spotifyId;
        this.toolbar = toolbar;
        this.trackName = trackName;
    }

    @NonNull
    public static PlaybackplayerToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlaybackplayerToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<PlaybackplayerToolbarBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.playbackplayer_toolbar, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PlaybackplayerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlaybackplayerToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<PlaybackplayerToolbarBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.playbackplayer_toolbar, null, false, bindingComponent);
    }

    public static PlaybackplayerToolbarBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlaybackplayerToolbarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (PlaybackplayerToolbarBinding)bind(bindingComponent, view, com.calretra.thundernote.R.layout.playbackplayer_toolbar);
    }
}
