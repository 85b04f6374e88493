/*
 * Holds typed references to the popup container and the summary text of the
 * alert_building_playlist layout. Every inflate overload reaches inflateInternal with that layout,
 * either with a given parent or as a detached tree, and bind casts the binding of an already
 * inflated view. The component-free versions pass DataBindingUtil's default component; the
 * versions that take a component are marked deprecated.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calretra.thundernote.R;

public abstract class AlertBuildingPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout popup;

  @NonNull
  public final TextView tvSummary;

  /**
   * Called by a concrete subclass once it has located the views. The local field count goes to the
   * superclass unchanged.
   */
  protected AlertBuildingPlaylistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout popup, TextView tvSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popup = popup;
    this.tvSummary = tvSummary;
  }

  @NonNull
  public static AlertBuildingPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertBuildingPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlertBuildingPlaylistBinding>inflateInternal(inflater, R.layout.alert_building_playlist, root, attachToRoot, component);
  }

  @NonNull
  public static AlertBuildingPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertBuildingPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a tree with no parent, which the caller must place in a container itself.
    return ViewDataBinding.<AlertBuildingPlaylistBinding>inflateInternal(inflater, R.layout.alert_building_playlist, null, false, component);
  }

  public static AlertBuildingPlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertBuildingPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
    return (AlertBuildingPlaylistBinding)bind(component, view, R.layout.alert_building_playlist);
  }
}
