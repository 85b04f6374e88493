/*
 * Exposes the views of R.layout.deezer_importer_step5 (a back button and two LinearLayouts)
 * through public final fields that the protected constructor sets once. The static inflate and
 * bind methods hand the layout id to ViewDataBinding and return the result cast to this type. The
 * overloads without a component add DataBindingUtil's default component before they delegate to
 * the deprecated ones.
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
 * Views of R.layout.deezer_importer_step5.
 */
public abstract class DeezerImporterStep5Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button back;

    @NonNull
    public final android.widget.LinearLayout step5Import;

    @NonNull
    public final android.widget.LinearLayout successful;

    protected DeezerImporterStep5Binding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button back,
            android.widget.LinearLayout step5Import,
            android.widget.LinearLayout successful) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.step5Import = step5Import;
        this.successful = successful;
    }

    @NonNull
    public static DeezerImporterStep5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot straight through: when attachToRoot is true the layout is
        // added to root, and otherwise root only shapes the layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeezerImporterStep5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DeezerImporterStep5Binding>inflateInternal(inflater, R.layout.deezer_importer_step5, root, attachToRoot, component);
    }

    @NonNull
    public static DeezerImporterStep5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeezerImporterStep5Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching; the returned root is not in any
        // container until the caller adds it.
        return ViewDataBinding.<DeezerImporterStep5Binding>inflateInternal(inflater, R.layout.deezer_importer_step5, null, false, component);
    }

    public static DeezerImporterStep5Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeezerImporterStep5Binding bind(@NonNull View view, @Nullable Object component) {
        // Works on a view already inflated from deezer_importer_step5; the layout id selects which
        // binding the framework looks up or creates for it.
        return (DeezerImporterStep5Binding)bind(component, view, R.layout.deezer_importer_step5);
    }
}
