/*
 * Declares typed access to the views of the wstl_importer_fragment layout: five step containers,
 * the nested binding of each included step layout, and the nested toolbar binding. Callers get an
 * instance through inflate or bind. Each overload finds the layout by resource id and leaves
 * creation to the ViewDataBinding base. The concrete subclass in WstlImporterFragmentBindingImpl
 * fills the fields from its mapped view array. Every field is final and set once in the
 * constructor, so the view tree and its nested bindings stay fixed for the life of the object.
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

import com.calretra.thundernote.R;

public abstract class WstlImporterFragmentBinding extends ViewDataBinding {
  /**
   * Nested binding for the layout included inside step1Import. The other four importerStep fields
   * follow the same pattern, each for its own container.
   */
  @NonNull
  public final WstlImporterStep1Binding importerStep1;

  @NonNull
  public final WstlImporterStep2Binding importerStep2;

  @NonNull
  public final WstlImporterStep3Binding importerStep3;

  @NonNull
  public final WstlImporterStep4Binding importerStep4;

  @NonNull
  public final WstlImporterStep5Binding importerStep5;

  /**
   * Parent LinearLayouts of the included steps. Changing the visibility of one of them affects
   * everything nested inside it, including that step's whole layout.
   */
  @NonNull
  public final LinearLayout step1Import;

  @NonNull
  public final LinearLayout step2Import;

  @NonNull
  public final LinearLayout step3Progress;

  @NonNull
  public final LinearLayout step4Success;

  @NonNull
  public final LinearLayout step5Success;

  @NonNull
  public final ImporterToolbarBinding toolbar;

  /**
   * _localFieldCount sets the size of the base class's table of observed fields. The Impl subclass
   * passes 6, one slot for each nested binding it listens to.
   */
  protected WstlImporterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WstlImporterStep1Binding importerStep1, WstlImporterStep2Binding importerStep2,
      WstlImporterStep3Binding importerStep3, WstlImporterStep4Binding importerStep4,
      WstlImporterStep5Binding importerStep5, LinearLayout step1Import, LinearLayout step2Import,
      LinearLayout step3Progress, LinearLayout step4Success, LinearLayout step5Success,
      ImporterToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.importerStep1 = importerStep1;
    this.importerStep2 = importerStep2;
    this.importerStep3 = importerStep3;
    this.importerStep4 = importerStep4;
    this.importerStep5 = importerStep5;
    this.step1Import = step1Import;
    this.step2Import = step2Import;
    this.step3Progress = step3Progress;
    this.step4Success = step4Success;
    this.step5Success = step5Success;
    this.toolbar = toolbar;
  }

  /**
   * Uses the process-wide default component from DataBindingUtil, which is null if none was set.
   * root and attachToRoot keep their usual LayoutInflater meaning.
   */
  @NonNull
  public static WstlImporterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static WstlImporterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WstlImporterFragmentBinding>inflateInternal(inflater, R.layout.wstl_importer_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WstlImporterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static WstlImporterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent. The root element's layout params are therefore not resolved against
    // any container, and the returned view is left detached.
    return ViewDataBinding.<WstlImporterFragmentBinding>inflateInternal(inflater, R.layout.wstl_importer_fragment, null, false, component);
  }

  public static WstlImporterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static WstlImporterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base which binding type to build. The cast assumes view came from
    // wstl_importer_fragment.
    return (WstlImporterFragmentBinding)bind(component, view, R.layout.wstl_importer_fragment);
  }
}
