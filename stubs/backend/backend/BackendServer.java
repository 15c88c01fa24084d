/*
 * Stand-in for the app's REST backend service, which can't be had here. A small working
 * replacement on the JDK's com.sun.net.httpserver and Gson: every endpoint that the app's
 * networking managers call (networking/managers/APIManager.java), answering in the
 * BaseResponse/DataResponse shape ({success, message, errorCode, data, pagination}) with the
 * field names of networking.beans, holding its data in memory and doing each endpoint's work.
 * E-mails and SMS it would send are recorded in its outbox; payments are never completed by
 * the server itself (only markPaid, called from tests, completes one).
 *
 * Use: new BackendServer(new BackendServer.Settings()).start(); then getBaseUrl().
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    /** Settings of the stand-in. */
    public static class Settings {
        /** Newest app version (versionName); older versions get updateAvailable. */
        public String currentVersion = "1.0.0";
        /** Oldest supported app version; older versions get supported=false. */
        public String minimumVersion = "1.0.0";
        /** Whether newly registered users may log in without verifying their e-mail. */
        public boolean usersStartVerified = false;
        /** Page size of the paged endpoints. */
        public int pageSize = 10;

        public Settings() {
        }

        public Settings(String currentVersion, String minimumVersion, boolean usersStartVerified) {
            this.currentVersion = currentVersion;
            this.minimumVersion = minimumVersion;
            this.usersStartVerified = usersStartVerified;
        }
    }

    /** One e-mail or SMS the server would have sent. */
    public static class OutboxMessage {
        public final String channel, to, subject, body, link, code;
        public final int userId;

        OutboxMessage(String channel, String to, String subject, String body, String link, String code, int userId) {
            this.channel = channel;
            this.to = to;
            this.subject = subject;
            this.body = body;
            this.link = link;
            this.code = code;
            this.userId = userId;
        }

        @Override
        public String toString() {
            return channel + " to " + to + ": " + subject + (link != null ? " " + link : "") + (code != null ? " code " + code : "");
        }
    }

    interface Handler {
        Res handle(Req r) throws Exception;
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final boolean auth;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, boolean auth, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.auth = auth;
            this.handler = handler;
        }
    }

    final Settings settings;
    final Db db = new Db();
    final List<OutboxMessage> outbox = Collections.synchronizedList(new ArrayList<>());
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;

    public BackendServer() {
        this(new Settings());
    }

    public BackendServer(Settings settings) {
        this.settings = settings;
        Seed.fill(db);
        new UserApi(this).register();
        new CompanyApi(this).register();
        new MarketingApi(this).register();
        new PaymentApi(this).register();
    }

    /** Starts on a free port of 127.0.0.1. */
    public BackendServer start() throws IOException {
        return start(0);
    }

    public BackendServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, runnable -> {
            Thread t = new Thread(runnable, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:40123/ (ends with a slash, as Retrofit wants). */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public Settings getSettings() {
        return settings;
    }

    // ---------------------------------------------------------------- test hooks

    /** Everything the server sent by e-mail or SMS, oldest first. */
    public List<OutboxMessage> getOutbox() {
        synchronized (outbox) {
            return new ArrayList<>(outbox);
        }
    }

    /** Marks the user with that e-mail verified (what following the e-mailed link does). */
    public boolean verifyUser(String email) {
        synchronized (db) {
            JsonObject u = db.userByEmail(email);
            if (u == null) return false;
            u.addProperty("_verified", true);
            u.addProperty("email_verified", Json.now());
            return true;
        }
    }

    /** Follows a verification link taken from the outbox (…/verify-email/{token}). */
    public boolean verifyByLink(String link) {
        synchronized (db) {
            String token = link.substring(link.lastIndexOf('/') + 1);
            for (JsonObject u : db.rows("users")) {
                if (token.equals(Json.str(u, "_verifyToken"))) return verifyUser(Json.str(u, "email"));
            }
            return false;
        }
    }

    /** Payments started so far (copies): token, kind, purpose, amount, userId, paid. */
    public List<JsonObject> getPayments() {
        synchronized (db) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : db.rows("payments")) list.add(p.deepCopy());
            return list;
        }
    }

    /**
     * Marks a started payment paid (by its token, client secret, order id or link id) and applies
     * its effect (credits, donation, number, transfer). Only tests call this.
     */
    public boolean markPaid(String token) {
        synchronized (db) {
            return PaymentApi.complete(this, token);
        }
    }

    /** Credit balance of a user: {emails, sms, sync}. */
    public JsonObject getBalance(String email) {
        synchronized (db) {
            JsonObject u = db.userByEmail(email);
            return u == null ? null : PaymentApi.balance(u);
        }
    }

    // ---------------------------------------------------------------- routing

    void route(String method, String path, boolean auth, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(path);
        StringBuilder regex = new StringBuilder("^/");
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(path.substring(last))).append("/?$");
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, auth, handler));
    }

    void get(String path, Handler h) { route("GET", path, true, h); }
    void post(String path, Handler h) { route("POST", path, true, h); }
    void put(String path, Handler h) { route("PUT", path, true, h); }
    void delete(String path, Handler h) { route("DELETE", path, true, h); }

    private void serve(HttpExchange ex) throws IOException {
        Res res;
        try {
            res = dispatch(ex);
        } catch (Exception e) {
            res = Res.fail(500, "Server error: " + e);
        }
        byte[] out = res.text().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", res.html ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(res.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Res dispatch(HttpExchange ex) throws Exception {
        String method = ex.getRequestMethod().toUpperCase();
        String path = ex.getRequestURI().getRawPath();
        boolean pathMatched = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) continue;
            pathMatched = true;
            if (!route.method.equals(method)) continue;
            Req r = new Req();
            r.server = this;
            r.method = method;
            for (int i = 0; i < route.names.size(); i++) {
                r.path.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), "UTF-8"));
            }
            Json.parseQuery(ex.getRequestURI().getRawQuery(), r.query);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/")) {
                r.multipart = Multipart.parse(type, body);
            } else if (type != null && type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
                Map<String, String> form = new LinkedHashMap<>();
                Json.parseQuery(new String(body, StandardCharsets.UTF_8), form);
                JsonObject o = new JsonObject();
                form.forEach(o::addProperty);
                r.body = o;
            } else if (body.length > 0) {
                r.body = Json.parse(new String(body, StandardCharsets.UTF_8));
            }
            synchronized (db) {
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                if (auth != null && auth.startsWith("Bearer ")) r.me = db.userByToken(auth.substring(7).trim());
                if (route.auth && r.me == null) return Res.fail(401, "Unauthenticated.");
                return route.handler.handle(r);
            }
        }
        return Res.fail(pathMatched ? 405 : 404, pathMatched ? "Method not allowed" : "Not found");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- shared services

    OutboxMessage send(String channel, String to, String subject, String body, String link, String code, int userId) {
        OutboxMessage msg = new OutboxMessage(channel, to, subject, body, link, code, userId);
        outbox.add(msg);
        return msg;
    }

    /** Adds a notification for a user (companyId 0) or for a company's page. */
    void notify(int userId, int companyId, JsonObject actor, String actorType, String title) {
        JsonObject n = new JsonObject();
        n.addProperty("_userId", userId);
        n.addProperty("_companyId", companyId);
        n.addProperty("name", actor == null ? "" : Json.str(actor, "name"));
        n.addProperty("username", actor == null ? "" : Json.str(actor, "companyUser".equals(actorType) ? "slug" : "username"));
        n.addProperty("picture", actor == null ? null : Json.str(actor, "image"));
        n.addProperty("title", title);
        n.addProperty("date", Json.now());
        n.addProperty("created_at", Json.now());
        n.addProperty("ownerType", actorType == null ? "user" : actorType);
        n.addProperty("ownerId", actor == null ? 0 : Json.integer(actor, "id"));
        n.addProperty("read", false);
        n.addProperty("isRead", false);
        db.insert("notifications", n);
    }

    JsonArray arr(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    static JsonElement nothing() {
        return null;
    }
}
