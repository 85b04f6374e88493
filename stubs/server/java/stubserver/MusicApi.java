/*
 * Stand-in answers of the music data services the app calls (stubs/server): the music-metadata
 * API at ws.audioscrobbler.com/2.0 (search, info, top, similar and chart methods, JSON with
 * numbers as strings where that API writes them), the Deezer API (album search and album),
 * fanart.tv artist art and the chart CSV downloads of spotifycharts.com. Computed from the
 * catalogue; unknown names give that API's error or empty answer.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.Call.arr;
import static stubserver.Call.enc;
import static stubserver.Call.obj;

final class MusicApi {

    private MusicApi() {
    }

    // ---- ws.audioscrobbler.com/2.0

    static void lastfm(Call c, Catalogue cat) throws IOException {
        if (!c.path.equals("/2.0") && !c.path.equals("/2.0/")) {
            c.notFound();
            return;
        }
        String method = c.q("method") == null ? "" : c.q("method").toLowerCase(Locale.ROOT);
        int page = Math.max(1, c.q("page", 1));
        switch (method) {
            case "artist.search": {
                String q = required(c, "artist");
                if (q == null) return;
                List<Catalogue.Artist> found = new ArrayList<>();
                for (Catalogue.Artist a : cat.artists) {
                    if (Catalogue.matches(q, a.name)) found.add(a);
                }
                found.sort(Comparator.comparingInt((Catalogue.Artist a) -> -a.listeners));
                int limit = limit(c, 30);
                JsonArray list = new JsonArray();
                for (Catalogue.Artist a : page(found, page, limit)) {
                    list.add(obj("name", a.name, "listeners", str(a.listeners), "mbid", a.mbid, "url", artistUrl(a),
                            "streamable", "0", "image", Catalogue.lastfmImages("artist|" + a.name, true)));
                }
                c.json(200, obj("results", results(q, "artist", page, limit, found.size(), "artistmatches", list)));
                return;
            }
            case "album.search": {
                String q = required(c, "album");
                if (q == null) return;
                List<Catalogue.Album> found = new ArrayList<>();
                for (Catalogue.Album al : cat.albums) {
                    if (Catalogue.matches(q, al.title) || Catalogue.matches(q, al.artist.name + " " + al.title)) found.add(al);
                }
                found.sort(Comparator.comparingLong((Catalogue.Album al) -> -al.listeners()));
                int limit = limit(c, 30);
                JsonArray list = new JsonArray();
                for (Catalogue.Album al : page(found, page, limit)) {
                    list.add(obj("name", al.title, "artist", al.artist.name, "url", albumUrl(al),
                            "image", Catalogue.lastfmImages(Catalogue.albumKey(al), false), "streamable", "0", "mbid", al.mbid));
                }
                c.json(200, obj("results", results(q, "album", page, limit, found.size(), "albummatches", list)));
                return;
            }
            case "track.search": {
                String q = required(c, "track");
                if (q == null) return;
                String artist = c.q("artist");
                List<Catalogue.Track> found = new ArrayList<>();
                for (Catalogue.Track t : cat.tracks) {
                    boolean title = Catalogue.matches(q, t.title) || Catalogue.matches(q, t.artist.name + " " + t.title);
                    if (title && (artist == null || artist.isEmpty() || Catalogue.matches(artist, t.artist.name))) found.add(t);
                }
                found.sort(Catalogue.BY_LISTENERS);
                int limit = limit(c, 30);
                JsonArray list = new JsonArray();
                for (Catalogue.Track t : page(found, page, limit)) {
                    list.add(obj("name", t.title, "artist", t.artist.name, "url", trackUrl(t), "streamable", "FIXME",
                            "listeners", str(t.listeners), "image", Catalogue.lastfmImages(Catalogue.albumKey(t.album), false), "mbid", t.mbid));
                }
                c.json(200, obj("results", results(q, "track", page, limit, found.size(), "trackmatches", list)));
                return;
            }
            case "artist.getinfo": {
                Catalogue.Artist a = artist(c, cat);
                if (a == null) return;
                JsonArray similar = new JsonArray();
                for (Catalogue.Artist s : first(cat.similar(a), 5)) {
                    similar.add(obj("name", s.name, "url", artistUrl(s), "image", Catalogue.lastfmImages("artist|" + s.name, true)));
                }
                StringBuilder releases = new StringBuilder();
                for (Catalogue.Album al : a.albums) {
                    releases.append(releases.length() > 0 ? ", " : "").append(al.title).append(" (").append(al.year).append(")");
                }
                String more = " <a href=\"" + artistUrl(a) + "\">Read more on Last.fm</a>";
                // Plays are always 17 times the listener count here, a fixed ratio, whereas the
                // real service reports play and listener counts that are not tied by any factor.
                c.json(200, obj("artist", obj("name", a.name, "mbid", a.mbid, "url", artistUrl(a),
                        "image", Catalogue.lastfmImages("artist|" + a.name, true), "streamable", "0", "ontour", "0",
                        "stats", obj("listeners", str(a.listeners), "playcount", str(a.listeners * 17L)),
                        "similar", obj("artist", similar), "tags", obj("tag", tags(a)),
                        "bio", obj("links", obj("link", obj("#text", "", "rel", "original", "href", artistUrl(a) + "/+wiki")),
                                "published", "01 Jan " + a.formed + ", 00:00", "summary", a.bio + more,
                                "content", a.bio + " Formed in " + a.formed + ". Releases: " + releases + "." + more))));
                return;
            }
            case "artist.gettoptracks": {
                Catalogue.Artist a = artist(c, cat);
                if (a == null) return;
                List<Catalogue.Track> tracks = a.tracks();
                tracks.sort(Catalogue.BY_LISTENERS);
                int limit = limit(c, 50);
                JsonArray list = new JsonArray();
                int rank = (page - 1) * limit;
                for (Catalogue.Track t : page(tracks, page, limit)) {
                    JsonObject item = trackItem(t);
                    item.add("@attr", obj("rank", str(++rank)));
                    list.add(item);
                }
                c.json(200, obj("toptracks", obj("track", list, "@attr", pageAttr(a.name, page, limit, tracks.size()))));
                return;
            }
            case "artist.gettopalbums": {
                Catalogue.Artist a = artist(c, cat);
                if (a == null) return;
                List<Catalogue.Album> albums = new ArrayList<>(a.albums);
                albums.sort(Comparator.comparingLong((Catalogue.Album al) -> -al.playcount()));
                int limit = limit(c, 50);
                JsonArray list = new JsonArray();
                for (Catalogue.Album al : page(albums, page, limit)) {
                    list.add(obj("name", al.title, "playcount", al.playcount(), "mbid", al.mbid, "url", albumUrl(al),
                            "artist", artistRef(a), "image", Catalogue.lastfmImages(Catalogue.albumKey(al), false)));
                }
                c.json(200, obj("topalbums", obj("album", list, "@attr", pageAttr(a.name, page, limit, albums.size()))));
                return;
            }
            case "album.getinfo": {
                String artist = required(c, "artist");
                String title = artist == null ? null : required(c, "album");
                if (title == null) return;
                Catalogue.Album al = cat.album(artist, title);
                if (al == null) {
                    error(c, 6, "Album not found");
                    return;
                }
                JsonArray tracks = new JsonArray();
                for (Catalogue.Track t : al.tracks) {
                    tracks.add(obj("streamable", obj("fulltrack", "0", "#text", "0"), "duration", t.seconds, "url", trackUrl(t),
                            "name", t.title, "@attr", obj("rank", t.position), "artist", artistRef(al.artist)));
                }
                int minutes = 0;
                for (Catalogue.Track t : al.tracks) minutes += t.seconds;
                String more = " <a href=\"" + albumUrl(al) + "\">Read more on Last.fm</a>.";
                String summary = al.title + " is a " + (al.type.equals("album") ? "studio album" : al.type) + " by " + al.artist.name
                        + ", released in " + al.year + ". It has " + al.tracks.size() + " track" + (al.tracks.size() == 1 ? "" : "s")
                        + " and runs " + (minutes + 30) / 60 + " minutes.";
                c.json(200, obj("album", obj("artist", al.artist.name, "mbid", al.mbid, "tags", obj("tag", tags(al.artist)),
                        "name", al.title, "image", Catalogue.lastfmImages(Catalogue.albumKey(al), true), "tracks", obj("track", tracks),
                        "url", albumUrl(al), "listeners", str(al.listeners()), "playcount", str(al.playcount()),
                        "wiki", obj("published", published(al), "summary", summary + more, "content", summary + more))));
                return;
            }
            case "artist.getsimilar": {
                Catalogue.Artist a = artist(c, cat);
                if (a == null) return;
                List<Catalogue.Artist> similar = first(cat.similar(a), limit(c, 100));
                JsonArray list = new JsonArray();
                for (int i = 0; i < similar.size(); i++) {
                    Catalogue.Artist s = similar.get(i);
                    // Match is not a similarity score as the real service gives but a fixed step
                    // down by rank: the first artist gets "1.000000", the third (i = 2)
                    // "0.840000".
                    list.add(obj("name", s.name, "mbid", s.mbid, "match", String.format(Locale.ROOT, "%.6f", 1.0 - i * 0.08),
                            "url", artistUrl(s), "image", Catalogue.lastfmImages("artist|" + s.name, true), "streamable", "0"));
                }
                c.json(200, obj("similarartists", obj("artist", list, "@attr", obj("artist", a.name))));
                return;
            }
            case "track.getsimilar": {
                String artist = required(c, "artist");
                String title = artist == null ? null : required(c, "track");
                if (title == null) return;
                Catalogue.Track t = cat.track(artist, title);
                if (t == null) {
                    error(c, 6, "Track not found");
                    return;
                }
                List<Catalogue.Track> similar = first(similarTracks(cat, t), limit(c, 100));
                JsonArray list = new JsonArray();
                for (int i = 0; i < similar.size(); i++) {
                    Catalogue.Track s = similar.get(i);
                    // Match here depends only on rank and result count, not on listening data as
                    // in the real service: with 10 results the first gets 1.0, the second 0.95 and
                    // the last 0.55.
                    list.add(obj("name", s.title, "playcount", s.playcount(), "mbid", s.mbid, "match", 1.0 - i * 0.5 / similar.size(),
                            "url", trackUrl(s), "streamable", obj("#text", "0", "fulltrack", "0"), "duration", s.seconds,
                            "artist", artistRef(s.artist), "image", Catalogue.lastfmImages(Catalogue.albumKey(s.album), false)));
                }
                c.json(200, obj("similartracks", obj("track", list, "@attr", obj("artist", t.artist.name))));
                return;
            }
            case "chart.gettoptracks": {
                List<Catalogue.Track> tracks = new ArrayList<>(cat.tracks);
                tracks.sort(Catalogue.BY_LISTENERS);
                int limit = limit(c, 50);
                JsonArray list = new JsonArray();
                for (Catalogue.Track t : page(tracks, page, limit)) {
                    JsonObject item = trackItem(t);
                    item.addProperty("duration", str(t.seconds));
                    list.add(item);
                }
                c.json(200, obj("tracks", obj("track", list, "@attr", pageAttr(null, page, limit, tracks.size()))));
                return;
            }
            case "chart.gettopartists": {
                List<Catalogue.Artist> artists = new ArrayList<>(cat.artists);
                artists.sort(Comparator.comparingInt((Catalogue.Artist a) -> -a.listeners));
                int limit = limit(c, 50);
                JsonArray list = new JsonArray();
                for (Catalogue.Artist a : page(artists, page, limit)) {
                    list.add(obj("name", a.name, "playcount", str(a.listeners * 17L), "listeners", str(a.listeners), "mbid", a.mbid,
                            "url", artistUrl(a), "streamable", "0", "image", Catalogue.lastfmImages("artist|" + a.name, true)));
                }
                c.json(200, obj("artists", obj("artist", list, "@attr", pageAttr(null, page, limit, artists.size()))));
                return;
            }
            default:
                error(c, 3, "Invalid Method - No method with that name in this package");
        }
    }

    /**
     * Other tracks of the artist and tracks of similar artists, taken in turn from each (most
     * listened first), the most similar artists first.
     */
    static List<Catalogue.Track> similarTracks(Catalogue cat, Catalogue.Track t) {
        List<List<Catalogue.Track>> sources = new ArrayList<>();
        List<Catalogue.Artist> artists = new ArrayList<>();
        artists.add(t.artist);
        artists.addAll(cat.similar(t.artist));
        for (Catalogue.Artist a : artists) {
            List<Catalogue.Track> list = a.tracks();
            list.remove(t);
            list.sort(Catalogue.BY_LISTENERS);
            sources.add(list);
        }
        List<Catalogue.Track> out = new ArrayList<>();
        for (int i = 0; ; i++) {
            boolean any = false;
            for (List<Catalogue.Track> list : sources) {
                if (i < list.size()) {
                    out.add(list.get(i));
                    any = true;
                }
            }
            if (!any) return out;
        }
    }

    private static JsonObject trackItem(Catalogue.Track t) {
        return obj("name", t.title, "playcount", str(t.playcount()), "listeners", str(t.listeners), "mbid", t.mbid,
                "url", trackUrl(t), "streamable", obj("#text", "0", "fulltrack", "0"), "artist", artistRef(t.artist),
                "image", Catalogue.lastfmImages(Catalogue.albumKey(t.album), false));
    }

    private static JsonObject results(String q, String kind, int page, int limit, int total, String key, JsonArray list) {
        JsonObject o = obj("opensearch:Query", obj("#text", "", "role", "request", "searchTerms", q, "startPage", str(page)),
                "opensearch:totalResults", str(total), "opensearch:startIndex", str((page - 1) * limit),
                "opensearch:itemsPerPage", str(limit));
        o.add(key, obj(kind, list));
        o.add("@attr", obj("for", q));
        return o;
    }

    private static JsonObject pageAttr(String artist, int page, int limit, int total) {
        JsonObject o = obj("page", str(page), "perPage", str(limit), "totalPages", str((total + limit - 1) / limit), "total", str(total));
        if (artist != null) {
            o.addProperty("artist", artist);
        }
        return o;
    }

    private static JsonArray tags(Catalogue.Artist a) {
        JsonArray tags = new JsonArray();
        for (String g : a.genres) {
            tags.add(obj("name", g, "url", "https://www.last.fm/tag/" + enc(g)));
        }
        return tags;
    }

    private static JsonObject artistRef(Catalogue.Artist a) {
        return obj("name", a.name, "mbid", a.mbid, "url", artistUrl(a));
    }

    private static Catalogue.Artist artist(Call c, Catalogue cat) throws IOException {
        String name = required(c, "artist");
        if (name == null) {
            return null;
        }
        Catalogue.Artist a = cat.artist(name);
        if (a == null) {
            error(c, 6, "The artist you supplied could not be found");
        }
        return a;
    }

    private static String required(Call c, String name) throws IOException {
        String v = c.q(name);
        if (v == null || v.trim().isEmpty()) {
            error(c, 6, "Invalid parameters - Your request is missing a required parameter");
            return null;
        }
        return v;
    }

    private static void error(Call c, int code, String message) throws IOException {
        c.json(400, obj("error", code, "message", message, "links", arr()));
    }

    private static int limit(Call c, int fallback) {
        return Math.max(1, Math.min(1000, c.q("limit", fallback)));
    }

    static <T> List<T> page(List<T> all, int page, int limit) {
        int from = (page - 1) * limit;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    static <T> List<T> first(List<T> all, int n) {
        return new ArrayList<>(all.subList(0, Math.min(n, all.size())));
    }

    static String str(long n) {
        return Long.toString(n);
    }

    static String artistUrl(Catalogue.Artist a) {
        return "https://www.last.fm/music/" + enc(a.name);
    }

    static String albumUrl(Catalogue.Album al) {
        return artistUrl(al.artist) + "/" + enc(al.title);
    }

    static String trackUrl(Catalogue.Track t) {
        return artistUrl(t.artist) + "/_/" + enc(t.title);
    }

    /** A release day of the album's year, computed from its name: "12 Mar 2019, 10:00". */
    static String published(Catalogue.Album al) {
        String[] months = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        byte[] h = Catalogue.sha1(Catalogue.albumKey(al));
        return String.format(Locale.ROOT, "%02d %s %d, 10:00", 1 + (h[0] & 0xff) % 28, months[(h[1] & 0xff) % 12], al.year);
    }

    static String releaseDate(Catalogue.Album al) {
        byte[] h = Catalogue.sha1(Catalogue.albumKey(al));
        return String.format(Locale.ROOT, "%d-%02d-%02d", al.year, 1 + (h[1] & 0xff) % 12, 1 + (h[0] & 0xff) % 28);
    }

    // ---- api.deezer.com

    private static final Pattern FIELD = Pattern.compile("(artist|album|track):\"([^\"]*)\"");

    static void deezer(Call c, Catalogue cat) throws IOException {
        String[] s = c.segments();
        if (s.length == 2 && s[0].equals("search") && s[1].equals("album")) {
            String q = c.q("q") == null ? "" : c.q("q");
            String artist = null, album = null;
            Matcher m = FIELD.matcher(q);
            while (m.find()) {
                if (m.group(1).equals("artist")) artist = m.group(2);
                if (m.group(1).equals("album")) album = m.group(2);
            }
            String rest = FIELD.matcher(q).replaceAll(" ").trim();
            List<Catalogue.Album> found = new ArrayList<>();
            for (Catalogue.Album al : cat.albums) {
                boolean ok = (artist == null || Catalogue.matches(artist, al.artist.name))
                        && (album == null || Catalogue.matches(album, al.title))
                        && (rest.isEmpty() || Catalogue.matches(rest, al.title) || Catalogue.matches(rest, al.artist.name + " " + al.title));
                // A query with no artist or album field and no free text matches nothing here, so
                // an empty q gives an empty data array with total 0.
                if (ok && (artist != null || album != null || !rest.isEmpty())) found.add(al);
            }
            String order = c.q("order") == null ? "" : c.q("order");
            if (order.equals("ALBUM_ASC") || order.equals("ALBUM_DESC")) {
                found.sort(Comparator.comparing((Catalogue.Album al) -> Catalogue.norm(al.title)));
                if (order.equals("ALBUM_DESC")) java.util.Collections.reverse(found);
            } else {
                found.sort(Comparator.comparingLong((Catalogue.Album al) -> -al.listeners()));
            }
            int index = Math.max(0, c.q("index", 0)), limit = Math.max(1, c.q("limit", 25));
            JsonArray data = new JsonArray();
            for (Catalogue.Album al : found.subList(Math.min(index, found.size()), Math.min(found.size(), index + limit))) {
                data.add(deezerAlbum(al));
            }
            JsonObject out = obj("data", data, "total", found.size());
            if (index + limit < found.size()) {
                out.addProperty("next", "https://api.deezer.com/search/album?q=" + enc(q) + (order.isEmpty() ? "" : "&order=" + enc(order)) + "&index=" + (index + limit));
            }
            c.json(200, out);
            return;
        }
        if (s.length >= 2 && (s[0].equals("album") || s[0].equals("artist"))) {
            Catalogue.Album al = null;
            Catalogue.Artist ar = null;
            try {
                long id = Long.parseLong(s[1]);
                // Ids exist only in this stub: album 100000 plus the catalogue number, artist 1000
                // plus the number, track 2000000 plus the number, so real Deezer ids find nothing;
                // album and artist are looked up separately and the first segment picks which one
                // applies.
                for (Catalogue.Album x : cat.albums) if (100000 + x.number == id) al = x;
                for (Catalogue.Artist x : cat.artists) if (1000 + x.number == id) ar = x;
            } catch (NumberFormatException ignored) {
                // not an id: no data
            }
            // The image endpoint always redirects to the 120-pixel picture and ignores any size
            // parameter, unlike Deezer, whose image URLs take a size such as small, medium, big or
            // xl.
            if (s.length == 3 && s[2].equals("image") && (s[0].equals("album") ? al != null : ar != null)) {
                c.redirect(s[0].equals("album") ? Catalogue.deezerCover(al, 120) : deezerPicture(ar, 120));
                return;
            }
            if (s.length == 2 && s[0].equals("album") && al != null) {
                JsonObject o = deezerAlbum(al);
                JsonArray tracks = new JsonArray();
                int duration = 0;
                for (Catalogue.Track t : al.tracks) {
                    duration += t.seconds;
                    tracks.add(obj("id", 2000000 + t.number, "readable", true, "title", t.title, "title_short", t.title,
                            "link", "https://www.deezer.com/track/" + (2000000 + t.number), "duration", t.seconds, "rank", t.listeners,
                            "explicit_lyrics", false, "artist", obj("id", 1000 + al.artist.number, "name", al.artist.name,
                                    "tracklist", "https://api.deezer.com/artist/" + (1000 + al.artist.number) + "/top?limit=50", "type", "artist"),
                            "type", "track"));
                }
                o.addProperty("label", al.artist.name + " Records");
                o.addProperty("duration", duration);
                o.addProperty("fans", al.listeners() / 10);
                o.addProperty("release_date", releaseDate(al));
                o.addProperty("available", true);
                o.add("tracks", obj("data", tracks));
                c.json(200, o);
                return;
            }
        }
        c.json(200, obj("error", obj("type", "DataException", "message", "no data", "code", 800)));
    }

    private static JsonObject deezerAlbum(Catalogue.Album al) {
        long id = 100000 + al.number, artistId = 1000 + al.artist.number;
        return obj("id", id, "title", al.title, "link", "https://www.deezer.com/album/" + id,
                "cover", "https://api.deezer.com/album/" + id + "/image", "cover_small", Catalogue.deezerCover(al, 56),
                "cover_medium", Catalogue.deezerCover(al, 250), "cover_big", Catalogue.deezerCover(al, 500),
                "cover_xl", Catalogue.deezerCover(al, 1000), "md5_image", Catalogue.md5Like(Catalogue.albumKey(al)),
                "nb_tracks", al.tracks.size(), "record_type", al.type, "tracklist", "https://api.deezer.com/album/" + id + "/tracks",
                "explicit_lyrics", false,
                "artist", obj("id", artistId, "name", al.artist.name, "link", "https://www.deezer.com/artist/" + artistId,
                        "picture", "https://api.deezer.com/artist/" + artistId + "/image", "picture_small", deezerPicture(al.artist, 56),
                        "picture_medium", deezerPicture(al.artist, 250), "picture_big", deezerPicture(al.artist, 500),
                        "tracklist", "https://api.deezer.com/artist/" + artistId + "/top?limit=50", "type", "artist"),
                "type", "album");
    }

    private static String deezerPicture(Catalogue.Artist a, int size) {
        return "https://e-cdns-images.dzcdn.net/images/artist/" + Catalogue.md5Like("artist|" + a.name) + "/" + size + "x" + size + "-000000-80-0-0.jpg";
    }

    // ---- webservice.fanart.tv/v3/music/{mbid}

    static void fanart(Call c, Catalogue cat) throws IOException {
        String[] s = c.segments();
        Catalogue.Artist a = null;
        if (s.length == 3 && s[0].equals("v3") && s[1].equals("music")) {
            for (Catalogue.Artist x : cat.artists) if (!x.mbid.isEmpty() && x.mbid.equals(s[2])) a = x;
        }
        if (a == null) {
            c.json(404, obj("status", "error", "error message", "Not found"));
            return;
        }
        String base = "https://assets.fanart.tv/fanart/music/" + a.mbid + "/";
        String slug = Catalogue.slug(a.name);
        c.json(200, obj("name", a.name, "mbid_id", a.mbid,
                "artistthumb", arr(obj("id", "1" + a.number, "url", base + "artistthumb/" + slug + "-1.jpg", "likes", "2")),
                "artistbackground", arr(obj("id", "2" + a.number, "url", base + "artistbackground/" + slug + "-1.jpg", "likes", "1")),
                "hdmusiclogo", arr(obj("id", "3" + a.number, "url", base + "hdmusiclogo/" + slug + "-1.png", "likes", "1"))));
    }

    // ---- spotifycharts.com/{regional|viral}/{locale}/daily/latest/download (CSV)

    static void charts(Call c, Catalogue cat) throws IOException {
        String[] s = c.segments();
        if (s.length != 5 || !(s[0].equals("regional") || s[0].equals("viral")) || !cat.locales.contains(s[1])
                || !s[2].equals("daily") || !s[3].equals("latest") || !s[4].equals("download")) {
            c.html(404, "<html><body><h1>404</h1><p>This chart does not exist.</p></body></html>");
            return;
        }
        String locale = s[1];
        boolean viral = s[0].equals("viral");
        List<Catalogue.Track> tracks = new ArrayList<>(cat.tracks);
        int newest = 0;
        for (Catalogue.Album al : cat.albums) newest = Math.max(newest, al.year);
        final int latest = newest;
        tracks.sort(Comparator.comparingLong((Catalogue.Track t) -> -chartScore(t, locale, viral, latest)).thenComparingInt(t -> t.number));
        StringBuilder csv = new StringBuilder();
        if (viral) {
            csv.append("Position,\"Track Name\",Artist,URL\n");
        } else {
            csv.append(",,,\"Note that these figures are generated using a formula that protects against any artificial inflation of streams.\",\n");
            csv.append("Position,\"Track Name\",Artist,Streams,URL\n");
        }
        int position = 0;
        for (Catalogue.Track t : tracks.subList(0, Math.min(viral ? 50 : 200, tracks.size()))) {
            csv.append(++position).append(",\"").append(t.title).append("\",\"").append(t.artist.name).append('"');
            if (!viral) {
                csv.append(',').append(chartScore(t, locale, false, latest));
            }
            csv.append(",https://open.spotify.com/track/").append(Catalogue.spotifyId("track", t.artist.name + "|" + t.title)).append('\n');
        }
        c.text(200, "text/csv; charset=utf-8", csv.toString());
    }

    /**
     * Daily streams: a tenth of the listeners, three times that for the chart country's own
     * artists; the viral chart also counts releases of the last two years four times.
     */
    static long chartScore(Catalogue.Track t, String locale, boolean viral, int latest) {
        // Streams are derived from catalogue listeners rather than counted: a track with 50,000
        // listeners by an artist from the chart's country scores 50000 / 10 * 3 = 15000, and on
        // the viral chart a release from the newest or the year before is scaled by 4 to 60000.
        long score = t.listeners / 10L * (t.artist.country.equals(locale) ? 3 : 1);
        if (viral && t.album.year >= latest - 1) {
            score *= 4;
        }
        return score;
    }
}
