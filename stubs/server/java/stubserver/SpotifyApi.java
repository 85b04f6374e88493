/*
 * Stand-in answers of Spotify as the app calls it (stubs/server): the accounts service's login
 * page (/authorize, for a user already signed in) and token endpoint (authorization-code grant for
 * a code of the same redirect URI, refresh-token grant), the Web API (me, my playlists, playlist
 * tracks, featured playlists, categories and their playlists, playlist search; a Bearer header is
 * required, its token is not checked) and the public playlist and album pages, whose
 * <script id="initial-state"> JSON the importer reads. Computed from the catalogue: its
 * playlists, its categories and the user marked spotifyAccount.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static stubserver.Call.arr;
import static stubserver.Call.enc;
import static stubserver.Call.esc;
import static stubserver.Call.obj;

/**
 * Answers the Spotify accounts service, Web API and public pages from the catalogue, not from any
 * Spotify account. An authorization code is checked only against its own hash of the redirect URI.
 * Nothing checks client credentials, nor whether a code was used before or has expired, all of
 * which Spotify enforces.
 */
final class SpotifyApi {

    private static final String API = "https://api.spotify.com/v1/";

    private SpotifyApi() {
    }

    // ---- accounts.spotify.com/api/token

    static void accounts(Call c, Catalogue cat) throws IOException {
        if (c.path.equals("/authorize")) {
            authorize(c);
            return;
        }
        if (!c.path.equals("/api/token")) {
            c.notFound();
            return;
        }
        if (!"POST".equals(c.method)) {
            c.json(405, obj("error", "method_not_allowed"));
            return;
        }
        String grant = c.f("grant_type");
        String scope = "playlist-read-private user-read-email user-read-private";
        // Neither client_id nor a client secret is read for the code or refresh grants, while
        // Spotify's token endpoint rejects these grants without client authentication.
        if ("authorization_code".equals(grant)) {
            String code = c.f("code");
            if (code == null || code.isEmpty() || !code.startsWith("AQ") || code.indexOf('.') < 3) {
                c.json(400, obj("error", "invalid_grant", "error_description", "Invalid authorization code"));
                return;
            }
            if (!code.equals(code(c.f("redirect_uri"), code.substring(2, code.indexOf('.'))))) {
                c.json(400, obj("error", "invalid_grant", "error_description", "Invalid redirect URI"));
                return;
            }
            c.json(200, obj("access_token", token("access|" + code), "token_type", "Bearer", "expires_in", 3600,
                    "refresh_token", token("refresh|" + code), "scope", scope));
        } else if ("refresh_token".equals(grant)) {
            String refresh = c.f("refresh_token");
            // Any non-empty refresh token is accepted, even one never issued here; Spotify answers
            // an unknown or revoked one with invalid_grant.
            if (refresh == null || refresh.isEmpty()) {
                c.json(400, obj("error", "invalid_request", "error_description", "refresh_token must be supplied"));
                return;
            }
            c.json(200, obj("access_token", token("access|" + refresh), "token_type", "Bearer", "expires_in", 3600, "scope", scope));
        } else if ("client_credentials".equals(grant)) {
            c.json(200, obj("access_token", token("client|" + c.f("client_id")), "token_type", "Bearer", "expires_in", 3600));
        } else {
            c.json(400, obj("error", "unsupported_grant_type", "error_description", "grant_type parameter is missing"));
        }
    }

