/*
 * Sets Glide's options for the whole app. applyOptions shrinks the memory cache and bitmap pool
 * below the sizes Glide computes for the device. registerComponents makes Glide load GlideUrl
 * models through OkHttp. The @GlideModule annotation is how Glide's annotation processor finds
 * this module.
 */
package com.calretra.thundernote.ui.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

@GlideModule
public final class ConfigurationGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
        // For example, a computed cache of 20,000,000 bytes becomes 6,000,000 (30 percent); the
        // int cast truncates any fraction.
        int memoryCacheSize = calculator.getMemoryCacheSize();
        int bitmapPoolSize = calculator.getBitmapPoolSize();
        // shrink the default memory cache and bitmap pool sizes
        builder.setMemoryCache(new LruResourceCache((int)(memoryCacheSize*0.300)));
        // A computed pool of 10,000,000 bytes becomes 2,000,000 (20 percent).
        builder.setBitmapPool(new LruBitmapPool((int)(bitmapPoolSize*0.200)));

    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        final OkHttpClient okHttpClient = new OkHttpClient();
        // replace removes the existing GlideUrl-to-InputStream loaders, so every URL load uses
        // this single OkHttp client with its default settings.
        registry.replace ( GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient) );
    }

}
