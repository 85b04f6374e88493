/*
 * One request to the local web-service stand-in (stubs/server) and the ways to answer it: JSON,
 * text, HTML, redirects, and media bodies with HTTP ranges (206) as the app's downloader and
 * player ask for parts. Not a stand-in for an app class.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Call {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final HttpExchange exchange;
    final String method;
    final String host;
    /** Percent-decoded path, "./" and "//" folded; "/" at least. */
    final String path;
    final Map<String, List<String>> query = new LinkedHashMap<>();
    final Map<String, List<String>> form = new LinkedHashMap<>();
    int status;

    Call(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
        String h = exchange.getRequestHeaders().getFirst("Host");
        h = h == null ? "" : h.toLowerCase(Locale.ROOT);
        this.host = h.contains(":") ? h.substring(0, h.indexOf(':')) : h;
        String raw = exchange.getRequestURI().getRawPath();
        String p = decode(raw == null ? "/" : raw, false);
        while (p.contains("/./")) {
            p = p.replace("/./", "/");
        }
        while (p.contains("//")) {
            p = p.replace("//", "/");
        }
        this.path = p.isEmpty() ? "/" : p;
        parse(exchange.getRequestURI().getRawQuery(), query);
        if ("POST".equals(method)) {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8), form);
            }
        }
    }

    private static void parse(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq), true);
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1), true);
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static String decode(String s, boolean plusIsSpace) {
        try {
            return URLDecoder.decode(plusIsSpace ? s : s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    String q(String name) {
        List<String> v = query.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    int q(String name, int fallback) {
        try {
            String v = q(name);
            return v == null || v.isEmpty() ? fallback : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    String f(String name) {
        List<String> v = form.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** Path segments without the empty first one: "/a/b" gives [a, b]. */
    String[] segments() {
        String p = path.startsWith("/") ? path.substring(1) : path;
        return p.isEmpty() ? new String[0] : p.split("/");
    }

    // ---- answers

    void json(int code, JsonElement body) throws IOException {
        send(code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    void text(int code, String type, String body) throws IOException {
        send(code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    void html(int code, String body) throws IOException {
        text(code, "text/html; charset=utf-8", body);
    }

    void notFound() throws IOException {
        text(404, "text/plain; charset=utf-8", "404: Not Found");
    }

    void redirect(String location) throws IOException {
        exchange.getResponseHeaders().set("Location", location);
        send(302, "text/plain; charset=utf-8", new byte[0]);
    }

    void send(int code, String type, byte[] body) throws IOException {
        status = code;
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        if ("HEAD".equals(method) || body.length == 0) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            exchange.sendResponseHeaders(code, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * A media body: the whole of it (200) or the first range of "Range: bytes=a-b", "a-" or "-n"
     * (206, an end past the last byte is clamped), 416 when the range starts past the end.
     */
    void media(String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = header("Range");
        if (range == null || !range.trim().startsWith("bytes=")) {
            send(200, type, data);
            return;
        }
        // Only the first of several listed ranges is served, as one 206 part, rather than the
        // multipart/byteranges answer HTTP allows for more than one range.
        String spec = range.trim().substring(6).split(",")[0].trim();
        int dash = spec.indexOf('-');
        long start, end;
        try {
            if (dash == 0) {
                start = Math.max(0, data.length - Long.parseLong(spec.substring(1)));
                end = data.length - 1;
            } else {
                start = Long.parseLong(spec.substring(0, dash));
                end = dash == spec.length() - 1 ? data.length - 1 : Math.min(Long.parseLong(spec.substring(dash + 1)), data.length - 1);
            }
        } catch (RuntimeException e) {
            send(200, type, data);
            return;
        }
        if (start >= data.length || end < start) {
            exchange.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
            send(416, "text/plain; charset=utf-8", new byte[0]);
            return;
        }
        byte[] part = new byte[(int) (end - start + 1)];
        System.arraycopy(data, (int) start, part, 0, part.length);
        exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + data.length);
        send(206, type, part);
    }

    // ---- JSON building

    /** An object from name/value pairs; values are JSON elements, strings, numbers, booleans or null. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.add((String) pairs[i], el(pairs[i + 1]));
        }
        return o;
    }

    static JsonArray arr(Object... values) {
        JsonArray a = new JsonArray();
        for (Object v : values) {
            a.add(el(v));
        }
        return a;
    }

    static JsonElement el(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        return new JsonPrimitive(v.toString());
    }

    static String toJson(JsonElement e) {
        return GSON.toJson(e);
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String enc(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }
}
