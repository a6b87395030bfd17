// Stands in for the app's backend server: a small in-memory replacement written from the app's callers, fed by a JSON seed file.
package com.brivavik.zst.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    /** Rows per page of every paged answer (columns, videos of a category, video search). */
    public static final int PAGE_SIZE = 4;
    private static final String OK = "40000", NONE = "40005", FAIL = "40004";

    private final JSONObject data;
    private final File filesDir, uploadDir;
    private final HttpServer http;
    private int uploads;

    private StubServer(int port, File dataFile) throws IOException {
        data = JSON.parseObject(new String(Files.readAllBytes(dataFile.toPath()), UTF_8));
        File near = new File(dataFile.getAbsoluteFile().getParentFile(), "files");
        filesDir = near.isDirectory() ? near : new File("stubs/server/files");
        uploadDir = Files.createTempDirectory("stub-upload").toFile();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    /** Loads dataFile (same shape as stubs/server/seed.json) and serves it on 127.0.0.1:port. */
    public static StubServer start(int port, File dataFile) throws IOException {
        StubServer s = new StubServer(port, dataFile);
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** A snapshot copy of the current data (users, watchRecords, watchTimes... as changed by requests). */
    public synchronized JSONObject data() {
        return JSON.parseObject(data.toJSONString());
    }

    public static void main(String[] args) throws Exception {
        String xml = new String(Files.readAllBytes(new File("src/main/res/values/strings.xml").toPath()), UTF_8);
        Matcher m = Pattern.compile("name=\"http_url\">([^<]+)<").matcher(xml);
        int port = m.find() ? URI.create(m.group(1).trim()).getPort() : 8091;
        start(port, new File("stubs/server/seed.json"));
        System.out.println("StubServer listening on 127.0.0.1:" + port);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/") || path.startsWith("/upload/")) {
                serveFile(ex, path);
                return;
            }
            JSONObject res = "/appimg/upload.ph".equals(path) ? upload(ex) : route(path, params(ex));
            if (res == null) send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
            else send(ex, 200, "application/json;charset=UTF-8", res.toJSONString().getBytes(UTF_8));
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private JSONObject route(String path, Map<String, String> p) {
        final String pid = p.get("pid"), stu = p.get("stuPid"), type = p.get("type"), title = p.get("title");
        switch (path) {
            case "/appTeaStudent/login.ph":
                return login(p.get("account"), p.get("password"));
            case "/appTeaStudent/selectBeanByUid.ph":
                return one(user(find("users", pid)));
            case "/appTeaStudent/updateById.ph": {
                JSONObject u = find("users", pid);
                if (u == null) return err(NONE);
                if (p.get("nickname") != null) u.put("nickname", p.get("nickname"));
                if (p.get("headImg") != null) u.put("headImg", p.get("headImg"));
                return ok(user(u));
            }
            case "/appTeaUpdateVersion/selectDetail.ph": {
                List<JSONObject> v = select("versions", r -> eq(r, "type", type));
                return one(v.isEmpty() ? null : v.get(0));
            }
            case "/appTeaHomeSet/searchAll.ph":
                return ok(select("homeSlides", r -> true));
            case "/appTeaHomeSet/selectDetail.ph":
                return one(find("homeSlides", pid));
            case "/appTeaSpecialColumnCategory/searchAll.ph":
                return ok(select("columnCategories", r -> true));
            case "/appTeaSpecialColumn/searchForPage.ph":
                return ok(page(select("columns", r -> eq(r, "sccPid", p.get("catePid")) && has(r, title)), p));
            case "/appTeaSpecialColumn/selectDetail.ph":
                return one(find("columns", pid));
            case "/appTeaVideoGenre/selectBeanListByFormal.ph":
                return ok(select("genres", r -> true));
            case "/appTeaVideoCategory/selectListByCates.ph":
                return ok(select("categories", r -> isTop(r) && eq(r, "genrePid", p.get("genrePid")) && eq(r, "subject", p.get("subjects"))));
            case "/appTeaVideoCategory/selectBeanListBySubCate.ph":
                return ok(select("categories", r -> pid != null && pid.equals(r.getString("parentId"))));
            case "/appTeaVideoCategory/selectBeanListByTitle.ph":
                return ok(select("categories", r -> has(r, title)));
            case "/appTeaVideo/selectBeanListByCatePid.ph":
                return ok(page(videos(r -> r.getString("catePid").equals(p.get("catePid"))), p));
            case "/appTeaVideo/selectBeanListBySearch.ph":
                return ok(page(videos(r -> has(r, title)), p));
            case "/appTeaVideo/selectBeanByPid.ph": {
                List<JSONObject> v = videos(r -> r.getString("pid").equals(pid));
                return one(v.isEmpty() ? null : v.get(0));
            }
            case "/appTeaVideoCategory/selectListByMyBuy.ph":
                return ok(bought(stu, type, r -> isTop(r) && eq(r, "subject", p.get("subject"))));
            case "/appTeaVideoCategory/selectListByMyBuySubCate.ph":
                return ok(bought(stu, type, r -> pid == null ? isTop(r) : pid.equals(r.getString("parentId"))));
            case "/appTeaVideo/selectListByMyBuyCatePid.ph": {
                JSONObject c = find("categories", p.get("catePid"));
                boolean own = c != null && owned(c, purchases(stu));
                return ok(videos(r -> own && r.getString("catePid").equals(c.getString("pid"))));
            }
            case "/appTeaWatchVideoRecord/insertSelective.ph":
                return record("watchRecords", p, "stuPid", "videoPid");
            case "/appTeaWatchVideoRecordTime/insertSelective.ph":
                return record("watchTimes", p, "stuPid", "videoPid", "lengths");
            case "/appTeaSysConfig/selectUserProtocol.ph":
            case "/appTeaSysConfig/selectAboutUs.ph": {
                JSONObject r = new JSONObject();
                r.put("content", data.getString(path.endsWith("AboutUs.ph") ? "aboutUs" : "userProtocol"));
                return ok(r);
            }
            default:
                return null;
        }
    }

    private JSONObject login(String account, String password) {
        List<JSONObject> us = select("users", r -> account != null && account.equals(r.getString("account")));
        JSONObject u = us.isEmpty() ? null : us.get(0);
        if (u == null || password == null || !password.equals(u.getString("password"))) return err(NONE);
        String today = LocalDate.now().toString();
        if (u.getIntValue("role") != 2) {
            if (u.getIntValue("isTrial") == 1 && before(u.getString("trialEndTime"), today)) return err("400103");
            if (before(u.getString("endTime"), today) || before(today, u.getString("startTime"))) return err("40003");
        }
        return ok(user(u));
    }

    private static boolean before(String a, String b) {
        return a != null && b != null && !a.isEmpty() && !b.isEmpty() && a.compareTo(b) < 0;
    }

    private JSONObject record(String list, Map<String, String> p, String... keys) {
        JSONObject r = new JSONObject();
        for (String k : keys) {
            if (p.get(k) == null) return err(NONE);
            r.put(k, p.get(k));
        }
        if (find("videos", p.get("videoPid")) == null) return err(NONE);
        list(list).add(r);
        return ok(r);
    }

    // ---- purchases: a category is owned when it or an ancestor is in the student's list ----

    private Set<String> purchases(String stu) {
        JSONObject all = data.getJSONObject("purchases");
        JSONArray a = all == null || stu == null ? null : all.getJSONArray(stu);
        Set<String> s = new HashSet<>();
        if (a != null) for (Object o : a) s.add(String.valueOf(o));
        return s;
    }

    private boolean owned(JSONObject c, Set<String> bought) {
        for (int guard = 0; c != null && guard < 50; guard++, c = find("categories", c.getString("parentId")))
            if (bought.contains(c.getString("pid"))) return true;
        return false;
    }

    private Set<String> subtree(String pid) {
        Set<String> s = new HashSet<>();
        s.add(pid);
        for (boolean grew = true; grew; ) {
            grew = false;
            for (JSONObject c : select("categories", r -> true))
                if (s.contains(c.getString("parentId")) && s.add(c.getString("pid"))) grew = true;
        }
        return s;
    }

    private boolean learned(String stu, String catePid) {
        Set<String> sub = subtree(catePid);
        for (JSONObject w : select("watchRecords", r -> r.getString("stuPid").equals(stu))) {
            JSONObject v = find("videos", w.getString("videoPid"));
            if (v != null && sub.contains(v.getString("catePid"))) return true;
        }
        return false;
    }

    /** Categories matching f that the student owns or that hold an owned descendant; type 1 learned, 2 not learned. */
    private List<JSONObject> bought(String stu, String type, Predicate<JSONObject> f) {
        Set<String> b = purchases(stu);
        return select("categories", c -> f.test(c)
                && (owned(c, b) || subtree(c.getString("pid")).stream().anyMatch(b::contains))
                && (type == null || learned(stu, c.getString("pid")) == "1".equals(type)));
    }

    // ---- data helpers ----

    private JSONArray list(String k) {
        JSONArray a = data.getJSONArray(k);
        if (a == null) data.put(k, a = new JSONArray());
        return a;
    }

    private List<JSONObject> select(String k, Predicate<JSONObject> f) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray a = list(k);
        for (int i = 0; i < a.size(); i++) if (f.test(a.getJSONObject(i))) out.add(a.getJSONObject(i));
        out.sort(Comparator.comparingInt(r -> r.getIntValue("serialNumber")));
        return out;
    }

    private JSONObject find(String k, String pid) {
        List<JSONObject> r = pid == null ? new ArrayList<>() : select(k, o -> pid.equals(o.getString("pid")));
        return r.isEmpty() ? null : r.get(0);
    }

    /** Videos matching f, each carrying its category's genrePid and subject. */
    private List<JSONObject> videos(Predicate<JSONObject> f) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject v : select("videos", f)) {
            JSONObject r = new JSONObject(new HashMap<>(v)), c = find("categories", v.getString("catePid"));
            if (c != null) {
                r.putIfAbsent("genrePid", c.get("genrePid"));
                r.putIfAbsent("subject", c.get("subject"));
            }
            out.add(r);
        }
        return out;
    }

    private static JSONObject user(JSONObject u) {
        if (u == null) return null;
        JSONObject r = new JSONObject(new HashMap<>(u));
        r.remove("password");
        return r;
    }

    private static boolean isTop(JSONObject r) {
        String p = r.getString("parentId");
        return p == null || p.isEmpty();
    }

    /** want absent means no filter. */
    private static boolean eq(JSONObject r, String key, String want) {
        return want == null || want.equals(r.getString(key));
    }

    private static boolean has(JSONObject r, String keyword) {
        return keyword == null || r.getString("title").contains(keyword);
    }

    private static JSONObject page(List<JSONObject> rows, Map<String, String> p) {
        int page = 1, n = rows.size();
        try {
            page = Math.max(1, Integer.parseInt(p.get("page")));
        } catch (RuntimeException ignored) {
        }
        List<JSONObject> sub = rows.subList(Math.min((page - 1) * PAGE_SIZE, n), Math.min(page * PAGE_SIZE, n));
        JSONObject r = new JSONObject();
        r.put("rows", sub);
        r.put("page", page);
        r.put("total", (n + PAGE_SIZE - 1) / PAGE_SIZE);
        r.put("records", n);
        r.put("currentPageSize", sub.size());
        r.put("message", "");
        r.put("result", "true");
        return r;
    }

    private static JSONObject ok(Object resobj) {
        JSONObject r = err(OK);
        r.put("resobj", resobj);
        return r;
    }

    private static JSONObject one(Object resobj) {
        return resobj == null ? err(NONE) : ok(resobj);
    }

    private static JSONObject err(String code) {
        JSONObject r = new JSONObject();
        r.put("code", code);
        return r;
    }

    // ---- HTTP helpers ----

    /** Query and urlencoded body; empty values and the text "null" count as absent. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        for (String s : ((q == null ? "" : q) + "&" + new String(readAll(ex.getRequestBody()), UTF_8)).split("&")) {
            int i = s.indexOf('=');
            String v = i <= 0 ? "" : URLDecoder.decode(s.substring(i + 1), "UTF-8").trim();
            if (!v.isEmpty() && !"null".equals(v)) p.put(URLDecoder.decode(s.substring(0, i), "UTF-8"), v);
        }
        return p;
    }

    private JSONObject upload(HttpExchange ex) throws IOException {
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct == null ? "" : ct);
        if (!m.find()) return err(FAIL);
        String body = new String(readAll(ex.getRequestBody()), ISO_8859_1);
        for (String part : body.split(Pattern.quote("--" + m.group(1)))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0 || !part.substring(0, h).matches("(?is).*[;\\s]name=\"upload\".*")) continue;
            Matcher fn = Pattern.compile("filename=\"[^\"]*(\\.[A-Za-z0-9]{1,5})\"").matcher(part.substring(0, h));
            String name = "u" + (++uploads) + (fn.find() ? fn.group(1).toLowerCase() : ".jpg");
            String content = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            Files.write(new File(uploadDir, name).toPath(), content.getBytes(ISO_8859_1));
            JSONObject r = err(OK);
            r.put("fileUrl", "/upload/" + name);
            return r;
        }
        return err(FAIL);
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.indexOf('/', 1) + 1);
        File f = new File(path.startsWith("/upload/") ? uploadDir : filesDir, name);
        if (name.contains("/") || name.contains("..") || !f.isFile()) {
            send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
            return;
        }
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        send(ex, 200, ext.matches("png|gif|webp") ? "image/" + ext : "image/jpeg", Files.readAllBytes(f.toPath()));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) o.write(b, 0, n);
        return o.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }
}
