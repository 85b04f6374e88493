/*
 * Declares the view fields of the home_my_playlists layout and the static methods that inflate or
 * bind it. Each field is final and set once by the protected constructor, which a concrete
 * subclass calls with views it has already located. The inflate and bind overloads resolve the
 * layout through ViewDataBinding and cast the result to this type; the ones without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the overloads that take one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.R;

/**
 * Abstract, so each instance is a subclass object, normally obtained through the inflate and bind
 * methods below.
 */
public abstract class HomeMyPlaylistsBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Each field is assigned once in the constructor, so it refers to the same view object for the
   * binding's whole life even when that view's content changes.
   */
  @NonNull
  public final LinearLayout adsSmallContainer;

  @NonNull
  public final RecyclerView artists;

  @NonNull
  public final LinearLayout dataContainer;

  @NonNull
  public final LinearLayout downloadStatusInfo;

  @NonNull
  public final LinearLayout downloaderMoreBtn;

  @NonNull
  public final Button importBtn;

  @NonNull
  public final RecyclerView lately;

  @NonNull
  public final LinearLayout latelyHeard;

  @NonNull
  public final LinearLayout latelyHeardContent;

  @NonNull
  public final LinearLayout myArtists;

  @NonNull
  public final LinearLayout myArtistsContent;

  @NonNull
  public final LinearLayout myPlaylist;

  @NonNull
  public final LinearLayout myPlaylistContent;

  @NonNull
  public final RecyclerView myPlaylists;

  @NonNull
  public final LinearLayout myTracks;

  @NonNull
  public final LinearLayout myTracksContent;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView noArtists;

  @NonNull
  public final TextView noDownloader;

  @NonNull
  public final TextView noMyplaylists;

  @NonNull
  public final TextView noSessions;

  @NonNull
  public final TextView noTracks;

  @NonNull
  public final TextView noTracksLately;

  @NonNull
  public final RecyclerView offlineData;

  @NonNull
  public final LinearLayout offlineMode;

  @NonNull
  public final LinearLayout onlineMode;

  @NonNull
  public final LinearLayout podcastsContent;

  @NonNull
  public final LinearLayout podcastsMoreBtn;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final RecyclerView sessions;

  /**
   * Holds the binding of an included layout, not a view; its views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final HomeToolbarBinding toolbar;

  @NonNull
  public final RecyclerView tracks;

  /**
   * _localFieldCount sizes the base class's observer slots; the rest are stored by name. Callers
   * must keep this exact parameter order, since many parameters share a type such as RecyclerView
   * or LinearLayout and a swapped pair would still compile.
   */
  protected HomeMyPlaylistsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adsSmallContainer, RecyclerView artists, LinearLayout dataContainer,
      LinearLayout downloadStatusInfo, LinearLayout downloaderMoreBtn, Button importBtn,
      RecyclerView lately, LinearLayout latelyHeard, LinearLayout latelyHeardContent,
      LinearLayout myArtists, LinearLayout myArtistsContent, LinearLayout myPlaylist,
      LinearLayout myPlaylistContent, RecyclerView myPlaylists, LinearLayout myTracks,
      LinearLayout myTracksContent, NestedScrollView nestedScrollView, TextView noArtists,
      TextView noDownloader, TextView noMyplaylists, TextView noSessions, TextView noTracks,
      TextView noTracksLately, RecyclerView offlineData, LinearLayout offlineMode,
      LinearLayout onlineMode, LinearLayout podcastsContent, LinearLayout podcastsMoreBtn,
      ScrollView scrollContainer, RecyclerView sessions, HomeToolbarBinding toolbar,
      RecyclerView tracks) {
    // The base class is set up before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.adsSmallContainer = adsSmallContainer;
    this.artists = artists;
    this.dataContainer = dataContainer;
    this.downloadStatusInfo = downloadStatusInfo;
    this.downloaderMoreBtn = downloaderMoreBtn;
    this.importBtn = importBtn;
    this.lately = lately;
    this.latelyHeard = latelyHeard;
    this.latelyHeardContent = latelyHeardContent;
    this.myArtists = myArtists;
    this.myArtistsContent = myArtistsContent;
    this.myPlaylist = myPlaylist;
    this.myPlaylistContent = myPlaylistContent;
    this.myPlaylists = myPlaylists;
    this.myTracks = myTracks;
    this.myTracksContent = myTracksContent;
    this.nestedScrollView = nestedScrollView;
    this.noArtists = noArtists;
    this.noDownloader = noDownloader;
    this.noMyplaylists = noMyplaylists;
    this.noSessions = noSessions;
    this.noTracks = noTracks;
    this.noTracksLately = noTracksLately;
    this.offlineData = offlineData;
    this.offlineMode = offlineMode;
    this.onlineMode = onlineMode;
    this.podcastsContent = podcastsContent;
    this.podcastsMoreBtn = podcastsMoreBtn;
    this.scrollContainer = scrollContainer;
    this.sessions = sessions;
    this.toolbar = toolbar;
    this.tracks = tracks;
  }

  @NonNull
  public static HomeMyPlaylistsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(
   *   LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent)
   */
  @Deprecated
  @NonNull
  public static HomeMyPlaylistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated root has no container, so no layout params from a
    // parent are applied; the cast holds because this layout id resolves to a subclass of this
    // type.
    return (HomeMyPlaylistsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_my_playlists, null, false, component);
  }

  @NonNull
  public static HomeMyPlaylistsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup container, boolean attachToParent) {
    // The container supplies layout params; attachToParent decides whether the root is also added
    // to it.
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(
   *   LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent)
   */
  @Deprecated
  @NonNull
  public static HomeMyPlaylistsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup container, boolean attachToParent, @Nullable Object component) {
    return (HomeMyPlaylistsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_my_playlists, container, attachToParent, component);
  }

  @NonNull
  public static HomeMyPlaylistsBinding bind(@NonNull View view) {
    // For a view already inflated from home_my_playlists, wrapping it without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static HomeMyPlaylistsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id makes the lookup produce the binding for home_my_playlists, which the
    // cast relies on.
    return (HomeMyPlaylistsBinding)bind(component, view, R.layout.home_my_playlists);
  }
}
