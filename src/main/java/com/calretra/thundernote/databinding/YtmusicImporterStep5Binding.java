/*
 * Gives typed access to four views of the ytmusic_importer_step5 layout: a back button, a loading
 * image and two linear layouts. Each inflate or bind overload without a component argument passes
 * DataBindingUtil's default component to its deprecated twin. That twin asks ViewDataBinding to
 * inflate or bind the layout, and the concrete subclass receives the views it finds through the
 * protected constructor.
 */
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

public abstract class YtmusicImporterStep5Binding extends ViewDataBinding {
  @NonNull
  public final Button back;

  @NonNull
  public final ImageView loadingBuffer;

  @NonNull
  public final LinearLayout step5Import;

  @NonNull
  public final LinearLayout successful;

  /**
   * The subclass passes in the views it has already found in the inflated tree, along with the
   * count of local fields the base class should track.
   */
  protected YtmusicImporterStep5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button back, ImageView loadingBuffer, LinearLayout step5Import, LinearLayout successful) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.loadingBuffer = loadingBuffer;
    this.step5Import = step5Import;
    this.successful = successful;
  }

  @NonNull
  public static YtmusicImporterStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YtmusicImporterStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<YtmusicImporterStep5Binding>inflateInternal(inflater, R.layout.ytmusic_importer_step5, root, attachToRoot, component);
  }

  @NonNull
  public static YtmusicImporterStep5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YtmusicImporterStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree is not attached and gets no parent layout parameters.
    return ViewDataBinding.<YtmusicImporterStep5Binding>inflateInternal(inflater, R.layout.ytmusic_importer_step5, null, false, component);
  }

  public static YtmusicImporterStep5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YtmusicImporterStep5Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (YtmusicImporterStep5Binding)bind(component, view, R.layout.ytmusic_importer_step5);
  }
}
