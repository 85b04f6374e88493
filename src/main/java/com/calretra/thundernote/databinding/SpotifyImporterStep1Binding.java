/*
 * Declares the view holder for the first importer step layout, exposing its single button.
 * Instances come from the static inflate and bind methods, which resolve
 * R.layout.spotify_importer_step1 through ViewDataBinding and return the concrete subclass.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for spotify_importer_step1.
 */
public abstract class SpotifyImporterStep1Binding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button nextStep2Btn;

    /**
     * The subclass passes the button it found in the inflated tree; _localFieldCount goes to the
     * base class unchanged.
     */
    protected SpotifyImporterStep1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button nextStep2Btn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextStep2Btn = nextStep2Btn;
    }

    @NonNull
    public static SpotifyImporterStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SpotifyImporterStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<SpotifyImporterStep1Binding>inflateInternal(inflater, com.calretra.thundernote.R.layout.spotify_importer_step1, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and no attachment, so the caller places the returned root.
     */
    @NonNull
    public static SpotifyImporterStep1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SpotifyImporterStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<SpotifyImporterStep1Binding>inflateInternal(inflater, com.calretra.thundernote.R.layout.spotify_importer_step1, null, false, bindingComponent);
    }

    public static SpotifyImporterStep1Binding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpotifyImporterStep1Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the layout id selecting this binding type.
        return (SpotifyImporterStep1Binding)bind(bindingComponent, view, com.calretra.thundernote.R.layout.spotify_importer_step1);
    }
}
