// Stand-in for com.alibaba.sdk.android.vod.upload.VODUploadClientImpl (Aliyun VOD upload SDK):
// uploads queued files one by one with an OkHttp PUT to the address the app's server hands out.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * UploadAddress is base64 JSON {"Endpoint","Bucket","FileName"}; UploadAuth is base64 JSON
 * {"AccessKeyId","SecurityToken"}. Each file is sent as PUT Endpoint/Bucket/FileName with
 * "Authorization: SecurityToken". 2xx is success, 401/403 means the auth expired (the upload
 * waits for resumeWithAuth), a network error is retried twice. All callbacks run on the main
 * thread, and the queue state is only touched there.
 */
public class VODUploadClientImpl implements VODUploadClient {
    private static final int MAX_RETRIES = 2;
    private static final long RETRY_DELAY_MS = 2000;
    private static final long PROGRESS_INTERVAL_MS = 100;

    private static class Item {
        final UploadFileInfo info;
        volatile String auth;
        volatile String address;
        boolean finished;

        Item(UploadFileInfo info) {
            this.info = info;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final OkHttpClient http;
    private final List<Item> queue = new ArrayList<>();
    private VODUploadCallback callback = new VODUploadCallback() {
    };
    private String region;
    private boolean recordProgress;
    private Item current;
    private boolean running;
    private boolean waitingForAuth;

    public VODUploadClientImpl(Context context) {
        http = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    /** Kept only: the address from the server already names the endpoint. */
    @Override
    public void setRegion(String region) {
        this.region = region;
    }

    /** Kept only: an interrupted upload is started again from the first byte. */
    @Override
    public void setRecordUploadProgressEnabled(boolean enabled) {
        this.recordProgress = enabled;
    }

    @Override
    public void init(VODUploadCallback callback) {
        if (callback != null) {
            this.callback = callback;
        }
    }

    @Override
    public void addFile(final String localPath, final VodInfo vodInfo) {
        final Item item = new Item(new UploadFileInfo(localPath, vodInfo));
        runOnMain(new Runnable() {
            @Override
            public void run() {
                queue.add(item);
            }
        });
    }

    /** Starts the queue; files added while it runs are picked up after the current one. */
    @Override
    public void start() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (!running) {
                    uploadNext();
                }
            }
        });
    }

    @Override
    public void resumeWithAuth(final String uploadAuth) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (current != null && waitingForAuth) {
                    waitingForAuth = false;
                    current.auth = uploadAuth;
                    send(current, 0);
                }
            }
        });
    }

    /** Stops the queue: an upload under way still ends, but reports nothing and starts no other. */
    @Override
    public void stop() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                current = null;
                running = false;
                waitingForAuth = false;
            }
        });
    }

    @Override
    public void clearFiles() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                queue.clear();
            }
        });
    }

    /** Applied at once, so that it can be called from onUploadStarted before the upload begins. */
    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        synchronized (queue) {
            for (Item item : queue) {
                if (item.info == info) {
                    item.auth = uploadAuth;
                    item.address = uploadAddress;
                }
            }
        }
    }

    private void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            synchronized (queue) {
                r.run();
            }
        } else {
            main.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (queue) {
                        r.run();
                    }
                }
            });
        }
    }

    private void uploadNext() {
        current = null;
        for (Item item : queue) {
            if (!item.finished) {
                current = item;
                break;
            }
        }
        running = current != null;
        if (current == null) {
            return;
        }
        callback.onUploadStarted(current.info);
        send(current, 0);
    }

    private void finish(Item item) {
        item.finished = true;
        uploadNext();
    }

    private void fail(Item item, String code, String message) {
        callback.onUploadFailed(item.info, code, message);
        finish(item);
    }

    private static JSONObject decode(String base64) throws Exception {
        byte[] raw = Base64.decode(base64.trim(), Base64.DEFAULT);
        return new JSONObject(new String(raw, StandardCharsets.UTF_8));
    }

    private void send(final Item item, final int attempt) {
        final File file = new File(item.info.getFilePath() == null ? "" : item.info.getFilePath());
        if (!file.isFile()) {
            fail(item, "FileNotExist", "file not found: " + item.info.getFilePath());
            return;
        }
        final HttpUrl url;
        final String token;
        try {
            JSONObject address = decode(item.address);
            JSONObject auth = decode(item.auth);
            HttpUrl endpoint = HttpUrl.parse(address.getString("Endpoint"));
            if (endpoint == null) {
                throw new IllegalArgumentException("bad Endpoint " + address.getString("Endpoint"));
            }
            url = endpoint.newBuilder()
                    .addPathSegment(address.getString("Bucket"))
                    .addPathSegments(address.getString("FileName"))
                    .build();
            // Only SecurityToken is read, and it is sent raw as the Authorization header. The SDK
            // instead signs each OSS request with the AccessKeyId and AccessKeySecret of the auth
            // and sends the token in a header of its own.
            token = auth.getString("SecurityToken");
        } catch (Exception e) {
            fail(item, "InvalidArgument", "bad UploadAuth or UploadAddress: " + e);
            return;
        }

        // The whole file goes up in one PUT on a new thread. The SDK uploads through OSS and
        // splits large files into parts.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Request request = new Request.Builder()
                        .url(url)
                        .header("Authorization", token)
                        .put(new ProgressBody(item.info, file))
                        .build();
                int code;
                String message;
                try (Response response = http.newCall(request).execute()) {
                    code = response.code();
                    message = response.message();
                } catch (IOException e) {
                    code = -1;
                    message = String.valueOf(e.getMessage());
                }
                final int status = code;
                final String text = message;
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        onResult(item, attempt, status, text);
                    }
                });
            }
        }, "vod-upload").start();
    }

    private void onResult(final Item item, final int attempt, int status, String message) {
        if (item != current) {
            return;
        }
        if (status >= 200 && status < 300) {
            callback.onUploadSucceed(item.info);
            finish(item);
        } else if (status == 401 || status == 403) {
            waitingForAuth = true;
            callback.onUploadTokenExpired();
        } else if (status == -1 && attempt < MAX_RETRIES) {
            callback.onUploadRetry("NetworkError", message);
            main.postDelayed(new Runnable() {
                @Override
                public void run() {
                    synchronized (queue) {
                        callback.onUploadRetryResume();
                        send(item, attempt + 1);
                    }
                }
            }, RETRY_DELAY_MS);
        } else if (status == -1) {
            fail(item, "NetworkError", message);
        } else {
            fail(item, "HTTP" + status, message);
        }
    }

    /** Streams the file and posts onUploadProgress to the main thread at most every 100 ms. */
    private class ProgressBody extends RequestBody {
        private final UploadFileInfo info;
        private final File file;

        ProgressBody(UploadFileInfo info, File file) {
            this.info = info;
            this.file = file;
        }

        @Override
        public MediaType contentType() {
            return MediaType.parse("application/octet-stream");
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = file.length();
            long sent = 0;
            long lastReport = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = new FileInputStream(file)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    sink.write(buffer, 0, n);
                    sent += n;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= PROGRESS_INTERVAL_MS || sent == total) {
                        lastReport = now;
                        sink.flush();
                        report(sent, total);
                    }
                }
            }
        }

        private void report(final long sent, final long total) {
            if (total <= 0) {
                return;
            }
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onUploadProgress(info, sent, total);
                }
            });
        }
    }
}
