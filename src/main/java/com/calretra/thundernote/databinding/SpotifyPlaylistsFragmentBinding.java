package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.R;
import com.calretra.thundernote.viewmodel.spotify.SpotifyPlaylistsViewModel;

/**
 * Binding for spotify_playlists_fragment with one variable, viewModel. toolbar is the binding of
 * an included layout, not a view.
 */
public abstract class SpotifyPlaylistsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dataContainer;

  @NonNull
  public final LinearLayout displayContainer;

  @NonNull
  public final LinearLayout errorContent;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout loadingData;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final InfoArtistToolbarBinding toolbar;

  /**
   * Set it through setViewModel. Writing the field directly schedules no rebind.
   */
  @Bindable
  protected SpotifyPlaylistsViewModel mViewModel;

  /**
   * Instances come only from subclasses, reached through inflate or bind. _localFieldCount is the
   * number of observable fields the subclass tracks.
   */
  protected SpotifyPlaylistsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout dataContainer, LinearLayout displayContainer,
      LinearLayout errorContent, TextView errorText, RecyclerView list, LinearLayout loadingData,
      NestedScrollView nestedScrollView, InfoArtistToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataContainer = dataContainer;
    this.displayContainer = displayContainer;
    this.errorContent = errorContent;
    this.errorText = errorText;
    this.list = list;
    this.loadingData = loadingData;
    this.nestedScrollView = nestedScrollView;
    this.toolbar = toolbar;
  }

  /**
   * Null is accepted as the variable value.
   */
  public abstract void setViewModel(@Nullable SpotifyPlaylistsViewModel viewModel);

  @Nullable
  public SpotifyPlaylistsViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static SpotifyPlaylistsFragmentBinding inflate(@NonNull LayoutInflater inflater,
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
  public static SpotifyPlaylistsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<SpotifyPlaylistsFragmentBinding>inflateInternal(inflater, R.layout.spotify_playlists_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SpotifyPlaylistsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static SpotifyPlaylistsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SpotifyPlaylistsFragmentBinding>inflateInternal(inflater, R.layout.spotify_playlists_fragment, null, false, component);
  }

  /**
   * The view must be the root of an inflated spotify_playlists_fragment layout.
   */
  public static SpotifyPlaylistsFragmentBinding bind(@NonNull View view) {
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
  public static SpotifyPlaylistsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SpotifyPlaylistsFragmentBinding)bind(component, view, R.layout.spotify_playlists_fragment);
  }
}
