// Stand-in for OkGo 3.x: saves the response body as a file in destFileDir, reporting progress on
// the main thread; onSuccess gets the saved File.
package com.lzy.okgo.callback;

import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.ResponseBody;

public abstract class FileCallback implements Callback<File> {

    private static final String TAG = "FileCallback";
    private static final long PROGRESS_INTERVAL_MS = 200;

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty response body");
        }
        String dirPath = TextUtils.isEmpty(destFileDir)
                ? Environment.getExternalStorageDirectory() + "/download" : destFileDir;
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, TextUtils.isEmpty(destFileName) ? nameFromUrl(response) : destFileName);

        long total = body.contentLength();
        long current = 0;
        long lastReport = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                current += read;
                long now = SystemClock.elapsedRealtime();
                if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                    lastReport = now;
                    postProgress(new Progress(current, total));
                }
            }
        } catch (IOException e) {
            file.delete();
            throw e;
        }
        postProgress(new Progress(current, total > 0 ? total : current));
        return file;
    }

    /**
     * The file name comes only from the URL's last path segment here, while OkGo 3.x first reads
     * it from the Content-Disposition header.
     */
    private static String nameFromUrl(okhttp3.Response response) {
        List<String> segments = response.request().url().pathSegments();
        String last = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        return TextUtils.isEmpty(last) ? "download_" + System.currentTimeMillis() : last;
    }

    private void postProgress(final Progress progress) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                downloadProgress(progress);
            }
        });
    }

    @Override
    public void downloadProgress(Progress progress) {
    }

    @Override
    public void onError(Response<File> response) {
        Log.w(TAG, "download failed", response.getException());
    }
}
