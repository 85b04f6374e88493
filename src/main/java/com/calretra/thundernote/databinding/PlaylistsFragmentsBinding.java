/*
 * Holds typed references to the playlists_fragments layout: the app bar, the collapsing toolbar,
 * the title frame, and three nested bindings for the included content, cover and toolbar layouts.
 * Its static inflate and bind overloads all call into ViewDataBinding with
 * R.layout.playlists_fragments. They use DataBindingUtil.getDefaultComponent() when no component
 * is passed.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.calretra.thundernote.R;

public abstract class PlaylistsFragmentsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final TracksPlaylistFragmentsContentBinding content;

  @NonNull
  public final TracksPlaylistFragmentsCoverBinding cover;

  @NonNull
  public final FrameLayout framelayoutTitle;

  /**
   * This field is typed as PlaylistToolbarBinding, so the toolbar's view model is set through this
   * field's setToolbarViewModel.
   */
  @NonNull
  public final PlaylistToolbarBinding toolbar;

  /**
   * Stores the views and nested bindings passed in by the concrete subclass. All of them are final
   * and stay fixed for the life of the binding.
   */
  protected PlaylistsFragmentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CollapsingToolbarLayout collapsing,
      TracksPlaylistFragmentsContentBinding content, TracksPlaylistFragmentsCoverBinding cover,
      FrameLayout framelayoutTitle, PlaylistToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collapsing = collapsing;
    this.content = content;
    this.cover = cover;
    this.framelayoutTitle = framelayoutTitle;
    this.toolbar = toolbar;
  }

  @NonNull
  public static PlaylistsFragmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlaylistsFragmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned view itself.
    return ViewDataBinding.<PlaylistsFragmentsBinding>inflateInternal(inflater, R.layout.playlists_fragments, root, attachToRoot, component);
  }

  @NonNull
  public static PlaylistsFragmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlaylistsFragmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is created detached.
    return ViewDataBinding.<PlaylistsFragmentsBinding>inflateInternal(inflater, R.layout.playlists_fragments, null, false, component);
  }

  public static PlaylistsFragmentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaylistsFragmentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from playlists_fragments.
    return (PlaylistsFragmentsBinding)bind(component, view, R.layout.playlists_fragments);
  }
}
