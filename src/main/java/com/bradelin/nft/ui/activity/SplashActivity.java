/*
 * Runs the app's launch screen: on first resume it shows a privacy-and-permission prompt once
 * ever, then asks for storage permission, then queries the server for a newer version. The version
 * check either opens an update dialog or starts a countdown that sends the user to login or the
 * main screen, depending on whether a token is saved. The update dialog asks for storage
 * permission again and starts DownAPKService, which reports progress, failure or completion back
 * through the DownApk callbacks. A finished download is opened with the system installer. The
 * download URL and the update dialog are fields shared by the version check, the permission
 * listener and those callbacks.
 */
package com.bradelin.nft.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bradelin.nft.MainActivity;
import com.bradelin.nft.NftApplication;
import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.constants.PreKey;
import com.bradelin.nft.server.DownAPKService;
import com.bradelin.nft.ui.activity.user.CodeLoginActivity;
import com.bradelin.nft.ui.bean.AppVersionModel;
import com.bradelin.nft.utils.AppManagerUtils;
import com.bradelin.nft.utils.CommonUtils;
import com.bradelin.nft.utils.FileUtils;
import com.bradelin.nft.utils.PrefUtils;
import com.bradelin.nft.utils.RxTimer;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.views.dialog.PermissionAndPrivacyDialogTip;
import com.bradelin.nft.views.dialog.UpdateDialog;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.util.List;

public class SplashActivity extends Activity implements DownAPKService.DownApk {
    private static final String TAG = "SplashActivity";

    /**
     * Only the first entry, write access, is checked before and after the permission request; both
     * are requested together under code 321.
     */
    private static final String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * 更新
     */
    private UpdateDialog appLoading = null;

    //升级地址
    private String updateUrl = "";

    /**
     * Settings-prompt dialog, kept so repeated calls can tell whether one is already on screen.
     */
    private AlertDialog dialog;
    /**
     * Drives the delayed jump to the next screen; cancelled and cleared in onDestroy.
     */
    private RxTimer rxTimer;
    PermissionAndPrivacyDialogTip commonDialogTip;
    /**
     * Set on first resume so the launch flow runs once per instance, even though onResume fires
     * again after dialogs or the settings screen close.
     */
    private boolean startFlowShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // If this launch only brought an existing task to the front, the splash closes at once
        // instead of restarting the whole flow on top of it.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // startTimer also creates a timer on demand, so both places guard against null.
        if (rxTimer == null) {
            rxTimer = new RxTimer();
        }
        TextView versionNameTv = (TextView) findViewById(R.id.versionname);
        ImageView imageView = (ImageView) findViewById(R.id.iv_bg_splash);
        Glide.with(this)
                .load(R.drawable.bg_splash_6)
                .into(imageView);
        //获当前版本号
        String versionName = CommonUtils.getVersionName(NftApplication.getContext());
        versionNameTv.setText(getString(R.string.app_name) + " " + versionName);

        // Registers this instance with the shared app manager so other code can reach the splash
        // screen.
        AppManagerUtils.getInstance().setSplashActivity(this);

        TextView skipBtn = findViewById(R.id.tv_jump_splash);
        // Skip opens the next screen directly without waiting for the version check or the timer.
        skipBtn.setOnClickListener(v -> {
            goToMainAct();
        });

