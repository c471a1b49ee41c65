/*
 * Downloads a file from the URL passed as the "apk_url" extra through OkhttpUpdate, and forwards
 * success, progress and failure to a static DownApk listener that callers register with setDownApk
 * before starting the service. onCreate prepares a download folder on external storage when it is
 * mounted, otherwise under the app's files directory. The service stops itself once a download
 * succeeds or fails.
 */
package com.bradelin.nft.server;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;

import com.bradelin.nft.api.IDownloadListener;
import com.bradelin.nft.utils.LogUtils;
import com.bradelin.nft.utils.OkhttpUpdate;

import java.io.File;

public class DownAPKService extends Service {

    private String APK_url = "";
    private String APK_dir = "";
    /**
     * Shared by every instance; each download callback calls it, so it must be set before the
     * service is started or those calls throw NullPointerException.
     */
    public static DownApk lis;
    public static final String TAG = "DownAPKService";

    public static void setDownApk(DownApk l) {
        lis = l;
    }

    @Override
    public IBinder onBind(Intent intent) {

        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initAPKDir();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // APK_url keeps its previous value when a start command carries no intent or no extra, so
        // a repeated start can download the same URL again.
        if (intent != null && intent.hasExtra("apk_url")) {
            APK_url = intent.getStringExtra("apk_url");
        }
        // With an empty URL no download starts and the service does not stop itself.
        if (!APK_url.equals("")) {
            downLoadApk(APK_url);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 创建APK文件夹，用于存放下载的APK
     */
    private void initAPKDir() {
        LogUtils.w("isHasSdcard:" + isHasSdcard());
        if (isHasSdcard()) {
            APK_dir = Environment.getExternalStorageDirectory() + "/download/";
        } else {
            APK_dir = this.getApplicationContext().getFilesDir() + "/download/";
        }

        File file = new File(APK_dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        LogUtils.w("APK_dir:" + APK_dir);
    }

    /**
     * 是否有SD卡
     */
    private boolean isHasSdcard() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    public void downLoadApk(String url) {
        // On success and on failure the listener is told first and the service then stops;
        // progress updates only reach the listener.
        OkhttpUpdate.getInstance().download(url, "download", new IDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                lis.onDownFinsh();
                stopSelf();
            }

            @Override
            public void onDownloading(int progress) {
                lis.onDownloading(progress);
            }

            @Override
            public void onDownloadFailed() {
                lis.onDownErrors();
                stopSelf();
            }
        });
    }

    /**
     * Callbacks the service reports through, one per outcome plus progress updates.
     */
    public interface DownApk {
        public void onDownFinsh();

        public void onDownloading(int progress);

        public void onDownErrors();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopSelf();
    }
}
