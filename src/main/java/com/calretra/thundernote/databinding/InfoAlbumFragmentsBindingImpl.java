/*
 * Binds the album info screen, which has no variables of its own and only hosts three included
 * layouts: toolbar, cover and content. The static tables tell mapBindings which slots of the
 * bindings array hold included bindings and which hold views found by id. The constructor hands
 * those slots to the superclass, registers the child bindings, clears view tags and invalidates
 * everything. The dirty flags only record that something is pending. Invalidation, pending checks,
 * lifecycle owner and binding execution are all passed on to the three children.
 */
package com.calretra.thundernote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calretra.thundernote.R;

public class InfoAlbumFragmentsBindingImpl extends InfoAlbumFragmentsBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 10 matches the count passed to mapBindings, so the bindings array has slots 0
        // to 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The toolbar include sits inside the view at slot 1, the CoordinatorLayout kept as
        // mboundView1, and its binding object is stored at slot 6.
        sIncludes.setIncludes(1, 
            new String[] {"info_album_toolbar"},
            new int[] {6},
            new int[] {R.layout.info_album_toolbar});
        // The cover include sits inside slot 2, the FrameLayout exposed as framelayoutTitle, and
        // its binding is stored at slot 4.
        sIncludes.setIncludes(2, 
            new String[] {"info_album_cover"},
            new int[] {4},
            new int[] {R.layout.info_album_cover});
        // The content include sits inside slot 3, the NestedScrollView, and its binding is stored
        // at slot 5.
        sIncludes.setIncludes(3, 
            new String[] {"info_album_content"},
            new int[] {5},
            new int[] {R.layout.info_album_content});
        // Views that are only reached by id get fixed slots after the includes: appbar 7,
        // collapsing 8 and the placeholder image 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 7);
        sViewsWithIds.put(R.id.collapsing, 8);
        sViewsWithIds.put(R.id.imageview_placeholder, 9);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;

    public InfoAlbumFragmentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private InfoAlbumFragmentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, one for each observed included binding, matching
        // localFieldId 0 to 2 in onFieldChange. Each cast must match the slot given in the static
        // tables, or construction fails with a ClassCastException.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[8]
            , (com.calretra.thundernote.databinding.InfoAlbumContentBinding) bindings[5]
            , (com.calretra.thundernote.databinding.InfoAlbumCoverBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.calretra.thundernote.databinding.InfoAlbumToolbarBinding) bindings[6]
            );
        // Registers each included binding as contained by this one, so the child's rebind requests
        // are routed through this binding.
        setContainedBinding(this.content);
        setContainedBinding(this.cover);
        // Clearing the tag removes the marker that mapBindings used to locate the view, so the
        // view's tag is free again.
        this.framelayoutTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nestedScrollView.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first pass covers every view and child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x8, the flag tied to no field, which marks a full
                // refresh. The children are then invalidated too, so they also rebind fully.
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
            // This binding's own flags are checked first, then each child in turn. Any pending
            // work anywhere returns true.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and reports it as set, without storing anything, because this
        // layout reads no variables.
        return true;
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
        // Local ids 0, 1 and 2 map to content, toolbar and cover. The same order is used for flag
        // bits 0x1, 0x2 and 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeContent((com.calretra.thundernote.databinding.InfoAlbumContentBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.calretra.thundernote.databinding.InfoAlbumToolbarBinding) object, fieldId);
            case 2 :
                return onChangeCover((com.calretra.thundernote.databinding.InfoAlbumCoverBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observed object changed
    private boolean onChangeContent(com.calretra.thundernote.databinding.InfoAlbumContentBinding Content, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.calretra.thundernote.databinding.InfoAlbumToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCover(com.calretra.thundernote.databinding.InfoAlbumCoverBinding Cover, int fieldId) {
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
            // The flags are cleared without being read because this layout has no expressions of
            // its own. Only the children's pending work runs, in the order cover, content,
            // toolbar.
            mDirtyFlags = 0;
        }
        executeBindingsOn(cover);
        executeBindingsOn(content);
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): cover
        flag 3 (0x8L): null
    flag mapping end*/
}
