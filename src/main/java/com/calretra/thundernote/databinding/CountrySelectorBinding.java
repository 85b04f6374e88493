/*
 * Holds typed references to the views of the country_selector layout and creates them either by
 * inflating that layout or by attaching to a view tree already inflated from it. Every inflate and
 * bind overload ends in the library's inflateInternal or bind call with R.layout.country_selector.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones. The six view fields are set once in the constructor and never
 * reassigned, so callers can read them as soon as inflate or bind returns.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.R;

/**
 * Abstract, so instances come from inflate or bind rather than from new.
 */
public abstract class CountrySelectorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addToList;

  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final RecyclerView countryList;

  @NonNull
  public final LinearLayout popup;

  @NonNull
  public final TextView titlePopup;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it. Each view argument must already be found in the inflated tree, because the fields are
   * non-null and final.
   */
  protected CountrySelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addToList, LinearLayout backBtn, RecyclerView countryList, LinearLayout popup,
      TextView titlePopup, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToList = addToList;
    this.backBtn = backBtn;
    this.countryList = countryList;
    this.popup = popup;
    this.titlePopup = titlePopup;
    this.toolbar = toolbar;
  }

  @NonNull
  public static CountrySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountrySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the returned view is not added to root, which then only supplies
    // layout parameters.
    return ViewDataBinding.<CountrySelectorBinding>inflateInternal(inflater, R.layout.country_selector, root, attachToRoot, component);
  }

  @NonNull
  public static CountrySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountrySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout's root view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<CountrySelectorBinding>inflateInternal(inflater, R.layout.country_selector, null, false, component);
  }

  public static CountrySelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CountrySelectorBinding bind(@NonNull View view, @Nullable Object component) {
    return (CountrySelectorBinding)bind(component, view, R.layout.country_selector);
  }
}
