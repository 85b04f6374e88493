/*
 * Exposes the message dialog layout as a binding with no view fields, so callers reach its views
 * only through the root. The inflate and bind overloads without a component argument pass
 * DataBindingUtil's default component to those that take one, and those name alert_dialog_message
 * to do the inflating or lookup.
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
 * Views of R.layout.alert_dialog_message.
 */
public abstract class AlertDialogMessageBinding extends ViewDataBinding {
    /**
     * Only passes the component, root and local field count up, as there is no view to store.
     */
    protected AlertDialogMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static AlertDialogMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlertDialogMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AlertDialogMessageBinding>inflateInternal(inflater, R.layout.alert_dialog_message, root, attachToRoot, component);
    }

    @NonNull
    public static AlertDialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlertDialogMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Neither a parent nor attaching is used, so the root comes back detached, without
        // container layout parameters.
        return ViewDataBinding.<AlertDialogMessageBinding>inflateInternal(inflater, R.layout.alert_dialog_message, null, false, component);
    }

    public static AlertDialogMessageBinding bind(@NonNull View view) {
        // The view should have been inflated from alert_dialog_message, because the result of the
        // lookup is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlertDialogMessageBinding bind(@NonNull View view, @Nullable Object component) {
        return (AlertDialogMessageBinding)bind(component, view, R.layout.alert_dialog_message);
    }
}
