/*
 * Registers handlers for moment, comment, topic, follow, fan and NFT-list routes on the shared
 * server's route map, and seeds the server's follow sets from each creator's Follows entry,
 * removing that entry from the creator object. The list handlers read request fields through the
 * call, filter and sort lists held in server.data, and return one page cut by slice and wrapped by
 * paged. A new comment is appended to MomentComments and raises its moment's CommentTotal, and a
 * reply to a reply is filed under the top-level comment. A new moment is appended to Moments. New
 * ids come from nextId, which takes the prefix plus the first number from the list's distinct id
 * count plus one that is not yet used.
 */
package nftserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static nftserver.NftServer.empty;
import static nftserver.NftServer.filter;
import static nftserver.NftServer.idSet;
import static nftserver.NftServer.num;
import static nftserver.NftServer.paged;
import static nftserver.NftServer.slice;
import static nftserver.NftServer.sorted;
import static nftserver.NftServer.str;

/**
 * Part of the server stand-in (see NftServer): the endpoints of the social and people: moments,
 * comments, publishing a moment, topics, search, follows, fans, collected and liked works.
 * Comments are kept in data.json's MomentComments (CommentId "" for a comment on the moment, else
 * the comment it answers); a creator's Follows seeds whom that creator follows.
 */
final class SocialRoutes {

    static final int MAX_PICTURES = 9;
    static final int MAX_TOPICS = 3;

    private final NftServer server;

    SocialRoutes(NftServer server) {
        this.server = server;
        for (JsonObject creator : server.creators.values()) {
            server.follows.put(str(creator, "UserId"), idSet(creator.remove("Follows")));
        }
        server.routes.put("GET /api/app/moment/detail", this::detail);
        server.routes.put("GET /api/app/moment/comment/list", this::comments);
        server.routes.put("POST /api/app/moment/comment", this::comment);
        server.routes.put("GET /api/app/moment/topic/list", this::topics);
        server.routes.put("GET /api/app/moment/list/topic", this::topicMoments);
        server.routes.put("POST /api/app/moment/create", this::create);
        server.routes.put("GET /api/app/user/me/follow/list", this::followList);
        server.routes.put("GET /api/app/user/me/fans/list", this::fansList);
        server.routes.put("GET /api/app/nft/collection/list", call -> nftList(call, server.collects));
        server.routes.put("GET /api/app/nft/like/list", call -> nftList(call, server.likes));
    }

    /** One moment as the lists show it (SocialListModel.ListDTO). */
    @SuppressWarnings("unchecked")
    JsonObject momentBean(NftServer.Call call, JsonObject moment) {
        Map<String, Object> page = (Map<String, Object>) server.momentPage(call, List.of(moment), call.viewer());
        return ((List<JsonObject>) page.get("List")).get(0);
    }

    Object detail(NftServer.Call call) {
        return momentBean(call, server.moment(call.need("ID")));
    }

