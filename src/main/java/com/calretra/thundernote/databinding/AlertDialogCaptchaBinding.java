/*
 * Binds the back button, positive button, toolbar, summary, description and popup of the
 * alert_dialog_captcha layout to final fields. The constructor receives views a subclass has
 * already located and stores them. Every public inflate overload targets
 * R.layout.alert_dialog_captcha through inflateInternal, and bind casts the binding of an already
 * inflated view. The versions without a component argument hand DataBindingUtil's default
 * component to the deprecated versions.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calretra.thundernote.R;

public abstract class AlertDialogCaptchaBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backBtn;

  /**
   * The only button this binding exposes; there is no negative button field.
   */
  @NonNull
  public final Button btPositive;

  @NonNull
  public final LinearLayout popup;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSummary;

  /**
   * The views arrive in alphabetical field order. Swapping the two TextView arguments would
   * compile and would silently exchange tvDescription and tvSummary.
   */
  protected AlertDialogCaptchaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backBtn, Button btPositive, LinearLayout popup, Toolbar toolbar,
      TextView tvDescription, TextView tvSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.btPositive = btPositive;
    this.popup = popup;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvSummary = tvSummary;
  }

  @NonNull
  public static AlertDialogCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes attachToRoot through unchanged; when it is false, root is used only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertDialogCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlertDialogCaptchaBinding>inflateInternal(inflater, R.layout.alert_dialog_captcha, root, attachToRoot, component);
  }

  @NonNull
  public static AlertDialogCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertDialogCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlertDialogCaptchaBinding>inflateInternal(inflater, R.layout.alert_dialog_captcha, null, false, component);
  }

  public static AlertDialogCaptchaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertDialogCaptchaBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant only for a view inflated from alert_dialog_captcha, since the result is cast to this
    // type.
    return (AlertDialogCaptchaBinding)bind(component, view, R.layout.alert_dialog_captcha);
  }
}
