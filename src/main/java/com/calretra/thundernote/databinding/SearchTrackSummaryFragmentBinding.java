/*
 * Gives typed access to the two id-bearing views of the search_track_summary_fragment layout: a
 * LinearLayout for the no-results state and a RecyclerView. It also provides static factories that
 * inflate or bind that layout. Overloads without a component fill in DataBindingUtil's default
 * component and forward to deprecated siblings, which call ViewDataBinding.inflateInternal or bind
 * with R.layout.search_track_summary_fragment.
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

public abstract class SearchTrackSummaryFragmentBinding extends ViewDataBinding {
  /**
   * Both view fields are final and set once by the constructor, so showing or hiding this view and
   * the list is done on these same instances.
   */
  @NonNull
  public final LinearLayout noResults;

  @NonNull
  public final RecyclerView tracks;

  /**
   * Protected, so only a subclass can create the binding; the views arrive already found in the
   * inflated tree.
   */
  protected SearchTrackSummaryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout noResults, RecyclerView tracks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noResults = noResults;
    this.tracks = tracks;
  }

  @NonNull
  public static SearchTrackSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been set through DataBindingUtil; the
    // overload below accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.search_track_summary_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SearchTrackSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null the view is not attached even if attachToRoot is true, and the XML root's
    // layout params are not applied.
    return ViewDataBinding.<SearchTrackSummaryFragmentBinding>inflateInternal(inflater, R.layout.search_track_summary_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SearchTrackSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root view must be added to a
    // hierarchy by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.search_track_summary_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SearchTrackSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchTrackSummaryFragmentBinding>inflateInternal(inflater, R.layout.search_track_summary_fragment, null, false, component);
  }

  public static SearchTrackSummaryFragmentBinding bind(@NonNull View view) {
    // Wraps an existing view from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SearchTrackSummaryFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class built for the view; that selection is what makes the
    // cast valid.
    return (SearchTrackSummaryFragmentBinding)bind(component, view, R.layout.search_track_summary_fragment);
  }
}
