/*
 * Holds typed handles to the views of the home podcast layout: twelve numbered sections, each a
 * LinearLayout, a TextView and a RecyclerView, plus scroll containers, a data container, an ad
 * container and an included toolbar binding. The static inflate and bind methods pass the
 * home_podcast_fragment resource to the data binding library, which returns an instance of the
 * concrete subclass. That subclass's constructor hands each view to the protected constructor
 * here, which stores it in a final field. Callers then reach views through these fields, such as
 * setting an adapter on podcastsLists3, instead of looking them up by id.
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

public abstract class HomePodcastFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adsContainer;

  @NonNull
  public final LinearLayout dataContainer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Each number from 1 to 12 has one podcasts container, one sectionText and one podcastsLists
   * field. The implementation gives each number three consecutive binding indices, for example 6,
   * 7 and 8 for number 1.
   */
  @NonNull
  public final LinearLayout podcasts1;

  @NonNull
  public final LinearLayout podcasts10;

  @NonNull
  public final LinearLayout podcasts11;

  @NonNull
  public final LinearLayout podcasts12;

  @NonNull
  public final LinearLayout podcasts2;

  @NonNull
  public final LinearLayout podcasts3;

  @NonNull
  public final LinearLayout podcasts4;

  @NonNull
  public final LinearLayout podcasts5;

  @NonNull
  public final LinearLayout podcasts6;

  @NonNull
  public final LinearLayout podcasts7;

  @NonNull
  public final LinearLayout podcasts8;

  @NonNull
  public final LinearLayout podcasts9;

  @NonNull
  public final RecyclerView podcastsLists1;

  @NonNull
  public final RecyclerView podcastsLists10;

  @NonNull
  public final RecyclerView podcastsLists11;

  @NonNull
  public final RecyclerView podcastsLists12;

  @NonNull
  public final RecyclerView podcastsLists2;

  @NonNull
  public final RecyclerView podcastsLists3;

  @NonNull
  public final RecyclerView podcastsLists4;

  @NonNull
  public final RecyclerView podcastsLists5;

  @NonNull
  public final RecyclerView podcastsLists6;

  @NonNull
  public final RecyclerView podcastsLists7;

  @NonNull
  public final RecyclerView podcastsLists8;

  @NonNull
  public final RecyclerView podcastsLists9;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView sectionText1;

  @NonNull
  public final TextView sectionText10;

  @NonNull
  public final TextView sectionText11;

  @NonNull
  public final TextView sectionText12;

  @NonNull
  public final TextView sectionText2;

  @NonNull
  public final TextView sectionText3;

  @NonNull
  public final TextView sectionText4;

  @NonNull
  public final TextView sectionText5;

  @NonNull
  public final TextView sectionText6;

  @NonNull
  public final TextView sectionText7;

  @NonNull
  public final TextView sectionText8;

  @NonNull
  public final TextView sectionText9;

  /**
   * The included toolbar is exposed as its own binding rather than as a view, so its views are
   * reached through its fields and it is rebound together with this binding.
   */
  @NonNull
  public final HomeAlternativeToolbarBinding toolbar;

  /**
   * Parameters follow the field names in sorted text order, so 10, 11 and 12 come right after 1 in
   * each group. A subclass must pass views in exactly this order, because slots of the same type
   * would accept each other's views and still compile. _localFieldCount is passed to the library
   * to size its tracking of observed fields.
   */
  protected HomePodcastFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adsContainer, LinearLayout dataContainer, NestedScrollView nestedScrollView,
      LinearLayout podcasts1, LinearLayout podcasts10, LinearLayout podcasts11,
      LinearLayout podcasts12, LinearLayout podcasts2, LinearLayout podcasts3,
      LinearLayout podcasts4, LinearLayout podcasts5, LinearLayout podcasts6,
      LinearLayout podcasts7, LinearLayout podcasts8, LinearLayout podcasts9,
      RecyclerView podcastsLists1, RecyclerView podcastsLists10, RecyclerView podcastsLists11,
      RecyclerView podcastsLists12, RecyclerView podcastsLists2, RecyclerView podcastsLists3,
      RecyclerView podcastsLists4, RecyclerView podcastsLists5, RecyclerView podcastsLists6,
      RecyclerView podcastsLists7, RecyclerView podcastsLists8, RecyclerView podcastsLists9,
      ScrollView scrollContainer, TextView sectionText1, TextView sectionText10,
      TextView sectionText11, TextView sectionText12, TextView sectionText2, TextView sectionText3,
      TextView sectionText4, TextView sectionText5, TextView sectionText6, TextView sectionText7,
      TextView sectionText8, TextView sectionText9, HomeAlternativeToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsContainer = adsContainer;
    this.dataContainer = dataContainer;
    this.nestedScrollView = nestedScrollView;
    this.podcasts1 = podcasts1;
    this.podcasts10 = podcasts10;
    this.podcasts11 = podcasts11;
    this.podcasts12 = podcasts12;
    this.podcasts2 = podcasts2;
    this.podcasts3 = podcasts3;
    this.podcasts4 = podcasts4;
    this.podcasts5 = podcasts5;
    this.podcasts6 = podcasts6;
    this.podcasts7 = podcasts7;
    this.podcasts8 = podcasts8;
    this.podcasts9 = podcasts9;
    this.podcastsLists1 = podcastsLists1;
    this.podcastsLists10 = podcastsLists10;
    this.podcastsLists11 = podcastsLists11;
    this.podcastsLists12 = podcastsLists12;
    this.podcastsLists2 = podcastsLists2;
    this.podcastsLists3 = podcastsLists3;
    this.podcastsLists4 = podcastsLists4;
    this.podcastsLists5 = podcastsLists5;
    this.podcastsLists6 = podcastsLists6;
    this.podcastsLists7 = podcastsLists7;
    this.podcastsLists8 = podcastsLists8;
    this.podcastsLists9 = podcastsLists9;
    this.scrollContainer = scrollContainer;
    this.sectionText1 = sectionText1;
    this.sectionText10 = sectionText10;
    this.sectionText11 = sectionText11;
    this.sectionText12 = sectionText12;
    this.sectionText2 = sectionText2;
    this.sectionText3 = sectionText3;
    this.sectionText4 = sectionText4;
    this.sectionText5 = sectionText5;
    this.sectionText6 = sectionText6;
    this.sectionText7 = sectionText7;
    this.sectionText8 = sectionText8;
    this.sectionText9 = sectionText9;
    this.toolbar = toolbar;
  }

  /**
   * Uses the app-wide default component. With attachToRoot false, root only supplies layout
   * parameters and the caller adds the view itself.
   */
  @NonNull
  public static HomePodcastFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomePodcastFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to the library with this layout's resource id. The result is the concrete binding
    // that the library maps to that layout.
    return ViewDataBinding.<HomePodcastFragmentBinding>inflateInternal(inflater, R.layout.home_podcast_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static HomePodcastFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomePodcastFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, matching the one-argument overload.
    return ViewDataBinding.<HomePodcastFragmentBinding>inflateInternal(inflater, R.layout.home_podcast_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static HomePodcastFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomePodcastFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class mapped to home_podcast_fragment
    // for this view.
    return (HomePodcastFragmentBinding)bind(component, view, R.layout.home_podcast_fragment);
  }
}
