/*
 * Registers the buying and owning handlers in the given NftServer's shared route map and answers
 * each one from the JSON arrays in server.data, changing those records in place. Buying from the
 * balance and paying a subject order hand an NFT to the buyer through hold and append a Trades
 * row. Resale and its cancel rewrite the same Nfts object, while selling and its cancel move a
 * work object between MyWorks and Nfts. One nextId counter numbers both orders (o…) and new flow
 * IDs (f…). The flow/detail merge only takes in a handler that was registered before this
 * constructor runs.
 */
package nftserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static nftserver.NftServer.empty;
import static nftserver.NftServer.filter;
import static nftserver.NftServer.now;
import static nftserver.NftServer.num;
import static nftserver.NftServer.paged;
import static nftserver.NftServer.slice;
import static nftserver.NftServer.sorted;
import static nftserver.NftServer.str;

/**
 * Part of the server stand-in (see NftServer): the endpoints of the buying and owning: orders and
 * payment, my collection, my works for sale, gifts.
 * <p>
 * A market NFT (Nfts) is one listing, FlowId: on sale by OwnerId until BuyerId holds it; a resale
 * lists it again under a new FlowId. Trades keeps every sale (its FlowId, seller, buyer, price),
 * Gifts every gift, Orders the subject-work orders and the listings' orders with an outside
 * payment service, MyWorks the own works off the market (State 1 in review, 3 rejected, 9 off
 * sale). The external payment services are not here, so their orders stay unpaid.
 */
final class BuyingRoutes {

    /** Seconds a received NFT waits before it may be given on. */
    static final long GIVE_WAIT = 7 * 24 * 3600;
    /** Seconds an unpaid subject order stays payable. */
    static final long ORDER_VALID = 15 * 60;

    private final NftServer server;
    private int nextId = 1000;

    BuyingRoutes(NftServer server) {
        this.server = server;
        // the seeded unpaid orders stay payable for ORDER_VALID from the server's start
        server.list("Orders").forEach(o -> o.addProperty("ExpireAt", now() + ORDER_VALID));
        Map<String, NftServer.Handler> routes = server.routes;
        routes.put("GET /api/app/flow/me/order/list", this::myOrders);
        routes.put("GET /api/app/flow/me/nft/list", this::myWorks);
        routes.put("GET /api/app/flow/detail", merged(routes.get("GET /api/app/flow/detail"), this::detail));
        routes.put("POST /api/app/flow/buy/balance", this::buy);
        routes.put("POST /api/app/flow/resell/create", this::resell);
        routes.put("PUT /api/app/flow/resell/cancel", this::cancelResell);
        routes.put("POST /api/app/flow/sell/create", this::sell);
        routes.put("PUT /api/app/flow/sell/cancel", this::cancelSell);
        routes.put("DELETE /api/app/flow/sell/delete", this::delete);
        routes.put("PUT /api/app/flow/change/seenType", this::seenType);
        routes.put("GET /api/app/nft/source-file", this::sourceFile);
        routes.put("POST /api/app/v4/nft/subject/buy/balance", call -> createOrder(call, 1));
        routes.put("POST /api/app/v4/nft/subject/buy/balance-pay", this::payOrder);
        routes.put("POST /api/app/order/cancel", this::cancelOrder);
        routes.put("POST /api/app/flow/give/check", this::giveCheck);
        routes.put("GET /api/app/sms/verify-code/give", this::giveCode);
        routes.put("POST /api/app/flow/give/create", this::give);
        routes.put("GET /api/app/give/record/send-list", call -> gifts(call, "FromId"));
        routes.put("GET /api/app/give/record/get-list", call -> gifts(call, "ToId"));
        // the outside payment services (PayMethod): an order is made, the service (absent here) never pays it
        Map.of("alipay", 2, "wxpay", 3, "unionpay", 4, "ada/alipay", 5).forEach((service, method) -> {
            routes.put("POST /api/app/flow/buy/" + service, call -> outsidePay(call, method));
            routes.put("POST /api/app/v3/nft/subject/buy/" + service, call -> createOrder(call, method));
        });
        routes.put("GET /api/app/pay/sand/union/order", this::outsidePaid);
        routes.put("GET /api/app/pay/sand/ada/order", this::outsidePaid);
    }

