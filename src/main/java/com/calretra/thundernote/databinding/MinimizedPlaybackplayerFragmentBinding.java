/*
 * Holds the eight views of the minimized player layout as public final fields and gives static
 * ways to get a binding for that layout. The inflate overloads create the view tree from
 * R.layout.minimized_playbackplayer_fragment, and the bind overloads attach to a view tree that is
 * already inflated. Both paths end in ViewDataBinding, which builds the concrete binding shown
 * next, and that binding's constructor fills every field. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take
 * one.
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
 * Views of R.layout.minimized_playbackplayer_fragment.
 */
public abstract class MinimizedPlaybackplayerFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView authorName;

    @NonNull
    public final android.widget.ImageView coverView;

    @NonNull
    public final android.widget.ProgressBar loading;

    @NonNull
    public final android.widget.ImageView pausePlayer;

    @NonNull
    public final android.widget.ImageView playPlayer;

    @NonNull
    public final androidx.cardview.widget.CardView playerMin;

    @NonNull
    public final android.widget.ImageView skipNextPlayer;

    @NonNull
    public final android.widget.TextView trackName;

    /**
     * Each field is set once here and never reassigned, so a field keeps pointing at the view
     * found when the binding was built. _localFieldCount goes to ViewDataBinding, which sizes its
     * observer slots from it; the concrete binding passes 0.
     */
    protected MinimizedPlaybackplayerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView authorName,
            android.widget.ImageView coverView,
            android.widget.ProgressBar loading,
            android.widget.ImageView pausePlayer,
            android.widget.ImageView playPlayer,
            androidx.cardview.widget.CardView playerMin,
            android.widget.ImageView skipNextPlayer,
            android.widget.TextView trackName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorName = authorName;
        this.coverView = coverView;
        this.loading = loading;
        this.pausePlayer = pausePlayer;
        this.playPlayer = playPlayer;
        this.playerMin = playerMin;
        this.skipNextPlayer = skipNextPlayer;
        this.trackName = trackName;
    }

    @NonNull
    public static MinimizedPlaybackplayerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The root view is added to root only when attachToRoot is true. When it is false, root
        // still supplies the layout params for the inflated root view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MinimizedPlaybackplayerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding that ViewDataBinding creates for this layout id, typed by the
        // explicit type argument so no cast is needed here.
        return ViewDataBinding.<MinimizedPlaybackplayerFragmentBinding>inflateInternal(inflater, R.layout.minimized_playbackplayer_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static MinimizedPlaybackplayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is involved, so the returned root view has no layout params from a container
        // until the caller adds it to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MinimizedPlaybackplayerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false means the inflated tree is left detached; the caller must
        // attach binding.getRoot() itself.
        return ViewDataBinding.<MinimizedPlaybackplayerFragmentBinding>inflateInternal(inflater, R.layout.minimized_playbackplayer_fragment, null, false, component);
    }

    public static MinimizedPlaybackplayerFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MinimizedPlaybackplayerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that view is the root of an inflated minimized_playbackplayer_fragment
        // layout, because bind looks the binding up by that layout id.
        return (MinimizedPlaybackplayerFragmentBinding)bind(component, view, R.layout.minimized_playbackplayer_fragment);
    }
}
