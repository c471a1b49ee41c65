/*
 * Registers publishing handlers in the server's route table under "METHOD path" keys and keeps
 * their records in the server's shared JSON data: applications move a user's ArtistState from 21
 * or 22 to 3, releases charge a fee through pay and add either an evidence or an own work in
 * review, and a passed evidence can later become a work. The source-file route wraps whatever
 * handler was registered for that key before this constructor ran, so it falls through to another
 * area only if that area registered first. VOD uploads start at vodCertificate, which records a
 * Vod; serve stores the file on a PUT bearing that Vod's token, and the upload then appears in
 * cloudFiles next to the seeded CloudFiles entries and the user's tmp/ OSS objects. fileUrl
 * resolves a FileID against the VOD records first, then the OSS objects, and otherwise uses it as
 * a plain link.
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
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the server stand-in (see NftServer): the endpoints of the publishing: creator
 * application (ArtistApplications), minting and resubmitting (into MyWorks, the own works that
 * BuyingRoutes lists), copyright evidence (Evidences) and the cloud drive (CloudFiles, plus what
 * the user uploaded through OSS and VOD). It also stands in for Aliyun VOD's storage (an
 * outside service): the upload address it hands out is PUT /vod/VIDEOID/NAME on this server,
 * signed with the token handed out with it, and GET serves the file back.
 */
final class PublishingRoutes {

    /** ArtistState: 1 creator, 21 not applied, 3 application in review, 22 refused. */
    static final int CREATOR = 1, NOT_APPLIED = 21, IN_REVIEW = 3, REFUSED = 22;
    /** State of a release or an evidence: 1 in review, 2 passed (evidence), 3 refused. */
    static final int REVIEW = 1, PASSED = 2, FAILED = 3;

    /** A VOD upload handed out: who may PUT it, with which token, and the bytes once stored. */
    static final class Vod {
        final String id, userId, name, token;
        byte[] bytes;
        /** Listed in the owner's cloud drive (the seeded ones are listed through CloudFiles). */
        boolean inDrive = true;

        Vod(String id, String userId, String name, String token) {
            this.id = id;
            this.userId = userId;
            this.name = name;
            this.token = token;
        }
    }

    private final NftServer server;
    final Map<String, Vod> vods = new LinkedHashMap<>();

    PublishingRoutes(NftServer server) {
        this.server = server;
        Map<String, NftServer.Handler> routes = server.routes;
        routes.put("POST /api/app/v2/artist/apply", call -> apply(call, NOT_APPLIED));
        routes.put("POST /api/app/v2/artist/reapply", call -> apply(call, REFUSED));
        routes.put("GET /api/app/artist/column", this::userColumn);
        routes.put("GET /api/app/vod/upload/certificate", this::vodCertificate);
        routes.put("POST /api/app/v2/nft/release", this::release);
        routes.put("GET /api/app/nft/re-release/detail", this::releaseDetail);
        routes.put("POST /api/app/v2/nft/re-release", this::reRelease);
        routes.put("GET /api/app/evidence/me/list", this::evidences);
        routes.put("GET /api/app/evidence/detail", call -> evidenceBean(call, evidence(call, call.need("ID"))));
        routes.put("DELETE /api/app/evidence/delete", this::deleteEvidence);
        routes.put("PUT /api/app/nft/evidence-to-casting", this::evidenceToCasting);
        NftServer.Handler otherSource = routes.get("GET /api/app/nft/source-file");
        routes.put("GET /api/app/nft/source-file", call -> sourceFile(call, otherSource));
        routes.put("GET /api/app/oss/smartcloud/ls", this::cloudList);
        routes.put("DELETE /api/app/oss/smartcloud/rm", this::cloudRemove);
        for (JsonObject file : server.list("CloudFiles")) {
            if (str(file, "Url").startsWith("/vod/")) {
                String[] parts = str(file, "Url").split("/");
                Vod vod = new Vod(parts[2], str(file, "UserId"), parts[3], "");
                vod.bytes = placeholder(vod.name);
                vod.inDrive = false;
                vods.put(vod.id, vod);
            }
        }
    }

    // ------------------------------------------------------------------ creator application

