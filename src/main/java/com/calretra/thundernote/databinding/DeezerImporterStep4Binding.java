/*
 * Declares the views of R.layout.deezer_importer_step4 as public final fields and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * factory passes the layout id to ViewDataBinding's inflateInternal or bind, and the instance that
 * comes back fills the fields through the protected constructor. The overloads that take a
 * component object are deprecated, and the others supply DataBindingUtil's default component
 * before delegating to them.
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
 * Views of R.layout.deezer_importer_step4.
 */
public abstract class DeezerImporterStep4Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button goToPlaylist;

    @NonNull
    public final android.widget.TextView importingSuccessful;

    @NonNull
    public final android.widget.LinearLayout step4Import;

    /**
     * _localFieldCount tells the superclass how many observable local fields to track; the
     * implementing subclass passes 0 because this layout observes none.
     */
    protected DeezerImporterStep4Binding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button goToPlaylist,
            android.widget.TextView importingSuccessful,
            android.widget.LinearLayout step4Import) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goToPlaylist = goToPlaylist;
        this.importingSuccessful = importingSuccessful;
        this.step4Import = step4Import;
    }

    @NonNull
    public static DeezerImporterStep4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot false, root only supplies layout parameters,
        // following LayoutInflater's rules; with attachToRoot true the inflated views are added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeezerImporterStep4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DeezerImporterStep4Binding>inflateInternal(inflater, R.layout.deezer_importer_step4, root, attachToRoot, component);
    }

    @NonNull
    public static DeezerImporterStep4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeezerImporterStep4Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root view gets no layout
        // parameters from a container until the caller adds it somewhere.
        return ViewDataBinding.<DeezerImporterStep4Binding>inflateInternal(inflater, R.layout.deezer_importer_step4, null, false, component);
    }

    public static DeezerImporterStep4Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeezerImporterStep4Binding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for an existing view inflated from deezer_importer_step4; the cast
        // relies on the binding that the framework returns for that layout id.
        return (DeezerImporterStep4Binding)bind(component, view, R.layout.deezer_importer_step4);
    }
}
