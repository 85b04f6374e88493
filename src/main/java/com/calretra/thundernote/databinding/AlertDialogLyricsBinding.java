/*
 * Holds typed references to the eight views of the lyrics dialog, among them a ScrollView around
 * the lyrics TextView, a searching panel and an ads container. Static factories either inflate
 * alert_dialog_lyrics or attach to a view already inflated from it. Overloads without a component
 * argument read DataBindingUtil's default component and delegate to the one that takes it, so only
 * three calls name the layout. The constructor stores each view once in a final field, for a
 * concrete subclass that has already found them.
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
 * Views of R.layout.alert_dialog_lyrics.
 */
public abstract class AlertDialogLyricsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout adsContainer;

    @NonNull
    public final android.widget.LinearLayout backBtn;

    @NonNull
    public final android.widget.ScrollView containerLyrics;

    @NonNull
    public final android.widget.TextView lyrics;

    @NonNull
    public final android.widget.LinearLayout popup;

    @NonNull
    public final android.widget.LinearLayout searching;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Parameters come in alphabetical field order, and four of them are LinearLayouts, so a
     * subclass passing two of those swapped would still compile and bind the wrong views.
     */
    protected AlertDialogLyricsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout adsContainer,
            android.widget.LinearLayout backBtn,
            android.widget.ScrollView containerLyrics,
            android.widget.TextView lyrics,
            android.widget.LinearLayout popup,
            android.widget.LinearLayout searching,
            android.widget.TextView title,
            androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adsContainer = adsContainer;
        this.backBtn = backBtn;
        this.containerLyrics = containerLyrics;
        this.lyrics = lyrics;
        this.popup = popup;
        this.searching = searching;
        this.title = title;
        this.toolbar = toolbar;
    }

    /**
     * attachToRoot decides whether the inflated root is added to root; when false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static AlertDialogLyricsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlertDialogLyricsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AlertDialogLyricsBinding>inflateInternal(inflater, R.layout.alert_dialog_lyrics, root, attachToRoot, component);
    }

    @NonNull
    public static AlertDialogLyricsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlertDialogLyricsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view stays detached and takes no layout parameters from
        // a container.
        return ViewDataBinding.<AlertDialogLyricsBinding>inflateInternal(inflater, R.layout.alert_dialog_lyrics, null, false, component);
    }

    /**
     * The cast in the other bind overload assumes the view was inflated from alert_dialog_lyrics.
     */
    public static AlertDialogLyricsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlertDialogLyricsBinding bind(@NonNull View view, @Nullable Object component) {
        return (AlertDialogLyricsBinding)bind(component, view, R.layout.alert_dialog_lyrics);
    }
}
