// Stands in for the company's web API (the ASP.NET site the app calls through BaseConfig.getUri()).
package com.dravera.taizhou.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The web API replacement: an HTTP server on 127.0.0.1 answering the app's paths from a {@link Store}
 * seeded by the JSON files in the seed folder. Paths are matched case-insensitively; a path listed in
 * {@link Routes} gets its own handler, any other `area/Table/action` path the generic one of {@link Api}.
 * Every path but the open ones (login) needs the session cookie `ASP.NET_SessionId` that login gave;
 * without it the reply is `{"Result":false,"Message":...}`, which the app's listeners show. Unknown
 * paths get 404.
 */
public final class ApiServer {

    /** One path's handler. Returns a {@link Reply}, a String (sent as is) or any object (sent as JSON). */
    public interface Handler {
        Object handle(Req q) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    static final String VDIR = "web";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    /** SessionID -> EmpID of the user who logged in with it. */
    private final Map<String, Long> sessions = new ConcurrentHashMap<>();
    private boolean verbose;

    private ApiServer(int port) throws IOException {
        store = Store.load();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
    }

    /** Starts a server with a fresh store from the seed files; port 0 takes a free port. */
    public static ApiServer start(int port) {
        try {
            ApiServer s = new ApiServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("web API replacement did not start", e);
        }
    }

    /**
     * "http://127.0.0.1:PORT/web/": the site's virtual directory. Some app code joins the base URL and
     * a path that starts with "/" (downloads, avatar upload, web forms); under a virtual directory that
     * gives "/web//core/...", which the JDK server accepts, while a request line starting with "//" it
     * refuses before any handler runs. Paths without the "web/" prefix are answered as well.
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/" + VDIR + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Runs the server alone: {@code ApiServer [port]} (default 8080). */
    public static void main(String[] args) throws InterruptedException {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.verbose = true;
        System.out.println("web API replacement at " + s.baseUrl());
        new CountDownLatch(1).await();
    }

    String openSession(long empId) {
        StringBuilder sb = new StringBuilder();
        String chars = "abcdefghijklmnopqrstuvwxyz012345";
        for (int i = 0; i < 24; i++) {
            sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        sessions.put(sb.toString(), empId);
        return sb.toString();
    }

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        String path = normalize(ex.getRequestURI().getPath());
        try (InputStream in = ex.getRequestBody()) {
            Req q = new Req(this, path, ex.getRequestHeaders(),
                    ex.getRequestURI().getRawQuery(), in.readAllBytes());
            reply = dispatch(q);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.text(500, "服务器错误: " + e);
        }
        if (verbose) {
            System.out.println(ex.getRequestMethod() + " /" + path + " -> " + reply.status);
        }
        for (Map.Entry<String, String> h : reply.headers) {
            ex.getResponseHeaders().add(h.getKey(), h.getValue());
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply dispatch(Req q) throws Exception {
        String key = q.path.toLowerCase(Locale.ROOT);
        Routes.Route route = Routes.find(key);
        if (route == null || !route.open) {
            Long empId = sessions.get(q.cookie("ASP.NET_SessionId"));
            Map<String, Object> user = empId == null ? null : store.row("User", empId);
            if (user == null) {
                // The app's listeners read a false Result and show its Message.
                return Reply.json(Api.result(false, "登录已超时，请重新登录"));
            }
            q.user = user;
        }
        Object out;
        synchronized (store) {
            out = route != null ? route.handler.handle(q) : Api.generic(q);
        }
        if (out == null) {
            return Reply.text(404, "404 未找到: /" + q.path);
        }
        if (out instanceof Reply) {
            return (Reply) out;
        }
        if (out instanceof String) {
            String s = (String) out;
            return s.startsWith("{") || s.startsWith("[") ? Reply.raw(200, "application/json; charset=utf-8", s)
                    : Reply.raw(200, "text/html; charset=utf-8", s);
        }
        return Reply.json(out);
    }

    /** "/web/core//user/editInfo/" -> "core/user/editInfo". */
    static String normalize(String path) {
        String p = path.replaceAll("/+", "/");
        if (p.startsWith("/")) p = p.substring(1);
        if (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        if (p.regionMatches(true, 0, VDIR + "/", 0, VDIR.length() + 1)) p = p.substring(VDIR.length() + 1);
        return p;
    }

    static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }
}
