/*
 * Gives typed access to the info_album_fragments layout: an app bar with a collapsing area, a
 * title frame, a placeholder image, a scroll view and three nested layouts. The nested layouts are
 * exposed through their own bindings as content, cover and toolbar. This binding has no variable,
 * so data for the nested parts goes through those child bindings, for example
 * content.setInfoViewModel or cover.setPlaylistViewModel. All inflate and bind overloads end in
 * ViewDataBinding with R.layout.info_album_fragments.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.calretra.thundernote.R;

public abstract class InfoAlbumFragmentsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  /**
   * Views inside the nested content layout are reached through this child binding, as content.wiki
   * or content.tracks, not as fields of this class.
   */
  @NonNull
  public final InfoAlbumContentBinding content;

  /**
   * The cover controls are reached through this child, for example cover.playBtn.
   */
  @NonNull
  public final InfoAlbumCoverBinding cover;

  @NonNull
  public final FrameLayout framelayoutTitle;

  @NonNull
  public final ImageView imageviewPlaceholder;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final InfoAlbumToolbarBinding toolbar;

  /**
   * Arguments are positional and must match the fields of the same name. The child bindings arrive
   * already built and are only stored here.
   */
  protected InfoAlbumFragmentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CollapsingToolbarLayout collapsing, InfoAlbumContentBinding content,
      InfoAlbumCoverBinding cover, FrameLayout framelayoutTitle, ImageView imageviewPlaceholder,
      NestedScrollView nestedScrollView, InfoAlbumToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collapsing = collapsing;
    this.content = content;
    this.cover = cover;
    this.framelayoutTitle = framelayoutTitle;
    this.imageviewPlaceholder = imageviewPlaceholder;
    this.nestedScrollView = nestedScrollView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static InfoAlbumFragmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoAlbumFragmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.info_album_fragments under the given parent, attaching the result only
    // when attachToRoot is true.
    return ViewDataBinding.<InfoAlbumFragmentsBinding>inflateInternal(inflater, R.layout.info_album_fragments, root, attachToRoot, component);
  }

  @NonNull
  public static InfoAlbumFragmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoAlbumFragmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InfoAlbumFragmentsBinding>inflateInternal(inflater, R.layout.info_album_fragments, null, false, component);
  }

  public static InfoAlbumFragmentsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InfoAlbumFragmentsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the view and the layout id to ViewDataBinding.bind and casts the result to this type.
    return (InfoAlbumFragmentsBinding)bind(component, view, R.layout.info_album_fragments);
  }
}
