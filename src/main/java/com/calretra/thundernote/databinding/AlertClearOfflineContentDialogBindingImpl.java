/*
 * Connects the alert_clear_offline_content_dialog view tree to its binding class, with no bound
 * expressions and no included layouts. mapBindings fills a six-slot array in which slot 0 is the
 * root popup and slots 1 to 5 are the views with ids listed in the static map. The constructor
 * then casts each slot into the inherited fields. Since nothing is observed, onFieldChange always
 * reports no change and executeBindings only clears the dirty flag.
 */
package com.calretra.thundernote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calretra.thundernote.R;

public class AlertClearOfflineContentDialogBindingImpl extends AlertClearOfflineContentDialogBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts, so only view ids need mapping.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvSummary, 1);
    sViewsWithIds.put(R.id.tvDescription, 2);
    sViewsWithIds.put(R.id.loading, 3);
    sViewsWithIds.put(R.id.btNegative, 4);
    sViewsWithIds.put(R.id.btPositive, 5);
  }

  public AlertClearOfflineContentDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private AlertClearOfflineContentDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means no observable is watched, which fits an onFieldChange that always
    // returns false.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[4]
      , (android.widget.Button) bindings[5]
      , (android.widget.LinearLayout) bindings[3]
      , (android.widget.LinearLayout) bindings[0]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[1]
      );
    // Clears the tag the layout put on the root popup before setRootTag registers this binding on
    // root.
    this.popup.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any variable id without storing anything, because the layout declares no
    // variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
