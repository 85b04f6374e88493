/*
 * Stand-in data of the local web-service stand-in (not of any app class): reads
 * stubs/server/catalogue.json and derives from it everything the services name, so every answer
 * can be computed from it. Derived values (all stable, computed from names):
 *   mbid            UUID of "artist|<name>" ("" for artists whose catalogue entry says "mbid": "",
 *                   and then for their albums and tracks too)
 *   video id        11 characters of the SHA-1 of "video|<artist>|<title>" (base64url); the
 *                   "audio" id of a track (music search) uses "audio|..." instead
 *   Deezer ids      artists 1000+n, albums 100000+n, tracks 2000000+n, playlists 1100000000+n,
 *                   n = order in the catalogue starting at 1
 *   Spotify ids     22 base62 characters of the SHA-1 of "spotify|<kind>|<key>"
 *   YouTube lists   "PL" + 32 base64url characters of the SHA-1 of "ytlist|<playlist id>"
 *   playlists       catalogue playlists keep their id; a user's shared playlist is "<user>-<slug>"
 *   radio uuid      UUID of "radio|<name>"; slugs are the normalised name joined with "-"
 *   podcasts        feed id = catalogue id, episode id = "<feed id>-ep<n>" (n from 1, newest first)
 * Services accept a catalogue playlist id wherever they take their own playlist id.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Catalogue {

    static final class Artist {
        String name, country, bio, mbid;
        int listeners, formed, number;
        List<String> genres = new ArrayList<>();
        List<Album> albums = new ArrayList<>();

        List<Track> tracks() {
            List<Track> all = new ArrayList<>();
            for (Album album : albums) {
                all.addAll(album.tracks);
            }
            return all;
        }
    }

    static final class Album {
        String title, type, mbid;
        int year, number;
        Artist artist;
        List<Track> tracks = new ArrayList<>();

        long listeners() {
            long sum = 0;
            for (Track t : tracks) {
                sum += t.listeners;
            }
            return sum / Math.max(1, tracks.size());
        }

        long playcount() {
            long sum = 0;
            for (Track t : tracks) {
                sum += t.playcount();
            }
            return sum;
        }
    }

    static final class Track {
        String title, mbid, videoId, audioId;
        int seconds, listeners, number, position;
        Artist artist;
        Album album;
        List<String> lyrics;

        long playcount() {
            return listeners * 9L + seconds;
        }
    }

    static final class Playlist {
        String id, name, info, ownerId, ownerName;
        boolean featured;
        int number;
        List<String> categories = new ArrayList<>();
        List<Track> tracks = new ArrayList<>();
    }

    static final class User {
        String id, name, email, country;
        boolean spotifyAccount;
        List<String> repo = new ArrayList<>();
        List<Playlist> follows = new ArrayList<>();
        List<Playlist> shared = new ArrayList<>();
    }

    static final class Section {
        int number;
        String name;
        List<Playlist> playlists = new ArrayList<>();
    }

    static final class Category {
        String id, name;
        List<Playlist> playlists = new ArrayList<>();
    }

    static final class Radio {
        String name, uuid, slug, countrycode, country, language;
        int votes;
        List<String> tags = new ArrayList<>();
    }

    static final class Channel {
        String name, slug, lang, country, ambit;
    }

    static final class Podcast {
        String id, name, author, description;
        List<Episode> episodes = new ArrayList<>();
    }

    static final class Episode {
        String id, title, date, description;
        int seconds;
        Podcast podcast;
    }

    final List<String> locales = new ArrayList<>();
    final List<Artist> artists = new ArrayList<>();
    final List<Album> albums = new ArrayList<>();
    final List<Track> tracks = new ArrayList<>();
    final List<Playlist> playlists = new ArrayList<>();
    final List<User> users = new ArrayList<>();
    final List<Section> sections = new ArrayList<>();
    final List<Category> categories = new ArrayList<>();
    final List<Radio> radios = new ArrayList<>();
    final List<String[]> radioTags = new ArrayList<>();
    final JsonArray radioPatches = new JsonArray();
    final Map<String, Map<String, List<Channel>>> tv = new LinkedHashMap<>();
    final List<Podcast> podcasts = new ArrayList<>();
    final Map<String, List<Podcast>> podcastSections = new LinkedHashMap<>();
    /** Tracks whose stream description the video site gives only to a client that solved its captcha. */
    final List<Track> captchaTracks = new ArrayList<>();
    final JsonObject driveFiles;
    final JsonObject sitePages;

    private final Map<String, Track> byVideoId = new HashMap<>();

    Catalogue(File file) throws IOException {
        JsonObject root;
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (JsonElement e : root.getAsJsonArray("locales")) {
            locales.add(e.getAsString());
        }
        for (JsonElement e : root.getAsJsonArray("artists")) {
            readArtist(e.getAsJsonObject());
        }
        JsonObject lyrics = root.getAsJsonObject("lyrics");
        for (Map.Entry<String, JsonElement> e : lyrics.entrySet()) {
            String[] key = e.getKey().split("\\|", 2);
            Track t = track(key[0], key[1]);
            if (t != null) {
                t.lyrics = strings(e.getValue().getAsJsonArray());
            }
        }
        for (JsonElement e : root.getAsJsonArray("playlists")) {
            readPlaylist(e.getAsJsonObject());
        }
        for (JsonElement e : root.getAsJsonArray("users")) {
            readUser(e.getAsJsonObject());
        }
        for (JsonElement e : root.getAsJsonArray("sections")) {
            JsonObject o = e.getAsJsonObject();
            Section s = new Section();
            s.number = o.get("number").getAsInt();
            s.name = o.get("name").getAsString();
            for (String id : strings(o.getAsJsonArray("playlists"))) {
                s.playlists.add(playlist(id));
            }
            sections.add(s);
        }
        for (JsonElement e : root.getAsJsonArray("categories")) {
            JsonObject o = e.getAsJsonObject();
            Category c = new Category();
            c.id = o.get("id").getAsString();
            c.name = o.get("name").getAsString();
            for (Playlist p : playlists) {
                if (p.categories.contains(c.id)) {
                    c.playlists.add(p);
                }
            }
            categories.add(c);
        }
        for (JsonElement e : root.getAsJsonArray("radios")) {
            JsonObject o = e.getAsJsonObject();
            Radio r = new Radio();
            r.name = o.get("name").getAsString();
            r.uuid = uuid("radio|" + r.name);
            r.slug = slug(r.name);
            r.countrycode = o.get("countrycode").getAsString();
            r.country = o.get("country").getAsString();
            r.language = o.get("language").getAsString();
            r.votes = o.get("votes").getAsInt();
            r.tags = strings(o.getAsJsonArray("tags"));
            radios.add(r);
        }
        for (JsonElement e : root.getAsJsonArray("radioTags")) {
            JsonObject o = e.getAsJsonObject();
            radioTags.add(new String[]{o.get("name").getAsString(), o.get("tag").getAsString()});
        }
        for (JsonElement e : root.getAsJsonArray("radioPatches")) {
            JsonObject o = e.getAsJsonObject();
            Radio r = radio(o.get("station").getAsString());
            if (r != null) {
                JsonObject patch = new JsonObject();
                patch.addProperty("stationuuid", r.uuid);
                patch.addProperty("action", o.get("action").getAsString());
                if (o.has("name")) {
                    patch.addProperty("name", o.get("name").getAsString());
                }
                radioPatches.add(patch);
            }
        }
        for (JsonElement e : root.getAsJsonArray("tv")) {
            JsonObject o = e.getAsJsonObject();
            Map<String, List<Channel>> ambits = new LinkedHashMap<>();
            for (JsonElement a : o.getAsJsonArray("ambits")) {
                List<Channel> channels = new ArrayList<>();
                for (JsonElement c : a.getAsJsonObject().getAsJsonArray("channels")) {
                    Channel ch = new Channel();
                    ch.name = c.getAsJsonObject().get("name").getAsString();
                    ch.lang = c.getAsJsonObject().get("lang").getAsString();
                    ch.slug = slug(ch.name);
                    ch.country = o.get("country").getAsString();
                    ch.ambit = a.getAsJsonObject().get("name").getAsString();
                    channels.add(ch);
                }
                ambits.put(a.getAsJsonObject().get("name").getAsString(), channels);
            }
            tv.put(o.get("country").getAsString(), ambits);
        }
        for (JsonElement e : root.getAsJsonArray("podcasts")) {
            JsonObject o = e.getAsJsonObject();
            Podcast p = new Podcast();
            p.id = o.get("id").getAsString();
            p.name = o.get("name").getAsString();
            p.author = o.get("author").getAsString();
            p.description = o.get("description").getAsString();
            int n = 1;
            for (JsonElement x : o.getAsJsonArray("episodes")) {
                JsonObject eo = x.getAsJsonObject();
                Episode ep = new Episode();
                ep.id = p.id + "-ep" + n++;
                ep.title = eo.get("title").getAsString();
                ep.date = eo.get("date").getAsString();
                ep.seconds = eo.get("seconds").getAsInt();
                ep.description = eo.get("description").getAsString();
                ep.podcast = p;
                p.episodes.add(ep);
            }
            podcasts.add(p);
        }
        for (JsonElement e : root.getAsJsonArray("podcastSections")) {
            JsonObject o = e.getAsJsonObject();
            List<Podcast> list = new ArrayList<>();
            for (String id : strings(o.getAsJsonArray("podcasts"))) {
                list.add(podcast(id));
            }
            podcastSections.put(o.get("title").getAsString(), list);
        }
        for (JsonElement e : root.getAsJsonArray("captchaTracks")) {
            JsonArray pair = e.getAsJsonArray();
            for (Track t : tracks) {
                if (t.artist.name.equals(pair.get(0).getAsString()) && t.title.equals(pair.get(1).getAsString())) {
                    captchaTracks.add(t);
                }
            }
        }
        driveFiles = root.getAsJsonObject("driveFiles");
        sitePages = root.getAsJsonObject("sitePages");
    }

    private void readArtist(JsonObject o) {
        Artist a = new Artist();
        a.number = artists.size() + 1;
        a.name = o.get("name").getAsString();
        a.country = o.get("country").getAsString();
        a.bio = o.get("bio").getAsString();
        a.listeners = o.get("listeners").getAsInt();
        a.formed = o.get("formed").getAsInt();
        a.genres = strings(o.getAsJsonArray("genres"));
        boolean noMbid = o.has("mbid") && o.get("mbid").getAsString().isEmpty();
        a.mbid = noMbid ? "" : uuid("artist|" + a.name);
        for (JsonElement e : o.getAsJsonArray("albums")) {
            JsonObject ao = e.getAsJsonObject();
            Album album = new Album();
            album.number = albums.size() + 1;
            album.title = ao.get("title").getAsString();
            album.type = ao.get("type").getAsString();
            album.year = ao.get("year").getAsInt();
            album.artist = a;
            album.mbid = noMbid ? "" : uuid("album|" + a.name + "|" + album.title);
            int position = 1;
            for (JsonElement te : ao.getAsJsonArray("tracks")) {
                JsonArray ta = te.getAsJsonArray();
                Track t = new Track();
                t.number = tracks.size() + 1;
                t.position = position++;
                t.title = ta.get(0).getAsString();
                t.seconds = ta.get(1).getAsInt();
                t.listeners = ta.get(2).getAsInt();
                t.artist = a;
                t.album = album;
                t.mbid = noMbid ? "" : uuid("track|" + a.name + "|" + t.title);
                t.videoId = shortId("video|" + a.name + "|" + t.title);
                t.audioId = shortId("audio|" + a.name + "|" + t.title);
                byVideoId.put(t.videoId, t);
                byVideoId.put(t.audioId, t);
                album.tracks.add(t);
                tracks.add(t);
            }
            a.albums.add(album);
            albums.add(album);
        }
        artists.add(a);
    }

    /**
     * A rule playlist takes the tracks of artists with one of its genres, or of its artists, or
     * from albums of fromYear on, by listeners, at most size of them.
     */
    private void readPlaylist(JsonObject o) {
        Playlist p = new Playlist();
        p.number = playlists.size() + 1;
        p.id = o.get("id").getAsString();
        p.name = o.get("name").getAsString();
        p.info = o.get("info").getAsString();
        p.featured = o.get("featured").getAsBoolean();
        p.categories = strings(o.getAsJsonArray("categories"));
        List<String> genres = o.has("genres") ? strings(o.getAsJsonArray("genres")) : Collections.<String>emptyList();
        List<String> names = o.has("artists") ? strings(o.getAsJsonArray("artists")) : Collections.<String>emptyList();
        int fromYear = o.has("fromYear") ? o.get("fromYear").getAsInt() : 0;
        List<Track> picked = new ArrayList<>();
        for (Track t : tracks) {
            boolean genre = false;
            for (String g : t.artist.genres) {
                genre |= genres.contains(g);
            }
            if ((genres.isEmpty() || genre) && (names.isEmpty() || names.contains(t.artist.name))
                    && t.album.year >= fromYear) {
                picked.add(t);
            }
        }
        picked.sort(BY_LISTENERS);
        p.tracks = new ArrayList<>(picked.subList(0, Math.min(o.get("size").getAsInt(), picked.size())));
        playlists.add(p);
    }

    private void readUser(JsonObject o) {
        User u = new User();
        u.id = o.get("id").getAsString();
        u.name = o.get("name").getAsString();
        u.email = o.get("email").getAsString();
        u.country = o.get("country").getAsString();
        u.spotifyAccount = o.get("spotifyAccount").getAsBoolean();
        u.repo = strings(o.getAsJsonArray("repo"));
        for (String id : strings(o.getAsJsonArray("follows"))) {
            u.follows.add(playlist(id));
        }
        if (u.repo.contains("v2")) {
            for (Playlist p : playlists) {
                p.ownerId = u.id;
                p.ownerName = u.name;
            }
        }
        for (JsonElement e : o.getAsJsonArray("shared")) {
            JsonObject so = e.getAsJsonObject();
            Playlist p = new Playlist();
            p.number = playlists.size() + 1;
            p.id = u.id + "-" + so.get("slug").getAsString();
            p.name = so.get("name").getAsString();
            p.info = "A playlist by " + u.name;
            p.ownerId = u.id;
            p.ownerName = u.name;
            for (JsonElement te : so.getAsJsonArray("tracks")) {
                Track t = track(te.getAsJsonArray().get(0).getAsString(), te.getAsJsonArray().get(1).getAsString());
                if (t != null) {
                    p.tracks.add(t);
                }
            }
            u.shared.add(p);
            playlists.add(p);
        }
        users.add(u);
    }

    static final Comparator<Track> BY_LISTENERS = new Comparator<Track>() {
        @Override
        public int compare(Track a, Track b) {
            return a.listeners != b.listeners ? Integer.compare(b.listeners, a.listeners) : Integer.compare(a.number, b.number);
        }
    };

    // ---- look-ups (names compare normalised: case, accents and punctuation ignored)

    Artist artist(String name) {
        String n = norm(name);
        for (Artist a : artists) {
            if (norm(a.name).equals(n)) {
                return a;
            }
        }
        return null;
    }

    Album album(String artist, String title) {
        Artist a = artist(artist);
        if (a != null) {
            for (Album album : a.albums) {
                if (norm(album.title).equals(norm(title))) {
                    return album;
                }
            }
        }
        return null;
    }

    Track track(String artist, String title) {
        Artist a = artist(artist);
        if (a != null) {
            for (Track t : a.tracks()) {
                if (norm(t.title).equals(norm(title))) {
                    return t;
                }
            }
        }
        return null;
    }

    Track trackByVideoId(String id) {
        return id == null ? null : byVideoId.get(id);
    }

    Playlist playlist(String id) {
        for (Playlist p : playlists) {
            if (p.id.equals(id) || spotifyId("playlist", p.id).equals(id) || youtubeListId(p).equals(id)
                    || String.valueOf(deezerPlaylistId(p)).equals(id)) {
                return p;
            }
        }
        return null;
    }

    Album albumBySpotifyId(String id) {
        for (Album a : albums) {
            if (spotifyId("album", a.artist.name + "|" + a.title).equals(id)) {
                return a;
            }
        }
        return null;
    }

    Radio radio(String name) {
        for (Radio r : radios) {
            if (norm(r.name).equals(norm(name)) || r.slug.equals(name) || r.uuid.equals(name)) {
                return r;
            }
        }
        return null;
    }

    Channel channel(String slug) {
        for (Map<String, List<Channel>> ambits : tv.values()) {
            for (List<Channel> list : ambits.values()) {
                for (Channel c : list) {
                    if (c.slug.equals(slug)) {
                        return c;
                    }
                }
            }
        }
        return null;
    }

    Podcast podcast(String id) {
        for (Podcast p : podcasts) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    Episode episode(String id) {
        for (Podcast p : podcasts) {
            for (Episode e : p.episodes) {
                if (e.id.equals(id)) {
                    return e;
                }
            }
        }
        return null;
    }

    User user(String id) {
        for (User u : users) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    User spotifyUser() {
        for (User u : users) {
            if (u.spotifyAccount) {
                return u;
            }
        }
        return users.get(0);
    }

    /**
     * Artists sharing genres with a, most shared genres first, then same country, then listeners.
     */
    List<Artist> similar(Artist a) {
        List<Artist> list = new ArrayList<>();
        for (Artist b : artists) {
            if (b != a && shared(a, b) > 0) {
                list.add(b);
            }
        }
        list.sort(new Comparator<Artist>() {
            @Override
            public int compare(Artist x, Artist y) {
                int s = Integer.compare(score(a, y), score(a, x));
                return s != 0 ? s : Integer.compare(y.listeners, x.listeners);
            }
        });
        return list;
    }

    private static int shared(Artist a, Artist b) {
        int n = 0;
        for (String g : a.genres) {
            n += b.genres.contains(g) ? 1 : 0;
        }
        return n;
    }

    private static int score(Artist a, Artist b) {
        return shared(a, b) * 2 + (a.country.equals(b.country) ? 1 : 0);
    }

    /**
     * How well a free text (e.g. "artist title") names the track: 0 when no title word is in it;
     * more when the whole title, then the artist, then an exact match are there.
     */
    static int textScore(String text, Track t) {
        Set<String> words = new LinkedHashSet<>(Arrays.asList(norm(text).split(" ")));
        List<String> title = Arrays.asList(norm(t.title).split(" "));
        List<String> artist = Arrays.asList(norm(t.artist.name).split(" "));
        int titleHits = 0, artistHits = 0;
        for (String w : title) {
            titleHits += words.contains(w) ? 1 : 0;
        }
        for (String w : artist) {
            artistHits += words.contains(w) ? 1 : 0;
        }
        if (titleHits == 0 && artistHits == 0) {
            return 0;
        }
        int score = titleHits * 10 + artistHits * 5;
        if (titleHits == title.size()) {
            score += 100 + title.size();
        }
        if (artistHits == artist.size()) {
            score += 50;
        }
        if (norm(text).equals(norm(t.artist.name + " " + t.title))) {
            score += 1000;
        }
        return score;
    }

    /**
     * Tracks the text names, best first: those naming the whole title come before partial ones.
     */
    List<Track> searchText(String text) {
        List<Track> found = new ArrayList<>();
        for (Track t : tracks) {
            if (textScore(text, t) > 0) {
                found.add(t);
            }
        }
        found.sort(new Comparator<Track>() {
            @Override
            public int compare(Track a, Track b) {
                int s = Integer.compare(textScore(text, b), textScore(text, a));
                return s != 0 ? s : BY_LISTENERS.compare(a, b);
            }
        });
        return found;
    }

    /**
     * The track a search text names: its whole title and at least one word of its artist.
     */
    Track bestTrack(String text) {
        Set<String> words = new LinkedHashSet<>(Arrays.asList(norm(text).split(" ")));
        for (Track t : searchText(text)) {
            if (words.containsAll(Arrays.asList(norm(t.title).split(" ")))
                    && !Collections.disjoint(words, Arrays.asList(norm(t.artist.name).split(" ")))) {
                return t;
            }
        }
        return null;
    }

    /**
     * Whether the query names the text: the text holds it, or each query word starts a text word.
     */
    static boolean matches(String query, String text) {
        String q = norm(query), t = norm(text);
        if (q.isEmpty()) {
            return false;
        }
        if (t.contains(q)) {
            return true;
        }
        List<String> words = Arrays.asList(t.split(" "));
        for (String w : q.split(" ")) {
            boolean hit = false;
            for (String x : words) {
                hit |= x.startsWith(w);
            }
            if (!hit) {
                return false;
            }
        }
        return true;
    }

    // ---- derived names

    static String norm(String s) {
        if (s == null) {
            return "";
        }
        String n = Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return n.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", " ").trim();
    }

    static String slug(String s) {
        return norm(s).replace(' ', '-');
    }

    static byte[] sha1(String s) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String sha1Hex(String s) {
        StringBuilder sb = new StringBuilder();
        for (byte b : sha1(s)) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    static String uuid(String s) {
        return UUID.nameUUIDFromBytes(s.getBytes(StandardCharsets.UTF_8)).toString();
    }

    static String shortId(String s) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(sha1(s)).substring(0, 11);
    }

    static String spotifyId(String kind, String key) {
        String digits = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        byte[] h = sha1("spotify|" + kind + "|" + key), more = sha1("spotify2|" + kind + "|" + key);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 22; i++) {
            sb.append(digits.charAt(((i < h.length ? h[i] : more[i - h.length]) & 0xff) % 62));
        }
        return sb.toString();
    }

    static String youtubeListId(Playlist p) {
        byte[] a = sha1("ytlist|" + p.id), b = sha1("ytlist2|" + p.id);
        byte[] both = Arrays.copyOf(a, 40);
        System.arraycopy(b, 0, both, 20, 20);
        return "PL" + Base64.getUrlEncoder().withoutPadding().encodeToString(both).substring(0, 32);
    }

    static long deezerPlaylistId(Playlist p) {
        return 1100000000L + p.number;
    }

    static String md5Like(String s) {
        return sha1Hex(s).substring(0, 32);
    }

    /**
     * Last.fm image list: small, medium, large, extralarge (and mega for artists).
     */
    static JsonArray lastfmImages(String key, boolean mega) {
        JsonArray list = new JsonArray();
        String[][] sizes = {{"small", "34s"}, {"medium", "64s"}, {"large", "174s"}, {"extralarge", "300x300"}, {"mega", "300x300"}};
        String hash = md5Like("lastfm|" + key);
        for (int i = 0; i < (mega ? 5 : 4); i++) {
            JsonObject o = new JsonObject();
            o.addProperty("#text", "https://lastfm.freetls.fastly.net/i/u/" + sizes[i][1] + "/" + hash + ".png");
            o.addProperty("size", sizes[i][0]);
            list.add(o);
        }
        return list;
    }

    static String albumKey(Album a) {
        return "album|" + a.artist.name + "|" + a.title;
    }

    static String deezerCover(Album a, int size) {
        return "https://e-cdns-images.dzcdn.net/images/cover/" + md5Like(albumKey(a)) + "/" + size + "x" + size + "-000000-80-0-0.jpg";
    }

    static String spotifyImage(String key, int size) {
        return "https://i.scdn.co/image/" + sha1Hex("scdn|" + size + "|" + key).substring(0, 40);
    }

    static String googleImage(String key) {
        return "https://lh3.googleusercontent.com/" + Base64.getUrlEncoder().withoutPadding().encodeToString(sha1("lh3|" + key));
    }

    static String streamUrl(Track t, String id, int itag) {
        return "https://redirector.googlevideo.com/videoplayback?id=" + id + "&itag=" + itag + "&mime=audio%2Fwav&dur=" + t.seconds;
    }

    static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsString());
        }
        return list;
    }
}
