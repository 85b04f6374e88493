/*
 * Declares view handles and a SpotifyPlaylistsViewModel slot for the feature_playlists_fragment
 * layout, plus static factories that inflate or bind that layout. A subclass finds the views and
 * passes them to the protected constructor, which stores each one in a public final field. The
 * view model lives in a protected field that the subclass setter writes and
 * getSpotifyPlaylistsViewModel reads. Overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which call
 * ViewDataBinding with R.layout.feature_playlists_fragment.
 */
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

public abstract class FeaturePlaylistsFragmentBinding extends ViewDataBinding {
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

  /**
   * Binding of the included info_artist_toolbar layout rather than a View; its widgets are reached
   * through its own fields.
   */
  @NonNull
  public final InfoArtistToolbarBinding toolbar;

  @Bindable
  protected SpotifyPlaylistsViewModel mSpotifyPlaylistsViewModel;

  /**
   * The views are stored without null checks. _localFieldCount goes to ViewDataBinding, and
   * FeaturePlaylistsFragmentBindingImpl passes 1 for the included toolbar.
   */
  protected FeaturePlaylistsFragmentBinding(Object _bindingComponent, View _root,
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
   * Implemented by the subclass. A null argument is allowed and leaves the getter returning null.
   */
  public abstract void setSpotifyPlaylistsViewModel(
      @Nullable SpotifyPlaylistsViewModel SpotifyPlaylistsViewModel);

  @Nullable
  public SpotifyPlaylistsViewModel getSpotifyPlaylistsViewModel() {
    // Returns whatever the setter last stored, or null before the first call.
    return mSpotifyPlaylistsViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; with true, the new tree is also
   * added to root.
   */
  @NonNull
  public static FeaturePlaylistsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FeaturePlaylistsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation that takes a parent ends here, with the layout fixed to
    // R.layout.feature_playlists_fragment.
    return ViewDataBinding.<FeaturePlaylistsFragmentBinding>inflateInternal(inflater, R.layout.feature_playlists_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FeaturePlaylistsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FeaturePlaylistsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the caller must add getRoot() to a container.
    return ViewDataBinding.<FeaturePlaylistsFragmentBinding>inflateInternal(inflater, R.layout.feature_playlists_fragment, null, false, component);
  }

  public static FeaturePlaylistsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FeaturePlaylistsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind is given the expected layout id, and its result is cast to
    // this type.
    return (FeaturePlaylistsFragmentBinding)bind(component, view, R.layout.feature_playlists_fragment);
  }
}
