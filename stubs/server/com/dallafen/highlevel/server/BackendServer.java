// Stand-in for the app's backend server (not available here): see the class comment below.
package com.dallafen.highlevel.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * 后端替身：代替应用的服务器（Params.NET_BASE_URL），那台服务器无法获得。
 * Stand-in for the app's backend: JDK HttpServer on 127.0.0.1, an in-memory store seeded from
 * stubs/server/seed.json (or the file named by -Dserver.seed), and every path of net/NetApi.java
 * answered from that store; the courseware files the sections list are served too. No SMS is sent
 * (codes go to stdout and {@link #smsCode}); no payment is made: an order or reward turns SUCCESS
 * only through {@link #markPaid} / {@link #markRewardPaid}.
 */
public class BackendServer {

    private static final Gson GSON = new Gson();
    private static final String OK = "10000", INIT = "INITIALIZATION", PAID = "SUCCESS", SHUT = "SHUT_DOWN";
    private static final List<String> PROFILE = Arrays.asList("nickName", "realName", "avatar", "sex", "birthday",
            "province", "provDivisionCode", "city", "cityDivisionCode", "town", "townDivisionCode", "identity",
            "studentSchool", "studentGrade", "school", "grade", "subject", "certificate");

    interface Route {
        JsonObject run(Req r) throws Exception;
    }

    /** A refused request: answered with a non-success code and this message. */
    static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    static class Req {
        JsonObject p = new JsonObject();
        JsonObject user;
        byte[] raw;
        String type;

        String q(String k) {
            return s(p, k);
        }

        int i(String k, int def) {
            String v = q(k);
            return v.isEmpty() ? def : (int) Double.parseDouble(v);
        }
    }

    private final Map<String, List<JsonObject>> db = new HashMap<>();
    private final Map<String, JsonObject[]> sections = new LinkedHashMap<>(); // sectionId → course, chapter, section
    private final Map<String, String> tokens = new HashMap<>();               // token → userId ("" = guest)
    private final Map<String, String> sms = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> needUser = new HashSet<>();
    private final Random random = new Random();
    private int seq = 1000;
    private HttpServer http;

    public BackendServer() throws IOException {
        this(System.getProperty("server.seed", "stubs/server/seed.json"));
    }

    public BackendServer(String seedFile) throws IOException {
        try (InputStream in = new FileInputStream(new File(seedFile))) {
            JsonObject seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
                db.put(e.getKey(), rows);
            }
        }
        for (JsonObject c : t("courses"))
            for (JsonElement ch : c.getAsJsonArray("chapters"))
                for (JsonElement se : ch.getAsJsonObject().getAsJsonArray("sections"))
                    sections.put(s(se.getAsJsonObject(), "sectionId"),
                            new JsonObject[]{c, ch.getAsJsonObject(), se.getAsJsonObject()});
        routes();
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer().start(Integer.getInteger("server.port", 8080));
        System.out.println("Backend stand-in listening on " + server.baseUrl());
    }

    /** Binds 127.0.0.1 on the given port (0 = a free one) and starts serving. */
    public BackendServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The last SMS code made for this mobile, or null. */
    public synchronized String smsCode(String mobile) {
        return sms.get(mobile);
    }

    /** A payment notice for an order: INITIALIZATION → SUCCESS, the course is then owned. */
    public synchronized void markPaid(String orderId) {
        expire();
        JsonObject o = find("orders", "orderId", orderId);
        if (o == null || !INIT.equals(s(o, "payStatus"))) throw new IllegalStateException("no unpaid order " + orderId);
        o.addProperty("payStatus", PAID);
        o.addProperty("payTime", now());
        o.addProperty("modePay", s(o, "payWay").isEmpty() ? "ALIPAY" : s(o, "payWay"));
        JsonObject z = find("combinations", "combinationCourseId", s(o, "combinationCourseId"));
        if (z != null) bump(z);
        for (String id : z != null ? strings(z.getAsJsonArray("courseId")) : Collections.singletonList(s(o, "courseId")))
            bump(course(id));
        t("messages").add(o("tuiMessageId", id("m"), "sendtype", "0", "userId", s(o, "userId"), "title", "订单支付成功",
                "messageContents", "您的订单" + s(o, "sn") + "（" + s(o, "courseName") + "）已支付成功，可以开始学习了。",
                "imageurl", "", "createdDate", now(), "readBy", new JsonArray()));
    }

    /** A payment notice for a reward to a teacher: INITIALIZATION → SUCCESS. */
    public synchronized void markRewardPaid(String walletDetailId) {
        JsonObject w = find("rewards", "walletDetailId", walletDetailId);
        if (w == null || !INIT.equals(s(w, "payStatus"))) throw new IllegalStateException("no unpaid reward " + walletDetailId);
        w.addProperty("payStatus", PAID);
        w.addProperty("payTime", now());
    }

    /** A reviewer's refusal of a teacher's certification request: PROCESSING → FAILURE with the reason. */
    public synchronized void rejectCertification(String mobile, String reason) {
        JsonObject u = find("users", "phone", mobile);
        if (u == null || !"PROCESSING".equals(s(u, "certificationStatus"))) throw new IllegalStateException("no request of " + mobile);
        u.addProperty("certificationStatus", "FAILURE");
        u.addProperty("certificationDescription", reason);
    }

    /** A teacher's answer to a question: it leaves the unanswered ones. */
    public synchronized void answer(String askId, String content) {
        JsonObject a = find("asks", "askId", askId);
        if (a == null) throw new IllegalStateException("no question " + askId);
        a.getAsJsonArray("answer").add(o("content", content, "createdDate", now()));
    }

    /** Copies of the rows of one table: users, orders, notes, asks, comments, papers, wrongs, rewards, points, messages, ... */
    public synchronized List<JsonObject> table(String name) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : t(name)) l.add(o.deepCopy());
        return l;
    }

    /** The bytes stored by aliyun/single under that name. */
    public synchronized byte[] upload(String name) {
        return uploads.get(name);
    }

    /** The bytes served for a courseware file that some section lists, or null for any other name. */
    public synchronized byte[] courseware(String name) {
        for (JsonObject[] e : sections.values())
            if (e[2].has("courseware") && strings(e[2].getAsJsonArray("courseware")).contains(name))
                return ("%PDF-1.4\n% " + s(e[2], "sectionName") + " " + name + "\n%%EOF\n").getBytes(StandardCharsets.UTF_8);
        return null;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange x) throws IOException {
        byte[] file = courseware(x.getRequestURI().getPath().replaceFirst("^/+", ""));
        if (file != null) {
            x.getResponseHeaders().set("Content-Type", "application/pdf");
            x.sendResponseHeaders(200, file.length);
            try (OutputStream os = x.getResponseBody()) {
                os.write(file);
            }
            return;
        }
        int status = 200;
        JsonObject body;
        try {
            String path = x.getRequestURI().getPath().replaceFirst("^/+", "");
            Route route = routes.get(path);
            if (route == null) {
                status = 404;
                body = o("code", "404", "msg", "请求地址不存在");
            } else {
                Req r = read(x);
                synchronized (this) {
                    String token = x.getRequestHeaders().getFirst("Authorization");
                    String uid = token == null ? null : tokens.get(token);
                    r.user = uid == null || uid.isEmpty() ? null : find("users", "userId", uid);
                    if (needUser.contains(path) && r.user == null) {
                        status = 500;
                        body = o("code", "401", "msg", "invalid token, please login again");
                    } else {
                        try {
                            body = route.run(r);
                        } catch (Fail f) {
                            body = o("code", "10001", "msg", f.getMessage());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = o("code", "500", "msg", "服务器发生错误");
        }
        byte[] out = body.toString().getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        x.sendResponseHeaders(status, out.length);
        try (OutputStream os = x.getResponseBody()) {
            os.write(out);
        }
    }

    private Req read(HttpExchange x) throws IOException {
        Req r = new Req();
        form(r.p, x.getRequestURI().getRawQuery());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        InputStream in = x.getRequestBody();
        for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        r.raw = bytes.toByteArray();
        r.type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(r.raw, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{"))
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(text).getAsJsonObject().entrySet())
                r.p.add(e.getKey(), e.getValue());
        else if (r.type.contains("form-urlencoded")) form(r.p, text);
        return r;
    }

    private static void form(JsonObject into, String s) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) into.addProperty(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private void on(String path, boolean login, Route route) {
        routes.put(path, route);
        if (login) needUser.add(path);
    }

    // ---------------------------------------------------------------- endpoints

    private void routes() {
        // 账号
        on("user/token", false, r -> {
            String token = "g" + UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, "");
            return ok(o("headers", headers(token)));
        });
        on("aliyun/sms", false, r -> {
            need(r.q("mobile").matches("1\\d{10}"), "手机号格式不正确");
            String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
            sms.put(r.q("mobile"), code);
            System.out.println("[sms] " + r.q("mobile") + " 验证码 " + code);
            return done();
        });
        on("aliyun/code", false, r -> {
            checkCode(r.q("mobile"), r.q("code"));
            return done();
        });
        on("user/register", false, r -> {
            String phone = r.q("phone");
            checkCode(phone, r.q("code"));
            need(find("users", "phone", phone) == null, "该手机号已注册");
            need(r.q("account").isEmpty() || find("users", "account", r.q("account")) == null, "该账号已被使用");
            need(!r.q("password").isEmpty(), "请输入密码");
            JsonObject u = o("userId", id("u"), "phone", phone, "account", r.q("account"), "password", r.q("password"),
                    "nickName", r.q("nickName"), "certificate", new JsonArray(), "isAppremind", "1", "isLetterremind", "1",
                    "isSmsremind", "0", "sex", "保密", "integral", 0);
            for (String k : PROFILE) if (!u.has(k)) u.addProperty(k, "");
            u.addProperty("certificationStatus", "");
            u.addProperty("certificationDescription", "");
            t("users").add(u);
            sms.remove(phone);
            return done();
        });
        on("user/login", false, r -> {
            JsonObject u = find("users", "phone", r.q("userName"));
            if ("CODE".equals(r.q("loginType"))) {
                checkCode(r.q("userName"), r.q("code"));
                need(u != null, "该手机号未注册");
                sms.remove(r.q("userName"));
            } else {
                need(u != null, "该手机号未注册");
                need(s(u, "password").equalsIgnoreCase(r.q("password")), "密码错误");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, s(u, "userId"));
            return ok(o("headers", headers(token), "user", pub(u)));
        });
        on("user/retrieve/password", false, r -> {
            JsonObject u = find("users", "phone", r.q("userName"));
            checkCode(r.q("userName"), r.q("code"));
            need(u != null, "该手机号未注册");
            need(!r.q("password").isEmpty(), "请输入密码");
            u.addProperty("password", r.q("password"));
            sms.remove(r.q("userName"));
            return done();
        });
        on("membercenter/changephone", true, r -> {
            checkCode(r.q("phone"), r.q("code"));
            need(find("users", "phone", r.q("phone")) == null, "该手机号已被使用");
            r.user.addProperty("phone", r.q("phone"));
            sms.remove(r.q("phone"));
            return done();
        });

        // 个人中心
        on("user/user_id", true, r -> ok(pub(r.user)));
        on("membercenter/update", true, r -> {
            for (String k : PROFILE)
                if (r.p.has(k) && !r.p.get(k).isJsonNull())
                    r.user.add(k, k.equals("certificate") ? r.p.get(k) : new JsonPrimitive(r.q(k)));
            return ok(pub(r.user));
        });
        on("user/certification", true, r -> {
            need(r.user.getAsJsonArray("certificate").size() > 0, "请先上传资格证书");
            r.user.addProperty("certificationStatus", "PROCESSING");
            r.user.addProperty("certificationDescription", "");
            return done();
        });
        on("membercenter/gettime", true, r -> page(t("remindTimes"), r));
        on("membercenter/changestate", true, r -> {
            for (String k : new String[]{"isAppremind", "isSmsremind", "isLetterremind"})
                if (!r.q(k).isEmpty()) r.user.addProperty(k, r.q(k));
            return done();
        });
        on("user/count/user_id", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject rule : t("rules"))
                l.add(with(copy(rule), "integralruleCount", today(r.user, s(rule, "integralruleId"))));
            return ok(l);
        });
        on("user/integral/add", true, r -> {
            JsonObject rule = find("rules", "integralruleName", r.q("Types"));
            need(rule != null, "积分规则不存在");
            need(today(r.user, s(rule, "integralruleId")) < 1, "今日已领取该积分");
            points(r.user, (int) d(rule, "integralruleScore"), "INCOME", r.q("Types"), s(rule, "integralruleId"));
            return done();
        });
        on("user/integral/user_id", true, r -> ok(score(r.user)));
        on("membercenter/list", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : newest(where("points", p -> s(p, "userId").equals(uid(r)))))
                l.add(copy(p, "userId", "ruleId"));
            return ok(with(score(r.user), "detaillist", page(l, r).get("data")));
        });
        on("membercenter/awlist", true, r -> page(t("levels"), r));
        on("aliyun/single", true, r -> {
            String type = r.type, raw = new String(r.raw, StandardCharsets.ISO_8859_1);
            need(type.contains("boundary="), "未收到文件");
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
            int at = raw.indexOf("name=\"file\"");
            need(at >= 0, "未收到文件");
            int start = raw.indexOf("\r\n\r\n", at) + 4, end = raw.indexOf("\r\n" + boundary, start);
            String name = new SimpleDateFormat("yyMMddHHmmss", Locale.US).format(new Date())
                    + UUID.randomUUID().toString().substring(0, 8) + ".jpg";
            uploads.put(name, Arrays.copyOfRange(r.raw, start, end));
            return ok(name);
        });

        // 首页与课程目录
        on("carousel/list", false, r -> ok(where("banners", b -> match(b, "location", r.q("location")))));
        on("series/list", false, r -> ok(where("series", x -> s(x, "parentId").equals(r.q("parentId")))));
        on("category/app/list", false, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : where("categories", c -> s(c, "parentId").isEmpty())) {
                List<JsonObject> kids = new ArrayList<>();
                for (JsonObject k : where("categories", k -> s(k, "parentId").equals(s(c, "categoryId")))) kids.add(sort(k));
                l.add(o("category", sort(c), "categoryList", kids));
            }
            return ok(l);
        });
        on("course/app/list", false, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : where("categories", c -> s(c, "parentId").isEmpty())) {
                List<JsonObject> cs = new ArrayList<>();
                for (JsonObject k : where("courses", k -> s(k, "oneCategoryId").equals(s(c, "categoryId"))))
                    if (cs.size() < 4) cs.add(card(k));
                l.add(o("category", sort(c), "listCourseInfo", cs));
            }
            return ok(l);
        });
        on("search/list", false, r -> {
            List<JsonObject> l = new ArrayList<>(t("searches"));
            l.sort((a, b) -> Double.compare(d(b, "count"), d(a, "count")));
            List<JsonObject> top = new ArrayList<>();
            for (JsonObject h : l.subList(0, Math.min(10, l.size()))) top.add(o("hotSearchName", s(h, "hotSearchName")));
            return ok(top);
        });
        on("course/like", false, r -> {
            String key = r.q("courseName").trim();
            if (!key.isEmpty()) {
                JsonObject h = find("searches", "hotSearchName", key);
                if (h == null) t("searches").add(h = o("hotSearchName", key, "count", 0));
                h.addProperty("count", d(h, "count") + 1);
            }
            return page(cards(where("courses", c -> s(c, "courseName").contains(key) && match(c, "difficulty", r.q("difficulty"))
                    && match(c, "oneCategoryId", r.q("oneCategoryId")) && match(c, "twoCategoryId", r.q("twoCategoryId"))
                    && match(c, "seriesId", r.q("seriesId")) && match(c, "courseType", r.q("courseType")))), r);
        });
        on("course/combination/list", false, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject z : t("combinations")) l.add(combo(z));
            return page(l, r);
        });
        on("course/combination/get", false, r -> {
            JsonObject z = find("combinations", "combinationCourseId", r.q("combinationCourseId"));
            need(z != null, "系列课程不存在");
            return ok(combo(z));
        });
        on("admin/list", false, r -> page(where("teachers", x -> match(x, "roleId", r.q("roleId"))), r));
        on("admin/get", false, r -> {
            JsonObject x = find("teachers", "adminId", r.q("adminId"));
            need(x != null, "老师不存在");
            return ok(x);
        });
        on("course/related", false, r -> ok(cards(where("courses",
                c -> s(c, "mainLecturer").equals(r.q("adminId")) || s(c, "counselor").equals(r.q("adminId"))))));
        on("edition/get", false, r -> {
            List<JsonObject> l = where("editions", e -> match(e, "equipmentType", r.q("equipmentType")));
            return ok(l.isEmpty() ? null : l.get(l.size() - 1));
        });
        on("news/list", false, r -> page(where("news", n -> match(n, "keys", r.q("keys"))), r));
        on("news/get", false, r -> {
            JsonObject n = find("news", "newsId", r.q("newsId"));
            need(n != null, "内容不存在");
            return ok(n);
        });
        on("cs/list", false, r -> page(t("services"), r));

        // 课程详情与购买状态
        on("course/get", false, r -> {
            JsonObject c = course(r.q("courseId"));
            need(c != null, "课程不存在");
            for (JsonObject z : t("combinations")) // the series the course belongs to, as CourseBean.combinationCourse
                if (strings(z.getAsJsonArray("courseId")).contains(r.q("courseId"))) return ok(with(card(c), "combinationCourse",
                        o("combinationCourseId", s(z, "combinationCourseId"), "combinationCourseName", s(z, "combinationCourseName"), "courseCover", s(z, "courseCover"))));
            return ok(card(c));
        });
        on("course/chapter/list", false, r -> {
            JsonObject c = course(r.q("courseId"));
            need(c != null, "课程不存在");
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement ch : c.getAsJsonArray("chapters")) {
                JsonArray secs = new JsonArray();
                for (JsonElement se : ch.getAsJsonObject().getAsJsonArray("sections")) {
                    // courseware names as full addresses on this stand-in, which the app fetches as they are
                    JsonObject section = se.getAsJsonObject().deepCopy();
                    if (section.has("courseware")) {
                        JsonArray urls = new JsonArray();
                        for (String name : strings(section.getAsJsonArray("courseware"))) urls.add(baseUrl() + name);
                        section.add("courseware", urls);
                    }
                    secs.add(section);
                }
                l.add(o("chapter", copy(ch.getAsJsonObject(), "sections"), "listSection", secs));
            }
            return ok(l);
        });
        on("order/course_id", false, r -> {
            JsonArray orders = new JsonArray(), lines = new JsonArray();
            JsonObject res = o("shoppingList", null, "orders", orders, "orderDetailService", lines);
            if (r.user == null) return ok(res);
            String id = r.q("combinationCourseId").isEmpty() ? r.q("courseId") : r.q("combinationCourseId");
            List<JsonObject> mine = orders(r.user);
            if (find("combinations", "combinationCourseId", id) != null) {
                for (JsonObject o : mine)
                    if (id.equals(s(o, "combinationCourseId")) && !SHUT.equals(s(o, "payStatus"))) orders.add(copy(o, "userId", "payWay"));
                return ok(res);
            }
            JsonObject whole = null;
            for (JsonObject o : mine) {
                String type = s(o, "orderType");
                if ((type.equals("CHAPTER") || type.equals("SINGLE")) && id.equals(s(o, "courseId"))) orders.add(copy(o, "userId", "payWay"));
                else if (whole == null && !SHUT.equals(s(o, "payStatus")) && (type.equals("COURSE") && id.equals(s(o, "courseId"))
                        || type.equals("COMBINATION") && PAID.equals(s(o, "payStatus")) && inCombo(o, id))) whole = o;
            }
            for (JsonObject o : mine)
                if (PAID.equals(s(o, "payStatus")))
                    for (JsonObject[] e : covered(o))
                        if (id.equals(s(e[0], "courseId")))
                            lines.add(o("orderId", s(o, "orderId"), "chapterId", s(e[1], "chapterId"), "sectionId",
                                    s(e[2], "sectionId"), "thumb", s(e[2], "sectionName"), "payTime", s(o, "payTime")));
            if (whole != null) res.add("shoppingList", o("payStatus", s(whole, "payStatus"), "payTime", s(whole, "payTime")));
            return ok(res);
        });
        on("schedule/list", true, r -> {
            long now = System.currentTimeMillis();
            List<JsonObject> l = new ArrayList<>();
            for (Map.Entry<String, String> e : owned(r.user).entrySet()) {
                JsonObject c = course(e.getKey());
                boolean expired = ms(e.getValue()) + d(c, "effectiveDate") * 86400000L < now;
                if (r.q("State").equals("1") && expired || r.q("State").equals("2") && !expired) continue;
                l.add(card(c));
            }
            return page(l, r);
        });
        on("live/getUserSig", true, r -> ok("usersig-" + uid(r) + "-" + Integer.toHexString(("tic" + uid(r)).hashCode())));

        // 练习与考试
        on("question/list", true, r -> page(where("questions", q -> s(q, "sectionId").equals(r.q("sectionId"))
                && match(q, "difficulty", r.q("difficulty")) && match(q, "questionType", r.q("questionType"))), r));
        on("examination_paper/question/send", true, r -> {
            JsonObject[] e = sections.get(r.q("sectionId"));
            need(e != null, "章节不存在");
            JsonArray ids = new JsonArray(), answers = new JsonArray();
            for (JsonObject q : where("questions", q -> s(q, "sectionId").equals(r.q("sectionId")))) {
                ids.add(s(q, "questionId"));
                answers.add(o("questionId", s(q, "questionId"), "userAnswer", ""));
            }
            need(ids.size() > 0, "该章节暂未设置试题");
            JsonObject p = o("examinationPaperId", id("e"), "examinationPaperName", s(e[2], "sectionName") + "测试",
                    "examinationTime", "7200", "remainderTime", "7200", "totalScore", "100", "examinationStatus", "",
                    "getScore", "0", "userAnswer", answers, "lastModifiedDate", now(), "userId", uid(r),
                    "sectionId", r.q("sectionId"), "questionIds", ids);
            t("papers").add(p);
            return ok(paper(p));
        });
        on("examination_paper/list", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : newest(where("papers", p -> s(p, "userId").equals(uid(r))
                    && match(p, "sectionId", r.q("sectionId")) && match(p, "examinationStatus", r.q("examinationStatus")))))
                l.add(copy(p, "userId", "questionIds"));
            return page(l, r);
        });
        on("examination_paper/get", true, r -> ok(paper(mine(r, "papers", "examinationPaperId", r.q("examinationPaperId")))));
        on("examination_paper/update", true, r -> {
            JsonObject p = mine(r, "papers", "examinationPaperId", r.q("examinationPaperId"));
            need(!"COMPLETE".equals(s(p, "examinationStatus")), "试卷已提交");
            Map<String, String> given = new HashMap<>();
            if (r.p.get("userAnswer") instanceof JsonArray)
                for (JsonElement a : r.p.getAsJsonArray("userAnswer"))
                    given.put(s(a.getAsJsonObject(), "questionId"), s(a.getAsJsonObject(), "userAnswer"));
            boolean complete = "COMPLETE".equals(r.q("examinationStatus"));
            JsonArray answers = new JsonArray();
            List<JsonObject> wrong = new ArrayList<>();
            int right = 0, n = 0;
            for (String qid : strings(p.getAsJsonArray("questionIds"))) {
                String a = given.containsKey(qid) ? given.get(qid) : "";
                answers.add(o("questionId", qid, "userAnswer", a));
                n++;
                if (a.equals(s(find("questions", "questionId", qid), "correctAnswer"))) right++;
                else wrong.add(o("answerSheetInfoId", id("w"), "userId", uid(r), "questionId", qid, "userAnswer", a,
                        "examinationPaperId", s(p, "examinationPaperId"),
                        "seriesId", s(sections.get(s(p, "sectionId"))[0], "seriesId")));
            }
            p.add("userAnswer", answers);
            if (!r.q("remainderTime").isEmpty()) p.addProperty("remainderTime", String.valueOf((long) Double.parseDouble(r.q("remainderTime"))));
            p.addProperty("examinationStatus", complete ? "COMPLETE" : "PAUSE");
            p.addProperty("lastModifiedDate", now());
            if (complete) {
                double score = n == 0 ? 0 : right * d(p, "totalScore") / n;
                p.addProperty("getScore", score == Math.rint(score) ? String.valueOf((long) score) : String.format(Locale.US, "%.2f", score));
                t("wrongs").addAll(wrong);
            }
            return done();
        });
        on("examination_paper/wrong/list", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject w : newest(where("wrongs", w -> s(w, "userId").equals(uid(r)) && match(w, "seriesId", r.q("seriesId")))))
                l.add(with(with(copy(find("questions", "questionId", s(w, "questionId"))), "answerSheetInfoId",
                        s(w, "answerSheetInfoId")), "userAnswer", s(w, "userAnswer")));
            return page(l, r);
        });
        on("examination_paper/answer_sheet/del", true, r -> {
            t("wrongs").remove(mine(r, "wrongs", "answerSheetInfoId", r.q("answerSheetInfoId")));
            return done();
        });

        // 笔记
        on("notes/list", true, r -> ok(notes(r, n -> s(n, "sectionId").equals(r.q("sectionId")))));
        on("notes/course/list", true, r -> page(notes(r, n -> match(n, "courseId", r.q("courseId"))), r));
        on("notes/add", true, r -> {
            need(!r.q("noteDetails").trim().isEmpty(), "请输入笔记内容");
            JsonObject n;
            if (r.q("classNotesId").isEmpty()) {
                n = o("classNotesId", id("n"), "userId", uid(r), "courseId", r.q("courseId"), "sectionId", r.q("sectionId"),
                        "classNotesName", r.q("classNotesName"), "createdDate", now());
            } else {
                n = mine(r, "notes", "classNotesId", r.q("classNotesId"));
                t("notes").remove(n);
            }
            n.addProperty("noteDetails", r.q("noteDetails"));
            n.addProperty("lastModifiedDate", now());
            t("notes").add(n);
            return done();
        });
        on("notes/del", true, r -> {
            t("notes").remove(mine(r, "notes", "classNotesId", r.q("classNotesId")));
            return done();
        });

        // 问答
        on("faq/add", true, r -> {
            JsonObject c = course(r.q("courseId").isEmpty() ? r.q("topicId") : r.q("courseId"));
            need(c != null, "课程不存在");
            need(!r.q("content").trim().isEmpty(), "请输入问题内容");
            int bounty = r.i("integral", 0);
            need(bounty >= 0 && bounty <= d(r.user, "integral"), "积分不足");
            if (bounty > 0) points(r.user, bounty, "EXPEND", "提问悬赏", "");
            t("asks").add(o("askId", id("a"), "userId", uid(r), "courseId", s(c, "courseId"), "content", r.q("content"),
                    "integral", bounty, "replyTo", s(c, "counselor"), "answer", new JsonArray(), "createdDate", now()));
            return done();
        });
        on("faq/list", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : newest(where("asks", a -> (r.q("userId").isEmpty() || s(a, "userId").equals(uid(r)))
                    && match(a, "courseId", r.q("courseId"))
                    && (r.q("state").isEmpty() || r.q("state").equals(a.getAsJsonArray("answer").size() > 0 ? "1" : "0"))
                    && (r.q("km").isEmpty() || r.q("km").equals(s(find("series", "seriesId", s(course(s(a, "courseId")), "seriesId")), "seriesName"))))))
                l.add(with(with(copy(a), "userDetails", pub(find("users", "userId", s(a, "userId")))),
                        "replyToDetail", s(a, "replyTo").isEmpty() ? null : teacher(s(a, "replyTo"))));
            return page(l, r);
        });

        // 评价
        on("faq/commentadd", true, r -> {
            need(!r.q("content").trim().isEmpty(), "请输入评价内容");
            JsonObject c;
            if (r.q("commentId").isEmpty()) {
                need(course(r.q("topicId")) != null, "课程不存在");
                t("comments").add(c = o("commentId", id("c"), "userId", uid(r), "courseId", r.q("topicId"),
                        "yesOrNo", "YES", "createdDate", now()));
            } else c = mine(r, "comments", "commentId", r.q("commentId"));
            c.addProperty("content", r.q("content"));
            c.addProperty("star", r.q("star").isEmpty() ? "1" : r.q("star"));
            c.addProperty("lastModifiedDate", now());
            return done();
        });
        on("faq/commentlist", false, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : newest(where("comments", c -> s(c, "courseId").equals(r.q("TopicId")) && match(c, "yesOrNo", r.q("yesOrNo")))))
                l.add(with(copy(c), "userDetails", pub(find("users", "userId", s(c, "userId")))));
            return page(l, r);
        });
        on("schedule/membercommentlist", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : newest(where("comments", c -> s(c, "userId").equals(uid(r)) && match(c, "yesOrNo", r.q("yesOrNo"))))) {
                JsonObject k = card(course(s(c, "courseId")));
                l.add(o("commentId", s(c, "commentId"), "content", s(c, "content"), "star", s(c, "star"), "createdDate",
                        s(c, "createdDate"), "courseId", s(k, "courseId"), "courseName", s(k, "courseName"),
                        "topicDetail", k, "courseDetail", k, "userDetails", pub(r.user)));
            }
            return page(l, r);
        });
        on("faq/uncommentlist", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (String id : owned(r.user).keySet())
                if (where("comments", c -> s(c, "userId").equals(uid(r)) && s(c, "courseId").equals(id)).isEmpty()) {
                    JsonObject k = card(course(id));
                    l.add(o("courseId", id, "courseName", s(k, "courseName"), "courseDetail", k, "userDetails", pub(r.user)));
                }
            return ok(l);
        });

        // 消息
        on("tuimessage/messagecount", true, r -> {
            int[] n = new int[3];
            for (JsonObject m : messages(r)) if (s(m, "isRead").equals("0")) n[(int) d(m, "sendtype")]++;
            return o("code", OK, "msg", "成功", "countfororder", n[0], "countforapp", n[1], "countforletterre", n[2]);
        });
        on("tuimessage/list", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : messages(r)) if (match(m, "sendtype", r.q("Sendtype"))) l.add(m);
            return page(l, r);
        });
        on("tuimessage/updatestate", true, r -> {
            JsonObject m = find("messages", "tuiMessageId", r.q("tuiMessageId"));
            need(m != null && (s(m, "userId").isEmpty() || s(m, "userId").equals(uid(r))), "消息不存在");
            read(m, uid(r));
            return done();
        });
        on("tuimessage/allread", true, r -> {
            for (JsonObject m : where("messages", m -> s(m, "userId").isEmpty() || s(m, "userId").equals(uid(r)))) read(m, uid(r));
            return done();
        });

        // 订单与支付
        on("order/add", true, r -> {
            String type = r.q("orderType");
            if (type.isEmpty()) type = !r.q("combinationCourseId").isEmpty() ? "COMBINATION" : !r.q("sectionId").isEmpty()
                    ? "SINGLE" : !r.q("chapterId").isEmpty() ? "CHAPTER" : "COURSE";
            JsonObject o = o("orderId", id("o"), "sn", new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + seq,
                    "orderType", type, "payStatus", INIT, "modePay", "", "courseId", "", "chapterId", "", "sectionId", "",
                    "combinationCourseId", "", "userId", uid(r), "createdDate", now(), "payTime", "");
            double list, pay;
            JsonObject activity = null;
            if (type.equals("COMBINATION")) {
                JsonObject z = find("combinations", "combinationCourseId", r.q("combinationCourseId"));
                need(z != null, "系列课程不存在");
                o.addProperty("combinationCourseId", s(z, "combinationCourseId"));
                o.addProperty("courseName", s(z, "combinationCourseName"));
                list = d(z, "counterPrice");
                pay = d(z, "retailPrice") > 0 ? d(z, "retailPrice") : list;
            } else {
                JsonObject[] e = type.equals("SINGLE") ? sections.get(r.q("sectionId")) : null;
                if (type.equals("CHAPTER"))
                    for (JsonObject[] x : sections.values()) if (e == null && s(x[1], "chapterId").equals(r.q("chapterId"))) e = x;
                JsonObject c = e != null ? e[0] : course(r.q("courseId")), item = c;
                need(e != null || c != null && !type.equals("SINGLE") && !type.equals("CHAPTER"), "课程、章节或课时不存在");
                if (type.equals("SINGLE")) {
                    o.addProperty("sectionId", s(item = e[2], "sectionId"));
                    o.addProperty("chapterId", s(e[1], "chapterId"));
                } else if (type.equals("CHAPTER")) {
                    o.addProperty("chapterId", s(item = e[1], "chapterId"));
                } else {
                    need(type.equals("COURSE"), "订单类型不正确");
                    if (c.get("activity") instanceof JsonObject) activity = c.getAsJsonObject("activity");
                }
                o.addProperty("courseId", s(c, "courseId"));
                o.addProperty("courseName", s(c, "courseName"));
                list = d(item, "counterPrice");
                pay = d(item, "retailPrice") > 0 ? d(item, "retailPrice") : list;
            }
            Set<String> bought = new HashSet<>(), wanted = new HashSet<>();
            for (JsonObject[] e : covered(o)) wanted.add(s(e[2], "sectionId"));
            for (JsonObject x : orders(r.user)) {
                need(!(INIT.equals(s(x, "payStatus")) && key(x).equals(key(o))), "该课程您已下单，请到订单中心支付");
                if (PAID.equals(s(x, "payStatus"))) for (JsonObject[] e : covered(x)) bought.add(s(e[2], "sectionId"));
            }
            need(!bought.containsAll(wanted), "您已购买该课程");
            o.addProperty("coursePrice", activity != null ? list : pay);
            o.addProperty("orderPrice", pay);
            o.addProperty("couponPrice", activity != null ? list - pay : 0);
            t("orders").add(o);
            return ok(order(o));
        });
        on("order/list", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : orders(r.user)) if (match(o, "payStatus", r.q("payStatus"))) l.add(order(o));
            return page(l, r);
        });
        on("order/get", true, r -> ok(order(myOrder(r))));
        on("order/pay", true, r -> ok(order(myOrder(r))));
        on("order/close", true, r -> {
            JsonObject o = myOrder(r);
            need(INIT.equals(s(o, "payStatus")), "该订单不能取消");
            o.addProperty("payStatus", SHUT);
            return done();
        });
        on("pay/orderpay", true, r -> {
            JsonObject o = unpaid(r, "ALIPAY");
            return ok(o("errCode", "SUCCESS", "errMsg", "", "qrCode", "", "appPayRequest", payRequest(s(o, "sn"), d(o, "orderPrice"))));
        });
        on("pay/orderpay2", true, r -> {
            JsonObject o = unpaid(r, "WECHAT");
            return ok(payRequest(s(o, "sn"), d(o, "orderPrice")));
        });
        on("order/payorderformove", true, r -> {
            JsonObject o = unpaid(r, "UNIONPAY");
            return with(done(), "tn", tn(s(o, "sn")));
        });
        on("pay/orderQuery", true, r -> {
            JsonObject x = r.q("types").equals("2") ? find("rewards", "walletDetailId", r.q("orderId")) : find("orders", "orderId", r.q("orderId"));
            need(x != null && s(x, "userId").equals(uid(r)), "订单不存在");
            return ok(o("errCode", "SUCCESS", "status", PAID.equals(s(x, "payStatus")) ? "TRADE_SUCCESS" : "WAIT_BUYER_PAY"));
        });

        // 打赏老师
        on("admin/wallet/add", true, r -> {
            need(find("teachers", "adminId", r.q("otherSideId")) != null, "老师不存在");
            need(d(r.p, "amount") > 0, "请输入打赏金额");
            JsonObject w = o("walletDetailId", id("r"), "userId", uid(r), "otherSideId", r.q("otherSideId"), "amount",
                    r.q("amount"), "source", r.q("source"), "sourceDescription", r.q("sourceDescription"), "type", r.q("type"),
                    "payStatus", INIT, "createdDate", now(), "payTime", "");
            t("rewards").add(w);
            return ok(with(copy(w), "userInfo", pub(r.user)));
        });
        on("pay/orderpayfords", true, r -> {
            JsonObject w = unpaidReward(r);
            return ok(o("errCode", "SUCCESS", "errMsg", "", "qrCode", "https://qr.chinaums.example/pay?billNo="
                    + s(w, "walletDetailId") + "&amount=" + s(w, "amount")));
        });
        on("admin/wallet/payformove", true, r -> with(done(), "tn", tn(s(unpaidReward(r), "walletDetailId"))));
        on("admin/wallet_detail/admin_id", false, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject w : newest(where("rewards", w -> s(w, "otherSideId").equals(r.q("adminId")) && PAID.equals(s(w, "payStatus")))))
                l.add(o("walletDetailId", s(w, "walletDetailId"), "amount", s(w, "amount"), "createdDate", s(w, "payTime"),
                        "userInfo", pub(find("users", "userId", s(w, "userId")))));
            return page(l, r);
        });
    }

    // ---------------------------------------------------------------- store helpers

    private List<JsonObject> t(String name) {
        return db.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : t(table)) if (p.test(o)) l.add(o);
        return l;
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonObject o : t(table)) if (s(o, key).equals(value)) return o;
        return null;
    }

    /** A row of the caller's own, or a refusal. */
    private JsonObject mine(Req r, String table, String key, String value) {
        JsonObject o = find(table, key, value);
        need(o != null && s(o, "userId").equals(uid(r)), "记录不存在");
        return o;
    }

    private JsonObject course(String id) {
        return find("courses", "courseId", id);
    }

    private static String uid(Req r) {
        return s(r.user, "userId");
    }

    private String id(String prefix) {
        return prefix + (++seq);
    }

    private static void need(boolean ok, String msg) {
        if (!ok) throw new Fail(msg);
    }

    private void checkCode(String mobile, String code) {
        need(!code.isEmpty() && code.equals(sms.get(mobile)), "验证码错误");
    }

    private static List<JsonObject> newest(List<JsonObject> l) {
        Collections.reverse(l);
        return l;
    }

    private static List<String> strings(JsonArray a) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsString());
        return l;
    }

    private JsonObject headers(String token) {
        JsonArray a = new JsonArray();
        a.add(token);
        return o("authorization", a);
    }

    private JsonObject pub(JsonObject user) {
        return user == null ? o("nickName", "", "avatar", "") : copy(user, "password", "integral");
    }

    private JsonObject teacher(String id) {
        JsonObject x = find("teachers", "adminId", id);
        return x != null ? x : o("adminId", id, "nickName", "", "avatar", "", "roleName", "");
    }

    private static JsonObject sort(JsonObject c) {
        return o("categoryId", s(c, "categoryId"), "categoryName", s(c, "categoryName"));
    }

    /** A course as CourseBean: names and teachers filled in, chapters left out. */
    private JsonObject card(JsonObject c) {
        JsonObject o = copy(c, "chapters");
        o.addProperty("seriesName", s(find("series", "seriesId", s(c, "seriesId")), "seriesName"));
        o.addProperty("oneCategoryName", s(find("categories", "categoryId", s(c, "oneCategoryId")), "categoryName"));
        o.add("mainLecturerName", teacher(s(c, "mainLecturer")));
        o.add("counselorName", teacher(s(c, "counselor")));
        return o;
    }

    private List<JsonObject> cards(List<JsonObject> courses) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : courses) l.add(card(c));
        return l;
    }

    private JsonObject combo(JsonObject z) {
        List<JsonObject> l = new ArrayList<>();
        for (String id : strings(z.getAsJsonArray("courseId"))) l.add(card(course(id)));
        return with(copy(z), "courseInfoList", l);
    }

    private void bump(JsonObject o) {
        o.addProperty("realRegisterNumber", (int) d(o, "realRegisterNumber") + 1);
    }

    // orders: INITIALIZATION orders lapse after 30 minutes
    private void expire() {
        long now = System.currentTimeMillis();
        for (JsonObject o : t("orders"))
            if (INIT.equals(s(o, "payStatus")) && now - ms(s(o, "createdDate")) > 30 * 60000L) o.addProperty("payStatus", SHUT);
    }

    private List<JsonObject> orders(JsonObject user) {
        expire();
        return newest(where("orders", o -> s(o, "userId").equals(s(user, "userId"))));
    }

    private JsonObject myOrder(Req r) {
        expire();
        return mine(r, "orders", "orderId", r.q("orderId"));
    }

    private JsonObject unpaid(Req r, String way) {
        JsonObject o = myOrder(r);
        need(INIT.equals(s(o, "payStatus")), PAID.equals(s(o, "payStatus")) ? "订单已支付" : "订单已取消或已超时");
        o.addProperty("payWay", way);
        return o;
    }

    private JsonObject unpaidReward(Req r) {
        JsonObject w = mine(r, "rewards", "walletDetailId", r.q("walletDetailId"));
        need(INIT.equals(s(w, "payStatus")), "该打赏已支付");
        return w;
    }

    private static String key(JsonObject o) {
        String type = s(o, "orderType");
        return type + ":" + s(o, type.equals("COMBINATION") ? "combinationCourseId" : type.equals("SINGLE") ? "sectionId"
                : type.equals("CHAPTER") ? "chapterId" : "courseId");
    }

    private boolean inCombo(JsonObject order, String courseId) {
        JsonObject z = find("combinations", "combinationCourseId", s(order, "combinationCourseId"));
        return z != null && strings(z.getAsJsonArray("courseId")).contains(courseId);
    }

    /** The sections an order buys, as {course, chapter, section}. */
    private List<JsonObject[]> covered(JsonObject o) {
        List<JsonObject[]> l = new ArrayList<>();
        String type = s(o, "orderType");
        for (JsonObject[] e : sections.values())
            if (type.equals("SINGLE") ? s(e[2], "sectionId").equals(s(o, "sectionId"))
                    : type.equals("CHAPTER") ? s(e[1], "chapterId").equals(s(o, "chapterId"))
                    : type.equals("COURSE") ? s(e[0], "courseId").equals(s(o, "courseId"))
                    : inCombo(o, s(e[0], "courseId"))) l.add(e);
        return l;
    }

    /** Courses the user owns through paid orders → latest pay time. */
    private Map<String, String> owned(JsonObject user) {
        Map<String, String> m = new LinkedHashMap<>();
        for (JsonObject o : orders(user))
            if (PAID.equals(s(o, "payStatus")))
                for (JsonObject[] e : covered(o)) {
                    String id = s(e[0], "courseId"), t = m.get(id);
                    if (t == null || t.compareTo(s(o, "payTime")) < 0) m.put(id, s(o, "payTime"));
                }
        return m;
    }

    private JsonObject order(JsonObject o) {
        JsonObject x = copy(o, "userId", "payWay");
        JsonObject z = find("combinations", "combinationCourseId", s(o, "combinationCourseId"));
        if (z == null) return with(x, "courseDetail", card(course(s(o, "courseId"))));
        JsonObject c = combo(z);
        return with(with(x, "combinationCourse", c), "courseList", c.get("courseInfoList"));
    }

    /**
     * appid and partnerid are fixed values, and prepayid is built from the order sn with no call
     * to WeChat Pay. sign is the upper-case hex of a Java hashCode of sn, nonce and amount, not a
     * signature made with the merchant's key as WeChat Pay requires.
     */
    private JsonObject payRequest(String sn, double amount) {
        String nonce = UUID.randomUUID().toString().replace("-", "");
        return o("appid", "wx0000000000000000", "partnerid", "1900000000", "prepayid", "wx" + sn, "package", "Sign=WXPay",
                "noncestr", nonce, "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                "sign", Integer.toHexString((sn + nonce + amount).hashCode()).toUpperCase(Locale.US));
    }

    /**
     * The tn is built here from the reference and the low digits of System.nanoTime, whereas a
     * real UnionPay tn is issued by UnionPay to the merchant's server.
     */
    private static String tn(String ref) {
        return "TN" + ref + Long.toString(System.nanoTime() % 100000000L);
    }

    private JsonObject paper(JsonObject p) {
        Map<String, String> given = new HashMap<>();
        for (JsonElement a : p.getAsJsonArray("userAnswer"))
            given.put(s(a.getAsJsonObject(), "questionId"), s(a.getAsJsonObject(), "userAnswer"));
        List<JsonObject> qs = new ArrayList<>();
        for (String qid : strings(p.getAsJsonArray("questionIds")))
            qs.add(with(copy(find("questions", "questionId", qid)), "userAnswer", given.get(qid)));
        return o("examinationPaper", copy(p, "userId", "questionIds"), "answerSheetInfo", qs);
    }

    private List<JsonObject> notes(Req r, Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject n : newest(where("notes", n -> s(n, "userId").equals(uid(r)) && p.test(n)))) l.add(copy(n, "userId"));
        return l;
    }

    /** The user's messages (own and broadcast), newest first, with isRead for that user. */
    private List<JsonObject> messages(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : newest(where("messages", m -> s(m, "userId").isEmpty() || s(m, "userId").equals(uid(r)))))
            l.add(with(copy(m, "readBy", "userId"), "isRead", strings(m.getAsJsonArray("readBy")).contains(uid(r)) ? "1" : "0"));
        return l;
    }

    private static void read(JsonObject m, String uid) {
        if (!strings(m.getAsJsonArray("readBy")).contains(uid)) m.getAsJsonArray("readBy").add(uid);
    }

    // points
    private int today(JsonObject user, String ruleId) {
        String day = now().substring(0, 10);
        return where("points", p -> s(p, "userId").equals(s(user, "userId")) && s(p, "ruleId").equals(ruleId)
                && s(p, "createdDate").startsWith(day)).size();
    }

    private void points(JsonObject user, int n, String type, String desc, String ruleId) {
        t("points").add(o("integralDetailId", id("p"), "userId", s(user, "userId"), "sourceDescription", desc, "type", type,
                "integral", n, "createdDate", now(), "ruleId", ruleId));
        user.addProperty("integral", (int) d(user, "integral") + (type.equals("INCOME") ? n : -n));
    }

    private JsonObject score(JsonObject user) {
        int total = (int) d(user, "integral");
        String name = "";
        for (JsonObject l : t("levels")) if (total >= d(l, "lowScore") && total <= d(l, "highScore")) name = s(l, "appellationName");
        return o("totalIntegral", total, "honoraryName", name);
    }

    // ---------------------------------------------------------------- JSON helpers

    private static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double d(JsonObject o, String k) {
        String v = s(o, k);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    private static boolean match(JsonObject o, String k, String want) {
        return want.isEmpty() || want.equals(s(o, k));
    }

    private static JsonObject copy(JsonObject o, String... drop) {
        JsonObject c = o.deepCopy();
        for (String k : drop) c.remove(k);
        return c;
    }

    private static JsonObject with(JsonObject o, String k, Object v) {
        o.add(k, tree(v));
        return o;
    }

    private static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    private static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object e : (Collection<?>) v) a.add(tree(e));
            return a;
        }
        return GSON.toJsonTree(v);
    }

    private static JsonObject ok(Object data) {
        return o("code", OK, "msg", "成功", "data", data);
    }

    private static JsonObject done() {
        return o("code", OK, "msg", "成功");
    }

    private static JsonObject page(List<JsonObject> all, Req r) {
        int size = Math.max(1, r.i("size", 10)), page = Math.max(0, r.i("page", 0));
        List<JsonObject> l = all.subList(Math.min(all.size(), page * size), Math.min(all.size(), (page + 1) * size));
        return ok(o("content", l, "totalElements", all.size(), "number", page, "size", size));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static long ms(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
