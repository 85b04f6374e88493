/*
 * Maps the 22 view slots of playlists_fragment onto the fields of PlaylistsFragmentBinding and
 * hosts the included info_artist_toolbar binding. The class declares no variables and binds no
 * expressions itself. Its dirty-flag, lifecycle and pending-binding logic therefore mostly passes
 * work on to that nested toolbar binding. A change reported by the toolbar marks bit 0x1.
 * executeBindings clears this class's own flags and then runs the toolbar's pending bindings.
 */
package com.calretra.thundernote.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.calretra.thundernote.R;

public class PlaylistsFragmentBindingImpl extends PlaylistsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // Slot 0, the root, contains a single include, info_artist_toolbar, and its binding is
        // placed in slot 1 of the bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"info_artist_toolbar"},
            new int[] {1},
            new int[] {R.layout.info_artist_toolbar});
        // The remaining views take slots 2 through 21. The private constructor casts each slot to
        // the type the superclass constructor expects at that position, so a slot number here must
        // stay matched to its cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filter_options, 2);
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.online_content, 4);
        sViewsWithIds.put(R.id.list, 5);
        sViewsWithIds.put(R.id.offline_content, 6);
        sViewsWithIds.put(R.id.container_playlists, 7);
        sViewsWithIds.put(R.id.summary_playlist_head, 8);
        sViewsWithIds.put(R.id.more_playlists_btn, 9);
        sViewsWithIds.put(R.id.playlists, 10);
        sViewsWithIds.put(R.id.no_playlists, 11);
        sViewsWithIds.put(R.id.container_albums, 12);
        sViewsWithIds.put(R.id.summary_album_head, 13);
        sViewsWithIds.put(R.id.more_albums_btn, 14);
        sViewsWithIds.put(R.id.albums, 15);
        sViewsWithIds.put(R.id.no_albums, 16);
        sViewsWithIds.put(R.id.container_tracks, 17);
        sViewsWithIds.put(R.id.summary_track_head, 18);
        sViewsWithIds.put(R.id.more_tracks_btn, 19);
        sViewsWithIds.put(R.id.tracks, 20);
        sViewsWithIds.put(R.id.no_tracks, 21);
    }

    public PlaylistsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private PlaylistsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root LinearLayout, exposed as displayContainer. bindings[1] holds the
        // nested toolbar binding rather than a view.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[15]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[5]
            , (Button) bindings[14]
            , (Button) bindings[9]
            , (Button) bindings[19]
            , (TextView) bindings[16]
            , (TextView) bindings[11]
            , (TextView) bindings[21]
            , (ScrollView) bindings[6]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[10]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[18]
            , (TabLayout) bindings[3]
            , (InfoArtistToolbarBinding) bindings[1]
            , (RecyclerView) bindings[20]
            );
        this.displayContainer.setTag(null);
        // Registers the toolbar as a child binding, so its rebinding is driven from this binding
        // through executeBindingsOn below.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so a full refresh of this binding also refreshes every
        // toolbar view.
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
        // Pending work in the child counts as pending here, because the child's bindings run from
        // this binding's executeBindings.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every id as set without storing anything; this class holds no variable of its
        // own.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included toolbar, so both bindings share one lifecycle
        // owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((InfoArtistToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(InfoArtistToolbarBinding Toolbar, int fieldId) {
        // fieldId 0 from the toolbar marks bit 0x1. Any other id is ignored and returns false.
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
            // The bits are cleared without being read because this class updates no views of its
            // own. Its only work is running the child's pending bindings.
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
