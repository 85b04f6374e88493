/*
 * Holds typed references to the identified views of the home_fragment layout, together with the
 * nested HomeToolbarBinding, and the static factories that create or attach the binding. Every
 * factory routes through ViewDataBinding.inflateInternal or bind with the home_fragment layout id.
 * The concrete subclass locates the views and passes them to the protected constructor, which
 * stores each in a public final field. Callers read views directly and cannot replace them.
 * Numbered fields come in eight parallel sets, one per section index from 1 to 8.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public abstract class HomeFragmentBinding extends ViewDataBinding {
  /**
   * The RecyclerView fields in this class show nothing until the caller gives each an adapter and
   * a layout manager.
   */
  @NonNull
  public final RecyclerView artists;

  @NonNull
  public final LinearLayout categories;

  @NonNull
  public final RecyclerView categoriesLists;

  @NonNull
  public final TextView categoriesText;

  @NonNull
  public final LinearLayout containerMagicPlaylists;

  @NonNull
  public final LinearLayout containerPlaylist;

  @NonNull
  public final LinearLayout containerRecommended;

  @NonNull
  public final LinearLayout dataContainer;

  @NonNull
  public final RecyclerView lately;

  @NonNull
  public final LinearLayout latelyContainer;

  @NonNull
  public final RecyclerView listRadioChannels;

  /**
   * The only Button here; this class declares no variables or setters, so any click handling has
   * to be attached by the caller.
   */
  @NonNull
  public final Button magicPlaylistBtn;

  @NonNull
  public final RecyclerView magicPlaylistTracks;

  @NonNull
  public final LinearLayout moreCategories;

  @NonNull
  public final LinearLayout moreMagicPlaylists;

  @NonNull
  public final LinearLayout morePodcasts;

  @NonNull
  public final LinearLayout moreRadioChannels;

  @NonNull
  public final LinearLayout moreRecommendedSongs;

  /**
   * moreSection1 to moreSection8 are separate fields rather than an array, so code that treats
   * sections uniformly must name each one.
   */
  @NonNull
  public final LinearLayout moreSection1;

  @NonNull
  public final LinearLayout moreSection2;

  @NonNull
  public final LinearLayout moreSection3;

  @NonNull
  public final LinearLayout moreSection4;

  @NonNull
  public final LinearLayout moreSection5;

  @NonNull
  public final LinearLayout moreSection6;

  @NonNull
  public final LinearLayout moreSection7;

  @NonNull
  public final LinearLayout moreSection8;

  @NonNull
  public final LinearLayout myPlaylist;

  @NonNull
  public final RecyclerView myPlaylists;

  /**
   * Two scroll containers are held: this NestedScrollView and the plain ScrollView
   * scrollContainer. They are unrelated classes, so neither can be cast to the other.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView noMyplaylists;

  /**
   * offlineMode and onlineMode are both LinearLayouts, so nothing in their types stops them being
   * mixed up.
   */
  @NonNull
  public final LinearLayout offlineMode;

  @NonNull
  public final LinearLayout onlineMode;

  @NonNull
  public final LinearLayout podcasts;

  @NonNull
  public final RecyclerView podcastsLists;

  @NonNull
  public final TextView podcastsText;

  @NonNull
  public final LinearLayout radioChannels;

  @NonNull
  public final RecyclerView recommendedTracks;

  @NonNull
  public final ScrollView scrollContainer;

  /**
   * Section n spans four fields of fixed types: sectionN is a LinearLayout, titleSectionN a
   * TextView, sectionPlaylistN a RecyclerView and moreSectionN a LinearLayout. For example,
   * section 3 is section3, titleSection3, sectionPlaylist3 and moreSection3.
   */
  @NonNull
  public final LinearLayout section1;

  @NonNull
  public final LinearLayout section2;

  @NonNull
  public final LinearLayout section3;

  @NonNull
  public final LinearLayout section4;

  @NonNull
  public final LinearLayout section5;

  @NonNull
  public final LinearLayout section6;

  @NonNull
  public final LinearLayout section7;

  @NonNull
  public final LinearLayout section8;

  /**
   * sectionPlaylist1 to sectionPlaylist8 each need their own adapter; setting one does not fill
   * the others.
   */
  @NonNull
  public final RecyclerView sectionPlaylist1;

  @NonNull
  public final RecyclerView sectionPlaylist2;

  @NonNull
  public final RecyclerView sectionPlaylist3;

  @NonNull
  public final RecyclerView sectionPlaylist4;

  @NonNull
  public final RecyclerView sectionPlaylist5;

  @NonNull
  public final RecyclerView sectionPlaylist6;

  @NonNull
  public final RecyclerView sectionPlaylist7;

  @NonNull
  public final RecyclerView sectionPlaylist8;

  @NonNull
  public final TextView titleRadioChannels;

  @NonNull
  public final TextView titleSection1;

  @NonNull
  public final TextView titleSection2;

  @NonNull
  public final TextView titleSection3;

  @NonNull
  public final TextView titleSection4;

  @NonNull
  public final TextView titleSection5;

  @NonNull
  public final TextView titleSection6;

  @NonNull
  public final TextView titleSection7;

  @NonNull
  public final TextView titleSection8;

  /**
   * Unlike every other field, toolbar is the binding of an included layout rather than a View; its
   * views are reached through that binding's own fields.
   */
  @NonNull
  public final HomeToolbarBinding toolbar;

  @NonNull
  public final LinearLayout topArtists;

  /**
   * Parameters follow the alphabetical order of the fields, and many share a type (LinearLayout,
   * RecyclerView, TextView). A subclass that passes them out of order still compiles but binds the
   * wrong views. _localFieldCount is the number of observed fields the subclass tracks.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView artists, LinearLayout categories, RecyclerView categoriesLists,
      TextView categoriesText, LinearLayout containerMagicPlaylists, LinearLayout containerPlaylist,
      LinearLayout containerRecommended, LinearLayout dataContainer, RecyclerView lately,
      LinearLayout latelyContainer, RecyclerView listRadioChannels, Button magicPlaylistBtn,
      RecyclerView magicPlaylistTracks, LinearLayout moreCategories,
      LinearLayout moreMagicPlaylists, LinearLayout morePodcasts, LinearLayout moreRadioChannels,
      LinearLayout moreRecommendedSongs, LinearLayout moreSection1, LinearLayout moreSection2,
      LinearLayout moreSection3, LinearLayout moreSection4, LinearLayout moreSection5,
      LinearLayout moreSection6, LinearLayout moreSection7, LinearLayout moreSection8,
      LinearLayout myPlaylist, RecyclerView myPlaylists, NestedScrollView nestedScrollView,
      TextView noMyplaylists, LinearLayout offlineMode, LinearLayout onlineMode,
      LinearLayout podcasts, RecyclerView podcastsLists, TextView podcastsText,
      LinearLayout radioChannels, RecyclerView recommendedTracks, ScrollView scrollContainer,
      LinearLayout section1, LinearLayout section2, LinearLayout section3, LinearLayout section4,
      LinearLayout section5, LinearLayout section6, LinearLayout section7, LinearLayout section8,
      RecyclerView sectionPlaylist1, RecyclerView sectionPlaylist2, RecyclerView sectionPlaylist3,
      RecyclerView sectionPlaylist4, RecyclerView sectionPlaylist5, RecyclerView sectionPlaylist6,
      RecyclerView sectionPlaylist7, RecyclerView sectionPlaylist8, TextView titleRadioChannels,
      TextView titleSection1, TextView titleSection2, TextView titleSection3, TextView titleSection4,
      TextView titleSection5, TextView titleSection6, TextView titleSection7, TextView titleSection8,
      HomeToolbarBinding toolbar, LinearLayout topArtists) {
    super(_bindingComponent, _root, _localFieldCount);
    this.artists = artists;
    this.categories = categories;
    this.categoriesLists = categoriesLists;
    this.categoriesText = categoriesText;
    this.containerMagicPlaylists = containerMagicPlaylists;
    this.containerPlaylist = containerPlaylist;
    this.containerRecommended = containerRecommended;
    this.dataContainer = dataContainer;
    this.lately = lately;
    this.latelyContainer = latelyContainer;
    this.listRadioChannels = listRadioChannels;
    this.magicPlaylistBtn = magicPlaylistBtn;
    this.magicPlaylistTracks = magicPlaylistTracks;
    this.moreCategories = moreCategories;
    this.moreMagicPlaylists = moreMagicPlaylists;
    this.morePodcasts = morePodcasts;
    this.moreRadioChannels = moreRadioChannels;
    this.moreRecommendedSongs = moreRecommendedSongs;
    this.moreSection1 = moreSection1;
    this.moreSection2 = moreSection2;
    this.moreSection3 = moreSection3;
    this.moreSection4 = moreSection4;
    this.moreSection5 = moreSection5;
    this.moreSection6 = moreSection6;
    this.moreSection7 = moreSection7;
    this.moreSection8 = moreSection8;
    this.myPlaylist = myPlaylist;
    this.myPlaylists = myPlaylists;
    this.nestedScrollView = nestedScrollView;
    this.noMyplaylists = noMyplaylists;
    this.offlineMode = offlineMode;
    this.onlineMode = onlineMode;
    this.podcasts = podcasts;
    this.podcastsLists = podcastsLists;
    this.podcastsText = podcastsText;
    this.radioChannels = radioChannels;
    this.recommendedTracks = recommendedTracks;
    this.scrollContainer = scrollContainer;
    this.section1 = section1;
    this.section2 = section2;
    this.section3 = section3;
    this.section4 = section4;
    this.section5 = section5;
    this.section6 = section6;
    this.section7 = section7;
    this.section8 = section8;
    this.sectionPlaylist1 = sectionPlaylist1;
    this.sectionPlaylist2 = sectionPlaylist2;
    this.sectionPlaylist3 = sectionPlaylist3;
    this.sectionPlaylist4 = sectionPlaylist4;
    this.sectionPlaylist5 = sectionPlaylist5;
    this.sectionPlaylist6 = sectionPlaylist6;
    this.sectionPlaylist7 = sectionPlaylist7;
    this.sectionPlaylist8 = sectionPlaylist8;
    this.titleRadioChannels = titleRadioChannels;
    this.titleSection1 = titleSection1;
    this.titleSection2 = titleSection2;
    this.titleSection3 = titleSection3;
    this.titleSection4 = titleSection4;
    this.titleSection5 = titleSection5;
    this.titleSection6 = titleSection6;
    this.titleSection7 = titleSection7;
    this.titleSection8 = titleSection8;
    this.toolbar = toolbar;
    this.topArtists = topArtists;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the overload that takes a component is marked
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.home_fragment and returns its binding; with attachToRoot
    // false, root only supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false yield a detached view with no parent layout parameters applied, so
    // the caller must add it to a hierarchy.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, component);
  }

  public static HomeFragmentBinding bind(@NonNull View view) {
    // Attaches a binding to an already inflated home_fragment view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, and the cast assumes the view's tree came from
    // home_fragment.
    return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
  }
}
