/*
 * Registers the wallet, recharge, bill, pay-password, withdrawal, invitation, sign-in and points,
 * and compose endpoints in the server's shared route table when constructed, after first merging
 * the seed's wallet fields into matching users, adding the seed's invitees as users, and copying
 * the wallet settings into Config. Each handler takes the signed-in user from the call, filters
 * and sorts the JSON arrays held in server.data, and pages the result with slice and paged. Writes
 * add to or change those arrays and the user objects in place, so all state lives only in memory.
 * Recharge orders are stored with State 0, and no code in this class changes that state.
 */
package nftserver;

import static nftserver.NftServer.empty;
import static nftserver.NftServer.filter;
import static nftserver.NftServer.now;
import static nftserver.NftServer.num;
import static nftserver.NftServer.paged;
import static nftserver.NftServer.slice;
import static nftserver.NftServer.sorted;
import static nftserver.NftServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** Part of the server stand-in (see NftServer): the endpoints of the wallet, recharge, bills, withdrawal, invitations, daily sign-in and points, compose tasks. */
final class WalletRoutes {

    /** The record kinds that a filter (Kind) of the bills screen takes in. */
    static Set<Integer> billKinds(int filter) {
        switch (filter) {
            case 5:
                return Set.of(5, 6);
            case 6:
                return Set.of(8, 9);
            case 8:
                return Set.of(10, 11);
            case 9:
                return Set.of(12);
            default:
                return Set.of(filter);
        }
    }

    private final NftServer server;

    WalletRoutes(NftServer server) {
        this.server = server;
        // the wallet's own fields of the users, the invited users of the seed, the wallet's settings
        for (Map.Entry<String, JsonElement> entry : server.data.getAsJsonObject("WalletUsers").entrySet()) {
            server.users.values().stream().filter(u -> entry.getKey().equals(str(u, "UID"))).forEach(user ->
                    entry.getValue().getAsJsonObject().entrySet().forEach(field -> user.add(field.getKey(), field.getValue())));
        }
        for (JsonObject user : server.list("Invitees")) {
            server.users.put(str(user, "Phone"), user);
            server.follows.put(str(user, "UID"), new HashSet<>());
            server.likes.put(str(user, "UID"), new HashSet<>());
        }
        server.data.getAsJsonObject("WalletConfig").entrySet().forEach(e -> server.data.getAsJsonObject("Config").add(e.getKey(), e.getValue()));
        Map<String, NftServer.Handler> routes = server.routes;
        // recharge: every method is a payment service this machine lacks, so orders stay unpaid
        // (BuyingRoutes answers the unpaid orders' checks, and sends the give code that composing uses)
        routes.put("POST /api/app/pay/topup/alipay", call -> topup(call, 2));
        routes.put("POST /api/app/pay/topup/wxpay", call -> topup(call, 3));
        routes.put("POST /api/app/pay/topup/unionpay", call -> topup(call, 4));
        routes.put("POST /api/app/pay/topup/ada/alipay", call -> topup(call, 5));
        // bills
        routes.put("GET /api/app/pay/bill/list", this::bills);
        routes.put("GET /api/app/pay/bill/detail", call -> own(call, "Bills", call.need("ID")));
        // pay password
        routes.put("POST /api/app/pay/password/first", this::setPayPassword);
        routes.put("PUT /api/app/pay/password/reset", this::changePayPassword);
        routes.put("POST /api/app/pay/password/phone", this::resetPayPassword);
        routes.put("POST /api/app/pay/password/check", call -> {
            server.checkPayPassword(call.user(), call.field("PayPassword"));
            return new JsonObject();
        });
        routes.put("POST /api/app/user/me/sms/verify-code", this::smsToMe);
        routes.put("GET /api/app/sms/verify-code/withdrawal", this::smsToMe);
        // withdrawal and its accounts
        routes.put("GET /api/app/user/me/withdraw/info", this::withdrawInfo);
        routes.put("POST /api/app/user/me/v2/withdraw/wechat", call -> withdraw(call, false, false));
        routes.put("POST /api/app/user/me/v2/withdraw/alipay", call -> withdraw(call, true, false));
        routes.put("POST /api/app/user/me/v2/withdraw/invite/wechat", call -> withdraw(call, false, true));
        routes.put("POST /api/app/user/me/v2/withdraw/invite/alipay", call -> withdraw(call, true, true));
        routes.put("GET /api/app/user/me/userbank/lists", this::bankCards);
        routes.put("POST /api/app/user/me/userbank/add", call -> saveBankCard(call, new JsonObject()));
        routes.put("PUT /api/app/user/me/userbank/edit", call -> saveBankCard(call, own(call, "BankCards", call.need("ID"))));
        routes.put("DELETE /api/app/user/me/userbank/delete", call -> {
            server.data.getAsJsonArray("BankCards").remove(own(call, "BankCards", call.need("ID")));
            return new JsonObject();
        });
        // invitations
        routes.put("GET /api/app/user/me/invite/list", this::invitees);
        routes.put("GET /api/app/user/me/invite/amount", this::inviteAmount);
        routes.put("GET /api/app/user/me/invite/transactions", call -> paged(slice(inviteBills(call.user()), call),
                inviteBills(call.user()).size(), call));
        routes.put("GET /api/app/user/me/invite/bill/detail", call -> own(call, "InviteBills", call.need("ID")));
        // daily sign-in and points
        routes.put("GET /api/app/points/config", this::signConfig);
        routes.put("GET /api/app/points/check/sign", call -> Map.of("IsCan", signedOn(call.user(), today()) ? 0 : 1));
        routes.put("POST /api/app/points/sign", this::sign);
        routes.put("GET /api/app/points/task/list", this::tasks);
        routes.put("POST /api/app/points/draw", this::drawTask);
        routes.put("GET /api/app/points/record/list", this::pointRecords);
        // compose tasks
        routes.put("GET /api/app/merge/task/progressing", call -> mergeTasks(call, false));
        routes.put("GET /api/app/merge/task/finish", call -> mergeTasks(call, true));
        routes.put("GET /api/app/merge/task/finish/record", this::mergeRecords);
        routes.put("GET /api/app/merge/task/finish/record/detail", this::mergeRecord);
        routes.put("GET /api/app/merge/task/detail", call -> mergeTask(call, mergeTaskById(call.need("ID"))));
        routes.put("GET /api/app/merge/task/material/list", this::materials);
        routes.put("POST /api/app/merge/submit", this::merge);
    }

