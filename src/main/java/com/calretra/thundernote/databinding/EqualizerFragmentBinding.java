/*
 * Declares typed handles for the equalizer_fragment layout and the static entry points that
 * inflate or bind that layout. A subclass finds each view and passes it to the protected
 * constructor, which stores it in a public final field so callers reach widgets directly. The
 * inflate and bind overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. Those overloads
 * call ViewDataBinding with R.layout.equalizer_fragment. Most fields are plain widgets, but
 * backgroundToolbar is itself the binding of an included layout.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.calretra.thundernote.R;

/**
 * Abstract because the layout-specific subclass supplies the rebinding and change handling
 * required by ViewDataBinding; this type only exposes the views and the factories.
 */
public abstract class EqualizerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar baasboostProgress;

  @NonNull
  public final Switch baasboostSwitch;

  /**
   * Binding of the included background_toolbar layout rather than a View. Its widgets are reached
   * through its own fields, and the subclass forwards invalidation and the lifecycle owner to it.
   */
  @NonNull
  public final BackgroundToolbarBinding backgroundToolbar;

  /**
   * downLevel01 to downLevel05 and topLevel01 to topLevel05 are ten separate TextView fields with
   * no array grouping them, so code that walks them in order has to name each field.
   */
  @NonNull
  public final TextView downLevel01;

  @NonNull
  public final TextView downLevel02;

  @NonNull
  public final TextView downLevel03;

  @NonNull
  public final TextView downLevel04;

  @NonNull
  public final TextView downLevel05;

  @NonNull
  public final LinearLayout effectsContainer;

  @NonNull
  public final SeekBar enhancerProgress;

  @NonNull
  public final Switch enhancerSwitch;

  @NonNull
  public final LinearLayout equalizerContainer;

  @NonNull
  public final Switch equalizerSwitch;

  @NonNull
  public final LinearLayout linearLayoutBoost;

  @NonNull
  public final LinearLayout linearLayoutEqual;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final LinearLayout spinnerContainer;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView topLevel01;

  @NonNull
  public final TextView topLevel02;

  @NonNull
  public final TextView topLevel03;

  @NonNull
  public final TextView topLevel04;

  @NonNull
  public final TextView topLevel05;

  @NonNull
  public final SeekBar virtualizerProgress;

  @NonNull
  public final Switch virtualizerSwitch;

  @NonNull
  public final LinearLayout visualLinearLayout;

  /**
   * Each view argument is stored as given, with no null check. _bindingComponent and
   * _localFieldCount go to ViewDataBinding, where the count sizes the table of observed local
   * fields; EqualizerFragmentBindingImpl passes 1, for the included toolbar.
   */
  protected EqualizerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar baasboostProgress, Switch baasboostSwitch, BackgroundToolbarBinding backgroundToolbar,
      TextView downLevel01, TextView downLevel02, TextView downLevel03, TextView downLevel04,
      TextView downLevel05, LinearLayout effectsContainer, SeekBar enhancerProgress,
      Switch enhancerSwitch, LinearLayout equalizerContainer, Switch equalizerSwitch,
      LinearLayout linearLayoutBoost, LinearLayout linearLayoutEqual, Spinner spinner,
      LinearLayout spinnerContainer, TabLayout tabs, TextView topLevel01, TextView topLevel02,
      TextView topLevel03, TextView topLevel04, TextView topLevel05, SeekBar virtualizerProgress,
      Switch virtualizerSwitch, LinearLayout visualLinearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baasboostProgress = baasboostProgress;
    this.baasboostSwitch = baasboostSwitch;
    this.backgroundToolbar = backgroundToolbar;
    this.downLevel01 = downLevel01;
    this.downLevel02 = downLevel02;
    this.downLevel03 = downLevel03;
    this.downLevel04 = downLevel04;
    this.downLevel05 = downLevel05;
    this.effectsContainer = effectsContainer;
    this.enhancerProgress = enhancerProgress;
    this.enhancerSwitch = enhancerSwitch;
    this.equalizerContainer = equalizerContainer;
    this.equalizerSwitch = equalizerSwitch;
    this.linearLayoutBoost = linearLayoutBoost;
    this.linearLayoutEqual = linearLayoutEqual;
    this.spinner = spinner;
    this.spinnerContainer = spinnerContainer;
    this.tabs = tabs;
    this.topLevel01 = topLevel01;
    this.topLevel02 = topLevel02;
    this.topLevel03 = topLevel03;
    this.topLevel04 = topLevel04;
    this.topLevel05 = topLevel05;
    this.virtualizerProgress = virtualizerProgress;
    this.virtualizerSwitch = virtualizerSwitch;
    this.visualLinearLayout = visualLinearLayout;
  }

  /**
   * Inflates a new view tree using the default component. With attachToRoot true the tree is added
   * to root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static EqualizerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static EqualizerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation that takes a parent ends here, with the layout fixed to
    // R.layout.equalizer_fragment and the result typed as this binding.
    return ViewDataBinding.<EqualizerFragmentBinding>inflateInternal(inflater, R.layout.equalizer_fragment, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned tree is unattached until the caller adds it somewhere.
   */
  @NonNull
  public static EqualizerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static EqualizerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the caller must add getRoot() to a container itself.
    return ViewDataBinding.<EqualizerFragmentBinding>inflateInternal(inflater, R.layout.equalizer_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from equalizer_fragment, using the default component.
   */
  public static EqualizerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static EqualizerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind is given the expected layout id, and its result is cast to
    // this type.
    return (EqualizerFragmentBinding)bind(component, view, R.layout.equalizer_fragment);
  }
}
