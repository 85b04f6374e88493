/*
 * Builds one shared Retrofit client for the fanart.tv service, created on the first getInstance
 * call and reused afterwards. An application interceptor adds format=json and an API key to every
 * request. A 2 MB disk cache sits in its own subfolder, and a network interceptor rewrites
 * Cache-Control on fetched responses so cached art stays valid for a week. isOnline decides which
 * header is written, and getCacheDir places the cache. Both read SingleContext.context, which must
 * be set before the first call.
 */
package com.calretra.thundernote.repository;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calretra.thundernote.AppConfig;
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
public class RetrofitClientFanArt {
    private static Retrofit retrofit = null;
    /**
     * Already an absolute path, it is nested under the app's external files directory by
     * getCacheDir.
     */
    private static String pathTemp = Environment.getExternalStorageDirectory().getPath() + "/whistle/";
    /**
     * 60 * 60 * 24 * 7 = 604800 seconds; used both as max-age when online and as max-stale when
     * offline.
     */
    private static int maxStale = 60 * 60 * 24 * 7; // tolerate 1 week stale

    /**
     * 2 * 1024 * 1024 = 2097152 bytes of cache.
     */
    private static int SizeInMBytes = 2;

    /**
     * Runs only on network fetches, before the cache stores the response, so the header set here
     * decides how long that entry is reused.
     */
    private static final Interceptor REWRITE_CACHE_CONTROL_INTERCEPTOR = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response originalResponse = chain.proceed(chain.request());
            if (isOnline()) {

                return originalResponse.newBuilder()
                        .header("Cache-Control", "public, max-age=" + maxStale)
                        .build();
            } else {
                return originalResponse.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .build();
            }
        }
    };

    public static Retrofit getInstance() {
        if (retrofit == null) {

            Gson gson = new GsonBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    .create();

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

            // Only the read timeout is changed; connect and write timeouts keep OkHttp's defaults,
            // and no overall call timeout is set.
            httpClient.readTimeout(AppConfig.TIMEOUT_IN_SECONDS_FANART, TimeUnit.SECONDS)  ;

            httpClient.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();
                    HttpUrl originalHttpUrl = original.url();
                    HttpUrl url = originalHttpUrl.newBuilder()
                            .addQueryParameter("format", "json")
                            .addQueryParameter("api_key", RemoteConfigHelper.apiLastfmKey1)
                            .build();

                    Request.Builder requestBuilder = original.newBuilder()
                            .addHeader("api_key", RemoteConfigHelper.apiLastfmKey1)
                            .url(url);

                    Request request = requestBuilder.build();
                    return chain.proceed(request);
                }
            });

            // A separate subfolder keeps this cache apart from the other clients' caches under the
            // same parent directory.
            File httpCacheDirectory = new File(getCacheDir(), "offlineFanArtCache");
            httpClient.cache(new Cache(httpCacheDirectory, SizeInMBytes * 1024 * 1024));
            httpClient.networkInterceptors().add(REWRITE_CACHE_CONTROL_INTERCEPTOR);

            // Relative paths such as v3/music/{mbid} resolve under this host's root.
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://webservice.fanart.tv")
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(httpClient.build())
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
        // No active network, or one not yet connected, returns false.
        return (netInfo != null && netInfo.isConnected());
    }
}
