/*
 * Implements the streamchannels_fragment binding. mapBindings fills eight slots: the root at 0,
 * the included search_toolbar at 1 and six id-matched views at 2 to 7. These are cast into the
 * superclass's parameter order. Flag 0x1 records a change reported by the toolbar, and 0x2 is a
 * full rebind. The toolbar is a contained binding, and invalidation, pending checks, the lifecycle
 * owner and the rebind pass are all passed down to it; no variables are accepted.
 */
package com.calretra.thundernote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calretra.thundernote.BR;
import com.calretra.thundernote.R;

public class StreamchannelsFragmentBindingImpl extends StreamchannelsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight matches the slot count. Index 0 nests the include inside the root view, and it
        // fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"search_toolbar"},
            new int[] {1},
            new int[] {R.layout.search_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Ids use slots 2 to 7, after the root and the include.
        sViewsWithIds.put(R.id.home_container, 2);
        sViewsWithIds.put(R.id.section_by_country, 3);
        sViewsWithIds.put(R.id.more_by_country, 4);
        sViewsWithIds.put(R.id.list_country, 5);
        sViewsWithIds.put(R.id.country_container, 6);
        sViewsWithIds.put(R.id.list_radio_channels, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public StreamchannelsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private StreamchannelsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, number 0, is the toolbar, as dispatched in onFieldChange. Argument
        // order follows the superclass, so countryContainer comes first from slot 6.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.calretra.thundernote.databinding.SearchToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the toolbar's container, so a rebind the toolbar requests is routed
        // here.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 asks for a full rebind, and the toolbar is invalidated alongside.
                mDirtyFlags = 0x2L;
        }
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
        // Pending toolbar work makes this binding pending too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Refuses every variable id and returns false.
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((SearchToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(SearchToolbarBinding Toolbar, int fieldId) {
        // Only BR._all sets flag 0x1 and returns true. Other ids return false and cause no rebind.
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
        // Flags are cleared first, and then the toolbar's own bindings run within this pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
