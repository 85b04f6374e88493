/*
 * Gives typed access to the queue toolbar layout's title TextView and Toolbar, and holds a
 * bindable ToolbarViewModel slot that a subclass fills through setToolbarViewModel. Callers get an
 * instance from an inflate overload or from bind on an existing view. The overloads without a
 * component argument pass DataBindingUtil's default component to the ones that take it, so all
 * creation paths end in inflateInternal or ViewDataBinding.bind with R.layout.queue_toolbar.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calretra.thundernote.R;
import com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel;

public abstract class QueueToolbarBinding extends ViewDataBinding {
  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only a subclass's setToolbarViewModel writes this; getToolbarViewModel just returns it, and it
   * is null until a model is set.
   */
  @Bindable
  protected ToolbarViewModel mToolbarViewModel;

  protected QueueToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textviewTitle, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textviewTitle = textviewTitle;
    this.toolbar = toolbar;
  }

  public abstract void setToolbarViewModel(@Nullable ToolbarViewModel toolbarViewModel);

  @Nullable
  public ToolbarViewModel getToolbarViewModel() {
    return mToolbarViewModel;
  }

  @NonNull
  public static QueueToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QueueToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Loads R.layout.queue_toolbar under the given parent; attachToRoot decides whether the new
    // view is added to that parent.
    return ViewDataBinding.<QueueToolbarBinding>inflateInternal(inflater, R.layout.queue_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static QueueToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QueueToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the returned
    // root view belongs to no parent yet.
    return ViewDataBinding.<QueueToolbarBinding>inflateInternal(inflater, R.layout.queue_toolbar, null, false, component);
  }

  public static QueueToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QueueToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, using the queue_toolbar layout id to select the
    // binding, and casts the result to this type.
    return (QueueToolbarBinding)bind(component, view, R.layout.queue_toolbar);
  }
}
