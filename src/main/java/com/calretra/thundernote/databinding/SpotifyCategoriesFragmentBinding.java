/*
 * Declares the holder type for the spotify_categories_fragment layout, exposing its views and an
 * included toolbar binding as public final fields. A subclass constructor passes each one in, and
 * they are assigned once and never reassigned. Every inflate overload ends in inflateInternal with
 * this layout id. Both bind overloads go through the superclass bind, and the overloads without a
 * component argument use the default from DataBindingUtil.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for spotify_categories_fragment.
 */
public abstract class SpotifyCategoriesFragmentBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor and marked NonNull, like every field here.
     */
    @NonNull
    public final android.widget.LinearLayout adsContainer;
    /**
     * Container LinearLayout, as typed in the layout.
     */
    @NonNull
    public final android.widget.LinearLayout dataContainer;
    /**
     * The LinearLayout named errorContent.
     */
    @NonNull
    public final android.widget.LinearLayout errorContent;
    /**
     * The TextView named errorText.
     */
    @NonNull
    public final android.widget.TextView errorText;
    /**
     * RecyclerView set once from the constructor argument.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    /**
     * The LinearLayout named loadingData.
     */
    @NonNull
    public final android.widget.LinearLayout loadingData;
    /**
     * The NestedScrollView named nestedScrollView.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    /**
     * A binding, not a view: the binding object of the included info_artist_toolbar layout.
     */
    @NonNull
    public final com.calretra.thundernote.databinding.InfoArtistToolbarBinding toolbar;

    /**
     * The view arguments follow the field order, so a subclass must pass them in exactly this
     * order.
     */
    protected SpotifyCategoriesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout adsContainer
        , android.widget.LinearLayout dataContainer
        , android.widget.LinearLayout errorContent
        , android.widget.TextView errorText
        , androidx.recyclerview.widget.RecyclerView list
        , android.widget.LinearLayout loadingData
        , androidx.core.widget.NestedScrollView nestedScrollView
        , com.calretra.thundernote.databinding.InfoArtistToolbarBinding toolbar
    ) {
        // The superclass is set up first, and then each argument is stored in its matching field.
        super(_bindingComponent, _root, _localFieldCount);
        this.adsContainer = adsContainer;
        this.dataContainer = dataContainer;
        this.errorContent = errorContent;
        this.errorText = errorText;
        this.list = list;
        this.loadingData = loadingData;
        this.nestedScrollView = nestedScrollView;
        this.toolbar = toolbar;
    }

    /**
     * Forwards to the overload that takes a component, using the default one.
     */
    @NonNull
    public static SpotifyCategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates spotify_categories_fragment under root, attaching only when attachToRoot is true.
     */
    @Deprecated
    @NonNull
    public static SpotifyCategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<SpotifyCategoriesFragmentBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.spotify_categories_fragment, root, attachToRoot, bindingComponent);
    }

    /**
     * Uses the default component and inflates with no parent.
     */
    @NonNull
    public static SpotifyCategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent and false for attach leave the new root for the caller to add.
     */
    @Deprecated
    @NonNull
    public static SpotifyCategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<SpotifyCategoriesFragmentBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.spotify_categories_fragment, null, false, bindingComponent);
    }

    /**
     * Binds an existing view using the default component.
     */
    public static SpotifyCategoriesFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The superclass bind result is cast to this type for the spotify_categories_fragment layout
     * id.
     */
    @Deprecated
    public static SpotifyCategoriesFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (SpotifyCategoriesFragmentBinding)bind(bindingComponent, view, com.calretra.thundernote.R.layout.spotify_categories_fragment);
    }
}
