/*
 * Fills the session screen's fields from 21 mapped slots and embeds the podcast toolbar binding.
 * It passes invalidation, pending checks, the lifecycle owner and binding passes on to that
 * toolbar. No view here has a binding expression, so executeBindings only clears its flags and
 * runs the toolbar's pass. Toolbar notifications on field 0 set bit 0x1 and invalidateAll sets
 * 0x2; either one leads requestRebind to schedule that pass.
 */
package com.calretra.thundernote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calretra.thundernote.R;

public class InfoSessionFragmentBindingImpl extends InfoSessionFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 21 is the total number of slots. setIncludes records that the view in slot 1 holds one
    // include of podcast_toolbar, whose binding goes to slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(21);
    sIncludes.setIncludes(1, 
      new String[] {"podcast_toolbar"},
      new int[] {2},
      new int[] {R.layout.podcast_toolbar});
    // The id table fills slots 3 to 20. Slots 0 and 1, the root ConstraintLayout and the
    // LinearLayout that wraps the include, are mapped without ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cover_view, 3);
    sViewsWithIds.put(R.id.cover_view_text, 4);
    sViewsWithIds.put(R.id.text_cover, 5);
    sViewsWithIds.put(R.id.info_container, 6);
    sViewsWithIds.put(R.id.name, 7);
    sViewsWithIds.put(R.id.author, 8);
    sViewsWithIds.put(R.id.play_button, 9);
    sViewsWithIds.put(R.id.downloaded, 10);
    sViewsWithIds.put(R.id.download, 11);
    sViewsWithIds.put(R.id.progressbar, 12);
    sViewsWithIds.put(R.id.action_like, 13);
    sViewsWithIds.put(R.id.action_liked, 14);
    sViewsWithIds.put(R.id.duration, 15);
    sViewsWithIds.put(R.id.date, 16);
    sViewsWithIds.put(R.id.ads_small_container, 17);
    sViewsWithIds.put(R.id.extra_session, 18);
    sViewsWithIds.put(R.id.description, 19);
    sViewsWithIds.put(R.id.ads_container, 20);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;

  private long mDirtyFlags = -1;

  public InfoSessionFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private InfoSessionFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[19]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[15]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.Button) bindings[9]
        , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[12]
        , (android.widget.TextView) bindings[5]
        , (com.calretra.thundernote.databinding.PodcastToolbarBinding) bindings[2]
        );
    // The root and the include's container are kept privately, because the parent exposes no
    // fields for them. Their mapping tags are cleared.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Links the included toolbar binding to this one as its container.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated too, so a full refresh also rebinds the toolbar.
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
    // A pending change in the toolbar counts as pending here, because this binding's
    // executeBindings is what runs the toolbar's pass.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner down, so the toolbar observes under the same owner as this binding.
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
        // Field 0 is the included toolbar binding.
        return onChangeToolbar((com.calretra.thundernote.databinding.PodcastToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(com.calretra.thundernote.databinding.PodcastToolbarBinding Toolbar, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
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
      // The dirty bits are dropped without being read, because no view in this layout depends on
      // them; only the toolbar's own pass does work.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
}
