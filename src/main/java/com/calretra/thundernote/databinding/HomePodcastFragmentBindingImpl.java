/*
 * Concrete binding for the home podcast layout. It walks the inflated view tree once, places each
 * view into a 43-slot array by binding index, and passes the slots to the parent constructor in
 * the order its fields expect. executeBindings sets no view values of its own, so the dirty flags
 * only track the included toolbar binding. Invalidation, pending checks, the lifecycle owner and
 * binding execution are all forwarded to that toolbar binding.
 */
package com.calretra.thundernote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calretra.thundernote.BR;
import com.calretra.thundernote.R;

public class HomePodcastFragmentBindingImpl extends HomePodcastFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table has one slot per binding index. Slot 1 includes
        // home_alternative_toolbar and stores its binding at index 2, which the constructor casts
        // to HomeAlternativeToolbarBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(43);
        sIncludes.setIncludes(1, 
            new String[] {"home_alternative_toolbar"},
            new int[] {2},
            new int[] {R.layout.home_alternative_toolbar});
        // Views found by id get indices 3 to 42, and indices 0 to 2 are not listed here. Each
        // numbered section takes three consecutive indices starting at 6 + 3(N-1) in the order
        // container, text, list, so section 5 uses 18, 19 and 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll_view, 3);
        sViewsWithIds.put(R.id.scroll_container, 4);
        sViewsWithIds.put(R.id.data_container, 5);
        sViewsWithIds.put(R.id.podcasts1, 6);
        sViewsWithIds.put(R.id.section_text_1, 7);
        sViewsWithIds.put(R.id.podcasts_lists_1, 8);
        sViewsWithIds.put(R.id.podcasts2, 9);
        sViewsWithIds.put(R.id.section_text_2, 10);
        sViewsWithIds.put(R.id.podcasts_lists_2, 11);
        sViewsWithIds.put(R.id.podcasts3, 12);
        sViewsWithIds.put(R.id.section_text_3, 13);
        sViewsWithIds.put(R.id.podcasts_lists_3, 14);
        sViewsWithIds.put(R.id.podcasts4, 15);
        sViewsWithIds.put(R.id.section_text_4, 16);
        sViewsWithIds.put(R.id.podcasts_lists_4, 17);
        sViewsWithIds.put(R.id.podcasts5, 18);
        sViewsWithIds.put(R.id.section_text_5, 19);
        sViewsWithIds.put(R.id.podcasts_lists_5, 20);
        sViewsWithIds.put(R.id.podcasts6, 21);
        sViewsWithIds.put(R.id.section_text_6, 22);
        sViewsWithIds.put(R.id.podcasts_lists_6, 23);
        sViewsWithIds.put(R.id.podcasts7, 24);
        sViewsWithIds.put(R.id.section_text_7, 25);
        sViewsWithIds.put(R.id.podcasts_lists_7, 26);
        sViewsWithIds.put(R.id.podcasts8, 27);
        sViewsWithIds.put(R.id.section_text_8, 28);
        sViewsWithIds.put(R.id.podcasts_lists_8, 29);
        sViewsWithIds.put(R.id.podcasts9, 30);
        sViewsWithIds.put(R.id.section_text_9, 31);
        sViewsWithIds.put(R.id.podcasts_lists_9, 32);
        sViewsWithIds.put(R.id.podcasts10, 33);
        sViewsWithIds.put(R.id.section_text_10, 34);
        sViewsWithIds.put(R.id.podcasts_lists_10, 35);
        sViewsWithIds.put(R.id.podcasts11, 36);
        sViewsWithIds.put(R.id.section_text_11, 37);
        sViewsWithIds.put(R.id.podcasts_lists_11, 38);
        sViewsWithIds.put(R.id.podcasts12, 39);
        sViewsWithIds.put(R.id.section_text_12, 40);
        sViewsWithIds.put(R.id.podcasts_lists_12, 41);
        sViewsWithIds.put(R.id.ads_container, 42);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The root LinearLayout (index 0) and the CoordinatorLayout holding the include (index 1) have
     * no public field. They are kept here so their tags can be cleared.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;

    /**
     * The size 43 must be the highest index used, 42, plus one. mapBindings fills the array before
     * the private constructor casts its entries.
     */
    public HomePodcastFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * Each entry is cast to the parent's declared parameter type, so a view whose type changes in
     * the layout fails here with ClassCastException. The 1 is the count of observed local fields:
     * the toolbar, at flag 0.
     */
    private HomePodcastFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (HomeAlternativeToolbarBinding) bindings[2]
            );
        // The tags on the root and the include's parent are cleared. setRootTag then tags the root
        // with this binding, so later bind calls on that view find this instance.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Marking the toolbar binding as contained routes its rebind requests through this
        // binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all bits with flag 1 (0x2), the invalidate-all bit. The all-ones start value is
     * therefore 0x2 once construction ends. The toolbar is invalidated too, then a single rebind
     * is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if any local bit is set or if the toolbar reports its own pending work. The
     * toolbar is asked after the lock is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any id and value, since this class has no variable
     * fields to receive one.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Forwards the owner to the toolbar after the base class records it, so the included binding
     * observes with the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the toolbar, matching the count of 1 passed to the parent. Any other id
     * reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((HomeAlternativeToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0 and returns true, which leads to a rebind.
     * Any other property id returns false and is ignored.
     */
    private boolean onChangeToolbar(HomeAlternativeToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears every flag under the lock before doing any work, then runs the toolbar's pending
     * bindings. Bit 0 and bit 1 lead to the same work.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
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
