/*
 * Wires the deezer_importer_fragment layout to its six included layouts and keeps their binding
 * state in step with the parent. The static tables tell mapBindings where each include sits, the
 * constructor casts the resulting array into the fields and registers every nested binding. The
 * overrides of invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings forward
 * each call to the toolbar and the five step bindings. The layout has no variables or expressions
 * of its own, so the only state is mDirtyFlags, guarded by synchronizing on this, whose bits
 * record which nested binding reported a change.
 */
package com.calretra.thundernote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calretra.thundernote.R;

public class DeezerImporterFragmentBindingImpl extends DeezerImporterFragmentBinding {

    /**
     * Describes each parent slot that contains an include: the include's layout name, the slot its
     * nested binding is stored in, and the layout resource to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 is the root LinearLayout, 1 to 5 are the step containers and 6 to 11 are
        // the nested bindings, and mapBindings is asked for the same count.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The toolbar include sits directly in the root (slot 0) and its binding lands in slot 6.
        // Each step layout sits in container slot n and lands in slot n + 6, so step 1 is in slot
        // 1 and lands in 7, and step 5 is in slot 5 and lands in 11.
        sIncludes.setIncludes(0, 
            new String[] {"info_artist_toolbar"},
            new int[] {6},
            new int[] {R.layout.info_artist_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"deezer_importer_step1"},
            new int[] {7},
            new int[] {com.calretra.thundernote.R.layout.deezer_importer_step1});
        sIncludes.setIncludes(2, 
            new String[] {"deezer_importer_step2"},
            new int[] {8},
            new int[] {com.calretra.thundernote.R.layout.deezer_importer_step2});
        sIncludes.setIncludes(3, 
            new String[] {"deezer_importer_step3"},
            new int[] {9},
            new int[] {com.calretra.thundernote.R.layout.deezer_importer_step3});
        sIncludes.setIncludes(4, 
            new String[] {"deezer_importer_step4"},
            new int[] {10},
            new int[] {com.calretra.thundernote.R.layout.deezer_importer_step4});
        sIncludes.setIncludes(5, 
            new String[] {"deezer_importer_step5"},
            new int[] {11},
            new int[] {com.calretra.thundernote.R.layout.deezer_importer_step5});
        // No view is matched by id; all twelve slots come from the layout's tags and the include
        // entries above.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DeezerImporterFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DeezerImporterFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed local fields, one per nested binding, matching the six cases of
        // onFieldChange. The casts pick slots to fit the superclass argument order, so step 2
        // (slot 8) is passed before step 1 (slot 7).
        super(bindingComponent, root, 6
            , (com.calretra.thundernote.databinding.DeezerImporterStep2Binding) bindings[8]
            , (com.calretra.thundernote.databinding.DeezerImporterStep1Binding) bindings[7]
            , (com.calretra.thundernote.databinding.DeezerImporterStep3Binding) bindings[9]
            , (com.calretra.thundernote.databinding.DeezerImporterStep4Binding) bindings[10]
            , (com.calretra.thundernote.databinding.DeezerImporterStep5Binding) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.calretra.thundernote.databinding.InfoArtistToolbarBinding) bindings[6]
            );
        // setContainedBinding marks each nested binding as a child of this one, so a rebind it
        // requests is routed through this binding.
        setContainedBinding(this.deezerImporterStep2);
        setContainedBinding(this.importerStep1);
        setContainedBinding(this.importerStep3);
        setContainedBinding(this.importerStep4);
        setContainedBinding(this.importerStep5);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags the layout used for slot mapping frees them; setRootTag then records
        // this binding on the root so later lookups from that view find it.
        this.mboundView0.setTag(null);
        this.step1Import.setTag(null);
        this.step2Import.setTag(null);
        this.step3Progress.setTag(null);
        this.step4Success.setTag(null);
        this.step5Success.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the catch-all bit is set and any per-child bits are dropped, since a full
                // rebind covers every child anyway.
                mDirtyFlags = 0x40L;
        }
        // Children are invalidated outside the lock, each scheduling its own rebind, and
        // requestRebind then schedules this one.
        toolbar.invalidateAll();
        importerStep1.invalidateAll();
        deezerImporterStep2.invalidateAll();
        importerStep3.invalidateAll();
        importerStep4.invalidateAll();
        importerStep5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the change handlers use, so a bit set concurrently is seen.
            // The children are then asked one by one, and the first that has work ends the search
            // with true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (importerStep1.hasPendingBindings()) {
            return true;
        }
        if (deezerImporterStep2.hasPendingBindings()) {
            return true;
        }
        if (importerStep3.hasPendingBindings()) {
            return true;
        }
        if (importerStep4.hasPendingBindings()) {
            return true;
        }
        if (importerStep5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so nothing is stored and every id is reported as
        // handled.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The base class keeps the owner for this binding, and each nested binding gets the same
        // owner, null included.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        importerStep1.setLifecycleOwner(lifecycleOwner);
        deezerImporterStep2.setLifecycleOwner(lifecycleOwner);
        importerStep3.setLifecycleOwner(lifecycleOwner);
        importerStep4.setLifecycleOwner(lifecycleOwner);
        importerStep5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the order used with the base class, not the layout order: 0 is step
        // 2, 1 is step 1, 2 is step 3, 3 is the toolbar, 4 is step 5 and 5 is step 4. Any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDeezerImporterStep2((com.calretra.thundernote.databinding.DeezerImporterStep2Binding) object, fieldId);
            case 1 :
                return onChangeImporterStep1((com.calretra.thundernote.databinding.DeezerImporterStep1Binding) object, fieldId);
            case 2 :
                return onChangeImporterStep3((com.calretra.thundernote.databinding.DeezerImporterStep3Binding) object, fieldId);
            case 3 :
                return onChangeToolbar((com.calretra.thundernote.databinding.InfoArtistToolbarBinding) object, fieldId);
            case 4 :
                return onChangeImporterStep5((com.calretra.thundernote.databinding.DeezerImporterStep5Binding) object, fieldId);
            case 5 :
                return onChangeImporterStep4((com.calretra.thundernote.databinding.DeezerImporterStep4Binding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a change to the whole object, sets this child's bit (0x1) and returns true;
     * any other field id is ignored. Each of the six handlers follows this pattern with its own
     * bit from 0x1 to 0x20.
     */
    private boolean onChangeDeezerImporterStep2(com.calretra.thundernote.databinding.DeezerImporterStep2Binding ViewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeImporterStep1(com.calretra.thundernote.databinding.DeezerImporterStep1Binding ViewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeImporterStep3(com.calretra.thundernote.databinding.DeezerImporterStep3Binding ViewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.calretra.thundernote.databinding.InfoArtistToolbarBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeImporterStep5(com.calretra.thundernote.databinding.DeezerImporterStep5Binding ViewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeImporterStep4(com.calretra.thundernote.databinding.DeezerImporterStep4Binding ViewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the children run, so a change reported while they execute
        // leaves a bit set and shows up in hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs a child's pending bindings in this same pass: the toolbar first,
        // then steps 1 to 5.
        executeBindingsOn(toolbar);
        executeBindingsOn(importerStep1);
        executeBindingsOn(deezerImporterStep2);
        executeBindingsOn(importerStep3);
        executeBindingsOn(importerStep4);
        executeBindingsOn(importerStep5);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deezerImporterStep2
        flag 1 (0x2L): importerStep1
        flag 2 (0x4L): importerStep3
        flag 3 (0x8L): toolbar
        flag 4 (0x10L): importerStep5
        flag 5 (0x20L): importerStep4
        flag 6 (0x40L): null
    flag mapping end*/
}
