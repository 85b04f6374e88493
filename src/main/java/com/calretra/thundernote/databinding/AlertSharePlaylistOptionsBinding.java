/*
 * Binds the views of the alert_share_playlist_options layout to final typed fields. These include
 * two Buttons, qrCode and wstlFile, alongside a Toolbar area with a back LinearLayout and a title.
 * Instances come only from the static inflate and bind methods. Those without a component use
 * DataBindingUtil's default component and delegate to the deprecated variants. The variants pass
 * the layout id to ViewDataBinding, which creates the concrete subclass and supplies the views
 * through the protected constructor.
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

public abstract class AlertSharePlaylistOptionsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final LinearLayout popup;

  @NonNull
  public final Button qrCode;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button wstlFile;

  /**
   * The views arrive in alphabetical field order. qrCode and wstlFile share the Button type, so
   * swapping them would still compile.
   */
  protected AlertSharePlaylistOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout backBtn, LinearLayout popup, Button qrCode,
      TextView textviewTitle, Toolbar toolbar, Button wstlFile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.popup = popup;
    this.qrCode = qrCode;
    this.textviewTitle = textviewTitle;
    this.toolbar = toolbar;
    this.wstlFile = wstlFile;
  }

  @NonNull
  public static AlertSharePlaylistOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same result as the four-argument overload given the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertSharePlaylistOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root can be null here. The view is added to root only when attachToRoot is true.
    return ViewDataBinding.<AlertSharePlaylistOptionsBinding>inflateInternal(inflater, R.layout.alert_share_playlist_options, root, attachToRoot, component);
  }

  @NonNull
  public static AlertSharePlaylistOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertSharePlaylistOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<AlertSharePlaylistOptionsBinding>inflateInternal(inflater, R.layout.alert_share_playlist_options, null, false, component);
  }

  public static AlertSharePlaylistOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertSharePlaylistOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding on view for alert_share_playlist_options, then casts it to this
    // type.
    return (AlertSharePlaylistOptionsBinding)bind(component, view, R.layout.alert_share_playlist_options);
  }
}
