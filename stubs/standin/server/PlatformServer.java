/*
 * Stand-in for the platform server the app calls through HttpCom (the real one can't be had). JDK
 * com.sun.net.httpserver + Gson, loopback only. Answers every HttpCom address in the McResponse form {code, msg, data}
 * with data computed from the request and an in-memory store seeded from seed.json (same package, on the classpath).
 * The addresses, params and answers are listed in /work/notes/API.md.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class PlatformServer {

    /** A wrong input: answered as {code, msg}. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its params (query, form or multipart fields), uploaded files and the user its token names. */
    class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        String get(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        String need(String key, String msg) {
            if (get(key).isEmpty()) throw new Fail(400, msg);
            return get(key);
        }

        /** The logged-in user, or null. */
        JsonObject user() {
            String id = tokens.get(get("token"));
            return id == null ? null : find("users", "user_id", id);
        }

        /** The logged-in user; answers 请先登录 without one. */
        JsonObject me() {
            JsonObject u = user();
            if (u == null) throw new Fail(401, "请先登录");
            return u;
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Handler> api = new HashMap<>();
    private JsonObject store;
    private final Map<String, String> tokens = new HashMap<>();   // token -> user_id
    private final Map<String, String> codes = new HashMap<>();    // phone|type -> sms code
    private final Map<String, byte[]> uploads = new HashMap<>();  // file name -> bytes
    private int seq;

    private PlatformServer(int port) throws IOException {
        reset();
        registerApi();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server with a freshly loaded store on the loopback port (0 = any free port). */
    public static PlatformServer start(int port) {
        try {
            return new PlatformServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Reloads the store from seed.json and forgets tokens, codes and uploads. */
    public synchronized void reset() {
        try (InputStream in = PlatformServer.class.getResourceAsStream("seed.json")) {
            store = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        absoluteTimes(store, System.currentTimeMillis() / 1000);
        tokens.clear();
        codes.clear();
        uploads.clear();
        seq = 1000;
    }

    /** The last SMS code sent to this phone (any type), or null; the server also prints each code. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone + "|last");
    }

    /** Runs the server on the given port (default 8080) until the process ends. */
    public static void main(String[] args) throws InterruptedException {
        PlatformServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in platform server on http://localhost:" + s.getPort() + "/");
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            Req r = parse(ex);
            Handler h = api.get(path);
            if (h != null) {
                JsonObject answer = new JsonObject();
                synchronized (this) {
                    try {
                        answer.add("data", GSON.toJsonTree(h.handle(r)));
                        answer.addProperty("code", 200);
                        answer.addProperty("msg", "成功");
                    } catch (Fail f) {
                        answer = new JsonObject();
                        answer.addProperty("code", f.code);
                        answer.addProperty("msg", f.getMessage());
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        answer = new JsonObject();
                        answer.addProperty("code", 400);
                        answer.addProperty("msg", "参数错误");
                    }
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).replace("{base}", base).getBytes(StandardCharsets.UTF_8));
            } else {
                serveFile(ex, path, r, base);
            }
        } finally {
            ex.close();
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        form(r, ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            multipart(r, body, type);
        } else {
            form(r, new String(body, StandardCharsets.UTF_8));
        }
        return r;
    }

    private static void form(Req r, String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i < 0) continue;
            r.p.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body into fields and files. */
    private static void multipart(Req r, byte[] body, String type) {
        int b = type.indexOf("boundary=");
        String boundary = b >= 0 ? type.substring(b + 9).replace("\"", "")
                : new String(body, 2, Math.max(0, indexOf(body, "\r\n".getBytes(), 0) - 2), StandardCharsets.ISO_8859_1);
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length + 2;                       // after the boundary's CRLF
            int next = indexOf(body, sep, start);
            if (next < 0 || start >= body.length) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = headParam(head, "name");
            if (head.contains("filename=")) {
                r.files.put(name, content);
            } else if (name != null) {
                r.p.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headParam(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
        ex.sendResponseHeaders(status, head ? -1 : bytes.length == 0 ? -1 : bytes.length);
        if (!head && bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** GET pages and files: HTML pages, placeholder images, uploads and downloads. */
    private void serveFile(HttpExchange ex, String path, Req r, String base) throws IOException {
        String html = null;
        byte[] bytes = null;
        String type = "text/html; charset=utf-8";
        synchronized (this) {
            if (path.equals("page/agreement")) {
                html = page("用户协议", "<p>" + str(store, "agreement") + "</p>");
            } else if (path.equals("page/sign")) {
                html = signPage(r);
            } else if (path.equals("page/share")) {
                html = page("邀请好友", "<p>邀请好友注册，好友充值即得平台币奖励。</p><p>邀请码：" + esc(r.get("invite")) + "</p>");
            } else if (path.equals("page/news") && find("news", "id", r.get("id")) != null) {
                JsonObject n = find("news", "id", r.get("id"));
                html = page(str(n, "title"), "<p>" + str(n, "content") + "</p>");
            } else if ((path.equals("page/game") || path.equals("page/play")) && find("games", "id", r.get("game_id")) != null) {
                JsonObject g = find("games", "id", r.get("game_id"));
                html = page(str(g, "game_name"), path.equals("page/play") ? "<p>" + str(g, "game_name") + " 开始游戏</p>"
                        : "<img src=\"" + str(g, "icon") + "\"/><p>" + str(g, "introduction") + "</p>");
            } else if (path.startsWith("img/") && path.endsWith(".png")) {
                bytes = png(path);
                type = "image/png";
            } else if (path.startsWith("upload/") && uploads.containsKey(path.substring(7))) {
                bytes = uploads.get(path.substring(7));
                type = "image/png";
            } else if (path.equals("download/app.apk") || path.matches("download/game/\\d+\\.apk")) {
                int kb = store.getAsJsonObject("app").get("APP_SIZE_KB").getAsInt();
                bytes = new byte[kb * 1024];
                new java.util.Random(path.hashCode()).nextBytes(bytes);
                type = "application/vnd.android.package-archive";
            }
        }
        if (html != null) bytes = html.replace("{base}", base).getBytes(StandardCharsets.UTF_8);
        if (bytes == null && ex.getRequestMethod().equals("POST")) {
            send(ex, 200, "application/json; charset=utf-8", "{\"code\":404,\"msg\":\"接口不存在\"}".getBytes(StandardCharsets.UTF_8));
        } else if (bytes == null) {
            send(ex, 404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, type, bytes);
        }
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The sign-in page: the user's points and today's state; its link (sign=1) signs in. */
    private String signPage(Req r) {
        JsonObject u = r.user();
        if (u == null) return page("每日签到", "<p>请先登录</p>");
        String msg = "";
        if (r.get("sign").equals("1")) {
            try {
                msg = "<p>签到成功，积分+" + sign(u) + "</p>";
            } catch (Fail f) {
                msg = "<p>" + f.getMessage() + "</p>";
            }
        }
        String link = signedToday(u) ? "<p>今日已签到</p>"
                : "<p><a href=\"?token=" + esc(r.get("token")) + "&sign=1\">签到</a></p>";
        return page("每日签到", msg + "<p>我的积分：" + str(u, "shop_point") + "</p>" + link);
    }

    /** A 48x48 solid-colour PNG whose colour comes from the file name (placeholder art). */
    private static byte[] png(String name) {
        int size = 48, rgb = name.hashCode() & 0x7f7f7f | 0x404040;
        byte[] raw = new byte[size * (size * 3 + 1)];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int o = y * (size * 3 + 1) + 1 + x * 3;
                raw[o] = (byte) (rgb >> 16);
                raw[o + 1] = (byte) (rgb >> 8);
                raw[o + 2] = (byte) rgb;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] buf = new byte[raw.length + 64];
        byte[] idat = java.util.Arrays.copyOf(buf, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).put((byte) 0)
                .put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ------------------------------------------------------------------ store helpers

    /** Turns every seeded *_time number (hours from now) into Unix seconds. */
    private static void absoluteTimes(JsonElement e, long now) {
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) absoluteTimes(c, now);
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = en.getValue();
                if (en.getKey().endsWith("_time") && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) {
                    en.setValue(new JsonPrimitive(String.valueOf(now + (long) (v.getAsDouble() * 3600))));
                } else {
                    absoluteTimes(v, now);
                }
            }
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static int num(JsonObject o, String key) {
        String v = str(o, key);
        return v.isEmpty() ? 0 : Integer.parseInt(v);
    }

    private static void add(JsonObject o, String key, int delta) {
        o.addProperty(key, String.valueOf(num(o, key) + delta));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private JsonArray all(String key) {
        return store.getAsJsonArray(key);
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement e : all(list)) {
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject need(String list, String key, String value, String msg) {
        JsonObject o = find(list, key, value);
        if (o == null) throw new Fail(404, msg);
        return o;
    }

    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    private List<JsonObject> filter(String list, Predicate<JsonObject> keep) {
        List<JsonObject> l = list(all(list));
        l.removeIf(keep.negate());
        return l;
    }

    /** Page {@code p} (from 1) of {@code size} rows; the size comes from the request's limit/row param when given. */
    private static List<JsonObject> page(List<JsonObject> l, Req r, int size) {
        String s = !r.get("limit").isEmpty() ? r.get("limit") : r.get("row");
        if (!s.isEmpty()) size = Integer.parseInt(s);
        int p = r.get("p").isEmpty() ? 1 : Integer.parseInt(r.get("p"));
        int from = Math.max(0, (p - 1) * size);
        return from >= l.size() ? new ArrayList<>() : l.subList(from, Math.min(l.size(), from + size));
    }

    private static Comparator<JsonObject> byTime(String key) {
        return Comparator.comparingLong(o -> Long.parseLong(str(o, key)));
    }

    private String newId() {
        return String.valueOf(++seq);
    }

    private String newToken(JsonObject u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, str(u, "user_id"));
        return t;
    }

    private static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(i == 0 ? 1 + RANDOM.nextInt(9) : RANDOM.nextInt(10));
        return b.toString();
    }

    private JsonObject newUser(String account, String password, String way) {
        if (find("users", "account", account) != null) throw new Fail(400, "账号已存在");
        JsonObject u = store.getAsJsonObject("new_user").deepCopy();
        u.addProperty("user_id", newId());
        u.addProperty("account", account);
        u.addProperty("password", password);
        u.addProperty("nickname", account);
        u.addProperty("register_way", way);
        all("users").add(u);
        return u;
    }

    private JsonObject userInfo(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", str(u, "user_id"));
        o.addProperty("account", str(u, "account"));
        o.addProperty("token", newToken(u));
        o.addProperty("nickname", str(u, "nickname"));
        return o;
    }

    private static void bill(JsonObject u, String type, String title, String amount) {
        JsonObject b = new JsonObject();
        b.addProperty("id", String.valueOf(u.getAsJsonArray("bills").size() + 1));
        b.addProperty("type", type);
        b.addProperty("title", title);
        b.addProperty("amount", amount);
        b.addProperty("create_time", String.valueOf(now()));
        JsonArray bills = new JsonArray();
        bills.add(b);
        bills.addAll(u.getAsJsonArray("bills"));
        u.add("bills", bills);
    }

    private static void checkPhone(String phone) {
        if (!phone.matches("1\\d{10}")) throw new Fail(400, "手机号格式错误");
    }

    private static void checkPass(String pass) {
        if (pass.length() < 6 || pass.length() > 15) throw new Fail(400, "密码为6-15位");
    }

    /** Checks (and uses up) the SMS code sent to this phone for this type. */
    private void checkCode(Req r, String phone, String type) {
        String code = codes.get(phone + "|" + type);
        if (code == null || !code.equals(r.get("code"))) throw new Fail(400, "验证码错误");
        codes.remove(phone + "|" + type);
    }

    private JsonObject task(String name) {
        return store.getAsJsonObject("tasks").getAsJsonObject(name);
    }

    private boolean signedToday(JsonObject u) {
        return str(u, "sign_date").equals(LocalDate.now().toString());
    }

    /** Signs the user in for today: marks the task done and adds its points; answers the points added. */
    private String sign(JsonObject u) {
        if (signedToday(u)) throw new Fail(400, "今日已签到");
        int points = num(task("sign_in"), "addpoint");
        u.addProperty("sign_date", LocalDate.now().toString());
        add(u, "shop_point", points);
        bill(u, "3", "每日签到", "+" + points);
        return String.valueOf(points);
    }

    private String typeName(String typeId) {
        JsonObject t = find("game_types", "id", typeId);
        return t == null ? "" : str(t, "type_name");
    }

    /** A game as a list row: the game with its type name. */
    private JsonObject gameRow(JsonObject g) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "game_name", "icon", "game_type_id", "game_size", "features", "sdk_version", "rec_status", "discount"}) {
            o.add(k, g.get(k));
        }
        o.add("labels", g.get("labels"));
        o.addProperty("game_type_name", typeName(str(g, "game_type_id")));
        return o;
    }

    private List<JsonObject> gameRows(List<JsonObject> games) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : games) l.add(gameRow(g));
        return l;
    }

    /** Games of the request's sdk_version (all when absent) that pass the test. */
    private List<JsonObject> games(Req r, Predicate<JsonObject> keep) {
        String sdk = r.get("sdk_version");
        return filter("games", g -> (sdk.isEmpty() || str(g, "sdk_version").equals(sdk)) && keep.test(g));
    }

    private static boolean hasRec(JsonObject g, String rec) {
        return ("," + str(g, "rec_status") + ",").contains("," + rec + ",");
    }

    private List<JsonObject> newest(List<JsonObject> l) {
        l.sort(byTime("create_time").reversed());
        return l;
    }

    private List<JsonObject> first(List<JsonObject> l, int n) {
        return new ArrayList<>(l.subList(0, Math.min(n, l.size())));
    }

    private JsonObject serverRow(JsonObject s) {
        JsonObject o = s.deepCopy();
        JsonObject g = find("games", "id", str(s, "game_id"));
        o.add("game_name", g.get("game_name"));
        o.add("icon", g.get("icon"));
        o.add("sdk_version", g.get("sdk_version"));
        o.addProperty("game_type_name", typeName(str(g, "game_type_id")));
        return o;
    }

    private JsonObject newsRow(JsonObject n) {
        JsonObject o = n.deepCopy();
        JsonObject g = find("games", "id", str(n, "game_id"));
        o.add("game_name", g.get("game_name"));
        o.add("sdk_version", g.get("sdk_version"));
        o.addProperty("url", "{base}page/news?id=" + str(n, "id"));
        o.remove("content");
        return o;
    }

    private JsonObject couponRow(JsonObject c, String state) {
        JsonObject o = c.deepCopy();
        o.add("game_name", find("games", "id", str(c, "game_id")).get("game_name"));
        o.addProperty("state", state);
        return o;
    }

    private static boolean holds(JsonObject u, String listKey, String id) {
        return u.getAsJsonArray(listKey).contains(new JsonPrimitive(id));
    }

    private static JsonArray emptyList() {
        return new JsonArray();
    }

    // ------------------------------------------------------------------ the addresses

    private void registerApi() {
        // ---- user / account
        api.put("user/login", r -> {
            String account = r.need("account", "请输入账号");
            String password = r.need("password", "请输入密码");
            JsonObject u = find("users", "account", account);
            if (u == null) throw new Fail(400, "用户不存在");
            if (!str(u, "password").equals(password)) throw new Fail(400, "密码错误");
            return userInfo(u);
        });
        api.put("user/yk_login", r -> {
            JsonObject u = r.get("account").isEmpty() ? null : find("users", "account", r.get("account"));
            if (u != null && !str(u, "password").equals(r.get("password"))) throw new Fail(400, "密码错误");
            if (u == null) {
                String account;
                do {
                    account = "yk" + digits(6);
                } while (find("users", "account", account) != null);
                u = newUser(account, digits(6), "5");
            }
            JsonObject o = userInfo(u);
            o.addProperty("password", str(u, "password"));
            return o;
        });
        api.put("user/login_type", r -> store.get("login_type"));
        api.put("user/third_login", r -> thirdLogin(r, "qq_openid", "3", "QQ用户"));
        api.put("user/third_wx_login", r -> thirdLogin(r, "wx_openid", "4", "微信用户"));
        api.put("user/register", r -> {
            String account = r.need("account", "请输入账号");
            if (!account.matches("[A-Za-z0-9]{6,15}")) throw new Fail(400, "账号为6-15位字母或数字");
            String password = r.need("password", "请输入密码");
            checkPass(password);
            if (r.p.containsKey("repassword") && !r.get("repassword").equals(password)) throw new Fail(400, "两次密码不一致");
            return userInfo(newUser(account, password, "1"));
        });
        api.put("user/phone_register", r -> {
            String phone = r.get("phone");
            checkPhone(phone);
            checkPass(r.need("password", "请输入密码"));
            if (find("users", "phone", phone) != null || find("users", "account", phone) != null) throw new Fail(400, "该手机号已注册");
            checkCode(r, phone, "1");
            JsonObject u = newUser(phone, r.get("password"), "2");
            u.addProperty("phone", phone);
            return userInfo(u);
        });
        api.put("user/send_code", r -> {
            String phone = r.get("phone");
            checkPhone(phone);
            String type = r.get("type");
            JsonObject owner = find("users", "phone", phone);
            switch (type) {
                case "1":
                    if (owner != null || find("users", "account", phone) != null) throw new Fail(400, "该手机号已注册");
                    break;
                case "2":
                    r.me();
                    if (owner != null) throw new Fail(400, "该手机号已绑定");
                    break;
                case "3":
                    if (!str(r.me(), "phone").equals(phone)) throw new Fail(400, "手机号不一致");
                    break;
                case "4":
                    if (owner == null) throw new Fail(400, "该手机号未绑定账号");
                    break;
                default:
                    throw new Fail(400, "参数错误");
            }
            String code = digits(4);
            codes.put(phone + "|" + type, code);
            codes.put(phone + "|last", code);
            System.out.println("[standin] SMS code for " + phone + " (type " + type + "): " + code);
            return emptyList();
        });
        api.put("user/forget_password", r -> {
            String phone = r.get("phone");
            checkPhone(phone);
            checkCode(r, phone, "4");
            String pass = r.need("newpwd", "请输入新密码");
            checkPass(pass);
            need("users", "phone", phone, "该手机号未绑定账号").addProperty("password", pass);
            return "";
        });
        api.put("user/mod_password", r -> {
            JsonObject u = r.me();
            if (!str(u, "password").equals(r.get("oldpwd"))) throw new Fail(400, "原密码错误");
            checkPass(r.get("newpwd"));
            if (!r.get("newpwd").equals(r.get("nnewpwd"))) throw new Fail(400, "两次密码不一致");
            u.addProperty("password", r.get("newpwd"));
            tokens.values().removeIf(id -> id.equals(str(u, "user_id")));
            JsonObject o = new JsonObject();
            o.addProperty("token", newToken(u));
            o.addProperty("account", str(u, "account"));
            return o;
        });
        api.put("user/my_data", r -> {
            JsonObject u = r.me();
            JsonObject o = new JsonObject();
            for (String k : new String[]{"user_id", "account", "nickname", "head_icon", "phone", "age_status", "real_name", "idcard",
                    "register_way", "balance", "shop_point"}) {
                o.add(k, u.get(k));
            }
            o.add("shop_address", u.has("shop_address") ? u.get("shop_address") : new JsonObject());
            o.addProperty("bind_phone_point", "绑定手机可获得" + str(task("bind_phone"), "point") + "积分");
            return o;
        });
        api.put("user/mod_nickname", r -> {
            r.me().addProperty("nickname", r.need("nickname", "请输入昵称"));
            return emptyList();
        });
        api.put("user/upload_head_icon", r -> {
            JsonObject u = r.me();
            byte[] file = r.files.get("file");
            if (file == null || file.length == 0) throw new Fail(400, "请选择图片");
            String name = "head_" + str(u, "user_id") + "_" + newId() + ".png";
            uploads.put(name, file);
            u.addProperty("head_icon", "{base}upload/" + name);
            JsonObject o = new JsonObject();
            o.addProperty("head_icon", str(u, "head_icon"));
            return o;
        });
        api.put("user/bind_phone", r -> {
            JsonObject u = r.me();
            String phone = r.get("phone");
            checkPhone(phone);
            if (find("users", "phone", phone) != null) throw new Fail(400, "该手机号已绑定");
            checkCode(r, phone, "2");
            u.addProperty("phone", phone);
            if (!str(u, "bind_rewarded").equals("1")) {
                u.addProperty("bind_rewarded", "1");
                add(u, "shop_point", num(task("bind_phone"), "point"));
                bill(u, "3", "绑定手机", "+" + str(task("bind_phone"), "point"));
            }
            return "";
        });
        api.put("user/unbind_phone", r -> {
            JsonObject u = r.me();
            if (!str(u, "phone").equals(r.get("phone"))) throw new Fail(400, "手机号不一致");
            checkCode(r, r.get("phone"), "3");
            u.addProperty("phone", "");
            return "";
        });
        api.put("user/real_name", r -> {
            JsonObject u = r.me();
            if (!str(u, "age_status").equals("0")) throw new Fail(400, "已认证");
            String name = r.need("real_name", "请输入真实姓名");
            String card = r.get("idcard");
            if (card.length() != 15 && card.length() != 18) throw new Fail(400, "身份证号格式错误");
            u.addProperty("real_name", name);
            u.addProperty("idcard", card);
            u.addProperty("age_status", "1");
            return "";
        });
        api.put("user/address", r -> {
            JsonObject u = r.me();
            return u.has("shop_address") ? u.get("shop_address") : new JsonObject();
        });
        api.put("user/address_save", r -> {
            JsonObject u = r.me();
            JsonObject a = new JsonObject();
            a.addProperty("consignee", r.need("consignee", "请输入收货人"));
            checkPhone(r.get("consignee_phone"));
            a.addProperty("consignee_phone", r.get("consignee_phone"));
            a.addProperty("consignee_address", r.need("consignee_address", "请输入所在地区"));
            a.addProperty("detailed_address", r.need("detailed_address", "请输入详细地址"));
            u.add("shop_address", a);
            return a;
        });
        api.put("user/check_sign", r -> signedToday(r.me()) ? "0" : "1");
        api.put("user/sign", r -> sign(r.me()));
        api.put("user/bill", r -> {
            String type = r.get("type");
            List<JsonObject> l = list(r.me().getAsJsonArray("bills"));
            l.removeIf(b -> !type.isEmpty() && !type.equals("0") && !str(b, "type").equals(type));
            return page(l, r, 20);
        });
        api.put("user/share_url", r -> {
            JsonObject u = r.me();
            int coin = 0;
            for (JsonObject i : list(u.getAsJsonArray("invites"))) coin += num(i, "award_coin");
            JsonObject o = new JsonObject();
            o.addProperty("home_url", "{base}page/share?invite=" + str(u, "user_id"));
            o.addProperty("award_coin", String.valueOf(coin));
            o.addProperty("invite_num", String.valueOf(u.getAsJsonArray("invites").size()));
            return o;
        });
        api.put("user/share_list", r -> page(newest(list(r.me().getAsJsonArray("invites"))), r, 20));

        // ---- games, servers, news
        api.put("game/home", r -> {
            String sdk = r.get("sdk_version").isEmpty() ? "1" : r.get("sdk_version");
            r.p.put("sdk_version", sdk);
            JsonObject o = new JsonObject();
            JsonArray banners = new JsonArray();
            for (JsonObject b : list(all("banners"))) {
                if (str(find("games", "id", str(b, "game_id")), "sdk_version").equals(sdk)) banners.add(b);
            }
            o.add("banner", banners);
            o.add("boutique", GSON.toJsonTree(gameRows(first(games(r, g -> hasRec(g, "3")), 6))));
            o.add("hot", GSON.toJsonTree(gameRows(first(games(r, g -> hasRec(g, "2")), 6))));
            o.add("newest", GSON.toJsonTree(gameRows(first(newest(games(r, g -> true)), 6))));
            o.add("game_type", all("game_types"));
            return o;
        });
        api.put("game/type", this::gameTypes);
        Handler gameList = r -> {
            String type = r.get("game_type_id"), rec = r.get("rec_status");
            List<JsonObject> l = games(r, g -> (type.isEmpty() || type.equals("0") || str(g, "game_type_id").equals(type))
                    && (rec.isEmpty() || rec.equals("0") || hasRec(g, rec)));
            if (rec.equals("0")) newest(l);
            return gameRows(page(l, r, 20));
        };
        api.put("game/list", gameList);
        api.put("game/hot_search", gameList);
        api.put("game/search", r -> {
            String key = r.need("keyword", "请输入游戏名").toLowerCase();
            return gameRows(page(games(r, g -> str(g, "game_name").toLowerCase().contains(key)), r, 20));
        });
        api.put("game/detail", r -> {
            JsonObject g = need("games", "id", r.get("game_id"), "游戏不存在");
            String id = str(g, "id");
            JsonObject o = gameRow(g);
            for (String k : new String[]{"screenshots", "introduction", "notice", "welfare", "fanli_msg"}) o.add(k, g.get(k));
            JsonArray rebate = new JsonArray();
            for (JsonObject rb : list(g.getAsJsonArray("rebate"))) {
                JsonObject x = rb.deepCopy();
                x.addProperty("game_id", id);
                x.add("game_name", g.get("game_name"));
                rebate.add(x);
            }
            o.add("rebate", rebate);
            o.add("gift", g.get("gifts"));
            List<JsonObject> servers = new ArrayList<>();
            for (JsonObject s : filter("servers", s -> str(s, "game_id").equals(id))) servers.add(serverRow(s));
            servers.sort(byTime("start_time"));
            o.add("server", GSON.toJsonTree(servers));
            List<JsonObject> news = new ArrayList<>();
            for (JsonObject n : newest(filter("news", n -> str(n, "game_id").equals(id)))) news.add(newsRow(n));
            o.add("activity", GSON.toJsonTree(news));
            List<JsonObject> like = filter("games", x -> !str(x, "id").equals(id) && str(x, "sdk_version").equals(str(g, "sdk_version")));
            like.sort(Comparator.comparing(x -> str(x, "game_type_id").equals(str(g, "game_type_id")) ? 0 : 1));
            o.add("like", GSON.toJsonTree(gameRows(first(like, 4))));
            JsonObject u = r.user();
            o.addProperty("collect_status", u != null && holds(u, "collects", id) ? "1" : "0");
            o.addProperty("share_url", "{base}page/game?game_id=" + id);
            o.addProperty("play_url", str(g, "sdk_version").equals("3") ? "{base}page/play?game_id=" + id : "");
            o.addProperty("down_url", str(g, "sdk_version").equals("1") ? "{base}download/game/" + id + ".apk" : "");
            return o;
        });
        api.put("game/collect", r -> {
            JsonObject u = r.me();
            String id = str(need("games", "id", r.get("game_id"), "游戏不存在"), "id");
            JsonArray c = u.getAsJsonArray("collects");
            if (c.remove(new JsonPrimitive(id))) return "0";
            c.add(id);
            return "1";
        });
        api.put("game/discount_list", r -> gameRows(page(games(r, g -> !str(g, "discount").isEmpty()), r, 20)));
        api.put("game/server", r -> {
            String type = r.get("type"), sdk = r.get("sdk_version"), game = r.get("game_id");
            long now = now();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject s : list(all("servers"))) {
                JsonObject row = serverRow(s);
                long start = Long.parseLong(str(s, "start_time"));
                if ((sdk.isEmpty() || str(row, "sdk_version").equals(sdk)) && (game.isEmpty() || str(s, "game_id").equals(game))
                        && (type.equals("1") ? start >= now - 86400 : !type.equals("2") || start < now)) {
                    l.add(row);
                }
            }
            l.sort(type.equals("2") ? byTime("start_time").reversed() : byTime("start_time"));
            return page(l, r, 20);
        });
        api.put("news/list", r -> {
            String cat = r.get("category"), sdk = r.get("sdk_version"), game = r.get("game_id");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject n : newest(list(all("news")))) {
                JsonObject row = newsRow(n);
                if ((cat.isEmpty() || cat.equals(str(n, "category"))) && (sdk.isEmpty() || sdk.equals(str(row, "sdk_version")))
                        && (game.isEmpty() || game.equals(str(n, "game_id")))) {
                    l.add(row);
                }
            }
            return page(l, r, 20);
        });

        // ---- points shop
        api.put("shop/point_ratio", r -> {
            JsonObject u = r.user();
            JsonObject o = new JsonObject();
            o.add("ratio", store.getAsJsonObject("shop").get("ratio"));
            o.addProperty("shop_point", u == null ? "0" : str(u, "shop_point"));
            return o;
        });
        api.put("shop/list", r -> {
            String type = r.get("type");
            List<JsonObject> l = filter("goods", g -> type.isEmpty() || type.equals("0") || str(g, "type").equals(type));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : page(l, r, 10)) {
                JsonObject o = g.deepCopy();
                o.remove("code_prefix");
                rows.add(o);
            }
            return rows;
        });
        api.put("shop/detail", r -> {
            JsonObject o = need("goods", "id", r.get("gift_id"), "商品不存在").deepCopy();
            o.remove("code_prefix");
            o.add("SHOP_DISCLAIMER", store.getAsJsonObject("shop").get("SHOP_DISCLAIMER"));
            o.add("SHOP_INSTRUCTIONS", store.getAsJsonObject("shop").get("SHOP_INSTRUCTIONS"));
            JsonObject u = r.user();
            o.addProperty("shop_point", u == null ? "0" : str(u, "shop_point"));
            if (u != null && u.has("shop_address")) {
                for (Map.Entry<String, JsonElement> e : u.getAsJsonObject("shop_address").entrySet()) o.add(e.getKey(), e.getValue());
            }
            return o;
        });
        api.put("shop/exchange", r -> {
            JsonObject u = r.me();
            JsonObject g = need("goods", "id", r.get("good_id"), "商品不存在");
            int n = r.get("num").isEmpty() ? 1 : Integer.parseInt(r.get("num"));
            if (n < 1) throw new Fail(400, "数量错误");
            if (num(g, "number") < n) throw new Fail(400, "库存不足");
            int cost = num(g, "price") * n;
            if (num(u, "shop_point") < cost) throw new Fail(400, "积分不足");
            boolean physical = str(g, "type").equals("1");
            JsonObject addr = u.has("shop_address") ? u.getAsJsonObject("shop_address") : new JsonObject();
            if (physical && str(addr, "consignee").isEmpty()) throw new Fail(400, "请先添加收货地址");
            add(g, "number", -n);
            add(u, "shop_point", -cost);
            bill(u, "3", "兑换 " + str(g, "good_name"), "-" + cost);
            List<String> codeList = new ArrayList<>();
            for (int i = 0; !physical && i < n; i++) codeList.add(str(g, "code_prefix") + UUID.randomUUID().toString().replace("-", "").substring(0, 8).toUpperCase());
            JsonObject order = new JsonObject();
            order.addProperty("order_no", "SO" + now() + newId());
            for (String k : new String[]{"good_name", "cover", "type"}) order.add(k, g.get(k));
            order.add("good_id", g.get("id"));
            order.addProperty("num", String.valueOf(n));
            order.addProperty("point", String.valueOf(cost));
            order.addProperty("code", String.join(",", codeList));
            order.addProperty("consignee", physical ? str(addr, "consignee") : "");
            order.addProperty("consignee_phone", physical ? str(addr, "consignee_phone") : "");
            order.addProperty("address", physical ? str(addr, "consignee_address") + str(addr, "detailed_address") : "");
            order.addProperty("status", physical ? "待发货" : "已完成");
            order.addProperty("create_time", String.valueOf(now()));
            JsonArray orders = new JsonArray();
            orders.add(order);
            orders.addAll(u.getAsJsonArray("orders"));
            u.add("orders", orders);
            return physical ? str(order, "order_no") : str(order, "code");
        });
        api.put("shop/order_list", r -> page(list(r.me().getAsJsonArray("orders")), r, 20));
        api.put("shop/point_task", r -> {
            JsonObject u = r.me();
            JsonObject o = new JsonObject();
            JsonObject up = new JsonObject();
            up.add("shop_point", u.get("shop_point"));
            o.add("user_point", up);
            String[][] done = {{"sign_in", signedToday(u) ? "1" : "0"}, {"bind_phone", str(u, "phone").isEmpty() ? "0" : "1"},
                    {"share_game", str(u, "first_pay")}, {"share_article", "0"}, {"invite_friend", "0"}};
            for (String[] t : done) {
                JsonObject x = task(t[0]).deepCopy();
                x.addProperty("is_complete", Integer.parseInt(t[1]));
                o.add(t[0], x);
            }
            return o;
        });
        api.put("pay/point_exchange_ptb", r -> {
            JsonObject u = r.me();
            int n = r.get("num").isEmpty() ? 0 : Integer.parseInt(r.get("num"));
            if (n < 1) throw new Fail(400, "兑换数量不得小于1");
            int cost = n * num(store.getAsJsonObject("shop"), "ratio");
            if (num(u, "shop_point") < cost) throw new Fail(400, "积分不足");
            add(u, "shop_point", -cost);
            add(u, "balance", n);
            bill(u, "3", "兑换平台币", "-" + cost);
            bill(u, "1", "积分兑换", "+" + n);
            return emptyList();
        });

        // ---- coupons
        api.put("coupon/list", r -> {
            JsonObject u = r.me();
            String state = r.get("state");
            long now = now();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : list(all("coupons"))) {
                boolean held = holds(u, "coupons", str(c, "id"));
                boolean valid = Long.parseLong(str(c, "end_time")) > now;
                String s = held ? (valid ? "2" : "3") : valid ? "1" : null;
                if (state.equals(s)) l.add(couponRow(c, s));
            }
            return page(l, r, 20);
        });
        api.put("coupon/receive", r -> {
            JsonObject u = r.me();
            JsonObject c = need("coupons", "id", r.get("coupon_id"), "代金券不存在");
            if (holds(u, "coupons", str(c, "id"))) throw new Fail(400, "已领取");
            if (Long.parseLong(str(c, "end_time")) <= now()) throw new Fail(400, "代金券已失效");
            u.getAsJsonArray("coupons").add(str(c, "id"));
            return "";
        });

        // ---- recharge
        api.put("pay/pay_way", r -> store.get("pay_way"));
        api.put("pay/create_order", r -> {
            JsonObject u = r.me();
            String code = r.get("code");
            int price = r.get("price").matches("\\d{1,7}") ? Integer.parseInt(r.get("price")) : 0;
            if (price < 1) throw new Fail(400, "请输入充值金额");
            JsonObject o = new JsonObject();
            o.addProperty("order_no", "PO" + now() + newId());
            o.addProperty("code", code);
            o.addProperty("price", String.valueOf(price));
            o.addProperty("pay_price", String.valueOf(price));
            if (code.equals("1")) {
                JsonObject g = need("games", "id", r.need("game_id", "请选择游戏"), "游戏不存在");
                if (str(g, "discount").isEmpty()) throw new Fail(400, "该游戏暂无折扣");
                o.addProperty("pay_price", new BigDecimal(price).multiply(new BigDecimal(str(g, "discount")))
                        .divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
                o.add("game_id", g.get("id"));
                o.add("game_name", g.get("game_name"));
            } else if (!code.equals("2")) {
                throw new Fail(400, "参数错误");
            }
            JsonObject stored = o.deepCopy();
            stored.add("user_id", u.get("user_id"));
            stored.addProperty("pay_way", r.get("pay_way"));
            stored.addProperty("status", "0");
            all("pay_orders").add(stored);
            return o;
        });
        api.put("pay/confirm", r -> {
            JsonObject u = r.me();
            JsonObject o = find("pay_orders", "order_no", r.get("order_no"));
            if (o == null || !str(o, "user_id").equals(str(u, "user_id"))) throw new Fail(404, "订单不存在");
            if (str(o, "status").equals("1")) throw new Fail(400, "订单已支付");
            o.addProperty("status", "1");
            int price = num(o, "price");
            if (str(o, "code").equals("2")) {
                add(u, "balance", price);
                bill(u, "1", "平台币充值", "+" + price);
            } else {
                bill(u, "2", str(o, "game_name") + " 充值", "+" + price);
            }
            int points = price * num(task("share_article"), "point");
            if (!str(u, "first_pay").equals("1")) {
                u.addProperty("first_pay", "1");
                points += num(task("share_game"), "point");
            }
            add(u, "shop_point", points);
            bill(u, "3", "充值送积分", "+" + points);
            return "";
        });

        // ---- app
        api.put("app/version", r -> {
            JsonObject o = store.getAsJsonObject("app").deepCopy();
            o.remove("APP_SIZE_KB");
            o.addProperty("APP_DOWNLOAD", "{base}download/app.apk");
            return o;
        });
    }

    /** All game types, or with sdk_version those having games of it. */
    private List<JsonObject> gameTypes(Req r) {
        if (r.get("sdk_version").isEmpty()) return list(all("game_types"));
        return filter("game_types", t -> !games(r, g -> str(g, "game_type_id").equals(str(t, "id"))).isEmpty());
    }

    private JsonObject thirdLogin(Req r, String key, String way, String namePrefix) {
        String openid = r.need("openid", "登录失败");
        r.need("access_token", "登录失败");
        JsonObject u = find("users", key, openid);
        if (u == null) {
            String account;
            do {
                account = way.equals("3") ? "qq" + digits(8) : "wx" + digits(8);
            } while (find("users", "account", account) != null);
            u = newUser(account, UUID.randomUUID().toString().substring(0, 8), way);
            u.addProperty(key, openid);
            u.addProperty("nickname", namePrefix + account.substring(account.length() - 4));
        }
        return userInfo(u);
    }
}
