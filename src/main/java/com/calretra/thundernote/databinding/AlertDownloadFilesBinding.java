/*
 * Holds typed references to the views of the alert_download_files layout, including a RecyclerView
 * and a Toolbar. Its static entry points either inflate that layout or wrap a view tree that
 * already exists. Each entry point passes the layout id to ViewDataBinding, which creates the
 * concrete binding and hands the matched views to the protected constructor. After that the final
 * fields never change. The overloads without a component fetch DataBindingUtil's default component
 * and forward to their deprecated twins, so those twins are the only places that name the layout
 * id.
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

public abstract class AlertDownloadFilesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView noFiles;

  @NonNull
  public final LinearLayout popup;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only a subclass calls this, with views already looked up in the inflated tree. The local field
   * count goes to the base class unchanged.
   */
  protected AlertDownloadFilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backBtn, RecyclerView list, TextView noFiles, LinearLayout popup,
      TextView textviewTitle, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.list = list;
    this.noFiles = noFiles;
    this.popup = popup;
    this.textviewTitle = textviewTitle;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AlertDownloadFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to calling the four-argument overload with getDefaultComponent() as the
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertDownloadFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned view is
    // not added to it.
    return ViewDataBinding.<AlertDownloadFilesBinding>inflateInternal(inflater, R.layout.alert_download_files, root, attachToRoot, component);
  }

  @NonNull
  public static AlertDownloadFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertDownloadFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no container layout parameters and stays
    // unattached.
    return ViewDataBinding.<AlertDownloadFilesBinding>inflateInternal(inflater, R.layout.alert_download_files, null, false, component);
  }

  public static AlertDownloadFilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertDownloadFilesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from alert_download_files.
    return (AlertDownloadFilesBinding)bind(component, view, R.layout.alert_download_files);
  }
}
