/*
 * Exposes the two id-bearing views of the search_playlists_summary_fragment layout, a RecyclerView
 * and a LinearLayout, as final fields, and offers static factories that inflate or bind that
 * layout. Each factory without a component argument forwards to its deprecated sibling with
 * DataBindingUtil's default component. Those siblings call ViewDataBinding.inflateInternal or bind
 * with R.layout.search_playlists_summary_fragment. A concrete subclass fills the fields through
 * the protected constructor.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.R;

public abstract class SearchPlaylistsSummaryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView playlists;

  @NonNull
  public final LinearLayout searchContainer;

  /**
   * Receives the views already located in the inflated tree; _localFieldCount goes to the base
   * class, which uses it to size its tracking of observed fields.
   */
  protected SearchPlaylistsSummaryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView playlists, LinearLayout searchContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playlists = playlists;
    this.searchContainer = searchContainer;
  }

  @NonNull
  public static SearchPlaylistsSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null if none was set through DataBindingUtil; null is accepted
    // by the overload it forwards to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.search_playlists_summary_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SearchPlaylistsSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: a null root means the view is never attached, whatever
    // attachToRoot says, and the XML root's layout params are not applied.
    return ViewDataBinding.<SearchPlaylistsSummaryFragmentBinding>inflateInternal(inflater, R.layout.search_playlists_summary_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SearchPlaylistsSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attachToRoot false, so the caller must add the returned
    // root view to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.search_playlists_summary_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SearchPlaylistsSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchPlaylistsSummaryFragmentBinding>inflateInternal(inflater, R.layout.search_playlists_summary_fragment, null, false, component);
  }

  public static SearchPlaylistsSummaryFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SearchPlaylistsSummaryFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets the base bind build the binding class that matches this layout,
    // which is what makes the cast hold.
    return (SearchPlaylistsSummaryFragmentBinding)bind(component, view, R.layout.search_playlists_summary_fragment);
  }
}
