/*
 * Concrete binding for wstl_importer_fragment. It maps the inflated tree into a 12-slot array,
 * fills the parent's fields from that array, and registers the toolbar and five step bindings as
 * contained children. A long of dirty bits records which child reported a change. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to all six children, so
 * the nested layouts update together with this one. Every read and write of mDirtyFlags happens
 * inside a synchronized(this) block.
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

public class WstlImporterFragmentBindingImpl extends WstlImporterFragmentBinding {

    /**
     * Records which included layout sits under which parent slot, and which array index receives
     * that include's binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 12 matches the array size passed to mapBindings below. Slot 0 is the root, slots 1 to 5
        // are the step containers, slot 6 is the toolbar include, and slots 7 to 11 are the step
        // includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Slot 0, the root LinearLayout, holds the importer_toolbar include, whose binding lands
        // in slot 6.
        sIncludes.setIncludes(0, 
            new String[] {"importer_toolbar"},
            new int[] {6},
            new int[] {R.layout.importer_toolbar});
        // The step container at slot n (1 to 5) holds one include whose binding lands at slot n +
        // 6. For example, container 3 holds wstl_importer_step3, and its binding goes to slot 9.
        sIncludes.setIncludes(1, 
            new String[] {"wstl_importer_step1"},
            new int[] {7},
            new int[] {R.layout.wstl_importer_step1});
        sIncludes.setIncludes(2, 
            new String[] {"wstl_importer_step2"},
            new int[] {8},
            new int[] {R.layout.wstl_importer_step2});
        sIncludes.setIncludes(3, 
            new String[] {"wstl_importer_step3"},
            new int[] {9},
            new int[] {R.layout.wstl_importer_step3});
        sIncludes.setIncludes(4, 
            new String[] {"wstl_importer_step4"},
            new int[] {10},
            new int[] {R.layout.wstl_importer_step4});
        sIncludes.setIncludes(5, 
            new String[] {"wstl_importer_step5"},
            new int[] {11},
            new int[] {R.layout.wstl_importer_step5});
        // No view is looked up by id. Every field comes either from the include table or from a
        // view that the mapping finds by its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks root once and returns the 12-slot array that the private constructor
     * unpacks. The array is not kept after construction.
     */
    public WstlImporterFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private WstlImporterFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 6 as the local field count, matching the six localFieldId cases in onFieldChange.
        // Each cast relies on the slot layout set up in sIncludes.
        super(bindingComponent, root, 6
            , (com.calretra.thundernote.databinding.WstlImporterStep1Binding) bindings[7]
            , (com.calretra.thundernote.databinding.WstlImporterStep2Binding) bindings[8]
            , (com.calretra.thundernote.databinding.WstlImporterStep3Binding) bindings[9]
            , (com.calretra.thundernote.databinding.WstlImporterStep4Binding) bindings[10]
            , (com.calretra.thundernote.databinding.WstlImporterStep5Binding) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.calretra.thundernote.databinding.ImporterToolbarBinding) bindings[6]
            );
        // Registering each nested binding as contained makes it a child of this one. Its
        // whole-binding changes then reach onFieldChange here.
        setContainedBinding(this.importerStep1);
        setContainedBinding(this.importerStep2);
        setContainedBinding(this.importerStep3);
        setContainedBinding(this.importerStep4);
        setContainedBinding(this.importerStep5);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find the root and the step containers.
        this.mboundView0.setTag(null);
        this.step1Import.setTag(null);
        this.step2Import.setTag(null);
        this.step3Progress.setTag(null);
        this.step4Success.setTag(null);
        this.step5Success.setTag(null);
        setContainedBinding(this.toolbar);
        // Links root back to this binding, so a later bind or getBinding call on the same view
        // returns this object instead of building a new one.
        setRootTag(root);
        // Marks this binding and all its children dirty and schedules the first executeBindings
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 6 (0x40), which no child owns. It replaces any earlier bits
                // rather than ORing them; the children are invalidated one by one below.
                mDirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        importerStep1.invalidateAll();
        importerStep2.invalidateAll();
        importerStep3.invalidateAll();
        importerStep4.invalidateAll();
        importerStep5.invalidateAll();
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first, under the lock. The children are then
            // queried outside it, so the result is true if any of the seven sources is pending.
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
        if (importerStep2.hasPendingBindings()) {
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
        // Nothing is stored. Any variableId is ignored and true is returned.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same owner is also passed to each of the six nested bindings, so they all observe
        // one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        importerStep1.setLifecycleOwner(lifecycleOwner);
        importerStep2.setLifecycleOwner(lifecycleOwner);
        importerStep3.setLifecycleOwner(lifecycleOwner);
        importerStep4.setLifecycleOwner(lifecycleOwner);
        importerStep5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows flag order, not step order: 0 is step1, 1 is step3, 2 is toolbar, 3
        // is step2, 4 is step5, 5 is step4. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeImporterStep1((com.calretra.thundernote.databinding.WstlImporterStep1Binding) object, fieldId);
            case 1 :
                return onChangeImporterStep3((com.calretra.thundernote.databinding.WstlImporterStep3Binding) object, fieldId);
            case 2 :
                return onChangeToolbar((com.calretra.thundernote.databinding.ImporterToolbarBinding) object, fieldId);
            case 3 :
                return onChangeImporterStep2((com.calretra.thundernote.databinding.WstlImporterStep2Binding) object, fieldId);
            case 4 :
                return onChangeImporterStep5((com.calretra.thundernote.databinding.WstlImporterStep5Binding) object, fieldId);
            case 5 :
                return onChangeImporterStep4((com.calretra.thundernote.databinding.WstlImporterStep4Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImporterStep1(com.calretra.thundernote.databinding.WstlImporterStep1Binding ImporterStep1, int fieldId) {
        // Only a whole-binding change (BR._all) sets this child's bit; any narrower fieldId is
        // reported as unhandled. For example, with the flags at 0, a BR._all change from
        // importerStep1 leaves them at 0x1, and hasPendingBindings then returns true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for importerStep1, but with bit 0x2, because step3 holds localFieldId 1.
     */
    private boolean onChangeImporterStep3(com.calretra.thundernote.databinding.WstlImporterStep3Binding ImporterStep3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.calretra.thundernote.databinding.ImporterToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImporterStep2(com.calretra.thundernote.databinding.WstlImporterStep2Binding ImporterStep2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImporterStep5(com.calretra.thundernote.databinding.WstlImporterStep5Binding ImporterStep5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * importerStep4 owns bit 0x20, one place above importerStep5's 0x10, because it holds
     * localFieldId 5.
     */
    private boolean onChangeImporterStep4(com.calretra.thundernote.databinding.WstlImporterStep4Binding ImporterStep4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared before the children run. A change reported during this pass
        // therefore sets a fresh bit that is kept for the next pass instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Children run in the same order used elsewhere: toolbar first, then steps 1 to 5. This
        // class binds no expressions of its own.
        executeBindingsOn(toolbar);
        executeBindingsOn(importerStep1);
        executeBindingsOn(importerStep2);
        executeBindingsOn(importerStep3);
        executeBindingsOn(importerStep4);
        executeBindingsOn(importerStep5);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): importer_step1
        flag 1 (0x2L): importer_step3
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): importer_step2
        flag 4 (0x10L): importer_step5
        flag 5 (0x20L): importer_step4
        flag 6 (0x40L): null
    flag mapping end*/
}
