/*
 * Stand-in answers of the file, directory and page services the app calls (stubs/server):
 *   raw.githubusercontent.com  <owner>/playlists/master/...: home sections (sections_hash,
 *       section_hash_N, section_content_N), categories (categories, category_ID), section and
 *       category playlists (v2/playlists/ID), radio_tags.json, radio_patch.json, and each user's
 *       shared playlists as <slug>.wstl (the JSON the importer reads); files sit in the repository
 *       of the catalogue user whose "repo" names them; and any file published there by
 *       StubServer.publish (what a user committed, e.g. a playlist the app exported)
 *   de1.api.radio-browser.info  station search; radio.example.com  station streams, logos,
 *       pages and now-playing JSON ({title, artist} from the station's rotation at that time)
 *   www.tdtchannels.com  TV list; tv.example.com  channel streams, logos and pages
 *   podcasts.google.com  home, search, podcast and episode pages, in the markup
 *       com.soltebex.podcast.http.Utils reads; podcasts.example.com  episode audio
 *   drive.google.com  deploy info files; www.deezer.com / deezer.page.link  playlist pages with the
 *       app-state script DeezerPlaylistHelper reads; app-site.example  the app's own pages, and
 *       under /download/ its newest build (the highest version the deploy info files name)
 * Computed from the catalogue; audio is WAV (Media), unknown names give 404.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static stubserver.Call.arr;
import static stubserver.Call.esc;
import static stubserver.Call.obj;

final class Feeds {

    static final int RADIO_SECONDS = 12;
    static final int PODCAST_SECONDS = 10;

    private Feeds() {
    }

    // ---- raw.githubusercontent.com/<owner>/playlists/master/<file>

    static void raw(Call c, Catalogue cat) throws IOException {
        java.io.File published = StubServer.published(c.host, c.path);
        if (published.isFile()) {
            c.text(200, "text/plain; charset=utf-8", new String(java.nio.file.Files.readAllBytes(published.toPath()), java.nio.charset.StandardCharsets.UTF_8));
            return;
        }
        String[] s = c.segments();
        Catalogue.User owner = s.length >= 4 ? cat.user(s[0]) : null;
        if (owner == null || !s[1].equals("playlists") || !s[2].equals("master")) {
            c.notFound();
            return;
        }
        List<String> file = Arrays.asList(s).subList(3, s.length);
        String name = String.join("/", file);
        if (owner.repo.contains(name) && name.equals("radio_tags.json")) {
            JsonArray tags = new JsonArray();
            for (String[] t : cat.radioTags) {
                tags.add(obj("name", t[0], "image", Catalogue.googleImage("tag|" + t[1]), "alternative_name", arr(t[1])));
            }
            c.json(200, tags);
        } else if (owner.repo.contains(name) && name.equals("radio_patch.json")) {
            JsonArray patches = new JsonArray();
            for (JsonElement p : cat.radioPatches) {
                JsonObject o = p.getAsJsonObject().deepCopy();
                Catalogue.Radio r = cat.radio(o.get("stationuuid").getAsString());
                if (o.has("name")) {
                    o.addProperty("favicon", "https://radio.example.com/logo/" + r.slug + ".png");
                }
                patches.add(o);
            }
            c.json(200, patches);
        } else if (file.size() == 1 && name.endsWith(".wstl") && shared(owner, name) != null) {
            Catalogue.Playlist p = shared(owner, name);
            JsonArray tracks = new JsonArray();
            for (Catalogue.Track t : p.tracks) {
                tracks.add(obj("title", t.title, "artist", t.artist.name, "youtube_id", t.videoId,
                        "cover", Catalogue.lastfmImages(Catalogue.albumKey(t.album), false).get(3).getAsJsonObject().get("#text").getAsString()));
            }
            c.json(200, obj("name", p.name, "cover", Catalogue.googleImage("playlist|" + p.id), "tracks", tracks));
        } else if (owner.repo.contains("v2") && file.size() == 3 && file.get(0).equals("v2") && file.get(1).equals("playlists")) {
            Catalogue.Playlist p = cat.playlist(file.get(2));
            if (p == null) {
                c.notFound();
                return;
            }
            JsonArray tracks = new JsonArray();
            for (Catalogue.Track t : p.tracks) {
                JsonArray images = Catalogue.lastfmImages(Catalogue.albumKey(t.album), false);
                tracks.add(obj("artist", t.artist.name, "title", t.title,
                        "small_image", images.get(1).getAsJsonObject().get("#text").getAsString(),
                        "large_image", images.get(3).getAsJsonObject().get("#text").getAsString(), "youtube_id", t.videoId));
            }
            c.json(200, tracks);
        } else if (owner.repo.contains("v2") && file.size() == 3 && file.get(0).equals("v2") && cat.locales.contains(file.get(1))) {
            editorial(c, cat, file.get(2));
        } else {
            c.notFound();
        }
    }

    private static Catalogue.Playlist shared(Catalogue.User owner, String file) {
        for (Catalogue.Playlist p : owner.shared) {
            if (p.id.equals(owner.id + "-" + file.substring(0, file.length() - ".wstl".length()))) {
                return p;
            }
        }
        return null;
    }

    /** Sections and categories of a locale; each hash is that of the content it stands for. */
    private static void editorial(Call c, Catalogue cat, String file) throws IOException {
        if (file.equals("sections_hash")) {
            StringBuilder lines = new StringBuilder();
            for (Catalogue.Section s : cat.sections) {
                lines.append(s.number).append('=').append(hash(section(s))).append('\n');
            }
            c.text(200, "text/plain; charset=utf-8", lines.toString());
            return;
        }
        if (file.equals("categories")) {
            JsonArray list = new JsonArray();
            for (Catalogue.Category k : cat.categories) {
                list.add(obj("id", k.id, "name", k.name, "cover", Catalogue.googleImage("category|" + k.id), "hash", hash(category(k))));
            }
            c.json(200, list);
            return;
        }
        for (Catalogue.Section s : cat.sections) {
            if (file.equals("section_hash_" + s.number)) {
                c.text(200, "text/plain; charset=utf-8", hash(section(s)) + "\n");
                return;
            }
            if (file.equals("section_content_" + s.number)) {
                c.json(200, section(s));
                return;
            }
        }
        for (Catalogue.Category k : cat.categories) {
            if (file.equals("category_" + k.id)) {
                JsonObject o = category(k);
                o.addProperty("hash", hash(o));
                c.json(200, o);
                return;
            }
        }
        c.notFound();
    }

    private static JsonObject section(Catalogue.Section s) {
        JsonArray list = new JsonArray();
        for (Catalogue.Playlist p : s.playlists) {
            list.add(obj("id", p.id, "name", p.name, "cover_url", Catalogue.googleImage("playlist|" + p.id), "info", p.info));
        }
        return obj("name", s.name, "playlists", list);
    }

    private static JsonObject category(Catalogue.Category k) {
        JsonArray list = new JsonArray();
        for (Catalogue.Playlist p : k.playlists) {
            list.add(obj("name", p.name, "cover_url", Catalogue.googleImage("playlist|" + p.id), "info", p.info, "tracks_path", p.id));
        }
        return obj("id", k.id, "name", k.name, "cover", Catalogue.googleImage("category|" + k.id), "playlists", list);
    }

    private static int hash(JsonElement content) {
        return Call.toJson(content).hashCode() & 0x7fffffff;
    }

    // ---- de1.api.radio-browser.info/json/stations/search, radio.example.com

    static void radioBrowser(Call c, Catalogue cat) throws IOException {
        // Both paths run the same filtered search here, while radio-browser's /json/stations lists
        // every station and does not filter by name, country or tag.
        if (!c.path.equals("/json/stations/search") && !c.path.equals("/json/stations")) {
            c.notFound();
            return;
        }
        String name = c.q("name"), country = c.q("countrycode"), tags = c.q("tagList"), tag = c.q("tag");
        List<Catalogue.Radio> found = new ArrayList<>();
        for (Catalogue.Radio r : cat.radios) {
            // A tag parameter needs a station tag equal to it after lower-casing, while
            // radio-browser matches part of a tag unless tagExact is set. Parameters such as
            // nameExact, tagExact or hidebroken are not read here at all.
            boolean ok = (name == null || Catalogue.norm(r.name).contains(Catalogue.norm(name)))
                    && (country == null || r.countrycode.equalsIgnoreCase(country))
                    && (tag == null || r.tags.contains(tag.toLowerCase(Locale.ROOT)));
            if (tags != null) {
                for (String t : tags.split(",")) {
                    ok &= t.trim().isEmpty() || r.tags.contains(t.trim().toLowerCase(Locale.ROOT));
                }
            }
            if (ok) {
                found.add(r);
            }
        }
        String order = c.q("order") == null ? "name" : c.q("order");
        // Only votes, clickcount and country are sort keys, and clickcount sorts by votes. Any
        // other order value, such as bitrate, falls back to name, while radio-browser sorts by the
        // field it is given.
        Comparator<Catalogue.Radio> by = order.equals("votes") || order.equals("clickcount") ? Comparator.comparingInt(r -> r.votes)
                : order.equals("country") ? Comparator.comparing((Catalogue.Radio r) -> r.country) : Comparator.comparing((Catalogue.Radio r) -> r.name);
        found.sort("true".equals(c.q("reverse")) ? by.reversed() : by);
        int offset = Math.max(0, c.q("offset", 0)), limit = Math.max(0, c.q("limit", 100000));
        JsonArray list = new JsonArray();
        for (Catalogue.Radio r : found.subList(Math.min(offset, found.size()), Math.min(found.size(), offset + limit))) {
            String stream = "https://radio.example.com/stream/" + r.slug + ".wav";
            // lastcheckok is always 1, hls is always 0 and state is always empty. clickcount is
            // votes / 3, so 100 votes give 33, while radio-browser reports each station's own
            // check result and clicks. bitrate is fixed at 22050 * 16 / 1000 = 352 for every
            // station.
            list.add(obj("changeuuid", Catalogue.uuid("change|" + r.name), "stationuuid", r.uuid, "name", r.name, "url", stream,
                    "url_resolved", stream, "homepage", "https://radio.example.com/station/" + r.slug,
                    "favicon", "https://radio.example.com/logo/" + r.slug + ".png", "tags", String.join(",", r.tags),
                    "country", r.country, "countrycode", r.countrycode, "state", "", "language", r.language, "votes", r.votes,
                    "codec", "WAV", "bitrate", Media.SAMPLE_RATE * 16 / 1000, "hls", 0, "lastcheckok", 1, "clickcount", r.votes / 3));
        }
        c.json(200, list);
    }

    static void radio(Call c, Catalogue cat) throws IOException {
        String[] s = c.segments();
        if (s.length == 3 && s[0].equals("playlists") && s[2].equals("now.json") && cat.radio(s[1]) != null) {
            Catalogue.Radio r = cat.radio(s[1]);
            List<Catalogue.Track> rotation = new ArrayList<>();
            for (Catalogue.Track t : cat.tracks) {
                for (String g : t.artist.genres) {
                    if (r.tags.contains(g) && !rotation.contains(t)) {
                        rotation.add(t);
                    }
                }
            }
            rotation.sort(Catalogue.BY_LISTENERS);
            if (rotation.isEmpty()) {
                c.json(200, obj("title", r.name + " live", "artist", r.name));
                return;
            }
            // Each track plays out its length in turn, each station starting at its own point.
            long total = 0;
            for (Catalogue.Track t : rotation) total += t.seconds;
            long at = (System.currentTimeMillis() / 1000 + (r.uuid.hashCode() & 0xffff)) % total;
            for (Catalogue.Track t : rotation) {
                if (at < t.seconds) {
                    c.json(200, obj("title", t.title, "artist", t.artist.name));
                    return;
                }
                at -= t.seconds;
            }
        }
        Catalogue.Radio r = s.length == 2 ? cat.radio(s[1].replaceAll("\\.(wav|png)$", "")) : null;
        if (r != null && s[0].equals("stream") && s[1].endsWith(".wav")) {
            // The stream is a finished WAV file of RADIO_SECONDS (12) seconds, not an endless live
            // stream. Its seed holds the current minute, so every request within one minute gets
            // the same tune, and the next minute gets a new one.
            c.media("audio/wav", Media.wav("radio|" + r.name + "|" + System.currentTimeMillis() / 60000, RADIO_SECONDS, Media.SAMPLE_RATE));
        } else if (r != null && s[0].equals("logo") && s[1].endsWith(".png")) {
            c.media("image/png", Media.png("radio|" + r.name, 128));
        } else if (r != null && s[0].equals("station")) {
            c.html(200, "<!DOCTYPE html><html><head><title>" + esc(r.name) + "</title></head><body><h1>" + esc(r.name) + "</h1><p>"
                    + esc(String.join(", ", r.tags)) + " from " + esc(r.country) + "</p></body></html>");
        } else {
            c.notFound();
        }
    }

    // ---- www.tdtchannels.com/lists/tv.json, tv.example.com

    static void tdt(Call c, Catalogue cat) throws IOException {
        if (!c.path.equals("/lists/tv.json")) {
            c.notFound();
            return;
        }
        JsonArray countries = new JsonArray();
        for (String country : cat.tv.keySet()) {
            JsonArray ambits = new JsonArray();
            for (String ambit : cat.tv.get(country).keySet()) {
                JsonArray channels = new JsonArray();
                for (Catalogue.Channel ch : cat.tv.get(country).get(ambit)) {
                    channels.add(obj("name", ch.name, "web", "https://tv.example.com/" + ch.slug, "logo", "https://tv.example.com/logo/" + ch.slug + ".png",
                            "epg_id", ch.slug, "options", arr(obj("format", "stream", "url", "https://tv.example.com/live/" + ch.slug + ".wav",
                                    "geo2", null, "res", null, "lang", ch.lang)), "extra_info", arr()));
                }
                ambits.add(obj("name", ambit, "channels", channels));
            }
            countries.add(obj("name", country, "ambits", ambits));
        }
        c.json(200, obj("epg", obj("xml", "https://www.tdtchannels.com/epg/TV.xml"), "countries", countries));
    }

    static void tv(Call c, Catalogue cat) throws IOException {
        String[] s = c.segments();
        Catalogue.Channel ch = s.length == 0 ? null : cat.channel(s[s.length - 1].replaceAll("\\.(wav|png)$", ""));
        if (ch != null && s.length == 2 && s[0].equals("live") && s[1].endsWith(".wav")) {
            // The channel stream is an audio-only 12-second WAV tune like the radio ones, not a
            // live video stream as the channels of the real TV list give.
            c.media("audio/wav", Media.wav("tv|" + ch.name + "|" + System.currentTimeMillis() / 60000, RADIO_SECONDS, Media.SAMPLE_RATE));
        } else if (ch != null && s.length == 2 && s[0].equals("logo") && s[1].endsWith(".png")) {
            c.media("image/png", Media.png("tv|" + ch.name, 128));
        } else if (ch != null && s.length == 1) {
            c.html(200, "<!DOCTYPE html><html><head><title>" + esc(ch.name) + "</title></head><body><h1>" + esc(ch.name) + "</h1><p>"
                    + esc(ch.ambit + ", " + ch.country) + "</p></body></html>");
        } else {
            c.notFound();
        }
    }

    // ---- podcasts.google.com, podcasts.example.com

    static void podcasts(Call c, Catalogue cat) throws IOException {
        String[] s = c.segments();
        String lang = c.q("hl") == null ? "en" : c.q("hl");
        StringBuilder body = new StringBuilder();
        if (s.length == 0) {
            body.append("<div class=\"z9w95e\"><div class=\"tBmpK\"><h1>Podcasts</h1><div>Top picks</div></div>");
            for (String title : cat.podcastSections.keySet()) {
                body.append("<div><div class=\"sTitle\">").append(esc(title)).append("</div><div class=\"sList\">");
                for (Catalogue.Podcast p : cat.podcastSections.get(title)) {
                    body.append("<div class=\"PKhmud\">").append(channelLink(p)).append("</div>");
                }
                body.append("</div></div>");
            }
            body.append("</div>");
        } else if (s.length == 2 && s[0].equals("search")) {
            String term = s[1];
            List<Catalogue.Podcast> found = new ArrayList<>();
            List<Catalogue.Episode> episodes = new ArrayList<>();
            for (Catalogue.Podcast p : cat.podcasts) {
                boolean hit = Catalogue.matches(term, p.name) || Catalogue.matches(term, p.author) || Catalogue.matches(term, p.description);
                if (hit) {
                    found.add(p);
                }
                for (Catalogue.Episode e : p.episodes) {
                    if (hit || Catalogue.matches(term, e.title) || Catalogue.matches(term, e.description)) {
                        episodes.add(e);
                    }
                }
            }
            if (found.isEmpty() && !episodes.isEmpty()) {
                found.add(episodes.get(0).podcast);
            }
            if (!found.isEmpty()) {
                Catalogue.Podcast top = found.get(0);
                body.append("<div class=\"qjrzmd\"><img class=\"BhVIWc\" src=\"").append(cover(top)).append("\"><div class=\"FyxyKd\">")
                        .append(esc(top.name)).append("</div><div class=\"J3Ov7d\">").append(esc(top.author))
                        .append("</div><a class=\"yXo2Qc\" href=\"./feed/").append(top.id).append("\">Go to podcast</a><div class=\"yuTZxb\">")
                        .append(esc(top.description)).append("</div></div><div class=\"oD3fme\">");
                for (Catalogue.Podcast p : found.subList(1, found.size())) {
                    body.append(channelLink(p));
                }
                body.append("</div>");
            }
            body.append("<div class=\"u8nUSc\">");
            for (Catalogue.Episode e : MusicApi.first(episodes, 10)) {
                body.append("<a class=\"jJ8Epb\" href=\"./feed/").append(e.podcast.id).append("/episode/").append(e.id).append("?sa=X\">")
                        .append("<div class=\"kMNxad\">").append(esc(e.podcast.name)).append("</div><div class=\"c5Vdrc\">").append(date(e))
                        .append("</div><div class=\"q8UhPc\">").append(esc(e.title)).append("</div><div class=\"pcNKmc\">").append(esc(e.description))
                        .append("</div><div class=\"gUJ0Wc\">").append(minutes(e)).append("</div><img class=\"BhVIWc\" src=\"").append(cover(e.podcast))
                        .append("\"><div class=\"zG2Vef\" jsdata=\"Kwyn5e;").append(audio(e)).append("\"></div></a>");
            }
            body.append("</div>");
        } else if (s.length == 2 && s[0].equals("feed") && cat.podcast(s[1]) != null) {
            Catalogue.Podcast p = cat.podcast(s[1]);
            body.append("<div class=\"xj5DGb\"><img src=\"").append(cover(p)).append("\"></div><div class=\"ZfMIwb\">").append(esc(p.name))
                    .append("</div><div class=\"BpVHBf\">").append(esc(p.author)).append("</div><div class=\"OTAikb\">").append(esc(p.description))
                    .append("</div>");
            for (Catalogue.Episode e : p.episodes) {
                body.append("<a class=\"D9uPgd\" href=\"./feed/").append(p.id).append("/episode/").append(e.id).append("\"><div class=\"OTz6ee\">")
                        .append(date(e)).append("</div><div class=\"e3ZUqe\">").append(esc(e.title)).append("</div><div class=\"LrApYe\">")
                        .append(esc(e.description)).append("</div><div class=\"gUJ0Wc\">").append(minutes(e))
                        .append("</div><div class=\"zlb4lf\"><div jsdata=\"Kwyn5e;").append(audio(e)).append("\"></div></div></a>");
            }
        } else if (s.length == 4 && s[0].equals("feed") && s[2].equals("episode") && cat.episode(s[3]) != null
                && cat.episode(s[3]).podcast.id.equals(s[1])) {
            Catalogue.Episode e = cat.episode(s[3]);
            body.append("<div class=\"T4LgNb\"><div class=\"eTitle\">").append(esc(e.title)).append("</div><div><div jsdata=\"Kwyn5e;")
                    .append(audio(e)).append("\"></div></div></div><div class=\"eDesc\">").append(esc(e.description)).append("</div>");
        } else {
            c.notFound();
            return;
        }
        c.html(200, "<!DOCTYPE html><html lang=\"" + esc(lang) + "\"><head><meta charset=\"utf-8\"><title>Google Podcasts</title></head><body>"
                + body + "</body></html>");
    }

    private static String channelLink(Catalogue.Podcast p) {
        return "<a class=\"c9x52d\" href=\"./feed/" + p.id + "\"><img class=\"BhVIWc\" src=\"" + cover(p) + "\"><div class=\"eWeGpe\">"
                + esc(p.name) + "</div><div class=\"yFWEIe\">" + esc(p.author) + "</div></a>";
    }

    private static String cover(Catalogue.Podcast p) {
        return Catalogue.googleImage("podcast|" + p.id);
    }

    private static String audio(Catalogue.Episode e) {
        return "https://podcasts.example.com/audio/" + e.podcast.id + "/" + e.id + ".wav";
    }

    /** "2024-03-03" as "Mar 3, 2024". */
    private static String date(Catalogue.Episode e) {
        String[] months = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        String[] d = e.date.split("-");
        return months[Integer.parseInt(d[1]) - 1] + " " + Integer.parseInt(d[2]) + ", " + d[0];
    }

    private static String minutes(Catalogue.Episode e) {
        int m = (e.seconds + 30) / 60;
        return m >= 60 ? m / 60 + " hr " + m % 60 + " min" : m + " min";
    }

    static void podcastAudio(Call c, Catalogue cat) throws IOException {
        String[] s = c.segments();
        Catalogue.Episode e = s.length == 3 && s[0].equals("audio") && s[2].endsWith(".wav") ? cat.episode(s[2].substring(0, s[2].length() - 4)) : null;
        if (e == null || !e.podcast.id.equals(s[1])) {
            c.notFound();
            return;
        }
        c.media("audio/wav", Media.wav("episode|" + e.id, PODCAST_SECONDS, Media.SAMPLE_RATE));
    }

    // ---- drive.google.com/uc?id=..&export=download

    static void drive(Call c, Catalogue cat) throws IOException {
        String id = c.q("id");
        if (!c.path.equals("/uc") || id == null || !cat.driveFiles.has(id)) {
            c.html(404, "<!DOCTYPE html><html><head><title>Google Drive - File does not exist</title></head><body><p>Sorry, the file you have requested does not exist.</p></body></html>");
            return;
        }
        // Every id gets the same download name, output-metadata.json, while Google Drive names the
        // download after the stored file.
        c.exchange.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"output-metadata.json\"");
        c.json(200, cat.driveFiles.get(id));
    }

    // ---- www.deezer.com/<lang>/playlist/<id>, deezer.page.link/<code>

    static void deezerPage(Call c, Catalogue cat) throws IOException {
        String[] s = c.segments();
        if (c.host.equals("deezer.page.link")) {
            for (Catalogue.Playlist p : cat.playlists) {
                if (s.length == 1 && s[0].equals(Catalogue.shortId("dzlink|" + p.id))) {
                    c.redirect("https://www.deezer.com/es/playlist/" + Catalogue.deezerPlaylistId(p));
                    return;
                }
            }
            c.notFound();
            return;
        }
        Catalogue.Playlist p = s.length == 3 && s[1].equals("playlist") ? cat.playlist(s[2]) : null;
        if (p == null) {
            c.html(404, "<!DOCTYPE html><html><head><title>Deezer</title></head><body><h1>Page not found</h1></body></html>");
            return;
        }
        JsonArray songs = new JsonArray();
        for (Catalogue.Track t : p.tracks) {
            songs.add(obj("SNG_ID", String.valueOf(2000000 + t.number), "SNG_TITLE", t.title, "ART_ID", String.valueOf(1000 + t.artist.number),
                    "ART_NAME", t.artist.name, "ALB_ID", String.valueOf(100000 + t.album.number), "ALB_TITLE", t.album.title,
                    "DURATION", String.valueOf(t.seconds)));
        }
        JsonObject state = obj("DATA", obj("PLAYLIST_ID", String.valueOf(Catalogue.deezerPlaylistId(p)), "TITLE", p.name,
                "DESCRIPTION", p.info, "NB_SONG", p.tracks.size(), "PARENT_USERNAME", p.ownerName),
                "SONGS", obj("data", songs, "count", songs.size(), "total", songs.size(), "filtered_count", 0));
        c.html(200, "<!DOCTYPE html><html lang=\"" + esc(s[0]) + "\"><head><meta charset=\"utf-8\"><title>" + esc(p.name) + " - playlist by "
                + esc(p.ownerName) + " | Deezer</title></head><body><div id=\"dzr-app\"></div><script>window.__DZR_APP_STATE__ = "
                + Call.toJson(state) + "</script></body></html>");
    }

    // ---- app-site.example

    static void site(Call c, Catalogue cat) throws IOException {
        if (c.path.startsWith("/download/") && c.path.endsWith(".apk")) {
            String name = c.path.substring("/download/".length());
            c.exchange.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + name + "\"");
            c.media("application/vnd.android.package-archive", newestBuild(cat, name));
            return;
        }
        String page = c.path.substring(1);
        if (!cat.sitePages.has(page)) {
            c.notFound();
            return;
        }
        String title = cat.sitePages.get(page).getAsString();
        c.html(200, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>" + esc(title)
                + "</h1></body></html>");
    }

    /**
     * A package archive (a ZIP, as an APK is) of the newest build the deploy info names: it holds
     * META-INF/version.json with the file name asked for and that build's version code and name.
     * Not an installable app: no device installs it here.
     */
    private static byte[] newestBuild(Catalogue cat, String name) throws IOException {
        JsonObject newest = null;
        for (String id : cat.driveFiles.keySet()) {
            JsonObject info = cat.driveFiles.getAsJsonObject(id).getAsJsonObject("apkInfo");
            if (info != null && (newest == null || info.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt())) {
                newest = info;
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("META-INF/version.json"));
            zip.write(Call.toJson(obj("file", name, "versionCode", newest == null ? null : newest.get("versionCode").getAsInt(),
                    "versionName", newest == null ? null : newest.get("versionName").getAsString())).getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }
}
