/*
 * Declares the views of the podcast toolbar layout and the bindable toolbar view model slot that
 * the concrete subclass fills. The protected constructor stores the view handles once.
 * setToolbarViewModel is abstract, so the subclass registers the model for change callbacks and
 * schedules a rebind, while getToolbarViewModel just returns the stored field. All static inflate
 * and bind methods resolve to the podcast_toolbar layout.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PodcastToolbarBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout backBtn;
    @NonNull
    public final android.widget.ImageView searchBtn;
    @NonNull
    public final android.widget.TextView textviewTitle;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    protected PodcastToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout backBtn
        , android.widget.ImageView searchBtn
        , android.widget.TextView textviewTitle
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.searchBtn = searchBtn;
        this.textviewTitle = textviewTitle;
        this.toolbar = toolbar;
    }

    /**
     * Returns null until setToolbarViewModel is called, or after it is called with null.
     */
    @Nullable
    public com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel getToolbarViewModel() {
        return mToolbarViewModel;
    }

    /**
     * Implementations must store the model in mToolbarViewModel, or the getter will not see it.
     */
    public abstract void setToolbarViewModel(@Nullable com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel toolbarViewModel);
    @Bindable
    protected com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel mToolbarViewModel;

    @NonNull
    public static PodcastToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PodcastToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // All four-argument inflates share this path; only the layout id is fixed.
        return ViewDataBinding.<PodcastToolbarBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.podcast_toolbar, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PodcastToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PodcastToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated without a parent, so the caller must attach the returned root itself.
        return ViewDataBinding.<PodcastToolbarBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.podcast_toolbar, null, false, bindingComponent);
    }

    public static PodcastToolbarBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PodcastToolbarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view having been inflated from podcast_toolbar.
        return (PodcastToolbarBinding)bind(bindingComponent, view, com.calretra.thundernote.R.layout.podcast_toolbar);
    }
}
