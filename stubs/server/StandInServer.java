/*
 * Stand-in of the app's server (the backend that HttpUtils posts to), so the app can run here.
 *
 * A plain in-memory HTTP server on 127.0.0.1:18080 built on the JDK's com.sun.net.httpserver.
 * The app posts forms (application/x-www-form-urlencoded, or multipart for uploads) to
 * http://127.0.0.1:18080/<endpoint>; the session token comes as form field "token".
 * Every answer is {"code":int,"msg":String,"data":...} shaped like the bean the caller parses:
 * 200 success, 201 a message to show, 203 session no longer valid, 401 unknown WeChat account.
 * What the app only reads comes from stubs/server/seed.json (system property "standin.seed"
 * overrides the path); what it writes is kept in memory. Images (/img/*.png) are generated,
 * uploads are served back under /files/, pages shown by URL under /page/.
 *
 * Start: StandInServer.start() (idempotent), or run main() to start it and wait.
 * Endpoints: see registerRoutes(); add one with on(path, handler) / open(path, handler).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class StandInServer {

    public static final int PORT = Integer.getInteger("standin.port", 18080);
    public static final String BASE = "http://127.0.0.1:" + PORT + "/";

    private static final String[] PROFIT_TYPES = {"全部", "本级兑换", "下级兑换", "升级返佣", "分红收益", "推荐奖励", "签到收益", "分享收益", "新人奖励", "返现金额"};
    private static final String[] ORDER_STATES = {"审核中", "兑换成功", "兑换失败"};

    private static StandInServer instance;
    /** System property holding the HttpServer that listens now (shared by all class loaders of the JVM). */
    private static final String LIVE = "standin.live";

    /** One endpoint: gets the request, returns the whole answer (usually built with ok/fail). */
    public interface Handler {
        JsonObject handle(Req r) throws Exception;
    }

    /** A parsed request: form fields (query, urlencoded or multipart), uploaded files, session user. */
    public static class Req {
        public final String path;
        public final Map<String, String> p;
        public final Map<String, Upload> files;
        public String token = "";
        public User user;

        Req(String path, Map<String, String> p, Map<String, Upload> files) {
            this.path = path;
            this.p = p;
            this.files = files;
        }

        public String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        public long l(String k, long def) {
            try {
                return Long.parseLong(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public int i(String k, int def) {
            return (int) l(k, def);
        }
    }

    public static class Upload {
        public final String filename;
        public final byte[] bytes;

        Upload(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    /** A user account and what belongs to it. */
    public static class User {
        public int uid;
        public String mobile, password, trueName = "", sex = "0", birthday = "", avatar = "", idCard = "";
        public int memberId = 1;
        public String isAgent = "0", authentication = "0";
        public String openid = "", unionid = "", wechatName = "", deviceSn = "";
        public int refereeUid;
        public String regTime;
        public double money;
        public final List<JsonObject> banks = new ArrayList<>(), orders = new ArrayList<>(),
                profits = new ArrayList<>(), commissions = new ArrayList<>(), withdrawals = new ArrayList<>();
        public final Set<String> signDays = new TreeSet<>();
        public final Set<Integer> praisedBy = new HashSet<>();
        String shareDay = "";
        int shareCount;
        boolean phoneChecked;
    }

    private HttpServer http;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Set<String> openPaths = new HashSet<>();
    private final Random random = new Random();

    // state (reset() rebuilds it from the seed)
    private JsonObject seed;
    private JsonObject appVersion;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<Integer, JsonObject> cards = new LinkedHashMap<>();
    private final Map<String, JsonObject> payments = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> lastParams = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private int nextId = 1000;

    // ------------------------------------------------------------------ start / stop

    /**
     * Starts the stand-in on 127.0.0.1:PORT once per JVM and returns it. Each Robolectric sandbox (class
     * loader) has its own copy of this class: the one started last takes the port over (system property LIVE).
     */
    public static synchronized StandInServer start() {
        Object live = System.getProperties().get(LIVE);
        if (instance == null || live != instance.http) {
            if (live instanceof HttpServer) ((HttpServer) live).stop(0);
            StandInServer s = new StandInServer();
            try {
                s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server: cannot listen on 127.0.0.1:" + PORT + " (" + e + ")", e);
            }
            s.http.createContext("/", ex -> s.serve(ex));
            s.http.setExecutor(Executors.newSingleThreadExecutor(rn -> {
                Thread t = new Thread(rn, "stand-in-server");
                t.setDaemon(true);
                return t;
            }));
            s.http.start();
            System.getProperties().put(LIVE, s.http);
            instance = s;
        }
        return instance;
    }

    public static synchronized void stop() {
        if (instance != null) {
            instance.http.stop(0);
            instance = null;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("stand-in server answering on " + BASE + " (seed " + seedPath() + ")");
        Thread.currentThread().join();
    }

    private StandInServer() {
        registerRoutes();
        reset();
    }

    static String seedPath() {
        return System.getProperty("standin.seed", "stubs/server/seed.json");
    }

    // ------------------------------------------------------------------ test hooks

    /** The address the stand-in answers on, e.g. http://127.0.0.1:18080/ */
    public String baseUrl() {
        return BASE;
    }

    /** Drops all state (endpoints added with route() included) and reloads the seed file. */
    public synchronized void reset() {
        routes.clear();
        openPaths.clear();
        registerRoutes();
        users.clear();
        sessions.clear();
        smsCodes.clear();
        files.clear();
        cards.clear();
        payments.clear();
        lastParams.clear();
        feedback.clear();
        nextId = 1000;
        loadSeed();
    }

    /** The last SMS code "sent" to this mobile (null if none is pending). */
    public synchronized String lastSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** Logs in as this user (as login/login_process would) and returns the new session token. */
    public synchronized String loginToken(String mobile) {
        User u = byMobile(mobile);
        return u == null ? null : newSession(u);
    }

    /** Ends every session: the next post with an old token gets 203. */
    public synchronized void expireSessions() {
        sessions.clear();
    }

    /** The version main/get_app_version_info and main/app_update announce. */
    public synchronized void setAppVersion(int versionCode, String versionName) {
        appVersion.addProperty("VersionCode", versionCode);
        appVersion.addProperty("VersionName", versionName);
    }

    /** The user's data as user/user_info answers it (null for an unknown mobile). */
    public synchronized JsonObject userInfo(String mobile) {
        User u = byMobile(mobile);
        return u == null ? null : userJson(u, u);
    }

    /** The account itself (state can be read or changed by tests). */
    public synchronized User user(String mobile) {
        return byMobile(mobile);
    }

    /** The form fields of the last request to this endpoint (null if never called). */
    public synchronized Map<String, String> lastParams(String endpoint) {
        Map<String, String> m = lastParams.get(endpoint);
        return m == null ? null : new LinkedHashMap<>(m);
    }

    /** Sets how many shares this user has made today (past share_reward_cap the answers warn). */
    public synchronized void setSharesToday(String mobile, int count) {
        User u = byMobile(mobile);
        if (u != null) {
            u.shareDay = today();
            u.shareCount = count;
        }
    }

    /** Id of the last payment order created (upgrade, bond or pin), or null. */
    public synchronized String lastPaymentId() {
        String last = null;
        for (String k : payments.keySet()) last = k;
        return last;
    }

    /** Adds (or replaces) an endpoint at run time. */
    public synchronized void route(String path, boolean withoutSession, Handler h) {
        routes.put(path, h);
        if (withoutSession) openPaths.add(path);
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            while (path.startsWith("/")) path = path.substring(1);
            if (path.startsWith("img/")) {
                send(ex, 200, "image/png", png(path));
            } else if (path.startsWith("files/")) {
                byte[] b;
                synchronized (this) {
                    b = files.get(path.substring(6));
                }
                send(ex, 200, contentType(path), b != null ? b : generatedFile(path));
            } else if (path.startsWith("page/")) {
                send(ex, 200, "text/html;charset=utf-8", htmlPage(path.substring(5)).getBytes(StandardCharsets.UTF_8));
            } else {
                Req r = parse(ex, path);
                JsonObject out;
                int status = 200;
                synchronized (this) {
                    Handler h = routes.get(r.path);
                    if (h == null) {
                        status = 404;
                        out = resp(404, "stand-in: no endpoint " + r.path, null);
                        System.out.println("[stand-in server] no endpoint: " + r.path + " " + r.p);
                    } else {
                        out = dispatch(h, r);
                    }
                }
                send(ex, status, "application/json;charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            send(ex, 500, "application/json;charset=utf-8", resp(500, "stand-in error: " + t, null).toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonObject dispatch(Handler h, Req r) throws Exception {
        lastParams.put(r.path, r.p);
        Integer uid = r.token.isEmpty() ? null : sessions.get(r.token);
        r.user = uid == null ? null : users.get(uid);
        if (r.user == null && !openPaths.contains(r.path)) return resp(203, "登录已失效，请重新登录", null);
        return h.handle(r);
    }

    private Req parse(HttpExchange ex, String path) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        Map<String, Upload> f = new LinkedHashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) form(q, p);
        byte[] body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        ct = ct == null ? "" : ct.toLowerCase(Locale.ROOT);
        if (ct.startsWith("multipart/")) {
            multipart(body, ex.getRequestHeaders().getFirst("Content-Type"), p, f);
        } else if (ct.contains("json") && body.length > 0) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                    JsonElement v = en.getValue();
                    p.put(en.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), p);
        }
        // endpoints are matched as written; "wx_login" and "wx_login/" are the same one
        if (!routes.containsKey(path)) {
            if (routes.containsKey(path + "/")) path = path + "/";
            else if (path.endsWith("/") && routes.containsKey(path.substring(0, path.length() - 1)))
                path = path.substring(0, path.length() - 1);
        }
        Req r = new Req(path, p, f);
        String token = p.get("token");
        r.token = token == null ? "" : token.trim();
        return r;
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            p.put(k, v);
        }
    }

    private static void multipart(byte[] body, String ct, Map<String, String> p, Map<String, Upload> f) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
        if (!bm.find()) return;
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + bm.group(1)))) {
            int he = part.indexOf("\r\n\r\n");
            if (he < 0) continue;
            String headers = part.substring(0, he);
            String content = part.substring(he + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = headerAttr(headers, "name");
            String filename = headerAttr(headers, "filename");
            if (name == null) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (filename != null) f.put(name, new Upload(filename, bytes));
            else p.put(name, new String(bytes, StandardCharsets.UTF_8));
        }
    }

    private static String headerAttr(String headers, String key) {
        Matcher m = Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream os = ex.getResponseBody();
            os.write(body);
            os.close();
        }
    }

    private static String contentType(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".mp4")) return "video/mp4";
        if (p.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    private static byte[] generatedFile(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        if (p.endsWith(".png") || p.endsWith(".jpg") || p.endsWith(".jpeg")) return png(path);
        return ("stand-in file " + path).getBytes(StandardCharsets.UTF_8);
    }

    /** A small solid-colour PNG (48x48), the colour taken from the name. */
    static byte[] png(String name) {
        try {
            int w = 48, h = 48, rgb = (name.hashCode() & 0xFFFFFF) | 0x303030;
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    raw.write(rgb >> 16 & 0xFF);
                    raw.write(rgb >> 8 & 0xFF);
                    raw.write(rgb & 0xFF);
                }
            }
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            DeflaterOutputStream dz = new DeflaterOutputStream(z);
            dz.write(raw.toByteArray());
            dz.close();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream hd = new DataOutputStream(ihdr);
            hd.writeInt(w);
            hd.writeInt(h);
            hd.write(new byte[]{8, 2, 0, 0, 0});
            chunk(d, "IHDR", ihdr.toByteArray());
            chunk(d, "IDAT", z.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    private synchronized String htmlPage(String name) {
        JsonObject pages = obj(seed, "pages");
        String key = name.replaceAll("[?#].*$", "");
        JsonObject pg = pages.has(key) ? pages.getAsJsonObject(key) : null;
        String title = pg != null ? str(pg, "title") : key;
        String body = pg != null ? str(pg, "body") : "<p>stand-in page: " + key + "</p>";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    // ------------------------------------------------------------------ JSON helpers

    static JsonObject resp(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    static JsonObject ok(JsonElement data) {
        return resp(200, "请求成功", data);
    }

    static JsonObject ok(String msg, JsonElement data) {
        return resp(200, msg, data);
    }

    /** 200 with a message and an empty data object (for BaseBean answers). */
    static JsonObject done(String msg) {
        return resp(200, msg, new JsonObject());
    }

    /** 201: a message the app shows. */
    static JsonObject fail(String msg) {
        return resp(201, msg, null);
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object o : (Collection<?>) v) a.add(json(o));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** obj("k1", v1, "k2", v2, ...) */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonObject list(Collection<? extends JsonElement> items) {
        return o("list", json(items));
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(JsonObject o, String k, long def) {
        try {
            return Long.parseLong(str(o, k).replaceAll("\\.0+$", ""));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static double dbl(JsonObject o, String k) {
        try {
            return Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonObject obj(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : new JsonObject();
    }

    static List<JsonObject> objs(JsonObject o, String k) {
        List<JsonObject> l = new ArrayList<>();
        if (o != null && o.has(k) && o.get(k).isJsonArray())
            for (JsonElement e : o.getAsJsonArray(k)) if (e.isJsonObject()) l.add(e.getAsJsonObject());
        return l;
    }

    List<JsonObject> seedList(String k) {
        return objs(seed, k);
    }

    /** The seed entry of list k whose field idKey equals id (as text), or null. */
    JsonObject seedFind(String k, String idKey, String id) {
        for (JsonObject e : seedList(k)) if (str(e, idKey).equals(id)) return e;
        return null;
    }

    /** The page of items the app asked for (page from 1, page_size default 10). */
    static List<JsonObject> page(List<JsonObject> all, Req r) {
        int size = r.i("page_size", 10);
        if (size <= 0) size = 10;
        int page = Math.max(1, r.i("page", 1));
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static List<JsonObject> copies(List<JsonObject> l) {
        List<JsonObject> c = new ArrayList<>();
        for (JsonObject e : l) c.add(e.deepCopy());
        return c;
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static String today() {
        return day(0);
    }

    static String day(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    static boolean isMobile(String m) {
        return m.matches("1\\d{10}");
    }

    private String newId() {
        return String.valueOf(nextId++);
    }

    private String randomHex(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(Integer.toHexString(random.nextInt(16)));
        return b.toString();
    }

    // ------------------------------------------------------------------ seed and model

    private void loadSeed() {
        File f = new File(seedPath());
        String text;
        try {
            text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server: cannot read seed " + f.getAbsolutePath()
                    + " (run from the project root or set -Dstandin.seed=...)", e);
        }
        seed = JsonParser.parseString(text.replace("{base}", BASE)).getAsJsonObject();
        stampTimes(seed);
        appVersion = obj(seed, "app_version").deepCopy();
        for (JsonObject u : seedList("users")) {
            User x = new User();
            x.uid = (int) num(u, "uid", nextId++);
            x.mobile = str(u, "mobile");
            x.password = str(u, "password");
            x.trueName = str(u, "true_name");
            if (!str(u, "sex").isEmpty()) x.sex = str(u, "sex");
            x.birthday = str(u, "birthday");
            x.avatar = u.has("avatar") ? str(u, "avatar") : str(obj(seed, "user_defaults"), "avatar");
            x.idCard = str(u, "id_card");
            x.memberId = (int) num(u, "member_id", 1);
            if (u.has("is_agent")) x.isAgent = str(u, "is_agent");
            if (u.has("authentication")) x.authentication = str(u, "authentication");
            x.money = dbl(u, "money");
            x.regTime = str(u, "time").isEmpty() ? now() : str(u, "time");
            for (JsonObject b : objs(u, "banks")) x.banks.add(b.deepCopy());
            for (JsonObject od : objs(u, "orders")) {
                JsonObject g = exchangeItem(str(od, "goods_id"));
                if (g != null) x.orders.add(order(g, (int) num(od, "state", 0), str(od, "score"), str(od, "money"), str(od, "fail_reason"), str(od, "time")));
            }
            for (JsonObject pr : objs(u, "profits")) x.profits.add(record(pr, false));
            for (JsonObject pr : objs(u, "commissions")) x.commissions.add(record(pr, true));
            if (u.has("sign_days_ago")) for (JsonElement e : u.getAsJsonArray("sign_days_ago")) x.signDays.add(day(e.getAsInt()));
            users.put(x.uid, x);
        }
        for (JsonObject u : seedList("users")) {
            User ref = byMobile(str(u, "referee"));
            if (ref != null) users.get((int) num(u, "uid", 0)).refereeUid = ref.uid;
        }
        for (JsonObject c : seedList("finance_cards")) {
            JsonObject card = c.deepCopy();
            User owner = byMobile(str(c, "owner"));
            card.addProperty("uid", owner == null ? 0 : owner.uid);
            card.addProperty("top_until", System.currentTimeMillis() + num(c, "top_days", 0) * 86400000L);
            card.remove("owner");
            card.remove("top_days");
            cards.put((int) num(c, "id", nextId++), card);
        }
    }

    /** Gives every seed object with "days_ago" a "time" that many days before today. */
    private static void stampTimes(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) stampTimes(c);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("days_ago") && !o.has("time")) o.addProperty("time", day(o.get("days_ago").getAsInt()) + " 10:00:00");
            for (Map.Entry<String, JsonElement> en : o.entrySet()) stampTimes(en.getValue());
        }
    }

    private JsonObject record(JsonObject pr, boolean commission) {
        int t = (int) num(pr, "type_id", 1);
        String name = t >= 0 && t < PROFIT_TYPES.length ? PROFIT_TYPES[t] : "其他";
        if (commission && t == 4) name = "分红奖励";
        return o("type_id", t, "type", name, "true_name", str(pr, "true_name"), "money", money(dbl(pr, "money")),
                "time", str(pr, "time").isEmpty() ? now() : str(pr, "time"));
    }

    /** An exchange order of goods/category g (state 0 trading, 1 success, 2 failed); its row's bank_id names the order. */
    private JsonObject order(JsonObject g, int state, String score, String money, String failReason, String time) {
        String id = g.has("goods_id") ? str(g, "goods_id") : str(g, "category_id");
        String orderId = newId();
        return o("order_id", orderId, "goods_id", id, "bank_id", Long.parseLong(orderId), "bank_name", bankName(str(g, "bank_id")), "goods_title", str(g, "title"),
                "state", state, "status", ORDER_STATES[state], "time", time.isEmpty() ? now() : time,
                "score", score, "money", money, "fail_reason", failReason);
    }

    private String bankName(String bankId) {
        JsonObject b = seedFind("banks", "id", bankId);
        return b == null ? "" : str(b, "bank_name");
    }

    /** A goods entry (by goods_id) or a card category (by category_id); ids don't overlap. */
    private JsonObject exchangeItem(String id) {
        JsonObject g = seedFind("goods", "goods_id", id);
        return g != null ? g : seedFind("card_categories", "category_id", id);
    }

    User byMobile(String m) {
        if (m == null || m.isEmpty()) return null;
        for (User u : users.values()) if (u.mobile.equals(m)) return u;
        return null;
    }

    private User byUnionid(String id) {
        if (id == null || id.isEmpty()) return null;
        for (User u : users.values()) if (id.equals(u.unionid)) return u;
        return null;
    }

    private User newUser(String mobile, String password, String name, User referee) {
        User u = new User();
        u.uid = 1;
        for (Integer k : users.keySet()) u.uid = Math.max(u.uid, k + 1);
        u.mobile = mobile;
        u.password = password;
        u.trueName = name == null ? "" : name;
        u.avatar = str(obj(seed, "user_defaults"), "avatar");
        u.refereeUid = referee == null ? 0 : referee.uid;
        u.regTime = now();
        users.put(u.uid, u);
        return u;
    }

    private String newSession(User u) {
        String token = randomHex(32);
        sessions.put(token, u.uid);
        return token;
    }

    private JsonObject level(int memberId) {
        JsonObject l = seedFind("levels", "id", String.valueOf(memberId));
        return l == null ? new JsonObject() : l;
    }

    private JsonObject loginData(User u) {
        return o("token", newSession(u), "uid", u.uid, "mobile", u.mobile, "member_name", str(level(u.memberId), "member_name"),
                "authentication", u.authentication, "is_binding_wechat", u.unionid.isEmpty() ? "0" : "1",
                "login_money", str(seed, "login_money"));
    }

    private List<User> direct(User u) {
        List<User> l = new ArrayList<>();
        for (User x : users.values()) if (x.refereeUid == u.uid && x != u) l.add(x);
        return l;
    }

    /** Direct and indirect members (two levels). */
    private List<User> team(User u) {
        List<User> l = new ArrayList<>(direct(u));
        for (User d : direct(u)) for (User x : direct(d)) if (!l.contains(x) && x != u) l.add(x);
        return l;
    }

    private static double sum(List<JsonObject> recs, String datePrefix) {
        double s = 0;
        for (JsonObject r : recs) if (str(r, "time").startsWith(datePrefix)) s += dbl(r, "money");
        return s;
    }

    private static String thisMonth() {
        return today().substring(0, 7);
    }

    /** A user as UserInfoBean.UserInfoDataEntity (viewer decides is_praise). */
    private JsonObject userJson(User u, User viewer) {
        JsonObject lv = level(u.memberId), def = obj(seed, "user_defaults");
        return o("uid", u.uid, "true_name", u.trueName, "member_id", u.memberId, "member_name", str(lv, "member_name"),
                "member_img", str(lv, "img"), "avatar", u.avatar, "sex", u.sex, "birthday", u.birthday, "mobile", u.mobile,
                "money", money(u.money), "profit", money(sum(u.profits, "")), "commision", money(sum(u.commissions, "")),
                "team_number", String.valueOf(team(u).size()), "authentication", u.authentication, "is_agent", u.isAgent,
                "agent_entrance", BASE + "page/agency_center?uid=" + u.uid,
                "is_binding_wechat", u.unionid.isEmpty() ? "0" : "1",
                "is_binding_device", u.deviceSn.isEmpty() ? 0 : 1,
                "device_content", u.deviceSn.isEmpty() ? "" : String.format(str(obj(seed, "pos"), "device_content"), u.deviceSn),
                "praise_number", String.valueOf(u.praisedBy.size()),
                "is_praise", viewer != null && u.praisedBy.contains(viewer.uid) ? "1" : "0",
                "exclusive_name", str(def, "exclusive_name"), "exclusive_explain", str(def, "exclusive_explain"),
                "qrcode_img", str(def, "qrcode_img"), "qrcode_number", str(def, "qrcode_number"));
    }

    private void sendCode(String mobile) {
        int len = 4 + random.nextInt(3);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < len; i++) b.append(random.nextInt(10));
        smsCodes.put(mobile, b.toString());
        System.out.println("[stand-in server] SMS code for " + mobile + ": " + b);
    }

    /** True (and the code used up) when code is the last one sent to mobile. */
    private boolean useCode(String mobile, String code) {
        String c = smsCodes.get(mobile);
        if (c == null || !c.equals(code)) return false;
        smsCodes.remove(mobile);
        return true;
    }

    /** Counts a share today; true when today's shares are past the reward cap. */
    private boolean countShare(User u) {
        if (!today().equals(u.shareDay)) {
            u.shareDay = today();
            u.shareCount = 0;
        }
        u.shareCount++;
        return u.shareCount > num(seed, "share_reward_cap", 3);
    }

    private boolean capReached(User u) {
        return today().equals(u.shareDay) && u.shareCount >= num(seed, "share_reward_cap", 3);
    }

    private String store(String prefix, Upload up) {
        String ext = up.filename.contains(".") ? up.filename.substring(up.filename.lastIndexOf('.')) : ".png";
        String name = prefix + "_" + newId() + ext.toLowerCase(Locale.ROOT);
        files.put(name, up.bytes);
        return name;
    }

    /** Price for integral points on goods/category g: {start, usable, units, money, surplus}. */
    private static JsonObject calc(JsonObject g, long integral) {
        long start = num(g, "start_score", 0), unit = Math.max(1, num(g, "unit", 10000));
        long usable = integral < start ? 0 : integral / unit * unit;
        double m = usable / (double) unit * dbl(g, "price");
        return o("title", str(g, "title"), "start_integral", String.valueOf(start), "usable_integral", String.valueOf(usable),
                "usable_number", String.valueOf(usable / unit), "money", money(m),
                "surplus_integral", String.valueOf(integral - usable), "rule", str(g, "rule"));
    }

    private JsonObject goodsJson(JsonObject g) {
        String bank = bankName(str(g, "bank_id"));
        return o("goods_id", num(g, "goods_id", 0), "title", str(g, "title"), "exchange_type", num(g, "exchange_type", 1),
                "is_recommend", num(g, "is_recommend", 0), "status", num(g, "status", 1),
                "score_title", "起兑积分", "score_value", str(g, "start_score"),
                "frequency_title", "兑换次数", "frequency_value", str(g, "exchange_frequency"),
                "price_title", "兑换价格", "price_value", money(dbl(g, "price")) + "元/万分",
                "settlement_title", "结算时间", "settlement_value", str(g, "settlement_time"),
                "start_score", str(g, "start_score"), "exchange_frequency", str(g, "exchange_frequency"),
                "exchange_price", money(dbl(g, "price")), "settlement_time", str(g, "settlement_time"),
                "bank_name", bank, "bank_id", num(g, "bank_id", 0), "img", str(g, "img"));
    }

    private List<JsonObject> goodsOfBank(String bankId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : seedList("goods")) if (str(g, "bank_id").equals(bankId)) l.add(g);
        return l;
    }

    private List<JsonObject> bankList() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject b : seedList("banks"))
            l.add(o("id", num(b, "id", 0), "bank_id", num(b, "id", 0), "bank_name", str(b, "bank_name"), "icon", str(b, "icon")));
        return l;
    }

    private JsonObject payOrder(User u, String kind, String payType, double amount, String id, JsonObject extra) {
        if (!"alipay".equals(payType) && !"wxpay".equals(payType)) return fail("请选择支付方式");
        String orderId = "SI" + System.currentTimeMillis() + newId();
        JsonObject pay = o("order_id", orderId, "kind", kind, "uid", u.uid, "amount", money(amount), "pay_type", payType);
        for (Map.Entry<String, JsonElement> e : extra.entrySet()) pay.add(e.getKey(), e.getValue());
        payments.put(orderId, pay);
        String ali;
        try {
            ali = "app_id=standin&method=alipay.trade.app.pay&out_trade_no=" + orderId + "&total_amount=" + money(amount)
                    + "&subject=" + URLEncoder.encode(kind, "UTF-8") + "&sign=standin";
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        JsonObject result = o("ali", ali, "appid", "wx_standin", "mch_id", "1900000001", "prepay_id", "wx" + orderId,
                "nonce_str", randomHex(16), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                "sign", randomHex(32), "package", "Sign=WXPay", "order_id", orderId);
        return ok("下单成功", o("type", payType, "id", id, "order_id", orderId, "result", result));
    }

    private JsonObject cardJson(JsonObject c, User viewer) {
        JsonObject cat = seedFind("finance_categories", "id", str(c, "category_id"));
        int type = cat == null ? 0 : (int) num(cat, "type", 0);
        String typeName = "";
        if (cat != null) for (JsonObject t : objs(cat, "types")) if (str(t, "id").equals(str(c, "category_type_id"))) typeName = str(t, "title");
        String shown = type == 2 ? typeName : type == 1 ? str(c, "category_type") : "";
        User owner = users.get((int) num(c, "uid", 0));
        JsonArray imgs = c.has("imgs") ? c.getAsJsonArray("imgs") : new JsonArray();
        return o("id", str(c, "id"), "is_me", viewer != null && owner == viewer ? 1 : 0,
                "is_top", num(c, "top_until", 0) > System.currentTimeMillis() ? 1 : 0,
                "avatar", owner != null ? owner.avatar : str(obj(seed, "user_defaults"), "avatar"),
                "name", str(c, "name"), "id_card", str(c, "id_card"), "company", str(c, "company"), "mobile", str(c, "mobile"),
                "wechat", str(c, "wechat"), "province", str(c, "province"), "city", str(c, "city"), "address", str(c, "address"),
                "category_id", num(c, "category_id", 0), "category", cat == null ? "" : str(cat, "title"),
                "category_type_id", num(c, "category_type_id", 0), "category_type_name", typeName,
                "category_type", shown.isEmpty() && cat != null ? str(cat, "title") : shown,
                "type", type, "subordinate_name", cat == null ? "" : str(cat, "name"),
                "describe", str(c, "describe"), "signature", str(c, "signature"),
                "browse_number", String.valueOf(num(c, "browse_number", 0)),
                "img_list", imgs, "img_prefix", BASE + "files/", "wx_qrcode", str(c, "wx_qrcode"));
    }

    private JsonObject myCard(User u) {
        for (JsonObject c : cards.values()) if (num(c, "uid", 0) == u.uid) return c;
        return null;
    }

    private JsonObject shareInfo(User u, String url, String title, String description) {
        return o("is_show_popup", countShare(u) ? 1 : 0, "url", url, "title", title, "description", description, "describe", description);
    }

    // ------------------------------------------------------------------ endpoints

    private void on(String path, Handler h) {
        routes.put(path, h);
    }

    /** An endpoint the app calls before a session exists (no 203 for a missing token). */
    private void open(String path, Handler h) {
        routes.put(path, h);
        openPaths.add(path);
    }

    private JsonObject info(String textKey) {
        return ok(o("info", str(obj(seed, "texts"), textKey)));
    }

    private void registerRoutes() {
        // ---- start, account and session (called before login: postLogin, or post without a token)
        open("start_page", r -> ok(obj(seed, "start_page").deepCopy()));
        open("main/get_app_version_info", r -> ok(appVersion.deepCopy()));
        open("main/app_update", r -> {
            // the update JSON LoginActivity's parseJson reads ("update", "new_version") plus the usual fields
            long have = r.l("version_code", r.l("versionCode", -1));
            boolean newer = have < 0 || num(appVersion, "VersionCode", 0) > have;
            return o("update", newer ? "Yes" : "No", "new_version", str(appVersion, "VersionName"),
                    "apk_file_url", str(appVersion, "download_link"), "update_log", str(appVersion, "note"),
                    "target_size", "1M", "new_md5", "", "constraint", num(appVersion, "constraint", 0) == 1);
        });
        open("login/register_agreement", r -> ok(o("info", BASE + "page/register_agreement")));
        open("privacy_policy", r -> ok(o("info", BASE + "page/privacy_policy")));
        open("login/login_process", r -> {
            if (r.s("mobile").isEmpty() || r.s("password").isEmpty()) return fail("登录名或者密码不能为空");
            User u = byMobile(r.s("mobile"));
            if (u == null) return fail("该手机号尚未注册");
            if (!u.password.equals(r.s("password"))) return fail("密码错误，请重新输入");
            return ok("登录成功", loginData(u));
        });
        open("wx_login/", r -> {
            User u = byUnionid(r.s("unionid"));
            if (u == null) return resp(401, "该微信尚未绑定手机号，请先绑定", null);
            return ok("登录成功", loginData(u));
        });
        open("get_verify_code", r -> {
            if (!isMobile(r.s("mobile"))) return fail("请输入正确的手机号");
            sendCode(r.s("mobile"));
            return ok("验证码已发送", o("is_register", byMobile(r.s("mobile")) == null ? "0" : "1"));
        });
        open("binding_mobile", r -> {
            String m = r.s("mobile"), unionid = r.s("unionid");
            if (!isMobile(m)) return fail("请输入正确的手机号");
            if (unionid.isEmpty()) return fail("微信授权信息缺失，请重新授权");
            User u = byMobile(m), ref = null;
            if (u == null) {
                if (r.s("password").length() < 6) return fail("密码不能少于6位");
                if (!r.s("password").equals(r.s("old_password"))) return fail("两次输入的密码不一致");
                if (!r.s("referee_mobile").isEmpty() && (ref = byMobile(r.s("referee_mobile"))) == null) return fail("推荐人手机号不存在");
            }
            if (!useCode(m, r.s("code"))) return fail("验证码错误");
            User other = byUnionid(unionid);
            if (other != null && other != u) other.unionid = other.openid = "";
            if (u == null) {
                u = newUser(m, r.s("password"), r.s("name"), ref);
                if (!r.s("iconurl").isEmpty()) u.avatar = r.s("iconurl");
                if (!r.s("gender").isEmpty()) u.sex = r.s("gender");
            }
            u.unionid = unionid;
            u.openid = r.s("openid");
            u.wechatName = r.s("name");
            return ok("绑定成功", loginData(u));
        });
        open("login/get_register_code", r -> {
            if (!isMobile(r.s("mobile"))) return fail("请输入正确的手机号");
            if (byMobile(r.s("mobile")) != null) return fail("该手机号已注册，请直接登录");
            sendCode(r.s("mobile"));
            return done("验证码已发送");
        });
        open("login/register_process", r -> {
            String m = r.s("mobile");
            if (!isMobile(m)) return fail("请输入正确的手机号");
            if (byMobile(m) != null) return fail("该手机号已注册，请直接登录");
            if (r.s("true_name").isEmpty()) return fail("请输入姓名");
            if (r.s("password").length() < 6) return fail("密码不能少于6位");
            if (!r.s("password").equals(r.s("old_password"))) return fail("两次输入的密码不一致");
            User ref = null;
            if (!r.s("referee_mobile").isEmpty() && (ref = byMobile(r.s("referee_mobile"))) == null) return fail("推荐人手机号不存在");
            if (!useCode(m, r.s("code"))) return fail("验证码错误");
            newUser(m, r.s("password"), r.s("true_name"), ref);
            return done("注册成功，请登录");
        });
        open("login/get_password_code", r -> {
            if (!isMobile(r.s("mobile"))) return fail("请输入正确的手机号");
            if (byMobile(r.s("mobile")) == null) return fail("该手机号尚未注册");
            sendCode(r.s("mobile"));
            return done("验证码已发送");
        });
        open("login/update_password", r -> {
            User u = byMobile(r.s("mobile"));
            if (u == null) return fail("该手机号尚未注册");
            if (r.s("password").length() < 6) return fail("密码不能少于6位");
            if (!r.s("password").equals(r.s("old_password"))) return fail("两次输入的密码不一致");
            if (!useCode(u.mobile, r.s("code"))) return fail("验证码错误");
            u.password = r.s("password");
            return done("密码修改成功，请重新登录");
        });
        open("login/logout", r -> {
            sessions.remove(r.token);
            return done("退出登录成功");
        });

        // ---- profile, phone, WeChat, real name
        on("user/user_info", r -> ok(userJson(r.user, r.user)));
        on("user/edit_user_info", r -> {
            User u = r.user;
            if (!r.s("true_name").isEmpty()) u.trueName = r.s("true_name");
            if (!r.s("sex").isEmpty()) u.sex = r.s("sex");
            if (!r.s("birthday").isEmpty()) u.birthday = r.s("birthday");
            Upload a = r.files.get("avatar");
            if (a != null && a.bytes.length > 0) u.avatar = BASE + "files/" + store("avatar_" + u.uid, a);
            return done("保存成功");
        });
        on("user/binding_wechat", r -> {
            User u = r.user;
            if ("2".equals(r.s("type"))) {
                u.unionid = u.openid = u.wechatName = "";
                return ok("解绑成功", o("is_binding_wechat", 0));
            }
            if (r.s("unionid").isEmpty()) return fail("微信授权信息缺失，请重新授权");
            User other = byUnionid(r.s("unionid"));
            if (other != null && other != u) return fail("该微信已绑定其他账号");
            u.unionid = r.s("unionid");
            u.openid = r.s("openid");
            u.wechatName = r.s("name");
            return ok("绑定成功", o("is_binding_wechat", 1));
        });
        on("user/get_mobile_code", r -> {
            String m = r.s("mobile");
            if (!isMobile(m)) return fail("请输入正确的手机号");
            User other = byMobile(m);
            if (other != null && other != r.user) return fail("该手机号已被其他账号使用");
            sendCode(m);
            return done("验证码已发送");
        });
        on("user/edit_mobile", r -> {
            if (!useCode(r.user.mobile, r.s("code"))) return fail("验证码错误");
            r.user.phoneChecked = true;
            return done("验证成功，请绑定新手机号");
        });
        on("user/binding_new_mobile", r -> {
            String m = r.s("mobile");
            if (!r.user.phoneChecked) return fail("请先验证原手机号");
            if (!isMobile(m)) return fail("请输入正确的手机号");
            if (byMobile(m) != null) return fail("该手机号已被其他账号使用");
            if (!useCode(m, r.s("code"))) return fail("验证码错误");
            r.user.mobile = m;
            r.user.phoneChecked = false;
            return done("手机号修改成功");
        });
        on("authentication", r -> {
            JsonObject bank = seedFind("withdraw_banks", "id", r.s("bank_id"));
            if (r.s("true_name").isEmpty()) return fail("请输入真实姓名");
            if (!r.s("id_card").matches("\\d{17}[\\dXx]|\\d{15}")) return fail("请输入正确的身份证号");
            if (bank == null) return fail("请选择开户银行");
            if (!r.s("bank_number").matches("\\d{12,19}")) return fail("请输入正确的银行卡号");
            User u = r.user;
            u.trueName = r.s("true_name");
            u.idCard = r.s("id_card");
            u.authentication = "1";
            u.banks.add(o("id", Integer.parseInt(newId()), "bank_id", num(bank, "id", 0), "bank_name", str(bank, "bank_name"),
                    "true_name", u.trueName, "bank_number", r.s("bank_number")));
            return done("实名认证成功");
        });

        // ---- bank cards and withdrawals
        on("user/my_bank_list", r -> ok(list(copies(r.user.banks))));
        on("user/add_bank", r -> {  // AddNewBankCardActivity (bank_id, true_name, bank_number, branch_name)
            JsonObject bank = seedFind("withdraw_banks", "id", r.s("bank_id"));
            if (bank == null) return fail("请选择开户银行");
            boolean account = "支付宝".equals(str(bank, "bank_name")) || "微信".equals(str(bank, "bank_name"));
            if (account ? r.s("bank_number").isEmpty() : !r.s("bank_number").matches("\\d{12,19}"))
                return fail(account ? "请输入账号" : "请输入正确的银行卡号");
            String name = r.s("true_name").isEmpty() ? r.user.trueName : r.s("true_name");
            r.user.banks.add(o("id", Integer.parseInt(newId()), "bank_id", num(bank, "id", 0), "bank_name", str(bank, "bank_name"),
                    "true_name", name, "bank_number", r.s("bank_number"), "branch_name", r.s("branch_name")));
            return done("添加成功");
        });
        on("user/delete_bank", r -> {
            for (Iterator<JsonObject> it = r.user.banks.iterator(); it.hasNext(); ) {
                if (str(it.next(), "id").equals(r.s("id"))) {
                    it.remove();
                    return done("删除成功");
                }
            }
            return fail("银行卡不存在");
        });
        on("main/withdraw_bank_list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject b : seedList("withdraw_banks")) l.add(o("id", num(b, "id", 0), "bank_id", num(b, "id", 0), "bank_name", str(b, "bank_name")));
            return ok(list(l));
        });
        on("main/withdraw_prompt", r -> ok(o("content", str(obj(seed, "texts"), "withdraw_prompt"))));
        on("user/apply_withdraw", r -> {
            User u = r.user;
            double m;
            try {
                m = Double.parseDouble(r.s("money"));
            } catch (NumberFormatException e) {
                return fail("请输入正确的提现金额");
            }
            long min = num(seed, "withdraw_min", 10);
            if (m < min) return fail("提现金额最低" + min + "元");
            if (m > u.money + 1e-9) return fail("提现金额不能大于账户余额");
            if (!"1".equals(u.authentication)) return fail("请先完成实名认证");
            String account;
            if (!r.s("id").isEmpty()) {
                JsonObject card = null;
                for (JsonObject b : u.banks) if (str(b, "id").equals(r.s("id"))) card = b;
                if (card == null) return fail("请选择提现银行卡");
                account = str(card, "bank_name") + " " + str(card, "bank_number");
            } else {
                JsonObject wb = seedFind("withdraw_banks", "id", r.s("bank_id"));
                if (wb == null) return fail("请选择提现账户");
                account = str(wb, "bank_name") + " " + (r.s("account").isEmpty() ? r.s("bank_number") : r.s("account"));
            }
            u.money -= m;
            u.withdrawals.add(o("money", money(m), "account", account, "time", now(), "status", "处理中"));
            return done("提现申请已提交");
        });

        // ---- daily sign-in
        on("signin_list", r -> {
            User u = r.user;
            Calendar c = Calendar.getInstance();
            int y = r.i("year", c.get(Calendar.YEAR)), mo = r.i("month", c.get(Calendar.MONTH) + 1);
            String prefix = String.format(Locale.ROOT, "%04d-%02d-", y, mo);
            List<JsonObject> days = new ArrayList<>();
            for (String d : u.signDays)
                if (d.startsWith(prefix)) days.add(o("year", y, "month", mo, "day", Integer.parseInt(d.substring(8))));
            JsonObject sign = obj(seed, "sign");
            boolean signed = u.signDays.contains(today());
            JsonObject article = obj(sign, "article_info").deepCopy();
            article.addProperty("time", today());
            return ok(o("is_signin", signed ? 1 : 0, "profit", signed ? "今日已签到" : "签到领" + str(sign, "reward") + "元",
                    "explain", str(sign, "explain"), "list", json(days), "article_info", article));
        });
        on("user_signin", r -> {
            User u = r.user;
            if (u.signDays.contains(today())) return fail("今天已经签到过了，明天再来吧");
            String reward = str(obj(seed, "sign"), "reward");
            u.signDays.add(today());
            u.money += Double.parseDouble(reward);
            u.profits.add(0, record(o("type_id", 6, "true_name", u.trueName, "money", reward), false));
            return ok("签到成功", o("money", reward));
        });
        on("share_signin_article", r -> {
            JsonObject sign = obj(seed, "sign");
            return ok(o("is_show_popup", countShare(r.user) ? 1 : 0, "content", str(sign, "share_content"),
                    "img", str(obj(sign, "article_info"), "img")));
        });

        // ---- rankings and likes
        for (final String kind : new String[]{"profit", "commision"}) {
            for (final boolean month : new boolean[]{true, false}) {
                final String span = month ? "month" : "total";
                on("user/my_" + span + "_" + kind, r -> {
                    JsonObject d = userJson(r.user, r.user);
                    d.addProperty("money", money(sum("profit".equals(kind) ? r.user.profits : r.user.commissions, month ? thisMonth() : "")));
                    return ok(d);
                });
                on("user/" + kind + "_" + span + "_ranking", r -> {
                    final Map<User, Double> amount = new HashMap<>();
                    for (User u : users.values()) {
                        double a = sum("profit".equals(kind) ? u.profits : u.commissions, month ? thisMonth() : "");
                        if (a > 0) amount.put(u, a);
                    }
                    List<User> ranked = new ArrayList<>(amount.keySet());
                    Collections.sort(ranked, new Comparator<User>() {
                        public int compare(User a, User b) {
                            int c = Double.compare(amount.get(b), amount.get(a));
                            return c != 0 ? c : a.uid - b.uid;
                        }
                    });
                    List<JsonObject> l = new ArrayList<>();
                    for (User u : ranked) {
                        JsonObject lv = level(u.memberId);
                        l.add(o("ranking", String.valueOf(l.size() + 1), "user_id", u.uid, "avatar", u.avatar, "true_name", u.trueName,
                                "member_img", str(lv, "img"), "member_name", str(lv, "member_name"), "member_id", u.memberId,
                                "money", money(amount.get(u)), "praise_number", String.valueOf(u.praisedBy.size()),
                                "is_praise", u.praisedBy.contains(r.user.uid) ? "1" : "0"));
                    }
                    return ok(list(l));
                });
            }
        }
        on("user/praise_user", r -> {
            User t = users.get(r.i("user_id", -1));
            if (t == null) return fail("用户不存在");
            if (t.praisedBy.remove(r.user.uid)) return done("已取消点赞");
            t.praisedBy.add(r.user.uid);
            return done("点赞成功");
        });

        // ---- team
        on("user/my_referee", r -> {
            User u = r.user, ref = users.get(u.refereeUid);
            int direct = direct(u).size(), all = team(u).size();
            JsonObject d = o("direct", String.valueOf(direct), "indirect", String.valueOf(all - direct), "total", String.valueOf(all),
                    "is_referee", ref == null ? "0" : "1", "site_name", str(seed, "site_name"), "site_mobile", str(seed, "contact_tel"),
                    "avatar", "", "true_name", "", "mobile", "", "member_img", "", "member_name", "", "member_id", 0);
            if (ref != null) {
                JsonObject lv = level(ref.memberId);
                d.add("avatar", json(ref.avatar));
                d.add("true_name", json(ref.trueName));
                d.add("mobile", json(ref.mobile));
                d.add("member_img", json(str(lv, "img")));
                d.add("member_name", json(str(lv, "member_name")));
                d.add("member_id", json(ref.memberId));
            }
            return ok(d);
        });
        on("user/my_friend", r -> {
            List<User> t = team(r.user);
            final boolean byLevel = "1".equals(r.s("member")), byTime = "1".equals(r.s("time"));
            Collections.sort(t, new Comparator<User>() {
                public int compare(User a, User b) {
                    if (byLevel && a.memberId != b.memberId) return b.memberId - a.memberId;
                    if (!byLevel && !byTime && direct(a).size() != direct(b).size()) return direct(b).size() - direct(a).size();
                    return b.regTime.compareTo(a.regTime);
                }
            });
            List<JsonObject> l = new ArrayList<>();
            for (User u : t) {
                JsonObject lv = level(u.memberId);
                l.add(o("uid", u.uid, "avatar", u.avatar, "true_name", u.trueName, "mobile", u.mobile, "member_img", str(lv, "img"),
                        "member_name", str(lv, "member_name"), "member_id", u.memberId, "time", u.regTime.substring(0, 10),
                        "subordinate_number", String.valueOf(direct(u).size())));
            }
            int direct = direct(r.user).size();
            JsonObject d = list(page(l, r));
            d.addProperty("direct", direct);
            d.addProperty("indirect", t.size() - direct);
            d.addProperty("team_total", t.size());
            return ok(d);
        });
        on("user/subordinate_detail", r -> {
            User m = users.get(r.i("uid", -1));
            if (m == null || !team(r.user).contains(m)) return fail("该用户不是您的团队成员");
            JsonObject lv = level(m.memberId);
            return ok(o("uid", m.uid, "avatar", m.avatar, "true_name", m.trueName, "mobile", m.mobile, "member_img", str(lv, "img"),
                    "member_name", str(lv, "member_name"), "member_id", m.memberId, "total_profit", money(sum(m.profits, "")),
                    "exchange_number", m.orders.size(), "team_number", team(m).size(),
                    "time", m.regTime));
        });

        // ---- profit / commission queries (type, begin_time, end_time, paging)
        for (final String kind : new String[]{"profit", "commision"}) {
            on("user/total_" + kind, r -> {
                int type = r.i("type", 0);
                String from = r.s("begin_time"), to = r.s("end_time");
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject rec : "profit".equals(kind) ? r.user.profits : r.user.commissions) {
                    String d = str(rec, "time").length() >= 10 ? str(rec, "time").substring(0, 10) : str(rec, "time");
                    if (type != 0 && num(rec, "type_id", -1) != type) continue;
                    if (!from.isEmpty() && d.compareTo(from) < 0) continue;
                    if (!to.isEmpty() && d.compareTo(to) > 0) continue;
                    l.add(rec.deepCopy());
                }
                Collections.sort(l, new Comparator<JsonObject>() {
                    public int compare(JsonObject a, JsonObject b) {
                        return str(b, "time").compareTo(str(a, "time"));
                    }
                });
                JsonObject d = list(page(l, r));
                d.addProperty("total_money", money(sum(l, "")));
                return ok(d);
            });
        }

        // ---- exchange orders
        final String[] orderLists = {"user/trade_order", "user/success_order", "user/fail_order"};
        for (int s = 0; s < orderLists.length; s++) {
            final int state = s;
            on(orderLists[s], r -> {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject od : r.user.orders) if (num(od, "state", 0) == state) l.add(od.deepCopy());
                Collections.sort(l, new Comparator<JsonObject>() {
                    public int compare(JsonObject a, JsonObject b) {
                        return str(b, "time").compareTo(str(a, "time"));
                    }
                });
                return ok(list(page(l, r)));
            });
        }
        on("main/exchange_integral", r -> {
            JsonObject g = exchangeItem(r.s("id"));
            if (g == null) return fail("兑换商品不存在");
            if (num(g, "status", 1) == 0 || "3".equals(str(g, "submit_type"))) return fail("该商品维护中，暂不能兑换");
            String score = "";
            if (!r.files.isEmpty()) {
                for (Upload up : r.files.values()) store("order_img", up);
            } else if (r.p.containsKey("redeem_code")) {
                JsonElement codes;
                try {
                    codes = JsonParser.parseString(r.s("redeem_code"));
                } catch (RuntimeException e) {
                    codes = null;
                }
                if (codes == null || !codes.isJsonArray() || codes.getAsJsonArray().size() == 0) return fail("请输入兑换码");
            } else if (r.p.containsKey("total_integral")) {
                long n = r.l("total_integral", -1);
                if (n <= 0) return fail("请输入正确的积分数量");
                if (n < num(g, "start_score", 0)) return fail("积分数量低于起兑积分" + str(g, "start_score"));
                score = String.valueOf(n);
            } else {
                return fail("请提交积分、兑换码或截图");
            }
            JsonObject od = order(g, 0, score, "", "", now());
            r.user.orders.add(0, od);
            return ok("提交成功，请等待审核", o("order_id", str(od, "order_id")));
        });
        on("exchange/submit_form", r -> {
            JsonObject g = exchangeItem(r.s("category_id"));
            if (g == null) return fail("卡种不存在");
            long n = r.l("integral", -1);
            if (n <= 0) return fail("请输入正确的积分数量");
            JsonObject od = order(g, 0, String.valueOf(n), "", "", now());
            od.addProperty("device_sn", r.s("device_sn"));
            r.user.orders.add(0, od);
            return ok("提交成功", o("order_id", str(od, "order_id")));
        });

        // ---- exchange page, goods, prices
        on("exchange", r -> {
            JsonObject d = obj(seed, "exchange_page").deepCopy();
            List<JsonObject> banks = bankList();
            d.add("bank_list", json(banks));
            JsonObject first = seedList("banks").isEmpty() ? new JsonObject() : seedList("banks").get(0);
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject g : goodsOfBank(str(first, "id"))) goods.add(goodsJson(g));
            d.add("bank_goods_list", json(goods));
            for (String k : new String[]{"query_explain", "query_phone", "query_content"}) d.addProperty(k, str(first, k));
            d.addProperty("query_type", num(first, "query_type", 1));
            return ok(d);
        });
        on("exchange/get_bank_goods_list", r -> {
            JsonObject b = seedFind("banks", "id", r.s("id"));
            if (b == null) return fail("银行不存在");
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject g : goodsOfBank(r.s("id"))) goods.add(goodsJson(g));
            return ok(o("list", goods, "query_explain", str(b, "query_explain"), "query_phone", str(b, "query_phone"),
                    "query_content", str(b, "query_content"), "query_type", num(b, "query_type", 1)));
        });
        on("exchange/calculate_price", r -> {
            long n = r.l("integral", -1);
            if (n <= 0) return fail("请输入正确的积分数量");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : goodsOfBank(r.s("id"))) if (num(g, "status", 1) == 1) rows.add(calc(g, n));
            if (rows.isEmpty()) return fail("该银行暂无可兑换商品");
            return ok(json(rows));
        });
        on("exchange/estimate_exchange_price", r -> {
            JsonObject g = exchangeItem(r.s("id"));
            if (g == null) return fail("兑换商品不存在");
            long n = r.l("integral", -1);
            if (n <= 0) return fail("请输入正确的积分数量");
            return ok(calc(g, n));
        });
        on("exchange/bank_list", r -> ok(list(bankList())));  // GardExchangeFragment (NewBanKListEntity)
        on("exchange/bank_category_list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : seedList("card_categories"))
                if (str(c, "bank_id").equals(r.s("bank_id"))) l.add(o("category_id", num(c, "category_id", 0), "title", str(c, "title")));
            return ok(list(l));
        });
        on("exchange/compute_exchange_price", r -> {
            JsonObject c = seedFind("card_categories", "category_id", r.s("category_id"));
            if (c == null) return fail("请选择卡种");
            long n = r.l("integral", -1);
            if (n <= 0) return fail("请输入正确的积分数量");
            JsonObject row = calc(c, n);
            double total = dbl(row, "money"), service = total * dbl(c, "service_rate");
            return ok(o("convertible_integral", str(row, "usable_integral"), "total_amount", money(total),
                    "service_amount", money(service), "profit_amount", money(total - service)));
        });
        on("exchange/query_mode", r -> {
            JsonObject b = seedFind("banks", "id", r.s("bank_id"));
            return b == null ? fail("银行不存在") : ok(o("content", str(b, "query_mode")));
        });
        on("exchange/calculate_bank_goods", r -> {
            long n = r.l("integral", -1);
            if (n <= 0) return fail("请输入正确的积分数量");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : goodsOfBank(r.s("id"))) {
                if (num(g, "status", 1) != 1 || n < num(g, "start_score", 0)) continue;
                JsonObject row = calc(g, n);
                l.add(o("title", str(g, "title"), "start_integral", str(row, "start_integral"), "usable_number", str(row, "usable_number"),
                        "money", str(row, "money"), "step_explain", str(g, "step_explain"), "oper_type", num(g, "oper_type", 3),
                        "link_url", str(g, "link_url"), "example_img_list", g.has("example_imgs") ? g.get("example_imgs") : new JsonArray()));
            }
            return ok(json(l));
        });
        on("main/bank_detail", r -> {
            JsonObject g = exchangeItem(r.s("id"));
            if (g == null) return fail("兑换商品不存在");
            return ok(o("id", r.s("id"), "detail", str(g, "detail"), "type", str(g, "type"), "submit_type", str(g, "submit_type"),
                    "video_img", str(g, "video_img"), "video_url", str(g, "video_url"), "qrcode_img", str(g, "qrcode_img"),
                    "qrcode_number", str(g, "qrcode_number"), "bank_name", bankName(str(g, "bank_id")), "title", str(g, "title")));
        });
        on("main/example_img_list", r -> {  // LookExampleImgsActivity (ExampleImgListBean)
            JsonObject g = exchangeItem(r.s("id"));
            return g == null ? fail("兑换商品不存在") : ok(o("list", g.has("example_imgs") ? g.get("example_imgs") : new JsonArray()));
        });
        on("main/bank_list", r -> ok(list(bankList())));
        on("main/bank_introduce", r -> {
            JsonObject b = seedFind("banks", "id", r.s("bank_id"));
            return b == null ? fail("银行不存在") : ok(o("query_synopsis", str(b, "query_synopsis"), "explain", str(b, "explain")));
        });
        on("main/calculate_score", r -> {
            JsonObject b = seedFind("banks", "id", r.s("bank_id"));
            if (b == null) return fail("请选择银行");
            long n = r.l("score", -1);
            if (n <= 0) return fail("请输入正确的积分数量");
            return ok(o("money", money(n / 10000 * dbl(b, "price"))));
        });
        on("main/receiving_info", r -> ok(obj(seed, "receiving_info").deepCopy()));
        on("main/colligate_staff", r -> ok(o("wx_number", str(seed, "service_wechat"))));
        on("main/weixin_staff", r -> {
            JsonObject st = seedFind("wechat_staff", "id", r.s("id"));
            return st == null ? fail("客服不存在") : ok(o("wx_number", str(st, "wx_number")));
        });
        on("main/weixin_subject_list", r -> {  // WeChatServiceActivity (WechatSubjectIconListBean)
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject st : seedList("wechat_staff")) l.add(o("id", str(st, "id"), "img", str(st, "img")));
            return ok(list(l));
        });
        on("main/android", r -> ok(json(0)));
        on("main/exchange_process", r -> info("exchange_process"));
        on("main/member_upgrade_notice", r -> ok(list(copies(seedList("upgrade_notices")))));

        // ---- home and content
        on("index", r -> ok(obj(seed, "index").deepCopy()));
        on("banner_detail", r -> {
            JsonObject d = obj(seed, "banner_details");
            return d.has(r.s("id")) ? ok(o("content", str(d, r.s("id")))) : fail("活动不存在");
        });
        on("main/novice_guide", r -> info("novice_guide"));
        on("main/activity_reward", r -> info("activity_reward"));
        on("main/about_us", r -> info("about_us"));
        on("main/merchants_join", r -> info("merchants_join"));
        on("main/newest_notice", r -> info("newest_notice"));
        on("wealth/operation_guide", r -> info("operation_guide"));
        on("main/contact_tel", r -> ok(o("mobile", str(seed, "contact_tel"))));
        on("main/activity_img", r -> ok(obj(seed, "activity_img").deepCopy()));
        on("main/notice_list", r -> ok(list(page(copies(seedList("notices")), r))));
        on("main/banner_list", r -> ok(list(copies(seedList("encyclopedia_banners")))));
        on("main/article_category", r -> ok(list(copies(seedList("article_categories")))));
        on("main/article_list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : seedList("articles")) {
                if (!r.s("category_id").isEmpty() && !str(a, "category_id").equals(r.s("category_id"))) continue;
                JsonObject c = a.deepCopy();
                c.remove("content");
                l.add(c);
            }
            return ok(list(page(l, r)));
        });
        on("main/article_detail", r -> {
            JsonObject a = seedFind("articles", "id", r.s("id"));
            if (a == null) return fail("文章不存在");
            a.addProperty("read_number", String.valueOf(num(a, "read_number", 0) + 1));
            return ok(o("id", str(a, "id"), "title", str(a, "title"), "time", str(a, "time"), "content", str(a, "content"),
                    "read_number", str(a, "read_number")));
        });
        on("main/share_article", r -> {
            JsonObject a = seedFind("articles", "id", r.s("id"));
            if (a == null) return fail("文章不存在");
            return ok(shareInfo(r.user, BASE + "page/article?id=" + str(a, "id"), str(a, "title"), str(a, "synopsis")));
        });
        on("main/text_course_list", r -> {
            List<JsonObject> l = copies(seedList("text_courses"));
            for (JsonObject c : l) c.remove("detail");
            return ok(list(page(l, r)));
        });
        on("main/course_detail", r -> {
            JsonObject c = seedFind("text_courses", "id", r.s("id"));
            return c == null ? fail("教程不存在") : ok(o("content", str(c, "detail"), "bank_name", str(c, "bank_name")));
        });
        on("main/video_course_list", r -> ok(list(page(copies(seedList("video_courses")), r))));
        on("user/face_to_face", r -> ok(o("qrcode_img", BASE + "img/face_to_face_qrcode.png?uid=" + r.user.uid,  // FaceToFaceOpenAccounActivity
                "explain", str(obj(seed, "texts"), "face_to_face"))));
        on("main/recommend_goods", r -> ok(list(copies(seedList("supermarket_recommend")))));
        on("main/goods_list", r -> ok(list(copies(seedList("supermarket_all")))));
        on("main/goods_detail", r -> {  // GoodsDetailsActivity (GoodsDetailsBean)
            JsonObject g = seedFind("supermarket_recommend", "id", r.s("id"));
            if (g == null) g = seedFind("supermarket_all", "id", r.s("id"));
            return g == null ? fail("商品不存在") : ok(g.deepCopy());
        });
        for (final String w : new String[]{"fast_card_list", "loan_center_list", "insurance_handling_list"}) {
            on("wealth/" + w, r -> ok(obj(obj(seed, "wealth"), w).deepCopy()));
        }
        on("wealth/wealth_detail", r -> {  // WealthCenterDetailsActivity (WealthCenterDetailsBean)
            for (Map.Entry<String, JsonElement> e : obj(seed, "wealth").entrySet()) {
                JsonObject page = e.getValue().getAsJsonObject();
                for (String k : new String[]{"list", "tool_list"})
                    for (JsonObject it : objs(page, k)) if (str(it, "id").equals(r.s("id"))) return ok(it.deepCopy());
            }
            return fail("产品不存在");
        });
        on("user/feedback", r -> {  // FeedBackActivity (content)
            if (r.s("content").isEmpty()) return fail("请输入反馈内容");
            feedback.add(o("uid", r.user.uid, "content", r.s("content"), "mobile", r.s("mobile"), "time", now()));
            return done(str(seed, "feedback_reply"));
        });

        // ---- upgrade and payments
        on("main/member_list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject lv : seedList("levels"))
                l.add(o("id", str(lv, "id"), "member_name", str(lv, "member_name"), "img", str(lv, "img"), "money", str(lv, "money"),
                        "type", str(lv, "type"), "is_show", str(lv, "is_show"), "illustrate", str(lv, "illustrate")));
            return ok(list(l));
        });
        on("main/member_upgrade_explain", r -> {
            JsonObject lv = seedFind("levels", "id", r.s("member_id"));
            if (lv == null) return fail("会员等级不存在");
            return ok(o("total_number", num(lv, "free_number", 0), "recommend_nuber", direct(r.user).size(),
                    "explain", str(seed, "free_upgrade_explain")));
        });
        on("main/bank_proportion_list", r -> ok(list(copies(seedList("bank_proportion")))));
        on("user/member_upgrade", r -> {
            JsonObject lv = seedFind("levels", "id", r.s("id"));
            if (lv == null) return fail("会员等级不存在");
            return payOrder(r.user, "1".equals(str(lv, "type")) ? "bond" : "upgrade", r.s("pay_type"), dbl(lv, "money"),
                    str(lv, "id"), o("member_id", num(lv, "id", 1)));
        });
        on("finance/top_time_list", r -> ok(list(copies(seedList("top_times")))));
        on("finance/pay", r -> {
            JsonObject t = seedFind("top_times", "id", r.s("top_id"));
            JsonObject card = myCard(r.user);
            if (card == null) return fail("请先创建您的名片");
            if (t == null) return fail("请选择置顶时间");
            return payOrder(r.user, "top", r.s("pay_type"), dbl(t, "money"), str(card, "id"),
                    o("card_id", num(card, "id", 0), "days", num(t, "day_number", 0)));
        });

        // ---- share
        on("user/share_url", r -> {
            JsonObject s = obj(seed, "share");
            return ok(shareInfo(r.user, BASE + "page/share?uid=" + r.user.uid, str(s, "title"), str(s, "description")));
        });
        on("user/my_share_qrcode", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : obj(seed, "share").getAsJsonArray("images"))
                l.add(o("img", e.getAsString() + "?uid=" + r.user.uid, "is_show_popup", capReached(r.user) ? 1 : 0));
            return ok(o("name", r.user.trueName, "mobile", r.user.mobile, "list", l));
        });
        on("advertorial/category_list", r -> ok(list(copies(seedList("soft_categories")))));
        on("advertorial/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : seedList("soft_texts"))
                if (r.s("category_id").isEmpty() || str(t, "category_id").equals(r.s("category_id"))) l.add(t.deepCopy());
            return ok(list(page(l, r)));
        });
        on("advertorial/share_advertorial_info", r -> {
            JsonObject t = seedFind("soft_texts", "id", r.s("id"));
            if (t == null) return fail("内容不存在");
            t.addProperty("share_number", num(t, "share_number", 0) + 1);
            List<String> imgs = new ArrayList<>();
            for (JsonElement e : t.getAsJsonArray("image_list")) imgs.add(e.getAsString());
            return ok(o("is_show_popup", countShare(r.user) ? 1 : 0, "content", str(t, "content"), "title", str(t, "title"),
                    "share_img", imgs.isEmpty() ? str(t, "video_cover_url") : imgs.get(0), "video_url", str(t, "video_url")));
        });

        // ---- finance circle and business card
        on("finance/category_list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : seedList("finance_categories")) l.add(o("id", num(c, "id", 0), "title", str(c, "title")));
            return ok(list(l));
        });
        on("finance/get_category_type", r -> {
            JsonObject c = seedFind("finance_categories", "id", r.s("id"));
            if (c == null) return fail("分类不存在");
            return ok(o("list", copies(objs(c, "types")), "name", str(c, "name"), "type", num(c, "type", 0)));
        });
        on("finance/check_is_business_card", r -> {
            JsonObject c = myCard(r.user);
            return ok(o("id", c == null ? "0" : str(c, "id")));
        });
        on("finance/detail", r -> {
            JsonObject c = cards.get(r.i("id", -1));
            if (c == null) return fail("名片不存在");
            c.addProperty("browse_number", num(c, "browse_number", 0) + 1);
            return ok(cardJson(c, r.user));
        });
        on("finance/list", r -> {  // FinancialCircleListFragment (FinancialCircleListBean; category_id or type, page, page_size)
            String cat = r.s("category_id").isEmpty() ? r.s("type") : r.s("category_id");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : cards.values()) {
                if (!cat.isEmpty() && !"0".equals(cat) && !str(c, "category_id").equals(cat)) continue;
                l.add(cardJson(c, r.user));
            }
            Collections.sort(l, new Comparator<JsonObject>() {
                public int compare(JsonObject a, JsonObject b) {
                    long c = num(b, "is_top", 0) - num(a, "is_top", 0);
                    return c != 0 ? (int) c : (int) (num(b, "id", 0) - num(a, "id", 0));
                }
            });
            return ok(list(page(l, r)));
        });
        on("finance/edit", r -> {
            User u = r.user;
            JsonObject card = myCard(u);
            if (!r.s("id").isEmpty() && !"0".equals(r.s("id")) && (card == null || !str(card, "id").equals(r.s("id"))))
                return fail("只能编辑自己的名片");
            if (r.s("name").isEmpty()) return fail("请输入姓名");
            if (!isMobile(r.s("mobile"))) return fail("请输入正确的手机号");
            JsonObject cat = seedFind("finance_categories", "id", r.s("category_id"));
            if (cat == null) return fail("请选择行业分类");
            if (card == null) {
                card = o("id", Integer.parseInt(newId()), "uid", u.uid, "browse_number", 0, "top_until", 0L, "imgs", new JsonArray(), "wx_qrcode", "");
                cards.put((int) num(card, "id", 0), card);
            }
            for (String k : new String[]{"name", "id_card", "company", "mobile", "wechat", "province", "city", "address",
                    "category_id", "category_type_id", "category_type", "describe", "signature"})
                card.addProperty(k, r.s(k));
            JsonArray imgs = new JsonArray();
            for (String n : r.s("old_imgs").split(",")) if (!n.trim().isEmpty()) imgs.add(n.trim().replace(BASE + "files/", ""));
            for (Map.Entry<String, Upload> f : r.files.entrySet()) {
                if ("wx_qrcode".equals(f.getKey())) card.addProperty("wx_qrcode", BASE + "files/" + store("card_qrcode", f.getValue()));
                else if (f.getKey().startsWith("imgs")) imgs.add(store("card_img", f.getValue()));
            }
            card.add("imgs", imgs);
            return ok("保存成功", o("id", str(card, "id")));
        });
        on("finance/share_finance", r -> {
            JsonObject s = obj(seed, "share");
            return ok(shareInfo(r.user, BASE + "page/finance_share?uid=" + r.user.uid, str(s, "finance_title"), str(s, "finance_describe")));
        });

        // ---- POS device
        on("device/print_info", r -> {  // JFDPrintActivity: bank_id is an order's id (order rows) or its goods/card id (submit-success screens)
            JsonObject od = null;
            for (JsonObject x : r.user.orders) if (str(x, "order_id").equals(r.s("bank_id"))) od = x;
            for (JsonObject x : r.user.orders) if (od == null && str(x, "goods_id").equals(r.s("bank_id"))) od = x;  // newest first
            if (od == null) return fail("没有找到要打印的订单");
            String content = "订单号：" + str(od, "order_id") + "\n银行：" + str(od, "bank_name") + "\n商品：" + str(od, "goods_title")
                    + "\n积分：" + (str(od, "score").isEmpty() ? "-" : str(od, "score")) + "\n状态：" + str(od, "status")
                    + "\n时间：" + str(od, "time") + "\n用户：" + r.user.trueName + " " + r.user.mobile
                    + "\n设备：" + (r.user.deviceSn.isEmpty() ? "-" : r.user.deviceSn);
            return ok(o("title", str(seed, "site_name") + " 兑换凭条", "content", content));
        });
        on("device/binding", r -> {
            String sn = r.s("device_sn");
            if (sn.isEmpty()) return fail("请在POS设备上进行绑定");
            for (User x : users.values()) if (x != r.user && sn.equals(x.deviceSn)) return fail("该设备已绑定其他账号");
            r.user.deviceSn = sn;
            return done("绑定成功");
        });
        on("device/integral_statistics", r -> {
            User u = r.user;
            JsonObject pos = obj(seed, "pos");
            long total = 0;
            if (!u.deviceSn.isEmpty()) for (JsonObject od : u.orders) if (num(od, "state", 0) == 1) total += num(od, "score", 0);
            long target = Math.max(1, num(pos, "target_integral", 1000000));
            int proportion = (int) Math.min(100, total * 100 / target);
            return ok(o("total_integral", String.valueOf(total), "award_amount", str(pos, "award_amount"),
                    "is_reward", proportion >= 100 ? 1 : 0, "is_valid", u.deviceSn.isEmpty() ? 0 : 1,
                    "proportion", proportion, "content", str(pos, "content")));
        });
    }
}
