/*
 * Builds one shared Retrofit client for the Last.fm web service, created on the first getInstance
 * call and returned on every later call. Each request first passes through an application
 * interceptor that adds format=json and the remote-config API key. It then goes through OkHttp's
 * disk cache, and only responses fetched from the network reach the cache-control interceptor,
 * which sets how long the cache keeps them. That interceptor calls isOnline, and getCacheDir
 * places the cache; both read SingleContext.context, so it must be set before the first call.
 */
package com.calretra.thundernote.repository;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.remoteconfig.RemoteConfigHelper;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @noinspection all
 */
public class RetrofitClient {
    private static String TAG = RetrofitClient.class.getCanonicalName();
    private static Retrofit retrofit = null;
    /**
     * This is already an absolute external-storage path, yet getCacheDir joins it under the app's
     * files directory, so that root path ends up nested inside it.
     */
    private static String  pathTemp = Environment.getExternalStorageDirectory().getPath() + "/whistle/";
    private static int maxStale = 60 * 60 * 24 * 7; // tolerate 1 week stale

    private static int maxAge = 60 * 60 * 24 * 7; // if have network 1 week
    /**
     * Cache limit in megabytes: 20 * 1024 * 1024 = 20971520 bytes.
     */
    private static int SizeInMBytes = 20;


    /**
     * Registered as a network interceptor, so it runs only on real network fetches and before
     * OkHttp stores the response; the Cache-Control written here is what the cache later obeys.
     */
    private static final Interceptor REWRITE_CACHE_CONTROL_INTERCEPTOR = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response originalResponse = chain.proceed(chain.request());
            if (isOnline()) {

                return originalResponse.newBuilder()
                        .header("Cache-Control", "public, max-age=" + maxAge)
                        .build();
            } else {
                return originalResponse.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .build();
            }
        }
    };

    public static Retrofit getInstance() {
        // Settings below take effect only on the first call, because later calls return the stored
        // object.
        if (retrofit == null) {

            // Maps snake_case JSON keys to camelCase fields, so a key play_count fills a field
            // playCount.
            Gson gson = new GsonBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    .create();

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();

                    HttpUrl originalHttpUrl = original.url();

                    // addQueryParameter appends rather than replaces, so a URL that already
                    // carries format or api_key gets a second copy.
                    HttpUrl url = originalHttpUrl.newBuilder()
                            .addQueryParameter("format", "json")
                            .addQueryParameter("api_key", RemoteConfigHelper.getApiLastfmKey1())
                            .build();

                    Request.Builder requestBuilder = original.newBuilder()
                            .addHeader("api_key", RemoteConfigHelper.getApiLastfmKey1())
                            .url(url);

                    Request request = requestBuilder.build();
                    return chain.proceed(request);
                }
            });

            File httpCacheDirectory = new File(getCacheDir(), "offlineCache");
            httpClient.cache(new Cache(httpCacheDirectory, SizeInMBytes * 1024 * 1024));
            httpClient.networkInterceptors().add(REWRITE_CACHE_CONTROL_INTERCEPTOR);

            // A bare host parses with path "/", which Retrofit accepts as a base URL; the 8-second
            // call timeout covers the whole call, body reading included.
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://ws.audioscrobbler.com")
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(httpClient.callTimeout(8, TimeUnit.SECONDS).build())
                    .build();
        }

        return retrofit;
    }

    private static File getCacheDir() {
        String baseDir = SingleContext.context.getExternalFilesDir(null).getPath();
        return new File(baseDir + "/" + pathTemp + "/");
    }

    public static boolean isOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                SingleContext.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as offline
        // here.
        return (netInfo != null && netInfo.isConnected());
    }

}
