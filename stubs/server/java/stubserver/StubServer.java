/*
 * Serves HTTP and HTTPS on the ports the seed JSON lists, all answered by one Router over one
 * in-memory Store. start reads the seed, merging the routes, listeners and collections of sibling
 * seed-*.json files into it, loads the store and binds each listener. If a bind fails, the
 * listeners already running are stopped and the error is rethrown; https ports without an
 * SSLContext, and busy optional ports, are skipped instead. Each request's query and form-style
 * body become one parameter map, which is routed, logged to requestLog and answered, with any
 * exception turned into a JSON 500 reply.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Backend stand-in: one HttpServer/HttpsServer per port listed under "listeners" in seed.json,
 * bound on 127.0.0.1 (or the address of system property stub.loopback), all sharing one table-driven {@link Router} over one in-memory {@link Store}.
 *
 * <pre>
 *   StubServer s = StubServer.start(sslContext);   // default seed.json
 *   ...
 *   s.stop();
 * </pre>
 */
public final class StubServer {
    private final Map<String, Object> seed;
    private final Store store = new Store();
    private final Router router;
    private final List<HttpServer> servers = new ArrayList<>();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stubserver");
        t.setDaemon(true);
        return t;
    });
    private final Map<Integer, String> bound = new LinkedHashMap<>();
    private final List<String> skipped = new ArrayList<>();
    private final List<Map<String, Object>> requestLog = Collections.synchronizedList(new ArrayList<>());

    private StubServer(Map<String, Object> seed) {
        this.seed = seed;
        store.load(Router.map(seed.get("collections")));
        this.router = new Router(store, Router.map(seed.get("config")), Router.list(seed.get("routes")));
    }

    // ------------------------------------------------------------------ API

    /** Starts every listener of the default seed file (see {@link #defaultSeed()}). */
    public static StubServer start(SSLContext ctx) throws IOException {
        return start(ctx, null, null);
    }

    public static StubServer start(SSLContext ctx, Path seedFile) throws IOException {
        return start(ctx, seedFile, null);
    }

    /**
     * @param ctx      SSLContext for the https listeners; if null they are skipped (see {@link #skipped()})
     * @param seedFile seed.json; null means {@link #defaultSeed()}
     * @param onlyPorts start only these ports (null = all listeners in the seed)
     */
    public static StubServer start(SSLContext ctx, Path seedFile, Set<Integer> onlyPorts) throws IOException {
        String text = seedFile != null ? withParts(seedFile) : defaultSeedText();
        @SuppressWarnings("unchecked")
        Map<String, Object> seed = (Map<String, Object>) Json.parse(text);
        StubServer s = new StubServer(seed);
        try {
            s.bindAll(ctx, onlyPorts);
        } catch (IOException | RuntimeException e) {
            s.stop();
            throw e;
        }
        return s;
    }

    /** Stops all listeners (immediately) and the worker threads. Safe to call twice. */
    public synchronized void stop() {
        for (HttpServer h : servers) h.stop(0);
        servers.clear();
        pool.shutdownNow();
    }

    /** Port -> "http"/"https" of every listener that is running. */
    public synchronized Map<Integer, String> ports() {
        return new LinkedHashMap<>(bound);
    }

    /** Listeners not started: "port scheme: reason" (no SSLContext, optional port busy, ...). */
    public List<String> skipped() {
        return new ArrayList<>(skipped);
    }

    /** Every host name the seed's listeners list (for the JVM hosts file: map each to 127.0.0.1). */
    public List<String> hosts() {
        return hostNames(seed);
    }

    /** The live store (records can be read or changed by tests). */
    public Store store() {
        return store;
    }

    /** Restores all records (accounts, captchas, sessions, ...) to the seed state. */
    public void reset() {
        store.load(Router.map(seed.get("collections")));
        requestLog.clear();
    }

    /** Adds a route row at run time (same format as a row of "routes" in seed.json). */
    public void addRoute(Map<String, Object> row) {
        router.addRoute(row);
    }

    /** One entry per request served: port, method, path, action, method (data.method), code. */
    public List<Map<String, Object>> requestLog() {
        synchronized (requestLog) {
            return new ArrayList<>(requestLog);
        }
    }

    /** Builds an SSLContext from a PKCS12/JKS key store (helper for callers and Main). */
    public static SSLContext sslContext(Path keystore, char[] password) throws Exception {
        KeyStore ks = KeyStore.getInstance(keystore.toString().endsWith(".jks") ? "JKS" : "PKCS12");
        try (InputStream in = Files.newInputStream(keystore)) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /** Host names of the default seed without starting anything. */
    @SuppressWarnings("unchecked")
    public static List<String> defaultHostNames() throws IOException {
        return hostNames((Map<String, Object>) Json.parse(defaultSeedText()));
    }

    /**
     * Seed lookup order: system property stubserver.seed, env STUBSERVER_SEED, class-path resource
     * /stubserver/seed.json, ./stubs/server/seed.json, /work/main/stubs/server/seed.json.
     */
    public static String defaultSeed() {
        String p = System.getProperty("stubserver.seed");
        if (p == null) p = System.getenv("STUBSERVER_SEED");
        if (p != null) return p;
        if (StubServer.class.getResource("/stubserver/seed.json") != null) return "classpath:/stubserver/seed.json";
        Path rel = Paths.get("stubs/server/seed.json");
        if (Files.exists(rel)) return rel.toAbsolutePath().toString();
        return "/work/main/stubs/server/seed.json";
    }

    private static String defaultSeedText() throws IOException {
        String where = defaultSeed();
        if (where.startsWith("classpath:")) {
            try (InputStream in = StubServer.class.getResourceAsStream(where.substring("classpath:".length()))) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        return withParts(Paths.get(where));
    }

    /** The seed file with the routes, collections and listeners of each seed-*.json beside it (one per group of screens). */
    @SuppressWarnings("unchecked")
    private static String withParts(Path seedFile) throws IOException {
        Map<String, Object> seed = (Map<String, Object>) Json.parse(Files.readString(seedFile, StandardCharsets.UTF_8));
        List<Path> parts = new ArrayList<>();
        try (var files = Files.newDirectoryStream(seedFile.toAbsolutePath().getParent(), "seed-*.json")) {
            files.forEach(parts::add);
        }
        Collections.sort(parts);
        for (Path part : parts) {
            Map<String, Object> p = (Map<String, Object>) Json.parse(Files.readString(part, StandardCharsets.UTF_8));
            for (String k : new String[]{"routes", "listeners"}) {
                if (p.containsKey(k)) ((List<Object>) seed.get(k)).addAll(Router.list(p.get(k)));
            }
            if (p.containsKey("collections")) Router.map(seed.get("collections")).putAll(Router.map(p.get("collections")));
        }
        return Json.write(seed);
    }

    private static List<String> hostNames(Map<String, Object> seed) {
        Set<String> out = new LinkedHashSet<>();
        for (Object o : Router.list(seed.get("listeners"))) {
            for (Object h : Router.list(Router.map(o).get("hosts"))) out.add(String.valueOf(h));
        }
        return new ArrayList<>(out);
    }

    // ------------------------------------------------------------------ listeners

    private void bindAll(SSLContext ctx, Set<Integer> onlyPorts) throws IOException {
        InetAddress lo = InetAddress.getByName(System.getProperty("stub.loopback", "127.0.0.1"));
        for (Object o : Router.list(seed.get("listeners"))) {
            Map<String, Object> l = Router.map(o);
            int port = ((Number) l.get("port")).intValue();
            String scheme = String.valueOf(l.getOrDefault("scheme", "http"));
            boolean optional = Boolean.TRUE.equals(l.get("optional"));
            if (onlyPorts != null && !onlyPorts.contains(port)) continue;
            if (bound.containsKey(port)) continue;
            HttpServer h;
            try {
                if ("https".equals(scheme)) {
                    if (ctx == null) {
                        skipped.add(port + " https: no SSLContext given");
                        continue;
                    }
                    HttpsServer hs = HttpsServer.create(new InetSocketAddress(lo, port), 64);
                    hs.setHttpsConfigurator(new HttpsConfigurator(ctx));
                    h = hs;
                } else {
                    h = HttpServer.create(new InetSocketAddress(lo, port), 64);
                }
            } catch (BindException e) {
                if (optional) {
                    skipped.add(port + " " + scheme + ": " + e.getMessage());
                    continue;
                }
                throw new BindException("port " + port + ": " + e.getMessage());
            }
            final int p = port;
            h.createContext("/", ex -> handle(ex, p));
            h.setExecutor(pool);
            h.start();
            servers.add(h);
            bound.put(port, scheme);
        }
    }

    private void handle(HttpExchange ex, int port) throws IOException {
        try {
            byte[] in = ex.getRequestBody().readAllBytes();
            Map<String, String> headers = new LinkedHashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> {
                if (!v.isEmpty()) headers.put(k.toLowerCase(), v.get(0));
            });
            Map<String, Object> query = parseForm(ex.getRequestURI().getRawQuery());
            String body = new String(in, StandardCharsets.UTF_8);
            String ct = headers.getOrDefault("content-type", "");
            String trimmed = body.trim();
            boolean looksJson = trimmed.startsWith("{") || trimmed.startsWith("[");
            if (!looksJson && (ct.contains("x-www-form-urlencoded") || trimmed.contains("="))) {
                query.putAll(parseForm(body));
                body = "";
            }
            Router.Reply r = router.handle(ex.getRequestMethod(), ex.getRequestURI().getPath(), query, headers, body);
            Map<String, Object> log = new LinkedHashMap<>();
            log.put("port", port);
            log.put("httpMethod", ex.getRequestMethod());
            log.put("path", ex.getRequestURI().getPath());
            log.put("action", r.action);
            log.put("method", r.method);
            log.put("code", r.code);
            requestLog.add(log);
            byte[] out = r.bytes != null ? r.bytes : r.body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", r.contentType);
            ex.getResponseHeaders().set("Connection", "close");
            ex.sendResponseHeaders(r.status, out.length == 0 ? -1 : out.length);
            if (out.length > 0) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(out);
                }
            }
        } catch (Exception e) {
            byte[] out = ("{\"code\":500,\"success\":false,\"msg\":" + Json.write(String.valueOf(e)) + "}").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            ex.sendResponseHeaders(500, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } finally {
            ex.close();
        }
    }

    private static Map<String, Object> parseForm(String raw) {
        Map<String, Object> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            Object parsed = "true".equals(v) ? Boolean.TRUE : "false".equals(v) ? Boolean.FALSE : Json.tryParse(v);
            m.put(k, parsed != null ? parsed : v);
        }
        return m;
    }
}
