/*
 * Declares the binding type for streamchannels_fragment. It exposes two containers, two
 * RecyclerViews, a button, a section layout and a nested SearchToolbarBinding as public final
 * fields, which subclasses fill once. Static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated from it.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that accept one.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for streamchannels_fragment.
 */
public abstract class StreamchannelsFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout countryContainer;
    @NonNull
    public final android.widget.LinearLayout homeContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listCountry;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listRadioChannels;
    @NonNull
    public final android.widget.Button moreByCountry;
    @NonNull
    public final android.widget.LinearLayout sectionByCountry;
    /**
     * The binding of the included search toolbar, not a view; the toolbar's own views are reached
     * through it.
     */
    @NonNull
    public final com.calretra.thundernote.databinding.SearchToolbarBinding toolbar;

    /**
     * Subclasses pass the views already cast, in this exact order. _localFieldCount is the number
     * of observed fields: StreamchannelsFragmentBindingImpl passes 1, for toolbar.
     */
    protected StreamchannelsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout countryContainer
        , android.widget.LinearLayout homeContainer
        , androidx.recyclerview.widget.RecyclerView listCountry
        , androidx.recyclerview.widget.RecyclerView listRadioChannels
        , android.widget.Button moreByCountry
        , android.widget.LinearLayout sectionByCountry
        , com.calretra.thundernote.databinding.SearchToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countryContainer = countryContainer;
        this.homeContainer = homeContainer;
        this.listCountry = listCountry;
        this.listRadioChannels = listRadioChannels;
        this.moreByCountry = moreByCountry;
        this.sectionByCountry = sectionByCountry;
        this.toolbar = toolbar;
    }

    @NonNull
    public static StreamchannelsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StreamchannelsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the new view is added to root. With false, root only supplies
        // layout parameters.
        return ViewDataBinding.<StreamchannelsFragmentBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.streamchannels_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static StreamchannelsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StreamchannelsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with false yields a detached view with no layout parameters taken from a
        // parent.
        return ViewDataBinding.<StreamchannelsFragmentBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.streamchannels_fragment, null, false, bindingComponent);
    }

    public static StreamchannelsFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StreamchannelsFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from streamchannels_fragment.
        return (StreamchannelsFragmentBinding)bind(bindingComponent, view, com.calretra.thundernote.R.layout.streamchannels_fragment);
    }
}
