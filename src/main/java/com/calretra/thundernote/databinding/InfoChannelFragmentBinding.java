/*
 * Holds the channel screen's views as final fields, with the included podcast toolbar as its own
 * nested binding. Static factories inflate info_channel_fragment or wrap a view already inflated
 * from it. The overloads without a component pass DataBindingUtil's default component to
 * deprecated twins, and those hand the layout id to ViewDataBinding to build the concrete binding.
 * The class declares no model variable, so callers work with the fields directly.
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
 * Views of R.layout.info_channel_fragment.
 */
public abstract class InfoChannelFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout adsSmallContainer;

    @NonNull
    public final android.widget.TextView author;

    @NonNull
    public final android.widget.ImageView coverView;

    @NonNull
    public final android.widget.LinearLayout coverViewText;

    @NonNull
    public final android.widget.TextView description;

    @NonNull
    public final android.widget.Button follow;

    @NonNull
    public final android.widget.TextView name;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView sessions;

    @NonNull
    public final android.widget.TextView textCover;

    /**
     * Not a plain view. The included podcast_toolbar layout exposes its own views and bindings
     * through this nested object.
     */
    @NonNull
    public final com.calretra.thundernote.databinding.PodcastToolbarBinding toolbar;

    @NonNull
    public final android.widget.Button unfollow;

    /**
     * Every view is supplied by the subclass after it maps the inflated tree. The fields are final
     * and never change afterwards.
     */
    protected InfoChannelFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout adsSmallContainer,
            android.widget.TextView author,
            android.widget.ImageView coverView,
            android.widget.LinearLayout coverViewText,
            android.widget.TextView description,
            android.widget.Button follow,
            android.widget.TextView name,
            androidx.recyclerview.widget.RecyclerView sessions,
            android.widget.TextView textCover,
            com.calretra.thundernote.databinding.PodcastToolbarBinding toolbar,
            android.widget.Button unfollow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adsSmallContainer = adsSmallContainer;
        this.author = author;
        this.coverView = coverView;
        this.coverViewText = coverViewText;
        this.description = description;
        this.follow = follow;
        this.name = name;
        this.sessions = sessions;
        this.textCover = textCover;
        this.toolbar = toolbar;
        this.unfollow = unfollow;
    }

    /**
     * Inflates into root. With attachToRoot false, root only supplies layout params and the tree
     * is not added to it.
     */
    @NonNull
    public static InfoChannelFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static InfoChannelFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<InfoChannelFragmentBinding>inflateInternal(inflater, R.layout.info_channel_fragment, root, attachToRoot, component);
    }

    /**
     * Without a parent, the returned root view is detached.
     */
    @NonNull
    public static InfoChannelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static InfoChannelFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<InfoChannelFragmentBinding>inflateInternal(inflater, R.layout.info_channel_fragment, null, false, component);
    }

    /**
     * Attaches to a view already inflated from info_channel_fragment. The deprecated overload
     * casts the result, so it assumes the view comes from that layout.
     */
    public static InfoChannelFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InfoChannelFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (InfoChannelFragmentBinding)bind(component, view, R.layout.info_channel_fragment);
    }
}
