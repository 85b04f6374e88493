/*
 * Concrete binding for feature_playlists_fragment. It locates the views once through mapBindings,
 * hands most of them to FeaturePlaylistsFragmentBinding, keeps the two unnamed layouts itself, and
 * forwards invalidation, the lifecycle owner and rebinding to the included toolbar. The mask
 * mDirtyFlags tracks pending work: invalidateAll and onFieldChange set it, hasPendingBindings
 * reads it, and executeBindings clears it before running the toolbar's bindings. The view model is
 * stored through setVariable or its setter, and executeBindings does not read it.
 */
package com.calretra.thundernote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calretra.thundernote.BR;
import com.calretra.thundernote.R;

public class FeaturePlaylistsFragmentBindingImpl extends FeaturePlaylistsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root LinearLayout, 1 is a CoordinatorLayout, 2 is the included
        // toolbar, and 3 to 9 are the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include sits inside slot 1, not inside the root, so its parent index is 1.
        sIncludes.setIncludes(1, 
            new String[] {"info_artist_toolbar"},
            new int[] {2},
            new int[] {R.layout.info_artist_toolbar});
        // Each slot must match the cast in the private constructor; for example, R.id.list goes to
        // slot 9, which is cast to RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll_view, 3);
        sViewsWithIds.put(R.id.display_container, 4);
        sViewsWithIds.put(R.id.loading_data, 5);
        sViewsWithIds.put(R.id.error_content, 6);
        sViewsWithIds.put(R.id.error_text, 7);
        sViewsWithIds.put(R.id.data_container, 8);
        sViewsWithIds.put(R.id.list, 9);
    }
    /**
     * Views without ids are kept here instead of in the base class: slot 1 wraps the toolbar
     * include and slot 0 is the root.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits stay set until the constructor's invalidateAll narrows the mask. Per the mapping at
     * the end, bit 0 marks a toolbar change and bit 2 marks a full refresh.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FeaturePlaylistsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FeaturePlaylistsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the toolbar, which arrives as localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.calretra.thundernote.databinding.InfoArtistToolbarBinding) bindings[2]
            );
        // Both unnamed layouts have their lookup tags cleared once cast, and setRootTag then
        // stores this binding on root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Runs last because it touches toolbar and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with bit 2, the full-refresh bit, before the toolbar is
                // invalidated as well.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if this mask has any bit set or the toolbar has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 56 is accepted. Its value is cast to SpotifyPlaylistsViewModel, so a value of
        // another type throws ClassCastException, while null passes through. Any other id returns
        // false.
        if (56 == variableId) {
            setSpotifyPlaylistsViewModel((com.calretra.thundernote.viewmodel.spotify.SpotifyPlaylistsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSpotifyPlaylistsViewModel(@Nullable com.calretra.thundernote.viewmodel.spotify.SpotifyPlaylistsViewModel SpotifyPlaylistsViewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mSpotifyPlaylistsViewModel = SpotifyPlaylistsViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included toolbar observes with the same lifecycle owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.calretra.thundernote.databinding.InfoArtistToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.calretra.thundernote.databinding.InfoArtistToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // A whole-object change of the toolbar sets bit 0 and returns true, so a rebind
            // follows; a change to a named property returns false.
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
            // Cleared under the lock before the work, so a change reported during the pass sets
            // fresh bits for another pass.
            mDirtyFlags = 0;
        }
        // Only the toolbar's pending bindings run; the stored view model is not read here.
        executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 2 (0x4L): null
    flag mapping end*/
}
