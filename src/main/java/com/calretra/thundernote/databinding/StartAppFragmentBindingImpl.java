/*
 * Implements the start_app_fragment binding. mapBindings fills eighteen slots: the root at 0, the
 * included presentation_app at 1 and sixteen id-matched views at 2 to 17. The constructor casts
 * each slot into the superclass order. Flag 0x1 records a change reported by the included binding,
 * and 0x2 requests a full rebind. The include is linked as a contained binding, and invalidation,
 * pending checks, the lifecycle owner and the rebind pass are passed down to it; no variables are
 * accepted.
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

public class StartAppFragmentBindingImpl extends StartAppFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 18 matches the slot count given to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Index 0 places the include inside the root view, and the included binding fills slot 1.
        sIncludes.setIncludes(0,
            new String[] {"presentation_app"},
            new int[] {1},
            new int[] {R.layout.presentation_app});
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 2 to 17, after the root and the include.
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.login_presentation, 3);
        sViewsWithIds.put(R.id.continue_btn, 4);
        sViewsWithIds.put(R.id.exit_btn, 5);
        sViewsWithIds.put(R.id.request_wildcard, 6);
        sViewsWithIds.put(R.id.request_wildcard_btn, 7);
        sViewsWithIds.put(R.id.donate_container, 8);
        sViewsWithIds.put(R.id.donate_btn, 9);
        sViewsWithIds.put(R.id.terms_legals, 10);
        sViewsWithIds.put(R.id.privacity, 11);
        sViewsWithIds.put(R.id.copyright, 12);
        sViewsWithIds.put(R.id.website, 13);
        sViewsWithIds.put(R.id.info_event_container, 14);
        sViewsWithIds.put(R.id.message, 15);
        sViewsWithIds.put(R.id.processing, 16);
        sViewsWithIds.put(R.id.webView, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public StartAppFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private StartAppFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, number 0, stands for presentationApp, matching case 0 in onFieldChange.
        // The casts follow the superclass's parameter order, not slot order; for example,
        // continueBtn comes from slot 4 but is the second argument.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (com.calretra.thundernote.databinding.PresentationAppBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.webkit.WebView) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            );
        // The root is held here because the superclass has no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of presentationApp, so rebinds the include requests are
        // routed up here.
        setContainedBinding(this.presentationApp);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind flag 0x2 and invalidates the include, so both bindings are
                // refreshed in the next pass.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the included binding also counts as pending for this one.
        if (presentationApp.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable id is accepted, so every call returns false.
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the include so that both bindings follow one
        // lifecycle.
        presentationApp.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresentationApp((PresentationAppBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresentationApp(PresentationAppBinding PresentationApp, int fieldId) {
        // Only BR._all sets flag 0x1 and reports the change. Any other field id returns false.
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
        // Clears this binding's flags, then runs the include's pending bindings in the same pass.
        executeBindingsOn(presentationApp);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presentationApp
        flag 1 (0x2L): null
    flag mapping end*/
}
