/*
 * Implements the discography screen binding, whose included toolbar layout is hosted by the
 * CoordinatorLayout in slot 1, under the root LinearLayout in slot 0. The constructor maps
 * thirteen slots, hands the views and the toolbar binding to the superclass, registers the toolbar
 * as contained, and invalidates both. The dirty state has two bits: 0x1 for a toolbar change
 * reported through onFieldChange and 0x2 for a full invalidation. Lifecycle owner, pending checks,
 * invalidation and execution are all forwarded to the toolbar, so the two act as one unit.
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
public class DiscographyArtistsFragmentBindingImpl extends DiscographyArtistsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The toolbar layout is included inside the view at slot 1 and its binding is stored in
        // slot 2; 13 is the total slot count and matches the mapBindings call below.
        sIncludes.setIncludes(1,
            new String[] {"info_artist_toolbar"},
            new int[] {2},
            new int[] {R.layout.info_artist_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll_view, 3);
        sViewsWithIds.put(R.id.action_btn_album, 4);
        sViewsWithIds.put(R.id.no_available_album, 5);
        sViewsWithIds.put(R.id.albums, 6);
        sViewsWithIds.put(R.id.action_btn_singles, 7);
        sViewsWithIds.put(R.id.no_available_singles, 8);
        sViewsWithIds.put(R.id.singles, 9);
        sViewsWithIds.put(R.id.action_btn_appears, 10);
        sViewsWithIds.put(R.id.no_available_appears, 11);
        sViewsWithIds.put(R.id.appears, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;

    public DiscographyArtistsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DiscographyArtistsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single case in onFieldChange, where local field 0
        // is the toolbar binding.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.calretra.thundernote.databinding.InfoArtistToolbarBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Marks this binding as the toolbar's container, so that the toolbar's rebind requests are
        // routed through this binding instead of being scheduled separately.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Also invalidates the included binding, so that a full refresh reaches the toolbar; 0x2
        // is this binding's own full-refresh bit.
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
        // This binding's own flags can be clear while the toolbar still has work queued, so both
        // are checked before reporting false.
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
        // Passes the owner down so that the toolbar's observers follow the same lifecycle as this
        // screen.
        toolbar.setLifecycleOwner(lifecycleOwner);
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
        // BR._all means the toolbar binding changed as a whole; only that case sets bit 0x1 and
        // returns true to request a rebind, and any other field id is ignored.
        if (fieldId == BR._all) {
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
        // The flags are cleared before the toolbar runs, so a change reported during that run sets
        // a fresh bit instead of being wiped.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
