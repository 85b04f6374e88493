/*
 * Declares the typed view holder for the cover playlist fragment layout, holding nineteen views
 * and two bindable view models. The static inflate and bind methods all end in ViewDataBinding,
 * which creates the concrete subclass for R.layout.spotify_cover_playlist_fragment. That subclass
 * passes the located views back through the protected constructor. Callers then assign view models
 * through the abstract setters and read them back through the getters.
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
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract base for the spotify_cover_playlist_fragment layout. The view fields are fixed once
 * constructed, while the two view models live here and are assigned through the subclass setters.
 */
public abstract class SpotifyCoverPlaylistFragmentBinding extends ViewDataBinding {
  /**
   * Null until setToolbarViewModel has been called; getToolbarViewModel returns it as stored.
   */
  @Bindable
  protected ToolbarViewModel mToolbarViewModel;
  /**
   * Null until setPlaylistViewModel has been called; getPlaylistViewModel returns it as stored.
   */
  @Bindable
  protected BasePlaylistViewModel mPlaylistViewModel;
  /**
   * Each view reference is final and set only by the constructor, so a binding stays tied to the
   * views of the tree it was made from.
   */
  public final LinearLayout adsSmallContainer;
  public final CircleImageView authorIcon;
  public final LinearLayout coverComposite;
  public final ImageView coverView1;
  public final ImageView download;
  public final ImageView downloadOff;
  public final LinearLayout downloadSection;
  public final ImageView likeAction;
  public final LinearLayout likeSection;
  public final LinearLayout line1;
  public final LinearLayout linearlayoutTitle;
  public final ImageView pauseBtn;
  public final ImageView playBtn;
  public final TextView playlistName;
  public final ProgressBar progressbarPredict;
  public final ImageView shuffleBtn;
  public final ImageView shuffleIndicator;
  public final ImageView shuffleOffBtn;
  public final LinearLayout tracksNumberVisibility;
  /**
   * Arguments are assigned in the order listed, and several neighbors share a type, such as
   * download and downloadOff or the three shuffle views. Swapping two of them still compiles but
   * points the fields at the wrong views. _localFieldCount goes to the base class as the number of
   * observed fields.
   */
  protected SpotifyCoverPlaylistFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout adsSmallContainer, CircleImageView authorIcon, LinearLayout coverComposite, ImageView coverView1, ImageView download, ImageView downloadOff, LinearLayout downloadSection, ImageView likeAction, LinearLayout likeSection, LinearLayout line1, LinearLayout linearlayoutTitle, ImageView pauseBtn, ImageView playBtn, TextView playlistName, ProgressBar progressbarPredict, ImageView shuffleBtn, ImageView shuffleIndicator, ImageView shuffleOffBtn, LinearLayout tracksNumberVisibility) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsSmallContainer = adsSmallContainer;
    this.authorIcon = authorIcon;
    this.coverComposite = coverComposite;
    this.coverView1 = coverView1;
    this.download = download;
    this.downloadOff = downloadOff;
    this.downloadSection = downloadSection;
    this.likeAction = likeAction;
    this.likeSection = likeSection;
    this.line1 = line1;
    this.linearlayoutTitle = linearlayoutTitle;
    this.pauseBtn = pauseBtn;
    this.playBtn = playBtn;
    this.playlistName = playlistName;
    this.progressbarPredict = progressbarPredict;
    this.shuffleBtn = shuffleBtn;
    this.shuffleIndicator = shuffleIndicator;
    this.shuffleOffBtn = shuffleOffBtn;
    this.tracksNumberVisibility = tracksNumberVisibility;
  }
  /**
   * The concrete subclass supplies this setter; this class only exposes the field it writes.
   */
  public abstract void setToolbarViewModel(@Nullable ToolbarViewModel toolbarViewModel);
  @Nullable
  public ToolbarViewModel getToolbarViewModel() {
    return mToolbarViewModel;
  }
  public abstract void setPlaylistViewModel(@Nullable BasePlaylistViewModel playlistViewModel);
  @Nullable
  public BasePlaylistViewModel getPlaylistViewModel() {
    return mPlaylistViewModel;
  }
  @NonNull
  public static SpotifyCoverPlaylistFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This deprecated overload is the one the three-argument inflate forwards to with the default
   * component.
   */
  @NonNull
  @Deprecated
  public static SpotifyCoverPlaylistFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource and returns the binding that ViewDataBinding builds for it.
    return ViewDataBinding.<SpotifyCoverPlaylistFragmentBinding>inflateInternal(inflater, R.layout.spotify_cover_playlist_fragment, root, attachToRoot, component);
  }
  @NonNull
  public static SpotifyCoverPlaylistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SpotifyCoverPlaylistFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SpotifyCoverPlaylistFragmentBinding>inflateInternal(inflater, R.layout.spotify_cover_playlist_fragment, null, false, component);
  }
  /**
   * The view must be the root of a spotify_cover_playlist_fragment layout, or ViewDataBinding.bind
   * rejects it.
   */
  public static SpotifyCoverPlaylistFragmentBinding bind(@NonNull View view) {
    // Binds an existing view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static SpotifyCoverPlaylistFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects the binding class built for this layout.
    return (SpotifyCoverPlaylistFragmentBinding)bind(component, view, R.layout.spotify_cover_playlist_fragment);
  }
}