        PushAgent.getInstance(this).onAppStart();
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (!startFlowShown) {
            startFlowShown = true;
            showPermissionAndPrivacy();
        }
    }

    private void showPermissionAndPrivacy() {
        // The flag defaults to true, so a fresh install always sees the prompt; it turns false
        // only after the user agrees.
        boolean fristUse = PrefUtils.getBoolean("SPLASH_FIRST_USE", true);
        if (fristUse) {
            commonDialogTip = new PermissionAndPrivacyDialogTip(SplashActivity.this, new PermissionAndPrivacyDialogTip.OnCallBack() {
                @Override
                public void callBack(int position) {
                    // Position 1 is agreement: analytics are initialised and the permission step
                    // begins; any other position closes the app's splash.
                    if (1 == position) {
                        //同意协议
                        initUmeng();
                        PrefUtils.setBoolean("SPLASH_FIRST_USE", false);
                        getPermissions();
                    } else {
                        finish();
                    }
                }
            });
            commonDialogTip.show();
        } else {
            Log.i(TAG, "成功启动");
            initUmeng();
            getPermissions();
        }

    }

    private void initUmeng() {
        UMConfigure.init(SplashActivity.this, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    /**
     * 跳转到首页
     *
     */
    private void goToMainAct() {

        // An empty saved token sends the user to code login with the "login" type extra; otherwise
        // straight to the main screen.
        if (StringUtils.isEmpty(UserData.getInstance().getToken())) {
            Intent intent = new Intent();
            intent.putExtra("LoginType", "login");
            intent.setClass(this, CodeLoginActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Both outcomes lead somewhere: a shown update dialog waits for the user, while no update or a
     * request error starts the countdown to the next screen.
     */
    public void getNewVersion() {
        ProgressSubscriber<AppVersionModel> paySuccessCommonSubscriber =
                new ProgressSubscriber<AppVersionModel>(this, false) {
                    @Override
                    public void onNext(AppVersionModel appVersionModel) {
                        if(!showAppVersionPop(appVersionModel)){
                            startTimer();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        startTimer();
                    }
                };

        RequestClient.getInstance().getNewVersion()
                .subscribe(paySuccessCommonSubscriber);
    }


    private boolean showAppVersionPop(AppVersionModel appVersionModel) {

        // An empty download URL counts as no update, so the caller starts the countdown.
        if (StringUtils.isEmpty(appVersionModel.getDownloadURL())){
            return false;
        }
        int appVersion = Integer.valueOf(appVersionModel.getVersionNum());
        updateUrl = appVersionModel.getDownloadURL();
        // The URL is stored before the version comparison, so it is saved even when no dialog is
        // shown.
        PrefUtils.setString("UPDATE_URL", updateUrl);
        // The server's version number is compared with the fixed value 226: "227" gives 227, shows
        // the dialog and returns true, so no timer starts; "226" logs no new version and returns
        // false, so the caller starts the timer.
        if (226 < appVersion && !isFinishing()) {
            Log.i(TAG, "has new version");
            PrefUtils.setBoolean("EXISTS_FIRST_INTO", true);
            // A fresh dialog is fully built; an existing one only has its confirm action re-bound
            // and is shown again.
            if (appLoading == null) {
                appLoading = new UpdateDialog(SplashActivity.this);
                appLoading.builder();
                appLoading.setCancelable(false);
                appLoading.setCanceledOnTouchOutside(false);
                appLoading.setContent(appVersionModel.getContent());
                appLoading.setConfirm("" + getString(R.string.update_immediately), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Request code 1000 routes the result to the download branch of
                        // permissionListener.
                        AndPermission.with(SplashActivity.this)
                                .requestCode(1000)
                                .permission(Permission.STORAGE)
                                .callback(permissionListener)
                                .start();
                    }
                }).show();
            } else {
                appLoading.setConfirm("" + getString(R.string.update_immediately), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AndPermission.with(SplashActivity.this)
                                .requestCode(1000)
                                .permission(Permission.STORAGE)
                                .callback(permissionListener)
                                .start();
                    }
                }).show();
            }
            return true;
        } else {
            Log.i(TAG, "no new version");
        }
        return false;
    }


    private void getPermissions() {
        // From Android 6.0 write access is checked at runtime; from 4.4 up to 6.0 the version
        // check runs directly; below 4.4 neither branch runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断是否已经赋予权限
            if (ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                //显示请求权限的对话框提示用户请求权限
                showDialogTipUserRequestPermission();
                // Records that permission was not yet held when the request was made.
                PrefUtils.setBoolean(PreKey.Permission, false);
            } else {
                getNewVersion();
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            getNewVersion();
        }
    }

    //第一次进入权限弹框
    private void startRequestPermission() {
        ActivityCompat.requestPermissions(SplashActivity.this, permissions, 321);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 321 from startRequestPermission is handled here, and only the first result,
        // write access, decides the outcome.
        if (requestCode == 321) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (grantResults.length > 0) {
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        //用户拒绝授权的情况
                        //弹出对话框引导用户去设置中授权
                        shouldShowRequestPermissionRationale(permissions[0]);
                        showDialogTipUserGoToAppSettting();
                    } else {
                        // Granting here marks the same first-entry flag as a found update and
                        // continues with the version check.
                        PrefUtils.setBoolean("EXISTS_FIRST_INTO", true);
                        Toast.makeText(this, R.string.get_the_permission_success, Toast.LENGTH_SHORT).show();
                        getNewVersion();
                    }
                }
            }
        }
    }

    private void showDialogTipUserGoToAppSettting() {
        // Prevents stacking a second prompt when onActivityResult calls this again while one is
        // still visible.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.permission_not_use))
                .setMessage(getString(R.string.permission_start_tip_info))
                .setPositiveButton(getString(R.string.permission_to_start), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goToAppSetting();
                    }
                })
                .setNegativeButton(getString(R.string.live_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ToastUtils.showCenterToast(R.string.please_access_perssion);
                        // Declining the settings route closes the splash, since the flow cannot
                        // continue without storage access.
                        finish();
                    }
                }).setCancelable(false).show();
        ToastUtils.showCenterToast(R.string.please_access_perssion);
    }

    private void goToAppSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        // Code 123 makes onActivityResult re-check the permission when the user returns from the
        // settings screen.
        startActivityForResult(intent, 123);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Returning without the grant shows the settings prompt again; returning with it dismisses
        // any prompt and resumes the version check.
        if (requestCode == 123) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                    showDialogTipUserGoToAppSettting();
                } else {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Toast.makeText(this, R.string.get_the_permission_success, Toast.LENGTH_SHORT).show();
                    PrefUtils.setBoolean("EXISTS_FIRST_INTO", true);
                    getNewVersion();
                }
            }
        }
    }

    private void showDialogTipUserRequestPermission() {
        startRequestPermission();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks so the timer cannot open the next screen after this
        // activity is gone.
        if (rxTimer != null) {
            rxTimer.cancel();
            rxTimer = null;
        }

        // Dismisses the privacy prompt if the activity is destroyed while it is still on screen.
        if (commonDialogTip != null && commonDialogTip.isShowing()) {
            commonDialogTip.dismiss();
        }
    }

    @Override
    public void onDownErrors() {
        downLoadFailed();
    }

    /**
     * Stops the download service, puts the dialog into its failure state and re-binds confirm so
     * the user can retry through the same permission request and restart.
     */
    private void downLoadFailed() {
        Intent intent = new Intent(SplashActivity.this, DownAPKService.class);
        stopService(intent);
        appLoading.downloadFailure();
        appLoading.setConfirm("" + getString(R.string.update_immediately), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndPermission.with(SplashActivity.this)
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

        // The dialog is released before the installer opens; its field becomes null, so any later
        // progress callback would build a new one.
        removeAppLoading();
        Intent intent = new Intent(SplashActivity.this, DownAPKService.class);
        stopService(intent);
        // The path is the external storage root plus "/download/" plus the file name that
        // FileUtils derives from the saved update URL.
        File file = new File(Environment.getExternalStorageDirectory() + "/download/" + FileUtils.getNameFromUrl(updateUrl));
        openFile(file, this);
    }

    public void downLoading(final int progress) {
        // The dialog is touched only on the UI thread, whatever thread delivers progress; a
        // missing dialog is created showing the current progress.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (appLoading == null) {
                    appLoading = new UpdateDialog(SplashActivity.this);
                    appLoading.setProgressBar(progress);
                    appLoading.setCancelable(false);
                    appLoading.show();
                } else {
                    appLoading.setProgressBar(progress);
                }
            }
        });
    }

    private void removeAppLoading() {
        if (appLoading != null) {
            appLoading.removeLoading();
            appLoading = null;
        }
    }

    /**
     * Handles the AndPermission result for the update dialog's storage request.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            switch (requestCode) {
                // Code 1000 switches the dialog to its download state, starts DownAPKService with
                // the URL under "apk_url" and registers this activity for its progress, failure
                // and finish callbacks.
                case 1000: {
                    appLoading.download();
                    Intent intent = new Intent(SplashActivity.this, DownAPKService.class);
                    intent.putExtra("apk_url", updateUrl);
                    startService(intent);
                    DownAPKService.setDownApk(SplashActivity.this);
                    break;
                }
                // Any other request code is treated as a missing grant and only shows a toast.
                default:
                    ToastUtils.showToastShort(R.string.please_access_perssion);
                    break;
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            ToastUtils.showToastShort(R.string.please_access_perssion);
        }
    };

    private void startTimer(){
        if (rxTimer ==null){
            rxTimer = new RxTimer();
        }
        // Each tick passes a running count; the screen changes only when the count is exactly
        // 1500, so it happens once per timer run.
        rxTimer.interval(1, number -> {
            if(number==1500){
                goToMainAct();
            }
        });
    }

    /**
     * 打开安装文件
     *
     * @param file
     * @param context
     */
    private void openFile(File file, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A new task flag is set because the installer is opened as a separate activity from this
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //Android 7.0+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // From Android 7.0 the file is exposed through a content URI from the FileProvider
            // registered under the package name plus ".fileProvider", with read access granted to
            // the installer; older versions pass a plain file URI.
            Uri apkUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileProvider", file);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

}
