/*
 * Holds typed references for the spotify_importer_fragment layout: five included step bindings,
 * the five LinearLayout containers that hold them, and an included toolbar binding. The class
 * declares no bindable variables or setters, so it only exposes views; the constructor stores each
 * reference once, in final fields. The inflate overloads without a component pass
 * DataBindingUtil's default component on, and those overloads inflate
 * R.layout.spotify_importer_fragment through inflateInternal. The bind methods wrap a view that
 * already exists in the same way.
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

/**
 * Abstract, so instances are obtained through the static inflate or bind methods below.
 */
public abstract class SpotifyImporterFragmentBinding extends ViewDataBinding {
  /**
   * Each importerStepN field is the binding object of an included layout, so that step's views are
   * reached through it.
   */
  @NonNull
  public final SpotifyImporterStep1Binding importerStep1;

  @NonNull
  public final SpotifyImporterStep2Binding importerStep2;

  @NonNull
  public final SpotifyImporterStep3Binding importerStep3;

  @NonNull
  public final SpotifyImporterStep4Binding importerStep4;

  @NonNull
  public final SpotifyImporterStep5Binding importerStep5;

  /**
   * These are plain container layouts, unlike the importerStep bindings above.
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
   * The toolbar here is an InfoArtistToolbarBinding include.
   */
  @NonNull
  public final InfoArtistToolbarBinding toolbar;

  /**
   * Arguments are stored without checks. Five of them are LinearLayouts, so passing them in a
   * different order would compile but mix up the step containers.
   */
  protected SpotifyImporterFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SpotifyImporterStep1Binding importerStep1,
      SpotifyImporterStep2Binding importerStep2, SpotifyImporterStep3Binding importerStep3,
      SpotifyImporterStep4Binding importerStep4, SpotifyImporterStep5Binding importerStep5,
      LinearLayout step1Import, LinearLayout step2Import, LinearLayout step3Progress,
      LinearLayout step4Success, LinearLayout step5Success, InfoArtistToolbarBinding toolbar) {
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

  @NonNull
  public static SpotifyImporterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpotifyImporterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root only supplies layout params.
    return ViewDataBinding.<SpotifyImporterFragmentBinding>inflateInternal(inflater, R.layout.spotify_importer_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SpotifyImporterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpotifyImporterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the inflated tree detached.
    return ViewDataBinding.<SpotifyImporterFragmentBinding>inflateInternal(inflater, R.layout.spotify_importer_fragment, null, false, component);
  }

  public static SpotifyImporterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpotifyImporterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from spotify_importer_fragment, since the result is cast to this type.
    return (SpotifyImporterFragmentBinding)bind(component, view, R.layout.spotify_importer_fragment);
  }
}
