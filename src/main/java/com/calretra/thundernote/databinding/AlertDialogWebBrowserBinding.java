/*
 * Offers typed, final references to the six views of the web browser dialog, among them a WebView
 * and an ads container, plus static factories that inflate or bind the layout. Every inflate form
 * reaches inflateInternal with R.layout.alert_dialog_web_browser; they differ in parent, attach
 * flag and component. AlertDialogWebBrowserBindingImpl supplies the views through the protected
 * constructor in its exact parameter order.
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
 * Views of R.layout.alert_dialog_web_browser.
 */
public abstract class AlertDialogWebBrowserBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout adsContainer;

    @NonNull
    public final android.widget.LinearLayout backBtn;

    /**
     * Root view of the layout; the subclass passes slot 0 here.
     */
    @NonNull
    public final android.widget.LinearLayout popup;

    @NonNull
    public final android.widget.TextView textviewTitle;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Comes from slot 4 of the subclass's array, where it is cast to WebView. A view of another
     * type in that slot throws ClassCastException at construction.
     */
    @NonNull
    public final android.webkit.WebView webView;

    protected AlertDialogWebBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout adsContainer,
            android.widget.LinearLayout backBtn,
            android.widget.LinearLayout popup,
            android.widget.TextView textviewTitle,
            androidx.appcompat.widget.Toolbar toolbar,
            android.webkit.WebView webView) {
        // The superclass takes the root and sizes its observer table from _localFieldCount, which
        // is 0 in the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.adsContainer = adsContainer;
        this.backBtn = backBtn;
        this.popup = popup;
        this.textviewTitle = textviewTitle;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @NonNull
    public static AlertDialogWebBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless the app installs one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlertDialogWebBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A true attachToRoot adds the tree to root; false uses root only for layout parameters.
        return ViewDataBinding.<AlertDialogWebBrowserBinding>inflateInternal(inflater, R.layout.alert_dialog_web_browser, root, attachToRoot, component);
    }

    @NonNull
    public static AlertDialogWebBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlertDialogWebBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the tree is detached and its root's layout_ attributes are
        // not applied.
        return ViewDataBinding.<AlertDialogWebBrowserBinding>inflateInternal(inflater, R.layout.alert_dialog_web_browser, null, false, component);
    }

    public static AlertDialogWebBrowserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlertDialogWebBrowserBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an alert_dialog_web_browser tree for the cast to hold.
        return (AlertDialogWebBrowserBinding)bind(component, view, R.layout.alert_dialog_web_browser);
    }
}
