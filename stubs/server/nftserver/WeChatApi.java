package nftserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the server stand-in (see NftServer), standing in for WeChat's open platform (an outside
 * service, not part of this project), with the WeChat accounts of data.json's WeChatAccounts.
 * GET /sns/authorize?openid= is the WeChat app's side: the account's user agrees to sign in, and
 * a one-time code for the app comes back ({"code"}). GET /sns/oauth2/access_token?code= is the
 * exchange WXEntryActivity makes: the code, used once within five minutes, for the account's
 * access_token, openid and unionid; errors come as {"errcode","errmsg"}, as WeChat sends them.
 */
final class WeChatApi {

    static final long CODE_VALID_MS = 5 * 60 * 1000;

    private final NftServer server;
    /** Live auth code -> openid, and when it lapses (ms). */
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> codeExpiry = new HashMap<>();
    /** Access token handed out -> openid. */
    private final Map<String, String> accessTokens = new HashMap<>();

    WeChatApi(NftServer server) {
        this.server = server;
    }

    /** The kept WeChat account of an openid, or null. */
    JsonObject account(String openId) {
        return server.list("WeChatAccounts").stream().filter(a -> NftServer.str(a, "OpenId").equals(openId)).findFirst().orElse(null);
    }

    /** The openid an access token was handed out for, or null. */
    String openIdOf(String accessToken) {
        return accessTokens.get(accessToken);
    }

    boolean serve(HttpExchange exchange, String path) throws IOException {
        if (!path.startsWith("/sns/") || !exchange.getRequestMethod().equals("GET")) {
            return false;
        }
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(NftServer.decode(kv[0]), kv.length > 1 ? NftServer.decode(kv[1]) : "");
        }
        JsonObject result = new JsonObject();
        synchronized (server) {
            if (path.equals("/sns/authorize")) {
                JsonObject account = account(query.get("openid"));
                if (account == null) {
                    return answer(exchange, error(result, 40003, "invalid openid"));
                }
                String code = UUID.randomUUID().toString().replace("-", "");
                codes.put(code, NftServer.str(account, "OpenId"));
                codeExpiry.put(code, System.currentTimeMillis() + CODE_VALID_MS);
                result.addProperty("code", code);
            } else if (path.equals("/sns/oauth2/access_token")) {
                String code = query.getOrDefault("code", "");
                String openId = codes.remove(code);
                if (openId == null || codeExpiry.remove(code) < System.currentTimeMillis()) {
                    return answer(exchange, error(result, 40029, "invalid code"));
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                accessTokens.put(token, openId);
                result.addProperty("access_token", token);
                result.addProperty("expires_in", 7200);
                result.addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""));
                result.addProperty("openid", openId);
                result.addProperty("scope", "snsapi_userinfo");
                result.addProperty("unionid", NftServer.str(account(openId), "UnionId"));
            } else {
                return false;
            }
        }
        return answer(exchange, result);
    }

    static JsonObject error(JsonObject result, int code, String message) {
        result.addProperty("errcode", code);
        result.addProperty("errmsg", message);
        return result;
    }

    boolean answer(HttpExchange exchange, JsonObject result) throws IOException {
        byte[] bytes = server.gson.toJson(result).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        return true;
    }
}
