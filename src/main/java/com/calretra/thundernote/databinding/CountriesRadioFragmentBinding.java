/*
 * Declares the views of the countries_radio_fragment layout as final public fields, plus the
 * static ways to get a binding: a RecyclerView and the binding of an included podcast toolbar.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.countries_radio_fragment, and each bind overload ends in the inherited bind with the
 * same id. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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
 * Views of R.layout.countries_radio_fragment.
 */
public abstract class CountriesRadioFragmentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView countries;

    /**
     * This is a nested binding, not a view. CountriesRadioFragmentBindingImpl forwards
     * invalidation, the lifecycle owner and rebinds to it.
     */
    @NonNull
    public final com.calretra.thundernote.databinding.PodcastToolbarBinding toolbar;

    protected CountriesRadioFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView countries,
            com.calretra.thundernote.databinding.PodcastToolbarBinding toolbar) {
        // CountriesRadioFragmentBindingImpl passes 1 here: one observed field, for the toolbar
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.countries = countries;
        this.toolbar = toolbar;
    }

    @NonNull
    public static CountriesRadioFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CountriesRadioFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot false, root only supplies layout parameters, and
        // the tree stays detached.
        return ViewDataBinding.<CountriesRadioFragmentBinding>inflateInternal(inflater, R.layout.countries_radio_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static CountriesRadioFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CountriesRadioFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the tree detached, with no parent layout parameters.
        return ViewDataBinding.<CountriesRadioFragmentBinding>inflateInternal(inflater, R.layout.countries_radio_fragment, null, false, component);
    }

    public static CountriesRadioFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CountriesRadioFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated countries_radio_fragment layout; the inherited bind
        // picks the binding by that layout id before the cast.
        return (CountriesRadioFragmentBinding)bind(component, view, R.layout.countries_radio_fragment);
    }
}