    /**
     * The login page of a user who is signed in already: it sends the browser straight back to
     * redirect_uri with a code (response_type=code) or, in the fragment, a token (response_type=token).
     */
    private static void authorize(Call c) throws IOException {
        String redirect = c.q("redirect_uri"), type = c.q("response_type"), state = c.q("state");
        // Any non-empty redirect_uri passes and client_id is only tested for presence, whereas
        // Spotify checks both against the app's registration.
        if (c.q("client_id") == null || redirect == null || redirect.isEmpty()) {
            c.html(400, "<!DOCTYPE html><html><head><title>Error</title></head><body><h1>INVALID_CLIENT: Invalid redirect URI</h1></body></html>");
            return;
        }
        String tail = state == null ? "" : "&state=" + enc(state);
        if ("code".equals(type)) {
            c.redirect(redirect + "?code=" + code(redirect, Catalogue.shortId("nonce|" + System.nanoTime())) + tail);
        } else if ("token".equals(type)) {
            c.redirect(redirect + "#access_token=" + token("access|" + redirect) + "&token_type=Bearer&expires_in=3600" + tail);
        } else {
            c.redirect(redirect + "?error=unsupported_response_type" + tail);
        }
    }

    /** A code names the redirect URI it was given for; the code grant must send the same URI. */
    private static String code(String redirect, String nonce) {
        return "AQ" + nonce + "." + Catalogue.shortId("code|" + redirect + "|" + nonce);
    }

    /** A new token each second for the same input. */
    private static String token(String seed) {
        return "BQ" + Catalogue.shortId(seed + "|" + System.currentTimeMillis() / 1000) + Catalogue.shortId(seed);
    }

    // ---- api.spotify.com/v1

    static void api(Call c, Catalogue cat) throws IOException {
        String auth = c.header("Authorization");
        if (auth == null || !auth.startsWith("Bearer ") || auth.substring(7).trim().isEmpty()) {
            c.json(401, obj("error", obj("status", 401, "message", auth == null ? "No token provided" : "Invalid access token")));
            return;
        }
        String[] s = c.segments();
        if (s.length < 2 || !s[0].equals("v1")) {
            notFound(c);
            return;
        }
        int offset = Math.max(0, c.q("offset", 0));
        Catalogue.User me = cat.spotifyUser();
        if (s.length == 2 && s[1].equals("me")) {
            // product is always "free" and the follower total is three per shared playlist, not
            // the values of a real account.
            c.json(200, obj("display_name", me.name, "email", me.email, "id", me.id, "country", me.country, "product", "free",
                    "followers", obj("href", null, "total", me.shared.size() * 3), "type", "user", "uri", "spotify:user:" + me.id,
                    "href", API + "users/" + me.id, "external_urls", obj("spotify", "https://open.spotify.com/user/" + me.id),
                    "images", arr(obj("url", Catalogue.spotifyImage("user|" + me.id, 300), "height", 300, "width", 300))));
        } else if (s.length == 3 && s[1].equals("me") && s[2].equals("playlists")) {
            List<Catalogue.Playlist> mine = new ArrayList<>(me.shared);
            mine.addAll(me.follows);
            c.json(200, playlistPage(c, cat, mine, offset, limit(c, 20, 50), "me/playlists"));
        } else if (s.length == 4 && s[1].equals("playlists") && s[3].equals("tracks")) {
            Catalogue.Playlist p = cat.playlist(s[2]);
            if (p == null) {
                notFound(c);
                return;
            }
            int limit = limit(c, 100, 100);
            JsonArray items = new JsonArray();
            for (Catalogue.Track t : MusicApi.page(p.tracks.subList(Math.min(offset, p.tracks.size()), p.tracks.size()), 1, limit)) {
                // added_at is the first of January of the album's year, not the time the track was
                // added.
                items.add(obj("added_at", t.album.year + "-01-01T00:00:00Z", "is_local", false, "track", track(t)));
            }
            c.json(200, page(items, "playlists/" + s[2] + "/tracks", offset, limit, p.tracks.size()));
        } else if (s.length == 3 && s[1].equals("browse") && s[2].equals("featured-playlists")) {
            List<Catalogue.Playlist> featured = new ArrayList<>();
            for (Catalogue.Playlist p : cat.playlists) {
                if (p.featured) featured.add(p);
            }
            c.json(200, obj("message", "Editor's picks", "playlists", playlistPage(c, cat, featured, offset, limit(c, 20, 50), "browse/featured-playlists")));
        } else if (s.length == 3 && s[1].equals("browse") && s[2].equals("categories")) {
            int limit = limit(c, 20, 50);
            JsonArray items = new JsonArray();
            for (Catalogue.Category k : MusicApi.page(cat.categories.subList(Math.min(offset, cat.categories.size()), cat.categories.size()), 1, limit)) {
                items.add(obj("href", API + "browse/categories/" + k.id, "id", k.id, "name", k.name,
                        "icons", arr(obj("url", Catalogue.spotifyImage("category|" + k.id, 274), "height", 274, "width", 274))));
            }
            c.json(200, obj("categories", page(items, "browse/categories", offset, limit, cat.categories.size())));
        } else if (s.length == 5 && s[1].equals("browse") && s[2].equals("categories") && s[4].equals("playlists")) {
            Catalogue.Category k = null;
            for (Catalogue.Category x : cat.categories) if (x.id.equals(s[3])) k = x;
            if (k == null) {
                notFound(c);
                return;
            }
            c.json(200, obj("playlists", playlistPage(c, cat, k.playlists, offset, limit(c, 20, 50), "browse/categories/" + k.id + "/playlists")));
        } else if (s.length == 2 && s[1].equals("search")) {
            String q = c.q("q"), type = c.q("type");
            if (q == null || q.isEmpty() || type == null || type.isEmpty()) {
                c.json(400, obj("error", obj("status", 400, "message", q == null || q.isEmpty() ? "No search query" : "Missing parameter type")));
                return;
            }
            JsonObject out = new JsonObject();
            // Only playlists are searched: a type of track, album or artist alone gives an empty
            // object, where Spotify returns those results.
            if (type.contains("playlist")) {
                List<Catalogue.Playlist> found = new ArrayList<>();
                for (Catalogue.Playlist p : cat.playlists) {
                    if (Catalogue.matches(q, p.name) || Catalogue.matches(q, p.info)) found.add(p);
                }
                out.add("playlists", playlistPage(c, cat, found, offset, limit(c, 20, 50), "search?q=" + enc(q) + "&type=playlist"));
            }
            c.json(200, out);
        } else {
            notFound(c);
        }
    }

