/*
 * Declares the toolbar binding's view fields and its one bindable view model. It also offers
 * static factories that inflate or bind the info_album_toolbar layout. The subclass implements
 * setToolbarViewModel. Each factory without a component argument delegates to the overload that
 * takes one, passing DataBindingUtil's default component.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calretra.thundernote.R;
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;

/**
 * Inflated via data binding.
 */
public abstract class InfoAlbumToolbarBinding extends ViewDataBinding {

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written only through the subclass setter. It stays null until that setter runs, so the getter
   * can return null.
   */
  @Bindable
  protected ToolbarViewModel mToolbarViewModel;

  /**
   * The subclass passes in views it has already mapped. _localFieldCount is the number of
   * observable objects the binding may register.
   */
  protected InfoAlbumToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView searchBtn, TextView textviewTitle, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchBtn = searchBtn;
    this.textviewTitle = textviewTitle;
    this.toolbar = toolbar;
  }

  public abstract void setToolbarViewModel(@Nullable ToolbarViewModel toolbarViewModel);

  @Nullable
  public ToolbarViewModel getToolbarViewModel() {
    return mToolbarViewModel;
  }

  /**
   * attachToRoot has the same meaning as in LayoutInflater: when true the inflated view is added
   * to root.
   */
  @NonNull
  public static InfoAlbumToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoAlbumToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InfoAlbumToolbarBinding>inflateInternal(inflater, R.layout.info_album_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static InfoAlbumToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoAlbumToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // somewhere.
    return ViewDataBinding.<InfoAlbumToolbarBinding>inflateInternal(inflater, R.layout.info_album_toolbar, null, false, component);
  }

  public static InfoAlbumToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InfoAlbumToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated. The view must come from info_album_toolbar, because
    // the result is cast to this type.
    return (InfoAlbumToolbarBinding)bind(component, view, R.layout.info_album_toolbar);
  }
}
