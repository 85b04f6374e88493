/*
 * Holds typed, final references to seven views of the quality_selector layout, including a
 * ListView and an AppCompat Toolbar, plus static factories that inflate that layout or bind an
 * existing view to it. A subclass passes the views to the protected constructor. The overloads
 * without a component argument fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those call ViewDataBinding with R.layout.quality_selector.
 */
package com.calretra.thundernote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calretra.thundernote.R;

public abstract class QualitySelectorBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout addToList;
    @NonNull
    public final android.widget.LinearLayout backBtn;
    @NonNull
    public final android.widget.TextView descriptionPopup;
    @NonNull
    public final android.widget.LinearLayout popup;
    @NonNull
    public final android.widget.ListView qualityList;
    @NonNull
    public final android.widget.TextView titlePopup;
    /**
     * A plain AppCompat Toolbar view, not the binding of an included layout. This differs from the
     * toolbar fields in the profile and podcasts bindings.
     */
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * The parameters run in field-name order. Three LinearLayouts share a type, as do two
     * TextViews, so a swapped argument compiles but binds the wrong view.
     */
    protected QualitySelectorBinding(Object _bindingComponent, View _root,int _localFieldCount, android.widget.LinearLayout addToList, android.widget.LinearLayout backBtn, android.widget.TextView descriptionPopup, android.widget.LinearLayout popup, android.widget.ListView qualityList, android.widget.TextView titlePopup, androidx.appcompat.widget.Toolbar toolbar
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addToList = addToList;
        this.backBtn = backBtn;
        this.descriptionPopup = descriptionPopup;
        this.popup = popup;
        this.qualityList = qualityList;
        this.titlePopup = titlePopup;
        this.toolbar = toolbar;
    }

    @NonNull
    public static QualitySelectorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static QualitySelectorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent and the attach flag pass through unchanged. The layout id is always
        // R.layout.quality_selector.
        return ViewDataBinding.<QualitySelectorBinding>inflateInternal(inflater, R.layout.quality_selector, root, attachToRoot, component);
    }
    @NonNull
    public static QualitySelectorBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static QualitySelectorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attach is false, so the returned root is detached and the caller
        // must add it to a view tree.
        return ViewDataBinding.<QualitySelectorBinding>inflateInternal(inflater, R.layout.quality_selector, null, false, component);
    }
    public static QualitySelectorBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static QualitySelectorBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast relies on the binding built for R.layout.quality_selector being a
        // QualitySelectorBinding.
        return (QualitySelectorBinding)bind(component, view, R.layout.quality_selector);
    }
}
