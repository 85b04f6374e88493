/*
 * Holds typed references to the ten views of the playlist options dialog: a title TextView, a
 * cover ImageView, a toolbar and seven LinearLayouts, among them the addLike, removeLike,
 * changePlaylistName, sharePlaylist and removePlaylist rows. Static factories either inflate
 * alert_dialog_playlist_options or attach to a view already inflated from it. The overloads
 * without a component argument look up DataBindingUtil's default component and delegate to those
 * that take one, which alone name the layout. Each field is final and is set once by the
 * constructor from views a concrete subclass has located.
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
 * Views of R.layout.alert_dialog_playlist_options.
 */
public abstract class AlertDialogPlaylistOptionsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout addLike;

    @NonNull
    public final android.widget.LinearLayout backBtn;

    @NonNull
    public final android.widget.LinearLayout changePlaylistName;

    @NonNull
    public final android.widget.ImageView cover;

    @NonNull
    public final android.widget.LinearLayout popup;

    @NonNull
    public final android.widget.LinearLayout removeLike;

    @NonNull
    public final android.widget.LinearLayout removePlaylist;

    @NonNull
    public final android.widget.LinearLayout sharePlaylist;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Views come in alphabetical field order; seven of them are LinearLayouts, so a subclass
     * passing two of those swapped would still compile and bind the wrong rows.
     */
    protected AlertDialogPlaylistOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout addLike,
            android.widget.LinearLayout backBtn,
            android.widget.LinearLayout changePlaylistName,
            android.widget.ImageView cover,
            android.widget.LinearLayout popup,
            android.widget.LinearLayout removeLike,
            android.widget.LinearLayout removePlaylist,
            android.widget.LinearLayout sharePlaylist,
            android.widget.TextView title,
            androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addLike = addLike;
        this.backBtn = backBtn;
        this.changePlaylistName = changePlaylistName;
        this.cover = cover;
        this.popup = popup;
        this.removeLike = removeLike;
        this.removePlaylist = removePlaylist;
        this.sharePlaylist = sharePlaylist;
        this.title = title;
        this.toolbar = toolbar;
    }

    /**
     * attachToRoot false means root only lends layout parameters; true adds the inflated root to
     * it as a child.
     */
    @NonNull
    public static AlertDialogPlaylistOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlertDialogPlaylistOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AlertDialogPlaylistOptionsBinding>inflateInternal(inflater, R.layout.alert_dialog_playlist_options, root, attachToRoot, component);
    }

    @NonNull
    public static AlertDialogPlaylistOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlertDialogPlaylistOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the returned root is detached and has no container layout
        // parameters.
        return ViewDataBinding.<AlertDialogPlaylistOptionsBinding>inflateInternal(inflater, R.layout.alert_dialog_playlist_options, null, false, component);
    }

    /**
     * The view must come from alert_dialog_playlist_options, since the bound result is cast to
     * this type.
     */
    public static AlertDialogPlaylistOptionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlertDialogPlaylistOptionsBinding bind(@NonNull View view, @Nullable Object component) {
        return (AlertDialogPlaylistOptionsBinding)bind(component, view, R.layout.alert_dialog_playlist_options);
    }
}