    private static void notFound(Call c) throws IOException {
        c.json(404, obj("error", obj("status", 404, "message", "Not found.")));
    }

    /**
     * An out-of-range limit is clamped into 1..max here, while Spotify's Web API answers it with
     * 400.
     */
    private static int limit(Call c, int fallback, int max) {
        return Math.max(1, Math.min(max, c.q("limit", fallback)));
    }

    private static JsonObject playlistPage(Call c, Catalogue cat, List<Catalogue.Playlist> list, int offset, int limit, String path) {
        JsonArray items = new JsonArray();
        for (Catalogue.Playlist p : MusicApi.page(list.subList(Math.min(offset, list.size()), list.size()), 1, limit)) {
            items.add(item(p));
        }
        return page(items, path, offset, limit, list.size());
    }

    private static JsonObject page(JsonArray items, String path, int offset, int limit, int total) {
        String sep = path.contains("?") ? "&" : "?";
        return obj("href", API + path + sep + "offset=" + offset + "&limit=" + limit, "items", items, "limit", limit,
                "next", offset + limit < total ? API + path + sep + "offset=" + (offset + limit) + "&limit=" + limit : null,
                "offset", offset, "previous", offset > 0 ? API + path + sep + "offset=" + Math.max(0, offset - limit) + "&limit=" + limit : null,
                "total", total);
    }

