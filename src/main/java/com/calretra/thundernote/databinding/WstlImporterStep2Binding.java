/*
 * Declares typed access to the twelve views of the wstl_importer_step2 layout: three form
 * containers (formFile, formLink, formQr), three error TextViews, four buttons, the url EditText
 * and the root step2Import. All fields are final and filled once by the constructor from the
 * concrete subclass's mapped array. The static inflate and bind methods find the layout by
 * resource id and delegate creation to ViewDataBinding.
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

public abstract class WstlImporterStep2Binding extends ViewDataBinding {
  /**
   * Parent layouts; their visibility governs any views nested in them.
   */
  @NonNull
  public final LinearLayout formFile;

  @NonNull
  public final LinearLayout formLink;

  @NonNull
  public final LinearLayout formQr;

  /**
   * Plain TextViews. The binding never sets their text or visibility, so both are left to the
   * caller.
   */
  @NonNull
  public final TextView labelFileError;

  @NonNull
  public final TextView labelQrError;

  @NonNull
  public final TextView labelUrlError;

  @NonNull
  public final Button openFileQrCode;

  @NonNull
  public final Button processBtn;

  @NonNull
  public final Button qrCode;

  @NonNull
  public final Button selectFile;

  /**
   * Root view of this layout (slot 0 in the Impl). It is a different view from the fragment
   * binding's own step2Import container that wraps this include.
   */
  @NonNull
  public final LinearLayout step2Import;

  /**
   * Reading the text goes through getText(), which returns an Editable rather than a String.
   */
  @NonNull
  public final EditText url;

  /**
   * Parameters are in alphabetical order of field name, not view order. The Impl passes slots 9,
   * 5, 1, 11, 4, 7, 3, 8, 2, 10, 0, 6 to match.
   */
  protected WstlImporterStep2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout formFile, LinearLayout formLink, LinearLayout formQr, TextView labelFileError,
      TextView labelQrError, TextView labelUrlError, Button openFileQrCode, Button processBtn,
      Button qrCode, Button selectFile, LinearLayout step2Import, EditText url) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formFile = formFile;
    this.formLink = formLink;
    this.formQr = formQr;
    this.labelFileError = labelFileError;
    this.labelQrError = labelQrError;
    this.labelUrlError = labelUrlError;
    this.openFileQrCode = openFileQrCode;
    this.processBtn = processBtn;
    this.qrCode = qrCode;
    this.selectFile = selectFile;
    this.step2Import = step2Import;
    this.url = url;
  }

  @NonNull
  public static WstlImporterStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static WstlImporterStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null component, the base falls back to no binding component.
    return ViewDataBinding.<WstlImporterStep2Binding>inflateInternal(inflater, R.layout.wstl_importer_step2, root, attachToRoot, component);
  }

  @NonNull
  public static WstlImporterStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static WstlImporterStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WstlImporterStep2Binding>inflateInternal(inflater, R.layout.wstl_importer_step2, null, false, component);
  }

  public static WstlImporterStep2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static WstlImporterStep2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from wstl_importer_step2.
    return (WstlImporterStep2Binding)bind(component, view, R.layout.wstl_importer_step2);
  }
}
