/*
 * Builds the search_summary_fragment binding by mapping sixteen views into a slot array and
 * passing them to the parent constructor in the order it expects. The layout has no includes and
 * no variables, so mDirtyFlags, guarded by synchronized(this), is the only mutable state.
 * invalidateAll sets it to 0x1 and schedules a rebind, and executeBindings only clears it.
 * hasPendingBindings reports whether that clear has happened yet.
 */
package com.calretra.thundernote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calretra.thundernote.R;

public class SearchSummaryFragmentBindingImpl extends SearchSummaryFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings fills slots only from the root and the ids below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 15 come from ids while slot 0 is left for the root; each container_X slot is
        // followed by its search container, e.g. container_artist at 2 and artist_search_container
        // at 3.
        sViewsWithIds.put(R.id.filter_options_toolbar, 1);
        sViewsWithIds.put(R.id.container_artist, 2);
        sViewsWithIds.put(R.id.artist_search_container, 3);
        sViewsWithIds.put(R.id.container_tracks, 4);
        sViewsWithIds.put(R.id.tracks_search_container, 5);
        sViewsWithIds.put(R.id.container_albums, 6);
        sViewsWithIds.put(R.id.album_search_container, 7);
        sViewsWithIds.put(R.id.container_playlists, 8);
        sViewsWithIds.put(R.id.playlists_search_container, 9);
        sViewsWithIds.put(R.id.container_podcast, 10);
        sViewsWithIds.put(R.id.podcast_search_container, 11);
        sViewsWithIds.put(R.id.container_radio, 12);
        sViewsWithIds.put(R.id.radio_search_container, 13);
        sViewsWithIds.put(R.id.container_youtube, 14);
        sViewsWithIds.put(R.id.youtube_search_container, 15);
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x1.
     */
    private long mDirtyFlags = -1L;

    public SearchSummaryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root at 0 plus the 15 id entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SearchSummaryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange returns false.
        // The slots are reshuffled to the parent's alphabetical parameters, e.g. bindings[7] from
        // album_search_container comes first.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[15]
            );
        // displayContainer is slot 0, the root; its tag is reset here, and setRootTag then records
        // this binding on the root.
        this.displayContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this layout uses; requestRebind schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, executing only clears the flag, which makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }
    /**
     * This layout declares no variables.
     * @param variableId id of the variable to set
     * @param variable new value
     * @return always true
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
