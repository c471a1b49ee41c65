package nftserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the server stand-in (see NftServer), standing in for Aliyun's STS token service and its
 * OSS object storage (outside services, not part of this project): GET /api/app/oss/sts/token
 * hands out a temporary key and security token in the STS JSON that OSSAuthCredentialsProvider
 * reads; PUT /BUCKET/KEY, signed with a key it handed out, keeps the object in memory; GET
 * /BUCKET/KEY serves it back. The app's uploads are path-style, as the OSS client sends them to an
 * IP endpoint.
 */
final class OssBucket {

    static final String TOKEN_PATH = "/api/app/oss/sts/token";
    static final long TOKEN_VALID_S = 3600;

    private final NftServer server;
    /** Handed-out access key id -> its security token. */
    private final Map<String, String> keys = new HashMap<>();
    final Map<String, byte[]> objects = new HashMap<>();

    OssBucket(NftServer server) {
        this.server = server;
    }

    String bucket() {
        return NftServer.str(server.data.getAsJsonObject("Oss"), "BucketName");
    }

    /** The address an uploaded object is served at. */
    String url(NftServer.Call call, String key) {
        return call.base() + "/" + bucket() + "/" + key;
    }

    /** Answers the STS and object requests; false for any other path. */
    boolean serve(HttpExchange exchange, String path) throws IOException {
        String method = exchange.getRequestMethod();
        if (path.equals(TOKEN_PATH) && method.equals("GET")) {
            JsonObject sts = new JsonObject();
            String id = "STS." + UUID.randomUUID().toString().replace("-", "");
            String token = UUID.randomUUID().toString();
            synchronized (server) {
                keys.put(id, token);
            }
            sts.addProperty("StatusCode", 200);
            sts.addProperty("AccessKeyId", id);
            sts.addProperty("AccessKeySecret", UUID.randomUUID().toString().replace("-", ""));
            sts.addProperty("SecurityToken", token);
            sts.addProperty("Expiration", Instant.ofEpochSecond(NftServer.now() + TOKEN_VALID_S).toString());
            answer(exchange, 200, "application/json", server.gson.toJson(sts).getBytes(StandardCharsets.UTF_8));
            return true;
        }
        String prefix = "/" + bucket() + "/";
        if (!path.startsWith(prefix) || path.length() == prefix.length()) {
            return false;
        }
        String key = path.substring(prefix.length());
        synchronized (server) {
            if (method.equals("PUT")) {
                String authorization = exchange.getRequestHeaders().getFirst("Authorization");
                String id = authorization == null || !authorization.startsWith("OSS ") ? "" : authorization.substring(4).split(":")[0];
                String token = keys.get(id);
                if (token == null || !token.equals(exchange.getRequestHeaders().getFirst("x-oss-security-token"))) {
                    answer(exchange, 403, "application/xml", error("InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist."));
                    return true;
                }
                objects.put(key, exchange.getRequestBody().readAllBytes());
                System.out.println("[oss] stored " + key);
                exchange.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(objects.get(key).length) + "\"");
                exchange.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
                answer(exchange, 200, "application/xml", new byte[0]);
            } else if (method.equals("GET") && objects.containsKey(key)) {
                answer(exchange, 200, contentType(key), objects.get(key));
            } else {
                answer(exchange, 404, "application/xml", error("NoSuchKey", "The specified key does not exist."));
            }
        }
        return true;
    }

    static String contentType(String key) {
        String name = key.toLowerCase();
        if (name.endsWith(".png")) {
            return "image/png";
        }
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (name.endsWith(".mp4")) {
            return "video/mp4";
        }
        return name.endsWith(".mp3") ? "audio/mpeg" : "application/octet-stream";
    }

    static byte[] error(String code, String message) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + UUID.randomUUID() + "</RequestId><HostId>oss</HostId></Error>").getBytes(StandardCharsets.UTF_8);
    }

    static void answer(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
