// Stand-in for the company backend, which cannot be had. It serves, from 127.0.0.1 ports
// 443 (TLS) and 80, every host the app names (routing on the path only), the endpoints
// the app calls, with in-memory state (State), AI answers computed
// by a plain text generator (Ai), the sensitive-word lexicons and a few static pages.
//
// Request decoding contract (the app's CryptoOffsiteUtils follows it exactly):
//   encryptMap(json) returns the map {"data": X}; getInstance().encrypt(json) returns X
//   itself, sent as the raw body. X = Base64 (standard alphabet, no line wrap) of
//   AES/ECB/PKCS5Padding(UTF-8 bytes of json) with the 16-byte key "SwOffsiteKey2023"
//   (its UTF-8 bytes). The server decodes a body that is a JSON object with the single
//   string field "data", or a bare (or JSON-quoted) string, by decrypting it; any other
//   JSON object is taken as plain parameters. Query-string parameters are added too.
//   Responses are plain JSON, always HTTP 200: {"resultCode":1,"resultMsg":"","resultBody":…}
//   ({"code":1,"message":"","data":…} for chat/getChatConfig); errors have resultCode 0.
package com.sw.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    static final byte[] KEY = "SwOffsiteKey2023".getBytes(StandardCharsets.UTF_8);
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static StubServer instance;

    private final Path dataDir = Path.of(System.getProperty("stub.data", "stubs/server/data"));
    private final long streamDelayMs = Long.getLong("stub.streamDelayMs", 30);
    private final JsonObject catalog;
    private final Set<String> level1 = new LinkedHashSet<>(), level3 = new LinkedHashSet<>();
    private final Map<String, String> level2 = new LinkedHashMap<>();
    private final Map<String, Route> open = new HashMap<>(), authed = new HashMap<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private volatile State state = new State();
    private final Set<String> reviewWords = ConcurrentHashMap.newKeySet();

    private interface Route { Object call(State s, State.User u, JsonObject p, Req r); }

    private record Req(String token, JsonObject params, String ip) {}

    private StubServer() throws IOException {
        catalog = JsonParser.parseString(Files.readString(dataDir.resolve("catalog.json"))).getAsJsonObject();
        JsonObject words = JsonParser.parseString(lexicon("newWord.json")).getAsJsonObject();
        words.getAsJsonArray("type_1").forEach(w -> level1.add(w.getAsString().toLowerCase()));
        words.getAsJsonArray("type_3").forEach(w -> level3.add(w.getAsString().toLowerCase()));
        JsonParser.parseString(lexicon("reply.json")).getAsJsonObject()
                .entrySet().forEach(e -> level2.put(e.getKey().toLowerCase(), e.getValue().getAsString()));
        routes();
    }

    // ---------------------------------------------------------------- public API

    /** Starts the server once per JVM: HTTPS on port 443 and HTTP on 80 of 127.0.0.1 (or the loopback address -Dstub.ip names). Throws if they cannot be bound. */
    public static synchronized StubServer start() {
        if (instance != null) return instance;
        HttpsServer https = null;
        try {
            StubServer s = new StubServer();
            SSLContext ssl = sslContext();
            InetAddress loopback = InetAddress.getByName(System.getProperty("stub.ip", "127.0.0.1"));
            var pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            https = HttpsServer.create(new InetSocketAddress(loopback, 443), 64);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            https.setExecutor(pool);
            https.createContext("/", s::handle);
            HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 80), 64);
            http.setExecutor(pool);
            http.createContext("/", s::handle);
            https.start();
            http.start();
            return instance = s;
        } catch (Exception e) {
            if (https != null) { // a bound channel is only released by its dispatcher thread
                https.start();
                https.stop(0);
            }
            throw new IllegalStateException("stub server cannot start on 127.0.0.1:443/80: " + e, e);
        }
    }

    /** The only way an order becomes paid (by orderId, which for WeChat is also the prepayId). */
    public void markPaid(String orderId) {
        State s = state;
        synchronized (s) {
            State.Order o = s.order(orderId);
            if (o == null) throw new IllegalArgumentException("no order " + orderId);
            s.pay(o);
        }
    }

    /** Id of the most recently created order, or null. */
    public String lastOrderId() {
        State s = state;
        synchronized (s) {
            return s.orders.isEmpty() ? null : s.orders.get(s.orders.size() - 1).orderId;
        }
    }

    /** The SMS code last sent to a phone by chat/sendCaptcha and not yet used, or null. */
    public String captcha(String phone) {
        State s = state;
        synchronized (s) {
            String[] c = s.captchas.get(phone);
            return c == null ? null : c[0];
        }
    }

    /** Sets the free counts of every user with this wxId (device id for visitors). */
    public void setFreeCounts(String wxId, int countLimit, int assistLimit, int aiLimit) {
        State s = state;
        synchronized (s) {
            List<State.User> found = s.users.values().stream().filter(u -> u.wxId.equals(wxId)).toList();
            if (found.isEmpty()) throw new IllegalArgumentException("no user " + wxId);
            found.forEach(u -> { u.countLimit = countLimit; u.assistLimit = assistLimit; u.aiLimit = aiLimit; });
        }
    }

    /** Test hook: the review of finished answers (chat/verifyWord) also rejects a text with this word, until reset. */
    public void rejectInReview(String word) {
        reviewWords.add(word.toLowerCase());
    }

    /** Forgets all users, tokens, orders and records. */
    public void reset() {
        state = new State();
        reviewWords.clear();
    }

    public static void main(String[] args) {
        start();
        log("listening on 127.0.0.1:443 (https) and 127.0.0.1:80 (http), data " + instance.dataDir.toAbsolutePath());
    }

    // ---------------------------------------------------------------- HTTP

    private static SSLContext sslContext() throws Exception {
        Path file = Path.of(System.getProperty("stub.keystore", "target/stub/stub.p12"));
        char[] pass = System.getProperty("stub.storepass", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(file)) {
            ks.load(in, pass);
        }
        if (!ks.isKeyEntry("stub")) throw new IllegalStateException("no key 'stub' in " + file);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private void handle(HttpExchange ex) {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/static/")) {
                serveStatic(ex, path);
                return;
            }
            int i = path.indexOf("/miniapp/");
            String key = i >= 0 ? path.substring(i + 9) : path.substring(1);
            if (key.contains("behaviors_tf/")) key = key.substring(key.indexOf("behaviors_tf/"));
            Req r = decode(ex);
            if (r == null) {
                send(ex, 200, "application/json", json(fail("请求参数解析失败")));
            } else if (key.startsWith("chat/stream/")) {
                stream(ex, key, r);
            } else {
                send(ex, 200, "application/json", json(api(key, r)));
            }
        } catch (Exception e) {
            log("error on " + ex.getRequestURI() + ": " + e);
            try {
                send(ex, 200, "application/json", json(fail("服务器繁忙，请稍后再试")));
            } catch (IOException | RuntimeException ignored) {
                // headers already sent or client gone
            }
        }
    }

    private Req decode(HttpExchange ex) throws IOException {
        String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).strip();
        JsonObject plain = new JsonObject();
        String cipher = null;
        try {
            if (raw.startsWith("{")) {
                JsonObject o = JsonParser.parseString(raw).getAsJsonObject();
                JsonElement d = o.get("data");
                if (o.size() == 1 && d != null && d.isJsonPrimitive() && d.getAsJsonPrimitive().isString()) cipher = d.getAsString();
                else plain = o;
            } else if (raw.startsWith("\"")) {
                cipher = JsonParser.parseString(raw).getAsString();
            } else if (!raw.isEmpty()) {
                cipher = raw;
            }
            String decrypted = cipher == null ? "" : decrypt(cipher).strip();
            if (!decrypted.isEmpty()) plain = JsonParser.parseString(decrypted).getAsJsonObject();
        } catch (Exception e) {
            log("undecodable body on " + ex.getRequestURI() + ": " + Ai.cut(raw, 80));
            return null;
        }
        JsonObject p = plain;
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                if (!k.isEmpty() && !p.has(k)) p.addProperty(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String token = ex.getRequestHeaders().getFirst("token");
        return new Req(token == null ? "" : token.strip(), p, ex.getRemoteAddress().getAddress().getHostAddress());
    }

    static String decrypt(String base64) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
        return new String(c.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type + (type.startsWith("image/") ? "" : "; charset=utf-8"));
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    private static byte[] json(Object o) {
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private Object api(String key, Req r) {
        State s = state;
        synchronized (s) {
            Route route = open.get(key);
            if (route != null) return route.call(s, null, r.params(), r);
            route = authed.get(key);
            if (route == null) {
                log("unknown path " + key);
                return map("resultCode", 1, "resultMsg", "", "code", 0, "message", "");
            }
            State.User u = s.byToken(r.token());
            return u == null ? fail("登录已失效，请重新登录") : route.call(s, u, r.params(), r);
        }
    }

    // ---------------------------------------------------------------- routes

    private void routes() {
        open.put("chat/login", (s, u, p, r) -> login(s, p));
        open.put("chat/getChatConfig", (s, u, p, r) -> map("code", 1, "message", "", "data", catalog.get("chatConfig")));
        open.put("chat/sendCaptcha", (s, u, p, r) -> {
            String phone = str(p, "phone");
            if (!phone.matches("1\\d{10}")) return fail("请输入正确的手机号");
            log("captcha for " + phone + ": " + s.newCaptcha(phone));
            return ok(null);
        });
        open.put("chat/getAlipayInfo", (s, u, p, r) -> {
            String code = str(p, "code");
            if (code.isEmpty()) return fail("支付宝授权失败");
            String id = String.format("2088%012d", code.hashCode() & 0xffffffffL);
            return ok(map("alipayUserInfo", map("isSuccess", true, "code", "10000", "msg", "Success", "userId", id,
                    "nickName", "支付宝用户" + id.substring(12),
                    "avatar", "https://cdn.example/static/img/alipay_" + id.substring(12) + ".png")));
        });
        open.put("config/randomImg", (s, u, p, r) -> ok(map("list", catalog.get("randomImages"))));
        open.put("config/getIP", (s, u, p, r) -> ok(map("ip", r.ip())));
        open.put("app/getVersionInfo", (s, u, p, r) -> ok(catalog.get("versionInfo")));
        Route attribution = (s, u, p, r) -> map("code", 0, "message", "", "data", map(), "resultCode", 0, "resultMsg", "");
        for (String k : List.of("ks/activate", "jl_v2/activate", "csj/activate", "oppo/activateNoAdId")) open.put("behaviors_tf/" + k, attribution);
        for (String k : List.of("bindOppoNoAdId", "bindBaidu", "bindHuawei", "bindTencent", "bindVivoNoAdId", "bindXiaomi",
                "baiduRetentionChat", "vivoRetention"))
            open.put("app/" + k, (s, u, p, r) -> ok(map("channel", str(p, "channel"))));
        open.put("promisus/feedback/feedback", (s, u, p, r) -> {
            String advise = str(p, "advise");
            if (advise.isBlank()) return fail("请输入反馈内容");
            State.FormFeedback f = new State.FormFeedback();
            f.uid = str(p, "uid");
            f.qq = str(p, "qq");
            f.advise = advise;
            f.reply = "感谢您的反馈！您的" + Ai.codePoints(advise) + "字建议「" + Ai.cut(advise, 20) + "」已转交产品团队处理。";
            f.createDate = State.now(State.DAY_TIME);
            s.formFeedback.add(f);
            return ok(null);
        });
        open.put("promisus/feedback/list", (s, u, p, r) -> ok(map("list",
                newestFirst(s.formFeedback, f -> f.uid.equals(str(p, "uid"))))));

        authed.put("chat/getLimitCount", (s, u, p, r) -> ok(map("countLimit", u.countLimit, "aiLimit", u.aiLimit, "assistLimit", u.assistLimit)));
        authed.put("chat/getChatMarquee", (s, u, p, r) -> ok(map("list", catalog.get("marquee"))));
        authed.put("chat/getHotWordsByStyleId", (s, u, p, r) -> ok(map("list", catalog.get("hotWords"))));
        authed.put("chat/getHotSearch", (s, u, p, r) -> ok(map("list", catalog.get("hotSearch"))));
        authed.put("chat/getAppraiseList", (s, u, p, r) -> ok(map("list", catalog.get("comments"))));
        authed.put("chat/getMemberMoneyList", (s, u, p, r) -> ok(map("list", catalog.get("plans"))));
        authed.put("chat/getAICreateTypes", (s, u, p, r) -> ok(map("list", catalog.get("createTypes"))));
        authed.put("chat/getAIAssistTypes", (s, u, p, r) -> ok(map("list", catalog.get("assistantTypes"))));
        authed.put("chat/getAICreateListsByType", (s, u, p, r) -> {
            long type = num(p, "id", -1);
            return ok(map("list", select("createItems", o -> type == -1
                    || o.getAsJsonArray("types").asList().stream().anyMatch(t -> t.getAsLong() == type))));
        });
        authed.put("chat/getAIAssistByType", (s, u, p, r) -> {
            long type = num(p, "id", -1);
            return ok(map("list", select("assistants", o -> type == -1
                    || (type == 1 ? o.get("hot").getAsBoolean() : o.get("type").getAsLong() == type))));
        });
        authed.put("chat/queryAILists", (s, u, p, r) -> {
            String q = str(p, "title").strip().toLowerCase();
            Predicate<JsonObject> match = o -> o.get("title").getAsString().toLowerCase().contains(q);
            return ok(map("createList", select("createItems", match), "assistList", select("assistants", match)));
        });
        authed.put("chat/getAICreateItems", (s, u, p, r) -> {
            long id = num(p, "id", 0);
            JsonObject form = catalog.getAsJsonObject("createForms").getAsJsonObject(Long.toString(id));
            if (form == null) return fail("创作模板不存在");
            JsonObject out = form.deepCopy();
            out.getAsJsonArray("list").forEach(e -> {
                JsonObject item = e.getAsJsonObject();
                item.addProperty("createId", id);
                item.addProperty("result", "");
                for (String k : List.of("defaultPosition", "wordCount")) if (!item.has(k)) item.addProperty(k, 0);
            });
            return ok(out);
        });
        authed.put("chat/verifyWord", (s, u, p, r) -> blocked(str(p, "content")).isEmpty()
                && reviewWords.stream().noneMatch(str(p, "content").toLowerCase()::contains) ? ok(null) : fail("内容包含敏感词"));
        authed.put("chat/sendViolationInfoNew", (s, u, p, r) -> {
            s.violation(u);
            log("violation of user " + u.userId + " (level " + str(p, "type") + ", words " + str(p, "word") + ")");
            return ok(map("silence", u.silence, "violationCount", u.violationCount, "violationStartTime", u.violationStartTime,
                    "violationEndTime", u.violationEndTime, "type", str(p, "type"), "word", str(p, "word")));
        });
        authed.put("chat/sendReturnViolationWord", (s, u, p, r) -> {
            log("sensitive answer for user " + u.userId + " (words " + str(p, "word") + ")");
            return ok(null);
        });
        orderRoutes();
        feedbackRoutes();
        userRoutes();
    }

    private void orderRoutes() {
        for (int payType : new int[] {1, 2}) {
            authed.put(payType == 1 ? "chat/createWxOrder" : "chat/createAliPayOrder", (s, u, p, r) -> {
                JsonObject plan = select("plans", o -> o.get("id").getAsLong() == num(p, "id", -1)).stream().findFirst().orElse(null);
                if (plan == null) return fail("套餐不存在");
                State.Order o = s.newOrder(u, plan.get("id").getAsInt(), plan.get("title").getAsString(),
                        plan.get("money").getAsInt(), plan.get("days").getAsInt(), payType);
                String sign = sha256(o.orderId + "|" + o.money + "|" + o.createdAt);
                if (payType == 1)
                    return ok(map("prepayId", o.orderId, "orderId", o.orderId, "nonceStr", sign.substring(0, 32),
                            "timestamp", o.createdAt / 1000, "sign", sign.substring(32).toUpperCase()));
                return ok(map("orderId", o.orderId, "orderStr", "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + o.orderId
                        + "&total_amount=" + o.money + "&sign=" + sign));
            });
        }
        Route query = (s, u, p, r) -> {
            State.Order o = s.order(str(p, p.has("prepayId") ? "prepayId" : "orderId"));
            if (o == null || o.userId != u.userId) return fail("订单不存在");
            return o.paid ? ok(loginBean(s, u, r.token())) : fail("订单未支付");
        };
        authed.put("chat/queryWxOrder", query);
        authed.put("chat/queryAlipayOrder", query);
        authed.put("chat/getUnpayOrderNew", (s, u, p, r) -> {
            long now = System.currentTimeMillis();
            for (State.Order o : newestFirst(s.orders, o -> o.userId == u.userId && !o.paid)) {
                long left = o.createdAt + State.UNPAID_TTL.toMillis() - now;
                if (left > 0)
                    return ok(map("title", o.title, "price", o.money, "orderId", o.orderId, "payType", o.payType,
                            "type", o.planId, "outDate", left));
            }
            return ok(null);
        });
    }

    private void feedbackRoutes() {
        authed.put("chat/submitReturnFeedback", (s, u, p, r) -> {
            State.Feedback f = new State.Feedback();
            f.id = s.nextId();
            f.recordId = (int) num(p, "id", 0);
            f.userId = u.userId;
            f.word = str(p, "word");
            State.ChatRecord c = s.chats.get((long) f.recordId);
            f.content = c != null && c.userId == u.userId ? "问：" + c.question + "\n答：" + c.answer : "回答记录#" + f.recordId;
            f.createDate = State.now(State.ISO);
            f.status = 2; // answered at once by the stand-in's support desk
            f.answer = "您好，您反馈的回答（记录#" + f.recordId + (f.word.isEmpty() ? "" : "，涉及「" + f.word + "」")
                    + "）已经人工复核，" + (f.word.isEmpty() ? "我们会持续改进回答质量。" : "相关内容已按规范处理。") + "感谢您的反馈！";
            s.feedback.add(f);
            return ok(map("id", f.id));
        });
        authed.put("chat/getReturnFeedBackAll", (s, u, p, r) -> {
            List<State.Feedback> all = newestFirst(s.feedback, f -> f.userId == u.userId);
            int size = (int) Math.max(1, num(p, "pageSize", 20)), from = (int) Math.max(0, (num(p, "page", 1) - 1) * size);
            return ok(map("list", all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))));
        });
        authed.put("chat/getLastReturnFeedback", (s, u, p, r) -> newestFirst(s.feedback, f -> f.userId == u.userId && f.status == 2 && !f.readed)
                .stream().findFirst().map(f -> ok(map("data", f))).orElse(ok(null)));
        authed.put("chat/readedReturnFeedBack", (s, u, p, r) -> {
            long id = num(p, "id", 0);
            s.feedback.stream().filter(f -> f.id == id && f.userId == u.userId).forEach(f -> f.readed = true);
            return ok(null);
        });
        authed.put("customer/commitInfoNew", (s, u, p, r) -> {
            long record = s.csRecords.entrySet().stream().filter(e -> e.getValue() == u.userId).mapToLong(Map.Entry::getKey).max().orElse(0);
            if (record == 0) {
                record = s.nextId();
                s.csRecords.put(record, u.userId);
                csMessage(s, record, 1, "您好，我是在线客服，请问有什么可以帮您？");
            }
            return ok(map("id", record));
        });
        authed.put("customer/reply", (s, u, p, r) -> {
            long record = num(p, "recordId", 0);
            String content = str(p, "content").strip();
            if (!Long.valueOf(u.userId).equals(s.csRecords.get(record))) return fail("会话不存在");
            if (content.isEmpty()) return fail("请输入内容");
            csMessage(s, record, 2, content);
            long asked = s.csMessages.stream().filter(m -> m.recordId == record && m.type == 2).count();
            csMessage(s, record, 1, "已收到您的第" + asked + "条消息「" + Ai.cut(content, 20) + "」，客服会尽快为您处理。");
            return ok(null);
        });
        authed.put("customer/replyList", (s, u, p, r) -> {
            long record = num(p, "recordId", 0);
            if (!Long.valueOf(u.userId).equals(s.csRecords.get(record))) return fail("会话不存在");
            return ok(map("list", newestFirst(s.csMessages, m -> m.recordId == record)));
        });
        authed.put("app/addWishes", (s, u, p, r) -> {
            String content = str(p, "content").strip();
            if (content.isEmpty()) return fail("请输入您的心愿");
            State.Wish w = new State.Wish();
            w.userId = u.userId;
            w.content = content;
            w.createDate = State.now(State.DAY_TIME);
            s.wishes.add(w);
            return ok(null);
        });
        authed.put("app/getWishesList", (s, u, p, r) -> ok(map("list", newestFirst(s.wishes, w -> w.userId == u.userId))));
    }

    private void userRoutes() {
        authed.put("chat/getUserRoles", (s, u, p, r) -> ok(map("list", newestFirst(s.roles, x -> x.userId == u.userId))));
        authed.put("chat/addUserRole", (s, u, p, r) -> {
            String title = first(p, "title", "name"), question = first(p, "question", "content", "prompt");
            if (title.isEmpty() || question.isEmpty()) return fail("请填写角色名称和角色设定");
            if (!blocked(title + question).isEmpty()) return fail("角色信息包含敏感词，请修改后重试");
            State.Role role = new State.Role();
            role.id = s.nextRoleId();
            role.userId = u.userId;
            role.title = title;
            role.question = question;
            role.img = first(p, "img", "imgUrl");
            if (role.img.isEmpty()) role.img = "https://cdn.example/static/img/role_" + role.id + ".png";
            s.roles.add(role);
            return ok(role);
        });
        authed.put("chat/updateUserRole", (s, u, p, r) -> {
            long id = num(p, "id", 0);
            State.Role role = s.roles.stream().filter(x -> x.id == id && x.userId == u.userId).findFirst().orElse(null);
            if (role == null) return fail("角色不存在");
            String title = first(p, "title", "name"), question = first(p, "question", "content", "prompt");
            if (!blocked(title + question).isEmpty()) return fail("角色信息包含敏感词，请修改后重试");
            if (!title.isEmpty()) role.title = title;
            if (!question.isEmpty()) role.question = question;
            return ok(role);
        });
        authed.put("chat/getUserAICreateLists", (s, u, p, r) -> ok(map("list", newestFirst(s.creations, c -> c.owner == u.userId))));
        authed.put("chat/deleteAICreate", (s, u, p, r) -> {
            Set<Long> ids = new LinkedHashSet<>();
            JsonElement e = p.get("ids");
            if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> ids.add(x.getAsLong()));
            else for (String x : str(p, "ids").split(",")) if (x.strip().matches("\\d+")) ids.add(Long.parseLong(x.strip()));
            s.creations.removeIf(c -> c.owner == u.userId && ids.contains((long) c.id));
            return ok(null);
        });
        authed.put("app/getLogoutAccount", (s, u, p, r) -> u.deletionRequested ? fail("注销申请审核中") : ok(null));
        authed.put("app/logoutAccount", (s, u, p, r) -> {
            if (u.deletionRequested) return fail("您已提交过注销申请，请耐心等待");
            u.deletionRequested = true;
            return ok(null);
        });
    }

    private Object login(State s, JsonObject p) {
        String wxId = str(p, "wxId");
        int type = (int) num(p, "type", 0);
        if (wxId.isEmpty() || type < 1 || type > 5) return fail("登录参数错误");
        State.User u = s.find(type, wxId);
        boolean byCode = false;
        if (type == 5) {
            String code = str(p, "code"), phoneToken = str(p, "phoneToken");
            if ("code".equals(str(p, "phoneType"))) {
                if (!s.useCaptcha(wxId, code)) return fail("验证码错误或已过期");
                byCode = true;
            } else if (phoneToken.isEmpty() || u == null || !phoneToken.equals(u.phoneToken)) {
                return fail("登录已过期，请重新登录");
            }
        }
        if (u == null) u = s.create(type, wxId);
        if (!str(p, "name").isEmpty()) u.name = str(p, "name");
        if (!str(p, "imgUrl").isEmpty()) u.imgUrl = str(p, "imgUrl");
        u.appId = str(p, "appId");
        u.channel = str(p, "channel");
        if (byCode) u.phoneToken = s.newToken();
        if (type != 3 && num(p, "visitorId", 0) > 0) s.mergeVisitor(s.users.get(num(p, "visitorId", 0)), u);
        return ok(loginBean(s, u, s.login(u)));
    }

    private static Map<String, Object> loginBean(State s, State.User u, String token) {
        s.isVip(u);
        return map("wxId", u.wxId, "name", u.name, "imgUrl", u.imgUrl, "appId", u.appId, "type", u.type,
                "status", u.status, "outDate", u.outDate, "token", token, "userId", u.userId,
                "countLimit", u.countLimit, "wordCount", u.wordCount, "aiLimit", u.aiLimit, "assistLimit", u.assistLimit,
                "silence", u.silence, "violationCount", u.violationCount, "violationStartTime", u.violationStartTime,
                "violationEndTime", u.violationEndTime, "phoneToken", u.phoneToken);
    }

    private static void csMessage(State s, long record, int type, String content) {
        State.CsMessage m = new State.CsMessage();
        m.id = s.nextId();
        m.recordId = record;
        m.type = type;
        m.content = content;
        m.createDate = State.now(State.ISO);
        s.csMessages.add(m);
    }

    // ---------------------------------------------------------------- SSE streams

    /**
     * chat/stream/sendMsgNew, aiAssistantNewHasId and aiCreateNew1. Chat frames carry the fields of
     * both client parsers (StreamTextResponseBean code/choices and StreamTextBean start/end/message/
     * resultCode/resultMsg): a start frame with the chatId, text chunks, an end frame, then close.
     * The create stream sends chunks and ends with {"end":true,"message":"<record id>"}.
     * Refusals are one frame with resultMsg (and code/message for the other parser); quota = -3.
     */
    private void stream(HttpExchange ex, String key, Req r) throws IOException {
        boolean create = key.equals("chat/stream/aiCreateNew1"), assist = key.equals("chat/stream/aiAssistantNewHasId");
        if (!create && !assist && !key.equals("chat/stream/sendMsgNew")) {
            send(ex, 200, "application/json", json(fail("接口不存在")));
            return;
        }
        JsonObject p = r.params();
        String question = str(p, "content").strip(), error = null, answer = null, title = "";
        int code = 1;
        long chatId = 0, templateId = num(p, "id", 0);
        State s = state;
        State.User u;
        synchronized (s) {
            u = s.byToken(r.token());
            if (u == null) error = "登录已失效，请重新登录";
            else if (u.silence) error = "您的账号存在违规，请联系客服解封";
            else if (s.muted(u)) error = "您的账号因违规发言被禁言至" + u.violationEndTime;
            else if (question.isEmpty()) error = "请输入您要查询的内容";
            else if (!blocked(question).isEmpty()) error = "您的问题可能包含违规内容，请修改后重新提问";
            else {
                String persona = "", prompt = "";
                if (create) {
                    JsonObject item = select("createItems", o -> o.get("id").getAsLong() == templateId).stream().findFirst().orElse(null);
                    if (item == null) error = "创作模板不存在";
                    else title = item.get("title").getAsString();
                } else if (assist && num(p, "type", 1) == 2) {
                    State.Role role = s.roles.stream().filter(x -> x.id == templateId && x.userId == u.userId).findFirst().orElse(null);
                    if (role == null) error = "角色不存在";
                    else { persona = role.title; prompt = role.question; }
                } else if (assist) {
                    persona = select("assistants", o -> o.get("id").getAsLong() == templateId).stream()
                            .map(o -> o.get("title").getAsString()).findFirst().orElse("智能助手");
                }
                if (error == null && !s.consume(u, create ? State.Kind.AI : assist ? State.Kind.ASSIST : State.Kind.CHAT)) {
                    code = -3;
                    error = "免费次数已用完，开通会员即可无限使用";
                } else if (error == null) {
                    String canned = level2.entrySet().stream().filter(e -> question.toLowerCase().contains(e.getKey()))
                            .map(Map.Entry::getValue).reduce((a, b) -> a + "\n" + b).orElse(null);
                    answer = create ? Ai.create(title, question) : canned != null ? canned : Ai.chat(question, persona, prompt);
                    if (!create) {
                        State.ChatRecord c = new State.ChatRecord();
                        c.userId = u.userId;
                        c.question = question;
                        s.chats.put(chatId = s.nextChatId(), c);
                    }
                }
            }
        }
        ex.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(200, 0);
        OutputStream out = ex.getResponseBody();
        if (error != null) {
            frame(out, map("code", Integer.toString(code), "message", error, "moreInfo", "", "start", false, "end", false,
                    "resultCode", code, "resultMsg", error));
            return;
        }
        if (!create) frame(out, chatFrame(Long.toString(chatId), true, false));
        for (String chunk : Ai.chunks(answer)) {
            frame(out, create ? map("message", chunk, "end", false, "resultCode", 0, "resultMsg", "") : chatFrame(chunk, false, false));
            pause();
        }
        synchronized (s) {
            if (create) {
                State.Creation c = new State.Creation();
                c.id = s.nextId();
                c.createId = (int) templateId;
                c.title = title;
                c.content = answer;
                c.createDate = State.now(State.ISO);
                c.owner = u.userId;
                c.userId = Long.toString(u.userId);
                s.creations.add(c);
                chatId = c.id;
            } else {
                s.chats.get(chatId).answer = answer;
            }
        }
        frame(out, create ? map("message", Long.toString(chatId), "end", true, "resultCode", 0, "resultMsg", "") : chatFrame("", false, true));
    }

    private static Map<String, Object> chatFrame(String message, boolean start, boolean end) {
        String text = start || end ? "" : message;
        String choices = GSON.toJson(List.of(map("message", text, "error", "", "moreInfo", "")));
        return map("code", "0", "choices", choices, "message", message, "moreInfo", "", "start", start, "end", end,
                "messageType", "text", "resultCode", 0, "resultMsg", "", "sensitive", false);
    }

    private static void frame(OutputStream out, Object data) throws IOException {
        out.write(("data: " + GSON.toJson(data) + "\n\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    private void pause() {
        try {
            Thread.sleep(streamDelayMs);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // ---------------------------------------------------------------- static files

    private void serveStatic(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1).toLowerCase();
        if (path.startsWith("/static/word/") && (name.equals("newword.json") || name.equals("reply.json"))) {
            send(ex, 200, "application/json", Files.readAllBytes(dataDir.resolve(name.equals("reply.json") ? "reply.json" : "newWord.json")));
        } else if (path.endsWith("/chatbot/chatbot.json")) {
            send(ex, 200, "application/json", json(map("ai", catalog.get("chatbotPictures"))));
        } else if (name.matches(".*\\.(png|jpe?g|gif|webp)")) {
            send(ex, 200, "image/png", images.computeIfAbsent(path, StubServer::image));
        } else if (path.startsWith("/static/html/")) {
            send(ex, 200, "text/html", page(path).getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String page(String path) {
        if (path.endsWith("/app/index.html"))
            return html("反馈记录", "<div id='list'>加载中…</div><script>"
                    + "var m=location.hash.match(/uid=([^&]*)/);"
                    + "fetch('/promisus/feedback/list?uid='+(m?m[1]:'')).then(function(r){return r.json()}).then(function(j){"
                    + "var l=(j.resultBody||{}).list||[];document.getElementById('list').innerHTML=l.length?l.map(function(f){"
                    + "var e=function(s){return String(s).replace(/[&<>]/g,function(c){return {'&':'&amp;','<':'&lt;','>':'&gt;'}[c]})};"
                    + "return '<p><b>'+e(f.createDate)+'</b><br>'+e(f.advise)+'<br><i>'+e(f.reply)+'</i></p>'}).join(''):'暂无反馈记录'})"
                    + "</script>");
        if (path.contains("privacy") || path.contains("yszc"))
            return html("隐私政策", "<p>我们仅收集提供服务所必需的信息：设备标识、登录账号信息和您主动提交的内容。</p>"
                    + "<p>这些信息用于登录、会员服务和内容安全审核，不会出售给第三方。您可以在设置中申请注销账号。</p>");
        return html("用户协议及免责声明", "<p>欢迎使用本应用。使用前请阅读本协议。</p>"
                + "<p>1. AI 生成的内容仅供参考，不代表本平台观点，请勿将其作为专业意见。</p>"
                + "<p>2. 请勿输入或传播违法违规内容，违规账号将被限制使用。</p>"
                + "<p>3. 会员权益以购买页面说明为准，虚拟商品一经开通不支持退款。</p>");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'>"
                + "<title>" + title + "</title></head><body><h2>" + title + "</h2>" + body + "</body></html>";
    }

    private static byte[] image(String path) {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.9f));
        g.fillRect(0, 0, 96, 96);
        g.setColor(Color.WHITE);
        g.fillOval(24, 24, 48, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- helpers

    /** The decoded JSON of a lexicon file ({"data": base64(json)}). */
    private String lexicon(String file) throws IOException {
        JsonObject o = JsonParser.parseString(Files.readString(dataDir.resolve(file))).getAsJsonObject();
        return new String(Base64.getMimeDecoder().decode(o.get("data").getAsString()), StandardCharsets.UTF_8);
    }

    /** Level 1 and 3 lexicon words contained in the text. */
    private List<String> blocked(String text) {
        String t = text.toLowerCase();
        List<String> hits = new ArrayList<>();
        for (Set<String> level : List.of(level1, level3)) for (String w : level) if (t.contains(w)) hits.add(w);
        return hits;
    }

    private List<JsonObject> select(String catalogKey, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : catalog.getAsJsonArray(catalogKey)) if (filter.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    private static <T> List<T> newestFirst(List<T> items, Predicate<T> filter) {
        List<T> out = new ArrayList<>(items.stream().filter(filter).toList());
        Collections.reverse(out);
        return out;
    }

    static String str(JsonObject p, String key) {
        JsonElement e = p.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String first(JsonObject p, String... keys) {
        for (String k : keys) if (!str(p, k).isBlank()) return str(p, k).strip();
        return "";
    }

    static long num(JsonObject p, String key, long def) {
        try {
            return (long) Double.parseDouble(str(p, key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> ok(Object body) {
        return map("resultCode", 1, "resultMsg", "", "resultBody", body);
    }

    private static Map<String, Object> fail(String msg) {
        return map("resultCode", 0, "resultMsg", msg);
    }

    private static String sha256(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static void log(String s) {
        System.err.println("[stub-server] " + s);
    }
}
