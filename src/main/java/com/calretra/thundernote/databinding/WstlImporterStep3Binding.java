/*
 * Declares typed access to the six views of the wstl_importer_step3 layout: the root step3Import,
 * the loading container, the progressbarPredict ProgressBar and three TextViews
 * (trackInfoProgress, statusProgress, message). All references are final and set once by the
 * constructor from the concrete subclass's slot array. The static inflate and bind methods find
 * the layout by resource id and delegate creation to ViewDataBinding.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calretra.thundernote.R;

public abstract class WstlImporterStep3Binding extends ViewDataBinding {
  /**
   * A plain container. Nothing in the binding changes its visibility, so that is up to the caller.
   */
  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final TextView message;

  /**
   * setProgress has no visible effect while the bar is indeterminate, and progress values are
   * clamped to the bar's min and max.
   */
  @NonNull
  public final ProgressBar progressbarPredict;

  @NonNull
  public final TextView statusProgress;

  /**
   * Root of this layout. The fragment binding wraps it in its own step3Progress container.
   */
  @NonNull
  public final LinearLayout step3Import;

  @NonNull
  public final TextView trackInfoProgress;

  /**
   * Parameters are in alphabetical order of field name. The Impl supplies slots 1, 5, 3, 4, 0, 2
   * to match.
   */
  protected WstlImporterStep3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout loading, TextView message, ProgressBar progressbarPredict,
      TextView statusProgress, LinearLayout step3Import, TextView trackInfoProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.message = message;
    this.progressbarPredict = progressbarPredict;
    this.statusProgress = statusProgress;
    this.step3Import = step3Import;
    this.trackInfoProgress = trackInfoProgress;
  }

  @NonNull
  public static WstlImporterStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static WstlImporterStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the view stays detached.
    return ViewDataBinding.<WstlImporterStep3Binding>inflateInternal(inflater, R.layout.wstl_importer_step3, root, attachToRoot, component);
  }

  @NonNull
  public static WstlImporterStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static WstlImporterStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WstlImporterStep3Binding>inflateInternal(inflater, R.layout.wstl_importer_step3, null, false, component);
  }

  public static WstlImporterStep3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static WstlImporterStep3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from wstl_importer_step3.
    return (WstlImporterStep3Binding)bind(component, view, R.layout.wstl_importer_step3);
  }
}
