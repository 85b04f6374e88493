package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calretra.thundernote.R;

/**
 * Binding for search_toolbar. It holds back and clear ImageViews and an EditText for the term.
 * search_fragment includes this layout and exposes its binding as its toolbar field.
 */
public abstract class SearchToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final EditText textviewTerm;

  /**
   * All three views are final and set once, so each binding keeps the same views for its lifetime.
   */
  protected SearchToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, ImageView clearBtn, EditText textviewTerm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.clearBtn = clearBtn;
    this.textviewTerm = textviewTerm;
  }

  @NonNull
  public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.search_toolbar, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params. The view is added to it only when attachToRoot is true.
    return ViewDataBinding.<SearchToolbarBinding>inflateInternal(inflater, R.layout.search_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.search_toolbar, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<SearchToolbarBinding>inflateInternal(inflater, R.layout.search_toolbar, null, false, component);
  }

  public static SearchToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SearchToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a search_toolbar layout.
    return (SearchToolbarBinding)bind(component, view, R.layout.search_toolbar);
  }
}
