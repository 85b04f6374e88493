/*
 * Pushes values from a ToolbarViewModel onto the podcast toolbar: the title text, the visibility
 * of the search container, and a click listener that forwards to the model's toolbar controller.
 * setToolbarViewModel registers the model as observed field 0 and sets bit 0x1; the model's
 * property callbacks map fieldId 0, 61 and 20 to bits 0x1, 0x2 and 0x4, and invalidateAll sets
 * 0x8. executeBindings takes a snapshot of the flags, clears them, reads from the model only what
 * the set bits need, then applies each value to its view. One listener object is reused across
 * passes and repointed at the current controller.
 */
package com.calretra.thundernote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PodcastToolbarBindingImpl extends PodcastToolbarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes, so only id lookups are needed.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // back_btn and search_btn carry ids but no binding expressions; they are collected into
        // slots 3 and 4.
        sViewsWithIds.put(com.calretra.thundernote.R.id.back_btn, 3);
        sViewsWithIds.put(com.calretra.thundernote.R.id.search_btn, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    @Nullable
    private OnClickListenerImpl mToolbarViewModelToolbarControllerOnSearchAndroidViewViewOnClickListener;

    public PodcastToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: toolbar root 0, title 1, search container 2, and the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PodcastToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            );
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.textviewTitle.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 62 is handled, routed to setToolbarViewModel; any other id returns
        // false.
        if (62 == variableId) {
            setToolbarViewModel((com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarViewModel(@Nullable com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel ToolbarViewModel) {
        // Moves observation from the previous model to the new one, so callbacks from a replaced
        // model no longer dirty this binding.
        updateRegistration(0, ToolbarViewModel);
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's own toolbarViewModel property before the rebind is
        // scheduled.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarViewModel((com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarViewModel(com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel ToolbarViewModel, int fieldId) {
        // fieldId 0 means any model property may have changed, so it sets the same bit as
        // replacing the model, which refreshes every output.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 61) {
            // Bit 0x2 appears only in the title mask 0xb, so this change refreshes the title
            // alone.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 20) {
            // Bit 0x4 appears only in the visibility mask 0xd, so only the search container's
            // visibility is recomputed.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the snapshot under the lock lets concurrent callbacks set new bits for the next
        // pass without losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String toolbarViewModelTitle = null;
        com.calretra.thundernote.controller.IToolbarController toolbarViewModelToolbarController = null;
        OnClickListenerImpl toolbarViewModelToolbarControllerOnSearchAndroidViewViewOnClickListener = null;
        com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel toolbarViewModel = mToolbarViewModel;
        int toolbarViewModelHideSearchViewGONEViewVISIBLE = 0;
        boolean toolbarViewModelHideSearch = false;

        // 0xf covers all four flag bits; when none is set, nothing is read from the model.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 0x1, 0x4 and 0x8: a new model, a hideSearch change or a full
            // invalidation.
            if ((dirtyFlags & 0xdL) != 0) {

                    // With a null model, hideSearch stays false and the search container is shown.
                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.hideSearch
                        toolbarViewModelHideSearch = toolbarViewModel.isHideSearch();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(toolbarViewModelHideSearch) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read toolbarViewModel.hideSearch ? View.GONE : View.VISIBLE
                    toolbarViewModelHideSearchViewGONEViewVISIBLE = ((toolbarViewModelHideSearch) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xb is bits 0x1, 0x2 and 0x8; a null model yields a null title, which is passed to
            // setText.
            if ((dirtyFlags & 0xbL) != 0) {


                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.title
                        toolbarViewModelTitle = toolbarViewModel.getTitle();
                    }
            }
            // 0x9 is a new model or a full invalidation only; no single property callback rebuilds
            // the listener. Example: a model whose controller is null produces a null listener
            // here.
            if ((dirtyFlags & 0x9L) != 0) {


                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.toolbarController
                        toolbarViewModelToolbarController = toolbarViewModel.getToolbarController();
                    }


                    // read ((toolbarController) != (null)) ? (toolbarController::onSearch) : (null)
                    toolbarViewModelToolbarControllerOnSearchAndroidViewViewOnClickListener = (((toolbarViewModelToolbarController) != (null)) ? ((mToolbarViewModelToolbarControllerOnSearchAndroidViewViewOnClickListener == null) ? (mToolbarViewModelToolbarControllerOnSearchAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mToolbarViewModelToolbarControllerOnSearchAndroidViewViewOnClickListener).setValue(toolbarViewModelToolbarController) : (null));
            }
        }
        // Applying a null listener removes the previous click handler from the search container.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView2.setOnClickListener((android.view.View.OnClickListener)toolbarViewModelToolbarControllerOnSearchAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: hideSearch true gives View.GONE, so the container takes no space; false, or
            // no model, gives VISIBLE.
            this.mboundView2.setVisibility(toolbarViewModelHideSearchViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewTitle, toolbarViewModelTitle);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The controller that clicks are forwarded to; it is replaced each time the listener is
         * rebuilt.
         */
        private com.calretra.thundernote.controller.IToolbarController value;
        public OnClickListenerImpl setValue(com.calretra.thundernote.controller.IToolbarController value) {
            this.value = value;
            // Returning null for a null controller lets the caller clear the view's listener
            // instead of installing one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is read at click time, so the controller set by the latest executeBindings
            // gets the click.
            this.value.onSearch(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
