/*
 * Gives typed access to the deezer_importer_step2 layout: a text field for the URL, an error
 * label, a process button and the layout's root container. Creation works as in the other
 * bindings, through inflateInternal or bind with R.layout.deezer_importer_step2, and the short
 * overloads supply the default component. DeezerImporterStep2BindingImpl maps url, label_error and
 * process_btn to slots 1 to 3, and slot 0 is the root that becomes step2Import.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calretra.thundernote.R;

public abstract class DeezerImporterStep2Binding extends ViewDataBinding {
  @NonNull
  public final TextView labelError;

  @NonNull
  public final Button processBtn;

  /**
   * Root of the step layout itself, not the fragment's container of the same name in
   * DeezerImporterFragmentBinding.
   */
  @NonNull
  public final LinearLayout step2Import;

  @NonNull
  public final EditText url;

  /**
   * Argument order differs from slot order: labelError is slot 2, processBtn slot 3, step2Import
   * slot 0 and url slot 1.
   */
  protected DeezerImporterStep2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelError, Button processBtn, LinearLayout step2Import, EditText url) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelError = labelError;
    this.processBtn = processBtn;
    this.step2Import = step2Import;
    this.url = url;
  }

  @NonNull
  public static DeezerImporterStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeezerImporterStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeezerImporterStep2Binding>inflateInternal(inflater, R.layout.deezer_importer_step2, root, attachToRoot, component);
  }

  @NonNull
  public static DeezerImporterStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeezerImporterStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is returned detached.
    return ViewDataBinding.<DeezerImporterStep2Binding>inflateInternal(inflater, R.layout.deezer_importer_step2, null, false, component);
  }

  public static DeezerImporterStep2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeezerImporterStep2Binding bind(@NonNull View view, @Nullable Object component) {
    return (DeezerImporterStep2Binding)bind(component, view, R.layout.deezer_importer_step2);
  }
}
