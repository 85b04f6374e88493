/*
 * Gives typed access to the views of the albums_fragment layout: the list, its scrolling container
 * and the included artist toolbar, which is itself a binding. Every inflate overload ends in
 * inflateInternal with that layout, and bind casts the binding of an existing view to this type.
 * The overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated ones that take it.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.R;

public abstract class AlbumsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * The included layout's binding, so the toolbar's own views and bindings are reached through
   * this field rather than as direct views.
   */
  @NonNull
  public final InfoArtistToolbarBinding toolbar;

  protected AlbumsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, NestedScrollView nestedScrollView, InfoArtistToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.nestedScrollView = nestedScrollView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AlbumsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlbumsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlbumsFragmentBinding>inflateInternal(inflater, R.layout.albums_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AlbumsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlbumsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<AlbumsFragmentBinding>inflateInternal(inflater, R.layout.albums_fragment, null, false, component);
  }

  /**
   * Meant only for a view inflated from albums_fragment, since the result is cast to this binding
   * type.
   */
  public static AlbumsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlbumsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AlbumsFragmentBinding)bind(component, view, R.layout.albums_fragment);
  }
}
