/*
 * Provides a typed holder for the views of the info_session_fragment layout, including the nested
 * binding of an included podcast toolbar. The constructor only stores views that the concrete
 * subclass takes from its mapped bindings array; nothing in this class reads or changes them
 * later. The inflate and bind overloads mirror one another: the ones without a component pass
 * DataBindingUtil's default component on, and all of them name R.layout.info_session_fragment.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.calretra.thundernote.R;

public abstract class InfoSessionFragmentBinding extends ViewDataBinding {
  /**
   * actionLike and actionLiked are separate image views, as are download and downloaded. This
   * class sets neither state, so showing one view of each pair is left to callers.
   */
  @NonNull
  public final ImageView actionLike;

  @NonNull
  public final ImageView actionLiked;

  @NonNull
  public final LinearLayout adsContainer;

  @NonNull
  public final LinearLayout adsSmallContainer;

  @NonNull
  public final TextView author;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final LinearLayout coverViewText;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView download;

  @NonNull
  public final ImageView downloaded;

  @NonNull
  public final TextView duration;

  @NonNull
  public final LinearLayout extraSession;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button playButton;

  /**
   * Exposed for callers to show or hide around work they start. No code here changes its state.
   */
  @NonNull
  public final CircularProgressIndicator progressbar;

  @NonNull
  public final TextView textCover;

  @Nullable
  public final PodcastToolbarBinding toolbar;

  /**
   * _localFieldCount sizes the parent's table of observed objects. The subclass passes 1 and
   * treats field 0 as this toolbar binding.
   */
  protected InfoSessionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionLike, ImageView actionLiked, LinearLayout adsContainer,
      LinearLayout adsSmallContainer, TextView author, ImageView coverView,
      LinearLayout coverViewText, TextView date, TextView description, ImageView download,
      ImageView downloaded, TextView duration, LinearLayout extraSession,
      LinearLayout infoContainer, TextView name, Button playButton,
      CircularProgressIndicator progressbar, TextView textCover, PodcastToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLike = actionLike;
    this.actionLiked = actionLiked;
    this.adsContainer = adsContainer;
    this.adsSmallContainer = adsSmallContainer;
    this.author = author;
    this.coverView = coverView;
    this.coverViewText = coverViewText;
    this.date = date;
    this.description = description;
    this.download = download;
    this.downloaded = downloaded;
    this.duration = duration;
    this.extraSession = extraSession;
    this.infoContainer = infoContainer;
    this.name = name;
    this.playButton = playButton;
    this.progressbar = progressbar;
    this.textCover = textCover;
    this.toolbar = toolbar;
  }

  /**
   * The parent supplies context for the root's layout parameters. With attachToRoot false, the
   * view is returned without being added.
   */
  @NonNull
  public static InfoSessionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InfoSessionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument holds because the layout id passed here is this binding's own layout.
    return ViewDataBinding.<InfoSessionFragmentBinding>inflateInternal(inflater, R.layout.info_session_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static InfoSessionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InfoSessionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller must add the root view itself.
    return ViewDataBinding.<InfoSessionFragmentBinding>inflateInternal(inflater, R.layout.info_session_fragment, null, false, component);
  }

  public static InfoSessionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InfoSessionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from info_session_fragment.
    return (InfoSessionFragmentBinding)bind(component, view, R.layout.info_session_fragment);
  }
}
