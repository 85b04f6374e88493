/*
 * Declares the holder type for the splash_screen_progress layout, which exposes no view fields.
 * Every inflate overload reaches inflateInternal with that layout id. Each bind overload reaches
 * the superclass bind with that id. The overloads without a component argument take the default
 * from DataBindingUtil, and the subclass supplies the binding behaviour.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for splash_screen_progress.
 */
public abstract class SplashScreenProgressBinding extends ViewDataBinding {


    /**
     * No views are exposed, so only the superclass arguments are passed on.
     */
    protected SplashScreenProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Forwards to the overload that takes a component, passing the default one.
     */
    @NonNull
    public static SplashScreenProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates splash_screen_progress under root, attaching it only when attachToRoot is true.
     */
    @Deprecated
    @NonNull
    public static SplashScreenProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<SplashScreenProgressBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.splash_screen_progress, root, attachToRoot, bindingComponent);
    }

    /**
     * Uses the default component and inflates without a parent.
     */
    @NonNull
    public static SplashScreenProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent with attach set to false leaves the returned root unattached.
     */
    @Deprecated
    @NonNull
    public static SplashScreenProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<SplashScreenProgressBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.splash_screen_progress, null, false, bindingComponent);
    }

    /**
     * Binds an already inflated view with the default component.
     */
    public static SplashScreenProgressBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the superclass bind result to this type, keyed by the splash_screen_progress layout
     * id.
     */
    @Deprecated
    public static SplashScreenProgressBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (SplashScreenProgressBinding)bind(bindingComponent, view, com.calretra.thundernote.R.layout.splash_screen_progress);
    }
}
