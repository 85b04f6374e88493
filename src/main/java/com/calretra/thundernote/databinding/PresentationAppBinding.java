/*
 * Gives typed access to the two views of the presentation_app layout, plus static factories that
 * inflate that layout or bind an existing view to it. Each inflate or bind overload without a
 * component argument fills in DataBindingUtil's default component. It then delegates to its
 * deprecated twin, and only the twins call into ViewDataBinding.
 */
package com.calretra.thundernote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calretra.thundernote.R;

public abstract class PresentationAppBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView appIcon;
    @NonNull
    public final android.widget.LinearLayout logoSection;
    /**
     * Stores the two view references that a concrete subclass passes in. The subclass must pass
     * them in this parameter order.
     */
    protected PresentationAppBinding(Object _bindingComponent, View _root,int _localFieldCount, android.widget.TextView appIcon, android.widget.LinearLayout logoSection
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appIcon = appIcon;
        this.logoSection = logoSection;
    }

    @NonNull
    public static PresentationAppBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PresentationAppBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent and the attach flag pass through unchanged. The layout id is always
        // R.layout.presentation_app.
        return ViewDataBinding.<PresentationAppBinding>inflateInternal(inflater, R.layout.presentation_app, root, attachToRoot, component);
    }
    @NonNull
    public static PresentationAppBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PresentationAppBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attach is false, so the returned root is detached and the caller
        // must add it to a view tree.
        return ViewDataBinding.<PresentationAppBinding>inflateInternal(inflater, R.layout.presentation_app, null, false, component);
    }
    public static PresentationAppBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PresentationAppBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast relies on the binding built for R.layout.presentation_app being a
        // PresentationAppBinding.
        return (PresentationAppBinding)bind(component, view, R.layout.presentation_app);
    }
}
