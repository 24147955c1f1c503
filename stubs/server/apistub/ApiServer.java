// Stand-in for the app's servers www.app-server.example and s.api-server.example and for the address echo
// (ip.echo-server.example): one loopback HTTP server, reached as the JVM's HTTP proxy, seeded from api-data.json.
package apistub;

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
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class ApiServer {
    private static final String[] LIST_FIELDS = {"img", "id", "companyName", "moneyRange", "supNum", "bewrite",
            "reviewTime", "interestRate", "seame"};
    private static final String[] DETAIL_FIELDS = {"id", "companyName", "interestRate", "url", "supNum", "moneyRange",
            "reviewTime", "fastestTime", "supCondition", "material", "explanation", "bewrite", "rage"};

    private final Gson mGson = new GsonBuilder().serializeNulls().create();
    private final Random mRandom = new Random();
    // 数据文件
    private final Set<String> mBlacklist = new HashSet<>();
    private final JsonObject mJump;
    private final String mVersion;
    private final String mVerUrl;
    private final int mApkSize;
    private final Map<String, JsonObject> mProducts = new LinkedHashMap<>();     // id -> product
    private final Map<String, List<JsonObject>> mComments = new HashMap<>();    // supId -> comments, newest first
    private final Map<Integer, JsonObject> mCommentById = new HashMap<>();
    // 内存状态
    private final Map<String, String> mAccounts = new HashMap<>();              // phone -> password
    private final Map<String, String> mCodes = new HashMap<>();                 // phone|code_name -> last code
    private final Set<String> mUsedCodes = new HashSet<>();                     // phone|code_name whose code is used
    private final Map<String, String> mTokens = new HashMap<>();                // token -> phone
    private final Map<String, Set<String>> mApplied = new HashMap<>();          // phone -> supIds
    private final Map<String, Set<Integer>> mLikes = new HashMap<>();           // phone -> comIds
    private HttpServer mServer;

    public ApiServer(Path dataFile) throws IOException {
        JsonObject root = new JsonParser().parse(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8))
                .getAsJsonObject();
        for (JsonElement account : root.getAsJsonArray("accounts")) {
            mAccounts.put(str(account, "phone"), str(account, "password"));
        }
        for (JsonElement ip : root.getAsJsonArray("blacklist")) {
            mBlacklist.add(ip.getAsString());
        }
        mJump = root.getAsJsonObject("jump");
        JsonObject update = root.getAsJsonObject("update");
        mVersion = str(update, "version");
        mVerUrl = str(update, "url");
        mApkSize = update.get("size").getAsInt();
        for (JsonElement e : root.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            List<JsonObject> comments = new ArrayList<>();
            for (JsonElement c : p.getAsJsonArray("comments")) {
                comments.add(c.getAsJsonObject());
                mCommentById.put(c.getAsJsonObject().get("comId").getAsInt(), c.getAsJsonObject());
            }
            comments.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            mComments.put(str(p, "id"), comments);
            mProducts.put(str(p, "id"), p);
        }
    }

    public int start(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
        return mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    public synchronized String lastCode(String phone, String codeName) {
        return mCodes.get(phone + "|" + codeName);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/api-data.json");
        port = new ApiServer(data).start(port);
        System.out.println("API stand-in listening on 127.0.0.1:" + port);
        System.out.println("point a client at it: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + port
                + "  (curl: -x http://127.0.0.1:" + port + ")");
    }

    private static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String route = ex.getRequestMethod() + " " + path;
        Map<String, String> p = params(ex);
        JsonElement data;
        try {
            switch (route) {
                case "GET /ip":  // 地址回显
                    send(ex, 200, "text/plain; charset=utf-8",
                            ex.getRemoteAddress().getAddress().getHostAddress().getBytes(StandardCharsets.UTF_8));
                    return;
                case "POST /api/Hotip":
                    data = obj("result", obj("is_black", mBlacklist.contains(p.get("ip")) ? "1" : "0"));
                    break;
                case "POST /api/ios":
                    data = jump(p.get("iosid"));
                    break;
                case "POST /api/yzm":
                    data = sendCode(p.get("phone"), p.get("code_name"));
                    break;
                case "POST /api/apkregister":
                    data = register(p.get("phone"), p.get("password"), p.get("yzm"), p.get("code_name"));
                    break;
                case "POST /api/apklogin":
                    if (p.get("phone").isEmpty() || !p.get("password").equals(mAccounts.get(p.get("phone")))) {
                        throw new Fail(400, "Wrong phone number or password");
                    }
                    data = obj("token", newToken(p.get("phone")));
                    break;
                case "POST /api/apkcancellation":
                    data = cancel(p.get("phone"), p.get("verify"), p.get("code_name"));
                    break;
                case "GET /getSupermarketAll.reg":
                    data = products(p.get("token"), Integer.parseInt(p.get("type")));
                    break;
                case "POST /alertUser.reg":
                    applied(user(p)).add(str(product(p.get("supId")), "id"));
                    data = null;
                    break;
                case "GET /getSuperDetails.reg":
                    data = obj("supDetails", details(product(p.get("supId"))));
                    break;
                case "POST /updateClick.reg": {
                    String phone = user(p);
                    JsonObject prod = product(p.get("supId"));
                    prod.addProperty("supNum", String.valueOf(prod.get("supNum").getAsInt() + 1));
                    applied(phone).add(str(prod, "id"));
                    data = null;
                    break;
                }
                case "GET /getComment.reg":
                    data = comments(p.get("token"), p.get("supId"), Integer.parseInt(p.get("pageSize")),
                            Integer.parseInt(p.get("page")));
                    break;
                case "POST /updateComlike.reg":
                    data = like(user(p), Integer.parseInt(p.get("comId")));
                    break;
                case "GET /checkUpdate.reg":
                    data = newer(mVersion, p.get("verNo")) ? obj("verUrl", mVerUrl) : null;
                    break;
                default:
                    if (ex.getRequestMethod().equals("GET") && path.equals(URI.create(mVerUrl).getPath())) {
                        byte[] apk = new byte[mApkSize];
                        for (int i = 0; i < apk.length; i++) {
                            apk[i] = (byte) i;
                        }
                        send(ex, 200, "application/vnd.android.package-archive", apk);
                    } else {
                        send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
                    }
                    return;
            }
        } catch (Fail f) {
            envelope(ex, f.status, f.getMessage(), null);
            return;
        }
        envelope(ex, 200, "", data);
    }

    private JsonElement jump(String iosId) {
        JsonObject j = mJump.getAsJsonObject(iosId);
        if (j == null) {
            throw new Fail(400, "Unknown app id");
        }
        JsonArray result = new JsonArray();
        result.add(obj("zt", str(j, "zt"), "asd", str(j, "asd")));
        return obj("result", result);
    }

    private JsonElement sendCode(String phone, String codeName) {
        if (phone.isEmpty()) {
            throw new Fail(400, "Please enter a phone number");
        }
        String code = String.valueOf(1000 + mRandom.nextInt(9000));
        mCodes.put(phone + "|" + codeName, code);
        mUsedCodes.remove(phone + "|" + codeName);
        System.out.println("code for " + phone + " (" + codeName + "): " + code);
        return null;
    }

    // 验证码必须是最后一次发给 (phone, code_name) 且未用过的
    private void checkCode(String phone, String codeName, String code) {
        String key = phone + "|" + codeName;
        if (code.isEmpty() || !code.equals(mCodes.get(key))) {
            throw new Fail(400, "Wrong verification code");
        }
        if (mUsedCodes.contains(key)) {
            throw new Fail(400, "This verification code has already been used");
        }
    }

    private JsonElement register(String phone, String password, String code, String codeName) {
        checkCode(phone, codeName, code);
        boolean exists = mAccounts.containsKey(phone);
        if (codeName.equals("findpwd") && !exists) {
            throw new Fail(400, "No account for this phone number");
        }
        if (!codeName.equals("findpwd") && exists) {
            throw new Fail(400, "This phone number is already registered");
        }
        mUsedCodes.add(phone + "|" + codeName);
        mAccounts.put(phone, password);
        return obj("token", newToken(phone));
    }

    private JsonElement cancel(String phone, String code, String codeName) {
        checkCode(phone, codeName, code);
        if (!mAccounts.containsKey(phone)) {
            throw new Fail(400, "No account for this phone number");
        }
        mUsedCodes.add(phone + "|" + codeName);
        mAccounts.remove(phone);
        mTokens.values().removeIf(phone::equals);
        mApplied.remove(phone);
        Set<Integer> likes = mLikes.remove(phone);
        if (likes != null) {
            for (Integer comId : likes) {
                JsonObject c = mCommentById.get(comId);
                c.addProperty("comLike", c.get("comLike").getAsInt() - 1);
            }
        }
        return null;
    }

    private JsonElement products(String token, int type) {
        String phone = mTokens.get(token);
        Set<String> applied = phone == null ? new HashSet<String>() : applied(phone);
        List<JsonObject> list = new ArrayList<>(mProducts.values());
        if (type == 2) {
            list.sort((a, b) -> str(b, "created").compareTo(str(a, "created")));
        }
        JsonArray out = new JsonArray();
        for (JsonObject prod : list) {
            boolean isApplied = applied.contains(str(prod, "id"));
            if ((type == 3 && !isApplied) || (type == 4 && isApplied)) {
                continue;
            }
            JsonObject bean = copy(prod, LIST_FIELDS);
            bean.addProperty("supStatus", isApplied ? 1 : 0);
            out.add(bean);
        }
        return obj("supermarket", out);
    }

    private JsonObject details(JsonObject prod) {
        JsonObject bean = copy(prod, DETAIL_FIELDS);
        bean.addProperty("image", str(prod, "img"));
        return bean;
    }

    private JsonElement comments(String token, String supId, int pageSize, int page) {
        List<JsonObject> all = mComments.get(str(product(supId), "id"));
        Set<Integer> liked = mLikes.get(mTokens.get(token));
        JsonArray out = new JsonArray();
        int from = Math.max(0, (page - 1) * pageSize);
        for (int i = from; i < all.size() && i < from + pageSize; i++) {
            JsonObject c = all.get(i).deepCopy();
            c.addProperty("comType", liked != null && liked.contains(c.get("comId").getAsInt()) ? 1 : 0);
            out.add(c);
        }
        return obj("total", all.size(), "comments", out);
    }

    private JsonElement like(String phone, int comId) {
        JsonObject c = mCommentById.get(comId);
        if (c == null) {
            throw new Fail(400, "Unknown comment");
        }
        Set<Integer> likes = mLikes.computeIfAbsent(phone, k -> new HashSet<>());
        boolean liked = likes.add(comId);
        if (!liked) {
            likes.remove(comId);
        }
        c.addProperty("comLike", c.get("comLike").getAsInt() + (liked ? 1 : -1));
        return obj("status", liked ? 1 : 0);
    }

    // 点分版本号按数字比较: latest 比 verNo 新?
    private static boolean newer(String latest, String verNo) {
        String[] a = latest.split("\\.");
        String[] b = verNo.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i].trim()) : 0;
            int y = i < b.length ? Integer.parseInt(b[i].trim()) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private String user(Map<String, String> p) {
        String phone = mTokens.get(p.get("token"));
        if (phone == null) {
            throw new Fail(20006, "Login expired, please log in again");
        }
        return phone;
    }

    private JsonObject product(String supId) {
        JsonObject prod = mProducts.get(supId);
        if (prod == null) {
            throw new Fail(400, "Unknown product");
        }
        return prod;
    }

    private Set<String> applied(String phone) {
        return mApplied.computeIfAbsent(phone, k -> new HashSet<>());
    }

    private String newToken(String phone) {
        String token = UUID.randomUUID().toString().replace("-", "");
        mTokens.put(token, phone);
        return token;
    }

    // 查询串、表单或 JSON 请求体的参数, 缺的参数为 ""
    private Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<String, String>() {
            @Override
            public String get(Object key) {
                String v = super.get(key);
                return v == null ? "" : v;
            }
        };
        decodeForm(ex.getRequestURI().getRawQuery(), p);
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/json") && !body.isEmpty()) {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(body).getAsJsonObject().entrySet()) {
                p.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString());
            }
        } else {
            decodeForm(body, p);
        }
        return p;
    }

    private static void decodeForm(String s, Map<String, String> p) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private void envelope(HttpExchange ex, int status, String message, JsonElement data) throws IOException {
        JsonObject env = new JsonObject();
        env.addProperty("status", status);
        env.addProperty("errorMessage", message);
        env.add("data", data);
        send(ex, 200, "application/json; charset=utf-8", mGson.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // obj("key", value, ...): value is a String, a Number or a JsonElement
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : new JsonPrimitive((String) v));
        }
        return o;
    }

    private static JsonObject copy(JsonObject from, String[] fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            o.add(f, from.get(f));
        }
        return o;
    }

    private static String str(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
