/*
 * Captures the 34 indexed views of the home_my_playlists layout and passes them to the abstract
 * HomeMyPlaylistsBinding constructor in the order it declares. Slot 2 holds the binding of an
 * included home_toolbar, the only observed field. Its changes set a dirty bit, and each rebind
 * pass clears the bits and runs the toolbar's pass. Since nothing else here is bound, the dirty
 * flags and executeBindings serve only to keep that toolbar in step and to carry out
 * invalidateAll.
 */
package com.calretra.thundernote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HomeMyPlaylistsBindingImpl extends HomeMyPlaylistsBinding  {

    /**
     * Sized 34 to match the slot count passed to mapBindings in the public constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        // The coordinator in slot 1 includes home_toolbar, and its binding goes to slot 2,
        // matching the HomeToolbarBinding cast in the private constructor.
        sIncludes.setIncludes(1, 
            new String[] {"home_toolbar"},
            new int[] {2},
            new int[] {com.calretra.thundernote.R.layout.home_toolbar});
        // Maps view ids to slots 3 through 33; for example R.id.import_btn goes to 13, which the
        // constructor casts to Button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calretra.thundernote.R.id.nested_scroll_view, 3);
        sViewsWithIds.put(com.calretra.thundernote.R.id.offline_mode, 4);
        sViewsWithIds.put(com.calretra.thundernote.R.id.online_mode, 5);
        sViewsWithIds.put(com.calretra.thundernote.R.id.scroll_container, 6);
        sViewsWithIds.put(com.calretra.thundernote.R.id.data_container, 7);
        sViewsWithIds.put(com.calretra.thundernote.R.id.download_status_info, 8);
        sViewsWithIds.put(com.calretra.thundernote.R.id.my_playlist_content, 9);
        sViewsWithIds.put(com.calretra.thundernote.R.id.my_playlist, 10);
        sViewsWithIds.put(com.calretra.thundernote.R.id.myPlaylists, 11);
        sViewsWithIds.put(com.calretra.thundernote.R.id.no_myplaylists, 12);
        sViewsWithIds.put(com.calretra.thundernote.R.id.import_btn, 13);
        sViewsWithIds.put(com.calretra.thundernote.R.id.ads_small_container, 14);
        sViewsWithIds.put(com.calretra.thundernote.R.id.my_artists_content, 15);
        sViewsWithIds.put(com.calretra.thundernote.R.id.my_artists, 16);
        sViewsWithIds.put(com.calretra.thundernote.R.id.artists, 17);
        sViewsWithIds.put(com.calretra.thundernote.R.id.no_artists, 18);
        sViewsWithIds.put(com.calretra.thundernote.R.id.my_tracks_content, 19);
        sViewsWithIds.put(com.calretra.thundernote.R.id.my_tracks, 20);
        sViewsWithIds.put(com.calretra.thundernote.R.id.tracks, 21);
        sViewsWithIds.put(com.calretra.thundernote.R.id.no_tracks, 22);
        sViewsWithIds.put(com.calretra.thundernote.R.id.lately_heard_content, 23);
        sViewsWithIds.put(com.calretra.thundernote.R.id.lately_heard, 24);
        sViewsWithIds.put(com.calretra.thundernote.R.id.lately, 25);
        sViewsWithIds.put(com.calretra.thundernote.R.id.no_tracks_lately, 26);
        sViewsWithIds.put(com.calretra.thundernote.R.id.downloader_more_btn, 27);
        sViewsWithIds.put(com.calretra.thundernote.R.id.offline_data, 28);
        sViewsWithIds.put(com.calretra.thundernote.R.id.no_downloader, 29);
        sViewsWithIds.put(com.calretra.thundernote.R.id.podcasts_content, 30);
        sViewsWithIds.put(com.calretra.thundernote.R.id.podcasts_more_btn, 31);
        sViewsWithIds.put(com.calretra.thundernote.R.id.sessions, 32);
        sViewsWithIds.put(com.calretra.thundernote.R.id.no_sessions, 33);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;

    public HomeMyPlaylistsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One walk of root fills all 34 slots, including the toolbar binding in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private HomeMyPlaylistsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass parameters, not slot numbers: slot 14 comes
        // first as adsSmallContainer, then 17 as artists. The 1 is the single observed field, the
        // toolbar.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.Button) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.ScrollView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (HomeToolbarBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            );
        // Slots 0 and 1 have no id and no public field; clearing their tags removes the marker
        // used to find them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes the toolbar local field 0, so its changes reach onFieldChange below.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Done after every field is set, since it calls into toolbar and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all pending bits with 0x2 under the lock, so a concurrent
                // executeBindings cannot interleave with the write.
                mDirtyFlags = 0x2L;
        }
        // The toolbar keeps separate flags, so it is invalidated explicitly.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either bit is set here or the toolbar has work; after invalidateAll the
            // value 0x2 keeps this true until a pass runs.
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
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding uses the same lifecycle owner as this one.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any localFieldId other than 0 has no observer here and yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((HomeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(HomeToolbarBinding Toolbar, int fieldId) {
        // A fieldId of 0 sets bit 0 and returns true to request a rebind; any other fieldId leaves
        // the flags alone and returns false.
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
            // Clearing before the toolbar pass means a change that lands mid-pass sets a bit again
            // and is handled by the next pass.
            mDirtyFlags = 0;
        }
        // Rebinding here consists only of running the toolbar's pending work.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
