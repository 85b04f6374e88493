/*
 * Holds typed references to the views of the spotify_home_fragment layout, plus a bindable
 * playlists view model that a subclass pushes into those views. Each view with an id becomes a
 * final field, set once in the constructor and never reassigned. The toolbar field is a nested
 * binding for an included layout, not a plain view. The inflate overloads without a component
 * argument pass DataBindingUtil's default component to the overloads that take one, and those
 * inflate R.layout.spotify_home_fragment through inflateInternal. The bind methods wrap a view
 * that already exists in the same way.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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

public abstract class SpotifyHomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adsContainer;

  @NonNull
  public final RecyclerView categoriesLists;

  @NonNull
  public final LinearLayout dataContainer;

  @NonNull
  public final LinearLayout errorContent;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout loadingData;

  @NonNull
  public final Button loginSpotify;

  @NonNull
  public final Button loginWebSpotify;

  @NonNull
  public final LinearLayout moreCategories;

  @NonNull
  public final LinearLayout moreTopLists;

  @NonNull
  public final RecyclerView myPlaylists;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout offlineMode;

  @NonNull
  public final LinearLayout onlineMode;

  @NonNull
  public final ScrollView scrollContainer;

  /**
   * This is the binding object of the included toolbar layout, so its own views are reached
   * through it rather than directly from this class.
   */
  @NonNull
  public final HomeToolbarBinding toolbar;

  @NonNull
  public final RecyclerView topLists;

  /**
   * Protected so that the concrete subclass can write it in setViewModel; getViewModel only reads
   * it back and returns null until a model has been set.
   */
  @Bindable
  protected SpotifyPlaylistsViewModel mViewModel;

  /**
   * Each view argument is stored without checks. Several arguments share a type, such as the two
   * Buttons or the many LinearLayouts, so swapping two of them would still compile but attach the
   * wrong view to a field.
   */
  protected SpotifyHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adsContainer, RecyclerView categoriesLists, LinearLayout dataContainer,
      LinearLayout errorContent, TextView errorText, LinearLayout loadingData,
      Button loginSpotify, Button loginWebSpotify, LinearLayout moreCategories,
      LinearLayout moreTopLists, RecyclerView myPlaylists, NestedScrollView nestedScrollView,
      LinearLayout offlineMode, LinearLayout onlineMode, ScrollView scrollContainer,
      HomeToolbarBinding toolbar, RecyclerView topLists) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsContainer = adsContainer;
    this.categoriesLists = categoriesLists;
    this.dataContainer = dataContainer;
    this.errorContent = errorContent;
    this.errorText = errorText;
    this.loadingData = loadingData;
    this.loginSpotify = loginSpotify;
    this.loginWebSpotify = loginWebSpotify;
    this.moreCategories = moreCategories;
    this.moreTopLists = moreTopLists;
    this.myPlaylists = myPlaylists;
    this.nestedScrollView = nestedScrollView;
    this.offlineMode = offlineMode;
    this.onlineMode = onlineMode;
    this.scrollContainer = scrollContainer;
    this.toolbar = toolbar;
    this.topLists = topLists;
  }

  /**
   * Abstract: the implementing class must store the model in mViewModel and schedule a rebind so
   * the views pick it up.
   */
  public abstract void setViewModel(@Nullable SpotifyPlaylistsViewModel viewModel);

  @Nullable
  public SpotifyPlaylistsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SpotifyHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpotifyHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root only supplies layout params and the
    // new tree is not added to it.
    return ViewDataBinding.<SpotifyHomeFragmentBinding>inflateInternal(inflater, R.layout.spotify_home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SpotifyHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpotifyHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the inflated tree stays detached and gets no layout params from
    // a parent.
    return ViewDataBinding.<SpotifyHomeFragmentBinding>inflateInternal(inflater, R.layout.spotify_home_fragment, null, false, component);
  }

  public static SpotifyHomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpotifyHomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from spotify_home_fragment, because the result is cast straight to this
    // binding type.
    return (SpotifyHomeFragmentBinding)bind(component, view, R.layout.spotify_home_fragment);
  }
}
