/*
 * Holds the views of the home toolbar layout: back, profile and search containers, a media route
 * button, a title text and the Toolbar itself, each stored once by the protected constructor. The
 * static inflate and bind methods pass the home_toolbar resource to the data binding library,
 * which returns the concrete subclass.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import com.calretra.thundernote.R;

public abstract class HomeToolbarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final LinearLayout profileBtn;

  @NonNull
  public final LinearLayout searchBtn;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow the field names in sorted order. The subclass must keep to this order, since
   * the three LinearLayout slots would accept each other's views without a compile error.
   */
  protected HomeToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backBtn, MediaRouteButton mediaRouteButton, LinearLayout profileBtn,
      LinearLayout searchBtn, TextView textviewTitle, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.mediaRouteButton = mediaRouteButton;
    this.profileBtn = profileBtn;
    this.searchBtn = searchBtn;
    this.textviewTitle = textviewTitle;
    this.toolbar = toolbar;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the inflated toolbar is added
   * to root.
   */
  @NonNull
  public static HomeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeToolbarBinding>inflateInternal(inflater, R.layout.home_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static HomeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<HomeToolbarBinding>inflateInternal(inflater, R.layout.home_toolbar, null, false, component);
  }

  @NonNull
  public static HomeToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast relies on the library mapping home_toolbar
    // to this class.
    return (HomeToolbarBinding)bind(component, view, R.layout.home_toolbar);
  }
}
