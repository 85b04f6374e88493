/*
 * Adapts the extractor's Request and Response types to OkHttp. execute copies the method, body,
 * URL and headers into an OkHttp call, runs it synchronously, and copies back the code, message,
 * headers, body text and final URL. One shared instance lives in a static field: init replaces it,
 * and getInstance builds a default one when none exists. The cookie string is mutable state that
 * execute reads on every call, so setCookies affects every later request.
 */
package com.calretra.thundernote.player;

import org.schabi.newpipe.extractor.downloader.Downloader;
import org.schabi.newpipe.extractor.downloader.Request;
import org.schabi.newpipe.extractor.downloader.Response;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * The extractor's HTTP client: runs each request with OkHttp and adds the stored cookies (the
 * ones CookieManager captured from a solved reCaptcha) to every request.
 */
public class DownloaderImpl extends Downloader {

    private static final String USER_AGENT = "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:91.0) Gecko/20100101 Firefox/91.0";

    private static DownloaderImpl instance;

    private final OkHttpClient client;
    private String cookies;

    private DownloaderImpl(OkHttpClient.Builder builder) {
        // The 30 s read timeout overrides any read timeout already set on the builder that was
        // passed in.
        this.client = builder.readTimeout(30, TimeUnit.SECONDS).build();
    }

    /**
     * Builds a new instance from the builder (a default one when null) and makes it the shared one.
     */
    public static DownloaderImpl init(OkHttpClient.Builder builder) {
        instance = new DownloaderImpl(builder != null ? builder : new OkHttpClient.Builder());
        return instance;
    }

    public static DownloaderImpl getInstance() {
        if (instance == null) {
            // When init was never called, the first access builds a client from a plain builder.
            init(null);
        }
        return instance;
    }

    /**
     * Null or empty means no Cookie header is sent. Any other value is sent unchanged, so it must
     * already be in Cookie header form.
     */
    public void setCookies(String cookies) {
        this.cookies = cookies;
    }

    @Override
    public Response execute(Request request) throws IOException {
        // A null media type sends the bytes without a Content-Type. Requests without data get a
        // null body, which OkHttp requires for GET.
        RequestBody body = request.dataToSend() != null ? RequestBody.create(null, request.dataToSend()) : null;
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder()
                .method(request.httpMethod(), body)
                .url(request.url())
                .header("User-Agent", USER_AGENT);
        if (cookies != null && !cookies.isEmpty()) {
            builder.header("Cookie", cookies);
        }
        if (request.headers() != null) {
            for (Map.Entry<String, List<String>> header : request.headers().entrySet()) {
                // Removing the header first lets the request's own value replace the default
                // User-Agent or the stored Cookie, rather than adding a second value. For example,
                // a request that carries its own Cookie entry drops the stored cookies.
                builder.removeHeader(header.getKey());
                for (String value : header.getValue()) {
                    builder.addHeader(header.getKey(), value);
                }
            }
        }
        // try-with-resources closes the response, so the body has to be read into a string inside
        // the block; string() loads the whole body into memory.
        try (okhttp3.Response response = client.newCall(builder.build()).execute()) {
            ResponseBody responseBody = response.body();
            // The URL comes from response.request(), so after a redirect it is the redirected
            // address rather than the one requested.
            return new Response(response.code(), response.message(), response.headers().toMultimap(),
                    responseBody != null ? responseBody.string() : null, response.request().url().toString());
        }
    }
}
