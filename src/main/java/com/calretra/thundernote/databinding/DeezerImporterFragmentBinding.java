/*
 * Gives typed access to the deezer_importer_fragment layout: five step containers, the nested
 * bindings for the five step layouts included inside them, and the included toolbar binding. As
 * with the other bindings here, every inflate and bind overload resolves to
 * R.layout.deezer_importer_fragment, and the short forms supply
 * DataBindingUtil.getDefaultComponent(). Because the step screens are bindings rather than plain
 * views, a caller reaches a control inside a step through two fields, for example
 * importerStep1.nextStep2Btn for the button of the first step.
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

public abstract class DeezerImporterFragmentBinding extends ViewDataBinding {
  /**
   * Named unlike the other four nested step bindings. DeezerImporterStep2Binding has its own
   * step2Import field, which is the root of the nested layout and not this class's step2Import
   * container.
   */
  @NonNull
  public final DeezerImporterStep2Binding deezerImporterStep2;

  @NonNull
  public final DeezerImporterStep1Binding importerStep1;

  @NonNull
  public final DeezerImporterStep3Binding importerStep3;

  @NonNull
  public final DeezerImporterStep4Binding importerStep4;

  @NonNull
  public final DeezerImporterStep5Binding importerStep5;

  /**
   * Each container holds the matching included step layout, so its visibility governs that whole
   * step: step1Import to step5Success hold steps 1 to 5 in order.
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

  /**
   * Binding of the included info_artist_toolbar layout rather than a Toolbar view, so its widgets
   * are reached through that binding's own fields.
   */
  @NonNull
  public final InfoArtistToolbarBinding toolbar;

  /**
   * The nested-binding arguments come in this order, step 2 before step 1, and the implementation
   * constructor must pass its slots to match, which is why it passes bindings[8] first.
   */
  protected DeezerImporterFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DeezerImporterStep2Binding deezerImporterStep2,
      DeezerImporterStep1Binding importerStep1, DeezerImporterStep3Binding importerStep3,
      DeezerImporterStep4Binding importerStep4, DeezerImporterStep5Binding importerStep5,
      LinearLayout step1Import, LinearLayout step2Import, LinearLayout step3Progress,
      LinearLayout step4Success, LinearLayout step5Success, InfoArtistToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deezerImporterStep2 = deezerImporterStep2;
    this.importerStep1 = importerStep1;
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

  @NonNull
  public static DeezerImporterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeezerImporterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeezerImporterFragmentBinding>inflateInternal(inflater, R.layout.deezer_importer_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DeezerImporterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeezerImporterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeezerImporterFragmentBinding>inflateInternal(inflater, R.layout.deezer_importer_fragment, null, false, component);
  }

  public static DeezerImporterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeezerImporterFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DeezerImporterFragmentBinding)bind(component, view, R.layout.deezer_importer_fragment);
  }
}
