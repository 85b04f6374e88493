/*
 * Declares three views of the background_toolbar layout as final public fields, plus the static
 * ways to obtain a binding. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.background_toolbar, and each bind overload ends in the inherited bind with the same id.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The subclass
 * sets the fields once through the protected constructor.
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
 * Views of R.layout.background_toolbar.
 */
public abstract class BackgroundToolbarBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout backBtn;

    @NonNull
    public final android.widget.ImageView searchBtn;

    /**
     * In BackgroundToolbarBindingImpl this is the view at slot 0, not one found through an id.
     */
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    protected BackgroundToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout backBtn,
            android.widget.ImageView searchBtn,
            androidx.appcompat.widget.Toolbar toolbar) {
        // BackgroundToolbarBindingImpl passes 0 observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.searchBtn = searchBtn;
        this.toolbar = toolbar;
    }

    @NonNull
    public static BackgroundToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BackgroundToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot false, root only supplies layout parameters, and
        // the tree stays detached.
        return ViewDataBinding.<BackgroundToolbarBinding>inflateInternal(inflater, R.layout.background_toolbar, root, attachToRoot, component);
    }

    @NonNull
    public static BackgroundToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BackgroundToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the inflated toolbar detached, with no parent layout
        // parameters.
        return ViewDataBinding.<BackgroundToolbarBinding>inflateInternal(inflater, R.layout.background_toolbar, null, false, component);
    }

    public static BackgroundToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BackgroundToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated background_toolbar layout; the inherited bind picks
        // the binding by that layout id before the cast.
        return (BackgroundToolbarBinding)bind(component, view, R.layout.background_toolbar);
    }
}
