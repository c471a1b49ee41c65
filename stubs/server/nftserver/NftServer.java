package nftserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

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
        final Map<String, String> query = new HashMap<>();

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
                }
            }
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement parsed = text.isEmpty() ? null : JsonParser.parseString(text);
            body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        }

        String field(String name) {
            JsonElement value = body.get(name);
            return value == null || value.isJsonNull() ? query.get(name) : value.getAsString();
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
    }

    private final Gson gson = new Gson();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> latestToken = new HashMap<>();
    private final JsonObject data;
    private HttpServer server;

    public NftServer(String dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (JsonElement user : data.getAsJsonArray("Users")) {
            users.put(user.getAsJsonObject().get("Phone").getAsString(), user.getAsJsonObject());
        }
        routes.put("POST /api/app/user/signin/phone-password", this::loginByPassword);
        routes.put("GET /api/app/user/me/info", call -> publicUser(call.user()));
        routes.put("GET /api/app/version/android/newest", call -> data.get("Version"));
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

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        String key = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath().replaceAll("/+", "/");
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
            }
        }
        byte[] bytes = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object loginByPassword(Call call) {
        JsonObject user = users.get(call.field("Phone"));
        if (user == null) {
            throw new Fail("1003", "该手机号未注册");
        }
        if (!user.get("Password").getAsString().equalsIgnoreCase(call.field("Password"))) {
            throw new Fail("1004", "账号或密码错误");
        }
        if (user.get("Disabled").getAsBoolean()) {
            throw new Fail("1001", "账号已被冻结");
        }
        return token(user.get("Phone").getAsString());
    }

    /** Signs the phone in: a new token, which makes the previous one answer 1002. */
    private Map<String, String> token(String phone) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, phone);
        latestToken.put(phone, token);
        Map<String, String> result = new HashMap<>();
        result.put("Token", token);
        return result;
    }

    /** The user as the app sees it: everything but the password. */
    private JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("Password");
        return copy;
    }

    private static String decode(String text) {
        return java.net.URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        NftServer server = new NftServer("stubs/server/data.json").start(port);
        System.out.println("server stand-in at " + server.url());
    }
}
