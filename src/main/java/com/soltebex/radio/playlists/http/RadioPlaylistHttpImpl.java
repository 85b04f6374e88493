package com.soltebex.radio.playlists.http;

import com.google.gson.Gson;
import com.soltebex.radio.playlists.model.Track;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Now-playing lookup of a radio station's playlist service.
 * Request:  GET {END_POINT}{stationSlug}/now.json   (e.g. .../hit-fm/now.json)
 * Response: 200, application/json {"title": "song title", "artist": "artist name"}
 */
public class RadioPlaylistHttpImpl {
    /**
     * The trailing slash lets the station slug be appended directly.
     */
    private final static String END_POINT = "https://radio.example.com/playlists/";
    private final static int TIMEOUT_MILLIS = 5000;

    /**
     * Blocking; call it off the main thread. Any answer other than 200 throws IOException.
     */
    public Track getNow(String stationSlug) throws IOException {
        final URL url = new URL(END_POINT + stationSlug + "/now.json");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestProperty("Accept", "application/json");
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("now playing of " + stationSlug + " answered " + code);
            }
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, Track.class);
            }
        } finally {
            connection.disconnect();
        }
    }
}
