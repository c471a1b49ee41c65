/*
 * Downloads a file over HTTP into a folder of external storage and reports progress, success or
 * failure through an IDownloadListener. One lazily created instance owns a single OkHttpClient and
 * a Handler on the main looper. download builds the request and enqueues it. OkHttp's worker
 * thread then streams the body to disk, and every listener call is posted through the handler. A
 * URL that cannot be turned into a request fails at once, before anything is enqueued.
 */
package com.bradelin.nft.utils;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.bradelin.nft.api.IDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the update APK with OkHttp. The file is saved under the name at the end of the URL
 * in the folder saveDir of external storage, e.g. "download" gives
 * /sdcard/download/nft_2.2.7.apk, which is where the update screens look for it. Listener calls
 * arrive on the main thread.
 */
public class OkhttpUpdate {

    /**
     * Created on the first getInstance call and kept from then on, so every download shares the
     * same client and its connection pool.
     */
    private static OkhttpUpdate instance;
    /**
     * Connections give up after 30 s. The 60 s read timeout applies to each wait for data, not to
     * the whole transfer, so a long download fails only when the stream stalls.
     */
    private final OkHttpClient okHttpClient;
    /**
     * Bound to the main looper so listener calls run on the UI thread, even though onResponse runs
     * on an OkHttp worker thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OkhttpUpdate() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    /**
     * synchronized so two threads calling at the same moment cannot create two instances with two
     * clients.
     */
    public static synchronized OkhttpUpdate getInstance() {
        if (instance == null) {
            instance = new OkhttpUpdate();
        }
        return instance;
    }

    /**
     * Starts the download in the background. Progress is reported in percent (0 to 100) whenever
     * it changes; a failed request, a non-2xx reply or a write error ends in onDownloadFailed and
     * removes the partial file.
     */
    public void download(final String url, final String saveDir, final IDownloadListener listener) {
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for text that is not an http or
            // https URL; that case is reported as a failure instead of reaching the caller.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            postFailed(listener);
            return;
        }
        // enqueue returns at once; later one of onFailure or onResponse runs on an OkHttp
        // background thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postFailed(listener);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = null;
                try {
                    ResponseBody body = response.body();
                    // A reply such as 404 or 500 still arrives in onResponse, so the status is
                    // checked here; no file exists yet, so there is nothing to delete.
                    if (!response.isSuccessful() || body == null) {
                        postFailed(listener);
                        return;
                    }
                    File dir = new File(Environment.getExternalStorageDirectory(), saveDir);
                    // mkdirs returning false while the folder is still absent means it cannot be
                    // created.
                    if (!dir.exists() && !dir.mkdirs()) {
                        postFailed(listener);
                        return;
                    }
                    // FileOutputStream truncates an existing file of the same name, so a repeated
                    // download replaces the earlier copy.
                    file = new File(dir, FileUtils.getNameFromUrl(url));
                    // contentLength is -1 when the server sends no length; total then stays at or
                    // below 0, no progress is posted, and only the final success arrives.
                    long total = body.contentLength();
                    long sum = 0;
                    int lastProgress = -1;
                    byte[] buffer = new byte[8192];
                    InputStream in = body.byteStream();
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            sum += len;
                            if (total > 0) {
                                // The multiplication comes before the division and is done in
                                // long, so the percent is truncated exactly: 4,000,000 of
                                // 16,000,000 bytes gives 25. Because only changes are posted, each
                                // percent goes out once rather than once per 8 KB buffer.
                                int progress = (int) (sum * 100 / total);
                                if (progress != lastProgress) {
                                    lastProgress = progress;
                                    postProgress(listener, progress);
                                }
                            }
                        }
                        out.flush();
                    } finally {
                        // Closed in finally so a failed read or write still releases the file
                        // handle and the body stream before the catch deletes the file.
                        out.close();
                        in.close();
                    }
                    // Posted only after both streams are closed, so the listener is told of
                    // success once the file is fully written.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadSuccess();
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    // Removes the partly written file so nothing incomplete is left at the target
                    // path.
                    if (file != null) {
                        file.delete();
                    }
                    postFailed(listener);
                } finally {
                    // Runs on every path, including the early returns, so the connection is always
                    // released.
                    response.close();
                }
            }
        });
    }

    /**
     * Each call posts its own Runnable to the main queue, so the listener receives percentages in
     * the order they were computed.
     */
    private void postProgress(final IDownloadListener listener, final int progress) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloading(progress);
            }
        });
    }

    private void postFailed(final IDownloadListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadFailed();
            }
        });
    }
}
