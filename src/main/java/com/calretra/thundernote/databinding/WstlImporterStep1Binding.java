/*
 * Declares typed access to the wstl_importer_step1 layout, whose only field is the nextStep2Btn
 * button. The static inflate and bind methods find the layout by resource id and let the
 * ViewDataBinding base create the concrete binding, which sets the field once through the
 * protected constructor.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calretra.thundernote.R;

public abstract class WstlImporterStep1Binding extends ViewDataBinding {
  /**
   * Final and set only in the constructor, so the reference stays the same for the life of the
   * binding.
   */
  @NonNull
  public final Button nextStep2Btn;

  /**
   * Subclasses pass in the button already found in the inflated tree. _localFieldCount sets the
   * size of the base's observed-field table.
   */
  protected WstlImporterStep1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button nextStep2Btn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextStep2Btn = nextStep2Btn;
  }

  @NonNull
  public static WstlImporterStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static WstlImporterStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params, and the returned binding's
    // root view is left detached.
    return ViewDataBinding.<WstlImporterStep1Binding>inflateInternal(inflater, R.layout.wstl_importer_step1, root, attachToRoot, component);
  }

  @NonNull
  public static WstlImporterStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static WstlImporterStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WstlImporterStep1Binding>inflateInternal(inflater, R.layout.wstl_importer_step1, null, false, component);
  }

  public static WstlImporterStep1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static WstlImporterStep1Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base which binding type to build for view. The cast assumes view
    // came from wstl_importer_step1.
    return (WstlImporterStep1Binding)bind(component, view, R.layout.wstl_importer_step1);
  }
}
