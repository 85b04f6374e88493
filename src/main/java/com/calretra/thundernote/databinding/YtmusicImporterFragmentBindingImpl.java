/*
 * Binds the YouTube Music importer screen, which consists of a toolbar and five step containers,
 * each holding one included step layout. The view tree is scanned by tag into twelve slots, and
 * each of the six nested bindings is linked to this one as its container. The dirty bits keep one
 * bit per nested binding (0x1 to 0x20) plus this binding's own flag (0x40). Invalidation, pending
 * checks, lifecycle owner and execution are passed on to all six nested bindings.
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

public class YtmusicImporterFragmentBindingImpl extends YtmusicImporterFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 12 matches the bindings array: the root, five containers and six nested
        // bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The toolbar include sits directly inside the root (view slot 0) and takes slot 6.
        sIncludes.setIncludes(0,
            new String[] {"info_artist_toolbar"},
            new int[] {6},
            new int[] {R.layout.info_artist_toolbar});
        // Step k's include sits inside the container at slot k and takes slot 6+k. For example,
        // step 3 lives in slot 3 and its binding in slot 9.
        sIncludes.setIncludes(1,
            new String[] {"ytmusic_importer_step1"},
            new int[] {7},
            new int[] {R.layout.ytmusic_importer_step1});
        sIncludes.setIncludes(2,
            new String[] {"ytmusic_importer_step2"},
            new int[] {8},
            new int[] {R.layout.ytmusic_importer_step2});
        sIncludes.setIncludes(3,
            new String[] {"ytmusic_importer_step3"},
            new int[] {9},
            new int[] {R.layout.ytmusic_importer_step3});
        sIncludes.setIncludes(4,
            new String[] {"ytmusic_importer_step4"},
            new int[] {10},
            new int[] {R.layout.ytmusic_importer_step4});
        sIncludes.setIncludes(5,
            new String[] {"ytmusic_importer_step5"},
            new int[] {11},
            new int[] {R.layout.ytmusic_importer_step5});
        // With no id map, the views are found only through their layout tags and includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public YtmusicImporterFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 must equal the size of the IncludedLayouts above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private YtmusicImporterFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, one for each nested binding. The arguments follow the base
        // constructor's order, so step 2 (slot 8) is passed last and the toolbar (slot 6) comes
        // just before it.
        super(bindingComponent, root, 6
            , (com.calretra.thundernote.databinding.YtmusicImporterStep1Binding) bindings[7]
            , (com.calretra.thundernote.databinding.YtmusicImporterStep3Binding) bindings[9]
            , (com.calretra.thundernote.databinding.YtmusicImporterStep4Binding) bindings[10]
            , (com.calretra.thundernote.databinding.YtmusicImporterStep5Binding) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.calretra.thundernote.databinding.InfoArtistToolbarBinding) bindings[6]
            , (com.calretra.thundernote.databinding.YtmusicImporterStep2Binding) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The five containers carry tags from inflation. Clearing them here, like the root's,
        // leaves only what the binding sets.
        this.step1Import.setTag(null);
        this.step2Import.setTag(null);
        this.step3Progress.setTag(null);
        this.step4Success.setTag(null);
        this.step5Success.setTag(null);
        // Links each nested binding to this one as its container, so rebind requests coming from
        // them pass through here.
        setContainedBinding(this.toolbar);
        setContainedBinding(this.importerStep1);
        setContainedBinding(this.ytmusicImporterStep2);
        setContainedBinding(this.importerStep3);
        setContainedBinding(this.importerStep4);
        setContainedBinding(this.importerStep5);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is this binding's own flag. The lower six bits are left for change
                // reports from the nested bindings.
                mDirtyFlags = 0x40L;
        }
        // Each nested binding is invalidated too, so the whole screen refreshes on the next pass.
        toolbar.invalidateAll();
        importerStep1.invalidateAll();
        ytmusicImporterStep2.invalidateAll();
        importerStep3.invalidateAll();
        importerStep4.invalidateAll();
        importerStep5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The checks go in the same order as the includes. The first nested binding with pending
        // work makes the result true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (importerStep1.hasPendingBindings()) {
            return true;
        }
        if (ytmusicImporterStep2.hasPendingBindings()) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Gives every nested binding the same lifecycle owner, so none of them observes with a
        // different lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        importerStep1.setLifecycleOwner(lifecycleOwner);
        ytmusicImporterStep2.setLifecycleOwner(lifecycleOwner);
        importerStep3.setLifecycleOwner(lifecycleOwner);
        importerStep4.setLifecycleOwner(lifecycleOwner);
        importerStep5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 5 match the toolbar, then steps 1 to 5. For example, id 2 is step 2 and
        // sets bit 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((InfoArtistToolbarBinding) object, fieldId);
            case 1 :
                return onChangeImporterStep1((YtmusicImporterStep1Binding) object, fieldId);
            case 2 :
                return onChangeYtmusicImporterStep2((YtmusicImporterStep2Binding) object, fieldId);
            case 3 :
                return onChangeImporterStep3((YtmusicImporterStep3Binding) object, fieldId);
            case 4 :
                return onChangeImporterStep4((YtmusicImporterStep4Binding) object, fieldId);
            case 5 :
                return onChangeImporterStep5((YtmusicImporterStep5Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(InfoArtistToolbarBinding Toolbar, int fieldId) {
        // Only a change to all properties sets the bit and returns true. Other field ids return
        // false and leave the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImporterStep1(YtmusicImporterStep1Binding ImporterStep1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Step 1 changes set bit 0x2.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYtmusicImporterStep2(YtmusicImporterStep2Binding YtmusicImporterStep2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImporterStep3(YtmusicImporterStep3Binding ImporterStep3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Step 3 changes set bit 0x8.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImporterStep4(YtmusicImporterStep4Binding ImporterStep4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Step 4 changes set bit 0x10.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImporterStep5(YtmusicImporterStep5Binding ImporterStep5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Step 5 changes set bit 0x20.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are reset under the lock before the nested bindings run, so changes made
            // during this pass set new bits instead of being cleared.
            mDirtyFlags = 0;
        }
        // Runs each nested binding's pending work in the same order in which they were registered.
        executeBindingsOn(toolbar);
        executeBindingsOn(importerStep1);
        executeBindingsOn(ytmusicImporterStep2);
        executeBindingsOn(importerStep3);
        executeBindingsOn(importerStep4);
        executeBindingsOn(importerStep5);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): importerStep1
        flag 2 (0x4L): ytmusicImporterStep2
        flag 3 (0x8L): importerStep3
        flag 4 (0x10L): importerStep4
        flag 5 (0x20L): importerStep5
        flag 6 (0x40L): null
    flag mapping end*/
}
