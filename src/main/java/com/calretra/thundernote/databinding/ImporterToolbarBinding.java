/*
 * Holds the importer toolbar's views (a back container, a search image, a title text and the
 * Toolbar) plus a ToolbarViewModel variable. The abstract setter is where a concrete subclass
 * stores the model. getToolbarViewModel reads the field back, and it stays null until a model is
 * set. The static inflate and bind methods pass the importer_toolbar resource to the data binding
 * library to get the concrete binding.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calretra.thundernote.R;
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;

public abstract class ImporterToolbarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected ToolbarViewModel mToolbarViewModel;

  protected ImporterToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout back, ImageView searchBtn, TextView textviewTitle, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.searchBtn = searchBtn;
    this.textviewTitle = textviewTitle;
    this.toolbar = toolbar;
  }

  public abstract void setToolbarViewModel(@Nullable ToolbarViewModel toolbarViewModel);

  /**
   * Returns whatever was last stored, which is null before any set call or after setting null.
   */
  @Nullable
  public ToolbarViewModel getToolbarViewModel() {
    return mToolbarViewModel;
  }

  @NonNull
  public static ImporterToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImporterToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the layout inflater unchanged, and component may be null.
    return ViewDataBinding.<ImporterToolbarBinding>inflateInternal(inflater, R.layout.importer_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ImporterToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImporterToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImporterToolbarBinding>inflateInternal(inflater, R.layout.importer_toolbar, null, false, component);
  }

  @NonNull
  public static ImporterToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImporterToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping importer_toolbar to this class for the given view.
    return (ImporterToolbarBinding)bind(component, view, R.layout.importer_toolbar);
  }
}
