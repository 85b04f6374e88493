/*
 * Stand-in answers of the video site and the search services the app calls (stubs/server):
 *   www.youtube.com  results page (ytInitialData with \x22-escaped "watch?v\x3d<id>" links, the
 *                    shape youtube/Utils.extractYoutubeId reads), watch pages, and the JSON stream
 *                    and playlist descriptions of the stream-extractor stand-in
 *                    (stubs/org/schabi/newpipe/extractor/stream/StreamInfo.java: /stream-info?v=,
 *                    /playlist-info?list=); the catalogue's captchaTracks get 429 and the captcha
 *                    page as Location unless the request's cookies hold GOOGLE_ABUSE_EXEMPTION
 *   redirector.googlevideo.com  the audio and video-only streams those descriptions name (WAV and
 *                    MP4, ranges)
 *   www.google.com   search pages: "... song" links the track's music.youtube.com watch URL (as
 *                    youtube/Utils.extractorYtMusicId reads it), "... lyrics" holds the lyrics in
 *                    .LuVEUc (as LyricsImpl reads them)
 *   www.googleapis.com  the YouTube Data API search and videos lists
 *   suggestqueries.google.com  search suggestions ["term", [..]]
 * Computed from the catalogue; every track has a video id and an audio id (see Catalogue).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static stubserver.Call.arr;
import static stubserver.Call.esc;
import static stubserver.Call.obj;

/**
 * Serves the video site, its stream host, Google search, the YouTube Data API and suggestions from
 * the catalogue's tracks, building each answer from the request alone. The captcha check in
 * /stream-info is the only place a request's cookies change the answer.
 */
final class VideoSite {

    /** Seconds of audio served for every track stream. */
    static final int STREAM_SECONDS = 6;

    /** The video-only streams of every track: itag, height and width, 360p to 1080p. */
    private static final int[][] VIDEO = {{134, 360, 640}, {135, 480, 854}, {136, 720, 1280}, {137, 1080, 1920}};

    private VideoSite() {
    }

    // ---- www.youtube.com, music.youtube.com