    // ------------------------------------------------------------------ recharge

    /** A recharge order, unpaid, and what the payment app would be handed for it. */
    Object topup(NftServer.Call call, int method) {
        JsonObject user = call.user();
        double money = num(call.body, "Money");
        if (money <= 0) {
            throw new NftServer.Fail("4001", "充值金额必须大于0");
        }
        String orderId = "T" + now() + server.random.nextInt(1000);
        JsonObject order = new JsonObject();
        order.addProperty("OrderID", orderId);
        order.addProperty("UserId", str(user, "UID"));
        order.addProperty("Money", money);
        order.addProperty("PayMethod", method);
        order.addProperty("State", 0);
        order.addProperty("CreatedAt", now());
        server.data.getAsJsonArray("TopupOrders").add(order);
        return Map.of("OrderID", orderId, "Result", payRequest(call, method, orderId, money));
    }

    /** What the payment app of the method (2 Alipay, 3 WeChat Pay, else UnionPay or HuiFu) is handed for the order. */
    static String payRequest(NftServer.Call call, int method, String orderId, double money) {
        if (method == 3) {
            JsonObject request = new JsonObject();
            for (String key : new String[]{"appId", "partnerId", "prepayId", "nonceStr", "timeStamp", "packageValue", "sign"}) {
                request.addProperty(key, key.equals("prepayId") ? orderId : key.equals("timeStamp") ? String.valueOf(now()) : "local-" + key);
            }
            return request.toString();
        } else if (method == 2) {
            return "app_id=local&method=alipay.trade.app.pay&out_trade_no=" + orderId + "&total_amount=" + money;
        }
        return call.base() + "/pay/" + orderId;
    }

