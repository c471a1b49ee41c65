/*
 * Downloads a single file with OkGo into a folder picked at creation, using the URL, file name,
 * extension and category passed as intent extras, and reports progress, the saved file name or
 * failure to a static IDownFile listener set with setDownFileListener. The service also acts as
 * the IDownloadView of a DownloadPresenter: when that presenter reports success the download's
 * details are inserted into the GreenDao database, and on failure a toast is shown. Each of these
 * finishing paths stops the service.
 */
package com.bradelin.nft.server;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import com.bradelin.nft.UserData;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.api.CustomProgress;
import com.bradelin.nft.ui.bean.DownloadFileDbBean;
import com.bradelin.nft.ui.callback.IDownloadView;
import com.bradelin.nft.ui.presenter.DownloadPresenter;
import com.bradelin.nft.utils.FileUtils;
import com.bradelin.nft.utils.GreendaoDbController;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.TimeUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;

import okhttp3.HttpUrl;

public class DownFileService extends Service implements IDownloadView {

    private String downLoadUrl = "";
    private String savePath = "";
    private String saveName = "";
    private String category = "";
    private String ext = "";
    /**
     * Static and shared by all instances; every OkGo callback calls it, so it must be set before
     * the service starts or those calls throw NullPointerException.
     */
    public static IDownFile downloadListener;
    private DownloadPresenter downloadPresenter;

    public static void setDownFileListener(IDownFile l) {
        downloadListener = l;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The presenter gets this service both as its context and, on the next line, as the view
        // that receives its download results.
        downloadPresenter = new DownloadPresenter(DownFileService.this);
        downloadPresenter.setIDownloadView(this);
        initAPKDir();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each extra is optional; a missing one keeps the value from an earlier start command, so
        // a later start can mix old and new values.
        if (intent != null && intent.hasExtra("file_url")) {
            downLoadUrl = intent.getStringExtra("file_url");
        }
        if (intent != null && intent.hasExtra("name")) {
            saveName = intent.getStringExtra("name");
        }
        if (intent != null && intent.hasExtra("ext")) {
            ext = intent.getStringExtra("ext");
        }
        if (intent != null && intent.hasExtra("category")) {
            category = intent.getStringExtra("category");
        }
        // The download starts only when StringUtils.isUrl accepts the URL; otherwise the service
        // stays started without stopping itself.
        if (StringUtils.isUrl(downLoadUrl)) {
            downLoadFile();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * With mounted storage the target is download/ under the external storage root; otherwise it
     * is DCIM/Camera/ when Build.BRAND is exactly "Xiaomi" and DCIM/ for other brands, still under
     * the external storage directory. The folder is created when it does not exist yet.
     */
    private void initAPKDir() {
        if (FileUtils.isHasSdcard()) {
            savePath = Environment.getExternalStorageDirectory() + "/download/";
        } else {
            if (Build.BRAND.equals("Xiaomi")) { // 小米手机
                savePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
            } else {
                Log.v("qwe","002");
                savePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/";
            }
        }
        File file = new File(savePath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public void downLoadFile() {
        // Every request carries the client type as a header, and the current user's token when the
        // file is on the app's own server.
        HttpHeaders headers = new HttpHeaders();
        headers.put("client-type", "app");
        if (RequestClient.onServer(HttpUrl.parse(downLoadUrl))) {
            headers.put("Token", UserData.getInstance().getToken());
        }
        // FileCallback writes the response body into savePath under saveName and hands the
        // resulting File to onSuccess.
        OkGo.<File>get(downLoadUrl)
                .headers(headers)
                .execute(new FileCallback(savePath, saveName) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        CustomProgress.dissmis();
                        // The listener receives only the name that FileUtils.getNameFromUrl
                        // derives from the saved file's absolute path, not the full path.
                        downloadListener.onDownFinish(FileUtils.getNameFromUrl(response.body().getAbsolutePath()));
                        stopSelf();
                    }


                    @Override
                    public void downloadProgress(Progress progress) {
                        // The progress dialog is dismissed on every progress update as well as at
                        // the end, so it closes as soon as data arrives.
                        CustomProgress.dissmis();
                        super.downloadProgress(progress);
                        // fraction runs from 0 to 1; for example 0.375 gives 37.5, which the int
                        // cast truncates to 37.
                        downloadListener.onDownloading((int) (progress.fraction * 100f));
                    }

                    @Override
                    public void onError(Response<File> response) {
                        CustomProgress.dissmis();
                        // The base class handles the error first; the listener is told afterwards
                        // and the service then stops.
                        super.onError(response);
                        downloadListener.onDownErrors();
                        stopSelf();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopSelf();
    }

    @Override
    public void downloadingFile(int progress) {

    }

    @Override
    public void downloadFileSuccess(Object response) {
        // All stored fields come from the latest start command's extras and the save path chosen
        // in onCreate; the time is taken now and isCheck starts as false.
        DownloadFileDbBean bean = new DownloadFileDbBean();
        bean.setCategory(category);
        bean.setDownLoadUrl(downLoadUrl);
        bean.setSaveName(saveName);
        bean.setSavePath(savePath);
        bean.setExt(ext);
        bean.setTime(TimeUtils.getNowTime());
        bean.setIsCheck(false);
        GreendaoDbController.getInstance(DownFileService.this).insert(bean);
        stopSelf();
    }

    @Override
    public void downloadFileFail(String errorMsg) {
        // Shows a failure toast and stops the service without informing the static listener.
        ToastUtils.showCenterToast("下载失败！");
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public interface IDownFile {
        public void onDownFinish(String name);

        public void onDownloading(int progress);

        public void onDownErrors();
    }
}
