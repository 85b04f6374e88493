/*
 * Holds typed references to the views of the search_summary_fragment layout: a root LinearLayout,
 * a RecyclerView and seven category sections. Each section is a LinearLayout container paired with
 * a FrameLayout search container, covering albums, artist, playlists, podcast, radio, tracks and
 * youtube. The constructor stores every view once, so the fields are final and fixed for the
 * binding's life. The static inflate and bind factories forward to ViewDataBinding with
 * R.layout.search_summary_fragment, and the overloads without a component use DataBindingUtil's
 * default component.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.R;

public abstract class SearchSummaryFragmentBinding extends ViewDataBinding {
  /**
   * Search container for the albums section; each section has one such FrameLayout beside its
   * LinearLayout container, and the implementation maps each pair to consecutive slots.
   */
  @NonNull
  public final FrameLayout albumSearchContainer;

  @NonNull
  public final FrameLayout artistSearchContainer;

  /**
   * Outer LinearLayout of the albums section, holding nothing but what the layout places there;
   * visibility changes to a whole section go through these container fields.
   */
  @NonNull
  public final LinearLayout containerAlbums;

  @NonNull
  public final LinearLayout containerArtist;

  @NonNull
  public final LinearLayout containerPlaylists;

  @NonNull
  public final LinearLayout containerPodcast;

  @NonNull
  public final LinearLayout containerRadio;

  @NonNull
  public final LinearLayout containerTracks;

  @NonNull
  public final LinearLayout containerYoutube;

  /**
   * Root LinearLayout of the layout; the implementation reads it from slot 0.
   */
  @NonNull
  public final LinearLayout displayContainer;

  /**
   * A RecyclerView, mapped in slot 1 ahead of every category section.
   */
  @NonNull
  public final RecyclerView filterOptionsToolbar;

  @NonNull
  public final FrameLayout playlistsSearchContainer;

  @NonNull
  public final FrameLayout podcastSearchContainer;

  @NonNull
  public final FrameLayout radioSearchContainer;

  @NonNull
  public final FrameLayout tracksSearchContainer;

  @NonNull
  public final FrameLayout youtubeSearchContainer;

  /**
   * Parameters follow alphabetical field order, not layout order, so positional callers must match
   * this list exactly; the implementation reorders its slot array to fit.
   */
  protected SearchSummaryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout albumSearchContainer, FrameLayout artistSearchContainer,
      LinearLayout containerAlbums, LinearLayout containerArtist, LinearLayout containerPlaylists,
      LinearLayout containerPodcast, LinearLayout containerRadio, LinearLayout containerTracks,
      LinearLayout containerYoutube, LinearLayout displayContainer,
      RecyclerView filterOptionsToolbar, FrameLayout playlistsSearchContainer,
      FrameLayout podcastSearchContainer, FrameLayout radioSearchContainer,
      FrameLayout tracksSearchContainer, FrameLayout youtubeSearchContainer) {
    // The base constructor runs before any field is assigned, so the view fields are not yet set
    // during that call.
    super(_bindingComponent, _root, _localFieldCount);
    this.albumSearchContainer = albumSearchContainer;
    this.artistSearchContainer = artistSearchContainer;
    this.containerAlbums = containerAlbums;
    this.containerArtist = containerArtist;
    this.containerPlaylists = containerPlaylists;
    this.containerPodcast = containerPodcast;
    this.containerRadio = containerRadio;
    this.containerTracks = containerTracks;
    this.containerYoutube = containerYoutube;
    this.displayContainer = displayContainer;
    this.filterOptionsToolbar = filterOptionsToolbar;
    this.playlistsSearchContainer = playlistsSearchContainer;
    this.podcastSearchContainer = podcastSearchContainer;
    this.radioSearchContainer = radioSearchContainer;
    this.tracksSearchContainer = tracksSearchContainer;
    this.youtubeSearchContainer = youtubeSearchContainer;
  }

  @NonNull
  public static SearchSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null default component is accepted and passed through to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.search_summary_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SearchSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root the view is never attached and the XML root's layout params are dropped,
    // whatever attachToRoot says.
    return ViewDataBinding.<SearchSummaryFragmentBinding>inflateInternal(inflater, R.layout.search_summary_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SearchSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with attachToRoot false; the caller adds the returned root to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.search_summary_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SearchSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchSummaryFragmentBinding>inflateInternal(inflater, R.layout.search_summary_fragment, null, false, component);
  }

  public static SearchSummaryFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from search_summary_fragment rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SearchSummaryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects the binding class built for the view, which is what the
    // cast depends on.
    return (SearchSummaryFragmentBinding)bind(component, view, R.layout.search_summary_fragment);
  }
}
