/*
 * Declares the views and factory methods for the login layout. Its fields are a splash area, an
 * activity content container, a fragment container, a message text with its own container, an
 * event info container, and an included layout held as its PresentationAppBinding. The inflate
 * overloads that take no component fall back to DataBindingUtil's default component, and bind
 * wraps an already inflated root. No bindable variable is declared.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calretra.thundernote.R;

public abstract class LoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityContent;

  @NonNull
  public final FrameLayout fragmentInitContainer;

  @NonNull
  public final LinearLayout infoEventContainer;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout messageContainer;

  /**
   * Binding of an included layout; its views are reached through this object, not through fields
   * of this class.
   */
  @NonNull
  public final PresentationAppBinding presentationApp;

  @NonNull
  public final LinearLayout splash;

  /**
   * Subclasses pass the views found in the inflated tree, in this parameter order.
   */
  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityContent, FrameLayout fragmentInitContainer,
      LinearLayout infoEventContainer, TextView message, LinearLayout messageContainer,
      PresentationAppBinding presentationApp, LinearLayout splash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityContent = activityContent;
    this.fragmentInitContainer = fragmentInitContainer;
    this.infoEventContainer = infoEventContainer;
    this.message = message;
    this.messageContainer = messageContainer;
    this.presentationApp = presentationApp;
    this.splash = splash;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning; with a root but attachToRoot false,
    // root only supplies layout params.
    return ViewDataBinding.<LoginBinding>inflateInternal(inflater, R.layout.login, root, attachToRoot, component);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the layout is inflated detached.
    return ViewDataBinding.<LoginBinding>inflateInternal(inflater, R.layout.login, null, false, component);
  }

  public static LoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a login layout inflation.
    return (LoginBinding)bind(component, view, R.layout.login);
  }
}
