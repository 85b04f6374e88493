/*
 * Declares typed handles for the six identified views of the home_alternative_toolbar layout, plus
 * the static factories that inflate that layout or attach to an existing view. Every factory ends
 * in ViewDataBinding.inflateInternal or bind with the same layout id, and the concrete subclass
 * fills the final fields through the protected constructor.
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

public abstract class HomeAlternativeToolbarBinding extends ViewDataBinding {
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
   * Subclasses must pass views in this parameter order; three of them are LinearLayouts, so a swap
   * still compiles but points backBtn, profileBtn or searchBtn at the wrong view.
   */
  protected HomeAlternativeToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  @NonNull
  public static HomeAlternativeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component; when attachToRoot is true
    // the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeAlternativeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeAlternativeToolbarBinding>inflateInternal(inflater, R.layout.home_alternative_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static HomeAlternativeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeAlternativeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is left detached and gets no
    // layout parameters from a parent.
    return ViewDataBinding.<HomeAlternativeToolbarBinding>inflateInternal(inflater, R.layout.home_alternative_toolbar, null, false, component);
  }

  public static HomeAlternativeToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeAlternativeToolbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class, and the cast assumes the view's tree was inflated
    // from home_alternative_toolbar.
    return (HomeAlternativeToolbarBinding)bind(component, view, R.layout.home_alternative_toolbar);
  }
}
