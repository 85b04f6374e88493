/*
 * Exposes the views of the alert_playlist_type_generator layout as final typed fields. These are
 * one Button, two AppCompatCheckBox views, two TextViews and the outer LinearLayout. Static
 * inflate and bind methods are the ways to obtain an instance. The overloads without a component
 * supply DataBindingUtil's default component and delegate to the deprecated overloads. Those hand
 * the layout id to ViewDataBinding, which constructs the concrete subclass and passes the
 * looked-up views to the protected constructor.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calretra.thundernote.R;

public abstract class AlertPlaylistTypeGeneratorBinding extends ViewDataBinding {
  @NonNull
  public final Button btPositive;

  @NonNull
  public final AppCompatCheckBox checkBasedInArtistContent;

  @NonNull
  public final AppCompatCheckBox checkCreatedInArtistContent;

  @NonNull
  public final LinearLayout popup;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSummary;

  /**
   * The views must be given in the order the parameters list them. The two check boxes come after
   * the button and before popup.
   */
  protected AlertPlaylistTypeGeneratorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btPositive, AppCompatCheckBox checkBasedInArtistContent,
      AppCompatCheckBox checkCreatedInArtistContent, LinearLayout popup, TextView tvDescription,
      TextView tvSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btPositive = btPositive;
    this.checkBasedInArtistContent = checkBasedInArtistContent;
    this.checkCreatedInArtistContent = checkCreatedInArtistContent;
    this.popup = popup;
    this.tvDescription = tvDescription;
    this.tvSummary = tvSummary;
  }

  @NonNull
  public static AlertPlaylistTypeGeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertPlaylistTypeGeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root as part of this call.
    return ViewDataBinding.<AlertPlaylistTypeGeneratorBinding>inflateInternal(inflater, R.layout.alert_playlist_type_generator, root, attachToRoot, component);
  }

  @NonNull
  public static AlertPlaylistTypeGeneratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertPlaylistTypeGeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent at all.
    return ViewDataBinding.<AlertPlaylistTypeGeneratorBinding>inflateInternal(inflater, R.layout.alert_playlist_type_generator, null, false, component);
  }

  public static AlertPlaylistTypeGeneratorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertPlaylistTypeGeneratorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up or creates the binding for view under this layout id. The cast
    // expects that layout to match.
    return (AlertPlaylistTypeGeneratorBinding)bind(component, view, R.layout.alert_playlist_type_generator);
  }
}
