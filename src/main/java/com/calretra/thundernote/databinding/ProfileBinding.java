/*
 * Holds typed, final references to the views of the profile layout and to the binding of its
 * included toolbar, plus static factories that inflate or bind that layout. ProfileBindingImpl
 * resolves these views from the inflated tree and passes them to the protected constructor. After
 * that, the references never change. The inflate and bind overloads without a component argument
 * supply DataBindingUtil's default component and delegate to the deprecated overloads. Those call
 * ViewDataBinding with the fixed layout id R.layout.profile.
 */
package com.calretra.thundernote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calretra.thundernote.R;

public abstract class ProfileBinding extends ViewDataBinding {

    /**
     * Filled from slot 2 of ProfileBindingImpl's mapping, which is the view with id app_track.
     */
    @NonNull
    public final android.widget.LinearLayout appTrack;
    @NonNull
    public final android.widget.TextView appVersion;
    @NonNull
    public final android.widget.Button cacheClearBtn;
    @NonNull
    public final android.widget.Button clearBtn;
    @NonNull
    public final android.widget.Button clearSpotifyAccountBtn;
    /**
     * Comes from the view with id contact_Btn, which ProfileBindingImpl maps to slot 40 and casts
     * to Button.
     */
    @NonNull
    public final android.widget.Button contactBtn;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.LinearLayout copyright;
    /**
     * A CircleImageView from the de.hdodenhof library, mapped from id coverView at slot 5. The
     * field below is a second one, mapped from id coverViewSpotify at slot 26.
     */
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView coverView;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView coverViewSpotify;
    @NonNull
    public final android.widget.TextView dateupdate;
    @NonNull
    public final android.widget.TextView deprecatedVersion;
    /**
     * A SeekBar mapped from id disk_stats at slot 32, the slot just before the store_* text views.
     */
    @NonNull
    public final android.widget.SeekBar diskStats;
    /**
     * Mapped from id donate_btn at slot 45. donateContainer comes from donate_container at slot
     * 46.
     */
    @NonNull
    public final android.widget.Button donateBtn;
    @NonNull
    public final android.widget.LinearLayout donateContainer;
    /**
     * Mapped from id no_spofify_account_info at slot 29. The field below comes from
     * no_spofify_account_without_info at slot 30.
     */
    @NonNull
    public final android.widget.LinearLayout noSpofifyAccountInfo;
    @NonNull
    public final android.widget.LinearLayout noSpofifyAccountWithoutInfo;
    @NonNull
    public final android.widget.ImageView pendingUpdate;
    @NonNull
    public final android.widget.LinearLayout privacity;
    @NonNull
    public final android.widget.LinearLayout profileContainer;
    @NonNull
    public final android.widget.ProgressBar searching;
    @NonNull
    public final android.widget.LinearLayout selectedQuality;
    @NonNull
    public final android.widget.TextView selectedQualityText;
    @NonNull
    public final android.widget.Button sharedBtn;
    @NonNull
    public final android.widget.LinearLayout sharedWhistle;
    /**
     * This field and the email field below are mapped from slots 27 and 28. Their parent group,
     * spofifyAccountInfo, is at slot 25.
     */
    @NonNull
    public final android.widget.TextView spofifyAccountDisplayname;
    @NonNull
    public final android.widget.TextView spofifyAccountEmail;
    @NonNull
    public final android.widget.LinearLayout spofifyAccountInfo;
    @NonNull
    public final android.widget.LinearLayout statusContent;
    @NonNull
    public final android.widget.TextView statusupdate;
    /**
     * The five store_* text views come from slots 33 to 37 in layout order: used, free, other
     * apps, download, cache. Because the fields are declared alphabetically, that order differs
     * from the order here.
     */
    @NonNull
    public final android.widget.TextView storeCache;
    @NonNull
    public final android.widget.TextView storeDownload;
    @NonNull
    public final android.widget.TextView storeFree;
    @NonNull
    public final android.widget.TextView storeOtherApps;
    @NonNull
    public final android.widget.TextView storeUsed;
    /**
     * A Switch mapped from id switch_autoplay at slot 21. switchWithoutBreak comes from
     * switch_without_break at slot 24.
     */
    @NonNull
    public final android.widget.Switch switchAutoplay;
    @NonNull
    public final android.widget.Switch switchWithoutBreak;
    @NonNull
    public final android.widget.Button syncBtn;
    @NonNull
    public final android.widget.LinearLayout syncProgress;
    @NonNull
    public final android.widget.LinearLayout terms;
    @NonNull
    public final android.widget.TextView textMail;
    @NonNull
    public final android.widget.TextView textName;
    /**
     * This is the binding of the included info_profile_toolbar layout, not a view. It keeps its
     * own dirty state, which ProfileBindingImpl forwards invalidation, lifecycle and binding
     * passes to.
     */
    @NonNull
    public final com.calretra.thundernote.databinding.InfoProfileToolbarBinding toolbar;
    @NonNull
    public final android.widget.Button updateVersionBtn;
    @NonNull
    public final android.widget.ImageView updated;
    /**
     * A WebView mapped from id webView, the last slot, 47.
     */
    @NonNull
    public final android.webkit.WebView webView;
    @NonNull
    public final android.widget.LinearLayout website;
    /**
     * The parameters are in case-sensitive field-name order, not slot order; for example,
     * updateVersionBtn precedes updated because 'V' sorts before 'd'. Long runs of neighbours
     * share a type, such as TextViews and LinearLayouts. A subclass that passes them out of order
     * would still compile but wire the wrong views. _localFieldCount tells ViewDataBinding how
     * many observed local fields to track.
     */
    protected ProfileBinding(Object _bindingComponent, View _root,int _localFieldCount, android.widget.LinearLayout appTrack, android.widget.TextView appVersion, android.widget.Button cacheClearBtn, android.widget.Button clearBtn, android.widget.Button clearSpotifyAccountBtn, android.widget.Button contactBtn, android.widget.LinearLayout container, android.widget.LinearLayout copyright, de.hdodenhof.circleimageview.CircleImageView coverView, de.hdodenhof.circleimageview.CircleImageView coverViewSpotify, android.widget.TextView dateupdate, android.widget.TextView deprecatedVersion, android.widget.SeekBar diskStats, android.widget.Button donateBtn, android.widget.LinearLayout donateContainer, android.widget.LinearLayout noSpofifyAccountInfo, android.widget.LinearLayout noSpofifyAccountWithoutInfo, android.widget.ImageView pendingUpdate, android.widget.LinearLayout privacity, android.widget.LinearLayout profileContainer, android.widget.ProgressBar searching, android.widget.LinearLayout selectedQuality, android.widget.TextView selectedQualityText, android.widget.Button sharedBtn, android.widget.LinearLayout sharedWhistle, android.widget.TextView spofifyAccountDisplayname, android.widget.TextView spofifyAccountEmail, android.widget.LinearLayout spofifyAccountInfo, android.widget.LinearLayout statusContent, android.widget.TextView statusupdate, android.widget.TextView storeCache, android.widget.TextView storeDownload, android.widget.TextView storeFree, android.widget.TextView storeOtherApps, android.widget.TextView storeUsed, android.widget.Switch switchAutoplay, android.widget.Switch switchWithoutBreak, android.widget.Button syncBtn, android.widget.LinearLayout syncProgress, android.widget.LinearLayout terms, android.widget.TextView textMail, android.widget.TextView textName, com.calretra.thundernote.databinding.InfoProfileToolbarBinding toolbar, android.widget.Button updateVersionBtn, android.widget.ImageView updated, android.webkit.WebView webView, android.widget.LinearLayout website
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment is final, so the view set is fixed for the life of the binding.
        this.appTrack = appTrack;
        this.appVersion = appVersion;
        this.cacheClearBtn = cacheClearBtn;
        this.clearBtn = clearBtn;
        this.clearSpotifyAccountBtn = clearSpotifyAccountBtn;
        this.contactBtn = contactBtn;
        this.container = container;
        this.copyright = copyright;
        this.coverView = coverView;
        this.coverViewSpotify = coverViewSpotify;
        this.dateupdate = dateupdate;
        this.deprecatedVersion = deprecatedVersion;
        this.diskStats = diskStats;
        this.donateBtn = donateBtn;
        this.donateContainer = donateContainer;
        this.noSpofifyAccountInfo = noSpofifyAccountInfo;
        this.noSpofifyAccountWithoutInfo = noSpofifyAccountWithoutInfo;
        this.pendingUpdate = pendingUpdate;
        this.privacity = privacity;
        this.profileContainer = profileContainer;
        this.searching = searching;
        this.selectedQuality = selectedQuality;
        this.selectedQualityText = selectedQualityText;
        this.sharedBtn = sharedBtn;
        this.sharedWhistle = sharedWhistle;
        this.spofifyAccountDisplayname = spofifyAccountDisplayname;
        this.spofifyAccountEmail = spofifyAccountEmail;
        this.spofifyAccountInfo = spofifyAccountInfo;
        this.statusContent = statusContent;
        this.statusupdate = statusupdate;
        this.storeCache = storeCache;
        this.storeDownload = storeDownload;
        this.storeFree = storeFree;
        this.storeOtherApps = storeOtherApps;
        this.storeUsed = storeUsed;
        this.switchAutoplay = switchAutoplay;
        this.switchWithoutBreak = switchWithoutBreak;
        this.syncBtn = syncBtn;
        this.syncProgress = syncProgress;
        this.terms = terms;
        this.textMail = textMail;
        this.textName = textName;
        this.toolbar = toolbar;
        this.updateVersionBtn = updateVersionBtn;
        this.updated = updated;
        this.webView = webView;
        this.website = website;
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent and the attach flag pass through unchanged. The layout id is always
        // R.layout.profile.
        return ViewDataBinding.<ProfileBinding>inflateInternal(inflater, R.layout.profile, root, attachToRoot, component);
    }
    @NonNull
    public static ProfileBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attach is false, so the returned root is detached and the caller
        // must add it to a view tree.
        return ViewDataBinding.<ProfileBinding>inflateInternal(inflater, R.layout.profile, null, false, component);
    }
    public static ProfileBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProfileBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast relies on the binding built for R.layout.profile being a ProfileBinding.
        return (ProfileBinding)bind(component, view, R.layout.profile);
    }
}
