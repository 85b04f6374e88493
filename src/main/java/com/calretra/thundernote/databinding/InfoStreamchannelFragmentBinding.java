/*
 * Provides a typed holder for the views of the info_streamchannel_fragment layout. Its fields
 * cover the cover image and a separate coverViewGenerated container with its text, the metadata
 * text views, the like icons, the play and card buttons, a progress indicator, a tag list, an ad
 * container and the nested podcast toolbar binding. The constructor stores what the concrete
 * subclass takes from its bindings array, and nothing here touches those views afterwards. The
 * static inflate and bind overloads wrap the data-binding library for
 * R.layout.info_streamchannel_fragment; the ones without a component pass DataBindingUtil's
 * default component.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.calretra.thundernote.R;

public abstract class InfoStreamchannelFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionLike;

  @NonNull
  public final ImageView actionLiked;

  @NonNull
  public final LinearLayout adsContainer;

  @NonNull
  public final TextView bitrate;

  /**
   * A CardView rather than a Button. This class attaches no click handling, so callers must wire
   * it.
   */
  @NonNull
  public final CardView btn;

  @NonNull
  public final TextView codec;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView countryBanner;

  @NonNull
  public final ImageView coverView;

  /**
   * coverViewGenerated and coverViewGeneratedText form a container and the text view inside it,
   * kept apart from the coverView image.
   */
  @NonNull
  public final LinearLayout coverViewGenerated;

  @NonNull
  public final TextView coverViewGeneratedText;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button playButton;

  @NonNull
  public final CircularProgressIndicator progressbar;

  /**
   * A RecyclerView, so its items need an adapter and a layout manager from the caller. This
   * binding sets neither.
   */
  @NonNull
  public final RecyclerView tags;

  @Nullable
  public final PodcastToolbarBinding toolbar;

  @NonNull
  public final TextView web;

  /**
   * The parameters follow the field order, not the layout order, so a subclass must match each
   * position to the right bindings slot and type, or the casts it makes will fail.
   */
  protected InfoStreamchannelFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView actionLike, ImageView actionLiked, LinearLayout adsContainer,
      TextView bitrate, CardView btn, TextView codec, TextView country, TextView countryBanner,
      ImageView coverView, LinearLayout coverViewGenerated, TextView coverViewGeneratedText,
      LinearLayout infoContainer, TextView name, Button playButton,
      CircularProgressIndicator progressbar, RecyclerView tags, PodcastToolbarBinding toolbar,
      TextView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLike = actionLike;
    this.actionLiked = actionLiked;
    this.adsContainer = adsContainer;
    this.bitrate = bitrate;
    this.btn = btn;
    this.codec = codec;
    this.country = country;
    this.countryBanner = countryBanner;
    this.coverView = coverView;
    this.coverViewGenerated = coverViewGenerated;
    this.coverViewGeneratedText = coverViewGeneratedText;
    this.infoContainer = infoContainer;
    this.name = name;
    this.playButton = playButton;
    this.progressbar = progressbar;
    this.tags = tags;
    this.toolbar = toolbar;
    this.web = web;
  }

  /**
   * Inflates with the default component. The parent gives context for the root's layout
   * parameters, and attachToRoot decides whether the root is added to it.
   */
  @NonNull
  public static InfoStreamchannelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InfoStreamchannelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument holds because the layout id passed here is this binding's own layout.
    return ViewDataBinding.<InfoStreamchannelFragmentBinding>inflateInternal(inflater, R.layout.info_streamchannel_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static InfoStreamchannelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InfoStreamchannelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: with no parent and no attachment, the caller adds the root view itself.
    return ViewDataBinding.<InfoStreamchannelFragmentBinding>inflateInternal(inflater, R.layout.info_streamchannel_fragment, null, false, component);
  }

  public static InfoStreamchannelFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InfoStreamchannelFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from info_streamchannel_fragment.
    return (InfoStreamchannelFragmentBinding)bind(component, view, R.layout.info_streamchannel_fragment);
  }
}
