/*
 * Wires the views of the genres radio fragment layout into a binding that holds no variables of
 * its own and mainly drives an included toolbar binding. The static tables tell mapBindings which
 * slot each view fills: slot 0 is the root, slot 1 a LinearLayout hosting the include, slot 2 the
 * included toolbar binding, and slots 3 and 4 views found by ID. Dirty state lives in mDirtyFlags.
 * invalidateAll and toolbar changes set bits, requestRebind schedules a pass, and executeBindings
 * clears the bits and then runs the toolbar's own bindings.
 */
package com.calretra.thundernote.databinding;

import android.view.View;

import com.calretra.thundernote.R;

public class GenresRadioFragmentBindingImpl extends GenresRadioFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static  {
        // Five slots in all; the include inside view slot 1 stores its binding in slot 2, so slots
        // 3 and 4 are left for the views matched only by ID.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[] {"podcast_toolbar"}, new int[] {2}, new int[] {R.layout.podcast_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.data_container, 3);
        sViewsWithIds.put(R.id.genres, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView1;

    public GenresRadioFragmentBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GenresRadioFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the toolbar binding is watched as field 0,
        // which is the id onFieldChange switches on.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.calretra.thundernote.databinding.PodcastToolbarBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Making toolbar a contained binding routes its rebind requests through this binding, so
        // one executeBindings pass covers both.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, which the mapping ties to no variable; it marks the binding
                // dirty so the next pass runs even though nothing here is bound directly.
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
        // Pending work in the toolbar counts too, so this returns true when only the included
        // layout is out of date.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is stored; the call returns true for any id.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar binding observes the same lifecycle as this one.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.calretra.thundernote.databinding.PodcastToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.calretra.thundernote.databinding.PodcastToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0 sets flag 0; any other id returns false and schedules nothing.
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
            // Flags are cleared under the lock before binding, so a change that arrives mid-pass
            // sets them again instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