    /**
     * A moment's comments (CommentId empty) or the replies to one comment, paged; CreatedSort 1 =
     * oldest first, otherwise newest first.
     */
    Object comments(NftServer.Call call) {
        String momentId = str(server.moment(call.need("PostMomentId")), "ID");
        String parent = call.field("CommentId") == null ? "" : call.field("CommentId");
        if (!parent.isEmpty()) {
            findComment(parent);
        }
        List<JsonObject> items = filter(server.list("MomentComments"),
                c -> momentId.equals(str(c, "PostMomentId")) && parent.equals(str(c, "CommentId")));
        Comparator<JsonObject> order = Comparator.comparingLong(c -> c.get("CreatedAt").getAsLong());
        if (call.intField("CreatedSort", -1) != 1) {
            Collections.reverse(items);
            order = order.reversed();
        }
        items = sorted(items, order);
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject item : slice(items, call)) {
            JsonObject author = server.person(str(item, "UserId"));
            JsonObject bean = new JsonObject();
            for (String key : new String[]{"ID", "CommentId", "PostMomentId", "UserId", "Content", "CreatedAt"}) {
                bean.add(key, item.get(key));
            }
            bean.addProperty("UserNickName", str(author, "NickName"));
            bean.addProperty("UserAvatar", call.link(str(author, "Avatar")));
            bean.addProperty("ReplyTotal", server.list("MomentComments").stream().filter(c -> str(item, "ID").equals(str(c, "CommentId"))).count());
            page.add(bean);
        }
        return paged(page, items.size(), call);
    }

    /** Comments on a moment, or replies to a comment of it (a reply to a reply joins its thread). */
    Object comment(NftServer.Call call) {
        JsonObject user = call.user();
        JsonObject moment = server.moment(call.need("PostMomentId"));
        String content = call.field("Content") == null ? "" : call.field("Content").trim();
        if (content.isEmpty()) {
            throw new NftServer.Fail("2111", "评论内容不能为空");
        }
        String parent = call.field("CommentId") == null ? "" : call.field("CommentId");
        if (!parent.isEmpty()) {
            JsonObject answered = findComment(parent);
            if (!str(moment, "ID").equals(str(answered, "PostMomentId"))) {
                throw new NftServer.Fail("2110", "评论不存在");
            }
            parent = str(answered, "CommentId").isEmpty() ? parent : str(answered, "CommentId");
        }
        JsonObject item = new JsonObject();
        item.addProperty("ID", nextId("MomentComments", "c"));
        item.addProperty("PostMomentId", str(moment, "ID"));
        item.addProperty("CommentId", parent);
        item.addProperty("UserId", str(user, "UID"));
        item.addProperty("Content", content);
        item.addProperty("CreatedAt", NftServer.now());
        server.data.getAsJsonArray("MomentComments").add(item);
        moment.addProperty("CommentTotal", moment.get("CommentTotal").getAsInt() + 1);
        return new JsonObject();
    }

    JsonObject findComment(String id) {
        return server.list("MomentComments").stream().filter(c -> id.equals(str(c, "ID"))).findFirst()
                .orElseThrow(() -> new NftServer.Fail("2110", "评论不存在"));
    }

    /** The open topics (Status 2 = closed), hottest (most moments) first. */
    Object topics(NftServer.Call call) {
        List<JsonObject> open = filter(server.list("Topics"), t -> !"2".equals(str(t, "Status")));
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject topic : sorted(open, Comparator.comparingLong((JsonObject t) -> -momentsOf(str(t, "ID")).size()).thenComparing(t -> str(t, "ID")))) {
            result.add(server.tag(topic));
        }
        return Map.of("List", result);
    }

    List<JsonObject> momentsOf(String topicId) {
        return filter(server.list("Moments"), m -> idSet(m.get("Topics")).contains(topicId));
    }

    /** A topic's moments, OrderType 1 = hot, else newest first; Status is the topic's (2 = closed). */
    @SuppressWarnings("unchecked")
    Object topicMoments(NftServer.Call call) {
        String id = call.need("PostTopicId");
        JsonObject topic = server.list("Topics").stream().filter(t -> id.equals(str(t, "ID"))).findFirst()
                .orElseThrow(() -> new NftServer.Fail("2120", "话题不存在"));
        Comparator<JsonObject> order = server.newestFirst();
        if (call.intField("OrderType", 1) == 1) {
            order = Comparator.comparingInt((JsonObject m) -> m.get("LikeTotal").getAsInt() + m.get("CommentTotal").getAsInt()
                    + m.get("ShareTotal").getAsInt()).reversed().thenComparing(server.newestFirst());
        }
        Map<String, Object> result = new LinkedHashMap<>((Map<String, Object>) server.momentPage(call, sorted(momentsOf(id), order), call.viewer()));
        result.put("Status", "2".equals(str(topic, "Status")) ? 2 : 1);
        return result;
    }

    /**
     * Publishes a moment of a real-name-verified user: text, up to 9 pictures (the keys the app
     * uploaded to the OSS bucket, kept as their addresses there), up to 3 open topics.
     */
    Object create(NftServer.Call call) {
        JsonObject user = call.user();
        if (!"3".equals(str(user, "RealNameState"))) {
            throw new NftServer.Fail("2130", "请先完成实名认证");
        }
        String content = call.field("Content") == null ? "" : call.field("Content").trim();
        if (content.isEmpty()) {
            throw new NftServer.Fail("2131", "发布动态内容不能为空");
        }
        JsonArray pictures = array(call, "Picture");
        JsonArray topics = array(call, "TopicIds");
        if (pictures.size() > MAX_PICTURES) {
            throw new NftServer.Fail("2132", "最多上传9张图片");
        }
        if (topics.size() > MAX_TOPICS) {
            throw new NftServer.Fail("2133", "最多选择三个话题");
        }
        Set<String> open = new HashSet<>();
        filter(server.list("Topics"), t -> !"2".equals(str(t, "Status"))).forEach(t -> open.add(str(t, "ID")));
        for (JsonElement topic : topics) {
            if (!open.contains(topic.getAsString())) {
                throw new NftServer.Fail("2120", "话题不存在");
            }
        }
        JsonArray kept = new JsonArray();
        for (JsonElement picture : pictures) {
            String key = picture.getAsString();
            if (!key.startsWith("/") && !key.contains("://")) {
                if (!server.oss.objects.containsKey(key)) {
                    throw new NftServer.Fail("2134", "图片未上传");
                }
                key = "/" + server.oss.bucket() + "/" + key;
            }
            kept.add(key);
        }
        JsonObject moment = new JsonObject();
        moment.addProperty("ID", nextId("Moments", "m"));
        moment.addProperty("UserId", str(user, "UID"));
        moment.addProperty("Content", content);
        moment.add("Pictures", kept);
        moment.add("Topics", topics);
        moment.addProperty("MomentType", 0);
        moment.addProperty("SortAt", 0);
        moment.addProperty("CreatedAt", NftServer.now());
        for (String key : new String[]{"LikeTotal", "CommentTotal", "ShareTotal"}) {
            moment.addProperty(key, 0);
        }
        server.data.getAsJsonArray("Moments").add(moment);
        return new JsonObject();
    }

    static JsonArray array(NftServer.Call call, String name) {
        JsonElement value = call.body.get(name);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    /** The people the signed-in user follows (MyCreatorListModel), by id. */
    Object followList(NftServer.Call call) {
        String uid = str(call.user(), "UID");
        List<JsonObject> people = new ArrayList<>();
        server.follows.get(uid).stream().sorted().forEach(id -> people.add(server.person(id)));
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject person : slice(people, call)) {
            String id = str(person, "UserId");
            JsonObject bean = new JsonObject();
            bean.addProperty("UserId", id);
            bean.addProperty("ArtistID", server.creators.containsKey(id) ? id : "");
            bean.addProperty("NickName", str(person, "NickName"));
            bean.addProperty("Avatar", call.link(str(person, "Avatar")));
            bean.addProperty("ArtistDescription", str(person, "Description"));
            bean.addProperty("FansTotal", fans(id));
            page.add(bean);
        }
        return paged(page, people.size(), call);
    }

    /** A creator's kept fan count, else how many follow this user. */
    long fans(String id) {
        JsonObject creator = server.creators.get(id);
        return creator != null ? creator.get("Fans").getAsLong() : followers(id).size();
    }

    List<String> followers(String id) {
        List<String> result = new ArrayList<>();
        server.follows.forEach((who, whom) -> {
            if (whom.contains(id)) {
                result.add(who);
            }
        });
        result.sort(Comparator.naturalOrder());
        return result;
    }

    /** Who follows UID (the signed-in user when absent); Mutual when the viewer follows them. */
    Object fansList(NftServer.Call call) {
        String viewer = str(call.user(), "UID");
        String uid = empty(call.field("UID")) ? viewer : str(server.person(call.field("UID")), "UserId");
        List<String> fans = followers(uid);
        List<JsonObject> page = new ArrayList<>();
        for (String id : slice(fans, call)) {
            JsonObject person = server.person(id);
            JsonObject bean = new JsonObject();
            bean.addProperty("UserID", id);
            bean.addProperty("NickName", str(person, "NickName"));
            bean.addProperty("Avatar", call.link(str(person, "Avatar")));
            bean.addProperty("Description", str(person, "Description"));
            bean.addProperty("Mutual", server.follows.get(viewer).contains(id));
            page.add(bean);
        }
        return paged(page, fans.size(), call);
    }

    /** The market NFTs whose ID is in the signed-in user's set (collected or liked), newest first. */
    Object nftList(NftServer.Call call, Map<String, Set<String>> sets) {
        JsonObject user = call.user();
        Set<String> ids = sets.getOrDefault(str(user, "UID"), Set.of());
        List<JsonObject> nfts = sorted(filter(server.list("Nfts"), n -> ids.contains(str(n, "ID"))), server.newestFirst());
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject nft : slice(nfts, call)) {
            int state = server.sellState(nft);
            JsonObject bean = new JsonObject();
            bean.addProperty("NFTID", str(nft, "ID"));
            bean.addProperty("SellFlowId", str(nft, "FlowId"));
            bean.addProperty("NftName", str(nft, "Name"));
            bean.addProperty("Description", str(nft, "Description"));
            bean.addProperty("CoverUrl", call.link(str(nft, "CoverUrl")));
            bean.addProperty("Price", num(nft, "Price"));
            bean.addProperty("FileType", nft.get("FileType").getAsInt());
            bean.addProperty("SellState", state);
            bean.addProperty("IsLimit", state == 11 ? 1 : 0);
            bean.addProperty("IsLike", server.liked(user, str(nft, "ID")));
            bean.addProperty("LikeTotal", nft.get("LikeTotal").getAsInt());
            bean.addProperty("CollectTotal", nft.get("CollectTotal").getAsInt());
            page.add(bean);
        }
        return paged(page, nfts.size(), call);
    }

    /** A fresh id: prefix and the first number after the array's size that no item has. */
    String nextId(String array, String prefix) {
        Set<String> used = new HashSet<>();
        server.list(array).forEach(i -> used.add(str(i, "ID")));
        int n = used.size() + 1;
        while (used.contains(prefix + n)) {
            n++;
        }
        return prefix + n;
    }
}
