/*
 * Binds the home layout to a SpotifyPlaylistsViewModel by wiring three click targets to the
 * model's playlist controller, and keeps the included toolbar binding in step. The constructor
 * maps the tree into 20 slots, casts them into the parent's fields and calls invalidateAll. After
 * that, setViewModel, toolbar changes and invalidateAll each set bits in mDirtyFlags and ask for a
 * rebind. executeBindings copies and clears those bits under the object lock, then rebuilds the
 * listeners only when the view-model bit or the invalidate-all bit is set. The listener wrappers
 * are cached, so repeated rebinds reuse the same three objects.
 */
package com.calretra.thundernote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calretra.thundernote.R;

public class SpotifyHomeFragmentBindingImpl extends SpotifyHomeFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The tree holds 20 slots, indexed 0 to 19 in the bindings array. Slot 1, the
        // CoordinatorLayout, contains the home_toolbar include, whose binding goes into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"home_toolbar"},
            new int[] {5},
            new int[] {R.layout.home_toolbar});
        // Views found by resource id go into slots 6 to 19. Slots 0 to 4 are not in this map; the
        // constructor clears their tags once they have been resolved.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll_view, 6);
        sViewsWithIds.put(R.id.offline_mode, 7);
        sViewsWithIds.put(R.id.online_mode, 8);
        sViewsWithIds.put(R.id.loading_data, 9);
        sViewsWithIds.put(R.id.error_content, 10);
        sViewsWithIds.put(R.id.error_text, 11);
        sViewsWithIds.put(R.id.login_web_spotify, 12);
        sViewsWithIds.put(R.id.login_spotify, 13);
        sViewsWithIds.put(R.id.scroll_container, 14);
        sViewsWithIds.put(R.id.data_container, 15);
        sViewsWithIds.put(R.id.my_playlists, 16);
        sViewsWithIds.put(R.id.top_lists, 17);
        sViewsWithIds.put(R.id.categories_lists, 18);
        sViewsWithIds.put(R.id.ads_container, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // variables
    private OnClickListenerImpl mViewModelPlaylistControllerOnMySpotifyPlaylistsAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelPlaylistControllerOnDiscoveryAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelPlaylistControllerOnCategoriesAndroidViewViewOnClickListener;

    public SpotifyHomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 20-slot array that the private
        // constructor then reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private SpotifyHomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because only the toolbar is observed, as local field 0. Each
        // slot is cast to its field in the declared order; for example slot 19 becomes
        // adsContainer and slot 3 becomes moreTopLists.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ScrollView) bindings[14]
            , (com.calretra.thundernote.databinding.HomeToolbarBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tags on views without ids once their slots are filled.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.moreCategories.setTag(null);
        this.moreTopLists.setTag(null);
        // Registers the included toolbar binding as a child so that it is tracked together with
        // this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Ensures the first executeBindings pass runs even before a view model exists, leaving all
        // three click listeners null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits. That is enough, because 0x4 on its
                // own passes the 0x6 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated as well, so a full invalidation also rebinds the included
        // layout.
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
        // Pending work in the included toolbar counts as pending for this binding too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 69 is the only id routed to setViewModel. Any other id returns false,
        // telling the caller that this layout does not take that variable.
        if (69 == variableId) {
            setViewModel((com.calretra.thundernote.viewmodel.spotify.SpotifyPlaylistsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calretra.thundernote.viewmodel.spotify.SpotifyPlaylistsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x2, the view-model bit; the OR keeps any other bits that are already
            // pending.
            mDirtyFlags |= 0x2L;
        }
        // Observers of property 69 are notified before requestRebind schedules the next
        // executeBindings.
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is handled; any other id returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.calretra.thundernote.databinding.HomeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.calretra.thundernote.databinding.HomeToolbarBinding Toolbar, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; other toolbar field ids are ignored.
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
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calretra.thundernote.viewmodel.spotify.SpotifyPlaylistsViewModel viewModel = mViewModel;
        com.calretra.thundernote.controller.IPlaylistController viewModelPlaylistController = null;
        android.view.View.OnClickListener viewModelPlaylistControllerOnMySpotifyPlaylistsAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelPlaylistControllerOnDiscoveryAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelPlaylistControllerOnCategoriesAndroidViewViewOnClickListener = null;

        // 0x6 covers the view-model bit 0x2 and the invalidate-all bit 0x4. For example, after
        // setViewModel the flags give 0x2 & 0x6 = 0x2, so the listeners are rebuilt, while a
        // toolbar-only change (0x1 & 0x6 = 0) skips this block.
        if ((dirtyFlags & 0x6L) != 0) {


                // With a null view model the controller stays null, so all three listeners stay
                // null.
                if (viewModel != null) {
                    // read viewModel.playlistController
                    viewModelPlaylistController = viewModel.getPlaylistController();
                }

                // Each wrapper is created the first time it is needed, kept in its field and
                // pointed at the current controller through setValue.
                if (viewModelPlaylistController != null) {

                        // read viewModel.playlistController::onMySpotifyPlaylists
                        viewModelPlaylistControllerOnMySpotifyPlaylistsAndroidViewViewOnClickListener = (((mViewModelPlaylistControllerOnMySpotifyPlaylistsAndroidViewViewOnClickListener == null) ? (mViewModelPlaylistControllerOnMySpotifyPlaylistsAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelPlaylistControllerOnMySpotifyPlaylistsAndroidViewViewOnClickListener).setValue(viewModelPlaylistController));
                        // read viewModel.playlistController::onDiscovery
                        viewModelPlaylistControllerOnDiscoveryAndroidViewViewOnClickListener = (((mViewModelPlaylistControllerOnDiscoveryAndroidViewViewOnClickListener == null) ? (mViewModelPlaylistControllerOnDiscoveryAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelPlaylistControllerOnDiscoveryAndroidViewViewOnClickListener).setValue(viewModelPlaylistController));
                        // read viewModel.playlistController::onCategories
                        viewModelPlaylistControllerOnCategoriesAndroidViewViewOnClickListener = (((mViewModelPlaylistControllerOnCategoriesAndroidViewViewOnClickListener == null) ? (mViewModelPlaylistControllerOnCategoriesAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelPlaylistControllerOnCategoriesAndroidViewViewOnClickListener).setValue(viewModelPlaylistController));
                }
        }
        // The same mask is tested again, so null listeners are also applied, which clears the
        // click handlers when there is no controller.
        if ((dirtyFlags & 0x6L) != 0) {

            // The unnamed layout in slot 2 opens the user's playlists, moreCategories calls
            // onCategories and moreTopLists calls onDiscovery.
            this.mboundView2.setOnClickListener(viewModelPlaylistControllerOnMySpotifyPlaylistsAndroidViewViewOnClickListener);
            this.moreCategories.setOnClickListener(viewModelPlaylistControllerOnCategoriesAndroidViewViewOnClickListener);
            this.moreTopLists.setOnClickListener(viewModelPlaylistControllerOnDiscoveryAndroidViewViewOnClickListener);
        }
        // The included toolbar's bindings run in every pass, whatever this binding's own flags
        // are.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The controller that clicks are forwarded to; it is replaced on each rebind that touches
         * the listeners.
         */
        private com.calretra.thundernote.controller.IPlaylistController value;
        public OnClickListenerImpl setValue(com.calretra.thundernote.controller.IPlaylistController value) {
            this.value = value;
            // Returning null for a null controller means the view gets no listener, rather than
            // one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on unchanged.
            value.onMySpotifyPlaylists(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.calretra.thundernote.controller.IPlaylistController value;
        public OnClickListenerImpl1 setValue(com.calretra.thundernote.controller.IPlaylistController value) {
            this.value = value;
            // Same null rule as the first wrapper: no controller gives no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the controller's discovery handler.
            value.onDiscovery(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.calretra.thundernote.controller.IPlaylistController value;
        public OnClickListenerImpl2 setValue(com.calretra.thundernote.controller.IPlaylistController value) {
            this.value = value;
            // Same null rule as the other wrappers.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the controller's categories handler.
            value.onCategories(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
