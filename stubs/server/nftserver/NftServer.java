/*
 * Answers the app's JSON API over HTTP from in-memory state loaded from a data file, so its
 * handlers read and change the same JsonObjects and keyed maps (users by phone, tokens, follows,
 * likes, collects). Each request first goes, in order, to publishing, the /img/ images, OSS,
 * WeChat and the path-prefix file handlers. Only if none takes it is it matched in routes by
 * "METHOD path". A matched handler gets a Call and runs inside synchronized(this), and its result,
 * a Fail or any other RuntimeException becomes the Code/Message/Data envelope. The constructor
 * must register every route and set publishing before start is called, since serve uses both.
 */
package nftserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's back-end server (not part of this project): a small HTTP server on
 * loopback that keeps its data in memory, seeded from stubs/server/data.json, and answers in the
 * envelope the app reads ({"Code":"1","Message":...,"Data":...}; any other Code is an error).
 * Run alone with: java nftserver.NftServer [port]
 */
public class NftServer {

    /** A failed request: the Code and Message the envelope carries. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Handler {
        Object handle(Call call);
    }

    /** One request as the handlers see it. */
    class Call {
        final HttpExchange exchange;
        final JsonObject body;
        /** The body as sent, e.g. an array. */
        final JsonElement json;
        final Map<String, String> query = new HashMap<>();

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            boolean form = type != null && type.startsWith("application/x-www-form-urlencoded");
            String raw = exchange.getRequestURI().getRawQuery();
            // a form body's fields are read as the query's are
            raw = form ? text + (raw == null ? "" : "&" + raw) : raw;
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
                }
            }
            JsonElement parsed = text.isEmpty() || form ? null : JsonParser.parseString(text);
            body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            json = parsed;
        }

        String field(String name) {
            JsonElement value = body.get(name);
            return value == null || value.isJsonNull() ? query.get(name) : value.getAsString();
        }

        /** A field that must be present and not empty; 400 otherwise. */
        String need(String name) {
            String value = field(name);
            if (empty(value)) {
                throw new Fail("400", "缺少参数 " + name);
            }
            return value;
        }

        /** An int field; the fallback when absent or empty, 400 when not a number. */
        int intField(String name, int fallback) {
            String value = field(name);
            if (empty(value)) {
                return fallback;
            }
            try {
                return Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                throw new Fail("400", "参数 " + name + " 不是整数");
            }
        }

        /** The signed-in user named by the Token header; 603 or 1002 otherwise. */
        JsonObject user() {
            String token = exchange.getRequestHeaders().getFirst("Token");
            String phone = token == null ? null : tokens.get(token);
            if (phone == null) {
                throw new Fail("603", "登录已失效，请重新登录");
            }
            if (!token.equals(latestToken.get(phone))) {
                throw new Fail("1002", "账号已在其他设备登录");
            }
            return users.get(phone);
        }

        /** Who is looking: null for a request without a Token header, else as user(). */
        JsonObject viewer() {
            return empty(exchange.getRequestHeaders().getFirst("Token")) ? null : user();
        }

        /** The address the client used to reach this server, for links back to it. */
        String base() {
            String host = exchange.getRequestHeaders().getFirst("Host");
            return empty(host) ? url() : "http://" + host;
        }

        /** A path on this server ("/img/x.png") as an absolute URL; other values unchanged. */
        String link(String path) {
            return path != null && path.startsWith("/") ? base() + path : path;
        }
    }

    /** An SMS code "sent" to a phone, valid until expiresAt (ms). */
    static class SmsCode {
        final String code;
        final long expiresAt;

        SmsCode(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    static final long SMS_VALID_MS = 5 * 60 * 1000;
    static final int HOME_LIST_SIZE = 6;

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final SecureRandom random = new SecureRandom();
    final Map<String, Handler> routes = new HashMap<>();
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> latestToken = new HashMap<>();
    final Map<String, SmsCode> smsCodes = new HashMap<>();
    String lastSmsCode;
    /** Per user id: the user ids they follow, and the ids of moments / NFTs / works they like. */
    final Map<String, Set<String>> follows = new HashMap<>();
    final Map<String, Set<String>> likes = new HashMap<>();
    /** Per user id: the ids of the NFTs / works they collected. */
    final Map<String, Set<String>> collects = new HashMap<>();
    /** Answers that are not the JSON envelope (pages, media), by path prefix. */
    final Map<String, com.sun.net.httpserver.HttpHandler> files = new LinkedHashMap<>();
    /** Per user id: when (s) they last opened the followed-moments feed. */
    final Map<String, Long> followFeedSeenAt = new HashMap<>();
    PublishingRoutes publishing;
    final Map<String, JsonObject> creators = new LinkedHashMap<>();
    final JsonObject data;
    /** The STS token service and the OSS bucket the app uploads into: oss.url(call, key) is an object's address. */
    final OssBucket oss = new OssBucket(this);
    /** WeChat's open platform: auth codes and access tokens of the kept WeChat accounts. */
    final WeChatApi weChat = new WeChatApi(this);
    HttpServer server;

    public NftServer(String dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (JsonElement element : data.getAsJsonArray("Users")) {
            JsonObject user = element.getAsJsonObject();
            users.put(str(user, "Phone"), user);
            follows.put(str(user, "UID"), idSet(user.remove("Follows")));
            likes.put(str(user, "UID"), idSet(user.remove("Likes")));
            collects.put(str(user, "UID"), idSet(user.remove("Collects")));
        }
        for (JsonObject creator : list("Creators")) {
            creators.put(str(creator, "UserId"), creator);
        }
        // launch path and the shell
        routes.put("GET /api/app/version/android/newest", call -> data.get("Version"));
        routes.put("GET /api/app/oss/sts/bucket-info", this::ossInfo);
        routes.put("GET /api/app/config/kv", this::config);
        // sign-in, registration, password, sign-out
        routes.put("GET /api/app/user/does-phone-exist", this::phoneExists);
        routes.put("POST /api/app/sms/verify-code", this::sendSmsCode);
        routes.put("POST /api/app/sms/check-verify-code", this::checkSmsCode);
        routes.put("POST /api/app/user/signin/phone-password", this::loginByPassword);
        routes.put("POST /api/app/user/signin/phone-code", this::loginBySms);
        routes.put("POST /api/app/user/signup/phone-code", this::register);
        routes.put("POST /api/app/user/sign-password/phone", this::setPassword);
        routes.put("DELETE /api/app/user/me/signout", this::signOut);
        // mine tab
        routes.put("GET /api/app/user/me/info", call -> publicUser(call, call.user()));
        routes.put("GET /api/app/user/me/usercenter", this::userCenter);
        routes.put("GET /api/app/pay/me/balance", this::balance);
        // home tab
        routes.put("GET /api/app/banner/list", this::banners);
        routes.put("GET /api/app/v2/square/index-list", this::square);
        // mall tab
        routes.put("GET /api/app/mall/mall-list", this::mallList);
        routes.put("GET /api/app/mall/search-option", this::searchOption);
        // social tab
        routes.put("GET /api/app/moment/list", this::moments);
        routes.put("GET /api/app/moment/list/follow", this::followedMoments);
        routes.put("GET /api/app/moment/list/me", this::myMoments);
        routes.put("GET /api/app/moment/follow/up", this::followDot);
        routes.put("POST /api/app/moment/like", this::likeMoment);
        routes.put("POST /api/app/moment/share", this::shareMoment);
        routes.put("POST /api/app/user/me/follow", this::follow);
        routes.put("POST /api/app/user/me/cancel/follow", this::unfollow);
        // the areas' own routes, one class each
        new AccountRoutes(this);
        new BrowsingRoutes(this);
        new BuyingRoutes(this);
        new WalletRoutes(this);
        publishing = new PublishingRoutes(this);
        new SocialRoutes(this);
        new MineRoutes(this);
    }

    /** Starts on a free loopback port (0) or the given one and returns this server. */
    public NftServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The data the server keeps, for a run that changes it as the server's operators would. */
    public JsonObject data() {
        return data;
    }

    public void stop() {
        server.stop(0);
    }

    void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        if (publishing.serve(exchange, path)) {
            return;
        }
        if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/img/")) {
            serveImage(exchange, path.substring("/img/".length()));
            return;
        }
        if (oss.serve(exchange, path) || weChat.serve(exchange, path)) {
            return;
        }
        for (Map.Entry<String, com.sun.net.httpserver.HttpHandler> file : files.entrySet()) {
            if (path.startsWith(file.getKey())) {
                file.getValue().handle(exchange);
                return;
            }
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        String key = exchange.getRequestMethod() + " " + path;
        Handler handler = routes.get(key);
        int status = 200;
        if (handler == null) {
            status = 404;
            envelope.put("Code", "404");
            envelope.put("Message", "no such endpoint: " + key);
        } else {
            try {
                Object result;
                synchronized (this) {
                    result = handler.handle(new Call(exchange));
                }
                envelope.put("Code", "1");
                envelope.put("Message", "success");
                envelope.put("Data", result);
            } catch (Fail fail) {
                envelope.put("Code", fail.code);
                envelope.put("Message", fail.getMessage());
            } catch (RuntimeException e) {
                // e.g. a body that is not JSON, or a field of the wrong shape
                status = 500;
                envelope.put("Code", "500");
                envelope.put("Message", "server error: " + e);
            }
        }
        byte[] bytes = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** GET /img/<name>.png: a small solid-colour PNG, the colour derived from the name. */
    void serveImage(HttpExchange exchange, String file) throws IOException {
        byte[] bytes;
        int status = 200;
        if (file.matches("[A-Za-z0-9_-]+\\.png")) {
            int hash = file.hashCode();
            Color colour = Color.getHSBColor((hash & 0xffff) / 65536f, 0.45f, 0.85f);
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 64; y++) {
                for (int x = 0; x < 64; x++) {
                    image.setRGB(x, y, colour.getRGB());
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            bytes = out.toByteArray();
            exchange.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            status = 404;
            bytes = "no such image".getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ------------------------------------------------------------------ launch path and shell

    Object ossInfo(Call call) {
        JsonObject result = new JsonObject();
        result.addProperty("BucketName", str(data.getAsJsonObject("Oss"), "BucketName"));
        result.addProperty("EndPoint", call.base());
        return result;
    }

    /** GET config/kv?Key=: the value as a string (structured values as their JSON text). */
    Object config(Call call) {
        JsonElement value = data.getAsJsonObject("Config").get(call.need("Key"));
        if (value == null) {
            throw new Fail("2001", "配置不存在");
        }
        String text = value.isJsonPrimitive() ? value.getAsString() : value.toString();
        JsonObject result = new JsonObject();
        result.addProperty("Value", text.replace("{base}", call.base()));
        return result;
    }

    // ------------------------------------------------------------------ sign-in and account

    Object phoneExists(Call call) {
        JsonObject result = new JsonObject();
        result.addProperty("Res", users.containsKey(call.need("Phone")));
        return result;
    }

    /** "Sends" a fresh 6-digit code: kept in memory for 5 minutes and printed to stdout. */
    Object sendSmsCode(Call call) {
        String phone = call.need("Phone");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("1006", "手机号格式不正确");
        }
        sendCode(phone);
        return new JsonObject();
    }

    /** "Sends" a new SMS code to the phone: keeps it, and prints it as the phone would show it. */
    String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, new SmsCode(code, System.currentTimeMillis() + SMS_VALID_MS));
        lastSmsCode = code;
        System.out.println("[sms] verification code for " + phone + ": " + code);
        return code;
    }

    /** The code of the latest SMS sent, as the person reads it on their phone. */
    public String lastSmsCode() {
        return lastSmsCode;
    }

    Object checkSmsCode(Call call) {
        checkCode(call.need("Phone"), call.need("Code"), false);
        return new JsonObject();
    }

    /** Fails unless code is the live code sent to phone; a used code is spent when consume. */
    void checkCode(String phone, String code, boolean consume) {
        SmsCode sent = smsCodes.get(phone);
        if (sent == null || sent.expiresAt < System.currentTimeMillis() || !sent.code.equals(code)) {
            throw new Fail("1005", "验证码错误或已过期");
        }
        if (consume) {
            smsCodes.remove(phone);
        }
    }

    Object loginByPassword(Call call) {
        JsonObject user = registered(call.need("Phone"));
        if (!str(user, "Password").equalsIgnoreCase(call.need("Password"))) {
            throw new Fail("1004", "账号或密码错误");
        }
        return signIn(user);
    }

    Object loginBySms(Call call) {
        JsonObject user = registered(call.need("Phone"));
        checkCode(str(user, "Phone"), call.need("Code"), true);
        return signIn(user);
    }

    /** Adds a user for a new phone (after its SMS code), optionally invited by a MineCode. */
    Object register(Call call) {
        String phone = call.need("Phone");
        if (users.containsKey(phone)) {
            throw new Fail("1007", "该手机号已注册");
        }
        String inviteCode = call.field("InviteCode");
        JsonObject inviter = null;
        if (!empty(inviteCode)) {
            inviter = users.values().stream()
                    .filter(u -> inviteCode.equalsIgnoreCase(str(u, "MineCode"))).findFirst()
                    .orElseThrow(() -> new Fail("1008", "邀请码不存在"));
        }
        checkCode(phone, call.need("Code"), true);
        String uid = String.valueOf(users.values().stream().mapToLong(u -> Long.parseLong(str(u, "UID"))).max().orElse(10000) + 1);
        JsonObject user = new JsonObject();
        user.addProperty("UID", uid);
        user.addProperty("Phone", phone);
        user.addProperty("Password", "");
        user.addProperty("NickName", "用户" + phone.substring(phone.length() - 4));
        user.addProperty("Avatar", "");
        user.addProperty("Sex", 0);
        user.addProperty("Birthday", 0);
        user.addProperty("Balance", 0);
        user.addProperty("RealNameState", "0");
        user.addProperty("CreatorState", 0);
        user.addProperty("ArtistState", 0);
        user.addProperty("ExistsSignPassword", false);
        user.addProperty("ExistsPayPassword", false);
        user.addProperty("WalletAddress", "");
        user.addProperty("Description", "");
        user.addProperty("Disabled", false);
        user.addProperty("MineCode", "U" + uid);
        user.addProperty("CreatedAt", now());
        if (inviter != null) {
            user.addProperty("InvitedBy", str(inviter, "UID"));
        }
        users.put(phone, user);
        follows.put(uid, new HashSet<>());
        likes.put(uid, new HashSet<>());
        collects.put(uid, new HashSet<>());
        return signIn(user);
    }

    /** Sets the login password (md5 from the app) of a phone proven by its SMS code. */
    Object setPassword(Call call) {
        JsonObject user = registered(call.need("Phone"));
        String password = call.need("Password");
        checkCode(str(user, "Phone"), call.need("Code"), true);
        user.addProperty("Password", password);
        user.addProperty("ExistsSignPassword", true);
        return new JsonObject();
    }

    /** Ends the session of the Token header: that token answers 603 from now on. */
    Object signOut(Call call) {
        String phone = str(call.user(), "Phone");
        String token = call.exchange.getRequestHeaders().getFirst("Token");
        tokens.remove(token);
        latestToken.remove(phone);
        return new JsonObject();
    }

    JsonObject registered(String phone) {
        JsonObject user = users.get(phone);
        if (user == null) {
            throw new Fail("1003", "该手机号未注册");
        }
        return user;
    }

    /** Signs the user in: a new token, which makes the previous one answer 1002. */
    Map<String, String> signIn(JsonObject user) {
        if (user.get("Disabled").getAsBoolean()) {
            throw new Fail("1001", "账号已被冻结");
        }
        String phone = str(user, "Phone");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, phone);
        latestToken.put(phone, token);
        Map<String, String> result = new HashMap<>();
        result.put("Token", token);
        return result;
    }

    // ------------------------------------------------------------------ mine tab

    /** The user as the app sees it: everything but the password, plus the invite link. */
    JsonObject publicUser(Call call, JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("Password");
        copy.remove("PayPassword");
        copy.remove("InvitedBy");
        copy.addProperty("CanInvite", "1");
        copy.addProperty("UserInviteUrl", inviteUrl(call, user));
        return copy;
    }

    /** The dashboard figures (MeExtraModel), all counted from the current state. */
    Object userCenter(Call call) {
        JsonObject user = call.user();
        String uid = str(user, "UID");
        JsonObject result = new JsonObject();
        result.addProperty("UID", uid);
        result.addProperty("NickName", str(user, "NickName"));
        result.addProperty("Avatar", call.link(str(user, "Avatar")));
        result.addProperty("MineCode", str(user, "MineCode"));
        result.addProperty("Balance", num(user, "Balance"));
        result.addProperty("NFTsCount", list("Nfts").stream().filter(n -> uid.equals(holder(n))).count());
        // the orders the count opens: the order centre's, all states, as Buying keeps them
        result.addProperty("OrderCount", (Integer) ((Map<?, ?>) routes.get("GET /api/app/flow/me/order/list").handle(call)).get("Total"));
        result.addProperty("FollowTotal", follows.get(uid).size());
        result.addProperty("InviteeCount", users.values().stream().filter(u -> uid.equals(str(u, "InvitedBy"))).count());
        result.addProperty("CanInvite", 1);
        result.addProperty("UserInviteUrl", inviteUrl(call, user));
        result.addProperty("IsCreator", user.get("ArtistState").getAsInt() == 1 ? 1 : 0);
        result.addProperty("MineCommissionTotal", num(user, "CommissionTotal"));
        result.addProperty("MineCommissionWithdrawal", Math.round((num(user, "CommissionTotal") - num(user, "CommissionWithdrawable")) * 100) / 100.0);
        result.addProperty("CommissionRate", data.getAsJsonObject("Config").get("commission-rate").getAsString());
        return result;
    }

    Object balance(Call call) {
        JsonObject result = new JsonObject();
        result.addProperty("Balance", num(call.user(), "Balance"));
        return result;
    }

    /** Fails unless password is the user's pay password (md5 from the app). */
    void checkPayPassword(JsonObject user, String password) {
        if (!user.get("ExistsPayPassword").getAsBoolean()) {
            throw new Fail("4100", "请先设置支付密码");
        }
        if (!str(user, "PayPassword").equalsIgnoreCase(password == null ? "" : password)) {
            throw new Fail("4102", "支付密码错误");
        }
    }

    /**
     * Records a change of the user's balance (made before) as a bill of the bills screen: Kind as
     * TransactionAdapter reads it (1 recharge, 2 purchase, 3 sale, 5 minting, 8 withdrawal ...);
     * the caller may add TransDetailModel's fields (ProductName, PlatformFee, ...) to it.
     */
    JsonObject bill(JsonObject user, int kind, double amount) {
        JsonObject bill = new JsonObject();
        bill.addProperty("ID", "b" + UUID.randomUUID().toString().substring(0, 8));
        bill.addProperty("UserId", str(user, "UID"));
        bill.addProperty("Kind", kind);
        bill.addProperty("Amount", Math.round(amount * 100) / 100.0);
        bill.addProperty("Balance", String.format("%.2f", num(user, "Balance")));
        bill.addProperty("State", 1);
        bill.addProperty("CreatedAt", now());
        data.getAsJsonArray("Bills").add(bill);
        return bill;
    }

    String inviteUrl(Call call, JsonObject user) {
        return call.base() + "/invite?code=" + str(user, "MineCode");
    }

    // ------------------------------------------------------------------ home tab

    /** Banners of a column (ColumnID absent or empty: the home banners), by Sort. */
    Object banners(Call call) {
        String column = call.field("ColumnID") == null ? "" : call.field("ColumnID");
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject banner : sorted(list("Banners"), Comparator.comparingInt(b -> b.get("Sort").getAsInt()))) {
            if (column.equals(str(banner, "ColumnID"))) {
                JsonObject item = new JsonObject();
                item.addProperty("Title", str(banner, "Title"));
                item.addProperty("Img", call.link(str(banner, "Img")));
                item.addProperty("Type", banner.get("Type").getAsInt());
                item.addProperty("Value", call.link(str(banner, "Value")));
                result.add(item);
            }
        }
        return Map.of("List", result);
    }

    /** HomeSquareModel: creators, collectors, subject works and three NFT lists. */
    Object square(Call call) {
        JsonObject viewer = call.viewer();
        Map<String, Object> result = new LinkedHashMap<>();

        List<JsonObject> artists = sorted(new ArrayList<>(creators.values()),
                Comparator.comparingInt((JsonObject c) -> c.get("Fans").getAsInt()).reversed());
        List<JsonObject> artistList = new ArrayList<>();
        for (JsonObject creator : top(artists)) {
            String id = str(creator, "UserId");
            double sales = 0;
            for (JsonObject work : list("Works")) {
                sales += id.equals(str(work, "ArtistId")) ? work.get("HasIssueNum").getAsInt() * num(work, "Price") : 0;
            }
            for (JsonObject nft : list("Nfts")) {
                sales += id.equals(str(nft, "ArtistId")) && nft.has("BuyerId") ? num(nft, "Price") : 0;
            }
            long count = worksAndNfts().stream().filter(i -> id.equals(str(i, "ArtistId"))).count();
            artistList.add(rankedPerson(call, id, artistList.size() + 1, count, sales));
        }
        result.put("ArtistList", artistList);

        Map<String, List<JsonObject>> held = list("Nfts").stream()
                .filter(n -> !holder(n).equals(str(n, "ArtistId")))
                .collect(Collectors.groupingBy(this::holder));
        List<String> collectorIds = new ArrayList<>(held.keySet());
        collectorIds.sort(Comparator.comparingInt((String id) -> held.get(id).size())
                .thenComparingDouble(id -> held.get(id).stream().mapToDouble(n -> num(n, "Price")).sum())
                .reversed().thenComparing(id -> id));
        List<JsonObject> collectors = new ArrayList<>();
        for (String id : top(collectorIds)) {
            collectors.add(rankedPerson(call, id, collectors.size() + 1, held.get(id).size(),
                    held.get(id).stream().mapToDouble(n -> num(n, "Price")).sum()));
        }
        result.put("Collectors", collectors);

        result.put("SubjectWorkList", sorted(list("Works"), newestFirst()).stream()
                .map(w -> subjectBean(call, w, viewer)).collect(Collectors.toList()));
        result.put("NewCreateTopNfts", top(sorted(filter(list("Nfts"), n -> str(n, "OwnerId").equals(str(n, "ArtistId"))), newestFirst()))
                .stream().map(n -> nftsBean(call, n, viewer)).collect(Collectors.toList()));
        result.put("NewSaleNfts", top(sorted(filter(list("Nfts"), n -> !str(n, "OwnerId").equals(str(n, "ArtistId"))), newestFirst()))
                .stream().map(n -> nftsBean(call, n, viewer)).collect(Collectors.toList()));
        result.put("LikeTopNfts", top(sorted(list("Nfts"), byLikes())).stream()
                .map(n -> nftsBean(call, n, viewer)).collect(Collectors.toList()));
        return result;
    }

    JsonObject rankedPerson(Call call, String id, int rank, long num, double money) {
        JsonObject person = person(id);
        JsonObject bean = new JsonObject();
        bean.addProperty("UserID", id);
        bean.addProperty("NickName", str(person, "NickName"));
        bean.addProperty("Avatar", call.link(str(person, "Avatar")));
        bean.addProperty("ArtistDescription", str(person, "Description"));
        bean.addProperty("Num", num);
        bean.addProperty("Money", Math.round(money * 100) / 100.0);
        bean.addProperty("Rank", rank);
        return bean;
    }

    /** A subject work as HomeSquareModel.SubjectBean. */
    JsonObject subjectBean(Call call, JsonObject work, JsonObject viewer) {
        JsonObject artist = person(str(work, "ArtistId"));
        JsonObject bean = new JsonObject();
        bean.addProperty("ID", str(work, "ID"));
        bean.addProperty("Name", str(work, "Name"));
        bean.addProperty("CoverUrl", call.link(str(work, "CoverUrl")));
        bean.addProperty("FileType", work.get("FileType").getAsInt());
        bean.addProperty("IssueState", issueState(work));
        bean.addProperty("IsLike", liked(viewer, str(work, "ID")));
        bean.addProperty("LikeTotal", work.get("LikeTotal").getAsInt());
        bean.addProperty("CollectTotal", work.get("CollectTotal").getAsInt());
        bean.addProperty("ArtistId", str(work, "ArtistId"));
        bean.addProperty("UserID", str(work, "ArtistId"));
        bean.addProperty("ArtistNickName", str(artist, "NickName"));
        bean.addProperty("ArtistAvatar", call.link(str(artist, "Avatar")));
        bean.addProperty("Price", num(work, "Price"));
        for (String key : new String[]{"IssueBeginTime", "IssueEndTime", "IssueNum", "HasIssueNum", "AllowBuyNum"}) {
            bean.add(key, work.get(key));
        }
        return bean;
    }

    /** A market NFT as HomeSquareModel.NftsBean. */
    JsonObject nftsBean(Call call, JsonObject nft, JsonObject viewer) {
        JsonObject artist = person(str(nft, "ArtistId"));
        JsonObject bean = new JsonObject();
        bean.addProperty("NftId", str(nft, "ID"));
        bean.addProperty("FlowId", str(nft, "FlowId"));
        bean.addProperty("UserId", str(nft, "ArtistId"));
        bean.addProperty("NickName", str(artist, "NickName"));
        bean.addProperty("Avatar", call.link(str(artist, "Avatar")));
        bean.addProperty("Name", str(nft, "Name"));
        bean.addProperty("CoverUrl", call.link(str(nft, "CoverUrl")));
        bean.addProperty("FileType", nft.get("FileType").getAsInt());
        bean.addProperty("Price", num(nft, "Price"));
        bean.addProperty("State", sellState(nft));
        bean.addProperty("LikeTotal", nft.get("LikeTotal").getAsInt());
        bean.addProperty("IsLike", liked(viewer, str(nft, "ID")));
        return bean;
    }

    // ------------------------------------------------------------------ mall tab

    /**
     * TabType 1 (首发): the subject works, opened by NftBatchId; TabType 2 (推荐): the market NFTs,
     * opened by SellFlowId. Filters: Category, Tag, ColumnID (ids; empty = all), KeyWord (name,
     * description or artist), SellState (0 all, 4 on sale, 11 waiting, 5 sold), IsOfficial (0 all,
     * 1 official artists, 2 the others). Order 2 = most liked, 3 = price (OrderType 2 rising,
     * 1 falling), otherwise newest first.
     */
    Object mallList(Call call) {
        JsonObject viewer = call.viewer();
        int tabType = call.intField("TabType", 1);
        if (tabType != 1 && tabType != 2) {
            throw new Fail("400", "TabType 只能是 1 或 2");
        }
        List<JsonObject> items = list(tabType == 1 ? "Works" : "Nfts");
        for (String key : new String[]{"Category", "Tag"}) {
            String wanted = call.field(key);
            if (!empty(wanted)) {
                items = filter(items, i -> wanted.equals(str(i, key)));
            }
        }
        String column = call.field("ColumnID");
        if (!empty(column)) {
            items = filter(items, i -> column.equals(str(i, "Column")));
        }
        String keyword = call.field("KeyWord");
        if (!empty(keyword)) {
            String word = keyword.trim().toLowerCase();
            items = filter(items, i -> (str(i, "Name") + " " + str(i, "Description") + " "
                    + str(person(str(i, "ArtistId")), "NickName")).toLowerCase().contains(word));
        }
        int wantedState = call.intField("SellState", 0);
        if (wantedState != 0) {
            items = filter(items, i -> sellState(i) == wantedState);
        }
        int official = call.intField("IsOfficial", 0);
        if (official != 0) {
            items = filter(items, i -> (person(str(i, "ArtistId")).get("IsOfficial").getAsInt() == 1) == (official == 1));
        }
        int order = call.intField("Order", 0);
        int orderType = call.intField("OrderType", 0);
        Comparator<JsonObject> sort = newestFirst();
        if (order == 2) {
            sort = byLikes();
        } else if (order == 3 && orderType != 0) {
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(i -> num(i, "Price"));
            sort = (orderType == 1 ? byPrice.reversed() : byPrice).thenComparing(newestFirst());
        }
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject item : slice(sorted(items, sort), call)) {
            page.add(mallItem(call, item, viewer));
        }
        return paged(page, items.size(), call);
    }

    /** A work or market NFT as MallListModel.ListBean. */
    JsonObject mallItem(Call call, JsonObject item, JsonObject viewer) {
        boolean work = !item.has("FlowId");
        JsonObject artist = person(str(item, "ArtistId"));
        String ownerId = work ? str(item, "ArtistId") : str(item, "OwnerId");
        JsonObject owner = person(ownerId);
        JsonObject bean = new JsonObject();
        bean.addProperty("NFTID", str(item, "ID"));
        if (work) {
            bean.addProperty("NftBatchId", str(item, "ID"));
        } else {
            bean.addProperty("SellFlowId", str(item, "FlowId"));
        }
        bean.addProperty("NFTName", str(item, "Name"));
        bean.addProperty("Description", str(item, "Description"));
        bean.addProperty("FileType", item.get("FileType").getAsInt());
        bean.addProperty("CoverUrl", call.link(str(item, "CoverUrl")));
        bean.addProperty("Price", String.format("%.2f", num(item, "Price")));
        bean.addProperty("SellState", sellState(item));
        bean.addProperty("CreatedAt", createdAt(item));
        bean.addProperty("ArtistId", str(item, "ArtistId"));
        bean.addProperty("ArtistNickName", str(artist, "NickName"));
        bean.addProperty("ArtistAvatar", call.link(str(artist, "Avatar")));
        bean.addProperty("OwnerId", ownerId);
        bean.addProperty("OwnerNickName", str(owner, "NickName"));
        bean.addProperty("OwnerAvatar", call.link(str(owner, "Avatar")));
        bean.addProperty("LikeTotal", item.get("LikeTotal").getAsInt());
        bean.addProperty("IsLike", liked(viewer, str(item, "ID")));
        bean.addProperty("CollectTotal", item.get("CollectTotal").getAsInt());
        return bean;
    }

    /** SearchOptionModel, built from the Columns, Categories, Tags and SellStates tables. */
    Object searchOption(Call call) {
        Map<String, Object> result = new LinkedHashMap<>();
        List<JsonObject> categories = list("Categories");
        result.put("Category", categories.stream().map(this::category).collect(Collectors.toList()));
        result.put("Tags", list("Tags").stream().map(this::tag).collect(Collectors.toList()));
        List<JsonObject> categoryTags = new ArrayList<>();
        for (JsonObject category : categories) {
            JsonObject bean = new JsonObject();
            bean.addProperty("ID", str(category, "ID"));
            bean.addProperty("Name", str(category, "Name"));
            bean.add("Tags", tagsOf(Set.of(str(category, "ID"))));
            categoryTags.add(bean);
        }
        result.put("CategoryTags", categoryTags);
        List<JsonObject> columns = new ArrayList<>();
        for (JsonObject column : list("Columns")) {
            Set<String> ids = idSet(column.get("Categories"));
            JsonObject bean = new JsonObject();
            for (String key : new String[]{"ColumnID", "ColumnName", "State", "Fee", "FeeRate"}) {
                bean.add(key, column.get(key));
            }
            bean.addProperty("Img", call.link(str(column, "Img")));
            JsonArray columnCategories = new JsonArray();
            categories.stream().filter(c -> ids.contains(str(c, "ID"))).forEach(c -> columnCategories.add(category(c)));
            bean.add("Categorys", columnCategories);
            bean.add("Tags", tagsOf(ids));
            columns.add(bean);
        }
        result.put("ColumnCategory", columns);
        result.put("SellState", data.get("SellStates"));
        return result;
    }

    JsonObject category(JsonObject category) {
        JsonObject bean = new JsonObject();
        for (String key : new String[]{"ID", "Name", "Type"}) {
            bean.add(key, category.get(key));
        }
        return bean;
    }

    JsonObject tag(JsonObject tag) {
        JsonObject bean = new JsonObject();
        bean.add("ID", tag.get("ID"));
        bean.add("Name", tag.get("Name"));
        return bean;
    }

    JsonArray tagsOf(Set<String> categoryIds) {
        JsonArray tags = new JsonArray();
        list("Tags").stream().filter(t -> categoryIds.contains(str(t, "CategoryId"))).forEach(t -> tags.add(tag(t)));
        return tags;
    }

    // ------------------------------------------------------------------ social tab

    /**
     * The recommended feed (also the search: KeyWord). IsOfficial 1 = official authors only;
     * MomentType non-zero = that category only; OrderType 1 = hot (likes + comments + shares),
     * 2 = newest, 0 = pinned (SortAt) first, then newest.
     */
    Object moments(Call call) {
        JsonObject viewer = call.viewer();
        List<JsonObject> items = list("Moments");
        if (call.intField("IsOfficial", 0) == 1) {
            items = filter(items, m -> person(str(m, "UserId")).get("IsOfficial").getAsInt() == 1);
        }
        int type = call.intField("MomentType", 0);
        if (type != 0) {
            items = filter(items, m -> m.get("MomentType").getAsInt() == type);
        }
        String keyword = call.field("KeyWord");
        if (!empty(keyword)) {
            String word = keyword.trim().toLowerCase();
            items = filter(items, m -> (str(m, "Content") + " " + topicNames(m)).toLowerCase().contains(word));
        }
        int orderType = call.intField("OrderType", 0);
        Comparator<JsonObject> sort = newestFirst();
        if (orderType == 1) {
            sort = Comparator.comparingInt((JsonObject m) -> m.get("LikeTotal").getAsInt()
                    + m.get("CommentTotal").getAsInt() + m.get("ShareTotal").getAsInt()).reversed().thenComparing(newestFirst());
        } else if (orderType == 0) {
            sort = Comparator.comparingInt((JsonObject m) -> m.get("SortAt").getAsInt()).reversed().thenComparing(newestFirst());
        }
        return momentPage(call, sorted(items, sort), viewer);
    }

    /** Moments by the people the viewer follows, newest first; a viewer without Token follows nobody. */
    Object followedMoments(Call call) {
        JsonObject viewer = call.viewer();
        if (viewer == null) {
            return momentPage(call, List.of(), null);
        }
        String uid = str(viewer, "UID");
        if (call.intField("Page", 1) <= 1) {
            followFeedSeenAt.put(uid, now());
        }
        return momentPage(call, sorted(filter(list("Moments"), m -> follows.get(uid).contains(str(m, "UserId"))), newestFirst()), viewer);
    }

    Object myMoments(Call call) {
        JsonObject user = call.user();
        return momentPage(call, sorted(filter(list("Moments"), m -> str(user, "UID").equals(str(m, "UserId"))), newestFirst()), user);
    }

    /** IsUp 1 when someone the viewer follows posted after the viewer last opened that feed. */
    Object followDot(Call call) {
        JsonObject viewer = call.viewer();
        boolean news = false;
        if (viewer != null) {
            String uid = str(viewer, "UID");
            long seen = followFeedSeenAt.getOrDefault(uid, 0L);
            news = list("Moments").stream().anyMatch(m -> follows.get(uid).contains(str(m, "UserId"))
                    && m.get("CreatedAt").getAsLong() > seen);
        }
        JsonObject result = new JsonObject();
        result.addProperty("IsUp", news ? 1 : 0);
        return result;
    }

    Object likeMoment(Call call) {
        String uid = str(call.user(), "UID");
        JsonObject moment = moment(call.need("ID"));
        if (!likes.get(uid).add(str(moment, "ID"))) {
            throw new Fail("2101", "已经点过赞了");
        }
        moment.addProperty("LikeTotal", moment.get("LikeTotal").getAsInt() + 1);
        return new JsonObject();
    }

    Object shareMoment(Call call) {
        JsonObject moment = moment(call.need("ID"));
        moment.addProperty("ShareTotal", moment.get("ShareTotal").getAsInt() + 1);
        return new JsonObject();
    }

    Object follow(Call call) {
        String uid = str(call.user(), "UID");
        String target = followTarget(call, uid);
        if (!follows.get(uid).add(target)) {
            throw new Fail("2003", "已经关注过了");
        }
        changeFans(target, 1);
        return new JsonObject();
    }

    Object unfollow(Call call) {
        String uid = str(call.user(), "UID");
        String target = followTarget(call, uid);
        if (!follows.get(uid).remove(target)) {
            throw new Fail("2004", "还没有关注");
        }
        changeFans(target, -1);
        return new JsonObject();
    }

    String followTarget(Call call, String uid) {
        String target = call.need("UserId");
        person(target);
        if (target.equals(uid)) {
            throw new Fail("2002", "不能关注自己");
        }
        return target;
    }

    void changeFans(String id, int delta) {
        JsonObject creator = creators.get(id);
        if (creator != null) {
            creator.addProperty("Fans", creator.get("Fans").getAsInt() + delta);
        }
    }

    JsonObject moment(String id) {
        return list("Moments").stream().filter(m -> id.equals(str(m, "ID"))).findFirst()
                .orElseThrow(() -> new Fail("2100", "动态不存在"));
    }

    /** One page of moments as SocialListModel (it declares only List). */
    Object momentPage(Call call, List<JsonObject> moments, JsonObject viewer) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject moment : slice(moments, call)) {
            JsonObject author = person(str(moment, "UserId"));
            JsonObject bean = new JsonObject();
            bean.addProperty("ID", str(moment, "ID"));
            bean.addProperty("UserId", str(moment, "UserId"));
            bean.addProperty("NickName", str(author, "NickName"));
            bean.addProperty("UserAvatar", call.link(str(author, "Avatar")));
            bean.addProperty("Content", str(moment, "Content"));
            JsonArray pictures = new JsonArray();
            moment.getAsJsonArray("Pictures").forEach(p -> pictures.add(call.link(p.getAsString())));
            bean.add("Pictures", pictures);
            JsonArray topics = new JsonArray();
            for (JsonElement topicId : moment.getAsJsonArray("Topics")) {
                list("Topics").stream().filter(t -> topicId.getAsString().equals(str(t, "ID"))).forEach(t -> topics.add(tag(t)));
            }
            bean.add("TopicArr", topics);
            for (String key : new String[]{"CreatedAt", "SortAt", "LikeTotal", "CommentTotal", "ShareTotal"}) {
                bean.add(key, moment.get(key));
            }
            bean.addProperty("IsOfficial", author.get("IsOfficial").getAsInt());
            bean.addProperty("IsFollow", viewer != null && follows.get(str(viewer, "UID")).contains(str(moment, "UserId")) ? 1 : 0);
            bean.addProperty("IsLike", liked(viewer, str(moment, "ID")));
            result.add(bean);
        }
        return Map.of("List", result);
    }

    String topicNames(JsonObject moment) {
        Set<String> ids = idSet(moment.get("Topics"));
        return list("Topics").stream().filter(t -> ids.contains(str(t, "ID"))).map(t -> str(t, "Name"))
                .collect(Collectors.joining(" "));
    }

    // ------------------------------------------------------------------ derived state

    /** A user or a creator by id, as {UserId, NickName, Avatar, Description, IsOfficial}. */
    JsonObject person(String id) {
        JsonObject creator = creators.get(id);
        if (creator != null) {
            return creator;
        }
        for (JsonObject user : users.values()) {
            if (str(user, "UID").equals(id)) {
                JsonObject person = new JsonObject();
                person.addProperty("UserId", id);
                person.addProperty("NickName", str(user, "NickName"));
                person.addProperty("Avatar", str(user, "Avatar"));
                person.addProperty("Description", str(user, "Description"));
                person.addProperty("IsOfficial", 0);
                return person;
            }
        }
        throw new Fail("2000", "用户不存在");
    }

    /** Subject work issue state: 2 not begun, 3 sold out or ended, 1 on sale. */
    int issueState(JsonObject work) {
        long end = work.get("IssueEndTime").getAsLong();
        if (now() < work.get("IssueBeginTime").getAsLong()) {
            return 2;
        }
        if (work.get("HasIssueNum").getAsInt() >= work.get("IssueNum").getAsInt() || (end > 0 && now() > end)) {
            return 3;
        }
        return 1;
    }

    /** Mall sell state of a work or market NFT: 4 on sale, 11 waiting, 5 sold. */
    int sellState(JsonObject item) {
        if (!item.has("FlowId")) {
            return new int[]{0, 4, 11, 5}[issueState(item)];
        }
        if (item.has("BuyerId")) {
            return 5;
        }
        return now() < item.get("SaleAt").getAsLong() ? 11 : 4;
    }

    /** Who holds a market NFT: its buyer once sold, else its owner. */
    String holder(JsonObject nft) {
        return nft.has("BuyerId") ? str(nft, "BuyerId") : str(nft, "OwnerId");
    }

    /** When a work (its issue), market NFT or moment appeared. */
    long createdAt(JsonObject item) {
        return (item.has("IssueBeginTime") ? item.get("IssueBeginTime") : item.get("CreatedAt")).getAsLong();
    }

    int liked(JsonObject viewer, String id) {
        return viewer != null && likes.get(str(viewer, "UID")).contains(id) ? 1 : 0;
    }

    List<JsonObject> worksAndNfts() {
        List<JsonObject> all = new ArrayList<>(list("Works"));
        all.addAll(list("Nfts"));
        return all;
    }

    Comparator<JsonObject> newestFirst() {
        return Comparator.comparingLong(this::createdAt).reversed().thenComparing(i -> str(i, "ID"));
    }

    Comparator<JsonObject> byLikes() {
        return Comparator.comparingInt((JsonObject i) -> i.get("LikeTotal").getAsInt()).reversed().thenComparing(newestFirst());
    }

    // ------------------------------------------------------------------ paging and small helpers

    /** The requested page of items: Page from 1, PageSize 10 unless given. */
    static <T> List<T> slice(List<T> items, Call call) {
        int page = Math.max(1, call.intField("Page", 1));
        int size = call.intField("PageSize", 10);
        if (size < 1) {
            size = 10;
        }
        int from = (int) Math.min(items.size(), (long) (page - 1) * size);
        return items.subList(from, Math.min(items.size(), from + size));
    }

    /** A page with the Page, PageSize and Total that paged beans declare. */
    static Map<String, Object> paged(List<?> page, int total, Call call) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("Page", Math.max(1, call.intField("Page", 1)));
        result.put("PageSize", call.intField("PageSize", 10) < 1 ? 10 : call.intField("PageSize", 10));
        result.put("Total", total);
        result.put("List", page);
        return result;
    }

    static <T> List<T> top(List<T> items) {
        return items.subList(0, Math.min(HOME_LIST_SIZE, items.size()));
    }

    static List<JsonObject> sorted(List<JsonObject> items, Comparator<JsonObject> order) {
        List<JsonObject> copy = new ArrayList<>(items);
        copy.sort(order);
        return copy;
    }

    static List<JsonObject> filter(List<JsonObject> items, Predicate<JsonObject> keep) {
        return items.stream().filter(keep).collect(Collectors.toList());
    }

    /** The objects of a top-level array of data.json (live: changes to them are kept). */
    List<JsonObject> list(String name) {
        List<JsonObject> result = new ArrayList<>();
        data.getAsJsonArray(name).forEach(e -> result.add(e.getAsJsonObject()));
        return result;
    }

    static Set<String> idSet(JsonElement array) {
        Set<String> ids = new HashSet<>();
        if (array != null && array.isJsonArray()) {
            array.getAsJsonArray().forEach(e -> ids.add(e.getAsString()));
        }
        return ids;
    }

    static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static double num(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsDouble();
    }

    static boolean empty(String text) {
        return text == null || text.isEmpty();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String decode(String text) {
        return java.net.URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        NftServer server = new NftServer("stubs/server/data.json").start(port);
        System.out.println("server stand-in at " + server.url());
    }
}
