package nftserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/** Part of the server stand-in (see NftServer): the endpoints of the start and account jobs: update, push, logins, registration, password, sign-out. */
final class AccountRoutes {

    /** A system property: when true, data.json's Release is the newest version from the start, as if the operators had just published it. */
    static final String RELEASE_PROPERTY = "nft.server.release";

    private final NftServer server;

    AccountRoutes(NftServer server) {
        this.server = server;
        JsonObject release = server.data.getAsJsonObject("Release");
        // the release's package lies in the bucket, a small file of the given size
        byte[] apk = new byte[release.get("Size").getAsInt()];
        byte[] mark = ("placeholder package " + NftServer.str(release, "VersionCode") + "\n").getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < apk.length; i++) {
            apk[i] = mark[i % mark.length];
        }
        server.oss.objects.put(NftServer.str(release, "ApkKey"), apk);
        // the WeChat accounts that users bound before
        for (JsonObject account : server.list("WeChatAccounts")) {
            JsonObject user = server.users.get(NftServer.str(account, "UserPhone"));
            if (user != null) {
                user.addProperty("WxOpenId", NftServer.str(account, "OpenId"));
                user.addProperty("WxNickName", NftServer.str(account, "NickName"));
            }
        }
        if (Boolean.getBoolean(RELEASE_PROPERTY)) {
            server.data.add("Version", release.deepCopy());
        }
        server.routes.put("GET /api/app/version/android/newest", this::newestVersion);
        server.routes.put("POST /api/app/user/login/wechat", this::loginByWeChat);
        server.routes.put("POST /api/app/sms/verify-code/signin-wechat", server::sendSmsCode);
        server.routes.put("POST /api/app/user/signin/wechat", this::bindPhone);
    }

    /** The newest version; a package kept in the bucket (ApkKey) is named by its address there. */
    Object newestVersion(NftServer.Call call) {
        JsonObject version = server.data.getAsJsonObject("Version").deepCopy();
        if (version.has("ApkKey")) {
            version.addProperty("DownloadURL", server.oss.url(call, version.remove("ApkKey").getAsString()));
        }
        version.remove("Size");
        return version;
    }

    /** Signs in the user bound to the WeChat account; an empty Token when none is, for the app to bind a phone. */
    Object loginByWeChat(NftServer.Call call) {
        JsonObject user = userOf(weChatAccount(call));
        if (user == null) {
            JsonObject result = new JsonObject();
            result.addProperty("Token", "");
            return result;
        }
        return server.signIn(user);
    }

    /**
     * Binds the WeChat account to a phone proven by its SMS code (signin-wechat): a registered
     * phone's user, or a new user registered with the optional invite code; then signs them in.
     */
    Object bindPhone(NftServer.Call call) {
        String openId = weChatAccount(call);
        if (userOf(openId) != null) {
            throw new NftServer.Fail("1010", "该微信已绑定其他账号");
        }
        String phone = call.need("Phone");
        JsonObject user = server.users.get(phone);
        if (user == null) {
            server.register(call);
            user = server.users.get(phone);
        } else if (!NftServer.empty(NftServer.str(user, "WxOpenId"))) {
            throw new NftServer.Fail("1011", "该手机号已绑定其他微信");
        } else {
            server.checkCode(phone, call.need("Code"), true);
        }
        user.addProperty("WxOpenId", openId);
        user.addProperty("WxNickName", NftServer.str(server.weChat.account(openId), "NickName"));
        return server.signIn(user);
    }

    /** The WeChat account an access token from WeChat stands for; 1009 when WeChat knows none. */
    String weChatAccount(NftServer.Call call) {
        String openId = server.weChat.openIdOf(call.need("AccessToken"));
        if (openId == null || !openId.equals(call.need("OpenId"))) {
            throw new NftServer.Fail("1009", "微信授权已失效，请重新授权");
        }
        return openId;
    }

    JsonObject userOf(String openId) {
        return server.users.values().stream().filter(u -> openId.equals(NftServer.str(u, "WxOpenId"))).findFirst().orElse(null);
    }
}
