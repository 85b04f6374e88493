/*
 * Concrete binding for equalizer_fragment that finds every view once, hands the views to
 * EqualizerFragmentBinding, and keeps the included background toolbar in step with this binding.
 * Two static tables drive the lookup: sIncludes says where the include sits, and sViewsWithIds
 * maps view ids to slots in the array that mapBindings fills. The bit mask mDirtyFlags records
 * pending work. invalidateAll and onFieldChange set bits, hasPendingBindings reads them, and
 * executeBindings clears them and then runs the toolbar's own bindings. No variables are stored,
 * so a rebind only pushes work down to the toolbar.
 */
package com.calretra.thundernote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calretra.thundernote.BR;
import com.calretra.thundernote.R;

public class EqualizerFragmentBindingImpl extends EqualizerFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot count of 26 must match the count passed to mapBindings below. Slot 0 is the
        // root, slot 1 is the included toolbar, and slots 2 to 25 are the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // The include sits directly under slot 0, the root layout, and its binding is placed in
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"background_toolbar"},
            new int[] {1},
            new int[] {R.layout.background_toolbar});
        // Each id maps to a fixed slot that the private constructor casts back to a widget type.
        // For example, R.id.spinner goes to slot 6, which becomes the spinner field. Changing a
        // slot here without changing the matching cast would hand over the wrong view or fail with
        // ClassCastException during construction.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.equalizer_container, 3);
        sViewsWithIds.put(R.id.equalizer_switch, 4);
        sViewsWithIds.put(R.id.spinner_container, 5);
        sViewsWithIds.put(R.id.spinner, 6);
        sViewsWithIds.put(R.id.top_level_01, 7);
        sViewsWithIds.put(R.id.top_level_02, 8);
        sViewsWithIds.put(R.id.top_level_03, 9);
        sViewsWithIds.put(R.id.top_level_04, 10);
        sViewsWithIds.put(R.id.top_level_05, 11);
        sViewsWithIds.put(R.id.linearLayoutEqual, 12);
        sViewsWithIds.put(R.id.down_level_01, 13);
        sViewsWithIds.put(R.id.down_level_02, 14);
        sViewsWithIds.put(R.id.down_level_03, 15);
        sViewsWithIds.put(R.id.down_level_04, 16);
        sViewsWithIds.put(R.id.down_level_05, 17);
        sViewsWithIds.put(R.id.effects_container, 18);
        sViewsWithIds.put(R.id.linearLayoutBoost, 19);
        sViewsWithIds.put(R.id.baasboost_switch, 20);
        sViewsWithIds.put(R.id.baasboost_progress, 21);
        sViewsWithIds.put(R.id.virtualizer_switch, 22);
        sViewsWithIds.put(R.id.virtualizer_progress, 23);
        sViewsWithIds.put(R.id.enhancer_switch, 24);
        sViewsWithIds.put(R.id.enhancer_progress, 25);
    }

    /**
     * Starts with every bit set, so the binding counts as dirty until the constructor narrows the
     * mask through invalidateAll. Per the flag mapping at the end, bit 0 marks a toolbar change
     * and bit 1 marks a full refresh.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public EqualizerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root using sIncludes and sViewsWithIds and returns the 26 slots that
        // the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private EqualizerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the included toolbar, which arrives
        // as localFieldId 0 in onFieldChange. Slot 0, the root LinearLayout, becomes
        // visualLinearLayout.
        super(bindingComponent, root, 1
            , (android.widget.SeekBar) bindings[21]
            , (android.widget.Switch) bindings[20]
            , (com.calretra.thundernote.databinding.BackgroundToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.SeekBar) bindings[25]
            , (android.widget.Switch) bindings[24]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Switch) bindings[4]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.SeekBar) bindings[23]
            , (android.widget.Switch) bindings[22]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Makes this binding the parent of the toolbar binding, so the toolbar's rebind requests
        // go through this binding.
        setContainedBinding(this.backgroundToolbar);
        // Clears the lookup tag on the root view. setRootTag then stores this binding on root, so
        // a later bind on the same view finds it.
        this.visualLinearLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, because it touches backgroundToolbar and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the mask, which drops the initial all-ones value and any
                // toolbar bit in favour of bit 1, the full-refresh bit.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full refresh also rebinds the toolbar.
        backgroundToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own mask under the lock first, then asks the toolbar, so
            // pending work in either one reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (backgroundToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are stored here: any id and value are ignored, and true is returned.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the included binding observes with the same lifecycle owner.
        backgroundToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included toolbar, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBackgroundToolbar((com.calretra.thundernote.databinding.BackgroundToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBackgroundToolbar(com.calretra.thundernote.databinding.BackgroundToolbarBinding BackgroundToolbar, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) of the toolbar counts. It sets bit 0 and
            // returns true, which leads ViewDataBinding to request a rebind; a change to a single
            // named property returns false.
            case BR._all: {
                synchronized(this) {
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
            // The flags are cleared under the lock before any work, so a change reported while
            // this pass runs sets fresh bits for another pass instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings; nothing else is bound in this pass.
        executeBindingsOn(backgroundToolbar);
    }
    /* flag mapping
        flag 0 (0x1L): backgroundToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