    /** Applies (first time: from "not applied"; again: from "refused"); the state moves to in review. */
    Object apply(NftServer.Call call, int from) {
        JsonObject user = call.user();
        if (user.get("ArtistState").getAsInt() != from) {
            throw new NftServer.Fail("3100", from == NOT_APPLIED ? "您已提交过创作者申请" : "当前状态不能重新申请");
        }
        JsonObject application = new JsonObject();
        application.addProperty("UserId", str(user, "UID"));
        int type = call.intField("Type", 1);
        // a first personal application shows a work, a first company one its licence
        List<String> needed = new ArrayList<>(List.of("NickName", "ArtistDescription"));
        if (from == NOT_APPLIED) {
            needed.addAll(type == 2 ? List.of("BusinessLicenseURL") : List.of("WorkName", "WorkDescription", "CategoryID", "WorkFileURL"));
        }
        for (String key : new String[]{"NickName", "Phone", "ArtistDescription", "AvatarFileURL", "WorkName", "WorkDescription",
                "CategoryID", "WorkFileURL", "BusinessLicenseURL"}) {
            application.addProperty(key, needed.contains(key) ? call.need(key) : call.field(key));
        }
        application.addProperty("Type", type);
        application.addProperty("State", REVIEW);
        application.addProperty("CreatedAt", now());
        server.data.getAsJsonArray("ArtistApplications").add(application);
        user.addProperty("ArtistState", IN_REVIEW);
        user.remove("ArtistRefuseReason");
        return new JsonObject();
    }

    // ------------------------------------------------------------------ minting and evidence

    /** The columns a creator may publish in, and where files may come from. */
    Object userColumn(NftServer.Call call) {
        creator(call);
        JsonArray columns = new JsonArray();
        for (JsonObject column : server.list("Columns")) {
            JsonObject bean = new JsonObject();
            bean.add("ColumnID", column.get("ColumnID"));
            bean.add("ColumnName", column.get("ColumnName"));
            columns.add(bean);
        }
        JsonObject result = new JsonObject();
        result.addProperty("UploadByLocal", 1);
        result.addProperty("UploadBySmartcloud", 1);
        result.add("List", columns);
        return result;
    }

    /** A VOD upload for FileName: the video id, and the address and token its PUT must use. */
    Object vodCertificate(NftServer.Call call) {
        JsonObject user = call.user();
        String name = call.need("FileName").replaceAll("[^\\w.-]", "_");
        Vod vod = new Vod(UUID.randomUUID().toString().replace("-", ""), str(user, "UID"), name, UUID.randomUUID().toString());
        vods.put(vod.id, vod);
        JsonObject address = new JsonObject();
        address.addProperty("Endpoint", call.base());
        // The address points at this server with the fixed bucket "vod", where Aliyun VOD hands
        // out an OSS endpoint and bucket, so serve receives the upload path-style as /vod/ID/NAME.
        address.addProperty("Bucket", "vod");
        address.addProperty("FileName", vod.id + "/" + name);
        JsonObject auth = new JsonObject();
        // Unlike Aliyun VOD, whose UploadAuth also carries an AccessKeySecret and an Expiration,
        // this one holds only an id built from the video id and the token that serve compares
        // against.
        auth.addProperty("AccessKeyId", "vod-" + vod.id);
        auth.addProperty("SecurityToken", vod.token);
        JsonObject result = new JsonObject();
        result.addProperty("VideoId", vod.id);
        result.addProperty("UploadAddress", base64(address));
        result.addProperty("UploadAuth", base64(auth));
        return result;
    }

    /** ReleaseType 1 mints a work for sale (fee: Price x the column's rate), 2 registers evidence (the column's fee). */
    Object release(NftServer.Call call) {
        JsonObject user = creator(call);
        int type = call.intField("ReleaseType", 1);
        JsonObject column = column(call.need("ColumnID"));
        JsonObject item = new JsonObject();
        String hex = UUID.randomUUID().toString().substring(0, 8);
        // an evidence's ID is a number (its audio detail reads it as a long), a work's is not
        item.addProperty("ID", type == 2 ? String.valueOf(Long.parseLong(hex, 16)) : "pw" + hex);
        item.addProperty("UserId", str(user, "UID"));
        item.addProperty("ColumnID", str(column, "ColumnID"));
        fill(call, item);
        if (empty(str(item, "FileID"))) {
            throw new NftServer.Fail("400", "缺少参数 FileID");
        }
        double fee = type == 2 ? num(column, "Fee") : num(item, "Price") * num(column, "FeeRate");
        pay(call, user, fee);
        item.addProperty("CastingFee", fee);
        item.addProperty("State", REVIEW);
        item.addProperty("CreatedAt", now());
        if (type == 2) {
            server.data.getAsJsonArray("Evidences").add(item);
        } else {
            myWorks().add(asWork(call, item));
        }
        return new JsonObject();
    }

