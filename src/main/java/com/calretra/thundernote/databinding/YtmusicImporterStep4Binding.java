/*
 * Typed holder for ytmusic_importer_step4, exposing a go-to-playlist button and a success text as
 * final fields. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout's
 * id, and every bind overload wraps a view already inflated from it. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). The generated subclass supplies both views in its
 * constructor, so the fields are usable as soon as inflate or bind returns.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for ytmusic_importer_step4.
 */
public abstract class YtmusicImporterStep4Binding extends ViewDataBinding {

    /**
     * Callers attach their own click listener; the binding sets none.
     */
    @NonNull
    public final android.widget.Button goToPlaylist;
    /**
     * Its text is set by the layout or by callers; the binding writes nothing to it.
     */
    @NonNull
    public final android.widget.TextView importingSuccessful;

    /**
     * The button comes first here, although the subclass finds it at index 2 and the text at index
     * 1.
     */
    protected YtmusicImporterStep4Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button goToPlaylist
        , android.widget.TextView importingSuccessful
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goToPlaylist = goToPlaylist;
        this.importingSuccessful = importingSuccessful;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters.
     */
    @NonNull
    public static YtmusicImporterStep4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static YtmusicImporterStep4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<YtmusicImporterStep4Binding>inflateInternal(inflater, com.calretra.thundernote.R.layout.ytmusic_importer_step4, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with a null parent and does not attach.
     */
    @NonNull
    public static YtmusicImporterStep4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static YtmusicImporterStep4Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<YtmusicImporterStep4Binding>inflateInternal(inflater, com.calretra.thundernote.R.layout.ytmusic_importer_step4, null, false, bindingComponent);
    }

    /**
     * The view must be a root inflated from ytmusic_importer_step4.
     */
    public static YtmusicImporterStep4Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static YtmusicImporterStep4Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (YtmusicImporterStep4Binding)bind(bindingComponent, view, com.calretra.thundernote.R.layout.ytmusic_importer_step4);
    }
}
