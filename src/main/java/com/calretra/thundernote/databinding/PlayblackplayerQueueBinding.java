/*
 * Declares the typed holder for the playblackplayer_queue layout: a RecyclerView list plus the
 * nested QueueToolbarBinding of an included toolbar layout. The protected constructor only stores
 * what a concrete subclass hands it. Every static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id, using
 * DataBindingUtil's default component when the caller gives none.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for playblackplayer_queue.
 */
public abstract class PlayblackplayerQueueBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    /**
     * Held as a binding rather than a view, so callers reach the included toolbar's own views
     * through its fields.
     */
    @NonNull
    public final com.calretra.thundernote.databinding.QueueToolbarBinding toolbar;

    /**
     * _localFieldCount tells ViewDataBinding how many observed slots to reserve; the queue
     * subclass passes 1, for the toolbar binding.
     */
    protected PlayblackplayerQueueBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView list
        , com.calretra.thundernote.databinding.QueueToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.toolbar = toolbar;
    }

    @NonNull
    public static PlayblackplayerQueueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; the inflated view is added to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlayblackplayerQueueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<PlayblackplayerQueueBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.playblackplayer_queue, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PlayblackplayerQueueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlayblackplayerQueueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the view comes back detached for the caller to place.
        return ViewDataBinding.<PlayblackplayerQueueBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.playblackplayer_queue, null, false, bindingComponent);
    }

    public static PlayblackplayerQueueBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlayblackplayerQueueBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id passed here selects which binding ViewDataBinding.bind builds for the
        // view. The view should therefore come from playblackplayer_queue for this cast to hold.
        return (PlayblackplayerQueueBinding)bind(bindingComponent, view, com.calretra.thundernote.R.layout.playblackplayer_queue);
    }
}
