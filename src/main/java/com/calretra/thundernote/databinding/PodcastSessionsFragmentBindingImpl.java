/*
 * Builds the podcast sessions binding from an inflated view tree and keeps its one included
 * toolbar binding in step. mapBindings fills a 4-slot array: the root container in slot 0, the
 * toolbar include in 1, and the list and empty-text views in 2 and 3. One dirty-flag word tracks
 * work: the toolbar's change callback sets bit 0x1, invalidateAll sets 0x2, and executeBindings
 * clears both and runs the toolbar's pending bindings.
 */
package com.calretra.thundernote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PodcastSessionsFragmentBindingImpl extends PodcastSessionsFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The include sits directly under the root (slot 0), and its binding goes to slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"info_album_toolbar"},
            new int[] {1},
            new int[] {com.calretra.thundernote.R.layout.info_album_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calretra.thundernote.R.id.podcasts, 2);
        sViewsWithIds.put(com.calretra.thundernote.R.id.no_podcasts, 3);
    }

    public PodcastSessionsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PodcastSessionsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the slot under which toolbar changes arrive,
        // localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.calretra.thundernote.databinding.InfoAlbumToolbarBinding) bindings[1]
            );
        // Clears the layout marker tag from the root container once it has been found.
        this.displayContainer.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidation cascades to the toolbar so both bindings redraw together.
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports every id as set.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.calretra.thundernote.databinding.InfoAlbumToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.calretra.thundernote.databinding.InfoAlbumToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0, a change to the whole toolbar binding, dirties this binding; other ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The toolbar's own pending work is all that runs here; no values are bound at this level.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
