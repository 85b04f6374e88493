package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.calretra.thundernote.R;
import com.calretra.thundernote.viewmodel.playlist.BasePlaylistViewModel;

/**
 * Binding for spotify_playlist_fragments with one variable, playlistViewModel. The fields content,
 * cover and toolbar are bindings of included layouts, not views; their own views are reached
 * through those bindings.
 */
public abstract class SpotifyPlaylistFragmentsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final TracksPlaylistFragmentsContentBinding content;

  @NonNull
  public final SpotifyCoverPlaylistFragmentBinding cover;

  @NonNull
  public final LinearLayout errorContent;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final FrameLayout framelayoutTitle;

  @NonNull
  public final ImageView imageviewPlaceholder;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final PlaylistToolbarBinding toolbar;

  /**
   * Set it through setPlaylistViewModel. Writing the field directly neither registers a change
   * listener nor schedules a rebind, so the views would not follow it.
   */
  @Bindable
  protected BasePlaylistViewModel mPlaylistViewModel;

  protected SpotifyPlaylistFragmentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, CollapsingToolbarLayout collapsing,
      TracksPlaylistFragmentsContentBinding content, SpotifyCoverPlaylistFragmentBinding cover,
      LinearLayout errorContent, TextView errorText, FrameLayout framelayoutTitle,
      ImageView imageviewPlaceholder, LinearLayout loadingContainer,
      NestedScrollView nestedScrollView, PlaylistToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collapsing = collapsing;
    this.content = content;
    this.cover = cover;
    this.errorContent = errorContent;
    this.errorText = errorText;
    this.framelayoutTitle = framelayoutTitle;
    this.imageviewPlaceholder = imageviewPlaceholder;
    this.loadingContainer = loadingContainer;
    this.nestedScrollView = nestedScrollView;
    this.toolbar = toolbar;
  }

  /**
   * Null is accepted. The view model then reads as not loaded, so the loading container shows and
   * the loaded content stays hidden.
   */
  public abstract void setPlaylistViewModel(@Nullable BasePlaylistViewModel PlaylistViewModel);

  @Nullable
  public BasePlaylistViewModel getPlaylistViewModel() {
    // Returns null until a view model has been set.
    return mPlaylistViewModel;
  }

  @NonNull
  public static SpotifyPlaylistFragmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors in projects that don't
   * use databinding yet. Its created version of data binding will fail at runtime unless developer
   * provides an instance of DataBindingComponent.
   *
   * @deprecated use
   * {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}.
   */
  @NonNull
  @Deprecated
  public static SpotifyPlaylistFragmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<SpotifyPlaylistFragmentsBinding>inflateInternal(inflater, R.layout.spotify_playlist_fragments, root, attachToRoot, component);
  }

  @NonNull
  public static SpotifyPlaylistFragmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors in projects that don't
   * use databinding yet. Its created version of data binding will fail at runtime unless developer
   * provides an instance of DataBindingComponent.
   *
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}.
   */
  @NonNull
  @Deprecated
  public static SpotifyPlaylistFragmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SpotifyPlaylistFragmentsBinding>inflateInternal(inflater, R.layout.spotify_playlist_fragments, null, false, component);
  }

  /**
   * The view must be the root of an inflated spotify_playlist_fragments layout.
   */
  public static SpotifyPlaylistFragmentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors in projects that don't
   * use databinding yet. Its created version of data binding will fail at runtime unless developer
   * provides an instance of DataBindingComponent.
   *
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}.
   */
  @Deprecated
  public static SpotifyPlaylistFragmentsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SpotifyPlaylistFragmentsBinding)bind(component, view, R.layout.spotify_playlist_fragments);
  }
}
