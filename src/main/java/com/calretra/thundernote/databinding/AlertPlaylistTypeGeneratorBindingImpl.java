/*
 * Concrete binding for alert_playlist_type_generator. Five views with ids are given slots 1 to 5
 * in a static table, and mapBindings copies them out of the root into a six-slot array. The
 * private constructor then forwards that array to the parent as typed fields. Nothing is bound
 * beyond the views, so a single dirty flag records whether a rebind is pending. invalidateAll sets
 * it, and executeBindings only clears it.
 */
package com.calretra.thundernote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calretra.thundernote.R;

public class AlertPlaylistTypeGeneratorBindingImpl extends AlertPlaylistTypeGeneratorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSummary, 1);
        sViewsWithIds.put(R.id.tvDescription, 2);
        sViewsWithIds.put(R.id.check_created_in_artist_content, 3);
        sViewsWithIds.put(R.id.check_based_in_artist_content, 4);
        sViewsWithIds.put(R.id.btPositive, 5);
    }

    public AlertPlaylistTypeGeneratorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 covers the five table entries plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AlertPlaylistTypeGeneratorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow field order, not slot order. check_based_in_artist_content sits in
        // slot 4 but comes before check_created_in_artist_content in slot 3.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // popup is the root view itself. Its tag is emptied before setRootTag records this binding
        // on the root.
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
            // Clearing the flag to 0 is all a rebind does here, so hasPendingBindings returns
            // false afterwards.
            mDirtyFlags = 0;
        }
        return;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
