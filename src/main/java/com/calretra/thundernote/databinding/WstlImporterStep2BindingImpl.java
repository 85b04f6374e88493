/*
 * Concrete binding for wstl_importer_step2. It maps the tree into 12 slots by view id, passes them
 * to the parent constructor, and keeps only a one-bit dirty flag. It has no variables, observed
 * fields or expressions, so executeBindings just clears that flag. Its runtime role is to hold
 * view references and answer hasPendingBindings.
 */
package com.calretra.thundernote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calretra.thundernote.R;

public class WstlImporterStep2BindingImpl extends WstlImporterStep2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot. Slot 0 is reserved for the root step2Import, so the ids
        // take slots 1 to 11 and the array needs 12 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.form_qr, 1);
        sViewsWithIds.put(R.id.qr_code, 2);
        sViewsWithIds.put(R.id.open_file_qr_code, 3);
        sViewsWithIds.put(R.id.label_qr_error, 4);
        sViewsWithIds.put(R.id.form_link, 5);
        sViewsWithIds.put(R.id.url, 6);
        sViewsWithIds.put(R.id.label_url_error, 7);
        sViewsWithIds.put(R.id.process_btn, 8);
        sViewsWithIds.put(R.id.form_file, 9);
        sViewsWithIds.put(R.id.select_file, 10);
        sViewsWithIds.put(R.id.label_file_error, 11);
    }

    public WstlImporterStep2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private WstlImporterStep2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing is observed, and onFieldChange accordingly
        // returns false for every call.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[6]
            );
        // Clears the root's mapping tag; the other views were found by id.
        this.step2Import.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. Setting it makes hasPendingBindings return true until
                // executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored. Any variableId is ignored and true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, since no view property is bound here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
