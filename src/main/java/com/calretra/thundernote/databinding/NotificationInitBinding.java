/*
 * Gives a typed binding for the notification_init layout, which exposes no views as fields. The
 * inflate overloads create the layout and the bind overloads wrap an existing view tree. Every
 * path ends in ViewDataBinding with R.layout.notification_init, and the overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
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
 * Views of R.layout.notification_init.
 */
public abstract class NotificationInitBinding extends ViewDataBinding {
    /**
     * Only forwards to ViewDataBinding; there are no fields to set.
     */
    protected NotificationInitBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static NotificationInitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies the layout params and the view stays
        // unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NotificationInitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NotificationInitBinding>inflateInternal(inflater, R.layout.notification_init, root, attachToRoot, component);
    }

    @NonNull
    public static NotificationInitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NotificationInitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false leave the inflated tree detached and without parent layout params.
        return ViewDataBinding.<NotificationInitBinding>inflateInternal(inflater, R.layout.notification_init, null, false, component);
    }

    public static NotificationInitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotificationInitBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a notification_init layout.
        return (NotificationInitBinding)bind(component, view, R.layout.notification_init);
    }
}
