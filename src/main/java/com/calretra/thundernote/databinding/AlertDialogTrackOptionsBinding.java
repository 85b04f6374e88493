/*
 * Gives typed access to the fourteen views of the track options dialog, and builds the binding
 * from a LayoutInflater or from an existing view. Each inflate overload forwards to
 * inflateInternal with R.layout.alert_dialog_track_options; they differ only in parent, attach
 * flag and component. bind wraps a tree that is already inflated.
 * AlertDialogTrackOptionsBindingImpl supplies the views through the protected constructor, so any
 * change to its parameter list must be matched in that subclass's call.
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
 * Views of R.layout.alert_dialog_track_options.
 */
public abstract class AlertDialogTrackOptionsBinding extends ViewDataBinding {
    /**
     * Kept separate from removeLike: the subclass fills this field from slot 6 and removeLike from
     * slot 7. addToList and removeFromList are split the same way, in slots 8 and 9.
     */
    @NonNull
    public final android.widget.LinearLayout addLike;

    @NonNull
    public final android.widget.LinearLayout addToList;

    @NonNull
    public final android.widget.TextView artist;

    @NonNull
    public final android.widget.LinearLayout backBtn;

    @NonNull
    public final android.widget.ImageView cover;

    @NonNull
    public final android.widget.LinearLayout downloadFile;

    /**
     * Root view of the layout; the subclass passes slot 0 of its array here.
     */
    @NonNull
    public final android.widget.LinearLayout popup;

    @NonNull
    public final android.widget.LinearLayout removeFromList;

    @NonNull
    public final android.widget.LinearLayout removeLike;

    @NonNull
    public final android.widget.LinearLayout showArtist;

    @NonNull
    public final android.widget.LinearLayout showEqualizer;

    @NonNull
    public final android.widget.LinearLayout showInYoutube;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    protected AlertDialogTrackOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout addLike,
            android.widget.LinearLayout addToList,
            android.widget.TextView artist,
            android.widget.LinearLayout backBtn,
            android.widget.ImageView cover,
            android.widget.LinearLayout downloadFile,
            android.widget.LinearLayout popup,
            android.widget.LinearLayout removeFromList,
            android.widget.LinearLayout removeLike,
            android.widget.LinearLayout showArtist,
            android.widget.LinearLayout showEqualizer,
            android.widget.LinearLayout showInYoutube,
            android.widget.TextView title,
            androidx.appcompat.widget.Toolbar toolbar) {
        // The superclass stores the root and builds its observer table from _localFieldCount,
        // which is 0 from the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.addLike = addLike;
        this.addToList = addToList;
        this.artist = artist;
        this.backBtn = backBtn;
        this.cover = cover;
        this.downloadFile = downloadFile;
        this.popup = popup;
        this.removeFromList = removeFromList;
        this.removeLike = removeLike;
        this.showArtist = showArtist;
        this.showEqualizer = showEqualizer;
        this.showInYoutube = showInYoutube;
        this.title = title;
        this.toolbar = toolbar;
    }

    @NonNull
    public static AlertDialogTrackOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, which is null unless the app installs
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlertDialogTrackOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the tree joins root. When it is false, root only provides
        // layout parameters and the returned tree has no parent.
        return ViewDataBinding.<AlertDialogTrackOptionsBinding>inflateInternal(inflater, R.layout.alert_dialog_track_options, root, attachToRoot, component);
    }

    @NonNull
    public static AlertDialogTrackOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlertDialogTrackOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the root's layout_ attributes go unused and
        // the caller must add the view somewhere.
        return ViewDataBinding.<AlertDialogTrackOptionsBinding>inflateInternal(inflater, R.layout.alert_dialog_track_options, null, false, component);
    }

    public static AlertDialogTrackOptionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlertDialogTrackOptionsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view is the root of an alert_dialog_track_options tree.
        return (AlertDialogTrackOptionsBinding)bind(component, view, R.layout.alert_dialog_track_options);
    }
}
