package com.syladex.wuyeyun.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend, the property company's "api/Interface/Server" endpoint, which
 * can't be had here. The JDK's own HTTP server, bound to 127.0.0.1 on a port chosen at start,
 * answers POST on any path ending in /Server with the form fields method, data (a JSON object as
 * text; a JSON array for SaveInspection) and sign (not checked: the app's key is a placeholder).
 * Replies are {"code":0,"msg":"..","data":[..]} for the app's HttpResult calls and
 * {"code":..,"msg":".."} for its BaseResponse calls; a code other than 0 carries a readable msg
 * (101 wrong user or password, 902 unknown method or bad parameter, 903 data error).
 * An in-memory store is seeded from seed.json; what the app saves is stored and shows up in later
 * lists and details. Each area's methods live in their own XxxMethods class and register here.
 * Images sent as base64 are kept in memory and served back under /files/.
 */
public class FakeServer {

    /** One server method: takes the request's data, returns the whole reply. */
    public interface Method {
        JSONObject call(JSONObject data);
    }

    /** The store: one JSON array per table, seeded from seed.json. */
    public final JSONObject db;
    private final Map<String, Method> methods = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private HttpServer http;
    private String root;

    public FakeServer() {
        try (InputStream in = FakeServer.class.getResourceAsStream("/seed.json")) {
            db = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        AccountMethods.register(this);
        MessageMethods.register(this);
        RepairMethods.register(this);
        TaskMethods.register(this);
        OaMethods.register(this);
        FrontDeskMethods.register(this);
        PatrolMethods.register(this);
        QualityMethods.register(this);
        EquipmentMethods.register(this);
    }

    public void on(String method, Method m) {
        methods.put(method, m);
    }

    /** Starts listening; returns the base URL the app is to use (ends in "/api/Interface/"). */
    public String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
        root = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        return root + "api/Interface/";
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        if ("POST".equals(ex.getRequestMethod()) && path.endsWith("/Server")) {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) form.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
            body = dispatch(form.get("method"), form.get("data")).toJSONString().getBytes(StandardCharsets.UTF_8);
        } else if ("GET".equals(ex.getRequestMethod()) && files.containsKey(path)) {
            type = "image/jpeg";
            body = files.get(path);
        } else {
            status = 404;
            body = new byte[0];
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs one method; also usable without HTTP. */
    public synchronized JSONObject dispatch(String method, String data) {
        Method m = method == null ? null : methods.get(method);
        if (m == null) return fail(902, "未知的方法: " + method);
        JSONObject d;
        try {
            Object parsed = data == null || data.trim().isEmpty() ? new JSONObject() : JSON.parse(data);
            // SaveInspection sends an array: it reaches its method under the key "list"
            d = parsed instanceof JSONArray ? new JSONObject().fluentPut("list", parsed) : (JSONObject) parsed;
        } catch (RuntimeException e) {
            return fail(902, "参数错误");
        }
        try {
            return m.call(d);
        } catch (RuntimeException e) {
            return fail(903, "数据错误: " + e.getMessage());
        }
    }

    // ---- replies ----

    public static JSONObject ok(String msg) {
        return new JSONObject(true).fluentPut("code", 0).fluentPut("msg", msg);
    }

    public static JSONObject fail(int code, String msg) {
        return new JSONObject(true).fluentPut("code", code).fluentPut("msg", msg);
    }

    /** Success with every row. */
    public static JSONObject rows(List<?> rows) {
        return ok("成功").fluentPut("data", rows);
    }

    /** Success with one page of rows: page counts from 0, rowcount (or limit) rows a page. */
    public static JSONObject page(List<?> rows, JSONObject req) {
        int page = req.containsKey("page") ? req.getIntValue("page") : 0;
        String size = str(req, "rowcount").isEmpty() ? str(req, "limit") : str(req, "rowcount");
        int n = size.isEmpty() ? 10 : Integer.parseInt(size);
        int from = Math.min(rows.size(), page * n);
        return rows(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + n))));
    }

    // ---- store helpers ----

    /** A request value as text: missing and null are "", numbers become their digits. */
    public static String str(JSONObject d, String key) {
        Object v = d.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    /** A table of the store, created empty when the seed has none. */
    public JSONArray table(String name) {
        JSONArray t = db.getJSONArray(name);
        if (t == null) {
            t = new JSONArray();
            db.put(name, t);
        }
        return t;
    }

    /** The first row of a table whose key has the given value (compared as text), or null. */
    public JSONObject find(String table, String key, String value) {
        for (Object o : table(table)) {
            if (String.valueOf(((JSONObject) o).get(key)).equals(value)) return (JSONObject) o;
        }
        return null;
    }

    /** Every row of a table whose key has the given value (compared as text). */
    public List<JSONObject> where(String table, String key, String value) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : table(table)) {
            if (String.valueOf(((JSONObject) o).get(key)).equals(value)) list.add((JSONObject) o);
        }
        return list;
    }

    /** The next free numeric id of a table's key. */
    public String nextId(String table, String key) {
        long max = 0;
        for (Object o : table(table)) {
            try {
                max = Math.max(max, Long.parseLong(String.valueOf(((JSONObject) o).get(key))));
            } catch (NumberFormatException ignored) {
            }
        }
        return String.valueOf(max + 1);
    }

    /** Keeps an image the app sent as base64 and returns its absolute URL; "" stays "", a URL stays as it is. */
    public String saveImage(String image) {
        if (image == null || image.isEmpty() || image.startsWith("http")) return image == null ? "" : image;
        String b64 = image.contains(",") && image.startsWith("data:") ? image.substring(image.indexOf(',') + 1) : image;
        String path = "/files/" + (files.size() + 1) + ".jpg";
        files.put(path, Base64.getMimeDecoder().decode(b64));
        return root + path.substring(1);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
