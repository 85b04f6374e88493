/*
 * Holds typed, final references to the eight views of the QR dialog layout, plus static factories
 * that produce the binding. The inflate overloads either attach the tree to a parent or return it
 * detached, and each one ends in inflateInternal with R.layout.alert_dialog_qr. bind wraps a tree
 * that is already inflated. AlertDialogQrBindingImpl fills the fields through the protected
 * constructor, passing views from its binding array in this constructor's parameter order.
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
 * Views of R.layout.alert_dialog_qr.
 */
public abstract class AlertDialogQrBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout backBtn;

    @NonNull
    public final android.widget.LinearLayout errorContent;

    /**
     * Root view of the layout; the subclass passes slot 0 of its binding array here.
     */
    @NonNull
    public final android.widget.LinearLayout popup;

    @NonNull
    public final android.widget.ImageView qrCode;

    @NonNull
    public final android.widget.LinearLayout sharedQr;

    @NonNull
    public final android.widget.LinearLayout successfulContent;

    @NonNull
    public final android.widget.TextView textviewTitle;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    protected AlertDialogQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout backBtn,
            android.widget.LinearLayout errorContent,
            android.widget.LinearLayout popup,
            android.widget.ImageView qrCode,
            android.widget.LinearLayout sharedQr,
            android.widget.LinearLayout successfulContent,
            android.widget.TextView textviewTitle,
            androidx.appcompat.widget.Toolbar toolbar) {
        // The superclass keeps the root and sizes its observer table from _localFieldCount, which
        // the subclass passes as 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.errorContent = errorContent;
        this.popup = popup;
        this.qrCode = qrCode;
        this.sharedQr = sharedQr;
        this.successfulContent = successfulContent;
        this.textviewTitle = textviewTitle;
        this.toolbar = toolbar;
    }

    @NonNull
    public static AlertDialogQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil, which stays null unless the app sets
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlertDialogQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root. With false, root only supplies layout
        // parameters and the tree stays detached.
        return ViewDataBinding.<AlertDialogQrBinding>inflateInternal(inflater, R.layout.alert_dialog_qr, root, attachToRoot, component);
    }

    @NonNull
    public static AlertDialogQrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlertDialogQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the root's layout_ attributes are not turned into layout
        // parameters and the caller must place the view.
        return ViewDataBinding.<AlertDialogQrBinding>inflateInternal(inflater, R.layout.alert_dialog_qr, null, false, component);
    }

    public static AlertDialogQrBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlertDialogQrBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library's generic result to this type, so the view must be the root of an
        // alert_dialog_qr tree.
        return (AlertDialogQrBinding)bind(component, view, R.layout.alert_dialog_qr);
    }
}
