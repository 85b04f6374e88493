/*
 * Gives a typed binding for the notification_view layout, which has no view fields. The inflate
 * overloads create the layout and the bind overloads attach to an existing view. Every path ends
 * in ViewDataBinding with R.layout.notification_view, and the overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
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
 * Views of R.layout.notification_view.
 */
public abstract class NotificationViewBinding extends ViewDataBinding {
    /**
     * Only hands the component, root and local field count to ViewDataBinding; no fields exist
     * here.
     */
    protected NotificationViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static NotificationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root is used only for the layout params and the view is not
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NotificationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NotificationViewBinding>inflateInternal(inflater, R.layout.notification_view, root, attachToRoot, component);
    }

    @NonNull
    public static NotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NotificationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false return a detached tree that the caller must attach itself.
        return ViewDataBinding.<NotificationViewBinding>inflateInternal(inflater, R.layout.notification_view, null, false, component);
    }

    public static NotificationViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotificationViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a notification_view layout.
        return (NotificationViewBinding)bind(component, view, R.layout.notification_view);
    }
}
