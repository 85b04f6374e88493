/*
 * Base binding for the info_artist_fragments layout, exposing its app bar, scroll and placeholder
 * views plus the nested content, cover and toolbar bindings as public fields. The static inflate
 * and bind methods create or attach an instance, either with the default binding component or with
 * one passed in.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.calretra.thundernote.R;

public abstract class InfoArtistFragmentsBinding extends ViewDataBinding {

    public final AppBarLayout appbar;
    public final CollapsingToolbarLayout collapsing;
    public final InfoArtistContentBinding content;
    public final InfoArtistCoverBinding cover;
    public final FrameLayout framelayoutTitle;
    public final ImageView imageviewPlaceholder;
    public final NestedScrollView nestedScrollView;
    public final LinearLayout primary;
    public final InfoArtistToolbarBinding toolbar;


    /**
     * _localFieldCount is passed through to ViewDataBinding as the number of observable slots. The
     * subclass supplies it along with the already-located views and nested bindings.
     */
    protected InfoArtistFragmentsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appbar
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsing
        , com.calretra.thundernote.databinding.InfoArtistContentBinding content
        , com.calretra.thundernote.databinding.InfoArtistCoverBinding cover
        , android.widget.FrameLayout framelayoutTitle
        , android.widget.ImageView imageviewPlaceholder
        , androidx.core.widget.NestedScrollView nestedScrollView
        , android.widget.LinearLayout primary
        , com.calretra.thundernote.databinding.InfoArtistToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.collapsing = collapsing;
        this.content = content;
        this.cover = cover;
        this.framelayoutTitle = framelayoutTitle;
        this.imageviewPlaceholder = imageviewPlaceholder;
        this.nestedScrollView = nestedScrollView;
        this.primary = primary;
        this.toolbar = toolbar;
    }

    /**
     * Uses the component registered as the default in DataBindingUtil. Whether the result joins
     * root depends on attachToRoot.
     */
    public static InfoArtistFragmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static InfoArtistFragmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<InfoArtistFragmentsBinding>inflateInternal(inflater, R.layout.info_artist_fragments, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and does not attach, so the caller must add the root view to a
     * hierarchy itself.
     */
    public static InfoArtistFragmentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static InfoArtistFragmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<InfoArtistFragmentsBinding>inflateInternal(inflater, R.layout.info_artist_fragments, null, false, component);
    }
    public static InfoArtistFragmentsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds to a view already inflated from info_artist_fragments. The cast assumes the binding
     * found for that layout is of this type.
     */
    @Deprecated
    public static InfoArtistFragmentsBinding bind(@NonNull View view, @Nullable Object component) {
        return (InfoArtistFragmentsBinding)bind(component, view, R.layout.info_artist_fragments);
    }
}