    /** One of the user's own works, with the fields it was sent with. */
    Object releaseDetail(NftServer.Call call) {
        JsonObject item = ownWork(call, call.need("ID"));
        JsonObject bean = new JsonObject();
        bean.add("ID", item.get("ID"));
        bean.add("NFTID", item.get("ID"));
        bean.add("Title", item.get("Name"));
        bean.add("Description", item.get("Description"));
        bean.add("Price", item.get("Price"));
        bean.add("CategoryID", item.get("Category"));
        bean.add("FileType", item.get("FileType"));
        bean.add("ColumnID", item.get("Column"));
        bean.addProperty("FileID", str(item, "FileID"));
        bean.addProperty("Category", str(category(str(item, "Category")), "Name"));
        bean.addProperty("ColumnName", str(column(str(item, "Column")), "ColumnName"));
        bean.addProperty("CoverUrl", call.link(str(item, "CoverUrl")));
        JsonArray tags = new JsonArray();
        for (JsonElement id : tagIds(item)) {
            server.list("Tags").stream().filter(t -> id.getAsString().equals(str(t, "ID"))).forEach(t -> tags.add(server.tag(t)));
        }
        bean.add("Tags", tags);
        return bean;
    }

    /** Sends a refused work again (an empty FileID keeps its file); it is in review again. */
    Object reRelease(NftServer.Call call) {
        JsonObject user = creator(call);
        JsonObject work = ownWork(call, call.need("NFTID"));
        if (work.get("State").getAsInt() != FAILED) {
            throw new NftServer.Fail("3104", "只有审核失败的作品可以重新提交");
        }
        JsonObject item = new JsonObject();
        item.addProperty("ID", str(work, "ID"));
        item.addProperty("UserId", str(user, "UID"));
        item.addProperty("ColumnID", str(work, "Column"));
        fill(call, item);
        if (empty(str(item, "FileID"))) {
            item.addProperty("FileID", str(work, "FileID"));
            item.add("FileType", work.get("FileType"));
        }
        double fee = num(item, "Price") * num(column(str(work, "Column")), "FeeRate");
        pay(call, user, fee);
        item.addProperty("CastingFee", fee);
        JsonObject changed = asWork(call, item);
        if (empty(str(item, "FileID"))) {
            changed.add("CoverUrl", work.get("CoverUrl"));
        }
        changed.entrySet().forEach(e -> work.add(e.getKey(), e.getValue()));
        work.remove("FailedReason");
        return new JsonObject();
    }

