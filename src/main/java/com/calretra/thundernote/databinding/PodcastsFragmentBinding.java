/*
 * Holds typed references to the podcasts screen views: a tab row, three RecyclerViews each with a
 * LinearLayout container, a filter options row, an outer display container and an included
 * InfoArtistToolbarBinding. The subclass passes every view into the protected constructor in one
 * call, and the references are final from then on. Every static inflate overload ends in
 * inflateInternal with the podcasts_fragment layout, and bind attaches to a view already inflated
 * from it.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PodcastsFragmentBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView channels;
    @NonNull
    public final android.widget.LinearLayout channelsContent;
    @NonNull
    public final android.widget.LinearLayout displayContainer;
    @NonNull
    public final android.widget.LinearLayout filterOptions;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView offline;
    @NonNull
    public final android.widget.LinearLayout offlineContent;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView sessions;
    @NonNull
    public final android.widget.LinearLayout sessionsContent;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabs;
    /**
     * A nested binding, so the toolbar's views are reached through it rather than directly.
     */
    @NonNull
    public final com.calretra.thundernote.databinding.InfoArtistToolbarBinding toolbar;

    /**
     * Argument order must match the order in which the subclass casts its bindings array; swapping
     * two arguments of the same type, such as the LinearLayouts, compiles but wires the wrong
     * views.
     */
    protected PodcastsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView channels
        , android.widget.LinearLayout channelsContent
        , android.widget.LinearLayout displayContainer
        , android.widget.LinearLayout filterOptions
        , androidx.recyclerview.widget.RecyclerView offline
        , android.widget.LinearLayout offlineContent
        , androidx.recyclerview.widget.RecyclerView sessions
        , android.widget.LinearLayout sessionsContent
        , com.google.android.material.tabs.TabLayout tabs
        , com.calretra.thundernote.databinding.InfoArtistToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channels = channels;
        this.channelsContent = channelsContent;
        this.displayContainer = displayContainer;
        this.filterOptions = filterOptions;
        this.offline = offline;
        this.offlineContent = offlineContent;
        this.sessions = sessions;
        this.sessionsContent = sessionsContent;
        this.tabs = tabs;
        this.toolbar = toolbar;
    }

    @NonNull
    public static PodcastsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PodcastsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<PodcastsFragmentBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.podcasts_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PodcastsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PodcastsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Returns a detached root without parent layout parameters; the caller adds it to a
        // parent.
        return ViewDataBinding.<PodcastsFragmentBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.podcasts_fragment, null, false, bindingComponent);
    }

    public static PodcastsFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PodcastsFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast requires the view to have been inflated from podcasts_fragment.
        return (PodcastsFragmentBinding)bind(bindingComponent, view, com.calretra.thundernote.R.layout.podcasts_fragment);
    }
}
