/*
 * Describes the discography screen's views, which form three groups, each with a LinearLayout, a
 * TextView and a RecyclerView, plus a NestedScrollView and the binding of an included toolbar
 * layout. Fields are final and are set once by the protected constructor in parameter order. The
 * static inflate and bind methods pass R.layout.discography_artists_fragment to ViewDataBinding,
 * and the overloads without a component fall back to DataBindingUtil's default component.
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
 * Views of R.layout.discography_artists_fragment.
 */
public abstract class DiscographyArtistsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout actionBtnAlbum;

    @NonNull
    public final android.widget.LinearLayout actionBtnAppears;

    @NonNull
    public final android.widget.LinearLayout actionBtnSingles;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView albums;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView appears;

    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollView;

    @NonNull
    public final android.widget.TextView noAvailableAlbum;

    @NonNull
    public final android.widget.TextView noAvailableAppears;

    @NonNull
    public final android.widget.TextView noAvailableSingles;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView singles;

    /**
     * This is the binding of an included layout rather than a plain view; the subclass registers
     * it as a contained binding, so its work runs together with this one.
     */
    @NonNull
    public final com.calretra.thundernote.databinding.InfoArtistToolbarBinding toolbar;

    protected DiscographyArtistsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout actionBtnAlbum,
            android.widget.LinearLayout actionBtnAppears,
            android.widget.LinearLayout actionBtnSingles,
            androidx.recyclerview.widget.RecyclerView albums,
            androidx.recyclerview.widget.RecyclerView appears,
            androidx.core.widget.NestedScrollView nestedScrollView,
            android.widget.TextView noAvailableAlbum,
            android.widget.TextView noAvailableAppears,
            android.widget.TextView noAvailableSingles,
            androidx.recyclerview.widget.RecyclerView singles,
            com.calretra.thundernote.databinding.InfoArtistToolbarBinding toolbar) {
        // _localFieldCount is the number of observed local fields; the implementing subclass
        // passes 1, for the toolbar binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBtnAlbum = actionBtnAlbum;
        this.actionBtnAppears = actionBtnAppears;
        this.actionBtnSingles = actionBtnSingles;
        this.albums = albums;
        this.appears = appears;
        this.nestedScrollView = nestedScrollView;
        this.noAvailableAlbum = noAvailableAlbum;
        this.noAvailableAppears = noAvailableAppears;
        this.noAvailableSingles = noAvailableSingles;
        this.singles = singles;
        this.toolbar = toolbar;
    }

    @NonNull
    public static DiscographyArtistsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; root and attachToRoot keep their LayoutInflater
        // meaning, so root may serve only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DiscographyArtistsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DiscographyArtistsFragmentBinding>inflateInternal(inflater, R.layout.discography_artists_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static DiscographyArtistsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DiscographyArtistsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the returned root has no container layout parameters
        // until the caller adds it to a view group.
        return ViewDataBinding.<DiscographyArtistsFragmentBinding>inflateInternal(inflater, R.layout.discography_artists_fragment, null, false, component);
    }

    public static DiscographyArtistsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DiscographyArtistsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses or creates the binding tied to an existing view for this layout id and casts it
        // to this type.
        return (DiscographyArtistsFragmentBinding)bind(component, view, R.layout.discography_artists_fragment);
    }
}
