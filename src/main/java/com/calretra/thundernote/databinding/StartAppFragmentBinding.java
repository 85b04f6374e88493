/*
 * Declares the binding type for start_app_fragment. It exposes buttons, text views, containers, a
 * WebView and the nested PresentationAppBinding as public final fields, which subclasses fill once
 * in the constructor. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated from the
 * layout. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads that accept one.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for start_app_fragment.
 */
public abstract class StartAppFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.Button continueBtn;
    @NonNull
    public final android.widget.LinearLayout copyright;
    @NonNull
    public final android.widget.Button donateBtn;
    @NonNull
    public final android.widget.LinearLayout donateContainer;
    @NonNull
    public final android.widget.Button exitBtn;
    @NonNull
    public final android.widget.LinearLayout infoEventContainer;
    @NonNull
    public final android.widget.TextView loginPresentation;
    @NonNull
    public final android.widget.TextView message;
    /**
     * Holds the binding of an included layout, not a view. Views inside the include are reached
     * through this object.
     */
    @NonNull
    public final com.calretra.thundernote.databinding.PresentationAppBinding presentationApp;
    @NonNull
    public final android.widget.LinearLayout privacity;
    @NonNull
    public final android.widget.LinearLayout processing;
    @NonNull
    public final android.widget.LinearLayout requestWildcard;
    @NonNull
    public final android.widget.Button requestWildcardBtn;
    @NonNull
    public final android.widget.LinearLayout termsLegals;
    @NonNull
    public final android.webkit.WebView webView;
    @NonNull
    public final android.widget.LinearLayout website;

    /**
     * The seventeen view parameters follow the field order above, and subclasses cast each slot to
     * the type in that position, so reordering parameters here means changing every subclass call
     * to match. _localFieldCount is the number of observed fields: StartAppFragmentBindingImpl
     * passes 1, for presentationApp.
     */
    protected StartAppFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , android.widget.Button continueBtn
        , android.widget.LinearLayout copyright
        , android.widget.Button donateBtn
        , android.widget.LinearLayout donateContainer
        , android.widget.Button exitBtn
        , android.widget.LinearLayout infoEventContainer
        , android.widget.TextView loginPresentation
        , android.widget.TextView message
        , com.calretra.thundernote.databinding.PresentationAppBinding presentationApp
        , android.widget.LinearLayout privacity
        , android.widget.LinearLayout processing
        , android.widget.LinearLayout requestWildcard
        , android.widget.Button requestWildcardBtn
        , android.widget.LinearLayout termsLegals
        , android.webkit.WebView webView
        , android.widget.LinearLayout website
    ) {
        // The superclass is set up with the root and field count before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.continueBtn = continueBtn;
        this.copyright = copyright;
        this.donateBtn = donateBtn;
        this.donateContainer = donateContainer;
        this.exitBtn = exitBtn;
        this.infoEventContainer = infoEventContainer;
        this.loginPresentation = loginPresentation;
        this.message = message;
        this.presentationApp = presentationApp;
        this.privacity = privacity;
        this.processing = processing;
        this.requestWildcard = requestWildcard;
        this.requestWildcardBtn = requestWildcardBtn;
        this.termsLegals = termsLegals;
        this.webView = webView;
        this.website = website;
    }

    @NonNull
    public static StartAppFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which can be null if none was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StartAppFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the new view is added to root. When it is false, root only
        // supplies layout parameters, and root may be null.
        return ViewDataBinding.<StartAppFragmentBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.start_app_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static StartAppFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless variant; it takes the default component the same way as the three-argument
        // overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StartAppFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false give a detached view with no layout parameters taken from a
        // parent.
        return ViewDataBinding.<StartAppFragmentBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.start_app_fragment, null, false, bindingComponent);
    }

    public static StartAppFragmentBinding bind(@NonNull View view) {
        // For a view that already exists, such as one a fragment inflated itself.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StartAppFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The library's bind returns a general binding. The cast holds only for views inflated
        // from start_app_fragment.
        return (StartAppFragmentBinding)bind(bindingComponent, view, com.calretra.thundernote.R.layout.start_app_fragment);
    }
}
