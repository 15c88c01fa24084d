/*
 * Stand-in for the app's REST backend (see BackendServer): shared JSON helpers, the request and
 * response of one call, the in-memory tables and the multipart reader.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Shared helpers for an in-memory imitation of the backend. Json reads loosely typed values from
 * Gson trees, falling back to null, 0 or false for missing or unparsable values, and builds the
 * JSON objects that Res wraps as success/message/errorCode answers, with optional data and
 * pagination. Req carries one call's path and query values, its JSON body or Multipart parts, and
 * the signed-in user row. Db keeps each table as an insertion-ordered map of rows, stamps every
 * insert with the next per-table id and timestamps, and maps tokens to user ids. Multipart keeps
 * text fields but records only each file's name, size and type.
 */
final class Json {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    static JsonElement parse(String s) {
        try {
            return JsonParser.parseString(s);
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    static String time() {
        return new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
    }

    static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                into.put(k, v);
            } catch (Exception ignored) {
            }
        }
    }

    static String str(JsonObject o, String k) {
        if (o == null) return null;
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) return e.getAsString();
        return e.toString();
    }

    static int integer(JsonObject o, String k) {
        String s = str(o, k);
        if (s == null || s.isEmpty()) return 0;
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double num(JsonObject o, String k) {
        String s = str(o, k);
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String k) {
        String s = str(o, k);
        return s != null && (s.equals("true") || s.equals("1"));
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** A list of strings or numbers (a JSON array, or one comma separated string). */
    static List<String> list(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonPrimitive()) out.add(x.getAsString());
                else if (x.isJsonObject() && x.getAsJsonObject().has("id")) out.add(str(x.getAsJsonObject(), "id"));
            }
        } else if (e.isJsonPrimitive()) {
            for (String s : e.getAsString().replace("[", "").replace("]", "").split(",")) {
                if (!s.trim().isEmpty()) out.add(s.trim());
            }
        }
        return out;
    }

    static JsonArray strings(List<String> list) {
        JsonArray a = new JsonArray();
        for (String s : list) a.add(s);
        return a;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static void put(JsonObject o, String k, Object v) {
        if (v == null) o.add(k, JsonNull.INSTANCE);
        else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
        else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
        else if (v instanceof Number) o.addProperty(k, (Number) v);
        else o.addProperty(k, v.toString());
    }

    /** Copies the listed keys of a request body that are present into a row. */
    static void copy(JsonObject from, JsonObject to, String... keys) {
        if (from == null) return;
        for (String k : keys) {
            if (from.has(k) && !from.get(k).isJsonNull()) to.add(k, from.get(k).deepCopy());
        }
    }

    /** The public form of a stored row: a copy without the server's own "_" keys. */
    static JsonObject pub(JsonObject o) {
        if (o == null) return null;
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().startsWith("_")) continue;
            JsonElement v = e.getValue();
            c.add(e.getKey(), v.isJsonObject() ? pub(v.getAsJsonObject()) : v.deepCopy());
        }
        return c;
    }

    static boolean contains(JsonObject o, String text, String... keys) {
        if (blank(text)) return true;
        String t = text.toLowerCase(Locale.ROOT);
        for (String k : keys) {
            String v = str(o, k);
            if (v != null && v.toLowerCase(Locale.ROOT).contains(t)) return true;
        }
        return false;
    }

    static String random(int digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) sb.append((int) (Math.random() * 10));
        return sb.toString();
    }

    static String token() {
        return java.util.UUID.randomUUID().toString().replace("-", "");
    }

    /** Compares dotted version names numerically (1.10.0 > 1.9.2). */
    static int compareVersions(String a, String b) {
        String[] x = (a == null ? "0" : a).split("[^0-9]+"), y = (b == null ? "0" : b).split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
}

/** One call: path and query values, body, multipart parts and the signed-in user. */
final class Req {
    BackendServer server;
    String method;
    final Map<String, String> path = new HashMap<>();
    final Map<String, String> query = new LinkedHashMap<>();
    JsonElement body;
    Multipart multipart;
    JsonObject me;

    String p(String k) {
        return path.get(k);
    }

    int pi(String k) {
        try {
            return Integer.parseInt(path.get(k));
        } catch (Exception e) {
            return -1;
        }
    }

    String q(String k) {
        String v = query.get(k);
        return v == null || v.isEmpty() ? null : v;
    }

