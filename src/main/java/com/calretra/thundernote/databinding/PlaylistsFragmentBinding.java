/*
 * Holds typed references to the views of the playlists_fragment layout, plus the nested binding
 * for its included toolbar. Static factories either inflate that layout or bind a view that is
 * already inflated. Every inflate and bind overload calls into ViewDataBinding with
 * R.layout.playlists_fragment. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the view instances through
 * the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.calretra.thundernote.R;

public abstract class PlaylistsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView albums;

  @NonNull
  public final LinearLayout containerAlbums;

  @NonNull
  public final LinearLayout containerPlaylists;

  @NonNull
  public final LinearLayout containerTracks;

  @NonNull
  public final LinearLayout displayContainer;

  @NonNull
  public final LinearLayout filterOptions;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Button moreAlbumsBtn;

  @NonNull
  public final Button morePlaylistsBtn;

  @NonNull
  public final Button moreTracksBtn;

  @NonNull
  public final TextView noAlbums;

  @NonNull
  public final TextView noPlaylists;

  @NonNull
  public final TextView noTracks;

  @NonNull
  public final ScrollView offlineContent;

  @NonNull
  public final LinearLayout onlineContent;

  @NonNull
  public final RecyclerView playlists;

  @NonNull
  public final LinearLayout summaryAlbumHead;

  @NonNull
  public final LinearLayout summaryPlaylistHead;

  @NonNull
  public final LinearLayout summaryTrackHead;

  @NonNull
  public final TabLayout tabs;

  /**
   * This is the binding of the included toolbar layout, not a plain view, so the toolbar's own
   * views are reached through it.
   */
  @NonNull
  public final InfoArtistToolbarBinding toolbar;

  @NonNull
  public final RecyclerView tracks;

  /**
   * Each field is final and assigned once, so a binding never switches to a different view after
   * construction. _localFieldCount tells the base class how many observed objects the subclass
   * tracks.
   */
  protected PlaylistsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView albums, LinearLayout containerAlbums, LinearLayout containerPlaylists,
      LinearLayout containerTracks, LinearLayout displayContainer, LinearLayout filterOptions,
      RecyclerView list, Button moreAlbumsBtn, Button morePlaylistsBtn, Button moreTracksBtn,
      TextView noAlbums, TextView noPlaylists, TextView noTracks, ScrollView offlineContent,
      LinearLayout onlineContent, RecyclerView playlists, LinearLayout summaryAlbumHead,
      LinearLayout summaryPlaylistHead, LinearLayout summaryTrackHead, TabLayout tabs,
      InfoArtistToolbarBinding toolbar, RecyclerView tracks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albums = albums;
    this.containerAlbums = containerAlbums;
    this.containerPlaylists = containerPlaylists;
    this.containerTracks = containerTracks;
    this.displayContainer = displayContainer;
    this.filterOptions = filterOptions;
    this.list = list;
    this.moreAlbumsBtn = moreAlbumsBtn;
    this.morePlaylistsBtn = morePlaylistsBtn;
    this.moreTracksBtn = moreTracksBtn;
    this.noAlbums = noAlbums;
    this.noPlaylists = noPlaylists;
    this.noTracks = noTracks;
    this.offlineContent = offlineContent;
    this.onlineContent = onlineContent;
    this.playlists = playlists;
    this.summaryAlbumHead = summaryAlbumHead;
    this.summaryPlaylistHead = summaryPlaylistHead;
    this.summaryTrackHead = summaryTrackHead;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tracks = tracks;
  }

  @NonNull
  public static PlaylistsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component, so callers do not need to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlaylistsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates playlists_fragment for the given parent. When attachToRoot is false, the parent
    // only supplies layout parameters and the caller must add the returned root view itself.
    return ViewDataBinding.<PlaylistsFragmentBinding>inflateInternal(inflater, R.layout.playlists_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PlaylistsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlaylistsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view tree is created detached and without layout
    // parameters from a parent.
    return ViewDataBinding.<PlaylistsFragmentBinding>inflateInternal(inflater, R.layout.playlists_fragment, null, false, component);
  }

  public static PlaylistsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaylistsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree; the cast assumes that view was inflated from
    // playlists_fragment.
    return (PlaylistsFragmentBinding)bind(component, view, R.layout.playlists_fragment);
  }
}
