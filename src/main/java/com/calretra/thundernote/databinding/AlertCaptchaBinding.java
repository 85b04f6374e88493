/*
 * Exposes the views of the alert_captcha layout (back button, popup, toolbar, summary text and a
 * WebView) as final fields set once in the constructor. Inflating and binding go through the same
 * overload pairs. Each short form forwards DataBindingUtil's default component to the deprecated
 * form, which calls inflateInternal or bind for R.layout.alert_captcha.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calretra.thundernote.R;

public abstract class AlertCaptchaBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final LinearLayout popup;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSummary;

  /**
   * The binding only holds this view and sets no content on it.
   */
  @NonNull
  public final WebView webView;

  /**
   * The views arrive in the same alphabetical order as the fields. Swapping the two LinearLayout
   * arguments would still compile and would exchange backBtn and popup.
   */
  protected AlertCaptchaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backBtn, LinearLayout popup, Toolbar toolbar, TextView tvSummary, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.popup = popup;
    this.toolbar = toolbar;
    this.tvSummary = tvSummary;
    this.webView = webView;
  }

  @NonNull
  public static AlertCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlertCaptchaBinding>inflateInternal(inflater, R.layout.alert_captcha, root, attachToRoot, component);
  }

  @NonNull
  public static AlertCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree with no parent to supply layout parameters.
    return ViewDataBinding.<AlertCaptchaBinding>inflateInternal(inflater, R.layout.alert_captcha, null, false, component);
  }

  public static AlertCaptchaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertCaptchaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from alert_captcha.
    return (AlertCaptchaBinding)bind(component, view, R.layout.alert_captcha);
  }
}