    // ------------------------------------------------------------------ bills

    Object bills(NftServer.Call call) {
        String uid = str(call.user(), "UID");
        int kind = call.intField("Kind", 0);
        Set<Integer> kinds = billKinds(kind);
        List<JsonObject> bills = sorted(filter(server.list("Bills"), b -> uid.equals(str(b, "UserId"))
                && (kind == 0 || kinds.contains(b.get("Kind").getAsInt()))), newestFirst());
        return paged(slice(bills, call), bills.size(), call);
    }

    /** A record of a top-level array that belongs to the signed-in user. */
    JsonObject own(NftServer.Call call, String table, String id) {
        String uid = str(call.user(), "UID");
        return server.list(table).stream().filter(r -> id.equals(str(r, "ID")) && uid.equals(str(r, "UserId")))
                .findFirst().orElseThrow(() -> new NftServer.Fail("4004", "记录不存在"));
    }

    static Comparator<JsonObject> newestFirst() {
        return Comparator.comparingLong((JsonObject r) -> r.get("CreatedAt").getAsLong()).reversed()
                .thenComparing(r -> str(r, "ID"), Comparator.reverseOrder());
    }

    // ------------------------------------------------------------------ pay password

    Object setPayPassword(NftServer.Call call) {
        JsonObject user = call.user();
        if (user.get("ExistsPayPassword").getAsBoolean()) {
            throw new NftServer.Fail("4101", "已设置过支付密码");
        }
        return storePayPassword(user, call.need("PayPassword"));
    }

    Object changePayPassword(NftServer.Call call) {
        JsonObject user = call.user();
        server.checkPayPassword(user, call.need("OldPayPassword"));
        return storePayPassword(user, call.need("PayPassword"));
    }

    Object resetPayPassword(NftServer.Call call) {
        JsonObject user = call.user();
        String password = call.need("PayPassword");
        server.checkCode(str(user, "Phone"), call.need("Code"), true);
        return storePayPassword(user, password);
    }

    static Object storePayPassword(JsonObject user, String password) {
        user.addProperty("PayPassword", password);
        user.addProperty("ExistsPayPassword", true);
        return new JsonObject();
    }

    /** "Sends" a fresh code to the signed-in user's own phone. */
    Object smsToMe(NftServer.Call call) {
        server.sendCode(str(call.user(), "Phone"));
        return new JsonObject();
    }

    // ------------------------------------------------------------------ withdrawal

    Object withdrawInfo(NftServer.Call call) {
        JsonObject user = call.user();
        JsonObject rules = server.data.getAsJsonObject("Withdrawal");
        JsonObject result = new JsonObject();
        result.addProperty("Balance", num(user, "Balance"));
        result.addProperty("MineCommissionBalance", num(user, "CommissionWithdrawable"));
        for (String key : new String[]{"FeeRate", "InviteWithdrawalFeeRate", "WechatInfo", "AliPayInfo"}) {
            result.add(key, rules.get(key));
        }
        return result;
    }

    /**
     * A withdrawal of the balance (or of the invite commission) to WeChat or Alipay: real-name
     * users only, with the withdrawal SMS code and the pay password; the fee is kept from the sum.
     */
    Object withdraw(NftServer.Call call, boolean alipay, boolean commission) {
        JsonObject user = call.user();
        if (!"3".equals(str(user, "RealNameState"))) {
            throw new NftServer.Fail("4201", "请先完成实名认证");
        }
        if (!alipay && empty(str(user, "WxOpenId"))) {
            throw new NftServer.Fail("4202", "请先绑定微信");
        }
        double money = num(call.body, "Money");
        String name = call.need("Name");
        String account = alipay ? call.need("Account") : str(user, "WxNickName");
        server.checkCode(str(user, "Phone"), call.need("Code"), false);
        server.checkPayPassword(user, call.field("PayPassword"));
        String field = commission ? "CommissionWithdrawable" : "Balance";
        if (money <= 0) {
            throw new NftServer.Fail("4203", "提现金额必须大于0");
        }
        if (money > num(user, field)) {
            throw new NftServer.Fail("4204", commission ? "可提现收益不足" : "余额不足");
        }
        server.smsCodes.remove(str(user, "Phone"));
        JsonObject rules = server.data.getAsJsonObject("Withdrawal");
        double fee = round(money * Double.parseDouble(str(rules, commission ? "InviteWithdrawalFeeRate" : "FeeRate")));
        user.addProperty(field, round(num(user, field) - money));
        JsonObject bill = commission ? record(user, "InviteBills", 8, -money) : server.bill(user, 8, -money);
        bill.addProperty("Balance", String.format("%.2f", num(user, field)));
        bill.addProperty("ServiceFee", fee);
        bill.addProperty("Bank", (alipay ? "支付宝 " : "微信 ") + name + " " + account);
        bill.addProperty("PayMethod", alipay ? 2 : 3);
        bill.addProperty("WithdrawalProgress", 1);
        return new JsonObject();
    }

