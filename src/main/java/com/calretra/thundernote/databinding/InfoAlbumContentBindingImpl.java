/*
 * Keeps the album info content in step with an InfoAlbumViewModel: its wiki text fills the wiki
 * TextView, and its availableWiki flag shows or hides that same view. Setting the model, or a
 * property change in it, raises bits in mDirtyFlags and requests a rebind. executeBindings takes
 * and clears the bits and writes only the values whose bits are set. The tracks list, the ads
 * container and the no-album view are only located here; no expressions are bound to them.
 */
package com.calretra.thundernote.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.calretra.thundernote.R;
import com.calretra.thundernote.viewmodel.album.InfoAlbumViewModel;

public class InfoAlbumContentBindingImpl extends InfoAlbumContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These three views have ids but no binding expressions, so they are found by id and
        // placed in slots 2 to 4.
        sViewsWithIds.put(R.id.tracks, 2);
        sViewsWithIds.put(R.id.ads_container, 3);
        sViewsWithIds.put(R.id.no_available_album, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public InfoAlbumContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root LinearLayout, slot 1 the wiki TextView, and slots 2 to 4 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InfoAlbumContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.wiki.setTag(null);
        setRootTag(root);
        // mDirtyFlags is declared at the end of the class, but its initializer still runs before
        // this constructor body. invalidateAll then replaces its value with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes both masks, so the next pass writes everything. With no model, that
                // pass sets null text and hides the view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means pending, until executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the only variable id accepted here; any other id returns false.
        if (23 == variableId) {
            setInfoViewModel((InfoAlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfoViewModel(@Nullable InfoAlbumViewModel InfoViewModel) {
        // Moves the change listener in local field slot 0 to the new model, so its property
        // changes reach onFieldChange.
        updateRegistration(0, InfoViewModel);
        this.mInfoViewModel = InfoViewModel;
        synchronized(this) {
            // 0x1 passes both 0xb and 0xd, so a new model rewrites both the text and the
            // visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is observed; any other slot returns false.
                return onChangeInfoViewModel((InfoAlbumViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfoViewModel(InfoAlbumViewModel InfoViewModel, int fieldId) {
        // fieldId 0 means every property may have changed, so it sets 0x1 and the whole view
        // refreshes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 74) {
            // Field 74 sets 0x2, which is read only through mask 0xb, so only the text is
            // rewritten.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    // Field 14 sets 0x4, which is read only through mask 0xd, so only the
                    // visibility is recomputed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other properties do not affect these views and request no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so changes during the pass schedule a
        // new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InfoAlbumViewModel infoViewModel = mInfoViewModel;
        String infoViewModelWiki = null;
        int infoViewModelAvailableWikiViewVISIBLEViewGONE = 0;
        boolean infoViewModelAvailableWiki = false;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {
                if (infoViewModel != null) {
                    // read infoViewModel.wiki
                    infoViewModelWiki = infoViewModel.getWiki();
                }
            }
            // For example, availableWiki true gives View.VISIBLE, while false or a null model
            // gives View.GONE. The wiki text can therefore be set while the view stays hidden.
            if ((dirtyFlags & 0xdL) != 0) {
                if (infoViewModel != null) {
                    // read infoViewModel.availableWiki
                    infoViewModelAvailableWiki = infoViewModel.isAvailableWiki();
                }
                if(infoViewModelAvailableWiki) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                // read infoViewModel.availableWiki ? View.VISIBLE : View.GONE
                infoViewModelAvailableWikiViewVISIBLEViewGONE = ((infoViewModelAvailableWiki) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Writes reuse the read masks: a text-only change (0x2) skips the visibility write, and a
        // flag-only change (0x4) skips the text write.
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.wiki, infoViewModelWiki);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.wiki.setVisibility(infoViewModelAvailableWikiViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): infoViewModel
        flag 1 (0x2L): infoViewModel.wiki
        flag 2 (0x4L): infoViewModel.availableWiki
        flag 3 (0x8L): null
    flag mapping end*/
}
