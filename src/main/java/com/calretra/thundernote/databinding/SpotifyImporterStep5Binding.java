package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calretra.thundernote.R;

/**
 * Binding for the spotify_importer_step5 layout. It exposes views only and has no variable
 * setters, so there is nothing to bind from code.
 */
public abstract class SpotifyImporterStep5Binding extends ViewDataBinding {
  @NonNull
  public final Button back;

  @NonNull
  public final ImageView loadingBuffer;

  @NonNull
  public final LinearLayout step5Import;

  @NonNull
  public final LinearLayout successful;

  /**
   * Instances come only from subclasses, reached through inflate or bind. _localFieldCount is the
   * number of observable fields the subclass tracks.
   */
  protected SpotifyImporterStep5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button back, ImageView loadingBuffer, LinearLayout step5Import, LinearLayout successful) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.loadingBuffer = loadingBuffer;
    this.step5Import = step5Import;
    this.successful = successful;
  }

  @NonNull
  public static SpotifyImporterStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors in projects that don't
   * use databinding yet. Its created version of data binding will fail at runtime unless developer
   * provides an instance of DataBindingComponent.
   *
   * @deprecated use
   * {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}.
   */
  @NonNull
  @Deprecated
  public static SpotifyImporterStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<SpotifyImporterStep5Binding>inflateInternal(inflater, R.layout.spotify_importer_step5, root, attachToRoot, component);
  }

  @NonNull
  public static SpotifyImporterStep5Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors in projects that don't
   * use databinding yet. Its created version of data binding will fail at runtime unless developer
   * provides an instance of DataBindingComponent.
   *
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}.
   */
  @NonNull
  @Deprecated
  public static SpotifyImporterStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SpotifyImporterStep5Binding>inflateInternal(inflater, R.layout.spotify_importer_step5, null, false, component);
  }

  /**
   * The view must be the root of an inflated spotify_importer_step5 layout.
   */
  public static SpotifyImporterStep5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors in projects that don't
   * use databinding yet. Its created version of data binding will fail at runtime unless developer
   * provides an instance of DataBindingComponent.
   *
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}.
   */
  @Deprecated
  public static SpotifyImporterStep5Binding bind(@NonNull View view, @Nullable Object component) {
    return (SpotifyImporterStep5Binding)bind(component, view, R.layout.spotify_importer_step5);
  }
}
