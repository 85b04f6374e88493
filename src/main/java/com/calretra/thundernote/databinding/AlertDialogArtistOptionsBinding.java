/*
 * Offers typed access to the alert_dialog_artist_options views: a toolbar with a back button, a
 * cover image and a title, and add-like and remove-like rows inside a popup. The constructor
 * assigns every field once. The static inflate overloads all inflate
 * R.layout.alert_dialog_artist_options through inflateInternal, and bind casts the binding of an
 * existing view. The short overloads forward DataBindingUtil's default component to the deprecated
 * overloads that take one.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calretra.thundernote.R;

public abstract class AlertDialogArtistOptionsBinding extends ViewDataBinding {
  /**
   * Both like rows exist in every inflated tree; nothing here decides which one is shown.
   */
  @NonNull
  public final LinearLayout addLike;

  @NonNull
  public final LinearLayout backBtn;

  /**
   * Holds the image view only; the binding sets no image on it.
   */
  @NonNull
  public final ImageView cover;

  @NonNull
  public final LinearLayout popup;

  @NonNull
  public final LinearLayout removeLike;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameters follow alphabetical field order, and a subclass must pass its views in that
   * same order. Several share the LinearLayout type, so a mix-up would still compile.
   */
  protected AlertDialogArtistOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addLike, LinearLayout backBtn, ImageView cover,
      LinearLayout popup, LinearLayout removeLike, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addLike = addLike;
    this.backBtn = backBtn;
    this.cover = cover;
    this.popup = popup;
    this.removeLike = removeLike;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AlertDialogArtistOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertDialogArtistOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlertDialogArtistOptionsBinding>inflateInternal(inflater, R.layout.alert_dialog_artist_options, root, attachToRoot, component);
  }

  @NonNull
  public static AlertDialogArtistOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertDialogArtistOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent; the caller adds the root view where the dialog needs it.
    return ViewDataBinding.<AlertDialogArtistOptionsBinding>inflateInternal(inflater, R.layout.alert_dialog_artist_options, null, false, component);
  }

  public static AlertDialogArtistOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertDialogArtistOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AlertDialogArtistOptionsBinding)bind(component, view, R.layout.alert_dialog_artist_options);
  }
}
