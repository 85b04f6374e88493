/*
 * Declares the public side of the binding for the info_artist_cover layout: final references to
 * ten of its views and three bindable view-model slots with getters. The setters for those slots
 * are abstract, left to a subclass. Static helpers either inflate the layout or attach to an
 * existing view. The overloads without a component pass DataBindingUtil's default component to the
 * ones that take one, and those call into ViewDataBinding with this layout's resource id.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calretra.thundernote.R;
import com.calretra.thundernote.viewmodel.artist.ArtistPreviewTracksViewModel;
import com.calretra.thundernote.viewmodel.artist.InfoArtistViewModel;
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;

public abstract class InfoArtistCoverBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adsSmallContainer;

  @NonNull
  public final LinearLayout coverComposite;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final ImageView likeAction;

  @NonNull
  public final LinearLayout likeSection;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout linearlayoutTitle;

  @NonNull
  public final ImageView pauseBtn;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final TextView playlistName;

  /**
   * The three model fields are written only by the subclass setters. Until a setter runs, each
   * getter returns null.
   */
  @Bindable
  protected ToolbarViewModel mToolbarViewModel;

  @Bindable
  protected ArtistPreviewTracksViewModel mTrackViewModel;

  @Bindable
  protected InfoArtistViewModel mInfoViewModel;

  /**
   * The subclass passes the views in this exact order. _localFieldCount is the number of
   * observable slots it registers.
   */
  protected InfoArtistCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adsSmallContainer, LinearLayout coverComposite, ImageView coverView,
      ImageView likeAction, LinearLayout likeSection, LinearLayout line1,
      LinearLayout linearlayoutTitle, ImageView pauseBtn, ImageView playBtn, TextView playlistName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsSmallContainer = adsSmallContainer;
    this.coverComposite = coverComposite;
    this.coverView = coverView;
    this.likeAction = likeAction;
    this.likeSection = likeSection;
    this.line1 = line1;
    this.linearlayoutTitle = linearlayoutTitle;
    this.pauseBtn = pauseBtn;
    this.playBtn = playBtn;
    this.playlistName = playlistName;
  }

  public abstract void setToolbarViewModel(@Nullable ToolbarViewModel toolbarViewModel);

  @Nullable
  public ToolbarViewModel getToolbarViewModel() {
    return mToolbarViewModel;
  }

  public abstract void setTrackViewModel(@Nullable ArtistPreviewTracksViewModel trackViewModel);

  @Nullable
  public ArtistPreviewTracksViewModel getTrackViewModel() {
    return mTrackViewModel;
  }

  public abstract void setInfoViewModel(@Nullable InfoArtistViewModel infoViewModel);

  @Nullable
  public InfoArtistViewModel getInfoViewModel() {
    return mInfoViewModel;
  }

  /**
   * root supplies the layout parameters; attachToRoot decides whether the inflated view is added
   * to it.
   */
  @NonNull
  public static InfoArtistCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoArtistCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InfoArtistCoverBinding>inflateInternal(inflater, R.layout.info_artist_cover, root, attachToRoot, component);
  }

  @NonNull
  public static InfoArtistCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoArtistCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used and nothing is attached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<InfoArtistCoverBinding>inflateInternal(inflater, R.layout.info_artist_cover, null, false, component);
  }

  public static InfoArtistCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InfoArtistCoverBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the info_artist_cover layout, because its resource id is passed
    // along with the view.
    return (InfoArtistCoverBinding)bind(component, view, R.layout.info_artist_cover);
  }
}
