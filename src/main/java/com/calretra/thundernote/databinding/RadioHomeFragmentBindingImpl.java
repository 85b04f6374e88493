/*
 * Maps the radio home layout's 24 views into the fields of RadioHomeFragmentBinding and nests the
 * included toolbar's binding inside this one. It binds no data of its own: executeBindings only
 * clears its flags and runs the toolbar binding. Invalidation, pending-work checks and the
 * lifecycle owner are all passed on to that toolbar binding as well. The static include and id
 * tables tell mapBindings which slot each view lands in, and the private constructor's casts read
 * those slots.
 */
package com.calretra.thundernote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RadioHomeFragmentBindingImpl extends RadioHomeFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 24 slots in all; the include entry says the view at slot 1 contains a home_toolbar
        // layout whose binding is placed in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, 
            new String[] {"home_toolbar"},
            new int[] {2},
            new int[] {com.calretra.thundernote.R.layout.home_toolbar});
        // Each id is paired with the slot the private constructor reads; for example,
        // R.id.by_country_list goes to slot 23, which is cast to RecyclerView and passed as
        // byCountryList.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calretra.thundernote.R.id.nested_scroll_view, 3);
        sViewsWithIds.put(com.calretra.thundernote.R.id.offline_mode, 4);
        sViewsWithIds.put(com.calretra.thundernote.R.id.online_mode, 5);
        sViewsWithIds.put(com.calretra.thundernote.R.id.scroll_container, 6);
        sViewsWithIds.put(com.calretra.thundernote.R.id.data_container, 7);
        sViewsWithIds.put(com.calretra.thundernote.R.id.section_your_favourites, 8);
        sViewsWithIds.put(com.calretra.thundernote.R.id.more_your_favourites, 9);
        sViewsWithIds.put(com.calretra.thundernote.R.id.title_your_favourites, 10);
        sViewsWithIds.put(com.calretra.thundernote.R.id.your_favourites_list, 11);
        sViewsWithIds.put(com.calretra.thundernote.R.id.section_your_country, 12);
        sViewsWithIds.put(com.calretra.thundernote.R.id.more_your_country, 13);
        sViewsWithIds.put(com.calretra.thundernote.R.id.title_your_country, 14);
        sViewsWithIds.put(com.calretra.thundernote.R.id.your_country_list, 15);
        sViewsWithIds.put(com.calretra.thundernote.R.id.section_by_genre, 16);
        sViewsWithIds.put(com.calretra.thundernote.R.id.more_section_by_genre, 17);
        sViewsWithIds.put(com.calretra.thundernote.R.id.title_section_by_genre, 18);
        sViewsWithIds.put(com.calretra.thundernote.R.id.by_genre_list, 19);
        sViewsWithIds.put(com.calretra.thundernote.R.id.section_by_country, 20);
        sViewsWithIds.put(com.calretra.thundernote.R.id.more_section_4, 21);
        sViewsWithIds.put(com.calretra.thundernote.R.id.title_section_by_country, 22);
        sViewsWithIds.put(com.calretra.thundernote.R.id.by_country_list, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;

    public RadioHomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private RadioHomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so every slot number
        // here must stay matched with the id table above; local field count 1 is for the toolbar
        // binding.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (com.calretra.thundernote.databinding.HomeToolbarBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            );
        // Slots 0 and 1 are the root LinearLayout and the CoordinatorLayout that holds the toolbar
        // include; neither has a public field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The toolbar binding is registered with this one before invalidateAll runs, so the first
        // pass covers it.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 only marks this binding; the toolbar binding keeps its own flags, so it is
                // invalidated in a separate call.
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
        // Pending work in the toolbar counts too, because this binding's executeBindings is what
        // runs the toolbar's pass.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included toolbar binding uses the same lifecycle owner as this one.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.calretra.thundernote.databinding.HomeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.calretra.thundernote.databinding.HomeToolbarBinding Toolbar, int fieldId) {
        // fieldId 0 sets bit 0x1, which executeBindings clears without reading.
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
            // Flags are cleared without being checked because no view in this binding depends on
            // them; the only work is the toolbar's pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
