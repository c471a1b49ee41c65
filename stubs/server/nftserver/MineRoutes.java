package nftserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Part of the server stand-in (see NftServer): the endpoints of the mine and settings: profile, phone, passwords, WeChat binding, 3D space, real-name, help, feedback. */
final class MineRoutes {

    private final NftServer server;
    /** Face verification flows handed to the outside identity service: FlowId to user id. */
    private final Map<String, String> faceFlows = new HashMap<>();

    MineRoutes(NftServer server) {
        this.server = server;
        // the kept real names of users verified before
        for (JsonObject verified : server.list("RealNames")) {
            for (JsonObject user : server.users.values()) {
                if (NftServer.str(user, "UID").equals(NftServer.str(verified, "UserId"))) {
                    user.add("RealName", verified.get("RealName"));
                    user.add("IDCardNumber", verified.get("IDCardNumber"));
                }
            }
        }
        // the dashboard and the profile carry the 3D space and priority-purchase state
        NftServer.Handler info = server.routes.get("GET /api/app/user/me/info");
        server.routes.put("GET /api/app/user/me/info", call -> withMine(call, (JsonObject) info.handle(call)));
        NftServer.Handler center = server.routes.get("GET /api/app/user/me/usercenter");
        server.routes.put("GET /api/app/user/me/usercenter", call -> withMine(call, (JsonObject) center.handle(call)));
        NftServer.Handler version = server.routes.get("GET /api/app/version/android/newest");
        server.routes.put("GET /api/app/version/android/newest", call -> {
            JsonObject newest = ((JsonObject) version.handle(call)).deepCopy();
            newest.addProperty("DownloadURL", call.link(NftServer.str(newest, "DownloadURL")));
            return newest;
        });
        // profile
        server.routes.put("PUT /api/app/user/me/info", this::setInfo);
        server.routes.put("POST /api/app/v2/user/me/avatar", this::setAvatar);
        server.routes.put("PUT /api/app/user/me/description", this::setDescription);
        // the bound phone's SMS codes (sent to it by the wallet's me/sms/verify-code too), the phone itself
        server.routes.put("GET /api/app/sms/verify-code/unbound_wechat", call -> {
            server.sendCode(NftServer.str(call.user(), "Phone"));
            return new JsonObject();
        });
        server.routes.put("POST /api/app/user/me/sms/check-verify-code", call -> {
            server.checkCode(NftServer.str(call.user(), "Phone"), call.need("Code"), false);
            return new JsonObject();
        });
        server.routes.put("PUT /api/app/user/me/phone", this::changePhone);
        server.routes.put("POST /api/app/user/me/phone/check", this::checkPhone);
        // login password
        server.routes.put("POST /api/app/user/me/sign-password/check", call -> {
            checkPassword(call.user(), call.need("Password"));
            return new JsonObject();
        });
        server.routes.put("PUT /api/app/user/me/sign-password/reset", this::changePassword);
        server.routes.put("POST /api/app/user/me/sign-password/first", this::firstPassword);
        server.routes.put("PUT /api/app/user/me/sign-password/reset-by-phone", this::resetPasswordBySms);
        // WeChat
        server.routes.put("POST /api/app/user/me/wechat/bind", this::bindWechat);
        server.routes.put("POST /api/app/v2/user/me/wechat/unbind", this::unbindWechat);
        // 3D space
        server.routes.put("POST /api/app/space/3d", this::claimSpace);
        server.routes.put("POST /api/app/space/3d/switch", this::switchSpace);
        // real name
        server.routes.put("POST /api/app/user/me/realname/submit", this::submitRealName);
        server.routes.put("POST /api/app/user/me/realname/check", call -> verified(call.user()));
        server.routes.put("POST /api/app/v2/user/me/realname/face", this::startFace);
        server.routes.put("GET /api/app/v2/user/me/realname/face", this::faceResult);
        // help and feedback
        server.routes.put("GET /api/app/help/list", call ->
                NftServer.paged(NftServer.slice(server.list("Helps"), call), server.list("Helps").size(), call));
        server.routes.put("GET /api/app/help/feedback/type", call -> Map.of("List", server.data.get("FeedbackTypes")));
        server.routes.put("POST /api/app/v2/help/feedback/add", this::addFeedback);
        // the 3D space pages the app's web view shows
        server.files.put("/space/", exchange -> {
            byte[] page;
            synchronized (server) {
                page = spacePage(server.new Call(exchange)).getBytes(StandardCharsets.UTF_8);
            }
            BrowsingRoutes.send(exchange, 200, "text/html; charset=utf-8", page);
        });
    }

