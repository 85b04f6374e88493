/*
 * Declares the view holder for the second importer step layout, exposing an error label, a process
 * button, the step container and an EditText named url. The static inflate and bind methods
 * resolve R.layout.spotify_importer_step2 through ViewDataBinding. ViewDataBinding creates the
 * subclass and passes the found views into the protected constructor.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for spotify_importer_step2.
 */
public abstract class SpotifyImporterStep2Binding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView labelError;
    @NonNull
    public final android.widget.Button processBtn;
    @NonNull
    public final android.widget.LinearLayout step2Import;
    @NonNull
    public final android.widget.EditText url;

    /**
     * The four views are assigned in parameter order. Button and EditText are both TextView
     * subclasses, so either would type-check as labelError, and the caller must keep the order.
     */
    protected SpotifyImporterStep2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView labelError
        , android.widget.Button processBtn
        , android.widget.LinearLayout step2Import
        , android.widget.EditText url
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelError = labelError;
        this.processBtn = processBtn;
        this.step2Import = step2Import;
        this.url = url;
    }

    @NonNull
    public static SpotifyImporterStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; root and attachToRoot act as in LayoutInflater.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SpotifyImporterStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<SpotifyImporterStep2Binding>inflateInternal(inflater, com.calretra.thundernote.R.layout.spotify_importer_step2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SpotifyImporterStep2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent, so the caller must attach the returned root.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SpotifyImporterStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<SpotifyImporterStep2Binding>inflateInternal(inflater, com.calretra.thundernote.R.layout.spotify_importer_step2, null, false, bindingComponent);
    }

    public static SpotifyImporterStep2Binding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpotifyImporterStep2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (SpotifyImporterStep2Binding)bind(bindingComponent, view, com.calretra.thundernote.R.layout.spotify_importer_step2);
    }
}