    static void youtube(Call c, Catalogue cat) throws IOException {
        switch (c.path) {
            case "/results": {
                String q = c.q("search_query") == null ? "" : c.q("search_query");
                StringBuilder items = new StringBuilder();
                // The page lists at most 10 results and carries no continuation token, so, unlike
                // the real results page, it never leads to more.
                for (Catalogue.Track t : MusicApi.first(cat.searchText(q), 10)) {
                    String title = t.artist.name + " - " + t.title;
                    items.append(items.length() > 0 ? "," : "").append("{\"videoRenderer\":{\"videoId\":\"").append(t.videoId)
                            .append("\",\"title\":{\"runs\":[{\"text\":\"").append(title).append("\"}]},\"lengthText\":{\"simpleText\":\"")
                            .append(clock(t.seconds)).append("\"},\"ownerText\":{\"runs\":[{\"text\":\"").append(t.artist.name)
                            .append("\"}]},\"navigationEndpoint\":{\"commandMetadata\":{\"webCommandMetadata\":{\"url\":\"/watch?v=")
                            .append(t.videoId).append("\"}}}}}");
                }
                String data = "{\"contents\":{\"sectionListRenderer\":{\"contents\":[" + items + "]}},\"estimatedResults\":\""
                        + cat.searchText(q).size() + "\"}";
                c.html(200, "<!DOCTYPE html><html lang=\"en\"><head><meta charset=\"utf-8\"><title>" + esc(q) + " - YouTube</title></head>"
                        + "<body><div id=\"content\"></div><script>var ytInitialData = '" + jsString(data) + "';</script></body></html>");
                return;
            }
            case "/watch": {
                Catalogue.Track t = cat.trackByVideoId(c.q("v"));
                String title = t == null ? "YouTube" : esc(t.artist.name + " - " + t.title) + " - YouTube";
                // The watch page carries only a title and a heading, none of the player data a
                // real watch page embeds.
                c.html(200, "<!DOCTYPE html><html lang=\"en\"><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                        + (t == null ? "<h1>Video unavailable</h1><p>This video isn't available anymore.</p>"
                        : "<h1>" + esc(t.artist.name + " - " + t.title) + "</h1><p>" + esc(t.album.title) + " (" + t.album.year + ")</p>")
                        + "</body></html>");
                return;
            }
            case "/stream-info": {
                String id = c.q("v");
                Catalogue.Track t = cat.trackByVideoId(id);
                if (t == null) {
                    c.notFound();
                    return;
                }
                String cookie = c.header("Cookie");
                if (cat.captchaTracks.contains(t) && (cookie == null || !cookie.contains("GOOGLE_ABUSE_EXEMPTION="))) {
                    // the captcha page, which sends the solver back to the watch page with the exemption cookie
                    c.exchange.getResponseHeaders().set("Location", "https://www.google.com/sorry/index?continue="
                            + java.net.URLEncoder.encode("https://www.youtube.com/watch?v=" + id, "UTF-8"));
                    c.text(429, "text/plain; charset=utf-8", "429: Too Many Requests");
                    return;
                }
                JsonArray audio = new JsonArray();
                // These itags are the site's audio formats (251, 250 and 249 WebM Opus, 140 M4A
                // AAC), but every one here is described and served as WAV.
                int[][] streams = {{251, 160}, {140, 128}, {250, 70}, {249, 50}};
                for (int[] s : streams) {
                    audio.add(obj("url", Catalogue.streamUrl(t, id, s[0]), "bitrate", s[1], "format", "wav"));
                }
                JsonArray video = new JsonArray();
                for (int[] v : VIDEO) {
                    video.add(obj("url", Catalogue.streamUrl(t, id, v[0]).replace("audio%2Fwav", "video%2Fmp4"), "resolution", v[1] + "p"));
                }
                c.json(200, obj("title", t.artist.name + " - " + t.title, "uploader", t.artist.name, "duration", t.seconds,
                        "audio", audio, "video", video));
                return;
            }
            case "/playlist-info":
            case "/playlist": {
                Catalogue.Playlist p = cat.playlist(c.q("list") == null ? "" : c.q("list"));
                if (p == null) {
                    c.notFound();
                    return;
                }
                if (c.path.equals("/playlist")) {
                    StringBuilder rows = new StringBuilder();
                    for (Catalogue.Track t : p.tracks) {
                        rows.append("<li><a href=\"/watch?v=").append(t.audioId).append("\">").append(esc(t.title)).append("</a> ")
                                .append(esc(t.artist.name)).append("</li>");
                    }
                    c.html(200, "<!DOCTYPE html><html><head><title>" + esc(p.name) + " - YouTube</title></head><body><h1>" + esc(p.name)
                            + "</h1><ol>" + rows + "</ol></body></html>");
                    return;
                }
                JsonArray items = new JsonArray();
                for (Catalogue.Track t : p.tracks) {
                    items.add(obj("name", t.title, "uploader", t.artist.name, "thumbnail", thumbnail(t.audioId, "hqdefault"),
                            "url", "https://www.youtube.com/watch?v=" + t.audioId, "duration", t.seconds));
                }
                c.json(200, obj("name", p.name, "thumbnail", p.tracks.isEmpty() ? null : thumbnail(p.tracks.get(0).audioId, "hqdefault"),
                        "items", items));
                return;
            }
            default:
                c.notFound();
        }
    }

    /**
     * The audio of a track: STREAM_SECONDS of WAV, at a sample rate that falls with the stream's itag;
     * a video itag gets STREAM_SECONDS of MP4 at its size.
     */
    static void stream(Call c, Catalogue cat) throws IOException {
        Catalogue.Track t = cat.trackByVideoId(c.q("id"));
        // Only the path and the id are checked; no signature or expiry parameter is read, though
        // the real stream host needs them.
        if (!c.path.equals("/videoplayback") || t == null) {
            c.text(403, "text/plain; charset=utf-8", "Forbidden");
            return;
        }
        int itag = c.q("itag", 251);
        for (int[] v : VIDEO) {
            if (v[0] == itag) {
                c.media("video/mp4", Media.mp4("video|" + t.artist.name + "|" + t.title + "|" + v[1], v[2], v[1], STREAM_SECONDS));
                return;
            }
        }
        // An itag that is neither a VIDEO entry nor 249 or 250 gets full-rate WAV, where the real
        // host would refuse it.
        int rate = itag == 249 ? 8000 : itag == 250 ? 16000 : Media.SAMPLE_RATE;
        // Every stream lasts STREAM_SECONDS whatever the track's length, while /stream-info and
        // the Data API report the full t.seconds.
        c.media("audio/wav", Media.wav("track|" + t.artist.name + "|" + t.title, STREAM_SECONDS, rate));
    }

    // ---- www.google.com/search

    static void google(Call c, Catalogue cat) throws IOException {
        if (!c.path.equals("/search")) {
            c.notFound();
            return;
        }
        String q = c.q("q") == null ? "" : c.q("q").trim();
        String lower = q.toLowerCase(Locale.ROOT);
        String text = lower.endsWith(" song") || lower.endsWith(" lyrics") ? q.substring(0, q.lastIndexOf(' ')) : q;
        Catalogue.Track best = cat.bestTrack(text);
        StringBuilder body = new StringBuilder();
        if (best != null && lower.endsWith(" lyrics") && best.lyrics != null) {
            body.append("<div class=\"LuVEUc\"><div class=\"ujudUb\">");
            for (String line : best.lyrics) {
                body.append("<span>").append(esc(line)).append("</span><br>");
            }
            body.append("</div></div>");
        }
        List<Catalogue.Track> results = new ArrayList<>();
        if (best != null) {
            results.add(best);
        }
        for (Catalogue.Track t : MusicApi.first(cat.searchText(text), 5)) {
            if (t != best && best == null) {
                results.add(t);
            }
        }
        for (Catalogue.Track t : results) {
            body.append("<div class=\"g\"><a href=\"https://music.youtube.com/watch?v=").append(t.audioId)
                    .append("&amp;feature=share\"><h3>").append(esc(t.title)).append(" - ").append(esc(t.artist.name))
                    .append(" - YouTube Music</h3></a><div class=\"VwiC3b\">").append(esc(t.album.title)).append(" · ").append(t.album.year)
                    .append("</div></div><div class=\"g\"><a href=\"https://www.youtube.com/watch?v=").append(t.videoId)
                    .append("\"><h3>").append(esc(t.artist.name + " - " + t.title)).append(" - YouTube</h3></a></div>");
        }
        if (results.isEmpty()) {
            body.append("<p>Your search - <em>").append(esc(q)).append("</em> - did not match any documents.</p>");
        }
        c.html(200, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(q) + " - Google Search</title></head>"
                + "<body><div id=\"search\">" + body + "</div></body></html>");
    }

    // ---- www.googleapis.com/youtube/v3

    static void dataApi(Call c, Catalogue cat) throws IOException {
        // No API key is read, while the real Data API refuses a request without one.
        String part = c.q("part");
        if (!c.path.equals("/youtube/v3/search") && !c.path.equals("/youtube/v3/videos")) {
            apiError(c, 404, "notFound", "Not Found");
            return;
        }
        if (part == null || part.isEmpty()) {
            apiError(c, 400, "required", "Required parameter: part");
            return;
        }
        if (c.path.equals("/youtube/v3/search")) {
            String q = c.q("q");
            List<Catalogue.Track> found = q == null || q.trim().isEmpty() ? new ArrayList<>(cat.tracks) : cat.searchText(q);
            if (q == null || q.trim().isEmpty()) {
                found.sort(Catalogue.BY_LISTENERS);
            }
            int max = Math.max(0, Math.min(50, c.q("maxResults", 5)));
            int offset = 0;
            String token = c.q("pageToken");
            if (token != null && !token.isEmpty()) {
                try {
                    offset = Integer.parseInt(new String(Base64.getUrlDecoder().decode(token), StandardCharsets.UTF_8).substring(1));
                } catch (RuntimeException e) {
                    apiError(c, 400, "invalidPageToken", "The request specifies an invalid page token.");
                    return;
                }
            }
            JsonArray items = new JsonArray();
            for (Catalogue.Track t : found.subList(Math.min(offset, found.size()), Math.min(found.size(), offset + max))) {
                JsonObject item = obj("kind", "youtube#searchResult", "etag", Catalogue.shortId("etag|" + t.videoId),
                        "id", obj("kind", "youtube#video", "videoId", t.videoId));
                if (part.contains("snippet")) {
                    item.add("snippet", snippet(t, t.videoId));
                }
                items.add(item);
            }
            JsonObject out = obj("kind", "youtube#searchListResponse", "etag", Catalogue.shortId("etag|" + q + offset));
            if (offset + max < found.size()) {
                out.addProperty("nextPageToken", pageToken(offset + max));
            }
            if (offset > 0) {
                out.addProperty("prevPageToken", pageToken(Math.max(0, offset - max)));
            }
            out.addProperty("regionCode", c.q("regionCode") == null ? "US" : c.q("regionCode"));
            out.add("pageInfo", obj("totalResults", found.size(), "resultsPerPage", max));
            out.add("items", items);
            c.json(200, out);
            return;
        }
        JsonArray items = new JsonArray();
        Set<String> ids = new LinkedHashSet<>();
        for (String id : (c.q("id") == null ? "" : c.q("id")).split(",")) {
            ids.add(id.trim());
        }
        for (String id : ids) {
            Catalogue.Track t = cat.trackByVideoId(id);
            if (t == null) {
                continue;
            }
            JsonObject item = obj("kind", "youtube#video", "etag", Catalogue.shortId("etag|" + id), "id", id);
            if (part.contains("snippet")) {
                item.add("snippet", snippet(t, id));
            }
            if (part.contains("contentDetails")) {
                // Minutes are never folded into hours: a 75-minute track gives PT75M0S, where the
                // real API writes PT1H15M.
                item.add("contentDetails", obj("duration", "PT" + (t.seconds / 60 > 0 ? t.seconds / 60 + "M" : "") + t.seconds % 60 + "S",
                        "dimension", "2d", "definition", "hd", "caption", "false", "licensedContent", true));
            }
            if (part.contains("statistics")) {
                item.add("statistics", obj("viewCount", String.valueOf(t.listeners * 37L + t.seconds), "likeCount",
                        String.valueOf(t.listeners / 4), "favoriteCount", "0", "commentCount", String.valueOf(t.listeners / 250)));
            }
            items.add(item);
        }
        c.json(200, obj("kind", "youtube#videoListResponse", "etag", Catalogue.shortId("etag|" + ids), "items", items,
                "pageInfo", obj("totalResults", items.size(), "resultsPerPage", items.size())));
    }

    private static JsonObject snippet(Catalogue.Track t, String id) {
        boolean audio = id.equals(t.audioId);
        return obj("publishedAt", MusicApi.releaseDate(t.album) + "T10:00:00.000Z",
                "channelId", "UC" + Catalogue.shortId("channel|" + t.artist.name) + Catalogue.shortId("channel2|" + t.artist.name),
                "title", audio ? t.title : t.artist.name + " - " + t.title,
                "description", t.title + " from the " + t.album.type + " " + t.album.title + " by " + t.artist.name + " (" + t.album.year + ").",
                "thumbnails", obj("default", thumb(id, "default", 120, 90), "medium", thumb(id, "mqdefault", 320, 180),
                        "high", thumb(id, "hqdefault", 480, 360)),
                "channelTitle", audio ? t.artist.name + " - Topic" : t.artist.name, "categoryId", "10", "liveBroadcastContent", "none");
    }

    private static JsonObject thumb(String id, String name, int w, int h) {
        return obj("url", thumbnail(id, name), "width", w, "height", h);
    }

    static String thumbnail(String id, String name) {
        return "https://i.ytimg.com/vi/" + id + "/" + name + ".jpg";
    }

    private static String pageToken(int offset) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(("o" + offset).getBytes(StandardCharsets.UTF_8));
    }

    private static void apiError(Call c, int code, String reason, String message) throws IOException {
        c.json(code, obj("error", obj("code", code, "message", message,
                "errors", arr(obj("message", message, "domain", "global", "reason", reason)))));
    }

    // ---- suggestqueries.google.com/complete/search

    static void suggest(Call c, Catalogue cat) throws IOException {
        if (!c.path.equals("/complete/search")) {
            c.notFound();
            return;
        }
        String q = c.q("q") == null ? "" : c.q("q");
        String n = Catalogue.norm(q);
        List<String> starts = new ArrayList<>(), inside = new ArrayList<>();
        List<Catalogue.Track> tracks = new ArrayList<>(cat.tracks);
        tracks.sort(Catalogue.BY_LISTENERS);
        List<String> candidates = new ArrayList<>();
        for (Catalogue.Artist a : cat.artists) {
            candidates.add(a.name);
        }
        for (Catalogue.Track t : tracks) {
            candidates.add(t.artist.name + " " + t.title);
            candidates.add(t.title);
        }
        for (String s : candidates) {
            String lower = s.toLowerCase(Locale.ROOT);
            if (n.isEmpty() || starts.contains(lower) || inside.contains(lower)) {
                continue;
            }
            if (Catalogue.norm(s).startsWith(n)) {
                starts.add(lower);
            } else if ((" " + Catalogue.norm(s)).contains(" " + n)) {
                inside.add(lower);
            }
        }
        starts.addAll(inside);
        JsonArray list = new JsonArray();
        for (String s : MusicApi.first(starts, 10)) {
            list.add(s);
        }
        c.json(200, arr(q, list));
    }

    static String clock(int seconds) {
        return seconds / 60 + ":" + String.format(Locale.ROOT, "%02d", seconds % 60);
    }

    /** The text as the page's single-quoted script string writes it: quotes, "=", "&" and "/" as \xNN. */
    private static String jsString(String s) {
        StringBuilder sb = new StringBuilder();
        for (char ch : s.toCharArray()) {
            switch (ch) {
                case '\\': sb.append("\\\\"); break;
                case '"': sb.append("\\x22"); break;
                case '\'': sb.append("\\x27"); break;
                case '=': sb.append("\\x3d"); break;
                case '&': sb.append("\\x26"); break;
                case '<': sb.append("\\x3c"); break;
                case '>': sb.append("\\x3e"); break;
                case '/': sb.append("\\/"); break;
                default: sb.append(ch);
            }
        }
        return sb.toString();
    }
}
