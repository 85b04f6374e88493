/*
 * Builds one shared Retrofit client for Google Drive downloads, created on the first getInstance
 * call and returned afterwards. Unlike the other clients, it adds no query parameters or headers
 * to requests. Responses go through a 2 MB disk cache, and a network interceptor rewrites their
 * Cache-Control so cached copies count as fresh, or as usable when stale, for eight hours.
 * isOnline selects which header is written, and SingleContext.context must be set before the first
 * call.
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

import java.io.File;
import java.io.IOException;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @noinspection all
 */
public class RetrofitClientGoogleDrive {

    private static Retrofit retrofit = null;
    private static String  pathTemp = Environment.getExternalStorageDirectory().getPath() + "/whistle/";
    /**
     * 60 * 60 * 8 = 28800 seconds.
     */
    private static int maxStale = 60*60*8; // tolerate 8 hours stale
    /**
     * 2 * 1024 * 1024 = 2097152 bytes.
     */
    private static int SizeInMBytes = 2;


    /**
     * Only network fetches pass through here, so the rewritten header controls how long the stored
     * copy is reused.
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

    public static Retrofit getInstance(){
        if (retrofit == null){
            Gson gson = new GsonBuilder()
                    .setFieldNamingPolicy(com.google.gson.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    .create();

            // No timeouts are configured, so OkHttp's defaults apply.
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

            File httpCacheDirectory = new File(getCacheDir(), "offlineGoogleDriveCache");
            httpClient.cache(new Cache(httpCacheDirectory, (SizeInMBytes*1024*1024)));
            // Adding to networkInterceptors() rather than addInterceptor keeps this step off cache
            // hits.
            httpClient.networkInterceptors().add(REWRITE_CACHE_CONTROL_INTERCEPTOR);

            retrofit = new Retrofit.Builder()
                    .baseUrl("https://drive.google.com")
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(httpClient.build())
                    .build();
        }

        return retrofit;
    }

    private static File getCacheDir(){
        String baseDir = SingleContext.context.getExternalFilesDir(null).getPath();
        // File collapses the repeated slashes this join can produce, so the folder lands under the
        // app's external files directory.
        return new File (baseDir +"/"+ pathTemp +"/");
    }

    public static boolean isOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                SingleContext.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        return (netInfo != null && netInfo.isConnected());
    }

}
