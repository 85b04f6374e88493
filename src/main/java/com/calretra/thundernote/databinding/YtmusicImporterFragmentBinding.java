/*
 * Declares the binding for the YouTube Music importer screen. It exposes a toolbar binding, five
 * step containers, and one nested binding for each of the five step layouts included in them.
 * Inflate and bind overloads either use the default binding component or accept one, and all of
 * them resolve to ytmusic_importer_fragment. The concrete subclass maps the views and keeps the
 * nested bindings in step.
 */
package com.calretra.thundernote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for ytmusic_importer_fragment.
 */
public abstract class YtmusicImporterFragmentBinding extends ViewDataBinding {

    /**
     * A nested binding for the included step 1 layout. Steps 3 to 5 follow the same pattern.
     */
    @NonNull
    public final com.calretra.thundernote.databinding.YtmusicImporterStep1Binding importerStep1;
    @NonNull
    public final com.calretra.thundernote.databinding.YtmusicImporterStep3Binding importerStep3;
    @NonNull
    public final com.calretra.thundernote.databinding.YtmusicImporterStep4Binding importerStep4;
    @NonNull
    public final com.calretra.thundernote.databinding.YtmusicImporterStep5Binding importerStep5;
    /**
     * The five LinearLayouts are the containers that wrap each step's include. Showing or hiding
     * them is left to callers.
     */
    @NonNull
    public final android.widget.LinearLayout step1Import;
    @NonNull
    public final android.widget.LinearLayout step2Import;
    @NonNull
    public final android.widget.LinearLayout step3Progress;
    @NonNull
    public final android.widget.LinearLayout step4Success;
    @NonNull
    public final android.widget.LinearLayout step5Success;
    @NonNull
    public final com.calretra.thundernote.databinding.InfoArtistToolbarBinding toolbar;
    /**
     * The step 2 binding is named differently from the other steps, and it comes last in the
     * parameter list even though it lives in the slot between steps 1 and 3.
     */
    @NonNull
    public final com.calretra.thundernote.databinding.YtmusicImporterStep2Binding ytmusicImporterStep2;

    /**
     * The subclass passes these views in this exact order from its bindings array. A mismatch here
     * would cast the wrong slot.
     */
    protected YtmusicImporterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.calretra.thundernote.databinding.YtmusicImporterStep1Binding importerStep1
        , com.calretra.thundernote.databinding.YtmusicImporterStep3Binding importerStep3
        , com.calretra.thundernote.databinding.YtmusicImporterStep4Binding importerStep4
        , com.calretra.thundernote.databinding.YtmusicImporterStep5Binding importerStep5
        , android.widget.LinearLayout step1Import
        , android.widget.LinearLayout step2Import
        , android.widget.LinearLayout step3Progress
        , android.widget.LinearLayout step4Success
        , android.widget.LinearLayout step5Success
        , com.calretra.thundernote.databinding.InfoArtistToolbarBinding toolbar
        , com.calretra.thundernote.databinding.YtmusicImporterStep2Binding ytmusicImporterStep2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.importerStep1 = importerStep1;
        this.importerStep3 = importerStep3;
        this.importerStep4 = importerStep4;
        this.importerStep5 = importerStep5;
        this.step1Import = step1Import;
        this.step2Import = step2Import;
        this.step3Progress = step3Progress;
        this.step4Success = step4Success;
        this.step5Success = step5Success;
        this.toolbar = toolbar;
        this.ytmusicImporterStep2 = ytmusicImporterStep2;
    }

    @NonNull
    public static YtmusicImporterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and forwards to the overload that takes one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static YtmusicImporterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the importer layout, optionally attached to root, and returns its binding.
        return ViewDataBinding.<YtmusicImporterFragmentBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.ytmusic_importer_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static YtmusicImporterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static YtmusicImporterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the caller attaches the returned root view.
        return ViewDataBinding.<YtmusicImporterFragmentBinding>inflateInternal(inflater, com.calretra.thundernote.R.layout.ytmusic_importer_fragment, null, false, bindingComponent);
    }

    public static YtmusicImporterFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static YtmusicImporterFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view. The cast only holds for the ytmusic_importer_fragment layout.
        return (YtmusicImporterFragmentBinding)bind(bindingComponent, view, com.calretra.thundernote.R.layout.ytmusic_importer_fragment);
    }
}
