/*
 * Gives typed access to the two buttons, two text views and outer LinearLayout of the
 * alert_info_dialog layout. It also offers static factories that inflate the layout or bind an
 * existing view. The short overloads add DataBindingUtil's default component and delegate to the
 * deprecated ones. Only the deprecated ones pass R.layout.alert_info_dialog to ViewDataBinding,
 * which then builds the concrete subclass and feeds it the views through the protected
 * constructor.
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

public abstract class AlertInfoDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btNegative;

  @NonNull
  public final Button btPositive;

  @NonNull
  public final LinearLayout popup;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSummary;

  /**
   * The view arguments arrive in field order and each is stored once. Because the fields are
   * final, none can be replaced later.
   */
  protected AlertInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btNegative, Button btPositive, LinearLayout popup, TextView tvDescription,
      TextView tvSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btNegative = btNegative;
    this.btPositive = btPositive;
    this.popup = popup;
    this.tvDescription = tvDescription;
    this.tvSummary = tvSummary;
  }

  @NonNull
  public static AlertInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, in which case the inflated view has no parent to take layout parameters
    // from.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlertInfoDialogBinding>inflateInternal(inflater, R.layout.alert_info_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static AlertInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the three-argument path with a null parent and no attachment.
    return ViewDataBinding.<AlertInfoDialogBinding>inflateInternal(inflater, R.layout.alert_info_dialog, null, false, component);
  }

  public static AlertInfoDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertInfoDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Lookup is done by ViewDataBinding.bind, keyed by the alert_info_dialog layout id, and the
    // result is then narrowed to this type.
    return (AlertInfoDialogBinding)bind(component, view, R.layout.alert_info_dialog);
  }
}
