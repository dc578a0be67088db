package stubserver;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * The one table-driven handler. Each row of "routes" in seed.json says which requests it answers
 * ("match") and what it does ("op" on a "collection", with "key"/"filter"/"set"/"page"/"result").
 * See the "routeFormat" section of seed.json for every field.
 *
 * Two request shapes are understood:
 * <ul>
 * <li>gateway envelope: a JSON body with "action" (plus version, appid, req_time, option, data).
 *   Looked up as "action:ACTION#METHOD" (METHOD = data.method), then "action:ACTION", then by path.
 *   Reply: {"code":200,"msg":"success","body":"&lt;inner JSON as a string&gt;"}.</li>
 * <li>direct call: any other request, looked up as "path:/exact/path", then the longest
 *   "prefix:/path/". Reply: the inner JSON itself.</li>
 * </ul>
 * The inner JSON is always {"code":C,"msg":M,"message":M,"success":C==okCode,"data":D}.
 * <p>
 * routeFormat addition: in "key"/"filter", '@expr' = the field equals one of the comma-separated
 * values of expr (a batch of ids in one request field).
 * routeFormat addition: "errorField": NAME (any op) also puts the result under that field of the
 * inner JSON, 0 on success and the code otherwise, for APIs whose clients read their own error field.
 * op "zip": answers the record that "key" finds in "collection" as a zip file built from its
 * "files" field ({path: text}; entries stored uncompressed, in name order, with a fixed time, so
 * the same files always give the same bytes and MD5); 404 when no record matches.
 * A row's "outer": {field: expr} adds fields to the gateway's outer reply (a gateway's own status
 * field that the caller reads beside "body").
 * A row's "reply" (a JSON template whose 'inner.x' strings take the inner JSON's fields) replaces
 * both shapes, for servers that answer in their own shape, e.g. {"success":true,"body":{"result":"inner.success"}}.
 * Row fields added beside seed.json's routeFormat (the seed-*.json files use them):
 * "filter" values '&gt;=expr' / '&lt;=expr' compare (numbers as numbers, else text); a key 'field#2' is a second condition on field;
 * "sort" {by: expr, dir: expr ('asc'|'desc'), fields: {requestValue: recordField}, default: 'field'|'-field'} sorts as the request asks;
 * "sums" {outName: recordField} adds the sum of the field over all matched records to a wrap:/page result map ('field@KEY=VALUE': over
 * the matched records whose KEY is VALUE only); "result": "sums" answers the sums alone;
 * "result" 'map:KEY:VALUE' turns the records into one object {record[KEY]: record[VALUE]};
 * "match" key 'action:ACTION#FIELD=VALUE' answers an envelope whose data.FIELD is VALUE (looked up before action#method);
 * "mustExist": true on a list row answers "notFound" when nothing matches (as it does for delete);
 * expression '$time' is the current time as text "yyyy-MM-dd HH:mm:ss";
 * op "each": runs the row's "do" (a row without match) once per element of the list "over" (an expr), with 'req.x' reading the element's fields; answers how many ran (a batch of records changed in one request).
 * sessions: besides header "token", Authorization: Bearer and a "token" field, the "token" cookie (a page's request sent on with its cookies) names the caller.
 * expression 'from:COLLECTION.FIELD:KEYFIELD=expr' is FIELD of the first record of COLLECTION whose KEYFIELD equals expr (e.g. a picked code's name).
 * expression 'size:expr' is the number of elements of the list expr (0 when missing); inside "each", 'outer.x' reads field x of the request that
 * started it; "collect": true on an "each" row answers the list of what "do" gave for each element instead of how many ran.
 * "filter" '&gt;=expr' / '&lt;=expr' compare number texts (a barcode) as numbers too, so a number can be matched against a range start..end;
 * expression 'from:...' over a list expr is the FIELD of each element's record, joined by ',' (a request's list of codes as their names);
 * after an "add" (update), 'before.x' / 'after.x' are field x of the changed record before and after the change (balances moved, for a trade's
 * follow-up insert in "then"); expression 'days:expr' is the number of days from the date expr (yyyy-MM-dd) to today (records kept for a day
 * relative to today, field "daysAgo").
 * op "qr": answers the PNG image of the QR code of the text in field "field" of the record that "key" finds in "collection"; 404 when none.
 * A row's "html" (a page whose '{inner.x}' parts take the inner JSON's fields, HTML-escaped) answers that page instead of JSON,
 * for addresses that a web view loads; a failure answers its message as the page, with its code as the HTTP status.
 */
public final class Router {
    private static final Set<String> ENVELOPE_KEYS = Set.of("action", "version", "appid", "req_time", "option", "data", "isEncrypt", "url", "sign");

    private final Store store;
    private final Map<String, Object> config;
    private final Map<String, Map<String, Object>> exact = new LinkedHashMap<>();
    private final List<Map.Entry<String, Map<String, Object>>> prefixes = new ArrayList<>();
    /** Data fields named by 'action:ACTION#FIELD=VALUE' match keys. */
    private final Set<String> selectorFields = new java.util.LinkedHashSet<>();
    private final int okCode;

    public Router(Store store, Map<String, Object> config, List<Object> routes) {
        this.store = store;
        this.config = config;
        this.okCode = intOf(config.get("okCode"), 200);
        for (Object r : routes) addRoute(map(r));
    }

    public synchronized void addRoute(Map<String, Object> row) {
        for (Object m : list(row.get("match"))) {
            String key = String.valueOf(m);
            if (key.startsWith("prefix:")) {
                prefixes.add(Map.entry(key.substring(7), row));
                prefixes.sort(Comparator.comparingInt((Map.Entry<String, Map<String, Object>> e) -> e.getKey().length()).reversed());
            } else {
                exact.put(key, row);
                int eq = key.indexOf('=');
                if (key.startsWith("action:") && eq > key.indexOf('#') && key.indexOf('#') > 0) selectorFields.add(key.substring(key.indexOf('#') + 1, eq));
            }
        }
    }

    /** Result of one request. */
    public static final class Reply {
        public int status = 200;
        public String contentType = "application/json;charset=UTF-8";
        public String body = "";
        /** Binary body (op "zip"); when set it is sent instead of body. */
        public byte[] bytes;
        public Object code;
        public String action;
        public String method;
    }

    /** Thrown inside an operation to answer with a business error code. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Per-request state. */
    final class Ctx {
        Map<String, Object> req = new LinkedHashMap<>();
        Map<String, Object> env = new LinkedHashMap<>();
        Map<String, String> headers;
        Map<String, Object> session;
        Map<String, Object> user;
        String path;
        String action;
        String method;
        boolean gateway;
        Map<String, Object> inner;
        /** The request that started an "each" (for 'outer.x'). */
        Map<String, Object> outer;
        /** The record that the last "add" changed, before and after the change (for 'before.x' / 'after.x'). */
        Map<String, Object> before, after;
    }

    // ------------------------------------------------------------------ dispatch

    public Reply handle(String httpMethod, String path, Map<String, Object> query, Map<String, String> headers, String body) {
        Ctx c = new Ctx();
        c.headers = headers;
        c.path = path;
        Object parsed = Json.tryParse(body);
        Map<String, Object> top = parsed instanceof Map ? map(parsed) : new LinkedHashMap<>();
        if (parsed instanceof List) top.put("_list", parsed);
        if (top.get("action") instanceof String) {
            c.gateway = true;
            c.action = (String) top.get("action");
            c.env = top;
            Object data = top.get("data");
            if (data instanceof String) data = Json.tryParse((String) data);
            if (data instanceof Map) c.req.putAll(map(data));
            for (Map.Entry<String, Object> e : top.entrySet()) {
                if (!ENVELOPE_KEYS.contains(e.getKey())) c.req.putIfAbsent(e.getKey(), e.getValue());
            }
            Object inner = c.req.get("body");
            if (inner instanceof String) {
                Object p = Json.tryParse((String) inner);
                if (p instanceof Map) {
                    c.req.put("body", p);
                    for (Map.Entry<String, Object> e : map(p).entrySet()) c.req.putIfAbsent(e.getKey(), e.getValue());
                }
            }
            c.method = c.req.get("method") == null ? null : String.valueOf(c.req.get("method"));
        } else {
            c.req.putAll(top);
        }
        for (Map.Entry<String, Object> e : query.entrySet()) c.req.putIfAbsent(e.getKey(), e.getValue());

        Map<String, Object> row = null;
        if (c.gateway) {
            synchronized (this) {
                for (String f : selectorFields) {
                    if (row == null && c.req.get(f) != null) row = exact.get("action:" + c.action + "#" + f + "=" + c.req.get(f));
                }
            }
            if (row == null && c.method != null) row = exact.get("action:" + c.action + "#" + c.method);
            if (row == null) row = exact.get("action:" + c.action);
        }
        if (row == null) row = findPath(path);

        Reply r = new Reply();
        r.action = c.action;
        r.method = c.method;
        Map<String, Object> inner;
        if (row == null) {
            inner = result(404, "stub: no route for " + (c.gateway ? "action " + c.action + (c.method != null ? "#" + c.method : "") : httpMethod + " " + path), null);
            if (!c.gateway) r.status = 404;
        } else if ("static".equals(row.get("op"))) {
            r.contentType = String.valueOf(row.getOrDefault("contentType", "text/html;charset=UTF-8"));
            r.body = String.valueOf(eval(row.get("content"), c));
            r.code = okCode;
            return r;
        } else if ("zip".equals(row.get("op")) || "qr".equals(row.get("op"))) {
            Map<String, Object> rec;
            try {
                rec = store.first(String.valueOf(row.get("collection")), keyFilter(row, c));
            } catch (Fail f) {
                rec = null;
            }
            boolean zip = "zip".equals(row.get("op"));
            r.status = rec == null ? 404 : 200;
            r.contentType = zip ? "application/zip" : "image/png";
            r.bytes = rec == null ? new byte[0] : zip ? zip(map(rec.get("files"))) : qrPng(str(rec.get(String.valueOf(row.get("field")))));
            r.code = rec == null ? 404 : okCode;
            return r;
        } else {
            inner = run(row, c);
            if (row.get("errorField") != null) {
                inner.put(String.valueOf(row.get("errorField")), same(inner.get("code"), okCode) ? 0 : inner.get("code"));
            }
        }
        r.code = inner.get("code");
        if (row != null && row.get("html") != null) {
            boolean ok = same(inner.get("code"), okCode);
            int code = intOf(inner.get("code"), 500);
            c.inner = inner;
            r.status = ok ? 200 : code >= 400 && code < 600 ? code : 500;
            r.contentType = "text/html;charset=UTF-8";
            r.body = ok ? html(String.valueOf(row.get("html")), c)
                    : "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><p>" + escape(str(inner.get("msg"))) + "</p></body></html>";
        } else if (row != null && row.get("reply") != null) {
            c.inner = inner;
            r.body = Json.write(eval(row.get("reply"), c));
        } else if (c.gateway) {
            Map<String, Object> outer = new LinkedHashMap<>();
            outer.put("code", okCode);
            outer.put("msg", "success");
            if (row != null) outer.putAll(map(eval(row.get("outer"), c)));
            outer.put("body", Json.write(inner));
            r.body = Json.write(outer);
        } else {
            r.body = Json.write(inner);
        }
        return r;
    }

    /** A zip of the given files: stored entries in name order, fixed time (same files, same bytes). */
    static byte[] zip(Map<String, Object> files) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            for (String name : new java.util.TreeSet<>(files.keySet())) {
                byte[] data = String.valueOf(files.get(name)).getBytes(java.nio.charset.StandardCharsets.UTF_8);
                java.util.zip.ZipEntry e = new java.util.zip.ZipEntry(name);
                java.util.zip.CRC32 crc = new java.util.zip.CRC32();
                crc.update(data);
                e.setMethod(java.util.zip.ZipEntry.STORED);
                e.setSize(data.length);
                e.setCompressedSize(data.length);
                e.setCrc(crc.getValue());
                e.setTimeLocal(java.time.LocalDateTime.of(2020, 1, 1, 0, 0));
                zip.putNextEntry(e);
                zip.write(data);
                zip.closeEntry();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The PNG image of the QR code of text (4 modules of quiet zone, 8 pixels a module). */
    static byte[] qrPng(String text) {
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 0, 0,
                    Map.of(com.google.zxing.EncodeHintType.CHARACTER_SET, "UTF-8", com.google.zxing.EncodeHintType.MARGIN, 4));
            int scale = 8;
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(m.getWidth() * scale, m.getHeight() * scale, java.awt.image.BufferedImage.TYPE_BYTE_BINARY);
            for (int y = 0; y < img.getHeight(); y++) {
                for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, m.get(x / scale, y / scale) ? 0xFF000000 : 0xFFFFFFFF);
            }
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (com.google.zxing.WriterException | java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The page template with each '{inner.x}' part replaced by that field, HTML-escaped (empty when missing). */
    private String html(String template, Ctx c) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\{(inner\\.[A-Za-z0-9_.]+)\\}").matcher(template);
        StringBuilder out = new StringBuilder();
        while (m.find()) m.appendReplacement(out, java.util.regex.Matcher.quoteReplacement(escape(str(eval(m.group(1), c)))));
        m.appendTail(out);
        return out.toString();
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private synchronized Map<String, Object> findPath(String path) {
        Map<String, Object> row = exact.get("path:" + path);
        if (row != null) return row;
        for (Map.Entry<String, Map<String, Object>> e : prefixes) if (path.startsWith(e.getKey())) return e.getValue();
        return null;
    }

    private Map<String, Object> result(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("message", msg);
        m.put("success", code == okCode);
        m.put("data", data);
        return m;
    }

    private Map<String, Object> run(Map<String, Object> row, Ctx c) {
        try {
            resolveSession(c);
            if (Boolean.TRUE.equals(row.get("auth")) && c.user == null) {
                throw new Fail(c.gateway ? intOf(config.get("gatewayAuthFailCode"), 301) : intOf(config.get("authFailCode"), 401),
                        "登录已失效，请重新登录");
            }
            for (Object f : list(row.get("require"))) {
                Object v = path(c.req, String.valueOf(f));
                if (v == null || String.valueOf(v).trim().isEmpty()) throw new Fail(400, "缺少参数: " + f);
            }
            Object data = exec(row, c);
            if (data == null && row.containsKey("ifNull")) data = eval(row.get("ifNull"), c);
            for (Object t : list(row.get("then"))) {
                Map<String, Object> sub = map(t);
                try {
                    if (when(sub, c)) exec(sub, c);
                } catch (Fail ignored) {
                    // follow-up steps never change the answer
                }
            }
            return result(okCode, String.valueOf(row.getOrDefault("msg", "success")), data);
        } catch (Fail f) {
            return result(f.code, f.getMessage(), null);
        }
    }

    private boolean when(Map<String, Object> row, Ctx c) {
        for (Map.Entry<String, Object> e : map(row.get("when")).entrySet()) {
            if (!same(eval(e.getKey(), c), e.getValue())) return false;
        }
        return true;
    }

    // ------------------------------------------------------------------ operations

    private Object exec(Map<String, Object> row, Ctx c) {
        String op = String.valueOf(row.getOrDefault("op", "list"));
        String coll = row.get("collection") == null ? null : String.valueOf(row.get("collection"));
        switch (op) {
            case "list": {
                List<Map<String, Object>> all = store.find(coll, filter(row, c));
                if (all.isEmpty() && Boolean.TRUE.equals(row.get("mustExist"))) throw notFound(row);
                sort(all, row.get("sort") instanceof Map ? requestedSort(map(row.get("sort")), c) : row.get("sort"));
                Object shaped = "sums".equals(row.get("result")) ? new LinkedHashMap<String, Object>() : shape(row, c, page(row, c, all), all.size());
                if (shaped instanceof Map && row.get("sums") instanceof Map) {
                    for (Map.Entry<String, Object> e : map(row.get("sums")).entrySet()) {
                        String[] f = String.valueOf(e.getValue()).split("[@=]", 3);
                        double sum = 0;
                        for (Map<String, Object> r : all) if (f.length < 3 || same(r.get(f[1]), f[2])) sum += number(r.get(f[0]));
                        map(shaped).put(e.getKey(), Math.round(sum * 100) / 100.0);
                    }
                }
                return shaped;
            }
            case "count":
                return (long) store.find(coll, filter(row, c)).size();
            case "get": {
                Map<String, Object> r = store.first(coll, filter(row, c));
                if (r == null) throw notFound(row);
                return shape(row, c, r, 1);
            }
            case "insert": {
                Map<String, Object> r = store.insert(coll, values(row, c));
                return shape(row, c, r, 1);
            }
            case "update":
            case "upsert": {
                Predicate<Map<String, Object>> k = keyFilter(row, c);
                Map<String, Object> changes = values(row, c);
                List<Map<String, Object>> up = row.get("add") instanceof Map
                        ? store.change(coll, k, r -> added(row, c, r, changes)) : store.update(coll, k, changes);
                if (up.isEmpty()) {
                    if (!"upsert".equals(op)) throw notFound(row);
                    Map<String, Object> rec = new LinkedHashMap<>(changes);
                    for (Map.Entry<String, Object> e : map(row.get("key")).entrySet()) rec.put(e.getKey(), eval(e.getValue(), c));
                    return shape(row, c, store.insert(coll, rec), 1);
                }
                return shape(row, c, up.get(0), up.size());
            }
            case "delete": {
                int n = store.delete(coll, keyFilter(row, c));
                if (n == 0 && Boolean.TRUE.equals(row.get("mustExist"))) throw notFound(row);
                return shape(row, c, null, n);
            }
            case "value":
                return eval(row.get("value"), c);
            case "each": {
                Map<String, Object> outer = c.req;
                List<Object> got = new ArrayList<>();
                long n = 0;
                try {
                    for (Object item : list(eval(row.get("over"), c))) {
                        c.req = map(item);
                        c.outer = outer;
                        got.add(exec(map(row.get("do")), c));
                        n++;
                    }
                } finally {
                    c.req = outer;
                    c.outer = null;
                }
                return Boolean.TRUE.equals(row.get("collect")) ? got : (Object) n;
            }
            case "forward":
                return forward(row, c);
            case "captchaSend":
                return captchaSend(row, c);
            case "login":
                return login(row, c);
            case "accounts":
                return accountsOfPhone(row, c);
            case "switchGs":
                return switchGs(row, c);
            case "whoami":
                return c.user;
            default:
                throw new Fail(500, "stub: unknown op " + op);
        }
    }

    /**
     * "add": {field: expr} adds the number to the record's field ("-expr" subtracts); a result below
     * "atLeast" (when given) refuses the whole change with code 400 and the row's "refuse" message.
     */
    private Map<String, Object> added(Map<String, Object> row, Ctx c, Map<String, Object> rec, Map<String, Object> changes) {
        Map<String, Object> out = new LinkedHashMap<>(changes);
        for (Map.Entry<String, Object> e : map(row.get("add")).entrySet()) {
            String spec = String.valueOf(e.getValue());
            boolean minus = spec.startsWith("-");
            double n = number(rec.get(e.getKey())) + (minus ? -1 : 1) * number(eval(minus ? spec.substring(1) : spec, c));
            if (row.get("atLeast") instanceof Number && n < ((Number) row.get("atLeast")).doubleValue()) {
                throw new Fail(400, String.valueOf(row.getOrDefault("refuse", "余额不足")));
            }
            out.put(e.getKey(), n == Math.rint(n) && Math.abs(n) < 1e15 ? (Object) (long) n : (Object) n);
        }
        c.before = rec;
        c.after = new LinkedHashMap<>(rec);
        c.after.putAll(out);
        return out;
    }

    static boolean numeric(Object o) {
        return str(o).matches("-?\\d+(\\.\\d+)?");
    }

    static double number(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        try {
            return o == null || str(o).isEmpty() ? 0 : Double.parseDouble(str(o));
        } catch (NumberFormatException e) {
            throw new Fail(400, "不是数字: " + o);
        }
    }

    private Fail notFound(Map<String, Object> row) {
        Map<String, Object> nf = map(row.get("notFound"));
        return new Fail(intOf(nf.get("code"), 404), String.valueOf(nf.getOrDefault("msg", "记录不存在")));
    }

    /** Record filter from "key" and "filter" ("~expr" = contains, "@expr" = one of a comma list) and "search". Empty values are ignored. */
    private Predicate<Map<String, Object>> filter(Map<String, Object> row, Ctx c) {
        List<Predicate<Map<String, Object>>> ps = new ArrayList<>();
        boolean strict = Boolean.TRUE.equals(row.get("strict"));
        Map<String, Object> conds = new LinkedHashMap<>(map(row.get("filter")));
        conds.putAll(map(row.get("key")));
        for (Map.Entry<String, Object> e : conds.entrySet()) {
            Object spec = e.getValue();
            boolean like = spec instanceof String && ((String) spec).startsWith("~");
            boolean anyOf = spec instanceof String && ((String) spec).startsWith("@");
            String cmp = spec instanceof String && (((String) spec).startsWith(">=") || ((String) spec).startsWith("<=")) ? ((String) spec).substring(0, 2) : null;
            Object v = eval(like || anyOf ? ((String) spec).substring(1) : cmp != null ? ((String) spec).substring(2) : spec, c);
            if (v == null || "".equals(v)) {
                if (strict) return r -> false;
                continue;
            }
            String field = e.getKey().split("#")[0];
            if (anyOf) {
                List<String> values = List.of(String.valueOf(v).split("\\s*,\\s*"));
                ps.add(r -> r.get(field) != null && values.contains(String.valueOf(r.get(field))));
            } else if (cmp != null) {
                ps.add(r -> {
                    Object x = r.get(field);
                    if (x == null) return false;
                    int d = x instanceof Number || numeric(x) && numeric(v) ? Double.compare(number(x), number(v)) : String.valueOf(x).compareTo(String.valueOf(v));
                    return ">=".equals(cmp) ? d >= 0 : d <= 0;
                });
            } else if (like) {
                String needle = String.valueOf(v).toLowerCase();
                ps.add(r -> r.get(field) != null && String.valueOf(r.get(field)).toLowerCase().contains(needle));
            } else {
                ps.add(r -> same(r.get(field), v));
            }
        }
        Map<String, Object> search = map(row.get("search"));
        if (!search.isEmpty()) {
            Object v = eval(search.get("param"), c);
            if (v != null && !"".equals(v)) {
                String needle = String.valueOf(v).toLowerCase();
                List<Object> fields = list(search.get("fields"));
                ps.add(r -> {
                    for (Object f : fields) {
                        Object x = r.get(String.valueOf(f));
                        if (x != null && String.valueOf(x).toLowerCase().contains(needle)) return true;
                    }
                    return false;
                });
            }
        }
        return r -> {
            for (Predicate<Map<String, Object>> p : ps) if (!p.test(r)) return false;
            return true;
        };
    }

    /** Like filter, but every key field must have a value (an update never hits "all records"). */
    private Predicate<Map<String, Object>> keyFilter(Map<String, Object> row, Ctx c) {
        Map<String, Object> key = map(row.get("key"));
        if (key.isEmpty()) throw new Fail(500, "stub: route has no key");
        for (Map.Entry<String, Object> e : key.entrySet()) {
            Object v = eval(e.getValue(), c);
            if (v == null || "".equals(v)) throw new Fail(400, "缺少参数: " + e.getKey());
        }
        return filter(row, c);
    }

    /** Values to write: "set" (evaluated) or, without "set", all request fields; plus "defaults" for missing ones. */
    private Map<String, Object> values(Map<String, Object> row, Ctx c) {
        Map<String, Object> out = new LinkedHashMap<>();
        if (row.get("set") instanceof Map) {
            for (Map.Entry<String, Object> e : map(row.get("set")).entrySet()) {
                Object v = eval(e.getValue(), c);
                if (v != null || Boolean.TRUE.equals(row.get("setNulls"))) out.put(e.getKey(), v);
            }
        } else {
            for (Map.Entry<String, Object> e : c.req.entrySet()) {
                if (e.getValue() != null && !e.getKey().startsWith("_")) out.put(e.getKey(), Json.copy(e.getValue()));
            }
        }
        for (Map.Entry<String, Object> e : map(row.get("defaults")).entrySet()) out.putIfAbsent(e.getKey(), eval(e.getValue(), c));
        return out;
    }

    /** "sort": {by, dir, fields}: the record field that the request's value names, '-' before it when dir is desc. */
    private String requestedSort(Map<String, Object> spec, Ctx c) {
        String by = str(eval(spec.get("by"), c));
        Object field = map(spec.get("fields")).get(by);
        if (field == null) return (String) spec.get("default");
        return ("desc".equalsIgnoreCase(str(eval(spec.get("dir"), c))) ? "-" : "") + field;
    }

    private static void sort(List<Map<String, Object>> l, Object spec) {
        if (spec == null) return;
        String s = String.valueOf(spec);
        boolean desc = s.startsWith("-");
        String f = desc ? s.substring(1) : s;
        Comparator<Map<String, Object>> cmp = (a, b) -> compare(a.get(f), b.get(f));
        l.sort(desc ? cmp.reversed() : cmp);
    }

    private static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        return String.valueOf(a).compareTo(String.valueOf(b));
    }

    private List<Map<String, Object>> page(Map<String, Object> row, Ctx c, List<Map<String, Object>> all) {
        Map<String, Object> p = map(row.get("page"));
        if (p.isEmpty()) return all;
        int idx = Math.max(1, intOf(eval(p.get("index"), c), 1));
        int size = intOf(eval(p.get("size"), c), intOf(p.get("defaultSize"), 20));
        if (size <= 0) size = intOf(p.get("defaultSize"), 20);
        int from = Math.min(all.size(), (idx - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** Output shape: "result" = record | list | true | count | first | field:NAME | wrap:NAME | page | =TEXT (that text). */
    private Object shape(Map<String, Object> row, Ctx c, Object value, int total) {
        Object out = omit(row, value);
        String res = row.get("result") == null ? null : String.valueOf(row.get("result"));
        if (res == null) {
            Map<String, Object> p = map(row.get("page"));
            res = "page".equals(p.get("shape")) ? "page" : "delete".equals(row.get("op")) ? "count" : "data";
        }
        if (res.startsWith("=")) return res.substring(1);
        switch (res.contains(":") ? res.substring(0, res.indexOf(':')) : res) {
            case "true": return Boolean.TRUE;
            case "count": return (long) total;
            case "first":
                return out instanceof List ? (((List<?>) out).isEmpty() ? null : ((List<?>) out).get(0)) : out;
            case "field": {
                Object rec = out instanceof List ? (((List<?>) out).isEmpty() ? null : ((List<?>) out).get(0)) : out;
                return rec instanceof Map ? ((Map<?, ?>) rec).get(res.substring(6)) : null;
            }
            case "map": {
                String[] kv = res.substring(4).split(":", 2);
                Map<String, Object> m = new LinkedHashMap<>();
                for (Object o : list(out)) {
                    Map<?, ?> rec = (Map<?, ?>) o;
                    m.put(String.valueOf(rec.get(kv[0])), rec.get(kv[1]));
                }
                return m;
            }
            case "wrap": {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put(res.substring(5), out);
                return m;
            }
            case "page": {
                Map<String, Object> p = map(row.get("page"));
                int idx = Math.max(1, intOf(eval(p.get("index"), c), 1));
                int size = intOf(eval(p.get("size"), c), intOf(p.get("defaultSize"), 20));
                if (size <= 0) size = intOf(p.get("defaultSize"), 20);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put(String.valueOf(p.getOrDefault("listName", "list")), out);
                m.put("total", total);
                m.put("pageNum", idx);
                m.put("pageSize", size);
                m.put("pages", (total + size - 1) / size);
                return m;
            }
            default: return out;
        }
    }

    @SuppressWarnings("unchecked")
    private Object omit(Map<String, Object> row, Object value) {
        List<Object> fields = new ArrayList<>(list(row.get("omit")));
        if (fields.isEmpty()) return value;
        if (value instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>((Map<String, Object>) value);
            for (Object f : fields) m.remove(String.valueOf(f));
            return m;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<Object>) value) out.add(omit(row, o));
            return out;
        }
        return value;
    }

    /** "forward" op: the real path is in the request's "url" (gateway forward action), else the path it was posted to. */
    private Object forward(Map<String, Object> row, Ctx c) {
        Object url = c.env.get("url");
        if (url == null) url = c.req.get("url");
        if (url == null) url = c.path; // posted straight to the real path
        String p = URI.create(String.valueOf(url)).getPath();
        Map<String, Object> target = findPath(p);
        if (target == null || "forward".equals(target.get("op"))) throw new Fail(404, "stub: no route for forwarded path " + p);
        Map<String, Object> inner = run(target, c);
        if (!same(inner.get("code"), okCode)) throw new Fail(intOf(inner.get("code"), 500), String.valueOf(inner.get("msg")));
        return inner.get("data");
    }

    // ------------------------------------------------------------------ sign-in

    private String accountsColl() {
        return String.valueOf(config.getOrDefault("accountsCollection", "accounts"));
    }

    private Map<String, Object> captchaCfg() {
        return map(config.get("captcha"));
    }

    /** The code the stand-in "sends" for a phone; the rule is stated in seed.json config.captcha.rule. */
    String captchaFor(String phone) {
        String rule = String.valueOf(captchaCfg().getOrDefault("rule", "last6"));
        if (rule.startsWith("fixed:")) return rule.substring(6);
        String digits = phone.replaceAll("\\D", "");
        int n = rule.startsWith("last") ? Integer.parseInt(rule.substring(4)) : 6;
        return digits.length() >= n ? digits.substring(digits.length() - n) : digits;
    }

    private Object captchaSend(Map<String, Object> row, Ctx c) {
        String phone = str(eval(row.getOrDefault("phone", "req.phone"), c));
        if (phone.isEmpty()) throw new Fail(400, "请输入手机号");
        if (store.first(accountsColl(), r -> same(r.get("phone"), phone)) == null) throw new Fail(400, "该手机号未开通账号");
        String coll = String.valueOf(row.getOrDefault("collection", "captchas"));
        long now = System.currentTimeMillis();
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("phone", phone);
        rec.put("code", captchaFor(phone));
        rec.put("sentAt", now);
        rec.put("expiresAt", now + 1000L * intOf(captchaCfg().get("ttlSeconds"), 600));
        rec.put("tries", 0);
        if (store.update(coll, r -> same(r.get("phone"), phone), rec).isEmpty()) store.insert(coll, rec);
        return Boolean.TRUE;
    }

    private Object login(Map<String, Object> row, Ctx c) {
        String phone = str(c.req.get("phone"));
        String loginType;
        List<Map<String, Object>> accts;
        if (!phone.isEmpty()) {
            String code = str(c.req.get("captcha"));
            if (code.isEmpty()) throw new Fail(400, "请输入验证码");
            String coll = String.valueOf(row.getOrDefault("captchaCollection", "captchas"));
            Map<String, Object> cap = store.first(coll, r -> same(r.get("phone"), phone));
            if (cap == null) throw new Fail(400, "请先获取验证码");
            if (longOf(cap.get("expiresAt")) < System.currentTimeMillis()) throw new Fail(400, "验证码已过期");
            if (!code.equals(str(cap.get("code")))) {
                store.update(coll, r -> same(r.get("phone"), phone), Map.of("tries", longOf(cap.get("tries")) + 1));
                throw new Fail(400, "验证码错误");
            }
            accts = store.find(accountsColl(), r -> same(r.get("phone"), phone) && !Boolean.FALSE.equals(r.get("enabled")));
            loginType = String.valueOf(config.getOrDefault("phoneLoginType", "1"));
        } else {
            String userId = str(c.req.get("userId"));
            String pw = str(c.req.get("passWord") != null ? c.req.get("passWord") : c.req.get("password"));
            if (userId.isEmpty() || pw.isEmpty()) throw new Fail(400, "请输入手机号或工号");
            accts = store.find(accountsColl(), r -> same(r.get("empCode"), userId) && pw.equals(str(r.get("password")))
                    && !Boolean.FALSE.equals(r.get("enabled")));
            if (accts.isEmpty()) throw new Fail(400, "工号或密码错误");
            loginType = String.valueOf(config.getOrDefault("passwordLoginType", "2"));
        }
        if (accts.isEmpty()) throw new Fail(400, "该手机号未开通账号");
        List<Object> users = new ArrayList<>();
        for (Map<String, Object> a : accts) users.add(issue(a, Collections.emptyMap(), loginType, c));
        return users;
    }

    private Object accountsOfPhone(Map<String, Object> row, Ctx c) {
        String phone = str(c.req.get("phone"));
        if (phone.isEmpty()) phone = str(c.user.get("phone"));
        if (!phone.equals(str(c.user.get("phone")))) throw new Fail(403, "只能查询本人手机号的账号");
        final String ph = phone;
        List<Object> users = new ArrayList<>();
        for (Map<String, Object> a : store.find(accountsColl(), r -> same(r.get("phone"), ph) && !Boolean.FALSE.equals(r.get("enabled")))) {
            users.add(issue(a, Collections.emptyMap(), str(c.session.get("loginType")), c));
        }
        return users;
    }

    private Object switchGs(Map<String, Object> row, Ctx c) {
        if (!truthy(c.user.get(String.valueOf(row.getOrDefault("permissionField", "superAdmin"))))) throw new Fail(403, "无切换网点权限");
        String gsId = str(c.req.get("gsId"));
        if (gsId.isEmpty()) throw new Fail(400, "缺少参数: gsId");
        Map<String, Object> gs = store.first(String.valueOf(row.getOrDefault("collection", "branches")), r -> same(r.get("gsId"), gsId));
        if (gs == null) throw new Fail(404, "网点不存在");
        Map<String, Object> acct = store.first(accountsColl(), r -> same(r.get("empCode"), c.user.get("empCode")));
        Map<String, Object> over = new LinkedHashMap<>();
        over.put("cpCode", gs.get("gsId"));
        over.put("networkName", gs.get("gsName"));
        over.put("shortName", gs.getOrDefault("shortName", gs.get("gsName")));
        return issue(acct, over, str(c.session.get("loginType")), c);
    }

    /** Opens a session for an account and returns the user object the app stores (no password). */
    private Map<String, Object> issue(Map<String, Object> acct, Map<String, Object> over, String loginType, Ctx c) {
        long now = System.currentTimeMillis();
        long ttl = 1000L * intOf(config.get("tokenTtlSeconds"), 86400);
        String token = "tok-" + UUID.randomUUID().toString().replace("-", "");
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("token", token);
        s.put("refreshToken", "ref-" + UUID.randomUUID().toString().replace("-", ""));
        s.put("empCode", acct.get("empCode"));
        s.put("phone", acct.get("phone"));
        s.put("loginType", loginType);
        s.put("deviceId", c.req.get("deviceId"));
        s.put("appVersion", c.req.get("appVersion"));
        s.put("loginTime", now);
        s.put("expiresAt", now + ttl);
        s.put("overrides", new LinkedHashMap<>(over));
        store.insert(String.valueOf(config.getOrDefault("sessionsCollection", "sessions")), s);
        return userOf(acct, s);
    }

    private Map<String, Object> userOf(Map<String, Object> acct, Map<String, Object> s) {
        Map<String, Object> u = new LinkedHashMap<>(acct);
        for (Object f : list(config.get("userOmit"))) u.remove(String.valueOf(f));
        u.putAll(map(s.get("overrides")));
        u.put("token", s.get("token"));
        u.put("refreshToken", s.get("refreshToken"));
        u.put("tokenExpireTimestamp", s.get("expiresAt"));
        u.put("loginTime", s.get("loginTime"));
        u.put("loginType", s.get("loginType"));
        return u;
    }

    /** Finds the caller's session from header "token" (or Authorization: Bearer, or a "token" field, or the "token" cookie). */
    private void resolveSession(Ctx c) {
        String t = c.headers.get("token");
        if (t == null || t.isEmpty()) {
            String a = c.headers.get("authorization");
            if (a != null) t = a.startsWith("Bearer ") ? a.substring(7) : a;
        }
        if (t == null || t.isEmpty()) t = str(c.req.get("token"));
        if (t.isEmpty() && c.headers.get("cookie") != null) {
            for (String part : c.headers.get("cookie").split(";")) if (part.trim().startsWith("token=")) t = part.trim().substring(6);
        }
        if (t.isEmpty()) return;
        final String tok = t;
        Map<String, Object> s = store.first(String.valueOf(config.getOrDefault("sessionsCollection", "sessions")), r -> tok.equals(r.get("token")));
        if (s == null || longOf(s.get("expiresAt")) < System.currentTimeMillis()) return;
        Map<String, Object> acct = store.first(accountsColl(), r -> same(r.get("empCode"), s.get("empCode")));
        if (acct == null) return;
        c.session = s;
        c.user = userOf(acct, s);
    }

    // ------------------------------------------------------------------ expressions

    /**
     * Values in route rows: strings "req.a.b" (request field), "user.x" (signed-in user),
     * "session.x", "env.x" (gateway envelope), "$now" (millis), "$time" (yyyy-MM-dd HH:mm:ss), "$uuid"; "=text" is the literal
     * text; anything else is a literal. Maps and lists are evaluated element by element.
     */
    Object eval(Object spec, Ctx c) {
        if (spec instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : map(spec).entrySet()) m.put(e.getKey(), eval(e.getValue(), c));
            return m;
        }
        if (spec instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object o : list(spec)) l.add(eval(o, c));
            return l;
        }
        if (!(spec instanceof String)) return spec;
        String s = (String) spec;
        if (s.startsWith("=")) return s.substring(1);
        if (s.equals("$now")) return System.currentTimeMillis();
        if (s.equals("$uuid")) return UUID.randomUUID().toString();
        if (s.equals("$time")) return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        if (s.startsWith("from:")) {
            String[] p = s.substring(5).split("[.:=]", 4);
            Object v = eval(p[3], c);
            if (v instanceof List) {
                java.util.StringJoiner names = new java.util.StringJoiner(",");
                for (Object o : list(v)) {
                    Map<String, Object> r = store.first(p[0], x -> same(x.get(p[2]), o));
                    if (r != null) names.add(str(r.get(p[1])));
                }
                return names.toString();
            }
            Map<String, Object> r = v == null ? null : store.first(p[0], x -> same(x.get(p[2]), v));
            return r == null ? null : r.get(p[1]);
        }
        if (s.startsWith("size:")) {
            Object v = eval(s.substring(5), c);
            return (long) (v instanceof List ? ((List<?>) v).size() : v == null ? 0 : 1);
        }
        if (s.startsWith("days:")) {
            Object v = eval(s.substring(5), c);
            try {
                return v == null ? null : (Object) java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(str(v)), java.time.LocalDate.now());
            } catch (java.time.format.DateTimeParseException e) {
                return null;
            }
        }
        if (s.startsWith("before.")) return c.before == null ? null : path(c.before, s.substring(7));
        if (s.startsWith("after.")) return c.after == null ? null : path(c.after, s.substring(6));
        if (s.startsWith("outer.")) return c.outer == null ? null : Json.copy(path(c.outer, s.substring(6)));
        if (s.startsWith("req.")) return Json.copy(path(c.req, s.substring(4)));
        if (s.equals("req")) return Json.copy(c.req);
        if (s.startsWith("user.")) return c.user == null ? null : path(c.user, s.substring(5));
        if (s.startsWith("session.")) return c.session == null ? null : path(c.session, s.substring(8));
        if (s.startsWith("env.")) return path(c.env, s.substring(4));
        if (s.startsWith("inner.")) return c.inner == null ? null : path(c.inner, s.substring(6));
        return s;
    }

    static Object path(Map<String, Object> m, String dotted) {
        Object cur = m;
        for (String part : dotted.split("\\.")) {
            if (!(cur instanceof Map)) return null;
            cur = ((Map<?, ?>) cur).get(part);
        }
        return cur;
    }

    // ------------------------------------------------------------------ helpers

    static boolean same(Object a, Object b) {
        if (a == null || b == null) return a == b;
        if (a instanceof Number && b instanceof Number) return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        return String.valueOf(a).equals(String.valueOf(b));
    }

    static boolean truthy(Object o) {
        return Boolean.TRUE.equals(o) || "true".equals(o) || "1".equals(String.valueOf(o));
    }

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o).trim();
    }

    static int intOf(Object o, int dflt) {
        if (o instanceof Number) return ((Number) o).intValue();
        try {
            return o == null ? dflt : Integer.parseInt(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static long longOf(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        try {
            return o == null ? 0 : Long.parseLong(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) {
        if (o instanceof List) return (List<Object>) o;
        if (o == null) return new ArrayList<>();
        List<Object> l = new ArrayList<>();
        l.add(o);
        return l;
    }
}
