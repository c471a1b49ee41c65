/*
 * Holds app-wide state in statics: the application context, set once in onCreate, and the current
 * LoginModel, which stays null until setmUserBean is called. onCreate initialises the preference
 * store before the other libraries, so later preference reads, including each activity's
 * attachBaseContext, can run.
 */
package com.bradelin.nft.base;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.bradelin.nft.constants.Constant;
import com.bradelin.nft.ui.bean.LoginModel;
import com.bradelin.nft.utils.CrashHandlerUtils;
import com.bradelin.nft.utils.LangUtils;
import com.bradelin.nft.utils.PrefUtils;
import com.bradelin.nft.widget.daynight.DayNightHelper;

public class BaseApplication extends MultiDexApplication {

    private static Context mContext;
    public static LoginModel mUserBean;

    public static Context getContext() {
        return mContext;
    }
    public static LoginModel getmUserBean() {
        return mUserBean;
    }

    public static void setmUserBean(LoginModel mUserBean) {
        BaseApplication.mUserBean = mUserBean;
    }

    /**
     * 在APP启动时初始化
     */
    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        //初始化sp文件
        PrefUtils.init(this);
        DayNightHelper.init(this);
        //全局捕捉 crash
        CrashHandlerUtils.getInstance().init(this);
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setDownsampleEnabled(true).build());
        LangUtils.getAttachBaseContext(mContext);
        // Resets the language preference to "zh" on every launch, so BaseActivity picks Simplified
        // Chinese after each restart.
        PrefUtils.setString(Constant.Language, "zh");
        ARouter.init(this);
    }

}
