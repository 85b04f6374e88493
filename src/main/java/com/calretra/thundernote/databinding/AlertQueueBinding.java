/*
 * Provides final typed fields for the views of the alert_queue layout, among them a RecyclerView,
 * a current-track LinearLayout and a Toolbar. It also provides static methods to inflate that
 * layout or attach to an existing view. The overloads without a component add DataBindingUtil's
 * default component and call the deprecated overloads. Those give the alert_queue layout id to
 * ViewDataBinding, which produces the concrete binding and populates the fields through the
 * protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.R;

public abstract class AlertQueueBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final LinearLayout currentTrack;

  @NonNull
  public final LinearLayout popup;

  @NonNull
  public final RecyclerView queue;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Every view parameter is stored once in a final field. A subclass must pass them in this order.
   */
  protected AlertQueueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backBtn, LinearLayout currentTrack, LinearLayout popup, RecyclerView queue,
      TextView textviewTitle, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.currentTrack = currentTrack;
    this.popup = popup;
    this.queue = queue;
    this.textviewTitle = textviewTitle;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AlertQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true and root is non-null, the view is added to root during inflation.
    return ViewDataBinding.<AlertQueueBinding>inflateInternal(inflater, R.layout.alert_queue, root, attachToRoot, component);
  }

  @NonNull
  public static AlertQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent.
    return ViewDataBinding.<AlertQueueBinding>inflateInternal(inflater, R.layout.alert_queue, null, false, component);
  }

  public static AlertQueueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertQueueBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast under the assumption that view belongs to alert_queue.
    return (AlertQueueBinding)bind(component, view, R.layout.alert_queue);
  }
}
