/*
 * Gives typed access to the album search summary layout: an outer LinearLayout and the
 * RecyclerView of albums. It declares no bindable variables, so callers only inflate or bind it
 * and then work with the two views directly. The overloads without a component argument pass
 * DataBindingUtil's default component to the ones that take it.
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

public abstract class SearchAlbumSummaryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout albumContainer;

  @NonNull
  public final RecyclerView albums;

  protected SearchAlbumSummaryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout albumContainer, RecyclerView albums) {
    // _localFieldCount goes straight to ViewDataBinding; both view fields are final and set only
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.albumContainer = albumContainer;
    this.albums = albums;
  }

  @NonNull
  public static SearchAlbumSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchAlbumSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Loads R.layout.search_album_summary_fragment under the given parent; attachToRoot decides
    // whether the view is added to it.
    return ViewDataBinding.<SearchAlbumSummaryFragmentBinding>inflateInternal(inflater, R.layout.search_album_summary_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SearchAlbumSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchAlbumSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the returned
    // root has no parent.
    return ViewDataBinding.<SearchAlbumSummaryFragmentBinding>inflateInternal(inflater, R.layout.search_album_summary_fragment, null, false, component);
  }

  public static SearchAlbumSummaryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchAlbumSummaryFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated, selecting the binding by the
    // search_album_summary_fragment layout id, and casts the result.
    return (SearchAlbumSummaryFragmentBinding)bind(component, view, R.layout.search_album_summary_fragment);
  }
}