    int page() {
        try {
            return Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** Body as an object; multipart text fields become properties. */
    JsonObject b() {
        if (body != null && body.isJsonObject()) return body.getAsJsonObject();
        JsonObject o = new JsonObject();
        if (multipart != null) {
            for (Map.Entry<String, List<String>> e : multipart.fields.entrySet()) {
                if (e.getKey().endsWith("[]")) o.add(e.getKey().substring(0, e.getKey().length() - 2), Json.strings(e.getValue()));
                else o.addProperty(e.getKey(), e.getValue().get(e.getValue().size() - 1));
            }
        }
        return o;
    }

    String s(String k) {
        return Json.str(b(), k);
    }

    int i(String k) {
        return Json.integer(b(), k);
    }

    int myId() {
        return me == null ? 0 : Json.integer(me, "id");
    }
}

/** An answer: the app's BaseResponse/DataResponse shape unless raw. */
final class Res {
    int status = 200;
    JsonElement raw;
    boolean html;

    static Res ok(JsonElement data) {
        return ok(data, "Success");
    }

    static Res ok(JsonElement data, String message) {
        Res r = new Res();
        JsonObject o = Json.obj("success", true, "message", message, "errorCode", 0);
        if (data != null) o.add("data", data);
        r.raw = o;
        return r;
    }

    static Res done(String message) {
        return ok(null, message);
    }

    static Res fail(int status, String message) {
        return fail(status, message, 0);
    }

    static Res fail(int status, String message, int errorCode) {
        Res r = new Res();
        r.status = status;
        r.raw = Json.obj("success", false, "message", message, "errorCode", errorCode);
        return r;
    }

    static Res notFound(String what) {
        return fail(404, what + " not found");
    }

    static Res forbidden() {
        return fail(403, "You are not allowed to do this");
    }

    /** A page of a list, with pagination{totalPages,totalItems}. */
    static Res page(List<JsonObject> all, int page, int size) {
        JsonArray a = new JsonArray();
        int from = (page - 1) * size;
        for (int i = from; i < Math.min(all.size(), from + size); i++) a.add(all.get(i));
        Res r = ok(a);
        r.raw.getAsJsonObject().add("pagination", Json.obj("totalPages", (all.size() + size - 1) / size,
                "totalItems", all.size(), "currentPage", page, "perPage", size));
        return r;
    }

    static Res raw(JsonElement body) {
        Res r = new Res();
        r.raw = body;
        return r;
    }

    static Res html(String page) {
        Res r = new Res();
        r.raw = new JsonPrimitive(page);
        r.html = true;
        return r;
    }

    String text() {
        if (html) return raw.getAsString();
        return raw == null ? "" : Json.GSON.toJson(raw);
    }
}

/** In-memory tables of JSON rows keyed by id. */
final class Db {
    private final Map<String, LinkedHashMap<Integer, JsonObject>> tables = new HashMap<>();
    private final Map<String, Integer> next = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();

    LinkedHashMap<Integer, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    JsonObject insert(String table, JsonObject row) {
        int id = next.merge(table, 1, Integer::sum);
        row.addProperty("id", id);
        if (!row.has("created_at")) row.addProperty("created_at", Json.now());
        if (!row.has("updated_at")) row.addProperty("updated_at", Json.now());
        table(table).put(id, row);
        return row;
    }

    JsonObject get(String table, int id) {
        return table(table).get(id);
    }

    JsonObject remove(String table, int id) {
        return table(table).remove(id);
    }

    List<JsonObject> rows(String table) {
        return new ArrayList<>(table(table).values());
    }

    List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table).values()) if (test.test(o)) out.add(o);
        return out;
    }

    JsonObject first(String table, Predicate<JsonObject> test) {
        for (JsonObject o : table(table).values()) if (test.test(o)) return o;
        return null;
    }

    List<JsonObject> newestFirst(List<JsonObject> list) {
        list.sort(Comparator.comparingInt((JsonObject o) -> Json.integer(o, "id")).reversed());
        return list;
    }

    JsonObject userByEmail(String email) {
        if (email == null) return null;
        return first("users", u -> email.trim().equalsIgnoreCase(Json.str(u, "email")));
    }

    JsonObject userByToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : get("users", id);
    }

    /** A user by numeric id or by username. */
    JsonObject user(String idOrName) {
        if (idOrName == null) return null;
        try {
            JsonObject u = get("users", Integer.parseInt(idOrName));
            if (u != null) return u;
        } catch (NumberFormatException ignored) {
        }
        return first("users", u -> idOrName.equalsIgnoreCase(Json.str(u, "username")));
    }

    /** A company by numeric id or by slug. */
    JsonObject company(String idOrSlug) {
        if (idOrSlug == null) return null;
        try {
            JsonObject c = get("companies", Integer.parseInt(idOrSlug));
            if (c != null) return c;
        } catch (NumberFormatException ignored) {
        }
        return first("companies", c -> idOrSlug.equalsIgnoreCase(Json.str(c, "slug")));
    }
}

/** The parts of a multipart/form-data body: text fields and files (name, size, type). */
final class Multipart {
    final Map<String, List<String>> fields = new LinkedHashMap<>();
    final List<JsonObject> files = new ArrayList<>();

    static Multipart parse(String contentType, byte[] body) {
        Multipart mp = new Multipart();
        int b = contentType.indexOf("boundary=");
        if (b < 0) return mp;
        String boundary = contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = text.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (text.startsWith("--", start)) break;
            int next = text.indexOf("\r\n" + delim, start);
            if (next < 0) break;
            String part = text.substring(start + 2, next);
            int split = part.indexOf("\r\n\r\n");
            if (split >= 0) {
                String headers = part.substring(0, split);
                String content = part.substring(split + 4);
                String name = attr(headers, "name");
                String fileName = attr(headers, "filename");
                if (name != null) {
                    if (fileName != null) {
                        String type = null;
                        for (String h : headers.split("\r\n")) {
                            if (h.toLowerCase(Locale.ROOT).startsWith("content-type:")) type = h.substring(13).trim();
                        }
                        mp.files.add(Json.obj("field", name, "fileName", fileName, "size", content.length(), "contentType", type));
                    } else {
                        String value = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                        mp.fields.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
                    }
                }
            }
            pos = next + 2;
        }
        return mp;
    }

    private static String attr(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    JsonObject file(String field) {
        for (JsonObject f : files) if (field.equals(Json.str(f, "field"))) return f;
        return null;
    }
}
