/*
 * Holds typed references to the seven views of the new-playlist dialog, including the
 * titlePlaylist EditText and the add and cancel buttons. Static factories inflate
 * alert_dialog_new_playlist or bind to a view already inflated from it. Overloads lacking a
 * component argument fetch DataBindingUtil's default component and delegate, so the layout id is
 * named in only three calls. Its field list and constructor have the same shape as the
 * change-playlist binding.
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
 * Views of R.layout.alert_dialog_new_playlist.
 */
public abstract class AlertDialogNewPlaylistBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button addBtn;

    @NonNull
    public final android.widget.LinearLayout backBtn;

    @NonNull
    public final android.widget.Button cancelBtn;

    @NonNull
    public final android.widget.LinearLayout popup;

    @NonNull
    public final android.widget.TextView textviewTitle;

    @NonNull
    public final android.widget.EditText titlePlaylist;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Views arrive in alphabetical field order; two Buttons and two LinearLayouts share types, so
     * swapped arguments would still compile and bind the wrong views.
     */
    protected AlertDialogNewPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button addBtn,
            android.widget.LinearLayout backBtn,
            android.widget.Button cancelBtn,
            android.widget.LinearLayout popup,
            android.widget.TextView textviewTitle,
            android.widget.EditText titlePlaylist,
            androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addBtn = addBtn;
        this.backBtn = backBtn;
        this.cancelBtn = cancelBtn;
        this.popup = popup;
        this.textviewTitle = textviewTitle;
        this.titlePlaylist = titlePlaylist;
        this.toolbar = toolbar;
    }

    /**
     * When attachToRoot is false, root only provides layout parameters; when true, the inflated
     * root is added to it.
     */
    @NonNull
    public static AlertDialogNewPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlertDialogNewPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AlertDialogNewPlaylistBinding>inflateInternal(inflater, R.layout.alert_dialog_new_playlist, root, attachToRoot, component);
    }

    @NonNull
    public static AlertDialogNewPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlertDialogNewPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Called with no parent, so the root stays detached and gets no container layout
        // parameters.
        return ViewDataBinding.<AlertDialogNewPlaylistBinding>inflateInternal(inflater, R.layout.alert_dialog_new_playlist, null, false, component);
    }

    public static AlertDialogNewPlaylistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlertDialogNewPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from alert_dialog_new_playlist.
        return (AlertDialogNewPlaylistBinding)bind(component, view, R.layout.alert_dialog_new_playlist);
    }
}
