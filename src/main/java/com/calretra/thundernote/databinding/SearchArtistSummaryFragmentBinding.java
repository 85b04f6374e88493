/*
 * Gives typed access to the artist search summary layout: an outer LinearLayout and the
 * RecyclerView of artists. It has no bindable variables, so callers inflate or bind it and then
 * use the two views directly. Every overload without a component argument passes DataBindingUtil's
 * default component to the one that takes it.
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

public abstract class SearchArtistSummaryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout artistSearchContainer;

  @NonNull
  public final RecyclerView artists;

  protected SearchArtistSummaryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout artistSearchContainer, RecyclerView artists) {
    // _localFieldCount goes straight to ViewDataBinding; both view fields are final and set only
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.artistSearchContainer = artistSearchContainer;
    this.artists = artists;
  }

  @NonNull
  public static SearchArtistSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchArtistSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Loads R.layout.search_artist_summary_fragment under the given parent; attachToRoot decides
    // whether the view is added to it.
    return ViewDataBinding.<SearchArtistSummaryFragmentBinding>inflateInternal(inflater, R.layout.search_artist_summary_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SearchArtistSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchArtistSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the returned
    // root has no parent.
    return ViewDataBinding.<SearchArtistSummaryFragmentBinding>inflateInternal(inflater, R.layout.search_artist_summary_fragment, null, false, component);
  }

  public static SearchArtistSummaryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchArtistSummaryFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated, selecting the binding by the
    // search_artist_summary_fragment layout id, and casts the result.
    return (SearchArtistSummaryFragmentBinding)bind(component, view, R.layout.search_artist_summary_fragment);
  }
}
