/*
 * Gives typed access to the deezer_importer_step1 layout, whose only referenced view is the
 * nextStep2Btn button. The inflate overloads build the layout through the library's
 * inflateInternal, and the bind overloads attach to an existing tree. The forms without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones. Inside the
 * importer fragment an instance is reached through DeezerImporterFragmentBinding.importerStep1.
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

public abstract class DeezerImporterStep1Binding extends ViewDataBinding {
  @NonNull
  public final Button nextStep2Btn;

  /**
   * The button is assigned only here and is non-null, so it can be used as soon as inflate or bind
   * returns.
   */
  protected DeezerImporterStep1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button nextStep2Btn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextStep2Btn = nextStep2Btn;
  }

  @NonNull
  public static DeezerImporterStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeezerImporterStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root before the binding is returned;
    // with false, root only supplies layout parameters.
    return ViewDataBinding.<DeezerImporterStep1Binding>inflateInternal(inflater, R.layout.deezer_importer_step1, root, attachToRoot, component);
  }

  @NonNull
  public static DeezerImporterStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeezerImporterStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and attachToRoot is false, so the view comes back detached.
    return ViewDataBinding.<DeezerImporterStep1Binding>inflateInternal(inflater, R.layout.deezer_importer_step1, null, false, component);
  }

  public static DeezerImporterStep1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeezerImporterStep1Binding bind(@NonNull View view, @Nullable Object component) {
    return (DeezerImporterStep1Binding)bind(component, view, R.layout.deezer_importer_step1);
  }
}
