/*
 * Stand-in for the app's web service (the made-up hosts media.example, video.example, api.example,
 * sms.example, ...). It answers the app's calls from the small data file stubserver/data.json and
 * in-memory state (users, tokens, likes, collections, view counts, SMS codes); see the README's
 * section "The stub server".
 *
 * The app reaches it through the JVM proxy setting: http.proxyHost=127.0.0.1, http.proxyPort=<port>.
 * In-process:  StubServer s = StubServer.start(0); ... s.port() ... s.stop();
 * Standalone:  java -cp <classes>:stubs/resources:<fastjson jar> stubserver.StubServer [port]   (default 8080)
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers the app's HTTP calls with a JDK HttpServer bound to the loopback address, which hands
 * each request to handle on a pool of eight daemon threads. handle merges duplicate slashes and
 * sends /public/ paths to servePublic. For every other path it gathers the query parameters, then
 * the body's form fields unless the body is multipart, so a body field replaces a query field of
 * the same name. It lowercases the last path segment to get the action and runs route while
 * holding this instance's lock, so the maps, counters and video figures are changed by one thread
 * at a time. Each action returns an Answer whose JSON body holds a code and data, usually with
 * HTTP 200 even when the code is "400"; an unknown action gets a 404 and a RuntimeException gets a
 * 500. login hands out a token that later calls must send together with the same user id, and a
 * code from requestsmscode must come back with its smsid and regid for register or editpassword,
 * which delete it once it has been used.
 */
public class StubServer {

    private static final List<String> CATEGORIES = Arrays.asList("wd", "yq", "yu", "sy", "jj", "other");
    private static final List<String> CHANNELS = Arrays.asList(
            "mimen", "stars", "schoolstar", "perform", "light", "school", "dance", "huacai");
    private static final int LIST_CAP = 8;
    private static final int PAGE_SIZE = 5;

    /** One video of the data file; views and dianzan change at run time. */
    static final class Video {
        String id, name, pic, mic, author, actor, keyword, description, category, channel, time;
        int views, dianzan;
        boolean hot, banner;

        JSONObject toJson() {
            JSONObject o = new JSONObject(true);
            o.put("id", id);
            o.put("movie_name", name);
            o.put("pic", pic);
            o.put("mic", mic);
            o.put("author", author);
            o.put("actor", actor);
            o.put("seo_keyword", keyword);
            o.put("seo_description", description);
            o.put("views", String.valueOf(views));
            o.put("dianzan", String.valueOf(dianzan));
            return o;
        }
    }

    /** An answer: HTTP status and JSON body. */
    private static final class Answer {
        final int status;
        final JSONObject body;

        Answer(int status, String code, Object data) {
            this.status = status;
            body = new JSONObject(true);
            body.put("code", code);
            body.put("data", data);
        }
    }

    private final HttpServer server;
    private final ExecutorService pool;
    private final SecureRandom random = new SecureRandom();

    // State of this instance, initialised from the data file.
    private final List<Video> videos = new ArrayList<Video>();
    private final Map<String, Video> videosById = new HashMap<String, Video>();
    private final List<String> adverts = new ArrayList<String>();
    private final List<String> hotWords = new ArrayList<String>();
    private final Map<String, String[]> usersByMobile = new HashMap<String, String[]>(); // mobile -> {id, password}
    private final Map<String, String> mobileById = new HashMap<String, String>();
    private final Map<String, String> tokens = new HashMap<String, String>();            // token -> user id
    private final Set<String> likes = new HashSet<String>();                              // "user:video"
    private final Map<String, Set<String>> collections = new HashMap<String, Set<String>>();
    private final Map<String, String[]> smsCodes = new HashMap<String, String[]>();       // smsId -> {mobile, code}
    private int nextUserId = 1;
    private int nextSmsId = 1;

    private StubServer(int port) throws IOException {
        loadData();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start stub server on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server on 127.0.0.1:" + s.port());
        // The HTTP dispatcher thread keeps the JVM running.
    }

    // ---------------------------------------------------------------- data file

