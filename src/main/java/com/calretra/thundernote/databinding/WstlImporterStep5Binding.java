/*
 * Declares the step 5 importer binding, which exposes one back button. Inflate and bind overloads
 * either use the default binding component or accept one, and all of them resolve to the
 * wstl_importer_step5 layout. The subclass provides the button and the rebind behavior.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for wstl_importer_step5.
 */
public abstract class WstlImporterStep5Binding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button back;

    /**
     * The subclass passes the button from its mapped bindings array, together with its count of
     * local observed fields.
     */
    protected WstlImporterStep5Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button back
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
    }

    @NonNull
    public static WstlImporterStep5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, then forwards to the overload that takes one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WstlImporterStep5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the step 5 layout, optionally attaching it to root, and returns its binding.
        return ViewDataBinding.<WstlImporterStep5Binding>inflateInternal(inflater, com.calretra.thundernote.R.layout.wstl_importer_step5, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WstlImporterStep5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WstlImporterStep5Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the caller attaches the root view itself.
        return ViewDataBinding.<WstlImporterStep5Binding>inflateInternal(inflater, com.calretra.thundernote.R.layout.wstl_importer_step5, null, false, bindingComponent);
    }

    public static WstlImporterStep5Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WstlImporterStep5Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view. The cast holds only if the view was inflated from the step 5
        // layout.
        return (WstlImporterStep5Binding)bind(bindingComponent, view, com.calretra.thundernote.R.layout.wstl_importer_step5);
    }
}
