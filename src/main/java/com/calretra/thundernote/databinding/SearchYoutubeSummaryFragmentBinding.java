package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.R;

/**
 * Binding for search_youtube_summary_fragment. It exposes only the tracks RecyclerView.
 */
public abstract class SearchYoutubeSummaryFragmentBinding extends ViewDataBinding {
  /**
   * The field name matches SearchTrackSummaryFragmentBinding.tracks, but the two binding types are
   * unrelated and cannot be used in place of each other.
   */
  @NonNull
  public final RecyclerView tracks;

  protected SearchYoutubeSummaryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView tracks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tracks = tracks;
  }

  @NonNull
  public static SearchYoutubeSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.search_youtube_summary_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SearchYoutubeSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params. The view is added to it only when attachToRoot is true.
    return ViewDataBinding.<SearchYoutubeSummaryFragmentBinding>inflateInternal(inflater, R.layout.search_youtube_summary_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SearchYoutubeSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.search_youtube_summary_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SearchYoutubeSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<SearchYoutubeSummaryFragmentBinding>inflateInternal(inflater, R.layout.search_youtube_summary_fragment, null, false, component);
  }

  public static SearchYoutubeSummaryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SearchYoutubeSummaryFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of a search_youtube_summary_fragment layout.
    return (SearchYoutubeSummaryFragmentBinding)bind(component, view, R.layout.search_youtube_summary_fragment);
  }
}
