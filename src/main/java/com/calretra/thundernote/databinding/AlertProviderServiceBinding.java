/*
 * Wraps the views of the alert_provider_service layout in final typed fields: a toolbar area with
 * a back LinearLayout and a title, plus four RelativeLayout rows, each with its own LinearLayout
 * info container. Static inflate and bind methods create instances. Each non-deprecated overload
 * adds DataBindingUtil's default component and forwards to a deprecated one. That deprecated
 * overload passes R.layout.alert_provider_service to ViewDataBinding, which builds the concrete
 * binding and fills these fields through the protected constructor.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calretra.thundernote.R;

public abstract class AlertProviderServiceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final RelativeLayout deezer;

  @NonNull
  public final LinearLayout infoContainerDeezer;

  @NonNull
  public final LinearLayout infoContainerSpotify;

  @NonNull
  public final LinearLayout infoContainerWhistle;

  @NonNull
  public final LinearLayout infoContainerYoutube;

  @NonNull
  public final LinearLayout popup;

  @NonNull
  public final RelativeLayout spotify;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout whistle;

  @NonNull
  public final RelativeLayout youtube;

  /**
   * Twelve views are taken in alphabetical field order, not in layout order. A subclass has to
   * match this order exactly, since neighbouring parameters often share a type and a swap would
   * still compile.
   */
  protected AlertProviderServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backBtn, RelativeLayout deezer, LinearLayout infoContainerDeezer,
      LinearLayout infoContainerSpotify, LinearLayout infoContainerWhistle,
      LinearLayout infoContainerYoutube, LinearLayout popup, RelativeLayout spotify,
      TextView textviewTitle, Toolbar toolbar, RelativeLayout whistle, RelativeLayout youtube) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.deezer = deezer;
    this.infoContainerDeezer = infoContainerDeezer;
    this.infoContainerSpotify = infoContainerSpotify;
    this.infoContainerWhistle = infoContainerWhistle;
    this.infoContainerYoutube = infoContainerYoutube;
    this.popup = popup;
    this.spotify = spotify;
    this.textviewTitle = textviewTitle;
    this.toolbar = toolbar;
    this.whistle = whistle;
    this.youtube = youtube;
  }

  @NonNull
  public static AlertProviderServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here root may be null. When it is not, root supplies layout parameters whether or not the
    // view is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertProviderServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is one of the two places that name the alert_provider_service layout. The other is the
    // parentless overload below.
    return ViewDataBinding.<AlertProviderServiceBinding>inflateInternal(inflater, R.layout.alert_provider_service, root, attachToRoot, component);
  }

  @NonNull
  public static AlertProviderServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertProviderServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false, so the returned view stands alone.
    return ViewDataBinding.<AlertProviderServiceBinding>inflateInternal(inflater, R.layout.alert_provider_service, null, false, component);
  }

  public static AlertProviderServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertProviderServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a binding already stored on view, or creates one for this layout, and casts it to
    // this type.
    return (AlertProviderServiceBinding)bind(component, view, R.layout.alert_provider_service);
  }
}
