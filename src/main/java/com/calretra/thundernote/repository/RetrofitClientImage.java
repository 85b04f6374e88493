package com.calretra.thundernote.repository;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calretra.thundernote.AppConfig;
import com.calretra.thundernote.remoteconfig.RemoteConfigHelper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Last.fm client for the cover lookups (Webservice.findCover). Same key handling and naming as
 * RetrofitClient, but without an HTTP cache: the found image URLs are kept by ImageService.
 *
 * @noinspection all
 */
public class RetrofitClientImage {
    private static Retrofit retrofit = null;

    /**
     * Lazily built once; later calls return the same instance.
     */
    public static Retrofit getInstance() {
        if (retrofit == null) {

            Gson gson = new GsonBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    .create();

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            // Adds format=json and the key to every request, as RetrofitClient does.
            httpClient.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();
                    HttpUrl url = original.url().newBuilder()
                            .addQueryParameter("format", AppConfig.FORMAT_TYPE)
                            .addQueryParameter("api_key", RemoteConfigHelper.getApiLastfmKey1())
                            .build();

                    Request request = original.newBuilder()
                            .addHeader("api_key", RemoteConfigHelper.getApiLastfmKey1())
                            .url(url)
                            .build();
                    return chain.proceed(request);
                }
            });

            retrofit = new Retrofit.Builder()
                    .baseUrl(AppConfig.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(httpClient.callTimeout(8, TimeUnit.SECONDS).build())
                    .build();
        }

        return retrofit;
    }
}
