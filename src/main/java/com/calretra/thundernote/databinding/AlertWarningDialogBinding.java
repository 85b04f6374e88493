/*
 * Declares the four views of the alert_warning_dialog layout as final public fields, plus the
 * static ways to get a binding for it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.alert_warning_dialog, and each bind overload ends
 * in the inherited bind with the same id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass hands the views to the protected
 * constructor once, so the fields stay fixed for the life of the binding.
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
 * Views of R.layout.alert_warning_dialog.
 */
public abstract class AlertWarningDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btPositive;

    @NonNull
    public final android.widget.LinearLayout popup;

    @NonNull
    public final android.widget.TextView tvDescription;

    @NonNull
    public final android.widget.TextView tvSummary;

    protected AlertWarningDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button btPositive,
            android.widget.LinearLayout popup,
            android.widget.TextView tvDescription,
            android.widget.TextView tvSummary) {
        // _localFieldCount sizes the superclass table of observed fields;
        // AlertWarningDialogBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btPositive = btPositive;
        this.popup = popup;
        this.tvDescription = tvDescription;
        this.tvSummary = tvSummary;
    }

    @NonNull
    public static AlertWarningDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlertWarningDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If root is non-null and attachToRoot is false, root only supplies layout parameters for
        // the inflated popup, and the tree stays detached.
        return ViewDataBinding.<AlertWarningDialogBinding>inflateInternal(inflater, R.layout.alert_warning_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static AlertWarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlertWarningDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false leaves the new tree detached, with no layout parameters
        // taken from any parent.
        return ViewDataBinding.<AlertWarningDialogBinding>inflateInternal(inflater, R.layout.alert_warning_dialog, null, false, component);
    }

    public static AlertWarningDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlertWarningDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated alert_warning_dialog layout. The inherited bind
        // picks the binding by that layout id, and the result is cast to this type.
        return (AlertWarningDialogBinding)bind(component, view, R.layout.alert_warning_dialog);
    }
}
