/*
 * Wires the album fragment layout by placing three included bindings, for toolbar, cover and
 * content, into slots 6, 4 and 5 under container views in slots 1 to 3, and finding the app bar,
 * collapsing toolbar and placeholder by id. The binding has no variables or expressions of its
 * own. Its local fields 0 to 2 stand for the content, toolbar and cover bindings, and each
 * lifecycle call fans out to all three children. Dirty bits only record that a child changed, and
 * executeBindings clears them and runs each child's pending bindings in turn.
 */
package com.calretra.thundernote.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.calretra.thundernote.R;

public class InfoSummaryAlbumFragmentsBindingImpl extends InfoSummaryAlbumFragmentsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 10 slots, which must equal the count passed to mapBindings in the public constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // Each call names an include's parent slot: slot 1, the CoordinatorLayout, hosts the toolbar
    // at 6; slot 2, framelayoutTitle, the cover at 4; slot 3, nestedScrollView, the content at 5.
    sIncludes.setIncludes(1, 
        new String[] {"info_album_toolbar"},
        new int[] {6},
        new int[] {R.layout.info_album_toolbar});
    sIncludes.setIncludes(2, 
        new String[] {"info_album_cover"},
        new int[] {4},
        new int[] {R.layout.info_album_cover});
    sIncludes.setIncludes(3, 
        new String[] {"info_summary_album_content"},
        new int[] {5},
        new int[] {R.layout.info_summary_album_content});
    // Slots 7 to 9 are found by id, while slots 0 to 3 are absent here and read straight from
    // bindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 7);
    sViewsWithIds.put(R.id.collapsing, 8);
    sViewsWithIds.put(R.id.imageview_placeholder, 9);
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final CoordinatorLayout mboundView1;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public InfoSummaryAlbumFragmentsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private InfoSummaryAlbumFragmentsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 local fields, one per child binding; as onFieldChange shows, 0 is content, 1 toolbar and 2
    // cover.
    super(bindingComponent, root, 3
        , (AppBarLayout) bindings[7]
        , (CollapsingToolbarLayout) bindings[8]
        , (InfoSummaryAlbumContentBinding) bindings[5]
        , (InfoAlbumCoverBinding) bindings[4]
        , (FrameLayout) bindings[2]
        , (ImageView) bindings[9]
        , (NestedScrollView) bindings[3]
        , (InfoAlbumToolbarBinding) bindings[6]
        );
    // Makes this binding the container of each child, so a rebind that a child requests is routed
    // through this one.
    setContainedBinding(this.content);
    setContainedBinding(this.cover);
    this.framelayoutTitle.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (CoordinatorLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.nestedScrollView.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-rebind bit; 0x1, 0x2 and 0x4 belong to content, toolbar and cover.
        mDirtyFlags = 0x8L;
    }
    // Children are invalidated too, so a full rebind here also redraws all three included layouts.
    cover.invalidateAll();
    content.invalidateAll();
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Own flags are checked first, then cover, content and toolbar, returning true at the first
    // one with pending work.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (cover.hasPendingBindings()) {
      return true;
    }
    if (content.hasPendingBindings()) {
      return true;
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Each child gets the same owner as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    cover.setLifecycleOwner(lifecycleOwner);
    content.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids 0, 1 and 2 map to bits 0x1, 0x2 and 0x4; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeContent((InfoSummaryAlbumContentBinding) object, fieldId);
      case 1 :
        return onChangeToolbar((InfoAlbumToolbarBinding) object, fieldId);
      case 2 :
        return onChangeCover((InfoAlbumCoverBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeContent(InfoSummaryAlbumContentBinding Content, int fieldId) {
    // Only fieldId 0, a change to the child binding as a whole, sets a bit; other ids return
    // false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeToolbar(InfoAlbumToolbarBinding Toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeCover(InfoAlbumCoverBinding Cover, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expression here reads a bit, so the flags are only cleared before the children run, in
      // the same cover, content, toolbar order.
      mDirtyFlags = 0;
    }
    executeBindingsOn(cover);
    executeBindingsOn(content);
    executeBindingsOn(toolbar);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

}
