/*
 * Holds typed handles for the genres_radio_fragment layout, a container, a RecyclerView and the
 * binding of an included PodcastToolbarBinding layout, along with static factories that inflate or
 * bind that layout. The protected constructor stores the views that a subclass finds. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones, which call ViewDataBinding with R.layout.genres_radio_fragment.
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

public abstract class GenresRadioFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dataContainer;

  @NonNull
  public final RecyclerView genres;

  /**
   * Binding of an included layout rather than a View; its widgets are reached through its own
   * fields.
   */
  @NonNull
  public final PodcastToolbarBinding toolbar;

  /**
   * The views are stored without null checks; _localFieldCount goes to ViewDataBinding.
   */
  protected GenresRadioFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dataContainer, RecyclerView genres, PodcastToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataContainer = dataContainer;
    this.genres = genres;
    this.toolbar = toolbar;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; with true, the tree is also
   * added to root.
   */
  @NonNull
  public static GenresRadioFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static GenresRadioFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation that takes a parent ends here, with the layout fixed to
    // R.layout.genres_radio_fragment.
    return ViewDataBinding.<GenresRadioFragmentBinding>inflateInternal(inflater, R.layout.genres_radio_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GenresRadioFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static GenresRadioFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the caller must add getRoot() to a container.
    return ViewDataBinding.<GenresRadioFragmentBinding>inflateInternal(inflater, R.layout.genres_radio_fragment, null, false, component);
  }

  public static GenresRadioFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static GenresRadioFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the static ViewDataBinding.bind for this layout id, cast to this type.
    return (GenresRadioFragmentBinding)bind(component, view, R.layout.genres_radio_fragment);
  }
}
