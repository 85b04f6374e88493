package com.calretra.thundernote.repository;

import android.os.Environment;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calretra.thundernote.AppConfig;
import com.calretra.thundernote.SingleContext;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Client of WebServiceSpotify (Web API, snake_case JSON). Each call brings its own Authorization
 * header. Browse answers are kept in the "offlineSpotifyCache" folder (counted by
 * Extractor.getUsedCacheDir); the per-user calls opt out with no-store request headers.
 *
 * @noinspection all
 */
public class RetrofitClientSpotify {
    private static Retrofit retrofit = null;
    private static String pathTemp = Environment.getExternalStorageDirectory().getPath() + "/whistle/";
    /**
     * 60*60*24*7 = 604800 seconds, as in RetrofitClient.
     */
    private static int maxAge = 60 * 60 * 24 * 7;
    private static int maxStale = 60 * 60 * 24 * 7;
    /**
     * 2*1024*1024 = 2097152 bytes.
     */
    private static int SizeInMBytes = 2;

    /**
     * Replaces the response's Cache-Control before OkHttp stores it, as RetrofitClient does.
     */
    private static final Interceptor REWRITE_CACHE_CONTROL_INTERCEPTOR = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response originalResponse = chain.proceed(chain.request());
            if (RetrofitClient.isOnline()) {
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

    /**
     * Lazily built once; later calls return the same instance.
     */
    public static Retrofit getInstance() {
        if (retrofit == null) {
            Gson gson = new GsonBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    .create();

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            File httpCacheDirectory = new File(getCacheDir(), "offlineSpotifyCache");
            httpClient.cache(new Cache(httpCacheDirectory, SizeInMBytes * 1024 * 1024));
            httpClient.networkInterceptors().add(REWRITE_CACHE_CONTROL_INTERCEPTOR);

            retrofit = new Retrofit.Builder()
                    .baseUrl(AppConfig.BASE_URL_SPOTIFY)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(httpClient.callTimeout(AppConfig.TIMEOUT_IN_SECONDS_SPOTIFY, TimeUnit.SECONDS).build())
                    .build();
        }

        return retrofit;
    }

    /**
     * Requires SingleContext.context and mounted external storage, as the other clients do.
     */
    private static File getCacheDir() {
        String baseDir = SingleContext.context.getExternalFilesDir(null).getPath();
        return new File(baseDir + "/" + pathTemp + "/");
    }
}
