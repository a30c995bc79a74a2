/*
 * Stand-in for the platform server the app calls through HttpCom (the real one can't be had), on loopback. Answers each
 * address of HttpCom as {code, msg, data} computed from the request and a store seeded from seed.json.
 */
package standin.server;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.awt.image.BufferedImage;
import java.io.*;
import java.math.*;
import java.net.*;
import java.time.LocalDate;
import java.util.*;
import java.util.function.*;
import java.util.regex.*;

import javax.imageio.ImageIO;

import okhttp3.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class PlatformServer {

    /** A wrong input: answered as {code, msg}. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its params, uploaded files and the user its token names. */
    class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value.trim();
        }

        String need(String key, String msg) {
            failIf(get(key).isEmpty(), msg);
            return get(key);
        }

        int number(String key, int absent) {
            return get(key).isEmpty() ? absent : Integer.parseInt(get(key));
        }

        JsonObject user() {
            String id = tokens.get(get("token"));
            return id == null ? null : find("users", "user_id", id);
        }

        /** The logged-in user, or 请先登录. */
        JsonObject me() {
            JsonObject user = user();
            if (user == null) throw new Fail(401, "请先登录");
            return user;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Random RANDOM = new Random();

    private final HttpServer http;
    private final Map<String, Function<Req, Object>> api = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();   // token -> user_id
    private final Map<String, String> codes = new HashMap<>();    // phone|type -> sms code
    private final Map<String, byte[]> uploads = new HashMap<>();  // file name -> bytes
    private JsonObject store;
    private int seq;

    private PlatformServer(int port) throws IOException {
        reset();
        registerApi();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on the port (0 = any free port). */
    public static PlatformServer start(int port) {
        try {
            return new PlatformServer(port);
        } catch (IOException error) {
            throw new IllegalStateException(error);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Reloads the seed (a *_time there is hours from now); forgets tokens, codes and uploads. */
    public synchronized void reset() {
        try (InputStream in = PlatformServer.class.getResourceAsStream("seed.json")) {
            String seed = new String(in.readAllBytes(), UTF_8);
            store = JsonParser.parseString(Pattern.compile("(_time\": *)(-?[\\d.]+)").matcher(seed)
                    .replaceAll(time -> time.group(1) + "\"" + (now() + (long) (Double.parseDouble(time.group(2)) * 3600)) + "\"")).getAsJsonObject();
        } catch (IOException error) {
            throw new IllegalStateException(error);
        }
        tokens.clear();
        codes.clear();
        uploads.clear();
        seq = 1000;
    }

    /** The last SMS code sent to this phone, or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone + "|last");
    }

    /** Test knob: sets a key of the app version entry until the next reset. */
    public synchronized void setApp(String key, Object value) {
        store.getAsJsonObject("app").add(key, GSON.toJsonTree(value));
    }

    /** Runs the server on the given port until the process ends. */
    public static void main(String[] args) throws InterruptedException {
        System.out.println("Stand-in server on port " + start(Integer.parseInt(args[0])).getPort());
        Thread.currentThread().join();
    }

    // ---- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath().substring(1);
            Req req = parse(exchange);
            Object body;
            synchronized (this) {
                // A download is APP_SIZE_KB kilobytes of zeros, not an installable APK.
                body = api.containsKey(path) ? answer(api.get(path), req)
                        : path.startsWith("page/") ? page(path, req)
                        : path.matches("download/(app|game/\\d+)\\.apk") ? new byte[num(store.getAsJsonObject("app"), "APP_SIZE_KB") * 1024]
                        : path.startsWith("upload/") ? uploads.get(path.substring(7))
                        : path.startsWith("img/") ? png(path) : null;
            }
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
            byte[] bytes = body instanceof String ? ((String) body).replace("{base}", base).getBytes(UTF_8) : (byte[]) body;
            exchange.getResponseHeaders().set("Content-Type", Map.of("page", "text/html; charset=utf-8", "img", "image/png", "upload", "image/png",
                    "download", "application/vnd.android.package-archive").getOrDefault(path.replaceFirst("/.*", ""), "application/json; charset=utf-8"));
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
        }
    }

    /** The handler's answer as {code, msg, data}. */
    private static String answer(Function<Req, Object> handler, Req req) {
        try {
            return GSON.toJson(json("code", 200, "msg", "成功", "data", handler.apply(req)));
        } catch (Fail fail) {
            return GSON.toJson(json("code", fail.code, "msg", fail.getMessage()));
        } catch (RuntimeException error) {
            error.printStackTrace();
            return GSON.toJson(json("code", 400, "msg", "参数错误"));
        }
    }

    /** Query, form or multipart params, and uploaded files. */
    private Req parse(HttpExchange exchange) throws IOException {
        Req req = new Req();
        form(req, exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.startsWith("multipart/")) {
            form(req, new String(body, UTF_8));
            return req;
        }
        try (MultipartReader reader = new MultipartReader(ResponseBody.create(body, MediaType.get(type)))) {
            for (MultipartReader.Part part = reader.nextPart(); part != null; part = reader.nextPart()) {
                String head = part.headers().get("Content-Disposition"), name = head.replaceFirst(".*[; ]name=\"([^\"]*)\".*", "$1");
                byte[] content = part.body().readByteArray();
                if (head.contains("filename=")) req.files.put(name, content);
                else req.params.put(name, new String(content, UTF_8));
            }
        }
        return req;
    }

    private static void form(Req req, String text) {
        if (text == null) return;
        for (String pair : text.split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) req.params.put(URLDecoder.decode(keyValue[0], UTF_8), URLDecoder.decode(keyValue[1], UTF_8));
        }
    }

    /** The HTML page at the path, or null. */
    private String page(String path, Req req) {
        JsonObject news = find("news", "id", req.get("id")), game = find("games", "id", req.get("game_id"));
        switch (path) {
            case "page/agreement":
                return html("用户协议", str(store, "agreement"));
            case "page/sign":
                return signPage(req);
            case "page/share":
                return html("邀请好友", "邀请码：" + req.get("invite").replaceAll("\\D", ""));
            case "page/news":
                return news == null ? null : html(str(news, "title"), str(news, "content"));
            case "page/game":
                return game == null ? null : html(str(game, "game_name"), str(game, "introduction"));
            default:
                return null;
        }
    }

    private static String html(String title, String paragraph) {
        return "<html><meta charset=\"utf-8\"><h3>" + title + "</h3><p>" + paragraph + "</p></html>";
    }

    /** The user's points and today's state; its link (sign=1) signs in. */
    private String signPage(Req req) {
        JsonObject user = req.user();
        if (user == null) return html("每日签到", "请先登录");
        String done = req.get("sign").equals("1") && !signedToday(user) ? "签到成功，积分+" + sign(user) + "</p><p>" : "";
        return html("每日签到", done + "我的积分：" + str(user, "shop_point") + "</p><p>" + (signedToday(user) ? "今日已签到"
                : "<a href=\"?token=" + req.get("token") + "&sign=1\">签到</a>"));
    }

    /** A solid-colour placeholder PNG. */
    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int pixel = 0; pixel < 48 * 48; pixel++) image.setRGB(pixel % 48, pixel / 48, name.hashCode() & 0x7f7f7f | 0x404040);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---- store helpers

    private static JsonObject json(Object... pairs) {
        return with(new JsonObject(), pairs);
    }

    /** A copy of the object with the key/value pairs set. */
    private static JsonObject with(JsonObject base, Object... pairs) {
        JsonObject copy = base.deepCopy();
        for (int index = 0; index < pairs.length; index += 2) copy.add((String) pairs[index], GSON.toJsonTree(pairs[index + 1]));
        return copy;
    }

    private static void merge(JsonObject target, JsonObject source) {
        source.entrySet().forEach(entry -> target.add(entry.getKey(), entry.getValue()));
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int num(JsonObject object, String key) {
        return str(object, key).isEmpty() ? 0 : Integer.parseInt(str(object, key));
    }

    private static long seconds(JsonObject object, String key) {
        return Long.parseLong(str(object, key));
    }

    private static void add(JsonObject object, String key, int delta) {
        object.addProperty(key, String.valueOf(num(object, key) + delta));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private JsonArray all(String key) {
        return store.getAsJsonArray(key);
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonObject row : list(list)) if (str(row, key).equals(value)) return row;
        return null;
    }

    private JsonObject need(String list, String key, String value, String msg) {
        JsonObject row = find(list, key, value);
        if (row == null) throw new Fail(404, msg);
        return row;
    }

    private List<JsonObject> list(String key) {
        return list(all(key));
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> rows = new ArrayList<>();
        array.forEach(element -> rows.add(element.getAsJsonObject()));
        return rows;
    }

    private static List<JsonObject> filter(List<JsonObject> rows, Predicate<JsonObject> keep) {
        rows.removeIf(keep.negate());
        return rows;
    }

    private static List<JsonObject> rows(List<JsonObject> rows, Function<JsonObject, JsonObject> convert) {
        List<JsonObject> converted = new ArrayList<>();
        rows.forEach(row -> converted.add(convert.apply(row)));
        return converted;
    }

    /** Whether the row has the request's value of each key (absent or "0" = any). */
    private static boolean matches(JsonObject row, Req req, String... keys) {
        for (String key : keys) if (!req.get(key).matches("0?") && !req.get(key).equals(str(row, key))) return false;
        return true;
    }

    /** Page p (from 1) of size rows, or of the request's limit/row. */
    private static List<JsonObject> page(List<JsonObject> rows, Req req, int size) {
        size = req.number("limit", req.number("row", size));
        int from = Math.max(0, (req.number("p", 1) - 1) * size);
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    private static List<JsonObject> first(List<JsonObject> rows, int count) {
        return rows.subList(0, Math.min(count, rows.size()));
    }

    private static List<JsonObject> newest(List<JsonObject> rows) {
        rows.sort(byTime("create_time").reversed());
        return rows;
    }

    private static Comparator<JsonObject> byTime(String key) {
        return Comparator.comparingLong(row -> seconds(row, key));
    }

    private static boolean holds(JsonObject user, String listKey, String id) {
        return user.getAsJsonArray(listKey).contains(new JsonPrimitive(id));
    }

    /** Puts the row first in the user's list (lists are kept newest first). */
    private static void prepend(JsonObject user, String key, JsonObject row) {
        JsonArray rows = new JsonArray();
        rows.add(row);
        rows.addAll(user.getAsJsonArray(key));
        user.add(key, rows);
    }

    private static void bill(JsonObject user, String type, String title, String amount) {
        prepend(user, "bills", json("type", type, "title", title,
                "amount", amount, "create_time", String.valueOf(now())));
    }

    private static JsonObject address(JsonObject user) {
        return user.has("shop_address") ? user.getAsJsonObject("shop_address") : new JsonObject();
    }

    private String newId() {
        return String.valueOf(++seq);
    }

    private String newToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(user, "user_id"));
        return token;
    }

    private static String digits(int count) {
        int lowest = (int) Math.pow(10, count - 1);
        return String.valueOf(lowest + RANDOM.nextInt(9 * lowest));
    }

    private String freeAccount(String prefix, int length) {
        String account = prefix + digits(length);
        return find("users", "account", account) == null ? account : freeAccount(prefix, length);
    }

    private JsonObject newUser(String account, String password, String way) {
        failIf(find("users", "account", account) != null, "账号已存在");
        JsonObject user = with(store.getAsJsonObject("new_user"), "user_id", newId(), "account", account, "password", password,
                "nickname", account, "register_way", way);
        all("users").add(user);
        return user;
    }

    private JsonObject userInfo(JsonObject user) {
        return json("user_id", str(user, "user_id"), "account", str(user, "account"), "token", newToken(user));
    }

    /** Answers the message (code 400) when the condition holds. */
    private static void failIf(boolean condition, String msg) {
        if (condition) throw new Fail(400, msg);
    }

    private static String checkPhone(String phone) {
        failIf(!phone.matches("1\\d{10}"), "手机号格式错误");
        return phone;
    }

    private static String checkPass(String password) {
        failIf(password.length() < 6 || password.length() > 15, "密码为6-15位");
        return password;
    }

    /** Checks (and uses up) the SMS code sent to this phone for this type. */
    private void checkCode(Req req, String phone, String type) {
        failIf(!req.get("code").equals(codes.get(phone + "|" + type)), "验证码错误");
        codes.remove(phone + "|" + type);
    }

    private JsonObject task(String name) {
        return store.getAsJsonObject("tasks").getAsJsonObject(name);
    }

    private boolean signedToday(JsonObject user) {
        return str(user, "sign_date").equals(LocalDate.now().toString());
    }

    /** Signs the user in for today; answers the points added. */
    private String sign(JsonObject user) {
        failIf(signedToday(user), "今日已签到");
        int points = num(task("sign_in"), "addpoint");
        user.addProperty("sign_date", LocalDate.now().toString());
        add(user, "shop_point", points);
        bill(user, "3", "每日签到", "+" + points);
        return String.valueOf(points);
    }

    private String typeName(JsonObject game) {
        return str(find("game_types", "id", str(game, "game_type_id")), "type_name");
    }

    private JsonObject game(JsonObject row) {
        return find("games", "id", str(row, "game_id"));
    }

    private List<JsonObject> games(Req req, Predicate<JsonObject> keep) {
        return filter(list("games"), game -> matches(game, req, "sdk_version") && keep.test(game));
    }

    private List<JsonObject> gameRows(List<JsonObject> games) {
        return rows(games, game -> with(game, "game_type_name", typeName(game)));
    }

    private static boolean hasRec(JsonObject game, String rec) {
        return ("," + str(game, "rec_status") + ",").contains("," + rec + ",");
    }

    private JsonObject serverRow(JsonObject server) {
        JsonObject game = game(server);
        return with(server, "game_name", game.get("game_name"), "icon", game.get("icon"), "sdk_version", game.get("sdk_version"),
                "game_type_name", typeName(game));
    }

    private JsonObject newsRow(JsonObject news) {
        JsonObject game = game(news);
        return with(news, "game_name", game.get("game_name"), "sdk_version", game.get("sdk_version"),
                "url", "{base}page/news?id=" + str(news, "id"));
    }

    private String points(JsonObject user) {
        return user == null ? "0" : str(user, "shop_point");
    }

    private JsonObject thirdLogin(Req req, String prefix, String way) {
        String openid = req.need("openid", "登录失败");
        req.need("access_token", "登录失败");
        JsonObject user = find("users", prefix + "_openid", openid);
        if (user == null) {
            user = newUser(freeAccount(prefix, 8), digits(8), way);
            user.addProperty(prefix + "_openid", openid);
        }
        return userInfo(user);
    }

    // ---- the addresses

    private void registerApi() {
        // ---- user / account
        api.put("user/login", req -> {
            String account = req.need("account", "请输入账号"), password = req.need("password", "请输入密码");
            JsonObject user = need("users", "account", account, "用户不存在");
            failIf(!str(user, "password").equals(password), "密码错误");
            return userInfo(user);
        });
        api.put("user/yk_login", req -> {
            JsonObject user = find("users", "account", req.get("account"));
            failIf(user != null && !str(user, "password").equals(req.get("password")), "密码错误");
            if (user == null) user = newUser(freeAccount("yk", 6), digits(6), "5");
            return with(userInfo(user), "password", str(user, "password"));
        });
        api.put("user/login_type", req -> store.get("login_type"));
        api.put("user/third_login", req -> thirdLogin(req, "qq", "3"));
        api.put("user/third_wx_login", req -> thirdLogin(req, "wx", "4"));
        api.put("user/register", req -> {
            String account = req.need("account", "请输入账号");
            failIf(!account.matches("[A-Za-z0-9]{6,15}"), "账号为6-15位字母或数字");
            String password = checkPass(req.need("password", "请输入密码"));
            failIf(req.params.containsKey("repassword") && !req.get("repassword").equals(password), "两次密码不一致");
            return userInfo(newUser(account, password, "1"));
        });
        api.put("user/phone_register", req -> {
            String phone = checkPhone(req.get("phone")), password = checkPass(req.need("password", "请输入密码"));
            failIf(find("users", "phone", phone) != null, "该手机号已注册");
            checkCode(req, phone, "1");
            JsonObject user = newUser(phone, password, "2");
            user.addProperty("phone", phone);
            return userInfo(user);
        });
        api.put("user/send_code", req -> {
            String phone = checkPhone(req.get("phone")), type = req.get("type");
            JsonObject owner = find("users", "phone", phone);
            failIf(type.equals("1") && owner != null, "该手机号已注册");
            if (type.matches("[23]")) req.me();   // they need a login
            failIf(type.equals("2") && owner != null, "该手机号已绑定");
            failIf(type.equals("3") && !str(req.me(), "phone").equals(phone), "手机号不一致");
            failIf(type.equals("4") && owner == null, "该手机号未绑定账号");
            String code = digits(4);
            codes.put(phone + "|" + type, code);
            codes.put(phone + "|last", code);
            // No SMS goes out, unlike the real service; the code is printed and kept for lastCode.
            System.out.println("[standin] SMS code for " + phone + " (type " + type + "): " + code);
            return new JsonArray();
        });
        api.put("user/forget_password", req -> {
            String phone = checkPhone(req.get("phone"));
            checkCode(req, phone, "4");
            String password = checkPass(req.need("newpwd", "请输入新密码"));
            need("users", "phone", phone, "该手机号未绑定账号").addProperty("password", password);
            return "";
        });
        api.put("user/mod_password", req -> {
            JsonObject user = req.me();
            failIf(!str(user, "password").equals(req.get("oldpwd")), "原密码错误");
            checkPass(req.get("newpwd"));
            failIf(!req.get("newpwd").equals(req.get("nnewpwd")), "两次密码不一致");
            user.addProperty("password", req.get("newpwd"));
            tokens.values().removeIf(id -> id.equals(str(user, "user_id")));
            return json("token", newToken(user));
        });
        api.put("user/my_data", req -> {
            JsonObject user = req.me(), data = new JsonObject();
            for (String key : new String[]{"account", "nickname", "head_icon", "phone", "age_status", "real_name", "idcard",
                    "register_way", "balance", "shop_point"}) {
                data.add(key, user.get(key));
            }
            return with(data, "shop_address", address(user), "bind_phone_point", str(task("bind_phone"), "point"));
        });
        api.put("user/mod_nickname", req -> {
            req.me().addProperty("nickname", req.need("nickname", "请输入昵称"));
            return new JsonArray();
        });
        api.put("user/upload_head_icon", req -> {
            JsonObject user = req.me();
            byte[] file = req.files.get("file");
            failIf(file == null || file.length == 0, "请选择图片");
            String name = newId() + ".png";
            uploads.put(name, file);
            user.addProperty("head_icon", "{base}upload/" + name);
            return json("head_icon", str(user, "head_icon"));
        });
        api.put("user/bind_phone", req -> {
            JsonObject user = req.me();
            String phone = checkPhone(req.get("phone"));
            failIf(find("users", "phone", phone) != null, "该手机号已绑定");
            checkCode(req, phone, "2");
            user.addProperty("phone", phone);
            if (!str(user, "bind_rewarded").equals("1")) {
                user.addProperty("bind_rewarded", "1");
                add(user, "shop_point", num(task("bind_phone"), "point"));
                bill(user, "3", "绑定手机", "+" + str(task("bind_phone"), "point"));
            }
            return "";
        });
        api.put("user/unbind_phone", req -> {
            JsonObject user = req.me();
            failIf(!str(user, "phone").equals(req.get("phone")), "手机号不一致");
            checkCode(req, req.get("phone"), "3");
            user.addProperty("phone", "");
            return "";
        });
        api.put("user/real_name", req -> {
            JsonObject user = req.me();
            failIf(!str(user, "age_status").equals("0"), "已认证");
            String name = req.need("real_name", "请输入真实姓名"), card = req.get("idcard");
            failIf(card.length() != 15 && card.length() != 18, "身份证号格式错误");
            merge(user, json("real_name", name, "idcard", card, "age_status", "1"));
            return "";
        });
        api.put("user/address", req -> address(req.me()));
        api.put("user/address_save", req -> {
            JsonObject user = req.me();
            JsonObject address = json("consignee", req.need("consignee", "请输入收货人"), "consignee_phone", checkPhone(req.get("consignee_phone")),
                    "consignee_address", req.need("consignee_address", "请输入所在地区"), "detailed_address", req.need("detailed_address", "请输入详细地址"));
            user.add("shop_address", address);
            return address;
        });
        api.put("user/check_sign", req -> signedToday(req.me()) ? "0" : "1");
        api.put("user/bill", req -> page(filter(list(req.me().getAsJsonArray("bills")), bill -> matches(bill, req, "type")), req, 20));
        api.put("user/share_url", req -> {
            JsonObject user = req.me();
            List<JsonObject> invites = list(user.getAsJsonArray("invites"));
            return json("home_url", "{base}page/share?invite=" + str(user, "user_id"),
                    "award_coin", String.valueOf(invites.stream().mapToInt(invite -> num(invite, "award_coin")).sum()),
                    "invite_num", String.valueOf(invites.size()));
        });
        api.put("user/share_list", req -> page(newest(list(req.me().getAsJsonArray("invites"))), req, 20));

        // ---- games, servers, news
        api.put("game/home", req -> {
            if (req.get("sdk_version").isEmpty()) req.params.put("sdk_version", "1");
            return json("banner", filter(list("banners"), banner -> matches(game(banner), req, "sdk_version")),
                    "boutique", gameRows(first(games(req, game -> hasRec(game, "3")), 6)),
                    "hot", gameRows(first(games(req, game -> hasRec(game, "2")), 6)),
                    "newest", gameRows(first(newest(games(req, game -> true)), 6)),
                    "game_type", all("game_types"));
        });
        api.put("game/type", req -> req.get("sdk_version").isEmpty() ? all("game_types") : filter(list("game_types"),
                type -> !games(req, game -> str(game, "game_type_id").equals(str(type, "id"))).isEmpty()));
        Function<Req, Object> gameList = req -> {
            String rec = req.get("rec_status");
            List<JsonObject> games = games(req, game -> matches(game, req, "game_type_id") && (rec.matches("0?") || hasRec(game, rec)));
            return gameRows(page(rec.equals("0") ? newest(games) : games, req, 20));
        };
        api.put("game/list", gameList);
        api.put("game/hot_search", gameList);
        api.put("game/search", req -> {
            String keyword = req.need("keyword", "请输入游戏名").toLowerCase();
            return gameRows(page(games(req, game -> str(game, "game_name").toLowerCase().contains(keyword)), req, 20));
        });
        api.put("game/detail", req -> {
            JsonObject game = need("games", "id", req.get("game_id"), "游戏不存在"), user = req.user();
            String id = str(game, "id"), sdk = str(game, "sdk_version");
            List<JsonObject> servers = filter(list("servers"), server -> str(server, "game_id").equals(id));
            servers.sort(byTime("start_time"));
            List<JsonObject> like = filter(list("games"), other -> !str(other, "id").equals(id) && str(other, "sdk_version").equals(sdk));
            like.sort(Comparator.comparing(other -> str(other, "game_type_id").equals(str(game, "game_type_id")) ? 0 : 1));
            return with(game, "game_type_name", typeName(game), "gift", game.get("gifts"),
                    "rebate", rows(list(game.getAsJsonArray("rebate")), rebate -> with(rebate, "game_id", id, "game_name", game.get("game_name"))),
                    "server", rows(servers, this::serverRow),
                    "activity", rows(newest(filter(list("news"), news -> str(news, "game_id").equals(id))), this::newsRow),
                    "like", gameRows(first(like, 4)),
                    "collect_status", user != null && holds(user, "collects", id) ? "1" : "0",
                    "share_url", "{base}page/game?game_id=" + id,
                    "play_url", sdk.equals("3") ? "{base}page/game?game_id=" + id : "",
                    "down_url", sdk.equals("1") ? "{base}download/game/" + id + ".apk" : "");
        });
        api.put("game/collect", req -> {
            JsonArray collects = req.me().getAsJsonArray("collects");
            JsonPrimitive id = new JsonPrimitive(str(need("games", "id", req.get("game_id"), "游戏不存在"), "id"));
            if (collects.remove(id)) return "0";
            collects.add(id);
            return "1";
        });
        api.put("game/discount_list", req -> gameRows(page(games(req, game -> !str(game, "discount").isEmpty()), req, 20)));
        api.put("game/server", req -> {
            String type = req.get("type");
            List<JsonObject> servers = filter(rows(list("servers"), this::serverRow), server -> matches(server, req, "sdk_version", "game_id")
                    && (type.equals("1") ? seconds(server, "start_time") >= now() - 86400 : !type.equals("2") || seconds(server, "start_time") < now()));
            servers.sort(type.equals("2") ? byTime("start_time").reversed() : byTime("start_time"));
            return page(servers, req, 20);
        });
        api.put("news/list", req -> page(filter(rows(newest(list("news")), this::newsRow),
                news -> matches(news, req, "category", "sdk_version", "game_id")), req, 20));

        // ---- points shop
        api.put("shop/point_ratio", req -> json("ratio", store.getAsJsonObject("shop").get("ratio"), "shop_point", points(req.user())));
        api.put("shop/list", req -> page(filter(list("goods"), goods -> matches(goods, req, "type")), req, 10));
        api.put("shop/detail", req -> {
            JsonObject user = req.user(), detail = with(need("goods", "id", req.get("gift_id"), "商品不存在"), "shop_point", points(user));
            merge(detail, store.getAsJsonObject("shop"));
            if (user != null) merge(detail, address(user));
            return detail;
        });
        api.put("shop/exchange", req -> {
            JsonObject user = req.me(), goods = need("goods", "id", req.get("good_id"), "商品不存在");
            int count = req.number("num", 1), cost = num(goods, "price") * count;
            failIf(count < 1, "数量错误");
            failIf(num(goods, "number") < count, "库存不足");
            failIf(num(user, "shop_point") < cost, "积分不足");
            boolean physical = str(goods, "type").equals("1");
            JsonObject shipTo = physical ? address(user) : new JsonObject();
            failIf(physical && str(shipTo, "consignee").isEmpty(), "请先添加收货地址");
            add(goods, "number", -count);
            add(user, "shop_point", -cost);
            bill(user, "3", "兑换 " + str(goods, "good_name"), "-" + cost);
            List<String> giftCodes = new ArrayList<>();
            while (!physical && giftCodes.size() < count) giftCodes.add(str(goods, "code_prefix") + digits(8));
            JsonObject order = json("order_no", "SO" + now() + newId(), "good_name", str(goods, "good_name"),
                    "cover", str(goods, "cover"), "type", str(goods, "type"), "num", String.valueOf(count), "point", String.valueOf(cost),
                    "code", String.join(",", giftCodes), "consignee", str(shipTo, "consignee"), "consignee_phone", str(shipTo, "consignee_phone"),
                    "address", str(shipTo, "consignee_address") + str(shipTo, "detailed_address"), "status", physical ? "待发货" : "已完成",
                    "create_time", String.valueOf(now()));
            prepend(user, "orders", order);
            return physical ? str(order, "order_no") : str(order, "code");
        });
        api.put("shop/order_list", req -> page(list(req.me().getAsJsonArray("orders")), req, 20));
        api.put("shop/point_task", req -> {
            JsonObject user = req.me(), tasks = store.getAsJsonObject("tasks").deepCopy();
            tasks.getAsJsonObject("sign_in").addProperty("is_complete", signedToday(user) ? 1 : 0);
            tasks.getAsJsonObject("bind_phone").addProperty("is_complete", str(user, "phone").isEmpty() ? 0 : 1);
            tasks.getAsJsonObject("share_game").addProperty("is_complete", num(user, "first_pay"));
            return with(tasks, "user_point", json("shop_point", str(user, "shop_point")));
        });
        api.put("pay/point_exchange_ptb", req -> {
            JsonObject user = req.me();
            int coins = req.number("num", 0), cost = coins * num(store.getAsJsonObject("shop"), "ratio");
            failIf(coins < 1, "兑换数量不得小于1");
            failIf(num(user, "shop_point") < cost, "积分不足");
            add(user, "shop_point", -cost);
            add(user, "balance", coins);
            bill(user, "3", "兑换平台币", "-" + cost);
            bill(user, "1", "积分兑换", "+" + coins);
            return new JsonArray();
        });

        // ---- coupons
        api.put("coupon/list", req -> {
            JsonObject user = req.me();
            List<JsonObject> coupons = new ArrayList<>();
            for (JsonObject coupon : list("coupons")) {
                boolean held = holds(user, "coupons", str(coupon, "id")), valid = seconds(coupon, "end_time") > now();
                String state = held ? (valid ? "2" : "3") : valid ? "1" : "";
                if (state.equals(req.get("state"))) coupons.add(with(coupon, "game_name", game(coupon).get("game_name"), "state", state));
            }
            return page(coupons, req, 20);
        });
        api.put("coupon/receive", req -> {
            JsonObject user = req.me(), coupon = need("coupons", "id", req.get("coupon_id"), "代金券不存在");
            failIf(holds(user, "coupons", str(coupon, "id")), "已领取");
            failIf(seconds(coupon, "end_time") <= now(), "代金券已失效");
            user.getAsJsonArray("coupons").add(str(coupon, "id"));
            return "";
        });

        // ---- recharge
        api.put("pay/pay_way", req -> store.get("pay_way"));
        api.put("pay/create_order", req -> {
            JsonObject user = req.me();
            String code = req.get("code");
            int price = req.get("price").matches("\\d{1,7}") ? req.number("price", 0) : 0;
            failIf(price < 1, "请输入充值金额");
            JsonObject order = json("order_no", "PO" + now() + newId(), "code", code, "price", String.valueOf(price),
                    "pay_price", String.valueOf(price), "user_id", str(user, "user_id"), "pay_way", req.get("pay_way"), "status", "0");
            if (code.equals("1")) {
                JsonObject game = need("games", "id", req.need("game_id", "请选择游戏"), "游戏不存在");
                order = with(order, "game_id", str(game, "id"), "game_name", str(game, "game_name"), "pay_price", new BigDecimal(price)
                        .multiply(new BigDecimal(str(game, "discount"))).divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
            }
            all("pay_orders").add(order);
            return order;
        });
        api.put("pay/confirm", req -> {
            JsonObject user = req.me(), order = find("pay_orders", "order_no", req.get("order_no"));
            if (order == null || !str(order, "user_id").equals(str(user, "user_id"))) throw new Fail(404, "订单不存在");
            failIf(str(order, "status").equals("1"), "订单已支付");
            order.addProperty("status", "1");
            int price = num(order, "price"), points = price * num(task("share_article"), "point");
            if (str(order, "code").equals("2")) {
                add(user, "balance", price);
                bill(user, "1", "平台币充值", "+" + price);
            } else {
                bill(user, "2", str(order, "game_name") + " 充值", "+" + price);
            }
            if (!str(user, "first_pay").equals("1")) {
                user.addProperty("first_pay", "1");
                points += num(task("share_game"), "point");
            }
            add(user, "shop_point", points);
            bill(user, "3", "充值送积分", "+" + points);
            return "";
        });

        // ---- app
        api.put("app/version", req -> store.get("app"));
    }
}
