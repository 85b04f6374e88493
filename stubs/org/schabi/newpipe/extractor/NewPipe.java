// Stand-in for the stream extractor library's entry point org.schabi.newpipe.extractor.NewPipe
// (not served by any registry). It keeps the Downloader and Localization the app hands to init
// and asks the stream server for JSON through that Downloader (URL shapes: see StreamInfo).
package org.schabi.newpipe.extractor;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.schabi.newpipe.extractor.downloader.Downloader;
import org.schabi.newpipe.extractor.downloader.Request;
import org.schabi.newpipe.extractor.downloader.Response;
import org.schabi.newpipe.extractor.exceptions.ContentNotAvailableException;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.exceptions.ReCaptchaException;
import org.schabi.newpipe.extractor.localization.ContentCountry;
import org.schabi.newpipe.extractor.localization.Localization;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewPipe {

    private static final Gson GSON = new Gson();

    private static Downloader downloader;
    private static Localization localization;

    public static void init(Downloader d, Localization l, ContentCountry c) {
        downloader = d;
        localization = l;
    }

    public static StreamingService getService(int serviceId) throws ExtractionException {
        if (serviceId == ServiceList.YouTube.getServiceId()) {
            return ServiceList.YouTube;
        }
        throw new ExtractionException("No service with id " + serviceId);
    }

    /**
     * GETs url through the app's Downloader and maps the JSON body onto type: 404 gives
     * ContentNotAvailableException, 429 a ReCaptchaException with the Location header (else the
     * URL reached), any other status but 200 an ExtractionException.
     */
    public static <T> T fetchJson(String url, Class<T> type) throws IOException, ExtractionException {
        if (downloader == null) {
            throw new ExtractionException("NewPipe.init was not called");
        }
        Map<String, List<String>> headers = new HashMap<>();
        headers.put("Accept", Collections.singletonList("application/json"));
        if (localization != null) {
            headers.put("Accept-Language", Collections.singletonList(localization.getLocalizationCode()));
        }
        Response response = downloader.execute(new Request("GET", url, headers, null));
        if (response.responseCode() == 404) {
            throw new ContentNotAvailableException("Content not available: " + url);
        }
        if (response.responseCode() == 429) {
            String location = response.getHeader("Location");
            throw new ReCaptchaException("reCaptcha challenge requested",
                    location != null ? location : response.latestUrl() != null ? response.latestUrl() : url);
        }
        if (response.responseCode() != 200) {
            throw new ExtractionException("HTTP " + response.responseCode() + " " + response.responseMessage() + " for " + url);
        }
        try {
            T result = GSON.fromJson(response.responseBody(), type);
            if (result == null) {
                throw new ExtractionException("Empty answer for " + url);
            }
            return result;
        } catch (JsonParseException e) {
            throw new ExtractionException("Unreadable answer for " + url, e);
        }
    }

    /**
     * Value of the query parameter name in url ("v" of a watch URL, "list" of a playlist URL),
     * or null.
     */
    public static String getQueryParameter(String url, String name) {
        int query = url == null ? -1 : url.indexOf('?');
        if (query < 0) {
            return null;
        }
        for (String pair : url.substring(query + 1).split("[&#]")) {
            if (pair.startsWith(name + "=") && pair.length() > name.length() + 1) {
                return pair.substring(name.length() + 1);
            }
        }
        return null;
    }
}
