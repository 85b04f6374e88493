/*
 * Base binding for the video options dialog layout. It exposes no view fields, only the factories
 * that create it. Every inflate overload ends in inflateInternal with
 * R.layout.alert_dialog_video_options, and bind wraps an existing tree.
 * AlertDialogVideoOptionsBindingImpl extends this class and keeps its root in a private field.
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
 * Views of R.layout.alert_dialog_video_options.
 */
public abstract class AlertDialogVideoOptionsBinding extends ViewDataBinding {
    protected AlertDialogVideoOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // Only the component, root and observed field count reach the superclass, since this type
        // stores no views; the subclass passes a count of 0.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static AlertDialogVideoOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlertDialogVideoOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the tree to root when attachToRoot is true; otherwise root only provides layout
        // parameters.
        return ViewDataBinding.<AlertDialogVideoOptionsBinding>inflateInternal(inflater, R.layout.alert_dialog_video_options, root, attachToRoot, component);
    }

    @NonNull
    public static AlertDialogVideoOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlertDialogVideoOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and no attaching, so the root's layout_ attributes go unused and the
        // caller places the view.
        return ViewDataBinding.<AlertDialogVideoOptionsBinding>inflateInternal(inflater, R.layout.alert_dialog_video_options, null, false, component);
    }

    public static AlertDialogVideoOptionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlertDialogVideoOptionsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an alert_dialog_video_options tree for the cast to hold.
        return (AlertDialogVideoOptionsBinding)bind(component, view, R.layout.alert_dialog_video_options);
    }
}
