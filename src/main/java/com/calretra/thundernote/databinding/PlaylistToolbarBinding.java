/*
 * Declares the typed holder for the playlist_toolbar layout. It exposes an options ImageView, a
 * title TextView and the Toolbar, plus one data variable holding a ToolbarViewModel. The getter
 * reads the @Bindable protected field directly, while the setter is abstract, so a concrete
 * subclass decides how the value is stored and rebound. The static overloads inflate or bind the
 * playlist_toolbar layout through ViewDataBinding, filling in DataBindingUtil's default component
 * when absent.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for playlist_toolbar.
 */
public abstract class PlaylistToolbarBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView options;
    @NonNull
    public final android.widget.TextView titleName;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    protected PlaylistToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView options
        , android.widget.TextView titleName
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.options = options;
        this.titleName = titleName;
        this.toolbar = toolbar;
    }

    @Nullable
    public com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel getToolbarViewModel() {
        // Returns the value the subclass last stored, or null before any set.
        return mToolbarViewModel;
    }

    /**
     * An implementation must store the value in mToolbarViewModel, or getToolbarViewModel will not
     * see it.
     */
    public abstract void setToolbarViewModel(@Nullable com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel toolbarViewModel);

    @Bindable
    protected com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel mToolbarViewModel;

    @NonNull
    public static PlaylistToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlaylistToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root may be null; the inflated view is attached to it only when attachToRoot is true.
        return ViewDataBinding.<PlaylistToolbarBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.playlist_toolbar, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PlaylistToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlaylistToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and unattached.
        return ViewDataBinding.<PlaylistToolbarBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.playlist_toolbar, null, false, bindingComponent);
    }

    public static PlaylistToolbarBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlaylistToolbarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds when ViewDataBinding.bind builds a binding for playlist_toolbar, so the
        // view should come from that layout.
        return (PlaylistToolbarBinding)bind(bindingComponent, view, com.calretra.thundernote.R.layout.playlist_toolbar);
    }
}
