/*
 * Local stand-in for the web services the app calls by name (music metadata, Deezer, Spotify,
 * chart downloads, the video site and its data API, suggestions, web search pages, podcasts,
 * radio and TV directories, raw GitHub files, Drive, image and stream hosts). Not a stand-in for
 * an app class: tests start it, and a setting, not code, sends the app to it:
 *   -Djdk.net.hosts.file=stubs/server/hosts   every host name the code calls -> 127.0.0.1
 *   -Djavax.net.ssl.trustStore=target/stub-server/truststore.p12 (password "changeit")
 * start() listens on 127.0.0.1 ports 80 (http) and 443 (https, one certificate whose names are
 * the hosts file's names). The certificate is made once with the JDK's keytool into the folder of
 * the trust store named by javax.net.ssl.trustStore (target/stub-server/ when unset, and then the
 * property is set), and made again when the hosts file is newer. Every answer is computed from
 * the request and stubs/server/catalogue.json (next to the hosts file); keys and tokens the app
 * sends are not checked. Requests are logged to requests.log next to the trust store.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

    static final String PASSWORD = "changeit";
    private static final String RUNNING = "stubserver.running";

    interface Site {
        void answer(Call c, Catalogue cat) throws IOException;
    }

    private static boolean started;
    private static Catalogue catalogue;
    private static File log;
    private static final Map<String, Site> SITES = new HashMap<>();

    private StubServer() {
    }

    /**
     * Starts the stand-in once per JVM; later calls return at once. A Robolectric sandbox loads
     * its own copy of this class, so a copy that is not the system class loader's hands the call
     * to that one.
     */
    public static synchronized void start() {
        if (started) {
            return;
        }
        ClassLoader system = ClassLoader.getSystemClassLoader();
        if (StubServer.class.getClassLoader() != system) {
            try {
                Class<?> root = Class.forName(StubServer.class.getName(), true, system);
                if (root != StubServer.class) {
                    root.getMethod("start").invoke(null);
                    started = true;
                    return;
                }
            } catch (ClassNotFoundException e) {
                // not on the system class path: run it in this class loader
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("stub server: cannot start", e);
            }
        }
        if (System.getProperty(RUNNING) != null) {
            started = true;
            return;
        }
        try {
            File hosts = new File(System.getProperty("jdk.net.hosts.file", "stubs/server/hosts")).getAbsoluteFile();
            String trustPath = System.getProperty("javax.net.ssl.trustStore");
            if (trustPath == null) {
                trustPath = new File("target/stub-server/truststore.p12").getAbsolutePath();
                System.setProperty("javax.net.ssl.trustStore", trustPath);
                System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
            }
            File trust = new File(trustPath).getAbsoluteFile();
            File keys = new File(trust.getParentFile(), "server.p12");
            log = new File(trust.getParentFile(), "requests.log");
            List<String> names = hostNames(hosts);
            trust.getParentFile().mkdirs();
            // Test JVMs running side by side make the certificate one at a time.
            try (java.nio.channels.FileChannel lock = java.nio.channels.FileChannel.open(new File(trust.getParentFile(), "make.lock").toPath(),
                    java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.WRITE);
                 java.nio.channels.FileLock held = lock.lock()) {
                if (!trust.isFile() || !keys.isFile() || trust.lastModified() < hosts.lastModified()) {
                    makeCertificate(names, keys, trust);
                }
            }
            catalogue = new Catalogue(new File(hosts.getParentFile(), "catalogue.json"));
            routes();
            serve(keys);
            System.setProperty(RUNNING, "true");
            started = true;
        } catch (IOException | InterruptedException | java.security.GeneralSecurityException e) {
            throw new IllegalStateException("stub server: cannot start", e);
        }
    }

    /**
     * Puts a file on the stand-in web as a user publishes one (a shared playlist committed to their
     * repository): later requests for url are answered with body. Kept next to the trust store, so
     * the copy of this class in a Robolectric sandbox and the serving one find the same file.
     */
    public static void publish(String url, byte[] body) throws IOException {
        java.net.URI uri = java.net.URI.create(url);
        File file = published(uri.getHost(), uri.getPath());
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body);
    }

    static File published(String host, String path) {
        File trust = new File(System.getProperty("javax.net.ssl.trustStore", "target/stub-server/truststore.p12"));
        return new File(new File(trust.getAbsoluteFile().getParentFile(), "published/" + host), path);
    }

    private static void routes() {
        Site image = (c, cat) -> Media.image(c);
        for (String h : new String[]{"lastfm.freetls.fastly.net", "e-cdns-images.dzcdn.net", "i.scdn.co", "i.ytimg.com",
                "lh3.googleusercontent.com", "assets.fanart.tv"}) {
            SITES.put(h, image);
        }
        SITES.put("ws.audioscrobbler.com", MusicApi::lastfm);
        SITES.put("api.deezer.com", MusicApi::deezer);
        SITES.put("webservice.fanart.tv", MusicApi::fanart);
        SITES.put("spotifycharts.com", MusicApi::charts);
        SITES.put("accounts.spotify.com", SpotifyApi::accounts);
        SITES.put("api.spotify.com", SpotifyApi::api);
        SITES.put("open.spotify.com", SpotifyApi::page);
        SITES.put("www.youtube.com", VideoSite::youtube);
        SITES.put("music.youtube.com", VideoSite::youtube);
        SITES.put("youtube.com", (c, cat) -> c.redirect("https://www.youtube.com" + c.exchange.getRequestURI().toString()));
        SITES.put("redirector.googlevideo.com", VideoSite::stream);
        SITES.put("www.google.com", VideoSite::google);
        SITES.put("www.googleapis.com", VideoSite::dataApi);
        SITES.put("suggestqueries.google.com", VideoSite::suggest);
        SITES.put("podcasts.google.com", Feeds::podcasts);
        SITES.put("podcasts.example.com", Feeds::podcastAudio);
        SITES.put("raw.githubusercontent.com", Feeds::raw);
        SITES.put("de1.api.radio-browser.info", Feeds::radioBrowser);
        SITES.put("www.tdtchannels.com", Feeds::tdt);
        SITES.put("radio.example.com", Feeds::radio);
        SITES.put("tv.example.com", Feeds::tv);
        SITES.put("drive.google.com", Feeds::drive);
        SITES.put("www.deezer.com", Feeds::deezerPage);
        SITES.put("deezer.page.link", Feeds::deezerPage);
        SITES.put("app-site.example", Feeds::site);
    }

    private static void serve(File keys) throws IOException, InterruptedException, java.security.GeneralSecurityException {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            store.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(store, PASSWORD.toCharArray());
        // The JDK's TLS fails to start while Conscrypt (which Robolectric installs) is the first
        // security provider, so the server then speaks TLS through Conscrypt too.
        java.security.Provider conscrypt = java.security.Security.getProvider("Conscrypt");
        SSLContext tls = conscrypt != null ? SSLContext.getInstance("TLS", conscrypt) : SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(kmf.getKeyManagers(), null, null);
        // Sets up the JDK's TLS classes now, before a test can put Conscrypt first.
        tls.createSSLEngine();
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        InetAddress loopback = InetAddress.getLoopbackAddress();
        List<HttpServer> servers = new ArrayList<>();
        // Another JVM (a test run in another checkout) may hold the ports: wait until it is done, so
        // that every run talks to its own server, certificate and catalogue.
        for (long giveUp = System.currentTimeMillis() + 900_000; servers.isEmpty(); ) {
            try {
                servers.add(HttpServer.create(new InetSocketAddress(loopback, 80), 64));
                HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 443), 64);
                https.setHttpsConfigurator(new HttpsConfigurator(tls));
                servers.add(https);
            } catch (BindException e) {
                for (HttpServer s : servers) {
                    s.stop(0);
                }
                servers.clear();
                if (System.currentTimeMillis() > giveUp) throw e;
                Thread.sleep(250);
            }
        }
        for (HttpServer s : servers) {
            s.setExecutor(pool);
            s.createContext("/", StubServer::handle);
        }
        // A server's dispatcher thread takes the daemon flag of the thread that starts it.
        Thread starter = new Thread(() -> servers.forEach(HttpServer::start), "stub-server-start");
        starter.setDaemon(true);
        starter.start();
        starter.join();
    }

    private static void handle(HttpExchange exchange) {
        Call c = null;
        try {
            c = new Call(exchange);
            Site site = SITES.get(c.host);
            if (site == null) {
                c.notFound();
            } else {
                site.answer(c, catalogue);
            }
        } catch (Throwable t) {
            StringWriter trace = new StringWriter();
            t.printStackTrace(new PrintWriter(trace));
            try {
                if (c != null && c.status == 0) {
                    c.text(500, "text/plain; charset=utf-8", trace.toString());
                }
            } catch (IOException ignored) {
                // the client went away
            }
            note("error " + trace);
        } finally {
            exchange.close();
            note(exchange.getRequestMethod() + " " + (c != null ? c.host : "?") + exchange.getRequestURI()
                    + " -> " + (c != null ? c.status : 0));
        }
    }

    private static synchronized void note(String line) {
        if (log == null) {
            return;
        }
        try (FileWriter w = new FileWriter(log, StandardCharsets.UTF_8, true)) {
            w.write(line + "\n");
        } catch (IOException ignored) {
            // logging is best effort
        }
    }

    /** The names of the hosts file: every word after the address on each line that is not a comment. */
    static List<String> hostNames(File hosts) throws IOException {
        List<String> names = new ArrayList<>();
        for (String line : Files.readAllLines(hosts.toPath(), StandardCharsets.UTF_8)) {
            String l = line.contains("#") ? line.substring(0, line.indexOf('#')) : line;
            String[] words = l.trim().split("\\s+");
            for (int i = 1; i < words.length; i++) {
                if (!names.contains(words[i].toLowerCase(Locale.ROOT))) {
                    names.add(words[i].toLowerCase(Locale.ROOT));
                }
            }
        }
        return names;
    }

    /**
     * A self-signed RSA certificate for all names, kept in keys (with its key) and in trust (as a
     * trusted certificate). Written under temporary names first, so a JVM never reads half a file.
     */
    private static void makeCertificate(List<String> names, File keys, File trust) throws IOException, InterruptedException {
        File dir = trust.getParentFile();
        dir.mkdirs();
        String tag = Long.toString(System.nanoTime());
        File tmpKeys = new File(dir, "server.p12." + tag), cert = new File(dir, "server.cer." + tag), tmpTrust = new File(dir, "trust.p12." + tag);
        StringBuilder san = new StringBuilder("SAN=");
        for (String n : names) {
            san.append(san.length() > 4 ? "," : "").append("dns:").append(n);
        }
        keytool("-genkeypair", "-alias", "stub-server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=stub-server", "-ext", san.toString(), "-ext", "EKU=serverAuth",
                "-keystore", tmpKeys.getPath(), "-storetype", "PKCS12", "-storepass", PASSWORD, "-keypass", PASSWORD);
        keytool("-exportcert", "-alias", "stub-server", "-keystore", tmpKeys.getPath(), "-storepass", PASSWORD,
                "-file", cert.getPath());
        keytool("-importcert", "-noprompt", "-alias", "stub-server", "-file", cert.getPath(),
                "-keystore", tmpTrust.getPath(), "-storetype", "PKCS12", "-storepass", PASSWORD);
        Files.move(tmpKeys.toPath(), keys.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        Files.move(tmpTrust.toPath(), trust.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        cert.delete();
    }

    private static void keytool(String... args) throws IOException, InterruptedException {
        List<String> cmd = new ArrayList<>();
        cmd.add(new File(System.getProperty("java.home"), "bin/keytool").getPath());
        for (String a : args) {
            cmd.add(a);
        }
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            throw new IOException("keytool " + args[0] + " failed: " + out);
        }
    }
}
