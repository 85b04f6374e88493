/*
 * Binds the playback toolbar layout's views into the fields of its abstract parent, with no data
 * variables. The static tables map nine view ids to slots 1 to 9 of a ten-slot array. The public
 * constructor has ViewDataBinding.mapBindings fill that array from the inflated tree, and the
 * private constructor casts each slot to its field type, with slot 0 as the root Toolbar. With no
 * variable declared, the dirty-flag methods track only one whole-binding flag, which
 * executeBindings clears.
 */
package com.calretra.thundernote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calretra.thundernote.R;

public class PlaybackplayerToolbarBindingImpl extends PlaybackplayerToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slots must stay below the count of 10
        // passed to mapBindings and must match the indices the private constructor reads; for
        // example, R.id.options to 9 feeds the ImageView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 1);
        sViewsWithIds.put(R.id.info_track, 2);
        sViewsWithIds.put(R.id.track_name, 3);
        sViewsWithIds.put(R.id.source, 4);
        sViewsWithIds.put(R.id.source_type, 5);
        sViewsWithIds.put(R.id.source_name_code, 6);
        sViewsWithIds.put(R.id.source_type_code, 7);
        sViewsWithIds.put(R.id.spotify_id, 8);
        sViewsWithIds.put(R.id.options, 9);
    }
    // views

    public PlaybackplayerToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length: slot 0 for the root plus the nine id-mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PlaybackplayerToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, so onFieldChange has nothing to dispatch.
        // Arguments follow the parent constructor's order, not slot order: slot 9 comes third.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the plain tag that mapBindings used to recognise the root; setRootTag then stores
        // this binding on the root view.
        this.toolbar.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once before the
        // first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag, the whole-binding flag in the mapping note below.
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
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables, a rebind has nothing to apply beyond clearing the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
