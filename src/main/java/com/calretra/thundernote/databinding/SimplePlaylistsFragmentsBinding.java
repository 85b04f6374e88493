/*
 * Binds the simple_playlists_fragments layout: a LinearLayout data container, a RecyclerView list,
 * a NestedScrollView and an included toolbar that has its own binding. Static inflate and bind
 * factories create or wrap the layout through ViewDataBinding with
 * R.layout.simple_playlists_fragments. Overloads without a component use DataBindingUtil's default
 * component and forward to the deprecated versions that take one. The fields are final and set
 * once in the protected constructor.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.R;

public abstract class SimplePlaylistsFragmentsBinding extends ViewDataBinding {
  /**
   * Final view references are fixed at construction, so later state changes act on these same
   * instances.
   */
  @NonNull
  public final LinearLayout dataContainer;

  @NonNull
  public final RecyclerView list;

  /**
   * The scroll container, typed as NestedScrollView so callers can use its scroll methods
   * directly.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * A nested binding rather than a view; the toolbar's own views are reached through its fields.
   */
  @NonNull
  public final InfoArtistToolbarBinding toolbar;

  /**
   * Views and the nested binding arrive already resolved from the inflated tree; _localFieldCount
   * goes to the base class.
   */
  protected SimplePlaylistsFragmentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout dataContainer, RecyclerView list,
      NestedScrollView nestedScrollView, InfoArtistToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataContainer = dataContainer;
    this.list = list;
    this.nestedScrollView = nestedScrollView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static SimplePlaylistsFragmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null if none was set through DataBindingUtil, and the overload
    // below accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.simple_playlists_fragments, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SimplePlaylistsFragmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root leaves the view unattached whatever attachToRoot says, and the XML root's layout
    // params are not applied.
    return ViewDataBinding.<SimplePlaylistsFragmentsBinding>inflateInternal(inflater, R.layout.simple_playlists_fragments, root, attachToRoot, component);
  }

  @NonNull
  public static SimplePlaylistsFragmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with attachToRoot false; the caller must attach the returned root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.simple_playlists_fragments, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SimplePlaylistsFragmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SimplePlaylistsFragmentsBinding>inflateInternal(inflater, R.layout.simple_playlists_fragments, null, false, component);
  }

  public static SimplePlaylistsFragmentsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, including its toolbar include, instead of
    // creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SimplePlaylistsFragmentsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here selects the binding class built for the view, which the cast
    // relies on.
    return (SimplePlaylistsFragmentsBinding)bind(component, view, R.layout.simple_playlists_fragments);
  }
}