    static JsonObject item(Catalogue.Playlist p) {
        String id = Catalogue.spotifyId("playlist", p.id);
        // Every playlist reports collaborative false and public true, whatever the catalogue
        // holds.
        return obj("collaborative", false, "description", p.info, "external_urls", obj("spotify", "https://open.spotify.com/playlist/" + id),
                "href", API + "playlists/" + id, "id", id,
                "images", arr(obj("url", Catalogue.spotifyImage("playlist|" + p.id, 640), "height", 640, "width", 640)),
                "name", p.name, "owner", obj("display_name", p.ownerName, "id", p.ownerId, "type", "user", "uri", "spotify:user:" + p.ownerId),
                "public", true, "snapshot_id", Catalogue.shortId("snapshot|" + p.id),
                "tracks", obj("href", API + "playlists/" + id + "/tracks", "total", p.tracks.size()),
                "type", "playlist", "uri", "spotify:playlist:" + id);
    }

    private static JsonObject track(Catalogue.Track t) {
        String key = t.artist.name + "|" + t.album.title;
        JsonArray images = new JsonArray();
        for (int size : new int[]{640, 300, 64}) {
            images.add(obj("url", Catalogue.spotifyImage("album|" + key, size), "height", size, "width", size));
        }
        String id = Catalogue.spotifyId("track", t.artist.name + "|" + t.title);
        return obj("id", id, "name", t.title, "duration_ms", t.seconds * 1000L, "explicit", false, "popularity", Math.min(100, t.listeners / 8000),
                "track_number", t.position, "type", "track", "uri", "spotify:track:" + id,
                "artists", arr(obj("id", Catalogue.spotifyId("artist", t.artist.name), "name", t.artist.name, "type", "artist")),
                "album", obj("id", Catalogue.spotifyId("album", key), "name", t.album.title, "album_type", t.album.type,
                        "release_date", MusicApi.releaseDate(t.album), "images", images));
    }

    // ---- open.spotify.com/{playlist|album}/{id}

    static void page(Call c, Catalogue cat) throws IOException {
        String[] s = c.segments();
        String name = null, key = null;
        JsonArray items = new JsonArray();
        if (s.length == 2 && s[0].equals("playlist") && cat.playlist(s[1]) != null) {
            Catalogue.Playlist p = cat.playlist(s[1]);
            name = p.name;
            key = "spotify:playlist:" + Catalogue.spotifyId("playlist", p.id);
            for (Catalogue.Track t : p.tracks) {
                items.add(obj("added_at", t.album.year + "-01-01T00:00:00Z", "track", track(t)));
            }
        } else if (s.length == 2 && s[0].equals("album") && cat.albumBySpotifyId(s[1]) != null) {
            Catalogue.Album al = cat.albumBySpotifyId(s[1]);
            name = al.title + " - Album by " + al.artist.name;
            key = "spotify:album:" + s[1];
            for (Catalogue.Track t : al.tracks) {
                JsonObject tr = track(t);
                tr.remove("album");
                items.add(tr);
            }
        }
        if (name == null) {
            c.html(404, "<!DOCTYPE html><html><head><title>Page not found</title></head><body><h1>Page not found</h1></body></html>");
            return;
        }
        JsonObject state = obj("entities", obj("items", obj(key, obj("name", name, "uri", key, "tracks", obj("items", items, "total", items.size())))));
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            JsonObject t = items.get(i).getAsJsonObject().has("track") ? items.get(i).getAsJsonObject().getAsJsonObject("track") : items.get(i).getAsJsonObject();
            list.append("<li>").append(esc(t.get("name").getAsString())).append(" - ")
                    .append(esc(t.getAsJsonArray("artists").get(0).getAsJsonObject().get("name").getAsString())).append("</li>");
        }
        c.html(200, "<!DOCTYPE html>\n<html lang=\"en\">\n<head>\n<meta charset=\"utf-8\">\n<title>" + esc(name) + " on Spotify</title>\n</head>\n<body>\n"
                + "<h1>" + esc(name) + "</h1>\n<ol>" + list + "</ol>\n"
                + "<script type=\"application/json\" id=\"initial-state\">" + Call.toJson(state) + "</script>\n</body>\n</html>\n");
    }
}
