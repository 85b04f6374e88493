/*
 * Implements the artist info screen binding, which combines three included layouts (cover, content
 * and toolbar) with an AppBarLayout, a CollapsingToolbarLayout, an ImageView and a
 * NestedScrollView. The constructor maps eleven slots, passes the views and child bindings to the
 * superclass, registers each child as contained, and invalidates all of them. The dirty state has
 * four bits: 0x1, 0x2 and 0x4 for whole-binding changes to cover, content and toolbar, and 0x8 for
 * a full invalidation. Invalidation, pending checks, the lifecycle owner and execution are
 * forwarded to the three children in the order cover, content, toolbar.
 */
package com.calretra.thundernote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calretra.thundernote.BR;
import com.calretra.thundernote.R;

/**
 * This layout has no expressions of its own; binding only clears the dirty flags.
 */
public class InfoArtistFragmentsBindingImpl extends InfoArtistFragmentsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Each include names its host slot and the slot of its binding: cover is hosted in slot 2
        // with its binding in 7, content in slot 3 with its binding in 9, and toolbar in slot 1
        // with its binding in 10.
        sIncludes.setIncludes(2,
            new String[] {"info_artist_cover"},
            new int[] {7},
            new int[] {R.layout.info_artist_cover});
        sIncludes.setIncludes(3,
            new String[] {"info_artist_content"},
            new int[] {9},
            new int[] {R.layout.info_artist_content});
        sIncludes.setIncludes(1,
            new String[] {"info_artist_toolbar"},
            new int[] {10},
            new int[] {R.layout.info_artist_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.collapsing, 5);
        sViewsWithIds.put(R.id.imageview_placeholder, 6);
        // Only four plain views are found by id; slots 0 to 3 are the root, the CoordinatorLayout
        // and the two include hosts, and slots 7, 9 and 10 hold child bindings.
        sViewsWithIds.put(R.id.nested_scroll_view, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;

    public InfoArtistFragmentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private InfoArtistFragmentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 matches the three cases in onFieldChange: 0 is cover, 1 is
        // content and 2 is toolbar.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (com.calretra.thundernote.databinding.InfoArtistContentBinding) bindings[9]
            , (com.calretra.thundernote.databinding.InfoArtistCoverBinding) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (com.calretra.thundernote.databinding.InfoArtistToolbarBinding) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.framelayoutTitle.setTag(null);
        // framelayoutTitle (slot 2) and primary (slot 3) host includes; like the other tagged
        // containers, their tags are cleared before the binding is set on the root.
        this.primary.setTag(null);
        setContainedBinding(this.cover);
        setContainedBinding(this.content);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-refresh bit; the child bits 0x1 to 0x4 stay clear because each child
            // is invalidated directly below.
            mDirtyFlags = 0x8L;
        }
        cover.invalidateAll();
        content.invalidateAll();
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
        // Children are checked after this binding's own flags, in the order cover, content,
        // toolbar, and the first one with pending work ends the search.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cover.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCover((com.calretra.thundernote.databinding.InfoArtistCoverBinding) object, fieldId);
            case 1 :
                return onChangeContent((com.calretra.thundernote.databinding.InfoArtistContentBinding) object, fieldId);
            case 2 :
                return onChangeToolbar((com.calretra.thundernote.databinding.InfoArtistToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCover(com.calretra.thundernote.databinding.InfoArtistCoverBinding Cover, int fieldId) {
        // A change to the cover binding as a whole sets bit 0x1 and asks for a rebind; any
        // specific field id returns false and changes no flag.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as the cover, using bit 0x2; the toolbar handler below uses bit 0x4.
     */
    private boolean onChangeContent(com.calretra.thundernote.databinding.InfoArtistContentBinding Content, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.calretra.thundernote.databinding.InfoArtistToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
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
            // The flags are reset under the lock before the children run, so a child change
            // reported during their execution leaves a fresh bit that hasPendingBindings will
            // report.
            mDirtyFlags = 0;
        }
        // Children execute in the same order in which they were invalidated: cover, then content,
        // then toolbar.
        executeBindingsOn(cover);
        executeBindingsOn(content);
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cover
        flag 1 (0x2L): content
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): null
    flag mapping end*/
}
