/*
 * Holds typed references to the six views of the playlists options dialog, including a
 * RecyclerView named lists and an addNewPlaylist button. Static factories inflate
 * alert_dialog_playlists_options or bind to a view already inflated from it. Overloads without a
 * component argument read DataBindingUtil's default component and hand off to those that take one,
 * so the layout id is named in only three calls. The constructor stores each view once in a final
 * field, for a subclass that has already found them.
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
 * Views of R.layout.alert_dialog_playlists_options.
 */
public abstract class AlertDialogPlaylistsOptionsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button addNewPlaylist;

    @NonNull
    public final android.widget.LinearLayout backBtn;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView lists;

    @NonNull
    public final android.widget.LinearLayout popup;

    @NonNull
    public final android.widget.TextView textviewTitle;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Views arrive in alphabetical field order; backBtn and popup are both LinearLayouts, so
     * swapping them would still compile and bind the wrong views.
     */
    protected AlertDialogPlaylistsOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button addNewPlaylist,
            android.widget.LinearLayout backBtn,
            androidx.recyclerview.widget.RecyclerView lists,
            android.widget.LinearLayout popup,
            android.widget.TextView textviewTitle,
            androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addNewPlaylist = addNewPlaylist;
        this.backBtn = backBtn;
        this.lists = lists;
        this.popup = popup;
        this.textviewTitle = textviewTitle;
        this.toolbar = toolbar;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters; when true, the inflated
     * root becomes its child.
     */
    @NonNull
    public static AlertDialogPlaylistsOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlertDialogPlaylistsOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AlertDialogPlaylistsOptionsBinding>inflateInternal(inflater, R.layout.alert_dialog_playlists_options, root, attachToRoot, component);
    }

    @NonNull
    public static AlertDialogPlaylistsOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlertDialogPlaylistsOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root is returned detached and with no container layout
        // parameters.
        return ViewDataBinding.<AlertDialogPlaylistsOptionsBinding>inflateInternal(inflater, R.layout.alert_dialog_playlists_options, null, false, component);
    }

    /**
     * The cast in the other overload assumes the view was inflated from
     * alert_dialog_playlists_options.
     */
    public static AlertDialogPlaylistsOptionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlertDialogPlaylistsOptionsBinding bind(@NonNull View view, @Nullable Object component) {
        return (AlertDialogPlaylistsOptionsBinding)bind(component, view, R.layout.alert_dialog_playlists_options);
    }
}
