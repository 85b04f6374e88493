/*
 * Wires the search_fragment layout's views into typed fields and tracks when the included
 * search_toolbar binding needs to run again. Construction maps the view tree into a three-slot
 * array: slot 0 holds the root LinearLayout, slot 1 the toolbar's binding and slot 2 the
 * search_container FrameLayout. mDirtyFlags, guarded by synchronized(this), records pending work:
 * bit 0x1 marks a toolbar change and bit 0x2 a full invalidate. invalidateAll and onChangeToolbar
 * set bits, and executeBindings clears them before running the toolbar's own bindings.
 */
package com.calretra.thundernote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calretra.thundernote.R;

public class SearchFragmentBindingImpl extends SearchFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots, one per mapped view; slot 0, the root, holds an include of search_toolbar
        // whose binding is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"search_toolbar"},
            new int[] {1},
            new int[] { R.layout.search_toolbar});
        sViewsWithIds = new SparseIntArray();
        // search_container has an id but is not an include, so its plain view goes into slot 2.
        sViewsWithIds.put(R.id.search_container, 2);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports work even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public SearchFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearchFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the toolbar binding local field id 0, which onFieldChange
        // switches on.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.calretra.thundernote.databinding.SearchToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the toolbar's container, so rebind requests from the toolbar are
        // routed through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than OR-ing it folds any earlier toolbar bit into one full
                // pass.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated first so that the rebind scheduled next also runs the toolbar's
        // bindings.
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
        // Read outside this object's lock, because the toolbar guards its own flags.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included toolbar on the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar binding; any other id falls through and reports no
                // change.
                return onChangeToolbar((com.calretra.thundernote.databinding.SearchToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.calretra.thundernote.databinding.SearchToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // field id 0 means every field of the included binding changed
            case 0: {
                synchronized(this) {
                        // Sets the toolbar-changed bit; returning true asks for a rebind, while
                        // any field id other than 0 is ignored and returns false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the toolbar runs, so a change flagged during execution sets
            // its bit again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    /**
     * This layout declares no variables.
     * @param variableId id of the variable to set
     * @param variable new value
     * @return always true
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
