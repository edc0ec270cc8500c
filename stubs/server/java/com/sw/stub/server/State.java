// Stand-in for the company backend, which cannot be had: its in-memory state.
// Users (visitor or logged in, VIP status, free counts, violations), SMS codes, orders,
// user roles, AI creations, chat records, answer feedback, customer-service records and
// wishes. Callers synchronize on the State instance; nothing here is thread-safe alone.
package com.sw.stub.server;

import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class State {
    /** Free counts of a new user: chat, assistant, AI creation. */
    static final int FREE_CHAT = 10, FREE_ASSIST = 5, FREE_AI = 5;
    static final DateTimeFormatter DAY_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final Duration CAPTCHA_TTL = Duration.ofMinutes(5), UNPAID_TTL = Duration.ofMinutes(30);
    static final int FIRST_ROLE_ID = 5001;

    enum Kind { CHAT, ASSIST, AI }

    static final class User {
        long userId;
        String wxId, name, imgUrl, appId = "", channel = "", phoneToken = "";
        int type, status = 1, countLimit = FREE_CHAT, assistLimit = FREE_ASSIST, aiLimit = FREE_AI, wordCount;
        String outDate = "", violationStartTime = "", violationEndTime = "";
        boolean silence, deletionRequested;
        int violationCount;
    }

    static final class Order {
        String orderId;
        long userId, createdAt;
        int planId, payType, money, days;
        String title;
        boolean paid;
    }

    /** Serialized as the app's AssistantItem. */
    static final class Role {
        int id, type = 2;
        transient long userId;
        String title, subTitle = "我的角色", question, answer = "", img, hImg = "";
    }

    /** Serialized as CreateRecordBean.Item. */
    static final class Creation {
        int id, createId;
        String title, content, createDate, userId;
        transient long owner;
    }

    /** Serialized as LastFeedBackReplyBean.Data. */
    static final class Feedback {
        int id, recordId, status = 1;
        long userId;
        String word, content, answer = "", createDate;
        boolean readed;
    }

    /** Serialized as CustomerReplyBean.CustomerReply (type 1 agent, 2 user). */
    static final class CsMessage {
        int id, type;
        long recordId;
        String content, createDate;
    }

    static final class Wish {
        transient long userId;
        String content, createDate;
    }

    static final class ChatRecord {
        long userId;
        String question, answer = "";
    }

    static final class FormFeedback {
        String uid, qq, advise, reply, createDate;
    }

    private final SecureRandom random = new SecureRandom();
    private long nextUserId = 10001, nextChatId = 1;
    private int nextId = 1, nextRoleId = FIRST_ROLE_ID, orderSeq;
    final Map<String, User> usersByIdentity = new HashMap<>(); // "type:wxId"
    final Map<Long, User> users = new HashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, String[]> captchas = new HashMap<>(); // phone -> {code, expiry millis}
    final List<Order> orders = new ArrayList<>();
    final List<Role> roles = new ArrayList<>();
    final List<Creation> creations = new ArrayList<>();
    final List<Feedback> feedback = new ArrayList<>();
    final Map<Long, Long> csRecords = new HashMap<>(); // recordId -> userId
    final List<CsMessage> csMessages = new ArrayList<>();
    final List<Wish> wishes = new ArrayList<>();
    final Map<Long, ChatRecord> chats = new HashMap<>();
    final List<FormFeedback> formFeedback = new ArrayList<>();

    int nextId() { return nextId++; }

    int nextRoleId() { return nextRoleId++; }

    long nextChatId() { return nextChatId++; }

    String newToken() {
        return String.format("%016x%016x", random.nextLong(), random.nextLong());
    }

    String newCaptcha(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        captchas.put(phone, new String[] {code, Long.toString(System.currentTimeMillis() + CAPTCHA_TTL.toMillis())});
        return code;
    }

    /** Checks and consumes the SMS code of a phone. */
    boolean useCaptcha(String phone, String code) {
        String[] c = captchas.get(phone);
        if (c == null || !c[0].equals(code) || Long.parseLong(c[1]) < System.currentTimeMillis()) return false;
        captchas.remove(phone);
        return true;
    }

    User byToken(String token) {
        Long id = token == null || token.isEmpty() ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    User find(int type, String wxId) {
        return usersByIdentity.get(type + ":" + wxId);
    }

    User create(int type, String wxId) {
        User u = new User();
        u.userId = nextUserId++;
        u.type = type;
        u.wxId = wxId;
        u.name = "用户" + u.userId;
        u.imgUrl = "http://www.static-files.example/static/head/head.png";
        users.put(u.userId, u);
        usersByIdentity.put(type + ":" + wxId, u);
        return u;
    }

    String login(User u) {
        String token = newToken();
        tokens.put(token, u.userId);
        return token;
    }

    /** Moves a visitor's data into the account it logs in to; free counts take the smaller value. */
    void mergeVisitor(User visitor, User into) {
        if (visitor == null || visitor == into || visitor.type != 3) return;
        into.countLimit = Math.min(into.countLimit, visitor.countLimit);
        into.assistLimit = Math.min(into.assistLimit, visitor.assistLimit);
        into.aiLimit = Math.min(into.aiLimit, visitor.aiLimit);
        if (isVip(visitor)) {
            if (visitor.status == 3) into.status = 3;
            else if (into.status != 3 && (!isVip(into) || parse(visitor.outDate).isAfter(parse(into.outDate)))) {
                into.status = 2;
                into.outDate = visitor.outDate;
            }
            if (into.status == 3) into.outDate = "";
            visitor.status = 1;
            visitor.outDate = "";
        }
        into.violationCount += visitor.violationCount;
        long v = visitor.userId, n = into.userId;
        orders.forEach(o -> { if (o.userId == v) o.userId = n; });
        roles.forEach(r -> { if (r.userId == v) r.userId = n; });
        creations.forEach(c -> { if (c.owner == v) { c.owner = n; c.userId = Long.toString(n); } });
        feedback.forEach(f -> { if (f.userId == v) f.userId = n; });
        wishes.forEach(w -> { if (w.userId == v) w.userId = n; });
        chats.values().forEach(c -> { if (c.userId == v) c.userId = n; });
        csRecords.replaceAll((rec, owner) -> owner == v ? n : owner);
    }

    /** Status 2 whose outDate has passed drops to 1 and keeps its outDate. */
    boolean isVip(User u) {
        if (u.status == 3) return true;
        if (u.status == 2 && parse(u.outDate).isAfter(LocalDateTime.now())) return true;
        if (u.status == 2) u.status = 1;
        return false;
    }

    /** Uses one free count of the kind; false when none is left. Members are unlimited. */
    boolean consume(User u, Kind kind) {
        if (isVip(u)) return true;
        switch (kind) {
            case CHAT: if (u.countLimit <= 0) return false; u.countLimit--; return true;
            case ASSIST: if (u.assistLimit <= 0) return false; u.assistLimit--; return true;
            default: if (u.aiLimit <= 0) return false; u.aiLimit--; return true;
        }
    }

    boolean muted(User u) {
        return !u.violationEndTime.isEmpty() && parse(u.violationEndTime).isAfter(LocalDateTime.now());
    }

    /** Every report counts; from the 3rd a mute of 10 min per violation beyond 2, from the 10th a ban. */
    void violation(User u) {
        u.violationCount++;
        if (u.violationCount >= 10) u.silence = true;
        if (u.violationCount >= 3) {
            LocalDateTime now = LocalDateTime.now();
            u.violationStartTime = DAY_TIME.format(now);
            u.violationEndTime = DAY_TIME.format(now.plusMinutes(10L * (u.violationCount - 2)));
        }
    }

    Order newOrder(User u, int planId, String title, int money, int days, int payType) {
        Order o = new Order();
        o.orderId = (payType == 1 ? "WX" : "ALI") + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%04d", ++orderSeq);
        o.userId = u.userId;
        o.createdAt = System.currentTimeMillis();
        o.planId = planId;
        o.title = title;
        o.money = money;
        o.days = days;
        o.payType = payType;
        orders.add(o);
        return o;
    }

    Order order(String orderId) {
        for (Order o : orders) if (o.orderId.equals(orderId)) return o;
        return null;
    }

    /** Marks an order paid once and extends the buyer's membership (days 0 = lifetime, status 3). */
    void pay(Order o) {
        if (o.paid) return;
        o.paid = true;
        User u = users.get(o.userId);
        if (o.days == 0) {
            u.status = 3;
            u.outDate = "";
        } else if (u.status != 3) {
            LocalDateTime base = isVip(u) ? parse(u.outDate) : LocalDateTime.now();
            u.status = 2;
            u.outDate = DAY_TIME.format(base.plusDays(o.days));
        }
    }

    static LocalDateTime parse(String dayTime) {
        try {
            return LocalDateTime.parse(dayTime, DAY_TIME);
        } catch (RuntimeException e) {
            return LocalDateTime.MIN;
        }
    }

    static String now(DateTimeFormatter f) {
        return f.format(LocalDateTime.now());
    }
}
