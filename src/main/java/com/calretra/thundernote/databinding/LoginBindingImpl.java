/*
 * Fills the fields of LoginBinding from the inflated login layout and keeps the included
 * presentation_app binding in step. It binds no data of its own, and its one observed slot is the
 * included binding. Invalidation, pending checks, the lifecycle owner and each binding pass are
 * all forwarded to that child, so the included layout refreshes through this object.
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
public class LoginBindingImpl extends LoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots. The presentation_app include sits inside the view at index 1, and its
        // binding fills index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1,
            new String[] {"presentation_app"},
            new int[] {2},
            new int[] {R.layout.presentation_app});
        // Indices 3 to 7 are found by id, so only the root, index 1 and the include rely on layout
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_content, 3);
        sViewsWithIds.put(R.id.info_event_container, 4);
        sViewsWithIds.put(R.id.fragment_init_container, 5);
        sViewsWithIds.put(R.id.message_container, 6);
        sViewsWithIds.put(R.id.message, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 matches the IncludedLayouts size and covers the highest index the constructor reads,
        // 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observed slot count 1, for the presentationApp binding.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.calretra.thundernote.databinding.PresentationAppBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.splash.setTag(null);
        // Makes presentationApp a contained binding, so its rebind requests run through this
        // binding's passes.
        setContainedBinding(this.presentationApp);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit. It has no view to update and only marks a pass as
            // pending.
            mDirtyFlags = 0x2L;
        }
        // Invalidating the child too makes the next pass redraw the included layout.
        presentationApp.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports the child's pending work, because the child is executed from this binding.
        if (presentationApp.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included layout on the same lifecycle owner.
        presentationApp.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresentationApp((com.calretra.thundernote.databinding.PresentationAppBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresentationApp(com.calretra.thundernote.databinding.PresentationAppBinding PresentationApp, int fieldId) {
        // Only a whole-binding change of the child sets 0x1, and returning true makes the base
        // class schedule a pass.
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
            // Flags are cleared before the child runs, so changes that arrive during its pass
            // schedule another pass.
            mDirtyFlags = 0;
        }
        // Runs the child's bindings as part of this pass.
        executeBindingsOn(presentationApp);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presentationApp
        flag 1 (0x2L): null
    flag mapping end*/
}
