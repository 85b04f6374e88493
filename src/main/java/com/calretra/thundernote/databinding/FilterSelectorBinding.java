/*
 * Holds typed handles for the filter_selector layout and the static factories that inflate or bind
 * it. A subclass finds the six views and passes them to the protected constructor, which stores
 * each one in a public final field. No binding variables are declared. Overloads without a
 * component argument fetch DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones, which call ViewDataBinding with R.layout.filter_selector.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.R;

public abstract class FilterSelectorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addToList;

  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final RecyclerView countryList;

  @NonNull
  public final LinearLayout deleteBtn;

  @NonNull
  public final LinearLayout popup;

  /**
   * An AppCompat Toolbar widget, not the binding of an included layout, so it is used directly as
   * a view.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Each view is stored without a null check; the count and the component go to ViewDataBinding.
   */
  protected FilterSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addToList, LinearLayout backBtn, RecyclerView countryList,
      LinearLayout deleteBtn, LinearLayout popup, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToList = addToList;
    this.backBtn = backBtn;
    this.countryList = countryList;
    this.deleteBtn = deleteBtn;
    this.popup = popup;
    this.toolbar = toolbar;
  }

  /**
   * With attachToRoot true, the tree is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FilterSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FilterSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation that takes a parent ends here, with the layout fixed to
    // R.layout.filter_selector.
    return ViewDataBinding.<FilterSelectorBinding>inflateInternal(inflater, R.layout.filter_selector, root, attachToRoot, component);
  }

  @NonNull
  public static FilterSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FilterSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the caller must add getRoot() to a container.
    return ViewDataBinding.<FilterSelectorBinding>inflateInternal(inflater, R.layout.filter_selector, null, false, component);
  }

  public static FilterSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FilterSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the static ViewDataBinding.bind for this layout id, cast to this type.
    return (FilterSelectorBinding)bind(component, view, R.layout.filter_selector);
  }
}
