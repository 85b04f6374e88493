/*
 * Gives typed access to the radio home screen's views: online and offline containers, a
 * NestedScrollView and a ScrollView, four sections that each have a title, a "more" row and a
 * RecyclerView list, and the included home toolbar as its own HomeToolbarBinding. It declares no
 * bindable variables, and all fields are final and set once in the constructor. Instances come
 * from the inflate overloads, which load R.layout.radio_home_fragment, or from bind on a view of
 * that layout. The overloads without a component pass the default binding component.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.R;

public abstract class RadioHomeFragmentBinding extends ViewDataBinding {
  /**
   * The four section lists are exposed as plain views; no adapter or data is set on them by this
   * binding's subclass, whose executeBindings only runs the toolbar.
   */
  @NonNull
  public final RecyclerView byCountryList;

  @NonNull
  public final RecyclerView byGenreList;

  @NonNull
  public final LinearLayout dataContainer;

  @NonNull
  public final LinearLayout moreSection4;

  @NonNull
  public final LinearLayout moreSectionByGenre;

  @NonNull
  public final LinearLayout moreYourCountry;

  @NonNull
  public final LinearLayout moreYourFavourites;

  /**
   * The NestedScrollView and the ScrollView are different widget types, so scrolling code must use
   * the field that matches the view it targets.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout offlineMode;

  @NonNull
  public final LinearLayout onlineMode;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final LinearLayout sectionByCountry;

  @NonNull
  public final LinearLayout sectionByGenre;

  @NonNull
  public final LinearLayout sectionYourCountry;

  @NonNull
  public final LinearLayout sectionYourFavourites;

  @NonNull
  public final TextView titleSectionByCountry;

  @NonNull
  public final TextView titleSectionByGenre;

  @NonNull
  public final TextView titleYourCountry;

  @NonNull
  public final TextView titleYourFavourites;

  /**
   * This is the included layout's own binding rather than a View; its view is reached through
   * getRoot().
   */
  @NonNull
  public final HomeToolbarBinding toolbar;

  @NonNull
  public final RecyclerView yourCountryList;

  @NonNull
  public final RecyclerView yourFavouritesList;

  /**
   * The parameters are in alphabetical field order, not layout order; a caller must keep each view
   * paired with its matching parameter.
   */
  protected RadioHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView byCountryList, RecyclerView byGenreList, LinearLayout dataContainer,
      LinearLayout moreSection4, LinearLayout moreSectionByGenre, LinearLayout moreYourCountry,
      LinearLayout moreYourFavourites, NestedScrollView nestedScrollView, LinearLayout offlineMode,
      LinearLayout onlineMode, ScrollView scrollContainer, LinearLayout sectionByCountry,
      LinearLayout sectionByGenre, LinearLayout sectionYourCountry,
      LinearLayout sectionYourFavourites, TextView titleSectionByCountry, TextView titleSectionByGenre,
      TextView titleYourCountry, TextView titleYourFavourites, HomeToolbarBinding toolbar,
      RecyclerView yourCountryList, RecyclerView yourFavouritesList) {
    // _localFieldCount goes straight to ViewDataBinding; the subclass passes 1, for observing the
    // included toolbar binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.byCountryList = byCountryList;
    this.byGenreList = byGenreList;
    this.dataContainer = dataContainer;
    this.moreSection4 = moreSection4;
    this.moreSectionByGenre = moreSectionByGenre;
    this.moreYourCountry = moreYourCountry;
    this.moreYourFavourites = moreYourFavourites;
    this.nestedScrollView = nestedScrollView;
    this.offlineMode = offlineMode;
    this.onlineMode = onlineMode;
    this.scrollContainer = scrollContainer;
    this.sectionByCountry = sectionByCountry;
    this.sectionByGenre = sectionByGenre;
    this.sectionYourCountry = sectionYourCountry;
    this.sectionYourFavourites = sectionYourFavourites;
    this.titleSectionByCountry = titleSectionByCountry;
    this.titleSectionByGenre = titleSectionByGenre;
    this.titleYourCountry = titleYourCountry;
    this.titleYourFavourites = titleYourFavourites;
    this.toolbar = toolbar;
    this.yourCountryList = yourCountryList;
    this.yourFavouritesList = yourFavouritesList;
  }

  @NonNull
  public static RadioHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RadioHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Loads R.layout.radio_home_fragment under the given parent; attachToRoot decides whether the
    // new view is added to it.
    return ViewDataBinding.<RadioHomeFragmentBinding>inflateInternal(inflater, R.layout.radio_home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RadioHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RadioHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the returned
    // root has no parent.
    return ViewDataBinding.<RadioHomeFragmentBinding>inflateInternal(inflater, R.layout.radio_home_fragment, null, false, component);
  }

  public static RadioHomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RadioHomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, selecting the binding by the radio_home_fragment
    // layout id, and casts the result.
    return (RadioHomeFragmentBinding)bind(component, view, R.layout.radio_home_fragment);
  }
}
