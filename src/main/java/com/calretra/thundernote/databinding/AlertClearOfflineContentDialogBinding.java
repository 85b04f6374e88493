/*
 * Provides typed handles to the alert_clear_offline_content_dialog layout: a summary and a
 * description, a loading container, and negative and positive buttons inside a popup. The fields
 * are final and are filled once by the constructor from views a subclass has located. Every
 * inflate and bind overload targets that one layout resource. The ones without a component
 * argument fall back to DataBindingUtil's default component.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calretra.thundernote.R;

public abstract class AlertClearOfflineContentDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btNegative;

  @NonNull
  public final Button btPositive;

  /**
   * A container separate from popup; the binding sets no visibility or content on it.
   */
  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final LinearLayout popup;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSummary;

  /**
   * Each subclass must pass the views in exactly this order. Several arguments share a type, so a
   * mix-up would compile and silently swap fields, for example the two Buttons.
   */
  protected AlertClearOfflineContentDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btNegative, Button btPositive, LinearLayout loading,
      LinearLayout popup, TextView tvDescription, TextView tvSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btNegative = btNegative;
    this.btPositive = btPositive;
    this.loading = loading;
    this.popup = popup;
    this.tvDescription = tvDescription;
    this.tvSummary = tvSummary;
  }

  @NonNull
  public static AlertClearOfflineContentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertClearOfflineContentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlertClearOfflineContentDialogBinding>inflateInternal(inflater, R.layout.alert_clear_offline_content_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static AlertClearOfflineContentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertClearOfflineContentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes on the layout's root element have no container to
    // apply to until the caller adds the view.
    return ViewDataBinding.<AlertClearOfflineContentDialogBinding>inflateInternal(inflater, R.layout.alert_clear_offline_content_dialog, null, false, component);
  }

  public static AlertClearOfflineContentDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertClearOfflineContentDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Meant only for a view inflated from alert_clear_offline_content_dialog, since the result is
    // cast to this type.
    return (AlertClearOfflineContentDialogBinding)bind(component, view, R.layout.alert_clear_offline_content_dialog);
  }
}
