/*
 * Typed holder for the inflated ytmusic_importer_step1 layout, exposing its single button as a
 * final field. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout's
 * resource id, and every bind overload wraps a view that was already inflated from it. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The concrete
 * subclass fills the field in its constructor, so nextStep2Btn can be read as soon as inflate or
 * bind returns.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for ytmusic_importer_step1.
 */
public abstract class YtmusicImporterStep1Binding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button nextStep2Btn;

    /**
     * Protected so that only the generated subclass builds it. The local field count goes straight
     * to ViewDataBinding, and the button must already have been found in the view tree.
     */
    protected YtmusicImporterStep1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button nextStep2Btn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextStep2Btn = nextStep2Btn;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the new view is not added
     * to it.
     */
    @NonNull
    public static YtmusicImporterStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static YtmusicImporterStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<YtmusicImporterStep1Binding>inflateInternal(inflater, com.calretra.thundernote.R.layout.ytmusic_importer_step1, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with a null parent and does not attach, for cases where no container is available.
     */
    @NonNull
    public static YtmusicImporterStep1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static YtmusicImporterStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<YtmusicImporterStep1Binding>inflateInternal(inflater, com.calretra.thundernote.R.layout.ytmusic_importer_step1, null, false, bindingComponent);
    }

    /**
     * The view must be a root inflated from ytmusic_importer_step1.
     */
    public static YtmusicImporterStep1Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static YtmusicImporterStep1Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (YtmusicImporterStep1Binding)bind(bindingComponent, view, com.calretra.thundernote.R.layout.ytmusic_importer_step1);
    }
}
