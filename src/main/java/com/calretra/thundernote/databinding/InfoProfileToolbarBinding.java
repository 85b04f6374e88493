/*
 * Provides a typed holder for the views of the info_profile_toolbar layout: four fields hold the
 * back button, the search button, the title text and the toolbar, and a bindable field holds the
 * toolbar view model. The inflate overloads build the layout, under an optional parent or
 * detached, and the bind overloads wrap a view that was already inflated from it. Each overload
 * without a component argument forwards to its component-taking twin with DataBindingUtil's
 * default component. All of them end in inflateInternal or bind with
 * R.layout.info_profile_toolbar.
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

public abstract class InfoProfileToolbarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected ToolbarViewModel mToolbarViewModel;

  protected InfoProfileToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backBtn, ImageView searchBtn, TextView textviewTitle, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.searchBtn = searchBtn;
    this.textviewTitle = textviewTitle;
    this.toolbar = toolbar;
  }

  /**
   * Abstract because storing the value must also register for change callbacks and schedule a
   * rebind, and the subclass below does both.
   */
  public abstract void setToolbarViewModel(@Nullable ToolbarViewModel toolbarViewModel);

  @Nullable
  public ToolbarViewModel getToolbarViewModel() {
    // Returns null until a view model has been set, and again after null has been set.
    return mToolbarViewModel;
  }

  @NonNull
  public static InfoProfileToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InfoProfileToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument holds because the layout id passed here is this binding's own layout.
    return ViewDataBinding.<InfoProfileToolbarBinding>inflateInternal(inflater, R.layout.info_profile_toolbar, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static InfoProfileToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InfoProfileToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InfoProfileToolbarBinding>inflateInternal(inflater, R.layout.info_profile_toolbar, null, false, component);
  }

  public static InfoProfileToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InfoProfileToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data-binding library which binding to build for the view. The cast
    // holds only when the view came from this layout.
    return (InfoProfileToolbarBinding)bind(component, view, R.layout.info_profile_toolbar);
  }
}
