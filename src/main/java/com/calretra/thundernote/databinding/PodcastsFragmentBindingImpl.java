/*
 * Binds the podcasts fragment layout. Its only dynamic part is an included toolbar layout, and the
 * layout declares no variables of its own. The constructor maps the inflated tree into ten slots,
 * hands them to the base class, then asks for a full rebind so the first frame binds. A toolbar
 * change sets a dirty bit, hasPendingBindings reads that bit or the toolbar's own pending state,
 * and executeBindings clears the bits and forwards the pass to the toolbar. After construction,
 * every method that reads or writes mDirtyFlags does so under this object's lock.
 */
package com.calretra.thundernote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calretra.thundernote.BR;
import com.calretra.thundernote.R;

public class PodcastsFragmentBindingImpl extends PodcastsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: slot 0 is the root, slot 1 the included toolbar, and slots 2 to 9 come from
        // sViewsWithIds. The size must equal the 10 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The view at slot 0 includes info_artist_toolbar. Its binding is stored at slot 1, which
        // the constructor casts to InfoArtistToolbarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"info_artist_toolbar"},
            new int[] {1},
            new int[] {R.layout.info_artist_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to a slot index. For example, R.id.tabs goes to slot 3, and
        // the constructor casts slot 3 to TabLayout.
        sViewsWithIds.put(R.id.filter_options, 2);
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.channels_content, 4);
        sViewsWithIds.put(R.id.channels, 5);
        sViewsWithIds.put(R.id.sessions_content, 6);
        sViewsWithIds.put(R.id.sessions, 7);
        sViewsWithIds.put(R.id.offline_content, 8);
        sViewsWithIds.put(R.id.offline, 9);
    }
    // 0x1: toolbar changed, 0x2: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PodcastsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PodcastsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order, so slot 5
        // comes first and slot 0 third. The leading 1 is the number of observed local fields: the
        // toolbar, at local id 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (com.calretra.thundernote.databinding.InfoArtistToolbarBinding) bindings[1]
            );
        // Clears the tag that the mapping step read. setRootTag then ties this binding to root.
        this.displayContainer.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // With the all-ones initial flags, hasPendingBindings returns true from here until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is replaced; the full rebind
                // covers it.
                mDirtyFlags = 0x2L;
        }
        // The toolbar keeps its own dirty state, so it must be invalidated separately.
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
        // Even when this object has no dirty bits, a pending toolbar pass still counts as pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner makes the included toolbar observe the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar. Any other id falls through and returns false.
                return onChangeToolbar((com.calretra.thundernote.databinding.InfoArtistToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.calretra.thundernote.databinding.InfoArtistToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change marks the toolbar dirty and returns true. Any other field id
        // leaves the flags alone and returns false.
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
            // The flags are cleared before the work, so a change flagged while the toolbar binds
            // sets its bit again and is kept for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables. Nothing is stored, and every id, even an unknown one,
        // returns true.
        return true;
    }

}
