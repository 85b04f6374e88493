/*
 * Wires the albums_fragment view tree into AlbumsFragmentBinding and keeps the included toolbar
 * binding in step with it. The static tables tell mapBindings which slot of its five-element array
 * each view lands in, and the constructor casts those slots into the fields. Dirty flags record
 * pending work from invalidateAll or from a change the toolbar reports. executeBindings clears the
 * flags and runs the toolbar's own pending bindings. The layout declares no variables, so
 * setVariable stores nothing.
 */
package com.calretra.thundernote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calretra.thundernote.BR;
import com.calretra.thundernote.R;

public class AlbumsFragmentBindingImpl extends AlbumsFragmentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 1, the CoordinatorLayout, hosts the info_artist_toolbar include, and that include's
    // binding lands in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1, 
            new String[] {"info_artist_toolbar"},
            new int[] {2},
            new int[] {R.layout.info_artist_toolbar});
    // Views that have ids but no bound expressions, mapped to slots 3 and 4 so the constructor can
    // cast them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nested_scroll_view, 3);
    sViewsWithIds.put(R.id.list, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;

  public AlbumsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AlbumsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves field id 0 for the toolbar binding, which is the id
    // onFieldChange dispatches on.
    super(bindingComponent, root, 1
      , (androidx.recyclerview.widget.RecyclerView) bindings[4]
      , (androidx.core.widget.NestedScrollView) bindings[3]
      , (com.calretra.thundernote.databinding.InfoArtistToolbarBinding) bindings[2]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
    this.mboundView1.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only flag 1, the bit for this layout's own state. The toolbar is invalidated
        // separately right after.
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included toolbar also counts, even when this binding's own flags are
    // zero.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((com.calretra.thundernote.databinding.InfoArtistToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(com.calretra.thundernote.databinding.InfoArtistToolbarBinding Toolbar, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
            // Flag 0 marks the toolbar as changed when it reports a change to all of its
            // properties.
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
    flag 1 (0x2L): null
    flag mapping end*/
}
