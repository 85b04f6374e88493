package com.calretra.thundernote.repository;

import android.os.Environment;

import com.calretra.thundernote.AppConfig;
import com.calretra.thundernote.SingleContext;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Clients of WebServiceYoutube. The Data API answers in camelCase, so Gson keeps its default
 * naming. The API instance caches as the server allows (search opts out per request); the
 * autosuggest instance reads the untyped JSON array.
 *
 * @noinspection all
 */
public class RetrofitClientYoutube {
    private static Retrofit retrofitAPI = null;
    private static Retrofit retrofitAutosuggest = null;
    private static String pathTemp = Environment.getExternalStorageDirectory().getPath() + "/whistle/";
    /**
     * 2*1024*1024 = 2097152 bytes.
     */
    private static int SizeInMBytes = 2;

    public static Retrofit getInstanceAPI() {
        if (retrofitAPI == null) {
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            File httpCacheDirectory = new File(getCacheDir(), "offlineYoutubeCache");
            httpClient.cache(new Cache(httpCacheDirectory, SizeInMBytes * 1024 * 1024));

            retrofitAPI = new Retrofit.Builder()
                    .baseUrl(AppConfig.BASE_URL_YOUTUBE)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient.build())
                    .build();
        }
        return retrofitAPI;
    }

    public static Retrofit getInstanceAutosuggest() {
        if (retrofitAutosuggest == null) {
            retrofitAutosuggest = new Retrofit.Builder()
                    .baseUrl(AppConfig.BASE_URL_AUTOSUGGEST_YOUTUBE)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(new OkHttpClient.Builder().build())
                    .build();
        }
        return retrofitAutosuggest;
    }

    /**
     * Requires SingleContext.context and mounted external storage, as the other clients do.
     */
    private static File getCacheDir() {
        String baseDir = SingleContext.context.getExternalFilesDir(null).getPath();
        return new File(baseDir + "/" + pathTemp + "/");
    }
}
