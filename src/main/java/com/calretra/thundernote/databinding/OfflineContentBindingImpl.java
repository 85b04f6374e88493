/*
 * Maps a view tree of playlist, album, track and podcast sections into the OfflineContentBinding
 * fields, and keeps the included info_artist_toolbar binding in step with this one. The static
 * tables tell mapBindings where each of 20 views lands in a bindings array. The private
 * constructor casts those slots into the superclass fields, links the toolbar as a contained
 * binding and marks everything dirty. After that, invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on this binding and then pass the same call on to
 * the toolbar. mDirtyFlags, guarded by synchronized(this), records what still needs a binding
 * pass.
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

public class OfflineContentBindingImpl extends OfflineContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty slots in all: 0 is the root LinearLayout, 1 is the included toolbar binding, and
        // 2 to 19 are the views listed in sViewsWithIds below.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The root at slot 0 includes one layout, info_artist_toolbar, and its binding is stored
        // in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"info_artist_toolbar"},
            new int[] {1},
            new int[] {R.layout.info_artist_toolbar});
        // Each id maps to a fixed slot in the bindings array; for example, R.id.albums maps to 11,
        // and the constructor casts bindings[11] to RecyclerView as its first view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.offline_content, 2);
        sViewsWithIds.put(R.id.container_playlists, 3);
        sViewsWithIds.put(R.id.summary_playlist_head, 4);
        sViewsWithIds.put(R.id.more_playlists_btn, 5);
        sViewsWithIds.put(R.id.playlists, 6);
        sViewsWithIds.put(R.id.no_playlists, 7);
        sViewsWithIds.put(R.id.container_albums, 8);
        sViewsWithIds.put(R.id.summary_album_head, 9);
        sViewsWithIds.put(R.id.more_albums_btn, 10);
        sViewsWithIds.put(R.id.albums, 11);
        sViewsWithIds.put(R.id.no_albums, 12);
        sViewsWithIds.put(R.id.container_tracks, 13);
        sViewsWithIds.put(R.id.more_tracks_btn, 14);
        sViewsWithIds.put(R.id.tracks, 15);
        sViewsWithIds.put(R.id.no_tracks, 16);
        sViewsWithIds.put(R.id.more_podcasts_btn, 17);
        sViewsWithIds.put(R.id.podcasts, 18);
        sViewsWithIds.put(R.id.no_podcasts, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks root once and fills a 20-slot array using sIncludes and sViewsWithIds,
     * which the private constructor then unpacks.
     */
    public OfflineContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private OfflineContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves one observed field, id 0, which onFieldChange treats
        // as the toolbar. Each cast must match the view type the layout puts at that slot, or a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (com.calretra.thundernote.databinding.InfoArtistToolbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag now that mapBindings has used it to place the view at slot 0.
        this.mboundView0.setTag(null);
        // Links the included toolbar binding to this one; this must run after super() has assigned
        // toolbar.
        setContainedBinding(this.toolbar);
        // Tags root with this binding so a later bind or lookup on the same view returns this
        // instance.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, narrowing it to 0x2
        // and scheduling the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 bit and drops any toolbar bit, because toolbar.invalidateAll
                // below rebinds the toolbar directly.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags under the lock first, then defers to the toolbar, so
        // pending work in either one reports true.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is refused with false, because this binding accepts no variables.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the toolbar so both bindings share the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is handled; any other id returns false and marks
        // nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((InfoArtistToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(InfoArtistToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; changes to single
        // properties of the toolbar are ignored.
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
            // Flags are cleared before binding, so a change raised while the toolbar binds sets
            // new bits and is kept for the next pass.
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own, so the pass only runs the toolbar's pending
        // bindings within this same call.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
