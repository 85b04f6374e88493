package com.calretra.thundernote.ui.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Entry point of the typed Glide API for the app's {@link ConfigurationGlideModule}, in the form
 * Glide's annotation processor generates. The cast holds because GeneratedRequestManagerFactory
 * makes every request manager a {@link GlideRequests}.
 */
public final class GlideApp {
    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }
}
