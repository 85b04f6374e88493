/*
 * Fetches lyrics by loading a search results page with Jsoup and returning the HTML of the
 * elements that match one CSS class. If nothing matches, it uses a second class instead. It
 * returns null when author or track is null, or when the request or parsing throws.
 */
package com.calretra.thundernote.repository.datasource.lyrics;

import android.os.StrictMode;
import android.util.Log;

import java.net.URLEncoder;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class LyricsImpl implements LyricsService {
    private static String END_POINT = "https://www.google.com/search?q={{:author}}+{{:title}}+lyrics";

    @Override
    public String getLyrics(String track, String author) {
        try {
            // Relaxes the calling thread's StrictMode policy so that the blocking network request
            // below is not flagged when it runs on the main thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            if (author != null && track != null) {
                String encodedAuthor = URLEncoder.encode(author);
                String encodedTitle = URLEncoder.encode(track);
                Document doc = Jsoup.connect(END_POINT.replace("{{:author}}", encodedAuthor).replace("{{:title}}", encodedTitle)).get();
                Elements select = doc.select(".LuVEUc");
                if (select == null || select.size() == 0) {
                    select = doc.select(".bbVIQb");
                }
                return select.toString();
            }
            return null;
        } catch (Exception e) {
            Log.d("LYRICS", "no lyrics");
        }
        return null;
    }
}
