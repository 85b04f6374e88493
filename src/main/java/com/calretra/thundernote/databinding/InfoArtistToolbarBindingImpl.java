/*
 * Keeps the toolbar views in step with a ToolbarViewModel through a bit set of dirty flags.
 * setToolbarViewModel and the model's own change events set bits, and executeBindings reads and
 * clears them under the instance lock, then writes only the views whose inputs changed. The title
 * text goes to the title view, hideSearch sets the search container's visibility, and the model's
 * controller is wrapped in two reused click listeners for the back and search containers. A
 * replaced model or a full refresh marks everything, so all three outputs are recomputed.
 */
package com.calretra.thundernote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calretra.thundernote.R;
import com.calretra.thundernote.controller.IToolbarController;

/**
 * Binds the toolbar title, the back and search clicks and the search container's visibility to a
 * ToolbarViewModel.
 */
public class InfoArtistToolbarBindingImpl extends InfoArtistToolbarBinding {

    /**
     * No included layouts, so mapBindings only resolves the tagged views and the one id below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // search_btn has no expression of its own, so it is located by id into slot 4 of the
        // five-slot bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_btn, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Slots 1 and 3 are the back and search containers. Both receive click listeners, and slot 3
     * also receives the visibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // listeners
    private OnClickListenerImpl mToolbarViewModelToolbarControllerOnBackAndroidViewViewOnClickListener;
    /**
     * Both listener objects are created once and then only re-pointed at the current controller,
     * so each pass reuses the same instances.
     */
    private OnClickListenerImpl1 mToolbarViewModelToolbarControllerOnSearchAndroidViewViewOnClickListener;

    public InfoArtistToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: indices 0 to 3 are tagged views of the layout, and 4 is search_btn from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InfoArtistToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects. Slot 0 holds the ToolbarViewModel.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the tag that mapBindings used to find each bound view.
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.textviewTitle.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Sets flag 0x8 so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Flag 0x8 alone satisfies every mask in executeBindings,
                // so any other pending bits would add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's flags count, because no included binding has to be consulted.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the BR id of toolbarViewModel
        if (62 == variableId) {
            setToolbarViewModel((com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel) variable);
        }
        else {
            // Returns false for any id other than toolbarViewModel's and leaves the binding
            // unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarViewModel(@Nullable com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel ToolbarViewModel) {
        // Moves the change listener from the previous model to this one in observed slot 0. With
        // null, the old registration is simply dropped.
        updateRegistration(0, ToolbarViewModel);
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            // Bit 0x1 makes executeBindings re-read the title, hideSearch and the controller from
            // the new model.
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's own observers that its toolbarViewModel property changed.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed object, so changes on any other slot are ignored.
                return onChangeToolbarViewModel((com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole view model changed, 61 is the BR id of title, 20 of hideSearch
    private boolean onChangeToolbarViewModel(com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel ToolbarViewModel, int fieldId) {
        // Returning true makes the base class schedule a rebind. Returning false means no view
        // depends on that property.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    // Only the title bit is set. For example, 0x2 matches the 0xf and 0xb masks
                    // but not 0x9 or 0xd, so the next pass touches just the title text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot, then reset under the lock. Changes that arrive while the views are written set
        // fresh bits and start another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String toolbarViewModelTitle = null;
        // Read once into a local so that a concurrent setToolbarViewModel cannot switch models
        // halfway through the pass.
        com.calretra.thundernote.viewmodel.toolbar.ToolbarViewModel toolbarViewModel = mToolbarViewModel;
        IToolbarController toolbarViewModelToolbarController = null;
        OnClickListenerImpl toolbarViewModelToolbarControllerOnBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 toolbarViewModelToolbarControllerOnSearchAndroidViewViewOnClickListener = null;
        boolean toolbarViewModelHideSearch = false;
        // These defaults matter only when their branch is skipped. In that case they are never
        // used, because each write below checks the same mask as its read.
        int toolbarViewModelHideSearchViewGONEViewVISIBLE = 0;

        // 0xf covers all four flags. With no bit set, every read is skipped.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0x9 = model replaced or full refresh: the controller and its listeners.
            if ((dirtyFlags & 0x9L) != 0) {

                if (toolbarViewModel != null) {
                    // read toolbarViewModel.toolbarController
                    toolbarViewModelToolbarController = toolbarViewModel.getToolbarController();
                }


                // A model without a controller leaves both listeners null, which removes the click
                // handlers from the two containers.
                if (toolbarViewModelToolbarController != null) {
                    // read toolbarViewModel.toolbarController::onBack
                    toolbarViewModelToolbarControllerOnBackAndroidViewViewOnClickListener = (((mToolbarViewModelToolbarControllerOnBackAndroidViewViewOnClickListener == null) ? (mToolbarViewModelToolbarControllerOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mToolbarViewModelToolbarControllerOnBackAndroidViewViewOnClickListener).setValue(toolbarViewModelToolbarController));
                    // read toolbarViewModel.toolbarController::onSearch
                    toolbarViewModelToolbarControllerOnSearchAndroidViewViewOnClickListener = (((mToolbarViewModelToolbarControllerOnSearchAndroidViewViewOnClickListener == null) ? (mToolbarViewModelToolbarControllerOnSearchAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mToolbarViewModelToolbarControllerOnSearchAndroidViewViewOnClickListener).setValue(toolbarViewModelToolbarController));
                }
            }
            // 0xb = 0x8|0x2|0x1 for the title.
            if ((dirtyFlags & 0xbL) != 0) {

                if (toolbarViewModel != null) {
                    // read toolbarViewModel.title
                    toolbarViewModelTitle = toolbarViewModel.getTitle();
                }
            }
            // 0xd = 0x8|0x4|0x1 for hideSearch. A null model leaves the search container shown.
            if ((dirtyFlags & 0xdL) != 0) {

                if (toolbarViewModel != null) {
                    // read toolbarViewModel.hideSearch
                    toolbarViewModelHideSearch = toolbarViewModel.isHideSearch();
                }


                // read toolbarViewModel.hideSearch ? View.GONE : View.VISIBLE
                toolbarViewModelHideSearchViewGONEViewVISIBLE = ((toolbarViewModelHideSearch) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Writes run after all reads, and each uses the same mask as its read, so a view is only
        // touched when its value was recomputed.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView1.setOnClickListener(toolbarViewModelToolbarControllerOnBackAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(toolbarViewModelToolbarControllerOnSearchAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView3.setVisibility(toolbarViewModelHideSearchViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The text adapter is used instead of calling setText directly, so an unchanged title
            // does not reset the view's text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewTitle, toolbarViewModelTitle);
        }
    }
    /**
     * Forwards search clicks to the controller stored by setValue. That controller is only ever
     * set from a non-null value, so onClick always has one to call.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private IToolbarController value;
        public OnClickListenerImpl1 setValue(IToolbarController value) {
            this.value = value;
            // Returning null for a null controller lets the caller pass the result straight to
            // setOnClickListener, which removes the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onSearch(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl1, but for the back container and onBack.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private IToolbarController value;
        public OnClickListenerImpl setValue(IToolbarController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onBack(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarViewModel
        flag 1 (0x2L): toolbarViewModel.title
        flag 2 (0x4L): toolbarViewModel.hideSearch
        flag 3 (0x8L): null
    flag mapping end*/
}
