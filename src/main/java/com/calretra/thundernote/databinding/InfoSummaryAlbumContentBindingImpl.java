/*
 * Keeps the wiki TextView of the album content layout in step with an InfoSummaryAlbumViewModel.
 * setInfoViewModel registers the model at local field 0 and marks it dirty, and the model's
 * property callbacks reach onChangeInfoViewModel, which turns field ids into dirty bits.
 * executeBindings takes and clears those bits under the lock, calls only the getters whose bits
 * are set, and writes the wiki text and visibility. The tracks list, ads container and no-album
 * view are only located by id and have no bound expressions.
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

import com.calretra.thundernote.R;
import com.calretra.thundernote.viewmodel.album.InfoSummaryAlbumViewModel;

public class InfoSummaryAlbumContentBindingImpl extends InfoSummaryAlbumContentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No includes; slots 2 to 4 are found by id, while root slot 0 and wiki slot 1 are not in this
    // table.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tracks, 2);
    sViewsWithIds.put(R.id.ads_container, 3);
    sViewsWithIds.put(R.id.no_available_album, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public InfoSummaryAlbumContentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots: root, wiki, tracks, ads container and no-album view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private InfoSummaryAlbumContentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // wiki is the only child view with bound expressions.
    this.wiki.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is part of both masks 0xb and 0xd, so the next pass rewrites both text and
        // visibility.
        mDirtyFlags = 0x8L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 23 is the id routed to setInfoViewModel and sent by notifyPropertyChanged; any other id
    // returns false and changes nothing.
    if (23 == variableId) {
      setInfoViewModel((InfoSummaryAlbumViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setInfoViewModel(@Nullable InfoSummaryAlbumViewModel InfoViewModel) {
    // Swaps the object observed at local field 0, so callbacks from a previous model stop and the
    // new one's reach onFieldChange.
    updateRegistration(0, InfoViewModel);
    this.mInfoViewModel = InfoViewModel;
    synchronized(this) {
      // Bit 0x1 is in both masks, so a new model, or null, refreshes text and visibility.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeInfoViewModel((InfoSummaryAlbumViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeInfoViewModel(InfoSummaryAlbumViewModel InfoViewModel, int fieldId) {
    // Whole-model changes (fieldId 0) and the ids 74 and 14 get separate bits so only the
    // dependent write reruns; e.g. id 74 sets 0x2, which passes mask 0xb but not 0xd, so only the
    // text is rewritten.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 74) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 14) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock means a change flagged while binding runs
      // sets fresh bits instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String wiki = null;
    InfoSummaryAlbumViewModel infoViewModel = mInfoViewModel;
    boolean infoViewModelIsAvailableWiki = false;
    int infoViewModelIsAvailableWikiViewVISIBLEViewGONE = 0;

    // 0xf covers all four input bits.
    if ((dirtyFlags & 0xfL) != 0) {


      if ((dirtyFlags & 0xbL) != 0) {
        // With no model, wiki stays null and infoViewModelIsAvailableWiki stays false, so
        // visibility becomes GONE.
        if (infoViewModel != null) {
          // read infoViewModel.wiki
          wiki = infoViewModel.getWiki();
        }
      }
      if ((dirtyFlags & 0xdL) != 0) {
        if (infoViewModel != null) {
          // read infoViewModel.isAvailableWiki
          infoViewModelIsAvailableWiki = infoViewModel.isAvailableWiki();
        }
        if ((dirtyFlags & 0xdL) != 0) {
          if (infoViewModelIsAvailableWiki) {
              dirtyFlags |= 0x20L;
          }
          else {
              dirtyFlags |= 0x10L;
          }
        }


        // read infoViewModel.isAvailableWiki ? View.VISIBLE : View.GONE
        infoViewModelIsAvailableWikiViewVISIBLEViewGONE = ((infoViewModelIsAvailableWiki) ? (View.VISIBLE) : (View.GONE));
      }
    }
    // The text and visibility writes are gated separately, e.g. dirtyFlags 0x4 skips setText and
    // only calls setVisibility.
    if ((dirtyFlags & 0xbL) != 0) {

      TextViewBindingAdapter.setText(this.wiki, wiki);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      this.wiki.setVisibility(infoViewModelIsAvailableWikiViewVISIBLEViewGONE);
    }
  }

}
