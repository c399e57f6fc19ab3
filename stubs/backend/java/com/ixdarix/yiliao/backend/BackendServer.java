// Stand-in for the app's backend (not the real service): a small HTTP server on 127.0.0.1 that
// answers every path the app calls, from its own in-memory state (Backend) and catalog.json.
package com.ixdarix.yiliao.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Usage: {@code BackendServer s = BackendServer.start(); s.url(); ... s.stop();}.
 * Billing (bank-card charges, and the paid notice of WeChat and Alipay) is declined until
 * {@link #setBillingAccepts}; a WeChat prepay order or a recharge order moves no money and is made.
 */
public final class BackendServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private final HttpServer http;
    private final ExecutorService pool;
    private final Backend backend;
    private final Map<String, Backend.Handler> routes = new HashMap<>();

    private BackendServer(JsonObject catalog) throws IOException {
        backend = new Backend(catalog);
        backend.routes(routes);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
    }

    /** Starts on a free port of 127.0.0.1 with the catalogue from catalog.json. */
    public static BackendServer start() {
        try {
            BackendServer s = new BackendServer(loadCatalog());
            s.http.start();
            System.err.println("[backend] stand-in listening on " + s.url());
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Whether the outside payment processor (bank gateway, WeChat Pay, Alipay) accepts charges. */
    public void setBillingAccepts(boolean accepts) {
        synchronized (backend) {
            backend.billing = accepts;
        }
    }

    public boolean billingAccepts() {
        synchronized (backend) {
            return backend.billing;
        }
    }

    /** The last SMS code issued for a phone number (4 digits), or null. */
    public String lastSmsCode(String phone) {
        synchronized (backend) {
            return backend.lastSmsCode(phone);
        }
    }

    /**
     * The processor's "paid" notice for a pending goods order, registration or WeChat/Alipay
     * recharge, as WeChat/Alipay would send it after a payment. Only while billing accepts.
     */
    public boolean notifyPaid(String orderCode) {
        synchronized (backend) {
            return backend.notifyPaid(orderCode);
        }
    }

    /** Moves the server's clock forward (e.g. past the 30-minute payment window). */
    public void advanceClock(long seconds) {
        synchronized (backend) {
            backend.clockOffset += seconds;
        }
    }

    // ------------------------------------------------------------------ http

    private void serve(HttpExchange ex) throws IOException {
        String raw = ex.getRequestURI().toString(); // not getPath(): "//mobile/..." would parse as a host
        int q = raw.indexOf('?');
        String path = normalize(decode(q < 0 ? raw : raw.substring(0, q)));
        try {
            if (path.matches(".*\\.(png|jpe?g|gif|webp)$")) {
                reply(ex, 200, "image/png", PNG);
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(q < 0 ? null : raw.substring(q + 1), params);
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (type.contains("json") || text.startsWith("{")) {
                parseJson(text, params);
            } else {
                parseForm(text, params);
            }
            params.remove("sign"); // signed requests: t, app and sign are not checked
            Backend.Handler h = routes.get(path);
            Map<String, Object> out;
            int status = 200;
            if (h == null) {
                out = Backend.err(404, "no such path: " + path);
                status = 404;
            } else {
                synchronized (backend) {
                    backend.sweep();
                    out = h.handle(new Backend.Req(params));
                }
            }
            System.err.println("[backend] " + ex.getRequestMethod() + " /" + path + " -> " + out.get("code"));
            reply(ex, status, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            System.err.println("[backend] " + ex.getRequestMethod() + " /" + path + " failed: " + e);
            reply(ex, 500, "application/json; charset=utf-8",
                    GSON.toJson(Backend.err(500, "server error: " + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Case-insensitive, with or without a leading "/" or a "public/index.php/" prefix. */
    static String normalize(String path) {
        String p = path == null ? "" : path.trim().toLowerCase();
        p = p.replaceAll("/+", "/").replaceAll("^/|/$", "");
        int i = p.indexOf("index.php/");
        if (i >= 0) {
            p = p.substring(i + "index.php/".length());
        }
        i = p.indexOf("mobile/");
        if (i > 0) {
            p = p.substring(i);
        }
        return p.trim();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (IOException | RuntimeException e) {
            return s;
        }
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static void parseJson(String text, Map<String, String> into) {
        try {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                into.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? "" : v.toString());
            }
        } catch (RuntimeException ignored) {
            // not JSON after all: no parameters from the body
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static JsonObject loadCatalog() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("/catalog.json");
        if (in == null) {
            in = new FileInputStream(new File("stubs/backend/resources/catalog.json"));
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }
}
