/*
 * Exposes no views of the chart_fragment layout, only the static ways to inflate it or bind an
 * existing tree of it. The inflate overloads end in inflateInternal with R.layout.chart_fragment,
 * and the bind overloads end in the inherited bind with the same id. Overloads without a component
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
 * Views of R.layout.chart_fragment.
 */
public abstract class ChartFragmentBinding extends ViewDataBinding {
    /**
     * ChartFragmentBindingImpl passes 0 observed fields and no views.
     */
    protected ChartFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ChartFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChartFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<ChartFragmentBinding>inflateInternal(inflater, R.layout.chart_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static ChartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChartFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the tree detached.
        return ViewDataBinding.<ChartFragmentBinding>inflateInternal(inflater, R.layout.chart_fragment, null, false, component);
    }

    public static ChartFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChartFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated chart_fragment layout before the cast.
        return (ChartFragmentBinding)bind(component, view, R.layout.chart_fragment);
    }
}