    private void loadData() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("data.json");
        if (in == null) {
            throw new IOException("stubserver/data.json not on the class path");
        }
        JSONObject data = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
        JSONArray list = data.getJSONArray("videos");
        for (int i = 0; i < list.size(); i++) {
            JSONObject o = list.getJSONObject(i);
            Video v = new Video();
            v.id = o.getString("id");
            v.name = o.getString("movie_name");
            v.pic = o.getString("pic");
            v.mic = o.getString("mic");
            v.author = o.getString("author");
            v.actor = o.getString("actor");
            v.keyword = o.getString("seo_keyword");
            v.description = o.getString("seo_description");
            v.views = o.getIntValue("views");
            v.dianzan = o.getIntValue("dianzan");
            v.category = o.getString("category");
            v.channel = o.getString("channel");
            v.hot = o.getBooleanValue("hot");
            v.banner = o.getBooleanValue("banner");
            v.time = o.getString("time");
            videos.add(v);
            videosById.put(v.id, v);
        }
        adverts.addAll(data.getJSONArray("adverts").toJavaList(String.class));
        hotWords.addAll(data.getJSONArray("hotsearch").toJavaList(String.class));
        JSONArray users = data.getJSONArray("users");
        for (int i = 0; i < users.size(); i++) {
            JSONObject u = users.getJSONObject(i);
            addUser(u.getString("id"), u.getString("mobile"), u.getString("password"));
        }
    }

    private void addUser(String id, String mobile, String password) {
        usersByMobile.put(mobile, new String[] {id, password});
        mobileById.put(id, mobile);
        nextUserId = Math.max(nextUserId, Integer.parseInt(id) + 1);
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path == null) {
                path = "/";
            }
            path = path.replaceAll("/+", "/");
            String lower = path.toLowerCase();
            if (lower.startsWith("/public/")) {
                servePublic(ex, path);
                return;
            }
            Map<String, String> params = new HashMap<String, String>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type == null || !type.toLowerCase().startsWith("multipart/")) {
                parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
            }
            String[] segments = lower.split("/");
            String action = segments.length == 0 ? "" : segments[segments.length - 1];
            Answer a;
            synchronized (this) {
                a = route(action, params);
            }
            if (a == null) {
                a = new Answer(404, "404", "no such action: " + action);
            }
            send(ex, a.status, "application/json; charset=utf-8",
                    a.body.toJSONString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            JSONObject body = new JSONObject(true);
            body.put("code", "500");
            body.put("data", String.valueOf(e));
            send(ex, 500, "application/json; charset=utf-8", body.toJSONString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** GET /Public/Uploads/<file>: the placeholder PNG; anything else under /Public (e.g. movies): 404. */
    private void servePublic(HttpExchange ex, String path) throws IOException {
        String prefix = "/public/uploads/";
        String name = path.toLowerCase().startsWith(prefix) ? path.substring(prefix.length()) : "";
        InputStream in = null;
        if (!name.isEmpty() && !name.contains("/") && !name.contains("..")) {
            in = StubServer.class.getResourceAsStream("Uploads/" + name);
        }
        if (in == null) {
            JSONObject body = new JSONObject(true);
            body.put("code", "404");
            body.put("data", "not found: " + path);
            send(ex, 404, "application/json; charset=utf-8", body.toJSONString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, "image/png", readAll(in));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static void parseForm(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    // ---------------------------------------------------------------- actions

    private Answer route(String action, Map<String, String> p) {
        if (action.startsWith("get") && CATEGORIES.contains(action.substring(3))) {
            return group(action.substring(3), true);
        }
        if (action.startsWith("get") && CHANNELS.contains(action.substring(3))) {
            return group(action.substring(3), false);
        }
        switch (action) {
            case "index": return home();
            case "morenew": return moreNew();
            case "ishot": return hotPage(p);
            case "getviews": return addView(p);
            case "hotsearch": return hotSearch();
            case "getsearch": return search(p);
            case "login": return login(p);
            case "registers": return register(p);
            case "editpassword": return editPassword(p);
            case "logout": return logout(p);
            case "getpersonal": return personal(p);
            case "favourite": return like(p);
            case "addcolec": return collect(p);
            case "cancle": return uncollect(p);
            case "requestsmscode": return smsCode(p);
            default: return null;
        }
    }

    private static Answer ok(Object data) {
        return new Answer(200, "200", data);
    }

    private static Answer fail(String code) {
        return new Answer(200, code, new JSONObject());
    }

    /** The home "精选" answer, over all videos. */
    private Answer home() {
        JSONObject d = lists(videos);
        d.put("homeadvert", advertList(0));
        return ok(d);
    }

    /** A home tab (category) or a channel. */
    private Answer group(String name, boolean category) {
        List<Video> members = new ArrayList<Video>();
        for (Video v : videos) {
            if (name.equals(category ? v.category : v.channel)) {
                members.add(v);
            }
        }
        JSONObject d = new JSONObject(true);
        d.put("is_banner", json(banner(members)));
        d.putAll(lists(members));
        int shift = category ? CATEGORIES.indexOf(name) : CHANNELS.indexOf(name) + CATEGORIES.size();
        d.put("advert", advertList(shift));
        return ok(d);
    }

    private JSONObject lists(List<Video> group) {
        JSONObject d = new JSONObject(true);
        d.put("is_best", json(sorted(group, BY_LIKES)));
        d.put("is_hot", json(sorted(group, BY_VIEWS)));
        d.put("is_new", json(sorted(group, NEWEST)));
        d.put("ishot", json(sorted(group, BY_VIEWS)));
        d.put("banner", json(banner(group)));
        return d;
    }

    private Answer moreNew() {
        JSONObject d = new JSONObject(true);
        d.put("isnew", json(sorted(videos, NEWEST)));
        d.put("banner", json(banner(videos)));
        return ok(d);
    }

    private Answer hotPage(Map<String, String> p) {
        List<Video> hot = new ArrayList<Video>();
        for (Video v : videos) {
            if (v.hot) {
                hot.add(v);
            }
        }
        Collections.sort(hot, NEWEST);
        return ok(json(page(hot, pageNumber(p.get("page")))));
    }

    private Answer addView(Map<String, String> p) {
        Video v = videosById.get(p.get("movie_id"));
        if (v == null) {
            return fail("400");
        }
        v.views++;
        JSONObject d = new JSONObject();
        d.put("views", String.valueOf(v.views));
        return ok(d);
    }

    private Answer hotSearch() {
        JSONArray words = new JSONArray();
        for (String w : hotWords) {
            JSONObject o = new JSONObject();
            o.put("word", w);
            words.add(o);
        }
        JSONObject d = new JSONObject();
        d.put("hotsearch", words);
        return ok(d);
    }

    private Answer search(Map<String, String> p) {
        String q = p.get("search_name");
        List<Video> found = new ArrayList<Video>();
        if (q != null && !q.trim().isEmpty()) {
            for (Video v : videos) {
                if (v.name.contains(q.trim())) {
                    found.add(v);
                }
            }
        }
        List<Video> page = page(found, pageNumber(p.get("page")));
        return page.isEmpty() ? new Answer(200, "400", new JSONArray()) : ok(json(page));
    }

    private Answer login(Map<String, String> p) {
        String[] user = usersByMobile.get(p.get("mobile"));
        if (user == null || !user[1].equals(p.get("password"))) {
            return fail("400");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user[0]);
        JSONObject d = new JSONObject(true);
        d.put("id", user[0]);
        d.put("token", token);
        d.put("mobile", p.get("mobile"));
        return ok(d);
    }

    private Answer register(Map<String, String> p) {
        String mobile = p.get("mobile");
        if (!smsMatches(p)) {
            return fail("4004");
        }
        String password = p.get("password");
        if (usersByMobile.containsKey(mobile) || password == null || password.isEmpty()) {
            return fail("400");
        }
        smsCodes.remove(p.get("smsid"));
        String id = String.valueOf(nextUserId);
        addUser(id, mobile, password);
        JSONObject d = new JSONObject(true);
        d.put("id", id);
        d.put("mobile", mobile);
        return ok(d);
    }

    /** The app counts any HTTP success as done, so every failure here is HTTP 400. */
    private Answer editPassword(Map<String, String> p) {
        String[] user = usersByMobile.get(p.get("mobile"));
        String password = p.get("password");
        if (!smsMatches(p) || user == null || password == null || password.isEmpty()
                || !password.equals(p.get("cpassword"))) {
            return new Answer(400, "400", new JSONObject());
        }
        smsCodes.remove(p.get("smsid"));
        user[1] = password;
        return ok(new JSONObject());
    }

    private boolean smsMatches(Map<String, String> p) {
        String[] sms = smsCodes.get(p.get("smsid"));
        return sms != null && sms[0].equals(p.get("mobile")) && sms[1].equals(p.get("regid"));
    }

    private Answer logout(Map<String, String> p) {
        if (userFor(p.get("token"), p.get("user_id")) == null) {
            return fail("400");
        }
        tokens.remove(p.get("token"));
        return ok(new JSONObject());
    }

    private Answer personal(Map<String, String> p) {
        String user = userFor(p.get("token"), p.get("id"));
        if (user == null) {
            return fail("400");
        }
        JSONArray colect = new JSONArray();
        for (String id : collectionOf(user)) {
            colect.add(videosById.get(id).toJson());
        }
        JSONObject d = new JSONObject(true);
        d.put("mobile", mobileById.get(user));
        d.put("colect", colect);
        return ok(d);
    }

    private Answer like(Map<String, String> p) {
        String user = userFor(p.get("token"), p.get("user_id"));
        Video v = videosById.get(p.get("video_id"));
        if (user == null || v == null || !likes.add(user + ":" + v.id)) {
            return fail("400");
        }
        v.dianzan++;
        JSONObject d = new JSONObject();
        d.put("dianzan", String.valueOf(v.dianzan));
        return ok(d);
    }

    private Answer collect(Map<String, String> p) {
        String user = userFor(p.get("token"), p.get("user_id"));
        Video v = videosById.get(p.get("video_id"));
        if (user == null || v == null || !collectionOf(user).add(v.id)) {
            return fail("400");
        }
        return ok(new JSONObject());
    }

    private Answer uncollect(Map<String, String> p) {
        String user = userFor(p.get("token"), p.get("user_id"));
        if (user == null || !collectionOf(user).remove(p.get("video_id"))) {
            return fail("400");
        }
        return ok(new JSONObject());
    }

    /** The SMS stand-in's call: a 6-digit code for that mobile, "delivered" on System.out. */
    private Answer smsCode(Map<String, String> p) {
        String mobile = p.get("mobile");
        if (mobile == null || !mobile.matches("\\d{11}")) {
            return fail("400");
        }
        String smsId = String.valueOf(nextSmsId++);
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(smsId, new String[] {mobile, code});
        System.out.println("SMS to " + mobile + ": " + code);
        JSONObject d = new JSONObject();
        d.put("smsId", smsId);
        return ok(d);
    }

    // ---------------------------------------------------------------- helpers

    /** The user of a valid token; the user id sent must be that user's. */
    private String userFor(String token, String userId) {
        String user = token == null ? null : tokens.get(token);
        if (user == null || !user.equals(userId)) {
            return null;
        }
        return user;
    }

    private Set<String> collectionOf(String user) {
        Set<String> s = collections.get(user);
        if (s == null) {
            s = new LinkedHashSet<String>();
            collections.put(user, s);
        }
        return s;
    }

    private static final Comparator<Video> BY_LIKES = (a, b) -> b.dianzan - a.dianzan;
    private static final Comparator<Video> BY_VIEWS = (a, b) -> b.views - a.views;
    private static final Comparator<Video> NEWEST = (a, b) -> b.time.compareTo(a.time);

    private static List<Video> sorted(List<Video> group, Comparator<Video> order) {
        List<Video> l = new ArrayList<Video>(group);
        Collections.sort(l, order);
        return l.subList(0, Math.min(LIST_CAP, l.size()));
    }

    /** The banner-flagged videos of the group, topped up with its most viewed ones to at least 4. */
    private static List<Video> banner(List<Video> group) {
        Set<Video> l = new LinkedHashSet<Video>();
        for (Video v : group) {
            if (v.banner) {
                l.add(v);
            }
        }
        for (Video v : sorted(group, BY_VIEWS)) {
            if (l.size() >= 4) {
                break;
            }
            l.add(v);
        }
        return new ArrayList<Video>(l).subList(0, Math.min(LIST_CAP, l.size()));
    }

    private static List<Video> page(List<Video> all, int page) {
        int from = (page - 1) * PAGE_SIZE;
        if (from >= all.size()) {
            return Collections.emptyList();
        }
        return all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    /** Missing, empty, unreadable or < 1: page 1. */
    private static int pageNumber(String s) {
        try {
            return Math.max(1, Integer.parseInt(s.trim()));
        } catch (RuntimeException e) {
            return 1;
        }
    }

    private static JSONArray json(List<Video> l) {
        JSONArray a = new JSONArray();
        for (Video v : l) {
            a.add(v.toJson());
        }
        return a;
    }

    /** All adverts, rotated so that different screens lead with different ones. */
    private JSONArray advertList(int shift) {
        JSONArray a = new JSONArray();
        for (int i = 0; i < adverts.size(); i++) {
            JSONObject o = new JSONObject();
            o.put("advert", adverts.get((i + shift) % adverts.size()));
            a.add(o);
        }
        return a;
    }
}
