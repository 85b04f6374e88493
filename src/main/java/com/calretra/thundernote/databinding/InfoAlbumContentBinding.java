/*
 * Gives typed access to the info_album_content layout: final fields for its views that have ids,
 * the InfoAlbumViewModel variable, and static inflate and bind entry points. Every entry point
 * ends in ViewDataBinding with R.layout.info_album_content. How the model reaches the views is
 * left to a subclass through the abstract setter, such as InfoAlbumContentBindingImpl.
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
import com.calretra.thundernote.viewmodel.album.InfoAlbumViewModel;

public abstract class InfoAlbumContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adsContainer;

  @NonNull
  public final LinearLayout noAvailableAlbum;

  @NonNull
  public final RecyclerView tracks;

  @NonNull
  public final TextView wiki;

  @Bindable
  protected InfoAlbumViewModel mInfoViewModel;

  /**
   * The subclass calls this after locating the views. The fields are assigned once here and never
   * reassigned.
   */
  protected InfoAlbumContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adsContainer, LinearLayout noAvailableAlbum, RecyclerView tracks,
      TextView wiki) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsContainer = adsContainer;
    this.noAvailableAlbum = noAvailableAlbum;
    this.tracks = tracks;
    this.wiki = wiki;
  }

  /**
   * InfoAlbumContentBindingImpl stores the model in mInfoViewModel, registers for its changes and
   * schedules a rebind.
   */
  public abstract void setInfoViewModel(@Nullable InfoAlbumViewModel infoViewModel);

  @Nullable
  public InfoAlbumViewModel getInfoViewModel() {
    return mInfoViewModel;
  }

  @NonNull
  public static InfoAlbumContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoAlbumContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.info_album_content under the given parent, attaching the result only when
    // attachToRoot is true.
    return ViewDataBinding.<InfoAlbumContentBinding>inflateInternal(inflater, R.layout.info_album_content, root, attachToRoot, component);
  }

  @NonNull
  public static InfoAlbumContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoAlbumContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InfoAlbumContentBinding>inflateInternal(inflater, R.layout.info_album_content, null, false, component);
  }

  public static InfoAlbumContentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InfoAlbumContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the view and the layout id to ViewDataBinding.bind and casts the result to this type.
    return (InfoAlbumContentBinding)bind(component, view, R.layout.info_album_content);
  }
}
