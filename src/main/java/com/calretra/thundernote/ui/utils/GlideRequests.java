/*
 * Adapts Glide's RequestManager so that every builder it hands out is a GlideRequest and every
 * chained default-options call returns GlideRequests. Callers can then keep the project's typed
 * builder through a chain. as() is where this class creates builders; the as, load and download
 * overrides only delegate to the base class and narrow the result with a cast. Those casts hold
 * only while the base methods get their builders through this as(). Request options pass through
 * setRequestOptions, which keeps them stored as GlideOptions.
 */
package com.calretra.thundernote.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
        // Passes this manager so requests started from the builder are tracked by it, while the
        // resource class fixes the type the request decodes to.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(RequestOptions options) {
        // The cast relies on the base method returning this same manager; unlike
        // setDefaultRequestOptions, this merges into the existing defaults instead of replacing
        // them.
        return (GlideRequests) super.applyDefaultRequestOptions(options);
    }

    @Override
    public synchronized GlideRequests setDefaultRequestOptions(RequestOptions options) {
        return (GlideRequests) super.setDefaultRequestOptions(options);
    }

    @Override
    public GlideRequests addDefaultRequestListener(RequestListener<Object> listener) {
        return (GlideRequests) super.addDefaultRequestListener(listener);
    }

    @Override
    public GlideRequest<Bitmap> asBitmap() {
        // The raw cast is only checked against GlideRequest at runtime, so a builder of another
        // type would fail here with a ClassCastException rather than at compile time.
        return (GlideRequest) super.asBitmap();
    }

    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest) super.asGif();
    }

    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest) super.asDrawable();
    }

    @Override
    public GlideRequest<Drawable> load(Bitmap bitmap) {
        return (GlideRequest) super.load(bitmap);
    }

    @Override
    public GlideRequest<Drawable> load(Drawable drawable) {
        return (GlideRequest) super.load(drawable);
    }

    @Override
    public GlideRequest<Drawable> load(String string) {
        return (GlideRequest) super.load(string);
    }

    @Override
    public GlideRequest<Drawable> load(Uri uri) {
        return (GlideRequest) super.load(uri);
    }

    @Override
    public GlideRequest<Drawable> load(File file) {
        return (GlideRequest) super.load(file);
    }

    @Override
    public GlideRequest<Drawable> load(Integer id) {
        // The Integer is taken as an Android resource id.
        return (GlideRequest) super.load(id);
    }

    @Override
    @Deprecated
    public GlideRequest<Drawable> load(URL url) {
        return (GlideRequest) super.load(url);
    }

    @Override
    public GlideRequest<Drawable> load(byte[] bytes) {
        return (GlideRequest) super.load(bytes);
    }

    @Override
    public GlideRequest<Drawable> load(Object o) {
        return (GlideRequest) super.load(o);
    }

    @Override
    public GlideRequest<File> downloadOnly() {
        // Download requests resolve to a File for the source data rather than a decoded image.
        return (GlideRequest) super.downloadOnly();
    }

    @Override
    public GlideRequest<File> download(Object o) {
        return (GlideRequest) super.download(o);
    }

    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest) super.asFile();
    }

    @Override
    protected void setRequestOptions(RequestOptions toSet) {
        // Always store options as GlideOptions so the custom options stay available
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            // apply copies the given settings onto a fresh GlideOptions, so a plain RequestOptions
            // from a caller is converted rather than stored as is.
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }
}
