/*
 * Declares typed view handles for the podcast sessions layout and the static entry points that
 * inflate or attach it. Every inflate overload ends in inflateInternal with the
 * podcast_sessions_fragment layout id, and bind looks up an existing view's binding for that same
 * layout. The concrete subclass supplies the views through the protected constructor.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PodcastSessionsFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout displayContainer;
    @NonNull
    public final android.widget.TextView noPodcasts;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView podcasts;
    /**
     * A nested binding for the included info_album_toolbar layout rather than a plain view, so its
     * own views are reached through it.
     */
    @NonNull
    public final com.calretra.thundernote.databinding.InfoAlbumToolbarBinding toolbar;

    /**
     * _localFieldCount tells the base class how many observed slots to reserve; the subclass
     * passes 1, for the toolbar include.
     */
    protected PodcastSessionsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout displayContainer
        , android.widget.TextView noPodcasts
        , androidx.recyclerview.widget.RecyclerView podcasts
        , com.calretra.thundernote.databinding.InfoAlbumToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.displayContainer = displayContainer;
        this.noPodcasts = noPodcasts;
        this.podcasts = podcasts;
        this.toolbar = toolbar;
    }

    @NonNull
    public static PodcastSessionsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PodcastSessionsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<PodcastSessionsFragmentBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.podcast_sessions_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PodcastSessionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PodcastSessionsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the root view comes back detached and without parent layout
        // parameters.
        return ViewDataBinding.<PodcastSessionsFragmentBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.podcast_sessions_fragment, null, false, bindingComponent);
    }

    public static PodcastSessionsFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PodcastSessionsFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when the view was inflated from podcast_sessions_fragment.
        return (PodcastSessionsFragmentBinding)bind(bindingComponent, view, com.calretra.thundernote.R.layout.podcast_sessions_fragment);
    }
}
