/*
 * Gives typed access to the deezer_importer_step3 layout, which holds a loading container, a
 * progress bar and three text views alongside the layout's root, step3Import. As in the sibling
 * step bindings, each inflate overload goes through inflateInternal with
 * R.layout.deezer_importer_step3 and each bind overload through the library's bind. The short
 * forms supply DataBindingUtil.getDefaultComponent(). In the importer fragment this binding is
 * reached through importerStep3 and lives inside the step3Progress container.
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

public abstract class DeezerImporterStep3Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final TextView message;

  @NonNull
  public final ProgressBar progressbarPredict;

  @NonNull
  public final TextView statusProgress;

  /**
   * Root of this layout; it is distinct from the fragment's step3Progress container, which holds
   * the whole included layout.
   */
  @NonNull
  public final LinearLayout step3Import;

  @NonNull
  public final TextView trackInfoProgress;

  /**
   * Fields are final and set only here, so they stay tied to the views found when the binding was
   * created.
   */
  protected DeezerImporterStep3Binding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static DeezerImporterStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeezerImporterStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root before the binding is returned.
    return ViewDataBinding.<DeezerImporterStep3Binding>inflateInternal(inflater, R.layout.deezer_importer_step3, root, attachToRoot, component);
  }

  @NonNull
  public static DeezerImporterStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeezerImporterStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is returned detached.
    return ViewDataBinding.<DeezerImporterStep3Binding>inflateInternal(inflater, R.layout.deezer_importer_step3, null, false, component);
  }

  public static DeezerImporterStep3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeezerImporterStep3Binding bind(@NonNull View view, @Nullable Object component) {
    return (DeezerImporterStep3Binding)bind(component, view, R.layout.deezer_importer_step3);
  }
}
