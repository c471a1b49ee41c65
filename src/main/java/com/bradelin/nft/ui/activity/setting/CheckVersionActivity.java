/*
 * Shows app information and checks the server for a newer build, then downloads, verifies and
 * opens the installer for it. getNewVersion runs when the page opens and on each submit tap;
 * showAppVersionPop compares the returned version number and, if newer, shows an UpdateDialog
 * whose confirm button requests storage permission. Once granted, DownAPKService is started with
 * the download URL and this activity is registered as its callback for progress, errors and
 * completion. On completion, the downloaded file must carry this app's package name and the same
 * signing certificates before the installer is opened; otherwise the file is deleted and the
 * dialog returns to its retry state.
 */
package com.bradelin.nft.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.nft.R;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.server.DownAPKService;
import com.bradelin.nft.ui.bean.AppVersionModel;
import com.bradelin.nft.ui.callback.ISystemKeyDataView;
import com.bradelin.nft.utils.FileUtils;
import com.bradelin.nft.utils.PrefUtils;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.views.LinearGradientFontSpan;
import com.bradelin.nft.views.dialog.UpdateDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * description：Version check
 *
 */
public class CheckVersionActivity extends BaseActivity implements ISystemKeyDataView, DownAPKService.DownApk {


    @BindView(R.id.iv_app_logo)
    ImageView ivAppLogo;
    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.tv_app_des)
    TextView tvAppDes;
    @BindView(R.id.tv_current_version)
    TextView tvCurrentVersion;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Set from the server response in showAppVersionPop. It is used both to start the download
     * and, through its file name, to find the finished file.
     */
    private String updateUrl = "";
    /**
     * The dialog shared by the check, download and failure steps. It is null until a newer version
     * is found or the first progress arrives, and removeAppLoading sets it back to null.
     */
    private UpdateDialog appLoading = null;

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // 1000 is the request code used by every permission request in this class. On grant,
            // the dialog switches to its download state before the service starts, and this
            // activity is registered for callbacks.
            if (requestCode == 1000) {
                appLoading.download();
                Intent intent = new Intent(CheckVersionActivity.this, DownAPKService.class);
                intent.putExtra("apk_url", updateUrl);
                startService(intent);
                DownAPKService.setDownApk(CheckVersionActivity.this);
            } else {
                ToastUtils.showToastShort(R.string.please_access_perssion);
            }

        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            ToastUtils.showToastShort(R.string.please_access_perssion);
        }
    };
    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setTitle(R.string.version_info);
        setShowTitleBar(true);
        setShowBack(true);
        // Opening the page always triggers a version check, so the "already latest" toast can
        // appear right away.
        getNewVersion();
        tvCurrentVersion.setText("V2.2.6");
    }

    @Override
    public void getInitData() {
        tvAppName.setText(getRadiusGradientSpan("UTONMOS",0xFFCEA374,0xFFFBECCE));
    }
    public static SpannableStringBuilder getRadiusGradientSpan(String str, int radiusStartColor, int radiusEndColor) {
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(str);
        // The gradient span covers the whole string. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted
        // at either edge outside the span.
        spanBuilder.setSpan(new LinearGradientFontSpan(radiusStartColor, radiusEndColor), 0, spanBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanBuilder;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_check_version;
    }


    @OnClick({R.id.iv_app_logo, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_app_logo:
                break;
            case R.id.tv_submit://更新
                getNewVersion();
                break;
        }
    }
    private void showAppVersionPop(AppVersionModel appVersion) {
        // An empty download URL ends the check silently, with no toast.
        if (StringUtils.isEmpty(appVersion.getDownloadURL())){
            return;
        }
        // A non-numeric version string throws NumberFormatException here.
        int newVersion = Integer.valueOf(appVersion.getVersionNum());
        updateUrl = appVersion.getDownloadURL();
        // The URL is stored in preferences before the comparison, so it is saved even when the
        // build is not newer.
        PrefUtils.setString("UPDATE_URL",updateUrl);
        // Only a version number strictly greater than 226 counts as newer; equal or lower shows
        // the "latest version" toast.
        if (226 < newVersion) {
            Log.i(TAG, "has new version");
            // The dialog is built once. Later checks reuse it and only re-attach the confirm
            // action before showing it again.
            if (appLoading == null){
                appLoading = new UpdateDialog(this);
                appLoading.builder();
                appLoading.setCancelable(false);
                appLoading.setCanceledOnTouchOutside(true);
                appLoading.setConfirm(getString(R.string.update_immediately) + "", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AndPermission.with(CheckVersionActivity.this)
                                .requestCode(1000)
                                .permission(Permission.STORAGE)
                                .callback(permissionListener)
                                .start();
                    }
                }).show();
            }else{
                appLoading.setConfirm(getString(R.string.update_immediately) + "", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AndPermission.with(CheckVersionActivity.this)
                                .requestCode(1000)
                                .permission(Permission.STORAGE)
                                .callback(permissionListener)
                                .start();
                    }
                }).show();
            }
        } else {
            ToastUtils.showCenterToast("已经是最新版本");
            Log.i(TAG, "no new version");
        }
    }
    public void getNewVersion() {
        RequestClient.getInstance()
                .getNewVersion()
                .subscribe(new ProgressSubscriber<AppVersionModel>(this, false) {
                    @Override
                    public void onNext( AppVersionModel appVersionModel) {
                        showAppVersionPop(appVersionModel);
                    }
                });
    }
    
    @Override
    public void onDownErrors() {
        downLoadFailed();
    }
    /**
     * Expects appLoading to be set. It stops the service, puts the dialog in its failure state,
     * and makes confirm request permission again, which restarts the download.
     */
    private void downLoadFailed() {
        Intent intent1 = new Intent(CheckVersionActivity.this, DownAPKService.class);
        stopService(intent1);
        appLoading.downloadFailure();
        appLoading.setConfirm(getString(R.string.update_immediately) + "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndPermission.with(CheckVersionActivity.this)
                        .requestCode(1000)
                        .permission(Permission.STORAGE)
                        .callback(permissionListener)
                        .start();
            }
        }).show();
    }

    @Override
    public void onDownloading(int progress) {
        downLoading(progress);
    }
    @Override
    public void onDownFinsh() {
        // The finished file is looked up under "download" on external storage, using the file name
        // taken from updateUrl.
        File apkFile = new File(Environment.getExternalStorageDirectory()
                + "/download/" + FileUtils.getNameFromUrl(updateUrl));
        // A file that fails verification is deleted. The dialog's retry state is shown if a dialog
        // exists; otherwise only the service is stopped.
        if (!hasSameSigner(apkFile)) {
            apkFile.delete();
            if (appLoading != null) {
                downLoadFailed();
            } else {
                stopService(new Intent(CheckVersionActivity.this, DownAPKService.class));
            }
            return;
        }
        // On success the dialog is dismissed and the service stopped before the installer opens.
        removeAppLoading();
        Intent intent = new Intent(CheckVersionActivity.this, DownAPKService.class);
        stopService(intent);
        openFile(apkFile, this);
    }

    /**
     * Returns false if the archive can't be parsed, has no signatures, or names another package.
     * Otherwise it compares the two signature sets, ignoring order and duplicates: archive {A}
     * against installed {A} passes, while {A, B} against {A} fails. If the installed package can't
     * be found, it also returns false.
     */
    private boolean hasSameSigner(File apkFile) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    private void removeAppLoading() {
        if (appLoading != null) {
            appLoading.removeLoading();
            appLoading = null;
        }
    }
    /**
     * 通知rom更新app
     *
     * @param file
     * @param context
     */
    private void openFile(File file, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            /*以content的方式输入Uri 和type*/
            Uri contentUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileProvider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }

        startActivity(intent);

    }
    /**
     * Posts to the UI thread, so the service may call it from any thread. If no dialog exists, a
     * new one is created to show progress.
     */
    public void downLoading(final int pro) {
        runOnUiThread(new Runnable() {
            public void run() {
                if (appLoading == null) {
                    appLoading = new UpdateDialog(CheckVersionActivity.this);
                    appLoading.setProgressBar(pro);
                    appLoading.setCancelable(false);
                    appLoading.show();
                } else {
                    appLoading.setProgressBar(pro);
                }

            }
        });
    }

    @Override
    public void onGetSystemKeySuccess(Object model) {

    }
}
