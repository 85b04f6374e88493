/*
 * Wraps an inflated playlists-options dialog. The public constructor has mapBindings gather six
 * views into an array, and the private one casts them into the base class fields and marks the
 * binding dirty. invalidateAll, hasPendingBindings and executeBindings share one dirty flag, and
 * each of them takes a lock on this to touch it.
 */
package com.calretra.thundernote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calretra.thundernote.R;

/**
 * This layout has no expressions of its own; binding only clears the dirty flags.
 */
public class AlertDialogPlaylistsOptionsBindingImpl extends AlertDialogPlaylistsOptionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 are filled by these ids and slot 0 holds popup, so the array from
        // mapBindings needs six entries.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.back_btn, 2);
        sViewsWithIds.put(R.id.textview_title, 3);
        sViewsWithIds.put(R.id.add_new_playlist, 4);
        sViewsWithIds.put(R.id.lists, 5);
    }

    public AlertDialogPlaylistsOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AlertDialogPlaylistsOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match both the slot table and the base constructor's parameter order. For
        // example, slot 4, add_new_playlist, is passed first as the Button. A local field count of
        // 0 means no observable field is watched.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Clears the tag mapBindings used to place popup in slot 0. setRootTag then stores this
        // binding on root so it can be looked up from the view.
        this.popup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the flag to a single bit, replacing the all-ones start value on the
            // constructor's call. hasPendingBindings reports true until executeBindings resets it.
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
}
