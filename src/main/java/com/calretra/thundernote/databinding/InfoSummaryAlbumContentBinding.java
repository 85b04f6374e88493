/*
 * Declares the views and factory methods for the info_summary_album_content layout: the tracks
 * list, wiki text, ads container, no-album view and a bindable view model property. The inflate
 * overloads that take no component pass DataBindingUtil's default component to the overloads that
 * call inflateInternal with this layout. bind wraps an already inflated view in the same way. A
 * concrete subclass supplies setInfoViewModel and the constructor arguments.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.R;
import com.calretra.thundernote.viewmodel.album.InfoSummaryAlbumViewModel;

public abstract class InfoSummaryAlbumContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adsContainer;

  @NonNull
  public final LinearLayout noAvailableAlbum;

  @NonNull
  public final RecyclerView tracks;

  @NonNull
  public final TextView wiki;

  /**
   * Holds the model last passed to setInfoViewModel; it is null until one is set, and the getter
   * then returns null.
   */
  @Bindable
  protected InfoSummaryAlbumViewModel mInfoViewModel;

  /**
   * _localFieldCount tells the base class how many observed objects to track; the subclass passes
   * 1, for the view model.
   */
  protected InfoSummaryAlbumContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adsContainer, LinearLayout noAvailableAlbum, RecyclerView tracks, TextView wiki) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsContainer = adsContainer;
    this.noAvailableAlbum = noAvailableAlbum;
    this.tracks = tracks;
    this.wiki = wiki;
  }

  @Nullable
  public InfoSummaryAlbumViewModel getInfoViewModel() {
    return mInfoViewModel;
  }

  /**
   * Implementations also register the model for property change callbacks and schedule a rebind.
   */
  public abstract void setInfoViewModel(@Nullable InfoSummaryAlbumViewModel infoViewModel);

  @NonNull
  public static InfoSummaryAlbumContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoSummaryAlbumContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning; with a root but attachToRoot false,
    // root only supplies layout params.
    return ViewDataBinding.<InfoSummaryAlbumContentBinding>inflateInternal(inflater, R.layout.info_summary_album_content, root, attachToRoot, component);
  }

  @NonNull
  public static InfoSummaryAlbumContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoSummaryAlbumContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the layout is inflated detached.
    return ViewDataBinding.<InfoSummaryAlbumContentBinding>inflateInternal(inflater, R.layout.info_summary_album_content, null, false, component);
  }

  public static InfoSummaryAlbumContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InfoSummaryAlbumContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an info_summary_album_content inflation.
    return (InfoSummaryAlbumContentBinding)bind(component, view, R.layout.info_summary_album_content);
  }
}
