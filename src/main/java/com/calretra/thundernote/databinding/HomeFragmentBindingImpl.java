/*
 * Binds a view tree of 67 indexed slots to the fields of HomeFragmentBinding. The static tables
 * tell mapBindings where each view goes, the private constructor hands the captured views to the
 * superclass, and the other methods keep one included toolbar binding in step with this one. This
 * class binds no expressions of its own, so its dirty flags only record a toolbar change or a full
 * invalidation. Construction ends with invalidateAll, which schedules the first pass; each pass
 * runs executeBindings, which clears the flags and delegates to the toolbar.
 */
package com.calretra.thundernote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HomeFragmentBindingImpl extends HomeFragmentBinding  {

    /**
     * Describes layouts pulled in by include tags; its size of 67 must match the slot count given
     * to mapBindings in the public constructor, so both numbers change together.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(67);
        // The view in slot 1, kept as mboundView1, includes home_toolbar, and that layout's
        // binding is stored in slot 2, which is why bindings[2] is later cast to
        // HomeToolbarBinding rather than to a View.
        sIncludes.setIncludes(1, 
            new String[] {"home_toolbar"},
            new int[] {2},
            new int[] {com.calretra.thundernote.R.layout.home_toolbar});
        // Maps view ids to slots 3 through 66; slots 0 to 2 are filled from the root, the
        // coordinator and the include instead. A new view needs an unused slot here and a larger
        // count in both places that pass 67.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calretra.thundernote.R.id.nested_scroll_view, 3);
        sViewsWithIds.put(com.calretra.thundernote.R.id.offline_mode, 4);
        sViewsWithIds.put(com.calretra.thundernote.R.id.online_mode, 5);
        sViewsWithIds.put(com.calretra.thundernote.R.id.scroll_container, 6);
        sViewsWithIds.put(com.calretra.thundernote.R.id.data_container, 7);
        sViewsWithIds.put(com.calretra.thundernote.R.id.lately_container, 8);
        sViewsWithIds.put(com.calretra.thundernote.R.id.lately, 9);
        sViewsWithIds.put(com.calretra.thundernote.R.id.container_recommended, 10);
        sViewsWithIds.put(com.calretra.thundernote.R.id.more_recommended_songs, 11);
        sViewsWithIds.put(com.calretra.thundernote.R.id.recommended_tracks, 12);
        sViewsWithIds.put(com.calretra.thundernote.R.id.container_magic_playlists, 13);
        sViewsWithIds.put(com.calretra.thundernote.R.id.more_magic_playlists, 14);
        sViewsWithIds.put(com.calretra.thundernote.R.id.magic_playlist_tracks, 15);
        sViewsWithIds.put(com.calretra.thundernote.R.id.magic_playlist_btn, 16);
        sViewsWithIds.put(com.calretra.thundernote.R.id.section_1, 17);
        sViewsWithIds.put(com.calretra.thundernote.R.id.more_section_1, 18);
        sViewsWithIds.put(com.calretra.thundernote.R.id.title_section_1, 19);
        sViewsWithIds.put(com.calretra.thundernote.R.id.section_playlist_1, 20);
        sViewsWithIds.put(com.calretra.thundernote.R.id.section_2, 21);
        sViewsWithIds.put(com.calretra.thundernote.R.id.more_section_2, 22);
        sViewsWithIds.put(com.calretra.thundernote.R.id.title_section_2, 23);
        sViewsWithIds.put(com.calretra.thundernote.R.id.section_playlist_2, 24);
        sViewsWithIds.put(com.calretra.thundernote.R.id.top_artists, 25);
        sViewsWithIds.put(com.calretra.thundernote.R.id.artists, 26);
        sViewsWithIds.put(com.calretra.thundernote.R.id.section_5, 27);
        sViewsWithIds.put(com.calretra.thundernote.R.id.more_section_5, 28);
        sViewsWithIds.put(com.calretra.thundernote.R.id.title_section_5, 29);
        sViewsWithIds.put(com.calretra.thundernote.R.id.section_playlist_5, 30);
        sViewsWithIds.put(com.calretra.thundernote.R.id.section_4, 31);
        sViewsWithIds.put(com.calretra.thundernote.R.id.more_section_4, 32);
        sViewsWithIds.put(com.calretra.thundernote.R.id.title_section_4, 33);
        sViewsWithIds.put(com.calretra.thundernote.R.id.section_playlist_4, 34);
        sViewsWithIds.put(com.calretra.thundernote.R.id.section_6, 35);
        sViewsWithIds.put(com.calretra.thundernote.R.id.more_section_6, 36);
        sViewsWithIds.put(com.calretra.thundernote.R.id.title_section_6, 37);
        sViewsWithIds.put(com.calretra.thundernote.R.id.section_playlist_6, 38);
        sViewsWithIds.put(com.calretra.thundernote.R.id.section_3, 39);
        sViewsWithIds.put(com.calretra.thundernote.R.id.more_section_3, 40);
        sViewsWithIds.put(com.calretra.thundernote.R.id.title_section_3, 41);
        sViewsWithIds.put(com.calretra.thundernote.R.id.section_playlist_3, 42);
        sViewsWithIds.put(com.calretra.thundernote.R.id.categories, 43);
        sViewsWithIds.put(com.calretra.thundernote.R.id.more_categories, 44);
        sViewsWithIds.put(com.calretra.thundernote.R.id.categories_text, 45);
        sViewsWithIds.put(com.calretra.thundernote.R.id.categories_lists, 46);
        sViewsWithIds.put(com.calretra.thundernote.R.id.radio_channels, 47);
        sViewsWithIds.put(com.calretra.thundernote.R.id.more_radio_channels, 48);
        sViewsWithIds.put(com.calretra.thundernote.R.id.title_radio_channels, 49);
        sViewsWithIds.put(com.calretra.thundernote.R.id.list_radio_channels, 50);
        sViewsWithIds.put(com.calretra.thundernote.R.id.podcasts, 51);
        sViewsWithIds.put(com.calretra.thundernote.R.id.more__podcasts, 52);
        sViewsWithIds.put(com.calretra.thundernote.R.id.podcasts_text, 53);
        sViewsWithIds.put(com.calretra.thundernote.R.id.podcasts_lists, 54);
        sViewsWithIds.put(com.calretra.thundernote.R.id.section_7, 55);
        sViewsWithIds.put(com.calretra.thundernote.R.id.more_section_7, 56);
        sViewsWithIds.put(com.calretra.thundernote.R.id.title_section_7, 57);
        sViewsWithIds.put(com.calretra.thundernote.R.id.section_playlist_7, 58);
        sViewsWithIds.put(com.calretra.thundernote.R.id.section_8, 59);
        sViewsWithIds.put(com.calretra.thundernote.R.id.more_section_8, 60);
        sViewsWithIds.put(com.calretra.thundernote.R.id.title_section_8, 61);
        sViewsWithIds.put(com.calretra.thundernote.R.id.section_playlist_8, 62);
        sViewsWithIds.put(com.calretra.thundernote.R.id.container_playlist, 63);
        sViewsWithIds.put(com.calretra.thundernote.R.id.my_playlist, 64);
        sViewsWithIds.put(com.calretra.thundernote.R.id.myPlaylists, 65);
        sViewsWithIds.put(com.calretra.thundernote.R.id.no_myplaylists, 66);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;

    /**
     * mapBindings walks the root once and places each matching view in an array of 67 by its slot;
     * for example the view with R.id.lately lands in bindings[9], and the view with R.id.artists
     * in bindings[26].
     */
    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the superclass constructor's parameter order, not slot order: the
     * first view passed is slot 26, then 43, then 46. The 1 is the count of observed local fields,
     * which here is only the toolbar.
     */
    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.LinearLayout) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (android.widget.TextView) bindings[45]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , (android.widget.Button) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[64]
            , (androidx.recyclerview.widget.RecyclerView) bindings[65]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[66]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[51]
            , (androidx.recyclerview.widget.RecyclerView) bindings[54]
            , (android.widget.TextView) bindings[53]
            , (android.widget.LinearLayout) bindings[47]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[59]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[58]
            , (androidx.recyclerview.widget.RecyclerView) bindings[62]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[61]
            , (HomeToolbarBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[25]
            );
        // Slots 0 and 1 have no id entry, so they are kept privately; clearing the tag removes the
        // marker by which mapBindings found them and leaves the tag free for other use.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the toolbar as local field 0, so its change notices arrive at onFieldChange
        // with localFieldId 0.
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last because it touches toolbar and schedules a pass, both of which need the fields
        // above to be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces any pending bits with flag 1 (0x2), the full-invalidation bit; the lock keeps
        // this write from racing with executeBindings clearing the same field.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately for a
        // full redraw.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or its toolbar has any; just after construction the
        // flags are 0x2, so this returns true until the first executeBindings.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar binding gets the same owner as this one.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, matching the count of 1 passed to the superclass; any other
        // id returns false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((HomeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(HomeToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0 sets flag 0; returning true asks for a rebind. Example: flags at 0, the
        // toolbar reports fieldId 0, flags become 0x1 and hasPendingBindings returns true.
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
        // Flags are cleared under the lock before the toolbar runs, so a change arriving during
        // the pass sets its bit again and triggers a later pass instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // With no expressions of its own, the whole pass is the toolbar's.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