    // ------------------------------------------------------------------ lists

    /** My collection: State 0 all, 8 bought, 13 given to me, 6 on resale, 7 resold. */
    Object myOrders(NftServer.Call call) {
        String uid = str(call.user(), "UID");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject nft : server.list("Nfts")) {
            int state = collectionState(nft, uid);
            if (state != 0) {
                rows.add(row(call, nft, str(nft, "FlowId"), state, uid));
            }
        }
        for (JsonObject trade : server.list("Trades")) {
            JsonObject nft = nftById(str(trade, "NFTID"));
            if (uid.equals(str(trade, "SellerId")) && !uid.equals(str(nft, "ArtistId"))) {
                JsonObject sold = row(call, nft, trade.has("FlowId") ? str(trade, "FlowId") : str(nft, "FlowId"), 7, uid);
                sold.addProperty("Price", num(trade, "Price"));
                sold.addProperty("At", trade.get("CreatedAt").getAsLong());
                rows.add(sold);
            }
        }
        return page(call, rows);
    }

    /** My works: State 0 all, 5 sold, 4 on sale, 11 waiting, 9 off sale, 1 in review, 3 rejected. */
    Object myWorks(NftServer.Call call) {
        String uid = str(call.user(), "UID");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject work : server.list("MyWorks")) {
            if (uid.equals(str(work, "ArtistId"))) {
                rows.add(row(call, work, str(work, "ID"), work.get("State").getAsInt(), uid));
            }
        }
        for (JsonObject nft : server.list("Nfts")) {
            if (uid.equals(str(nft, "ArtistId")) && uid.equals(str(nft, "OwnerId")) && !nft.has("BuyerId")) {
                rows.add(row(call, nft, str(nft, "FlowId"), server.sellState(nft), uid));
            }
        }
        for (JsonObject trade : server.list("Trades")) {
            JsonObject nft = nftById(str(trade, "NFTID"));
            if (uid.equals(str(trade, "SellerId")) && uid.equals(str(nft, "ArtistId"))) {
                JsonObject sold = row(call, nft, trade.has("FlowId") ? str(trade, "FlowId") : str(nft, "FlowId"), 5, uid);
                sold.addProperty("Price", num(trade, "Price"));
                sold.addProperty("At", trade.get("CreatedAt").getAsLong());
                rows.add(sold);
            }
        }
        return page(call, rows);
    }

    /** Newest first, filtered by State (0 or absent: all), paged. */
    Object page(NftServer.Call call, List<JsonObject> rows) {
        int state = call.intField("State", 0);
        List<JsonObject> kept = sorted(state == 0 ? rows : filter(rows, r -> r.get("State").getAsInt() == state),
                Comparator.comparingLong((JsonObject r) -> r.get("At").getAsLong()).reversed().thenComparing(r -> str(r, "ID")));
        kept.forEach(r -> r.remove("At"));
        return paged(slice(kept, call), kept.size(), call);
    }

    /** The state a market NFT has in uid's collection; 0 when it is not there. */
    int collectionState(JsonObject nft, String uid) {
        if (uid.equals(str(nft, "BuyerId"))) {
            return "gift".equals(str(nft, "Via")) ? 13 : 8;
        }
        boolean listedByMe = !nft.has("BuyerId") && uid.equals(str(nft, "OwnerId"));
        return listedByMe && !uid.equals(str(nft, "ArtistId")) ? 6 : 0;
    }

    /** One item as NftOrderListModel.ListBean, with its sort time in At. */
    JsonObject row(NftServer.Call call, JsonObject item, String id, int state, String uid) {
        JsonObject row = new JsonObject();
        row.addProperty("ID", id);
        row.addProperty("NFTID", str(item, "ID"));
        row.addProperty("Hash", hash(str(item, "ID")));
        row.addProperty("Thumbnail", call.link(str(item, "CoverUrl")));
        row.addProperty("Title", str(item, "Name"));
        row.addProperty("Description", str(item, "Description"));
        row.addProperty("Price", num(item, "Price"));
        row.addProperty("State", state);
        row.addProperty("FailedReason", str(item, "FailedReason"));
        row.addProperty("FileType", item.get("FileType").getAsInt());
        row.addProperty("LikeNumber", item.get("LikeTotal").getAsInt());
        row.addProperty("CollectNumber", item.get("CollectTotal").getAsInt());
        row.add("Tags", tagNames(item));
        row.addProperty("CategoryId", str(item, "Category"));
        row.addProperty("NFTFlowNum", tradesOf(str(item, "ID")).size());
        boolean held = state == 8 || state == 13;
        row.addProperty("CanDownloadFile", held || state == 6 || uid.equals(str(item, "ArtistId")));
        row.addProperty("CanSell", held);
        row.addProperty("AllowResell", 1);
        row.addProperty("DescriptionType", 1);
        row.addProperty("PlatformFeeRatio", feeRate(item));
        row.addProperty("CanGive", held ? 1 : 0);
        row.addProperty("NextCanGiveTime", item.has("NextCanGiveTime") ? item.get("NextCanGiveTime").getAsLong() : 0);
        row.addProperty("SeenType", item.has("SeenType") ? item.get("SeenType").getAsInt() : 0);
        row.addProperty("At", item.has("HeldAt") ? item.get("HeldAt").getAsLong() : server.createdAt(item));
        return row;
    }

    // ------------------------------------------------------------------ detail and history

    /**
     * GET flow/detail?ID=: a listing (FlowId), a past sale (its FlowId) or an own work off the
     * market (MyWorks ID), as NftsDetailModel; State as the viewer sees it.
     */
    Object detail(NftServer.Call call) {
        JsonObject viewer = call.viewer();
        String uid = viewer == null ? "" : str(viewer, "UID");
        String id = call.need("ID");
        JsonObject item = null;
        int state = 0;
        for (JsonObject trade : server.list("Trades")) {
            if (id.equals(str(trade, "FlowId")) && uid.equals(str(trade, "SellerId"))) {
                item = nftById(str(trade, "NFTID"));
                state = uid.equals(str(item, "ArtistId")) ? 5 : 7;
            }
        }
        for (JsonObject nft : server.list("Nfts")) {
            if (item == null && id.equals(str(nft, "FlowId"))) {
                item = nft;
                state = collectionState(nft, uid);
                if (state == 0) {
                    state = server.sellState(nft);
                }
            }
        }
        for (JsonObject work : server.list("MyWorks")) {
            if (item == null && id.equals(str(work, "ID")) && uid.equals(str(work, "ArtistId"))) {
                item = work;
                state = work.get("State").getAsInt();
            }
        }
        if (item == null) {
            throw new NftServer.Fail("3001", "藏品不存在");
        }
        JsonObject bean = row(call, item, id, state, uid);
        bean.remove("At");
        bean.remove("Thumbnail");
        JsonObject artist = server.person(str(item, "ArtistId"));
        bean.addProperty("CoverUrl", call.link(str(item, "CoverUrl")));
        bean.addProperty("ThumbnailUrl", call.link(str(item, "CoverUrl")));
        bean.addProperty("PlayUrl", call.link(item.has("PlayUrl") ? str(item, "PlayUrl") : str(item, "CoverUrl")));
        bean.addProperty("ArtistID", str(item, "ArtistId"));
        bean.addProperty("UserID", str(item, "ArtistId"));
        bean.addProperty("ArtistName", str(artist, "NickName"));
        bean.addProperty("ArtistAvatar", call.link(str(artist, "Avatar")));
        bean.addProperty("ArtistDescription", str(artist, "Description"));
        String holder = item.has("FlowId") ? server.holder(item) : str(item, "ArtistId");
        bean.addProperty("OwnerID", holder);
        bean.addProperty("Holder", str(server.person(holder), "NickName"));
        bean.addProperty("IsFollowed", !uid.isEmpty() && server.follows.get(uid).contains(str(item, "ArtistId")) ? 1 : 0);
        bean.addProperty("IsLike", server.liked(viewer, str(item, "ID")));
        String category = str(item, "Category");
        server.list("Categories").stream().filter(c -> str(c, "ID").equals(category))
                .forEach(c -> bean.addProperty("Category", str(c, "Name")));
        bean.addProperty("CategoryID", category);
        bean.addProperty("ColumnID", str(item, "Column"));
        List<JsonObject> trades = tradesOf(str(item, "ID"));
        double origin = trades.isEmpty() ? num(item, "Price") : num(trades.get(0), "Price");
        bean.addProperty("OriginPrice", (int) Math.round(origin));
        bean.addProperty("Increase", origin == 0 ? 0 : Math.round((num(item, "Price") - origin) * 10000 / origin) / 100.0);
        return bean;
    }

    /** Another area's handler of the same request, if any, asked too; this one's fields win. */
    NftServer.Handler merged(NftServer.Handler other, NftServer.Handler own) {
        return call -> {
            JsonObject result = (JsonObject) own.handle(call);
            if (other == null) {
                return result;
            }
            JsonObject both;
            try {
                both = server.gson.toJsonTree(other.handle(call)).getAsJsonObject();
            } catch (NftServer.Fail notThere) {
                return result;
            }
            result.entrySet().forEach(e -> both.add(e.getKey(), e.getValue()));
            return both;
        };
    }

    List<JsonObject> tradesOf(String nftId) {
        return sorted(filter(server.list("Trades"), t -> nftId.equals(str(t, "NFTID"))),
                Comparator.comparingLong(t -> t.get("CreatedAt").getAsLong()));
    }

    // ------------------------------------------------------------------ buying

    /** POST flow/buy/balance {ID: FlowId, PayPassword}: pays from the balance; the NFT is the buyer's. */
    Object buy(NftServer.Call call) {
        JsonObject user = call.user();
        String uid = str(user, "UID");
        JsonObject nft = onSale(call.need("ID"), uid);
        pay(user, call.need("PayPassword"), num(nft, "Price"), str(nft, "Name"));
        credit(str(nft, "OwnerId"), num(nft, "Price") * (1 - feeRate(nft)), str(nft, "Name"));
        JsonObject trade = new JsonObject();
        trade.addProperty("FlowId", str(nft, "FlowId"));
        trade.addProperty("NFTID", str(nft, "ID"));
        trade.addProperty("SellerId", str(nft, "OwnerId"));
        trade.addProperty("BuyerId", uid);
        trade.addProperty("Price", num(nft, "Price"));
        trade.addProperty("CreatedAt", now());
        server.data.getAsJsonArray("Trades").add(trade);
        hold(nft, uid, "buy");
        return new JsonObject();
    }

    /** The listing, if uid may buy it. */
    JsonObject onSale(String flowId, String uid) {
        JsonObject nft = listing(flowId);
        if (nft.has("BuyerId") || server.sellState(nft) != 4) {
            throw new NftServer.Fail("3002", "该藏品已售出或未开售");
        }
        if (uid.equals(str(nft, "OwnerId"))) {
            throw new NftServer.Fail("3005", "不能购买自己的藏品");
        }
        return nft;
    }

    /** Checks the pay password and takes the price of the named item from the balance, with its bill. */
    void pay(JsonObject user, String payPassword, double amount, String name) {
        server.checkPayPassword(user, payPassword);
        if (num(user, "Balance") < amount) {
            throw new NftServer.Fail("3008", "余额不足");
        }
        user.addProperty("Balance", Math.round((num(user, "Balance") - amount) * 100) / 100.0);
        server.bill(user, 2, -amount).addProperty("ProductName", name);
    }

    /** The seller's takings, with their bill, when the seller is a user of the app. */
    void credit(String id, double amount, String name) {
        for (JsonObject user : server.users.values()) {
            if (id.equals(str(user, "UID"))) {
                user.addProperty("Balance", Math.round((num(user, "Balance") + amount) * 100) / 100.0);
                server.bill(user, 3, amount).addProperty("ProductName", name);
            }
        }
    }

    /** The NFT is now held by uid, got by buying or as a gift. */
    void hold(JsonObject nft, String uid, String via) {
        nft.addProperty("BuyerId", uid);
        nft.addProperty("Via", via);
        nft.addProperty("HeldAt", now());
        nft.addProperty("NextCanGiveTime", now() + GIVE_WAIT);
        nft.remove("PrevOwnerId");
    }

    /**
     * POST v4 subject/buy/balance (method 1) or v3 subject/buy/SERVICE {SellNFTFlowID: work id}:
     * an unpaid order within stock and limit.
     */
    Object createOrder(NftServer.Call call, int method) {
        String uid = str(call.user(), "UID");
        JsonObject work = work(call.need("SellNFTFlowID"));
        expireOrders();
        if (server.issueState(work) == 2) {
            throw new NftServer.Fail("3010", "尚未开售");
        }
        List<JsonObject> open = filter(server.list("Orders"), o -> o.get("State").getAsInt() == 0);
        if (open.stream().anyMatch(o -> uid.equals(str(o, "UserId")) && str(work, "ID").equals(str(o, "WorkId")))) {
            throw new NftServer.Fail("3009", "您有未支付的订单，请先支付或取消");
        }
        if (work.get("HasIssueNum").getAsInt() + open.stream().filter(o -> str(work, "ID").equals(str(o, "WorkId"))).count()
                >= work.get("IssueNum").getAsInt()) {
            throw new NftServer.Fail("3004", "已售罄");
        }
        long mine = server.list("Orders").stream().filter(o -> o.get("State").getAsInt() == 1
                && uid.equals(str(o, "UserId")) && str(work, "ID").equals(str(o, "WorkId"))).count();
        if (mine >= work.get("AllowBuyNum").getAsInt()) {
            throw new NftServer.Fail("3011", "已达到每人限购数量");
        }
        JsonObject order = newOrder(call, method, "WorkId", str(work, "ID"), uid, num(work, "Price"));
        if (method != 1) {
            return Map.of("OrderID", str(order, "ID"), "Result", str(order, "PayResultData"));
        }
        JsonObject result = new JsonObject();
        result.addProperty("OrderId", str(order, "ID"));
        result.addProperty("Sign", str(order, "PayResultData"));
        return result;
    }

    /**
     * An unpaid order of uid for the item (key WorkId or FlowId) at the price, payable for
     * ORDER_VALID; PayResultData is its sign for the balance (method 1), else what the payment app
     * is handed for it.
     */
    JsonObject newOrder(NftServer.Call call, int method, String key, String id, String uid, double price) {
        JsonObject order = new JsonObject();
        order.addProperty("ID", "o" + (++nextId));
        order.addProperty("PayResultData", method == 1 ? UUID.randomUUID().toString().replace("-", "")
                : WalletRoutes.payRequest(call, method, str(order, "ID"), price));
        order.addProperty("PayMethod", method);
        order.addProperty(key, id);
        order.addProperty("UserId", uid);
        order.addProperty("Price", price);
        order.addProperty("State", 0);
        order.addProperty("ExpireAt", now() + ORDER_VALID);
        server.data.getAsJsonArray("Orders").add(order);
        return order;
    }

    /** POST v4 subject/buy/balance-pay {OrderID, PayPassword, Sign}: 3003 once the order is gone. */
    Object payOrder(NftServer.Call call) {
        JsonObject user = call.user();
        expireOrders();
        JsonObject order = order(call.need("OrderID"), str(user, "UID"));
        if (order.get("State").getAsInt() != 0 || !str(order, "PayResultData").equals(call.need("Sign"))) {
            throw new NftServer.Fail("3003", "订单已失效，请重新下单");
        }
        JsonObject work = work(str(order, "WorkId"));
        pay(user, call.need("PayPassword"), num(order, "Price"), str(work, "Name"));
        credit(str(work, "ArtistId"), num(order, "Price"), str(work, "Name"));
        order.addProperty("State", 1);
        work.addProperty("HasIssueNum", work.get("HasIssueNum").getAsInt() + 1);
        JsonObject nft = new JsonObject();
        nft.addProperty("ID", str(work, "ID") + "-" + work.get("HasIssueNum").getAsInt());
        nft.addProperty("FlowId", "f" + (++nextId));
        for (String key : new String[]{"Name", "FileType", "CoverUrl", "ArtistId", "Price", "Column", "Category", "Tag", "Description"}) {
            nft.add(key, work.get(key));
        }
        nft.addProperty("OwnerId", str(work, "ArtistId"));
        nft.addProperty("CreatedAt", now());
        nft.addProperty("SaleAt", now());
        nft.addProperty("LikeTotal", 0);
        nft.addProperty("CollectTotal", 0);
        hold(nft, str(user, "UID"), "buy");
        server.data.getAsJsonArray("Nfts").add(nft);
        JsonObject trade = new JsonObject();
        trade.addProperty("FlowId", str(nft, "FlowId"));
        trade.addProperty("NFTID", str(nft, "ID"));
        trade.addProperty("SellerId", str(work, "ArtistId"));
        trade.addProperty("BuyerId", str(user, "UID"));
        trade.addProperty("Price", num(order, "Price"));
        trade.addProperty("CreatedAt", now());
        server.data.getAsJsonArray("Trades").add(trade);
        return new JsonObject();
    }

    Object cancelOrder(NftServer.Call call) {
        JsonObject order = order(call.need("OrderID"), str(call.user(), "UID"));
        if (order.get("State").getAsInt() != 0) {
            throw new NftServer.Fail("3003", "订单已失效");
        }
        order.addProperty("State", 2);
        return new JsonObject();
    }

    /** Unpaid orders older than ORDER_VALID lapse (State 2), giving their stock back. */
    void expireOrders() {
        server.list("Orders").stream().filter(o -> o.get("State").getAsInt() == 0 && o.get("ExpireAt").getAsLong() <= now())
                .forEach(o -> o.addProperty("State", 2));
    }

    JsonObject order(String id, String uid) {
        return server.list("Orders").stream().filter(o -> id.equals(str(o, "ID")) && uid.equals(str(o, "UserId")))
                .findFirst().orElseThrow(() -> new NftServer.Fail("3003", "订单不存在"));
    }

    /** POST flow/buy/SERVICE {ID: FlowId}: an unpaid order for the listing with an outside payment service, never paid here. */
    Object outsidePay(NftServer.Call call, int method) {
        String uid = str(call.user(), "UID");
        JsonObject nft = onSale(call.need("ID"), uid);
        JsonObject order = newOrder(call, method, "FlowId", str(nft, "FlowId"), uid, num(nft, "Price"));
        return Map.of("OrderID", str(order, "ID"), "Result", str(order, "PayResultData"));
    }

    Object outsidePaid(NftServer.Call call) {
        call.user();
        throw new NftServer.Fail("3012", "订单未支付");
    }

    // ------------------------------------------------------------------ my collection

    /** POST resell/create {ID, Price}: an item I hold goes back on the market under a new FlowId. */
    Object resell(NftServer.Call call) {
        String uid = str(call.user(), "UID");
        JsonObject nft = listing(call.need("ID"));
        if (!uid.equals(str(nft, "BuyerId"))) {
            throw new NftServer.Fail("3013", "当前状态不能转售");
        }
        double price = Double.parseDouble(call.need("Price"));
        if (price <= 0) {
            throw new NftServer.Fail("3014", "请输入正确的价格");
        }
        nft.addProperty("PrevOwnerId", str(nft, "OwnerId"));
        nft.addProperty("OwnerId", uid);
        nft.remove("BuyerId");
        nft.addProperty("FlowId", "f" + (++nextId));
        nft.addProperty("Price", price);
        nft.addProperty("SaleAt", now());
        return new JsonObject();
    }

    /** PUT resell/cancel {ID}: my resale is withdrawn; I hold the item again. */
    Object cancelResell(NftServer.Call call) {
        String uid = str(call.user(), "UID");
        JsonObject nft = listing(call.need("ID"));
        if (collectionState(nft, uid) != 6) {
            throw new NftServer.Fail("3015", "当前状态不能取消转售");
        }
        nft.addProperty("BuyerId", uid);
        nft.addProperty("OwnerId", nft.has("PrevOwnerId") ? str(nft, "PrevOwnerId") : str(nft, "ArtistId"));
        nft.remove("PrevOwnerId");
        return new JsonObject();
    }

    /** PUT change/seenType {ID, SeenType}: 1 hides the item in my 3D showroom, 0 shows it. */
    Object seenType(NftServer.Call call) {
        String uid = str(call.user(), "UID");
        JsonObject nft = listing(call.need("ID"));
        if (collectionState(nft, uid) == 0) {
            throw new NftServer.Fail("3013", "不是您的藏品");
        }
        nft.addProperty("SeenType", call.intField("SeenType", 0));
        return new JsonObject();
    }

    /** GET source-file?NFTID=: where to download the file of an NFT I hold or made. */
    Object sourceFile(NftServer.Call call) {
        String uid = str(call.user(), "UID");
        JsonObject nft = nftById(call.need("NFTID"));
        if (collectionState(nft, uid) == 0 && !uid.equals(str(nft, "ArtistId"))) {
            throw new NftServer.Fail("3016", "该文件不允许下载");
        }
        String url = str(nft, "CoverUrl");
        JsonObject result = new JsonObject();
        result.addProperty("URL", call.link(url));
        result.addProperty("FileType", String.valueOf(nft.get("FileType").getAsInt()));
        result.addProperty("FileExt", url.substring(url.lastIndexOf('.')));
        return result;
    }

    // ------------------------------------------------------------------ my works

    /** POST flow/sell/create {ID, Title, Description, TagId}: an own work off sale goes on sale. */
    Object sell(NftServer.Call call) {
        String uid = str(call.user(), "UID");
        JsonObject work = myWork(call.need("ID"), uid);
        if (work.get("State").getAsInt() != 9) {
            throw new NftServer.Fail("3017", "审核通过的作品才能上架");
        }
        if (!empty(call.field("Title"))) {
            work.addProperty("Name", call.field("Title"));
        }
        if (call.field("Description") != null) {
            work.addProperty("Description", call.field("Description"));
        }
        JsonElement tags = call.body.get("TagId");
        if (tags != null && tags.isJsonArray() && tags.getAsJsonArray().size() > 0) {
            work.addProperty("Tag", tags.getAsJsonArray().get(0).getAsString());
        }
        server.data.getAsJsonArray("MyWorks").remove(work);
        work.remove("State");
        work.addProperty("FlowId", "f" + (++nextId));
        work.addProperty("OwnerId", uid);
        work.addProperty("SaleAt", now());
        server.data.getAsJsonArray("Nfts").add(work);
        return new JsonObject();
    }

    /** PUT flow/sell/cancel {ID: FlowId}: my own work on sale or waiting comes off the market. */
    Object cancelSell(NftServer.Call call) {
        String uid = str(call.user(), "UID");
        JsonObject nft = listing(call.need("ID"));
        if (!uid.equals(str(nft, "ArtistId")) || !uid.equals(str(nft, "OwnerId")) || nft.has("BuyerId")) {
            throw new NftServer.Fail("3015", "当前状态不能下架");
        }
        server.data.getAsJsonArray("Nfts").remove(nft);
        nft.remove("FlowId");
        nft.remove("OwnerId");
        nft.remove("SaleAt");
        nft.addProperty("State", 9);
        server.data.getAsJsonArray("MyWorks").add(nft);
        return new JsonObject();
    }

    /** DELETE flow/sell/delete {ID}: an own work in review or rejected is deleted. */
    Object delete(NftServer.Call call) {
        JsonObject work = myWork(call.need("ID"), str(call.user(), "UID"));
        int state = work.get("State").getAsInt();
        if (state != 1 && state != 3) {
            throw new NftServer.Fail("3018", "只有审核中或审核失败的作品可以删除");
        }
        server.data.getAsJsonArray("MyWorks").remove(work);
        return new JsonObject();
    }

    JsonObject myWork(String id, String uid) {
        return server.list("MyWorks").stream().filter(w -> id.equals(str(w, "ID")) && uid.equals(str(w, "ArtistId")))
                .findFirst().orElseThrow(() -> new NftServer.Fail("3001", "作品不存在"));
    }

    // ------------------------------------------------------------------ gifts

    /** POST give/check {ID, UserId}: the receiver, if the item may be given to them now. */
    Object giveCheck(NftServer.Call call) {
        JsonObject user = call.user();
        givable(listing(call.need("ID")), str(user, "UID"));
        JsonObject receiver = receiver(call.need("UserId"), str(user, "UID"));
        JsonObject result = new JsonObject();
        result.addProperty("UserId", str(receiver, "UID"));
        return result;
    }

    /** GET sms/verify-code/give: a code to the giver's own phone, as sms/verify-code does. */
    Object giveCode(NftServer.Call call) {
        server.sendCode(str(call.user(), "Phone"));
        return new JsonObject();
    }

    /** POST give/create {ID, ToUserId, VerifyCode}: the NFT is the receiver's. */
    Object give(NftServer.Call call) {
        JsonObject user = call.user();
        String uid = str(user, "UID");
        JsonObject nft = listing(call.need("ID"));
        givable(nft, uid);
        JsonObject receiver = receiver(call.need("ToUserId"), uid);
        server.checkCode(str(user, "Phone"), call.need("VerifyCode"), true);
        hold(nft, str(receiver, "UID"), "gift");
        JsonObject gift = new JsonObject();
        gift.addProperty("NftId", str(nft, "ID"));
        gift.addProperty("FromId", uid);
        gift.addProperty("ToId", str(receiver, "UID"));
        gift.addProperty("At", now());
        server.data.getAsJsonArray("Gifts").add(gift);
        return new JsonObject();
    }

    void givable(JsonObject nft, String uid) {
        if (!uid.equals(str(nft, "BuyerId"))) {
            throw new NftServer.Fail("3013", "当前状态不能转赠");
        }
        if (nft.has("NextCanGiveTime") && nft.get("NextCanGiveTime").getAsLong() > now()) {
            throw new NftServer.Fail("3019", "该藏品暂不能转赠");
        }
    }

    JsonObject receiver(String id, String uid) {
        if (id.equals(uid)) {
            throw new NftServer.Fail("3020", "不能转赠给自己");
        }
        return server.users.values().stream().filter(u -> id.equals(str(u, "UID"))).findFirst()
                .orElseThrow(() -> new NftServer.Fail("2000", "用户不存在"));
    }

    /** Gifts I sent (FromId) or received (ToId), newest first, with the other side's phone masked. */
    Object gifts(NftServer.Call call, String side) {
        String uid = str(call.user(), "UID");
        String other = "FromId".equals(side) ? "ToId" : "FromId";
        List<JsonObject> mine = sorted(filter(server.list("Gifts"), g -> uid.equals(str(g, side))),
                Comparator.comparingLong((JsonObject g) -> g.get("At").getAsLong()).reversed());
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject gift : slice(mine, call)) {
            JsonObject nft = nftById(str(gift, "NftId"));
            JsonObject bean = new JsonObject();
            bean.addProperty("Name", str(nft, "Name"));
            bean.addProperty("CoverUrl", call.link(str(nft, "CoverUrl")));
            bean.addProperty("FileType", nft.get("FileType").getAsInt());
            String phone = server.users.values().stream().filter(u -> str(gift, other).equals(str(u, "UID")))
                    .map(u -> str(u, "Phone")).findFirst().orElse("");
            bean.addProperty("Phone", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
            bean.addProperty("CretedAt", gift.get("At").getAsLong());
            result.add(bean);
        }
        return Map.of("List", result);
    }

    // ------------------------------------------------------------------ lookups

    JsonObject listing(String flowId) {
        return server.list("Nfts").stream().filter(n -> flowId.equals(str(n, "FlowId"))).findFirst()
                .orElseThrow(() -> new NftServer.Fail("3001", "藏品不存在"));
    }

    JsonObject nftById(String id) {
        return server.list("Nfts").stream().filter(n -> id.equals(str(n, "ID"))).findFirst()
                .orElseThrow(() -> new NftServer.Fail("3001", "藏品不存在"));
    }

    /** A subject work by its ID, or by the serial that its detail hands the app as ID. */
    JsonObject work(String id) {
        return server.list("Works").stream().filter(w -> id.equals(str(w, "ID")) || id.equals(BrowsingRoutes.serial(w))).findFirst()
                .orElseThrow(() -> new NftServer.Fail("3001", "作品不存在"));
    }

    JsonArray tagNames(JsonObject item) {
        JsonArray names = new JsonArray();
        server.list("Tags").stream().filter(t -> str(t, "ID").equals(str(item, "Tag"))).forEach(t -> names.add(str(t, "Name")));
        return names;
    }

    double feeRate(JsonObject item) {
        return server.list("Columns").stream().filter(c -> str(c, "ColumnID").equals(str(item, "Column")))
                .mapToDouble(c -> num(c, "FeeRate")).findFirst().orElse(0);
    }

    static String hash(String id) {
        return "0x" + Integer.toHexString(("nft:" + id).hashCode()) + Integer.toHexString(id.hashCode());
    }
}
