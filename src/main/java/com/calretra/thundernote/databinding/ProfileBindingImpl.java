/*
 * Wires the profile layout. The constructor maps the inflated tree into 48 slots, hands every slot
 * except the root to ProfileBinding in that class's parameter order, keeps the root privately, and
 * requests a full rebind. The layout has no variables, so the only binding work is the included
 * toolbar. Its whole-object changes set a dirty bit, hasPendingBindings reports this object's bits
 * or the toolbar's pending state, and executeBindings clears the bits and then runs the toolbar's
 * pass. mDirtyFlags is the state these methods share, and after construction they touch it only
 * under this object's lock.
 */
package com.calretra.thundernote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calretra.thundernote.BR;
import com.calretra.thundernote.R;

public class ProfileBindingImpl extends ProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 48 slots: slot 0 is the root, slot 1 the included toolbar, and slots 2 to 47 come from
        // sViewsWithIds. The size must equal the 48 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(48);
        // The root includes info_profile_toolbar. Its binding lands in slot 1 and is cast to
        // InfoProfileToolbarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"info_profile_toolbar"},
            new int[] {1},
            new int[] {R.layout.info_profile_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to a slot, and the constructor casts that slot to the type its
        // field expects. For example, contact_Btn goes to slot 40, is cast to Button, and becomes
        // contactBtn.
        sViewsWithIds.put(R.id.app_track, 2);
        sViewsWithIds.put(R.id.profile_container, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.coverView, 5);
        sViewsWithIds.put(R.id.text_name, 6);
        sViewsWithIds.put(R.id.text_mail, 7);
        sViewsWithIds.put(R.id.shared_whistle, 8);
        sViewsWithIds.put(R.id.sharedBtn, 9);
        sViewsWithIds.put(R.id.statusupdate, 10);
        sViewsWithIds.put(R.id.dateupdate, 11);
        sViewsWithIds.put(R.id.syncBtn, 12);
        sViewsWithIds.put(R.id.sync_progress, 13);
        sViewsWithIds.put(R.id.appVersion, 14);
        sViewsWithIds.put(R.id.status_content, 15);
        sViewsWithIds.put(R.id.searching, 16);
        sViewsWithIds.put(R.id.pending_update, 17);
        sViewsWithIds.put(R.id.updated, 18);
        sViewsWithIds.put(R.id.deprecatedVersion, 19);
        sViewsWithIds.put(R.id.updateVersionBtn, 20);
        sViewsWithIds.put(R.id.switch_autoplay, 21);
        sViewsWithIds.put(R.id.selected_quality, 22);
        sViewsWithIds.put(R.id.selected_quality_text, 23);
        sViewsWithIds.put(R.id.switch_without_break, 24);
        sViewsWithIds.put(R.id.spofify_account_info, 25);
        sViewsWithIds.put(R.id.coverViewSpotify, 26);
        sViewsWithIds.put(R.id.spofify_account_displayname, 27);
        sViewsWithIds.put(R.id.spofify_account_email, 28);
        sViewsWithIds.put(R.id.no_spofify_account_info, 29);
        sViewsWithIds.put(R.id.no_spofify_account_without_info, 30);
        sViewsWithIds.put(R.id.clearSpotifyAccountBtn, 31);
        sViewsWithIds.put(R.id.disk_stats, 32);
        sViewsWithIds.put(R.id.store_used, 33);
        sViewsWithIds.put(R.id.store_free, 34);
        sViewsWithIds.put(R.id.store_other_apps, 35);
        sViewsWithIds.put(R.id.store_download, 36);
        sViewsWithIds.put(R.id.store_cache, 37);
        sViewsWithIds.put(R.id.cacheClearBtn, 38);
        sViewsWithIds.put(R.id.clearBtn, 39);
        sViewsWithIds.put(R.id.contact_Btn, 40);
        sViewsWithIds.put(R.id.terms, 41);
        sViewsWithIds.put(R.id.privacity, 42);
        sViewsWithIds.put(R.id.copyright, 43);
        sViewsWithIds.put(R.id.website, 44);
        sViewsWithIds.put(R.id.donate_btn, 45);
        sViewsWithIds.put(R.id.donate_container, 46);
        sViewsWithIds.put(R.id.webView, 47);
    }
    // 0x1: toolbar changed, 0x2: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The root LinearLayout from slot 0. ProfileBinding has no field for the root, so it is held
     * here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private ProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow ProfileBinding's field-name order, not slot order. For example,
        // slots 37, 36, 34, 35 and 33 feed storeCache, storeDownload, storeFree, storeOtherApps
        // and storeUsed in that order. The leading 1 is the number of observed local fields: the
        // toolbar, at local id 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Button) bindings[38]
            , (android.widget.Button) bindings[39]
            , (android.widget.Button) bindings[31]
            , (android.widget.Button) bindings[40]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[43]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[26]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.SeekBar) bindings[32]
            , (android.widget.Button) bindings[45]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[33]
            , (android.widget.Switch) bindings[21]
            , (android.widget.Switch) bindings[24]
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.calretra.thundernote.databinding.InfoProfileToolbarBinding) bindings[1]
            , (android.widget.Button) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.webkit.WebView) bindings[47]
            , (android.widget.LinearLayout) bindings[44]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that the mapping step read. setRootTag then ties this binding to root.
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // With the all-ones initial flags, this request makes the first frame run executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is replaced; the full rebind
                // covers it.
                mDirtyFlags = 0x2L;
        }
        // The toolbar tracks its own dirty state and must be invalidated on its own.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit here, including the all-ones start value, means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this object is clean, a pending toolbar pass still counts as pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner makes the included toolbar observe the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.calretra.thundernote.databinding.InfoProfileToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.calretra.thundernote.databinding.InfoProfileToolbarBinding Toolbar, int fieldId) {
        // Only BR._all marks the toolbar dirty and returns true, which asks for a rebind. Specific
        // field ids are ignored and return false.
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
            // The flags are cleared before the work, so a toolbar change flagged during the pass
            // sets its bit again and is kept for the next pass.
            mDirtyFlags = 0;
        }
        // No expression here reads the flags, so the pass only runs the toolbar's pending
        // bindings.
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist. Nothing is stored, and every id returns true.
        return true;
    }

}