    /** My evidences, newest first; State 0 is all of them. */
    Object evidences(NftServer.Call call) {
        String uid = str(call.user(), "UID");
        int state = call.intField("State", 0);
        List<JsonObject> items = filter(server.list("Evidences"), e -> uid.equals(str(e, "UserId"))
                && (state == 0 || e.get("State").getAsInt() == state));
        items = sorted(items, Comparator.comparingLong((JsonObject e) -> e.get("CreatedAt").getAsLong()).reversed());
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject item : slice(items, call)) {
            JsonObject bean = new JsonObject();
            for (String key : new String[]{"ID", "Title", "Description", "FileType", "State"}) {
                bean.add(key, item.get(key));
            }
            bean.addProperty("Thumbnail", cover(call, item));
            page.add(bean);
        }
        return paged(page, items.size(), call);
    }

    JsonObject evidenceBean(NftServer.Call call, JsonObject item) {
        JsonObject bean = new JsonObject();
        for (String key : new String[]{"ID", "Title", "Description", "CategoryID", "ColumnID", "FileType", "State", "CastingFee", "FailedReason"}) {
            bean.add(key, item.get(key));
        }
        bean.addProperty("Category", str(category(str(item, "CategoryID")), "Name"));
        bean.addProperty("ColumnName", str(column(str(item, "ColumnID")), "ColumnName"));
        bean.addProperty("CoverUrl", cover(call, item));
        bean.addProperty("PlayUrl", fileUrl(call, str(item, "FileID")));
        return bean;
    }

    Object deleteEvidence(NftServer.Call call) {
        JsonObject item = evidence(call, call.need("ID"));
        server.data.getAsJsonArray("Evidences").remove(item);
        return new JsonObject();
    }

    /** Turns a passed evidence into a work for sale: the fee less what the evidence cost, at least 0. */
    Object evidenceToCasting(NftServer.Call call) {
        JsonObject user = creator(call);
        JsonObject evidence = evidence(call, call.need("ID"));
        if (evidence.get("State").getAsInt() != PASSED || evidence.has("ReleaseId")) {
            throw new NftServer.Fail("3105", "该存证不能转为藏品");
        }
        JsonObject item = evidence.deepCopy();
        item.addProperty("ID", "pw" + UUID.randomUUID().toString().substring(0, 8));
        item.addProperty("Title", call.need("Title"));
        item.addProperty("Description", str(call.body, "Description"));
        item.addProperty("Price", price(call));
        item.add("TagId", tags(call));
        double fee = Math.max(0, num(item, "Price") * num(column(str(item, "ColumnID")), "FeeRate") - num(evidence, "CastingFee"));
        pay(call, user, fee);
        item.addProperty("CastingFee", fee);
        evidence.addProperty("ReleaseId", str(item, "ID"));
        myWorks().add(asWork(call, item));
        return new JsonObject();
    }

    /** The file of one of my evidences; other ids go to the owning area's handler, if any. */
    Object sourceFile(NftServer.Call call, NftServer.Handler other) {
        String id = call.need("NFTID");
        JsonObject item = server.list("Evidences").stream().filter(e -> id.equals(str(e, "ID"))).findFirst().orElse(null);
        if (item == null && other != null) {
            return other.handle(call);
        }
        item = evidence(call, id);
        if (item.get("State").getAsInt() != PASSED) {
            throw new NftServer.Fail("3106", "存证通过后才能下载");
        }
        String url = fileUrl(call, str(item, "FileID"));
        JsonObject result = new JsonObject();
        result.addProperty("URL", url);
        result.addProperty("FileType", String.valueOf(item.get("FileType").getAsInt()));
        result.addProperty("FileExt", url.contains(".") ? url.substring(url.lastIndexOf('.')) : "");
        return result;
    }

    /** Title, CategoryID, TagId, Description, FileID, FileType and Price of a release body. */
    void fill(NftServer.Call call, JsonObject item) {
        item.addProperty("Title", call.need("Title"));
        String categoryId = call.need("CategoryID");
        category(categoryId);
        item.addProperty("CategoryID", categoryId);
        item.add("TagId", tags(call));
        item.addProperty("Description", str(call.body, "Description"));
        item.addProperty("FileID", str(call.body, "FileID"));
        item.addProperty("FileType", call.intField("FileType", 1));
        item.addProperty("Price", price(call));
    }

    JsonArray tags(NftServer.Call call) {
        JsonElement tags = call.body.get("TagId");
        return tags != null && tags.isJsonArray() ? tags.getAsJsonArray() : new JsonArray();
    }

    double price(NftServer.Call call) {
        double price = num(call.body, "Price");
        if (price < 0) {
            throw new NftServer.Fail("400", "价格不能为负");
        }
        return price;
    }

    /** Checks the pay password (md5, as the app sends it) and takes the fee from the balance, as a minting bill. */
    void pay(NftServer.Call call, JsonObject user, double fee) {
        server.checkPayPassword(user, call.field("PayPassword"));
        double balance = num(user, "Balance");
        if (fee > balance) {
            throw new NftServer.Fail("3102", "余额不足，请先充值");
        }
        user.addProperty("Balance", Math.round((balance - fee) * 100) / 100.0);
        if (fee > 0) {
            server.bill(user, 5, -fee);
        }
    }

    JsonObject creator(NftServer.Call call) {
        JsonObject user = call.user();
        if (user.get("ArtistState").getAsInt() != CREATOR) {
            throw new NftServer.Fail("3103", "请先成为创作者");
        }
        return user;
    }

    JsonObject ownWork(NftServer.Call call, String id) {
        String uid = str(call.user(), "UID");
        return server.list("MyWorks").stream().filter(w -> uid.equals(str(w, "ArtistId")) && id.equals(str(w, "ID"))).findFirst()
                .orElseThrow(() -> new NftServer.Fail("3107", "作品不存在"));
    }

    /** The own works, as BuyingRoutes keeps them (made here if none is kept yet). */
    JsonArray myWorks() {
        if (!server.data.has("MyWorks")) {
            server.data.add("MyWorks", new JsonArray());
        }
        return server.data.getAsJsonArray("MyWorks");
    }

    /** A release as an own work in review: MyWorks' fields, plus its file and all its tags. */
    JsonObject asWork(NftServer.Call call, JsonObject item) {
        JsonObject work = new JsonObject();
        work.add("ID", item.get("ID"));
        work.addProperty("State", REVIEW);
        work.add("Name", item.get("Title"));
        work.add("FileType", item.get("FileType"));
        work.addProperty("CoverUrl", cover(call, item));
        work.add("ArtistId", item.get("UserId"));
        work.add("Price", item.get("Price"));
        work.addProperty("CreatedAt", now());
        work.addProperty("LikeTotal", 0);
        work.addProperty("CollectTotal", 0);
        work.add("Column", item.get("ColumnID"));
        work.add("Category", item.get("CategoryID"));
        JsonArray tags = item.getAsJsonArray("TagId");
        work.addProperty("Tag", tags.size() > 0 ? tags.get(0).getAsString() : "");
        work.add("TagId", tags);
        work.add("Description", item.get("Description"));
        work.add("FileID", item.get("FileID"));
        work.add("CastingFee", item.get("CastingFee"));
        return work;
    }

    /** A work's tags: all it was sent with, or the one tag a seeded work has. */
    JsonArray tagIds(JsonObject work) {
        if (work.has("TagId")) {
            return work.getAsJsonArray("TagId");
        }
        JsonArray tags = new JsonArray();
        if (!empty(str(work, "Tag"))) {
            tags.add(str(work, "Tag"));
        }
        return tags;
    }

    JsonObject evidence(NftServer.Call call, String id) {
        String uid = str(call.user(), "UID");
        return server.list("Evidences").stream().filter(e -> uid.equals(str(e, "UserId")) && id.equals(str(e, "ID")))
                .findFirst().orElseThrow(() -> new NftServer.Fail("3108", "存证不存在"));
    }

    JsonObject column(String id) {
        return server.list("Columns").stream().filter(c -> id.equals(str(c, "ColumnID"))).findFirst()
                .orElseThrow(() -> new NftServer.Fail("3109", "栏目不存在"));
    }

    JsonObject category(String id) {
        return server.list("Categories").stream().filter(c -> id.equals(str(c, "ID"))).findFirst()
                .orElseThrow(() -> new NftServer.Fail("3110", "作品类型不存在"));
    }

    /** A picture is its own cover; a video or audio work shows a placeholder named after it. */
    String cover(NftServer.Call call, JsonObject item) {
        if (item.get("FileType").getAsInt() == 1) {
            return fileUrl(call, str(item, "FileID"));
        }
        return call.link("/img/cover-" + str(item, "ID") + ".png");
    }

    /** Where a FileID is served: a VOD video id, a path on this server, or an address as it is. */
    String fileUrl(NftServer.Call call, String fileId) {
        Vod vod = vods.get(fileId);
        if (vod != null) {
            return call.base() + "/vod/" + vod.id + "/" + vod.name;
        }
        if (server.oss.objects.containsKey(fileId)) {
            return server.oss.url(call, fileId);
        }
        return call.link(fileId);
    }

    // ------------------------------------------------------------------ cloud drive

    /** The user's files in a folder (img, video, audio), pages of PageSize after ContinueToken (an offset). */
    Object cloudList(NftServer.Call call) {
        String dir = call.need("DirPath");
        List<JsonObject> files = filter(cloudFiles(call), f -> dir.equals(str(f, "Dir")));
        int from = call.intField("ContinueToken", 0);
        int size = Math.max(1, call.intField("PageSize", 10));
        int to = Math.min(files.size(), from + size);
        JsonArray page = new JsonArray();
        for (JsonObject file : files.subList(Math.min(from, to), to)) {
            JsonObject bean = new JsonObject();
            bean.add("Name", file.get("Name"));
            bean.addProperty("Path", call.link(str(file, "Url")));
            bean.addProperty("ThumbnailURL", call.link(dir.equals("img") ? str(file, "Url") : "/img/cloud-" + dir + ".png"));
            bean.add("Size", file.get("Size"));
            bean.add("LastModified", file.get("LastModified"));
            page.add(bean);
        }
        JsonObject result = new JsonObject();
        result.addProperty("Truncated", to < files.size());
        result.addProperty("ContinueToken", to < files.size() ? String.valueOf(to) : "");
        result.add("FileList", page);
        return result;
    }

    /** Removes the user's files at the given addresses; answers the addresses removed. */
    Object cloudRemove(NftServer.Call call) {
        List<String> removed = new ArrayList<>();
        for (JsonObject file : cloudFiles(call)) {
            String path = call.link(str(file, "Url"));
            for (JsonElement wanted : call.json.getAsJsonArray()) {
                if (path.equals(wanted.getAsString()) && !removed.contains(path)) {
                    removed.add(path);
                    server.data.getAsJsonArray("CloudFiles").remove(file);
                    if (file.has("VideoId")) {
                        vods.get(str(file, "VideoId")).inDrive = false;
                    }
                    if (file.has("OssKey")) {
                        server.oss.objects.remove(str(file, "OssKey"));
                    }
                }
            }
        }
        return removed;
    }

    /** The seeded files of the user, then the VOD uploads, newest first. */
    List<JsonObject> cloudFiles(NftServer.Call call) {
        String uid = str(call.user(), "UID");
        List<JsonObject> files = filter(server.list("CloudFiles"), f -> uid.equals(str(f, "UserId")));
        for (Vod vod : vods.values()) {
            if (uid.equals(vod.userId) && vod.bytes != null && vod.inDrive) {
                JsonObject file = new JsonObject();
                file.addProperty("VideoId", vod.id);
                file.addProperty("Dir", folder(vod.name));
                file.addProperty("Name", vod.name);
                file.addProperty("Url", "/vod/" + vod.id + "/" + vod.name);
                file.addProperty("Size", vod.bytes.length);
                file.addProperty("LastModified", now());
                files.add(file);
            }
        }
        for (Map.Entry<String, byte[]> object : server.oss.objects.entrySet()) {
            if (object.getKey().startsWith("tmp/" + uid + "_")) {
                String[] parts = object.getKey().split("_", 3);
                JsonObject file = new JsonObject();
                file.addProperty("OssKey", object.getKey());
                file.addProperty("Dir", folder(object.getKey()));
                file.addProperty("Name", parts.length == 3 ? parts[2] : object.getKey());
                file.addProperty("Url", server.oss.url(call, object.getKey()));
                file.addProperty("Size", object.getValue().length);
                file.addProperty("LastModified", parts.length == 3 ? Long.parseLong(parts[1]) / 1000 : now());
                files.add(file);
            }
        }
        return sorted(files, Comparator.comparingLong((JsonObject f) -> f.get("LastModified").getAsLong()).reversed());
    }

    static String folder(String name) {
        String lower = name.toLowerCase();
        if (lower.matches(".*\\.(mp3|wav|m4a|aac|flac|ogg)")) {
            return "audio";
        }
        return lower.matches(".*\\.(mp4|mov|avi|mkv|3gp|webm)") ? "video" : "img";
    }

    // ------------------------------------------------------------------ VOD storage

    /** PUT and GET /vod/VIDEOID/NAME; false for any other path. */
    boolean serve(HttpExchange exchange, String path) throws IOException {
        if (!path.startsWith("/vod/")) {
            return false;
        }
        String[] parts = path.split("/");
        synchronized (server) {
            Vod vod = parts.length == 4 ? vods.get(parts[2]) : null;
            if (vod == null || !vod.name.equals(parts[3])) {
                answer(exchange, 404, "no such upload".getBytes(StandardCharsets.UTF_8));
            } else if (exchange.getRequestMethod().equals("PUT")) {
                // The Authorization header must equal the handed-out token itself; OSS, which
                // stores Aliyun VOD uploads, expects a signed "OSS id:signature" header and
                // verifies the signature, while this stub checks neither the form nor any
                // signature.
                if (!vod.token.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                    answer(exchange, 403, "upload auth expired or wrong".getBytes(StandardCharsets.UTF_8));
                    return true;
                }
                vod.bytes = exchange.getRequestBody().readAllBytes();
                System.out.println("[vod] stored " + vod.id + "/" + vod.name + " (" + vod.bytes.length + " bytes)");
                answer(exchange, 200, new byte[0]);
            } else if (vod.bytes != null) {
                answer(exchange, 200, vod.bytes);
            } else {
                answer(exchange, 404, "not uploaded yet".getBytes(StandardCharsets.UTF_8));
            }
        }
        return true;
    }

    static void answer(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A seeded video or audio file's content: a second of silence as WAV, or a few bytes. */
    static byte[] placeholder(String name) {
        if (!name.endsWith(".wav")) {
            return ("placeholder " + name).getBytes(StandardCharsets.UTF_8);
        }
        int samples = 8000;
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(samples);
        for (int i = 0; i < samples; i++) {
            wav.put((byte) 128);
        }
        return wav.array();
    }

    static String base64(JsonObject json) {
        return Base64.getEncoder().encodeToString(json.toString().getBytes(StandardCharsets.UTF_8));
    }
}
