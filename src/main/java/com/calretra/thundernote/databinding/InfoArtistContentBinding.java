/*
 * Declares the views of the artist info content layout and three bindable view models for artist
 * info, preview tracks and preview albums. The views fall into groups: action buttons with their
 * "more" icons, lists for albums, singles, tracks, collaborations and similar artists, empty-state
 * texts, and loading and ads containers. The subclass implements the three setters. The static
 * factories inflate info_artist_content or bind an existing view from it, and the overloads
 * without a component use DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.R;
import com.calretra.thundernote.viewmodel.artist.ArtistPreviewAlbumsViewModel;
import com.calretra.thundernote.viewmodel.artist.ArtistPreviewTracksViewModel;
import com.calretra.thundernote.viewmodel.artist.InfoArtistViewModel;

/**
 * Inflated via data binding.
 */
public abstract class InfoArtistContentBinding extends ViewDataBinding {

  /**
   * The action button containers are LinearLayouts, while the "more" indicators further down are
   * ImageViews, so click targets and icons are separate views.
   */
  @NonNull
  public final LinearLayout actionBtnAlbum;

  @NonNull
  public final LinearLayout actionBtnCollaborations;

  @NonNull
  public final LinearLayout actionBtnSingle;

  @NonNull
  public final LinearLayout actionBtnTrack;

  @NonNull
  public final LinearLayout adsContainer;

  /**
   * Each RecyclerView is exposed as a field so its adapter and layout manager can be set from
   * outside. The binding itself only holds the reference.
   */
  @NonNull
  public final RecyclerView albums;

  @NonNull
  public final TextView bio;

  @NonNull
  public final RecyclerView collaborations;

  @NonNull
  public final LinearLayout infoArtist;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final ImageView moreBtnAlbum;

  @NonNull
  public final ImageView moreBtnCollaboration;

  @NonNull
  public final ImageView moreBtnSingle;

  @NonNull
  public final ImageView moreBtnTrack;

  /**
   * The no-item TextViews pair with the albums, collaborations, singles and tracks lists.
   */
  @NonNull
  public final TextView noAlbums;

  @NonNull
  public final TextView noCollaborations;

  @NonNull
  public final TextView noSingle;

  @NonNull
  public final TextView noTracks;

  @NonNull
  public final RecyclerView similars;

  @NonNull
  public final RecyclerView singles;

  @NonNull
  public final RecyclerView tracks;

  /**
   * Each of the three bindable fields is written only by its abstract setter and stays null until
   * that setter is called.
   */
  @Bindable
  protected InfoArtistViewModel mInfoViewModel;

  @Bindable
  protected ArtistPreviewTracksViewModel mTrackViewModel;

  @Bindable
  protected ArtistPreviewAlbumsViewModel mAlbumViewModel;

  /**
   * The subclass passes views in this exact parameter order, so the field types must line up with
   * the order of the constructor arguments.
   */
  protected InfoArtistContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionBtnAlbum, LinearLayout actionBtnCollaborations,
      LinearLayout actionBtnSingle, LinearLayout actionBtnTrack, LinearLayout adsContainer,
      RecyclerView albums, TextView bio, RecyclerView collaborations, LinearLayout infoArtist,
      LinearLayout loading, ImageView moreBtnAlbum, ImageView moreBtnCollaboration,
      ImageView moreBtnSingle, ImageView moreBtnTrack, TextView noAlbums,
      TextView noCollaborations, TextView noSingle, TextView noTracks, RecyclerView similars,
      RecyclerView singles, RecyclerView tracks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBtnAlbum = actionBtnAlbum;
    this.actionBtnCollaborations = actionBtnCollaborations;
    this.actionBtnSingle = actionBtnSingle;
    this.actionBtnTrack = actionBtnTrack;
    this.adsContainer = adsContainer;
    this.albums = albums;
    this.bio = bio;
    this.collaborations = collaborations;
    this.infoArtist = infoArtist;
    this.loading = loading;
    this.moreBtnAlbum = moreBtnAlbum;
    this.moreBtnCollaboration = moreBtnCollaboration;
    this.moreBtnSingle = moreBtnSingle;
    this.moreBtnTrack = moreBtnTrack;
    this.noAlbums = noAlbums;
    this.noCollaborations = noCollaborations;
    this.noSingle = noSingle;
    this.noTracks = noTracks;
    this.similars = similars;
    this.singles = singles;
    this.tracks = tracks;
  }

  public abstract void setInfoViewModel(@Nullable InfoArtistViewModel infoViewModel);

  /**
   * Returns whatever the setter last stored, including null.
   */
  @Nullable
  public InfoArtistViewModel getInfoViewModel() {
    return mInfoViewModel;
  }

  public abstract void setTrackViewModel(@Nullable ArtistPreviewTracksViewModel trackViewModel);

  @Nullable
  public ArtistPreviewTracksViewModel getTrackViewModel() {
    return mTrackViewModel;
  }

  public abstract void setAlbumViewModel(@Nullable ArtistPreviewAlbumsViewModel albumViewModel);

  @Nullable
  public ArtistPreviewAlbumsViewModel getAlbumViewModel() {
    return mAlbumViewModel;
  }

  /**
   * attachToRoot follows LayoutInflater: when true the inflated view is added to root.
   */
  @NonNull
  public static InfoArtistContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoArtistContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InfoArtistContentBinding>inflateInternal(inflater, R.layout.info_artist_content, root, attachToRoot, component);
  }

  @NonNull
  public static InfoArtistContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoArtistContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<InfoArtistContentBinding>inflateInternal(inflater, R.layout.info_artist_content, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static InfoArtistContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InfoArtistContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from info_artist_content, because the result is cast to this type.
    return (InfoArtistContentBinding)bind(component, view, R.layout.info_artist_content);
  }
}
