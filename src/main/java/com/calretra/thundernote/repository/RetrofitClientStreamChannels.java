package com.calretra.thundernote.repository;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calretra.thundernote.AppConfig;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Client of WebServiceStreamChannels: TV lists on the channels host, and radio stations and the
 * radio tag/patch files at the absolute URLs of the interface. Their JSON keys are snake_case
 * (url_resolved, alternative_name).
 *
 * @noinspection all
 */
public class RetrofitClientStreamChannels {
    private static Retrofit retrofit = null;

    /**
     * Lazily built once; later calls return the same instance.
     */
    public static Retrofit getInstance() {
        if (retrofit == null) {
            Gson gson = new GsonBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    .create();

            retrofit = new Retrofit.Builder()
                    .baseUrl(AppConfig.BASE_URL_STREAM_CHANNELS)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(new OkHttpClient.Builder().build())
                    .build();
        }

        return retrofit;
    }
}
