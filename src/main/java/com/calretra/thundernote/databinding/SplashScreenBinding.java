/*
 * Declares the holder type for the splash_screen layout, with no view fields and only static ways
 * to create it. Every inflate overload ends in inflateInternal with the splash_screen layout id.
 * Both bind overloads go through the superclass bind with the same id. The overloads without a
 * component argument fill it in with the default from DataBindingUtil. The concrete subclass
 * supplies the binding behaviour.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for splash_screen.
 */
public abstract class SplashScreenBinding extends ViewDataBinding {


    /**
     * Exposes no views; the arguments go straight to the superclass.
     */
    protected SplashScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Uses the default binding component and forwards to the four-argument overload.
     */
    @NonNull
    public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates splash_screen into the given parent, attaching only if attachToRoot is true.
     */
    @Deprecated
    @NonNull
    public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<SplashScreenBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.splash_screen, root, attachToRoot, bindingComponent);
    }

    /**
     * Uses the default component and inflates with no parent.
     */
    @NonNull
    public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent and false for attach mean the result is left for the caller to place.
     */
    @Deprecated
    @NonNull
    public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<SplashScreenBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.splash_screen, null, false, bindingComponent);
    }

    /**
     * Wraps an existing view, using the default component.
     */
    public static SplashScreenBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result of the superclass bind is cast to this type against the splash_screen layout id.
     */
    @Deprecated
    public static SplashScreenBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (SplashScreenBinding)bind(bindingComponent, view, com.calretra.thundernote.R.layout.splash_screen);
    }
}