    // ------------------------------------------------------------------ profile

    /** Changes what is given: a non-empty nickname or e-mail, a sex of 1 or 2, a birthday above 0. */
    Object setInfo(NftServer.Call call) {
        JsonObject user = call.user();
        String nickName = call.field("NickName");
        if (!NftServer.empty(nickName)) {
            if (nickName.trim().isEmpty() || nickName.length() > 7) {
                throw new NftServer.Fail("2201", "昵称须为1到7个字");
            }
            user.addProperty("NickName", nickName.trim());
        }
        int sex = call.intField("Sex", 0);
        if (sex != 0) {
            if (sex != 1 && sex != 2) {
                throw new NftServer.Fail("2202", "性别不正确");
            }
            user.addProperty("Sex", sex);
        }
        String birthday = call.field("Birthday");
        if (!NftServer.empty(birthday) && Long.parseLong(birthday) != 0) {
            if (Long.parseLong(birthday) > NftServer.now()) {
                throw new NftServer.Fail("2203", "生日不能晚于今天");
            }
            user.addProperty("Birthday", Long.parseLong(birthday));
        }
        String email = call.field("Email");
        if (!NftServer.empty(email)) {
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}")) {
                throw new NftServer.Fail("2204", "邮箱格式不正确");
            }
            user.addProperty("Email", email);
        }
        return server.publicUser(call, user);
    }

    /** The avatar is an object the app uploaded to the OSS bucket; kept as the address it is served at. */
    Object setAvatar(NftServer.Call call) {
        JsonObject user = call.user();
        user.addProperty("Avatar", ossObject(call.need("Avatar")));
        return new JsonObject();
    }

    Object setDescription(NftServer.Call call) {
        JsonObject user = call.user();
        String description = call.field("Description") == null ? "" : call.field("Description").trim();
        if (description.length() > 128) {
            throw new NftServer.Fail("2205", "简介不能超过128个字");
        }
        user.addProperty("Description", description);
        return new JsonObject();
    }

    // ------------------------------------------------------------------ phone

    /** Moves the account to a new phone, proven by the old phone's code and the new phone's code. */
    Object changePhone(NftServer.Call call) {
        JsonObject user = call.user();
        String oldPhone = NftServer.str(user, "Phone");
        String phone = call.need("Phone");
        if (!phone.matches("1\\d{10}")) {
            throw new NftServer.Fail("1006", "手机号格式不正确");
        }
        if (phone.equals(oldPhone)) {
            throw new NftServer.Fail("2206", "新手机号不能与原手机号相同");
        }
        notTaken(phone);
        server.checkCode(oldPhone, call.need("OldCode"), false);
        server.checkCode(phone, call.need("Code"), true);
        server.smsCodes.remove(oldPhone);
        user.addProperty("Phone", phone);
        server.users.remove(oldPhone);
        server.users.put(phone, user);
        server.tokens.replaceAll((token, owner) -> owner.equals(oldPhone) ? phone : owner);
        server.latestToken.put(phone, server.latestToken.remove(oldPhone));
        return new JsonObject();
    }

    /** A phone the user may bind: their own, or one no account has. */
    Object checkPhone(NftServer.Call call) {
        String phone = call.need("Phone");
        if (!phone.equals(NftServer.str(call.user(), "Phone"))) {
            notTaken(phone);
        }
        return new JsonObject();
    }

    void notTaken(String phone) {
        if (server.users.containsKey(phone)) {
            throw new NftServer.Fail("2207", "该手机号已被其他账号绑定");
        }
    }

    // ------------------------------------------------------------------ login password (md5 from the app)

    void checkPassword(JsonObject user, String password) {
        if (NftServer.str(user, "Password").isEmpty() || !NftServer.str(user, "Password").equalsIgnoreCase(password)) {
            throw new NftServer.Fail("2208", "原密码错误");
        }
    }

    Object changePassword(NftServer.Call call) {
        JsonObject user = call.user();
        checkPassword(user, call.need("OldPassword"));
        return setPassword(user, call.need("Password"));
    }

    Object firstPassword(NftServer.Call call) {
        JsonObject user = call.user();
        if (user.get("ExistsSignPassword").getAsBoolean()) {
            throw new NftServer.Fail("2209", "已设置过登录密码");
        }
        return setPassword(user, call.need("Password"));
    }

    Object resetPasswordBySms(NftServer.Call call) {
        JsonObject user = call.user();
        String password = call.need("Password");
        server.checkCode(NftServer.str(user, "Phone"), call.need("Code"), true);
        return setPassword(user, password);
    }

    JsonObject setPassword(JsonObject user, String password) {
        user.addProperty("Password", password);
        user.addProperty("ExistsSignPassword", true);
        return new JsonObject();
    }

    // ------------------------------------------------------------------ WeChat

    /** Binds the WeChat account whose access token WeChat's open platform handed the app (one account per WeChat user). */
    Object bindWechat(NftServer.Call call) {
        JsonObject user = call.user();
        String openId = call.need("OpenId");
        JsonObject account = server.weChat.account(openId);
        if (account == null || !openId.equals(server.weChat.openIdOf(call.need("AccessToken")))) {
            throw new NftServer.Fail("2211", "微信授权已失效，请重试");
        }
        if (!NftServer.str(user, "WxOpenId").isEmpty()) {
            throw new NftServer.Fail("2210", "已绑定微信，请先解绑");
        }
        for (JsonObject other : server.users.values()) {
            if (openId.equals(NftServer.str(other, "WxOpenId"))) {
                throw new NftServer.Fail("1010", "该微信已绑定其他账号");
            }
        }
        user.addProperty("WxOpenId", openId);
        user.addProperty("WxNickName", NftServer.str(account, "NickName"));
        return new JsonObject();
    }

    /** Unbinds WeChat after the SMS code sent to the bound phone. */
    Object unbindWechat(NftServer.Call call) {
        JsonObject user = call.user();
        if (NftServer.str(user, "WxOpenId").isEmpty()) {
            throw new NftServer.Fail("2212", "未绑定微信");
        }
        server.checkCode(NftServer.str(user, "Phone"), call.need("Code"), true);
        user.remove("WxOpenId");
        user.remove("WxNickName");
        return new JsonObject();
    }

    // ------------------------------------------------------------------ 3D space

    /** Adds the avatar's address, the 3D space and the priority purchase, from the current state, to a user bean. */
    JsonObject withMine(NftServer.Call call, JsonObject bean) {
        JsonObject user = call.user();
        String uid = NftServer.str(user, "UID");
        bean.addProperty("Avatar", call.link(NftServer.str(user, "Avatar")));
        String number = NftServer.str(user, "SpaceNumber");
        bean.addProperty("Has3dAbility", held(uid) >= space().get("MinNfts").getAsInt() ? 1 : 2);
        bean.addProperty("SpaceIsDown", number.isEmpty() ? 0 : 1);
        bean.addProperty("SpaceStatus", number.isEmpty() ? 0 : 3);
        bean.addProperty("SpaceNumber", number);
        bean.addProperty("SpaceSeenType", number.isEmpty() ? 0 : user.get("SpaceSeenType").getAsInt());
        bean.addProperty("SpaceViewUrl", number.isEmpty() ? "" : call.base() + "/space/" + number);
        bean.addProperty("SpaceEditUrl", number.isEmpty() ? "" : call.base() + "/space/" + number + "?edit=1");
        bean.addProperty("PriorityPurchase", 0);
        for (JsonObject right : server.list("PriorityPurchases")) {
            if (uid.equals(NftServer.str(right, "UserId")) && right.get("EndTime").getAsLong() > NftServer.now()) {
                bean.addProperty("PriorityPurchase", 1);
                bean.add("PriorityPurchaseBeginTime", right.get("BeginTime"));
                bean.add("PriorityPurchaseEndTime", right.get("EndTime"));
            }
        }
        return bean;
    }

    JsonObject space() {
        return server.data.getAsJsonObject("Space3d");
    }

    long held(String uid) {
        return server.list("Nfts").stream().filter(n -> uid.equals(server.holder(n))).count();
    }

    /** Claims the user's space: the next number, shown to others (SeenType 2) until hidden. */
    Object claimSpace(NftServer.Call call) {
        JsonObject user = call.user();
        if (!NftServer.str(user, "SpaceNumber").isEmpty()) {
            throw new NftServer.Fail("2213", "已领取过3D空间");
        }
        if (held(NftServer.str(user, "UID")) < space().get("MinNfts").getAsInt()) {
            throw new NftServer.Fail("2214", "未满足开通条件");
        }
        long claimed = server.users.values().stream().filter(u -> !NftServer.str(u, "SpaceNumber").isEmpty()).count();
        String number = String.format("%06d", space().get("FirstNumber").getAsInt() + claimed);
        user.addProperty("SpaceNumber", number);
        user.addProperty("SpaceSeenType", 2);
        JsonObject result = new JsonObject();
        result.addProperty("Number", number);
        return result;
    }

    /** SeenType 2 shows the space to others, 1 hides it. */
    Object switchSpace(NftServer.Call call) {
        JsonObject user = call.user();
        int seenType = call.intField("SeenType", 0);
        if (NftServer.str(user, "SpaceNumber").isEmpty()) {
            throw new NftServer.Fail("2215", "还没有3D空间");
        }
        if (seenType != 1 && seenType != 2) {
            throw new NftServer.Fail("400", "SeenType 只能是 1 或 2");
        }
        user.addProperty("SpaceSeenType", seenType);
        return new JsonObject();
    }

    /** /space/NUMBER: the space's page (its owner, their NFTs), ?edit=1 its dressing page; hidden ones say so. */
    String spacePage(NftServer.Call call) {
        String number = call.exchange.getRequestURI().getPath().substring("/space/".length());
        JsonObject owner = server.users.values().stream().filter(u -> number.equals(NftServer.str(u, "SpaceNumber")))
                .findFirst().orElse(null);
        if (owner == null) {
            return "<html><body>没有这个空间</body></html>";
        }
        StringBuilder html = new StringBuilder("<html><body style='background:#1E1F26;color:#fff'><h3>NO:" + number
                + " 藏友" + NftServer.str(owner, "NickName") + "的3D空间</h3>");
        if (owner.get("SpaceSeenType").getAsInt() == 1) {
            html.append("<p>该空间已设为不可见</p>");
        } else {
            for (JsonObject nft : server.list("Nfts")) {
                if (NftServer.str(owner, "UID").equals(server.holder(nft))) {
                    html.append("<p><img width='96' src='").append(call.link(NftServer.str(nft, "CoverUrl"))).append("'> ")
                            .append(NftServer.str(nft, "Name")).append("</p>");
                }
            }
        }
        html.append("1".equals(call.query.get("edit")) ? "<p>装扮：拖动作品调整展位</p>" : "");
        return html.append("</body></html>").toString();
    }

    // ------------------------------------------------------------------ real name

    /** Verifies by name and ID card number with the code sent to the bound phone. */
    Object submitRealName(NftServer.Call call) {
        JsonObject user = call.user();
        if ("3".equals(NftServer.str(user, "RealNameState"))) {
            throw new NftServer.Fail("2216", "已通过实名认证");
        }
        String name = call.need("RealName").trim();
        String idCard = call.need("IDCardNumber").trim().toUpperCase();
        server.checkCode(NftServer.str(user, "Phone"), call.need("Botp"), true);
        if (!name.matches("[\\u4e00-\\u9fa5·]{2,20}")) {
            throw new NftServer.Fail("2217", "姓名格式不正确");
        }
        if (!validIdCard(idCard)) {
            throw new NftServer.Fail("2218", "身份证号码不正确");
        }
        user.addProperty("RealNameState", "3");
        user.addProperty("RealName", name);
        user.addProperty("IDCardNumber", idCard.substring(0, 3) + "*".repeat(idCard.length() - 7) + idCard.substring(idCard.length() - 4));
        return verified(user);
    }

    /** 15 digits, or 17 digits and the ISO 7064 check character. */
    static boolean validIdCard(String id) {
        if (id.matches("\\d{15}")) {
            return true;
        }
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    JsonObject verified(JsonObject user) {
        JsonObject result = new JsonObject();
        result.addProperty("Res", "3".equals(NftServer.str(user, "RealNameState")));
        return result;
    }

    /**
     * Hands the person to the outside identity service: a FlowId and its address. That service
     * is not on this machine, so a flow never passes and the state stays as it was.
     */
    Object startFace(NftServer.Call call) {
        JsonObject user = call.user();
        call.need("RealName");
        call.need("IDCardNumber");
        String flowId = UUID.randomUUID().toString().replace("-", "");
        faceFlows.put(flowId, NftServer.str(user, "UID"));
        JsonObject result = new JsonObject();
        result.addProperty("FlowId", flowId);
        return result;
    }

    Object faceResult(NftServer.Call call) {
        JsonObject user = call.user();
        if (!NftServer.str(user, "UID").equals(faceFlows.get(call.need("FlowId")))) {
            throw new NftServer.Fail("2219", "认证流程不存在");
        }
        return verified(user);
    }

    // ------------------------------------------------------------------ feedback

    Object addFeedback(NftServer.Call call) {
        JsonObject user = call.user();
        int type = call.intField("TypeID", 0);
        String content = call.field("Content") == null ? "" : call.field("Content");
        boolean known = false;
        for (JsonElement element : server.data.getAsJsonArray("FeedbackTypes")) {
            known |= element.getAsJsonObject().get("ID").getAsInt() == type;
        }
        if (!known) {
            throw new NftServer.Fail("2220", "请选择反馈类型");
        }
        if (content.trim().length() < 6) {
            throw new NftServer.Fail("2221", "描述内容不少于6个字");
        }
        JsonObject feedback = new JsonObject();
        feedback.addProperty("UserId", NftServer.str(user, "UID"));
        feedback.addProperty("TypeID", type);
        feedback.addProperty("Content", content);
        feedback.addProperty("Picture", NftServer.empty(call.field("Picture")) ? "" : ossObject(call.field("Picture")));
        feedback.addProperty("CreatedAt", NftServer.now());
        if (!server.data.has("Feedbacks")) {
            server.data.add("Feedbacks", new JsonArray());
        }
        server.data.getAsJsonArray("Feedbacks").add(feedback);
        return new JsonObject();
    }

    /** The address (from this server) of an object the app uploaded to the OSS bucket; 2222 when nothing was uploaded there. */
    String ossObject(String key) {
        if (!server.oss.objects.containsKey(key)) {
            throw new NftServer.Fail("2222", "文件未上传");
        }
        return "/" + server.oss.bucket() + "/" + key;
    }
}
