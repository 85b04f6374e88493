/*
 * Declares the views and factory methods for the info_summary_album_fragments layout: an app bar
 * with a collapsing toolbar, a placeholder image, a title frame, a nested scroll view and three
 * included layouts. The included content, cover and toolbar are held as their own binding objects,
 * so callers reach their views through them, e.g. content.wiki. The inflate overloads that take no
 * component fall back to DataBindingUtil's default component, and bind wraps an already inflated
 * root. No bindable variable is declared here.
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

public abstract class InfoSummaryAlbumFragmentsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  /**
   * Binding of the included info_summary_album_content layout; its view model is set on this
   * object, since this class declares no variable to pass it down.
   */
  @NonNull
  public final InfoSummaryAlbumContentBinding content;

  /**
   * Binding of the included cover layout, placed under framelayoutTitle by the subclass.
   */
  @NonNull
  public final InfoAlbumCoverBinding cover;

  @NonNull
  public final FrameLayout framelayoutTitle;

  @NonNull
  public final ImageView imageviewPlaceholder;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Binding of the included toolbar layout.
   */
  @NonNull
  public final InfoAlbumToolbarBinding toolbar;

  /**
   * The subclass passes 3 as _localFieldCount, one for each included binding.
   */
  protected InfoSummaryAlbumFragmentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, CollapsingToolbarLayout collapsing,
      InfoSummaryAlbumContentBinding content, InfoAlbumCoverBinding cover,
      FrameLayout framelayoutTitle, ImageView imageviewPlaceholder,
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
  public static InfoSummaryAlbumFragmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoSummaryAlbumFragmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning.
    return ViewDataBinding.<InfoSummaryAlbumFragmentsBinding>inflateInternal(inflater, R.layout.info_summary_album_fragments, root, attachToRoot, component);
  }

  @NonNull
  public static InfoSummaryAlbumFragmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoSummaryAlbumFragmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the layout is inflated detached.
    return ViewDataBinding.<InfoSummaryAlbumFragmentsBinding>inflateInternal(inflater, R.layout.info_summary_album_fragments, null, false, component);
  }

  public static InfoSummaryAlbumFragmentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InfoSummaryAlbumFragmentsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an info_summary_album_fragments inflation.
    return (InfoSummaryAlbumFragmentsBinding)bind(component, view, R.layout.info_summary_album_fragments);
  }
}
