/*
 * Application subclass that keeps a static reference to itself and sets up app-wide services when
 * the process starts. onCreate runs in a fixed order: foreground tracking, then a background
 * listener for the music floating window, then the WeChat API, Umeng pre-init, Bugly crash
 * reporting and finally push setup. getInstance returns null until onCreate has run, and getmWxApi
 * returns null until initWeChat has run.
 */
package com.bradelin.nft;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.bradelin.nft.base.BaseApplication;
import com.bradelin.nft.music.manager.AppBackgroundManager;
import com.bradelin.nft.music.manager.ForegroundManager;
import com.bradelin.nft.ui.activity.nft.NftsAudioDetailActivity;
import com.bradelin.nft.utils.helper.PushHelper;
import com.music.player.lib.manager.MusicWindowManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;

public class NftApplication extends BaseApplication {

    private static NftApplication instance;
    private IWXAPI mWxApi;

    public static NftApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance must be set before initWeChat, which passes it to createWXAPI as the context.
        instance = this;
        ForegroundManager.getInstance().init(this);
        AppBackgroundManager.getInstance().setAppStateListener(new AppBackgroundManager.IAppStateChangeListener() {
            @Override
            public void onAppStateChanged(String activityName, boolean isForegroud) {
                // When the audio-detail activity goes to the background, the floating music window
                // is made visible; state changes from other activities are ignored.
                if (!isForegroud && activityName.equals(NftsAudioDetailActivity.class.getCanonicalName())) {
                    MusicWindowManager.getInstance().onVisible();
                }
            }
        });
        initWeChat();
        // Umeng pre-init gets the channel read from manifest meta-data, ahead of the full push
        // setup in initUmengSDK.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", getChannel());
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        initUmengSDK();
    }

    /**
     * Reads UMENG_CHANNEL_VALUE from the application's meta-data; if the package lookup throws,
     * the empty string is returned.
     */
    public String getChannel() {
        String string = "";
        PackageManager pm = getPackageManager();
        try {
            ApplicationInfo applicationInfo = pm.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = applicationInfo.metaData;
            string = metaData.getString("UMENG_CHANNEL_VALUE");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return string;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Releases the foreground tracking that onCreate started.
        ForegroundManager.getInstance().onDestroy(this);
    }

    private void initWeChat() {
        //创建IWXAPI对象
        mWxApi = WXAPIFactory.createWXAPI(instance, "YOUR_WECHAT_APP_ID", true);
        //将应用的appId注册到微信
        mWxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    public IWXAPI getmWxApi() {
        return mWxApi;
    }

    private void initUmengSDK() {
        UMConfigure.setLogEnabled(true);
        PushHelper.preInit(this);
        //友盟初始化
        if (UMUtils.isMainProgress(this)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //子线程中完成推送初始化
                    PushHelper.init(getApplicationContext());
                }
            }).start();
        } else {
            PushHelper.init(getApplicationContext());
        }
    }

}
