/*
 * Exposes the toolbar layout's views as final fields and holds the ToolbarViewModel last passed to
 * the concrete setter. The static inflate and bind factories create a binding for
 * info_artist_toolbar or attach one to a view already inflated from it. Every overload without a
 * component argument forwards to its deprecated twin with DataBindingUtil's default component, and
 * that twin hands the layout id to ViewDataBinding, which builds the binding.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calretra.thundernote.R;

/**
 * Views of R.layout.info_artist_toolbar, bound to a ToolbarViewModel: title text, back and search clicks, search visibility.
 */
public abstract class InfoArtistToolbarBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView searchBtn;

    @NonNull
    public final android.widget.TextView textviewTitle;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @Bindable
    protected com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel mToolbarViewModel;

    /**
     * _localFieldCount is the number of observed objects the subclass tracks. The view arguments
     * arrive already found in the inflated tree.
     */
    protected InfoArtistToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView searchBtn,
            android.widget.TextView textviewTitle,
            androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchBtn = searchBtn;
        this.textviewTitle = textviewTitle;
        this.toolbar = toolbar;
    }

    /**
     * Implementations register for the model's property changes and schedule a rebind. Passing
     * null detaches the previous model.
     */
    public abstract void setToolbarViewModel(@Nullable com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel toolbarViewModel);

    @Nullable
    public com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel getToolbarViewModel() {
        return mToolbarViewModel;
    }

    @NonNull
    public static InfoArtistToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static InfoArtistToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<InfoArtistToolbarBinding>inflateInternal(inflater, R.layout.info_artist_toolbar, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root view comes back detached and without parent layout
     * params.
     */
    @NonNull
    public static InfoArtistToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static InfoArtistToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<InfoArtistToolbarBinding>inflateInternal(inflater, R.layout.info_artist_toolbar, null, false, component);
    }

    /**
     * Wraps a view already inflated from info_artist_toolbar. The cast in the two-argument form
     * assumes the view came from that layout.
     */
    public static InfoArtistToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InfoArtistToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        return (InfoArtistToolbarBinding)bind(component, view, R.layout.info_artist_toolbar);
    }
}
