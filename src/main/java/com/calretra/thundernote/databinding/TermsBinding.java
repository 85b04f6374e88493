/*
 * Gives typed access to the single WebView of the terms layout, and builds the binding either by
 * inflating that layout or by attaching to a view already inflated from it. Each overload that
 * takes no component argument fetches DataBindingUtil's default component and forwards to the
 * overload that takes one, so every path ends in ViewDataBinding with the terms layout id.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for terms.
 */
public abstract class TermsBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor and final, so the reference stays valid for the life of the
     * binding.
     */
    @NonNull
    public final android.webkit.WebView webView;

    protected TermsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    @NonNull
    public static TermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // view is also added to root.
        return ViewDataBinding.<TermsBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.terms, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TermsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the caller must add the returned root view to a container
        // itself.
        return ViewDataBinding.<TermsBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.terms, null, false, bindingComponent);
    }

    public static TermsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TermsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view having been inflated from the terms layout.
        return (TermsBinding)bind(bindingComponent, view, com.calretra.thundernote.R.layout.terms);
    }
}
