/*
 * Gives typed access to the info_album_cover layout: final references to its views that have ids,
 * a BasePlaylistViewModel variable, and static inflate and bind entry points. Every entry point
 * ends in ViewDataBinding with R.layout.info_album_cover. This class only keeps the view
 * references handed to its constructor. How the model's values reach the views, such as the play,
 * pause, shuffle, like and download controls, is decided by a subclass through the abstract
 * setter.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calretra.thundernote.R;
import com.calretra.thundernote.viewmodel.playlist.BasePlaylistViewModel;

public abstract class InfoAlbumCoverBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adsSmallContainer;

  @NonNull
  public final LinearLayout coverComposite;

  @NonNull
  public final ImageView coverView1;

  @NonNull
  public final ImageView download;

  @NonNull
  public final ImageView downloadOff;

  @NonNull
  public final LinearLayout downloadSection;

  @NonNull
  public final TextView infoAlbum;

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
  public final ProgressBar progressbarPredict;

  @NonNull
  public final ImageView shuffleBtn;

  @NonNull
  public final ImageView shuffleIndicator;

  @NonNull
  public final ImageView shuffleOffBtn;

  @NonNull
  public final LinearLayout tracksNumberVisibility;

  @Bindable
  protected BasePlaylistViewModel mPlaylistViewModel;

  /**
   * The view arguments are positional, in the same order as the fields. Each argument must be the
   * view for the field of that name, because the constructor only copies them across.
   */
  protected InfoAlbumCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adsSmallContainer, LinearLayout coverComposite, ImageView coverView1,
      ImageView download, ImageView downloadOff, LinearLayout downloadSection, TextView infoAlbum,
      ImageView likeAction, LinearLayout likeSection, LinearLayout line1,
      LinearLayout linearlayoutTitle, ImageView pauseBtn, ImageView playBtn,
      ProgressBar progressbarPredict, ImageView shuffleBtn, ImageView shuffleIndicator,
      ImageView shuffleOffBtn, LinearLayout tracksNumberVisibility) {
    // The superclass records the component, the root and the number of observed local fields
    // before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.adsSmallContainer = adsSmallContainer;
    this.coverComposite = coverComposite;
    this.coverView1 = coverView1;
    this.download = download;
    this.downloadOff = downloadOff;
    this.downloadSection = downloadSection;
    this.infoAlbum = infoAlbum;
    this.likeAction = likeAction;
    this.likeSection = likeSection;
    this.line1 = line1;
    this.linearlayoutTitle = linearlayoutTitle;
    this.pauseBtn = pauseBtn;
    this.playBtn = playBtn;
    this.progressbarPredict = progressbarPredict;
    this.shuffleBtn = shuffleBtn;
    this.shuffleIndicator = shuffleIndicator;
    this.shuffleOffBtn = shuffleOffBtn;
    this.tracksNumberVisibility = tracksNumberVisibility;
  }

  /**
   * A subclass decides how storing the model updates the views.
   */
  public abstract void setPlaylistViewModel(@Nullable BasePlaylistViewModel playlistViewModel);

  @Nullable
  public BasePlaylistViewModel getPlaylistViewModel() {
    return mPlaylistViewModel;
  }

  @NonNull
  public static InfoAlbumCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoAlbumCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.info_album_cover under the given parent, attaching the result only when
    // attachToRoot is true.
    return ViewDataBinding.<InfoAlbumCoverBinding>inflateInternal(inflater, R.layout.info_album_cover, root, attachToRoot, component);
  }

  @NonNull
  public static InfoAlbumCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoAlbumCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above, but with an explicit component and always with a null parent and no
    // attaching.
    return ViewDataBinding.<InfoAlbumCoverBinding>inflateInternal(inflater, R.layout.info_album_cover, null, false, component);
  }

  public static InfoAlbumCoverBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InfoAlbumCoverBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the view and the layout id to ViewDataBinding.bind and casts the result to this type.
    return (InfoAlbumCoverBinding)bind(component, view, R.layout.info_album_cover);
  }
}
