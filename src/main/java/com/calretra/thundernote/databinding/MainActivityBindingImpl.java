/*
 * Pushes a MainViewModel's state onto the main screen. It sets the visibility of the pager, the
 * navigation container and the minimized player, the minimized player's click listener, and the
 * players container's bottom-sheet peek height and callback through MainViewModel's static
 * adapters. Changes arrive through setViewModel or the model's property events, and each sets one
 * bit of mDirtyFlags. executeBindings snapshots and clears the bits under the lock and redoes only
 * the writes whose mask matches.
 */
package com.calretra.thundernote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calretra.thundernote.R;
import com.calretra.thundernote.viewmodel.main.MainViewModel;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Binds the main screen to a MainViewModel: the visibility of the home pager, the navigation
 * container and the minimized player, the mini player's click, and the bottom sheet's peek height
 * and callback (through MainViewModel's binding adapters).
 */
public class MainActivityBindingImpl extends MainActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two views have no expressions and are only located by id, into slots 5 and 6.
        sViewsWithIds.put(R.id.now_playing_container, 5);
        sViewsWithIds.put(R.id.bottom_navigation, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public MainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 to 4 are the tagged views with expressions, and 5 and 6
        // are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, holding the MainViewModel.
        super(bindingComponent, root, 1
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewPager.setTag(null);
        this.navigationComponentContainer.setTag(null);
        this.playersContainer.setTag(null);
        this.minimizedPlayerFragmentContainer.setTag(null);
        // Tags the root with this binding so DataBindingUtil can retrieve it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone matches every mask, so the first pass performs all six writes.
                mDirtyFlags = 0x80L;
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
        // 69 is the BR id of viewModel
        if (69 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            // Any other id leaves the binding alone and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        // Moves the property listener from the old model to the new one. With null, the old
        // registration is just dropped.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every mask, so all six writes run. For a null model, the three containers
            // are hidden, the click listener is removed, and the two sheet writes are skipped.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its viewModel property changed.
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed object, so changes on other slots are ignored.
                return onChangeViewModel((MainViewModel) object, fieldId);
        }
        return false;
    }
    // BR ids: 21 homeComponentVisibility, 32 navigationComponentVisibility,
    // 29 minimizedPlayerComponentVisibility, 41 peekHeight, 16 bottomSheetCallback,
    // 30 miniplayerClickListener
    private boolean onChangeViewModel(MainViewModel ViewModel, int fieldId) {
        // Each known id maps to one bit. For example, a peekHeight change (41) sets 0x10, which
        // only the 0x91 mask matches, so only the peek height is rebound.
        long flag;
        switch (fieldId) {
            case 0: flag = 0x1L; break;
            case 21: flag = 0x2L; break;
            case 32: flag = 0x4L; break;
            case 29: flag = 0x8L; break;
            case 41: flag = 0x10L; break;
            case 16: flag = 0x20L; break;
            case 30: flag = 0x40L; break;
            // Unrelated property ids return false, so they cause no pass.
            default: return false;
        }
        synchronized(this) {
                mDirtyFlags |= flag;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock. Bits set during the writes below start another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that a model swapped mid-pass cannot mix two models in one pass.
        MainViewModel viewModel = mViewModel;

        // Each mask is the property's own bit plus 0x1 (model replaced) and 0x80 (full refresh).
        if ((dirtyFlags & 0x83L) != 0) {
            // A null model counts as not visible, so the pager is hidden.
            boolean visible = viewModel != null && viewModel.isHomeComponentVisibility();
            this.viewPager.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            boolean visible = viewModel != null && viewModel.isNavigationComponentVisibility();
            this.navigationComponentContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            boolean visible = viewModel != null && viewModel.isMinimizedPlayerComponentVisibility();
            this.minimizedPlayerFragmentContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        // The sheet adapters need a model: BottomSheetBehavior has no callback or peek height to
        // take from a null one.
        if ((dirtyFlags & 0x91L) != 0 && viewModel != null) {
            // The peek height goes through MainViewModel's adapter on the players container rather
            // than through a view setter.
            MainViewModel.bindPeekHeight(this.playersContainer, viewModel.getPeekHeight());
        }
        if ((dirtyFlags & 0xa1L) != 0 && viewModel != null) {
            BottomSheetBehavior.BottomSheetCallback callback = viewModel.getBottomSheetCallback();
            // A null callback is not passed on, so nothing is changed on the sheet in that case.
            if (callback != null) {
                MainViewModel.bindBottomSheetCallback(this.playersContainer, callback);
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // A null model, or a model with no listener, removes the click handler.
            this.minimizedPlayerFragmentContainer.setOnClickListener(viewModel != null ? viewModel.getMiniplayerClickListener() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.homeComponentVisibility
        flag 2 (0x4L): viewModel.navigationComponentVisibility
        flag 3 (0x8L): viewModel.minimizedPlayerComponentVisibility
        flag 4 (0x10L): viewModel.peekHeight
        flag 5 (0x20L): viewModel.bottomSheetCallback
        flag 6 (0x40L): viewModel.miniplayerClickListener
        flag 7 (0x80L): null
    flag mapping end*/
}