    static double round(double money) {
        return Math.round(money * 100) / 100.0;
    }

    /** A record of the user's in one of the tables kept like the bills. */
    JsonObject record(JsonObject user, String table, int kind, double amount) {
        JsonObject record = new JsonObject();
        record.addProperty("ID", table.substring(0, 1).toLowerCase() + UUID.randomUUID().toString().substring(0, 8));
        record.addProperty("UserId", str(user, "UID"));
        record.addProperty("Kind", kind);
        record.addProperty("Amount", round(amount));
        record.addProperty("CreatedAt", now());
        server.data.getAsJsonArray(table).add(record);
        return record;
    }

    Object bankCards(NftServer.Call call) {
        JsonObject user = call.user();
        List<JsonObject> cards = filter(server.list("BankCards"), c -> str(user, "UID").equals(str(c, "UserId")));
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject card : cards) {
            JsonObject bean = new JsonObject();
            for (String key : new String[]{"ID", "BankName", "IsComplete"}) {
                bean.add(key, card.get(key));
            }
            String number = str(card, "CardID");
            bean.addProperty("CardID", "**** **** **** " + number.substring(Math.max(0, number.length() - 4)));
            bean.addProperty("BankLogo", call.link(str(card, "BankLogo")));
            result.add(bean);
        }
        return Map.of("Phone", str(user, "Phone"), "List", result);
    }

    /** Adds a card (real-name users only) or completes one: complete once it has all its fields. */
    Object saveBankCard(NftServer.Call call, JsonObject card) {
        JsonObject user = call.user();
        if (!"3".equals(str(user, "RealNameState"))) {
            throw new NftServer.Fail("4201", "请先完成实名认证");
        }
        String number = call.need("CardID");
        if (!number.matches("\\d{12,19}")) {
            throw new NftServer.Fail("4301", "银行卡号格式不正确");
        }
        card.addProperty("CardID", number);
        card.addProperty("BankName", call.need("BankName"));
        card.addProperty("Phone", call.need("Phone"));
        card.addProperty("IsComplete", 1);
        if (!card.has("ID")) {
            card.addProperty("ID", "bank" + UUID.randomUUID().toString().substring(0, 8));
            card.addProperty("UserId", str(user, "UID"));
            card.addProperty("BankLogo", "/img/bank-" + Math.abs(call.field("BankName").hashCode() % 100) + ".png");
            server.data.getAsJsonArray("BankCards").add(card);
        }
        return new JsonObject();
    }

    // ------------------------------------------------------------------ invitations

    /** The users registered with this user's invite code: RealNameState 3 = verified only; Phone searches. */
    Object invitees(NftServer.Call call) {
        String uid = str(call.user(), "UID");
        int state = call.intField("RealNameState", 0);
        String phone = call.field("Phone") == null ? "" : call.field("Phone").trim();
        List<JsonObject> invited = sorted(filter(new ArrayList<>(server.users.values()), u -> uid.equals(str(u, "InvitedBy"))
                && (state == 0 || String.valueOf(state).equals(str(u, "RealNameState")))
                && str(u, "Phone").contains(phone)), newestFirst());
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject user : slice(invited, call)) {
            JsonObject bean = new JsonObject();
            bean.addProperty("NickName", str(user, "NickName"));
            bean.addProperty("Avatar", call.link(str(user, "Avatar")));
            String number = str(user, "Phone");
            bean.addProperty("Phone", number.substring(0, 3) + "****" + number.substring(7));
            bean.addProperty("CreatedAt", str(user, "CreatedAt"));
            bean.addProperty("RealNameState", Integer.parseInt(str(user, "RealNameState")));
            page.add(bean);
        }
        return paged(page, invited.size(), call);
    }

    Object inviteAmount(NftServer.Call call) {
        JsonObject user = call.user();
        JsonObject result = new JsonObject();
        result.addProperty("MineCommissionTotal", num(user, "CommissionTotal"));
        result.addProperty("MineCommissionBalance", num(user, "CommissionWithdrawable"));
        result.addProperty("MineCommissionWithdrawal", round(num(user, "CommissionTotal") - num(user, "CommissionWithdrawable")));
        return result;
    }

    List<JsonObject> inviteBills(JsonObject user) {
        return sorted(filter(server.list("InviteBills"), b -> str(user, "UID").equals(str(b, "UserId"))), newestFirst());
    }

    // ------------------------------------------------------------------ daily sign-in and points

    static LocalDate today() {
        return LocalDate.now();
    }

    static LocalDate day(JsonObject record) {
        return Instant.ofEpochSecond(record.get("CreatedAt").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    List<JsonObject> pointRecords(JsonObject user) {
        return filter(server.list("PointRecords"), r -> str(user, "UID").equals(str(r, "UserId")));
    }

    boolean signedOn(JsonObject user, LocalDate date) {
        return pointRecords(user).stream().anyMatch(r -> "POINT_SIGN".equals(str(r, "TriggerKey")) && day(r).equals(date));
    }

    /** Days signed in a row up to today (or up to yesterday while today is still open). */
    int streak(JsonObject user) {
        LocalDate date = signedOn(user, today()) ? today() : today().minusDays(1);
        int days = 0;
        while (signedOn(user, date)) {
            days++;
            date = date.minusDays(1);
        }
        return days;
    }

    Object signConfig(NftServer.Call call) {
        JsonObject user = call.user();
        int in = 0;
        int out = 0;
        for (JsonObject record : pointRecords(user)) {
            if (record.get("ChangeType").getAsInt() == 1) {
                in += record.get("Point").getAsInt();
            } else {
                out += record.get("Point").getAsInt();
            }
        }
        Map<String, Object> result = new HashMap<>();
        result.put("PointsIn", in);
        result.put("PointsOut", out);
        result.put("PointsTotal", in - out);
        result.put("SignTotal", streak(user));
        result.put("List", server.data.get("SignDays"));
        return result;
    }

    /** Signs today in: the points of the streak's day in the 7-day cycle, times its multiple. */
    Object sign(NftServer.Call call) {
        JsonObject user = call.user();
        if (signedOn(user, today())) {
            throw new NftServer.Fail("4401", "今日已签到");
        }
        JsonArray days = server.data.getAsJsonArray("SignDays");
        JsonObject day = days.get(streak(user) % days.size()).getAsJsonObject();
        int points = (int) Math.round(day.get("Point").getAsInt() * num(day, "Multiple"));
        addPoints(user, "每日签到", 1, points, "POINT_SIGN", "");
        return Map.of("Point", points);
    }

    void addPoints(JsonObject user, String name, int changeType, int points, String trigger, String taskId) {
        JsonObject record = new JsonObject();
        record.addProperty("UserId", str(user, "UID"));
        record.addProperty("RecordName", name);
        record.addProperty("ChangeType", changeType);
        record.addProperty("Point", points);
        record.addProperty("TriggerKey", trigger);
        record.addProperty("TaskId", taskId);
        record.addProperty("CreatedAt", now());
        server.data.getAsJsonArray("PointRecords").add(record);
    }

    /** How far the user is with a task, counted from what the user has done. */
    long progress(JsonObject user, String trigger) {
        String uid = str(user, "UID");
        switch (trigger) {
            case "POINT_TASK_USER_REG":
                return 1;
            case "POINT_TASK_USER_REAL_NAME":
                return "3".equals(str(user, "RealNameState")) ? 1 : 0;
            case "POINT_TASK_INVITE_USER":
                return server.users.values().stream().filter(u -> uid.equals(str(u, "InvitedBy"))).count();
            case "POINT_TASK_BUY_NFT":
                return server.list("Nfts").stream().filter(n -> uid.equals(str(n, "BuyerId"))).count();
            case "POINT_TASK_MERGE_NFT":
                return server.list("MergeRecords").stream().filter(r -> uid.equals(str(r, "UserId"))).count();
            default:
                return 0;
        }
    }

    JsonObject task(JsonObject user, JsonObject task) {
        int required = task.get("RequireNum").getAsInt();
        long done = Math.min(required, progress(user, str(task, "TriggerKey")));
        JsonObject bean = task.deepCopy();
        bean.addProperty("CycleTaskSchedule", done);
        bean.addProperty("FinishState", done >= required ? 2 : 1);
        bean.addProperty("IsDraw", pointRecords(user).stream().anyMatch(r -> str(task, "Id").equals(str(r, "TaskId"))) ? 1 : 0);
        return bean;
    }

    Object tasks(NftServer.Call call) {
        JsonObject user = call.user();
        List<JsonObject> tasks = new ArrayList<>();
        for (JsonObject task : sorted(server.list("PointTasks"), Comparator.comparingInt(t -> t.get("SortAt").getAsInt()))) {
            tasks.add(task(user, task));
        }
        return Map.of("List", tasks);
    }

    Object drawTask(NftServer.Call call) {
        JsonObject user = call.user();
        String id = call.need("ID");
        JsonObject task = server.list("PointTasks").stream().filter(t -> id.equals(str(t, "Id"))).findFirst()
                .map(t -> task(user, t)).orElseThrow(() -> new NftServer.Fail("4402", "任务不存在"));
        if (task.get("IsDraw").getAsInt() == 1) {
            throw new NftServer.Fail("4403", "奖励已领取");
        }
        if (task.get("FinishState").getAsInt() != 2) {
            throw new NftServer.Fail("4404", "任务未完成");
        }
        addPoints(user, str(task, "Name"), 1, task.get("Point").getAsInt(), str(task, "TriggerKey"), id);
        return new JsonObject();
    }

    /** Records newest first; StartDate and EndDate (yyyy-MM-dd) bound the days, ChangeType 1 gains, 2 spends. */
    Object pointRecords(NftServer.Call call) {
        JsonObject user = call.user();
        String start = call.field("StartDate");
        String end = call.field("EndDate");
        int type = call.intField("ChangeType", 0);
        List<JsonObject> records = sorted(filter(pointRecords(user), r -> (empty(start) || !day(r).isBefore(LocalDate.parse(start)))
                && (empty(end) || !day(r).isAfter(LocalDate.parse(end)))
                && (type == 0 || r.get("ChangeType").getAsInt() == type)), Comparator.comparingLong((JsonObject r) -> r.get("CreatedAt").getAsLong()).reversed());
        return paged(slice(records, call), records.size(), call);
    }

    // ------------------------------------------------------------------ compose tasks

    JsonObject mergeTaskById(String id) {
        return server.list("MergeTasks").stream().filter(t -> id.equals(str(t, "ID"))).findFirst()
                .orElseThrow(() -> new NftServer.Fail("4501", "合成任务不存在"));
    }

    /** 2 not begun, 1 open, 3 ended (by time or all issued). */
    static int mergeState(JsonObject task) {
        if (now() < task.get("IssueBeginTime").getAsLong()) {
            return 2;
        }
        return now() > task.get("IssueEndTime").getAsLong()
                || task.get("HasMergeNum").getAsInt() >= task.get("IssueNum").getAsInt() ? 3 : 1;
    }

    JsonObject mergeTask(NftServer.Call call, JsonObject task) {
        JsonObject bean = new JsonObject();
        for (String key : new String[]{"ID", "Name", "MergeName", "MergeRule", "CoverURL", "IssueBeginTime", "IssueEndTime", "IssueNum", "AbilityStr"}) {
            bean.add(key, task.get(key));
        }
        bean.addProperty("CoverURL", call.link(str(task, "CoverURL")));
        bean.addProperty("MergeProcess", task.get("HasMergeNum").getAsInt() + "/" + task.get("IssueNum").getAsInt());
        bean.addProperty("IssueState", mergeState(task));
        return bean;
    }

    /** Open and coming tasks (open first, then by start), or the ended ones (latest end first). */
    Object mergeTasks(NftServer.Call call, boolean ended) {
        call.viewer();
        List<JsonObject> tasks = filter(server.list("MergeTasks"), t -> (mergeState(t) == 3) == ended);
        tasks.sort(ended ? Comparator.comparingLong((JsonObject t) -> t.get("IssueEndTime").getAsLong()).reversed()
                : Comparator.comparingInt(WalletRoutes::mergeState).thenComparingLong(t -> t.get("IssueBeginTime").getAsLong()));
        List<JsonObject> page = new ArrayList<>();
        slice(tasks, call).forEach(t -> page.add(mergeTask(call, t)));
        return paged(page, tasks.size(), call);
    }

    List<JsonObject> mergeRecords(JsonObject user) {
        return sorted(filter(server.list("MergeRecords"), r -> str(user, "UID").equals(str(r, "UserId"))), newestFirst());
    }

    Object mergeRecords(NftServer.Call call) {
        List<JsonObject> records = mergeRecords(call.user());
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject record : slice(records, call)) {
            JsonObject bean = mergeTask(call, mergeTaskById(str(record, "TaskId")));
            bean.addProperty("ID", str(record, "ID"));
            bean.addProperty("Name", str(record, "NftName"));
            bean.addProperty("CreatedAt", record.get("CreatedAt").getAsLong());
            page.add(bean);
        }
        return paged(page, records.size(), call);
    }

    /** A compose record: its task, and the materials used; IsSelf 1 while the new NFT is still the user's. */
    Object mergeRecord(NftServer.Call call) {
        JsonObject user = call.user();
        JsonObject record = own(call, "MergeRecords", call.need("ID"));
        JsonObject task = mergeTask(call, mergeTaskById(str(record, "TaskId")));
        task.addProperty("Name", str(record, "NftName"));
        task.addProperty("RecordTime", record.get("CreatedAt").getAsLong());
        task.addProperty("FlowId", str(record, "FlowId"));
        boolean held = server.list("Nfts").stream().anyMatch(n -> str(record, "NftId").equals(str(n, "ID"))
                && str(user, "UID").equals(server.holder(n)));
        task.addProperty("IsSelf", held ? 1 : 0);
        JsonArray material = record.getAsJsonArray("Material").deepCopy();
        for (JsonElement used : material) {
            for (String key : new String[]{"MaterialCover", "NFTCoverURL"}) {
                used.getAsJsonObject().addProperty(key, call.link(str(used.getAsJsonObject(), key)));
            }
        }
        return Map.of("Task", task, "Material", material);
    }

    /** The material groups of a task: Total groups, each with the user's NFTs that fit it. */
    Object materials(NftServer.Call call) {
        JsonObject user = call.user();
        List<JsonObject> groups = new ArrayList<>();
        for (JsonElement element : mergeTaskById(call.need("ID")).getAsJsonArray("Materials")) {
            JsonObject material = element.getAsJsonObject();
            JsonArray nfts = new JsonArray();
            for (JsonObject nft : fitting(user, material)) {
                JsonObject bean = new JsonObject();
                bean.addProperty("NFTID", str(nft, "ID"));
                bean.addProperty("Name", str(nft, "Name"));
                bean.addProperty("CoverURL", call.link(str(nft, "CoverUrl")));
                bean.addProperty("Price", num(nft, "Price"));
                nfts.add(bean);
            }
            JsonObject group = new JsonObject();
            group.add("MaterialID", material.get("MaterialID"));
            group.add("Name", material.get("Name"));
            group.addProperty("CoverURL", call.link(str(material, "CoverURL")));
            group.addProperty("CanUseNum", nfts.size());
            group.add("NFTList", nfts);
            groups.add(group);
        }
        return Map.of("Total", groups.size(), "List", groups);
    }

    /** The user's NFTs that a material group takes: those by the group's artist. */
    List<JsonObject> fitting(JsonObject user, JsonObject material) {
        return filter(server.list("Nfts"), n -> str(user, "UID").equals(server.holder(n))
                && str(material, "ArtistId").equals(str(n, "ArtistId")));
    }

    /**
     * Composes: with the SMS code, one fitting NFT of the user's for each material group; the
     * materials are used up (they go back to their artists, kept for the trades and gifts that name
     * them) and a new NFT of the task is the user's, held, not on sale.
     */
    Object merge(NftServer.Call call) {
        JsonObject user = call.user();
        JsonObject task = mergeTaskById(call.need("ID"));
        if (mergeState(task) != 1) {
            throw new NftServer.Fail("4502", mergeState(task) == 2 ? "合成任务尚未开始" : "合成任务已结束");
        }
        server.checkCode(str(user, "Phone"), call.need("VerifyCode"), false);
        Map<String, String> chosen = new HashMap<>();
        JsonArray picked = call.body.getAsJsonArray("Material");
        for (JsonElement element : picked == null ? new JsonArray() : picked) {
            chosen.put(str(element.getAsJsonObject(), "MaterialID"), str(element.getAsJsonObject(), "NFTID"));
        }
        List<JsonObject> used = new ArrayList<>();
        JsonArray material = new JsonArray();
        for (JsonElement element : task.getAsJsonArray("Materials")) {
            JsonObject group = element.getAsJsonObject();
            String nftId = chosen.get(str(group, "MaterialID"));
            JsonObject nft = fitting(user, group).stream().filter(n -> str(n, "ID").equals(nftId)).findFirst()
                    .orElseThrow(() -> new NftServer.Fail("4503", "合成材料不足：" + str(group, "Name")));
            used.add(nft);
            JsonObject bean = new JsonObject();
            bean.addProperty("MaterialName", str(group, "Name"));
            bean.addProperty("MaterialDictId", str(group, "MaterialID"));
            bean.addProperty("MaterialCover", str(group, "CoverURL"));
            bean.addProperty("NFTCoverURL", str(nft, "CoverUrl"));
            bean.addProperty("NFTFileType", nft.get("FileType").getAsInt());
            bean.addProperty("NFTName", str(nft, "Name"));
            bean.addProperty("NFTPrice", String.format("%.2f", num(nft, "Price")));
            material.add(bean);
        }
        if (new HashSet<>(used).size() < used.size()) {
            throw new NftServer.Fail("4504", "同一件作品不能用作两份材料");
        }
        server.smsCodes.remove(str(user, "Phone"));
        used.forEach(n -> n.addProperty("BuyerId", str(n, "ArtistId")));
        task.addProperty("HasMergeNum", task.get("HasMergeNum").getAsInt() + 1);
        JsonObject nft = task.getAsJsonObject("Product").deepCopy();
        String id = "mn" + UUID.randomUUID().toString().substring(0, 8);
        nft.addProperty("ID", id);
        nft.addProperty("FlowId", "f" + id);
        nft.addProperty("OwnerId", str(nft, "ArtistId"));
        nft.addProperty("BuyerId", str(user, "UID"));
        nft.addProperty("CreatedAt", now());
        nft.addProperty("SaleAt", now());
        server.data.getAsJsonArray("Nfts").add(nft);
        JsonObject record = record(user, "MergeRecords", 0, 0);
        record.addProperty("TaskId", str(task, "ID"));
        record.addProperty("NftId", id);
        record.addProperty("FlowId", "f" + id);
        record.addProperty("NftName", str(nft, "Name") + " #" + task.get("HasMergeNum").getAsInt());
        record.add("Material", material);
        return new JsonObject();
    }
}
