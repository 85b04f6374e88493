/*
 * Declares the view holder for the third importer step layout, exposing two LinearLayout
 * containers, a progress bar and three text views. As in the other step holders, the static
 * inflate and bind methods resolve R.layout.spotify_importer_step3 through ViewDataBinding.
 * ViewDataBinding creates the concrete subclass and passes the found views to the protected
 * constructor.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for spotify_importer_step3.
 */
public abstract class SpotifyImporterStep3Binding extends ViewDataBinding {

    /**
     * The fields are final and set only by the constructor, so each binding stays tied to the tree
     * it was inflated with.
     */
    @NonNull
    public final android.widget.LinearLayout loading;
    @NonNull
    public final android.widget.TextView message;
    @NonNull
    public final android.widget.ProgressBar progressbarPredict;
    @NonNull
    public final android.widget.TextView statusProgress;
    @NonNull
    public final android.widget.LinearLayout step3Import;
    @NonNull
    public final android.widget.TextView trackInfoProgress;

    /**
     * Views are assigned in parameter order. message, statusProgress and trackInfoProgress are all
     * TextView, and loading and step3Import are both LinearLayout, so swapped arguments compile
     * yet attach fields to the wrong views.
     */
    protected SpotifyImporterStep3Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout loading
        , android.widget.TextView message
        , android.widget.ProgressBar progressbarPredict
        , android.widget.TextView statusProgress
        , android.widget.LinearLayout step3Import
        , android.widget.TextView trackInfoProgress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loading = loading;
        this.message = message;
        this.progressbarPredict = progressbarPredict;
        this.statusProgress = statusProgress;
        this.step3Import = step3Import;
        this.trackInfoProgress = trackInfoProgress;
    }

    @NonNull
    public static SpotifyImporterStep3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default binding component; root and attachToRoot act as in
        // LayoutInflater.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SpotifyImporterStep3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<SpotifyImporterStep3Binding>inflateInternal(inflater, com.calretra.thundernote.R.layout.spotify_importer_step3, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SpotifyImporterStep3Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller places the returned root.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SpotifyImporterStep3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<SpotifyImporterStep3Binding>inflateInternal(inflater, com.calretra.thundernote.R.layout.spotify_importer_step3, null, false, bindingComponent);
    }

    public static SpotifyImporterStep3Binding bind(@NonNull View view) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpotifyImporterStep3Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (SpotifyImporterStep3Binding)bind(bindingComponent, view, com.calretra.thundernote.R.layout.spotify_importer_step3);
    }
}
