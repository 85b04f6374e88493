/*
 * Concrete binding for alert_provider_service. A static table assigns slots 1 to 11 to the views
 * with ids, and mapBindings gathers them from the root into a twelve-slot array. The private
 * constructor casts each slot to its view type and passes them to the parent in field order. No
 * variables or observed fields exist, so a dirty flag alone tracks pending work. It is set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings.
 */
package com.calretra.thundernote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calretra.thundernote.R;

public class AlertProviderServiceBindingImpl extends AlertProviderServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 cover the toolbar, back button and title. After that, each RelativeLayout
        // row id is followed by its info_container id, as in slots 4 and 5 and then 6 and 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.back_btn, 2);
        sViewsWithIds.put(R.id.textview_title, 3);
        sViewsWithIds.put(R.id.whistle, 4);
        sViewsWithIds.put(R.id.info_container_whistle, 5);
        sViewsWithIds.put(R.id.spotify, 6);
        sViewsWithIds.put(R.id.info_container_spotify, 7);
        sViewsWithIds.put(R.id.deezer, 8);
        sViewsWithIds.put(R.id.info_container_deezer, 9);
        sViewsWithIds.put(R.id.youtube, 10);
        sViewsWithIds.put(R.id.info_container_youtube, 11);
    }

    public AlertProviderServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the eleven table entries plus slot 0, which holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AlertProviderServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reading the slots against the table: slot 2 becomes backBtn, slot 1 becomes toolbar and
        // slot 0 becomes popup. Changing either the table or this list without the other would put
        // the wrong view in a field, or fail on a cast.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            );
        this.popup.setTag(null);
        setRootTag(root);
        // By this point the dirty flag's initializer has run, so this resets it from all ones to 1
        // and requests the first rebind.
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

    /**
     * There are no expressions to evaluate, so execution only clears the flag under the same lock
     * that invalidateAll uses.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        return;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
