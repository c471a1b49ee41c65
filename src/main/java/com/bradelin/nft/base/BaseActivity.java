/*
 * Supplies the shared lifecycle for the app's screens. onCreate inflates the subclass layout,
 * binds views, sets orientation, and calls onCreateNew and then getInitData. It then registers the
 * activity with AppManagerUtils and with a connectivity receiver that onDestroy removes again.
 * Before any of that, attachBaseContext applies the language stored in preferences, and
 * getResources keeps font scale at 1. Subclasses also get a reusable loading dialog, a confirm
 * dialog, navigation helpers that send users without a stored token to login, and a
 * snapshot-and-fade transition.
 */
package com.bradelin.nft.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.bradelin.nft.MainActivity;
import com.bradelin.nft.R;
import com.bradelin.nft.constants.Constant;
import com.bradelin.nft.receiver.ConnectionChangeReceiver;
import com.bradelin.nft.ui.activity.user.CodeLoginActivity;
import com.bradelin.nft.utils.AppManagerUtils;
import com.bradelin.nft.utils.CommonUtils;
import com.bradelin.nft.utils.PermissionHelper;
import com.bradelin.nft.utils.PrefUtils;
import com.bradelin.nft.widget.HnLoadingDialog;
import com.bradelin.nft.widget.HnLoadingLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.Locale;

/**
 * Activity 基类
 */
public abstract class BaseActivity extends BaseLayoutActivity {
    private static final int READ_EXTERNAL_STORAGE_CODE = 100;
    private static final int WRITE_EXTERNAL_STORAGE_CODE = 101;

    protected static final int SETTING_REQUST = 123;


    /**
     * 获取当前Activity的布局
     */
    public abstract int getContentViewId();

    /**
     * 实例化布局之前需要初始化的操作统一在当前方法里完成
     */
    public abstract void onCreateNew(Bundle savedInstanceState);

    /**
     * 获取初始化数据
     */
    public abstract void getInitData();

    /**
     * Created by the first showDoing call and reused afterwards; it stays null until then, which
     * done tolerates.
     */
    protected HnLoadingDialog loading;
    /**
     * Resolves to the concrete subclass name, because getClass runs on the instance.
     */
    protected String TAG = getClass().getSimpleName();


    protected static final int PREMISSION_CANCEL = 0;
    protected static final int PREMISSION_SUCCESS = 1;
    /**
     * Extras of the launching intent, or null when it carried none.
     */
    protected Bundle mBundle;
    protected Resources.Theme mTheme;
    private ConnectionChangeReceiver mReceiver;


    private boolean isTransparent = true;

    public void setTransparent(boolean transparent) {
        isTransparent = transparent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        // 绑定当前Activity的布局文件
        ButterKnife.bind(this);
        // Phones are locked to portrait; tablets rotate with the sensor.
        if (!CommonUtils.isPad(this)) {
            //竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }

        mBundle = getIntent().getExtras();
        mTheme = this.getTheme();

        // 权限数量变化且为重建的页面时，重新从启动页进入
        if (PrefUtils.getInt("PERMISSION_SIZE", 7) != PermissionHelper.getPerSize(this) && savedInstanceState != null) {
            // The splash class is loaded by name and started in a cleared new task, so the rebuilt
            // stack begins at splash. The rest of this onCreate still runs for this instance, and
            // the stored count is left unchanged. Any failure to load or start the class is only
            // printed.
            try {

                Class<?> cls = Class.forName("com.bradelin.nft.ui.activity.SplashActivity");
                Intent intent = new Intent(this, cls);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The normal path records the current count so that a later restore compares against
            // it. When nothing has been stored yet, the default 7 is what gets compared.
            PrefUtils.setInt("PERMISSION_SIZE", PermissionHelper.getPerSize(this));
        }


        // 处理当前Activity需要额外做的一些初始化操作
        onCreateNew(savedInstanceState);
        // 获取页面初始化数据
        getInitData();
        //activity管理器中添加activity
        AppManagerUtils.getInstance().addActivity(this);
        // Each activity instance holds its own receiver, and onDestroy unregisters this same
        // instance.
        IntentFilter mFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

        //在程序中动态注册广播接收器
        mReceiver = new ConnectionChangeReceiver();
        registerReceiver(mReceiver, mFilter);
    }

    /**
     * 多语言
     *
     * @param newBase
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // 修改应用当前语言环境
        Resources res = newBase.getResources();
        Locale locale;
        // This runs before onCreate, so the preference store must already be initialised, which
        // BaseApplication does at app start. "en" gives English and "tw" gives Traditional
        // Chinese. Any other value, including a missing key read as "zh", gives Simplified
        // Chinese.
        if (PrefUtils.getString(Constant.Language, "zh").equals("en")) {
            locale = Locale.ENGLISH;
        } else if (PrefUtils.getString(Constant.Language, "zh").equals("tw")) {
            locale = Locale.TRADITIONAL_CHINESE;
        } else {
            locale = Locale.SIMPLIFIED_CHINESE;
        }
        Configuration config = res.getConfiguration();
        config.setLocale(locale);
        // Wrapping the base context makes the resources loaded by this activity resolve strings
        // for the chosen locale.
        newBase = newBase.createConfigurationContext(config);
        super.attachBaseContext(newBase);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Any non-default system font size is reverted, so text ignores the user's font scale.
        // Only fontScale is reset; the rest of the configuration, including the locale, is kept.
        if (res.getConfiguration().fontScale != 1) {
            Configuration newConfig = new Configuration(res.getConfiguration());
            newConfig.fontScale = 1;
            // The Resources object is updated in place, so later calls see fontScale 1 and skip
            // this branch. For example, a system scale of 1.3 becomes 1, so 14sp text keeps its
            // default size.
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }

        return res;
    }

    /**
     * show mDialog with the specified message and cancel listener
     *
     * @param message 显示的消息
     */
    public void showDoing(String message, DialogInterface.OnCancelListener cancelListener) {
        // The call is dropped when the activity is finishing, so no dialog is shown on a closing
        // window.
        if (isFinishing()) return;

        if (loading == null) {
            loading = CommonUtils.progressLoading(this, message, cancelListener);

        } else {
            // A dialog that is already visible is cancelled before its message and listener are
            // swapped, then shown again below.
            if (loading.isShowing()) loading.cancel();
            loading.setTag(message);
            loading.setOnCancelListener(cancelListener);
        }
        loading.show();
    }


    public void done() {
        // Does nothing when no dialog exists yet or when it is already hidden.
        if (loading != null && loading.isShowing()) loading.dismiss();
    }

    public void alert(String title, String msg, DialogInterface.OnClickListener listener) {
        // The positive button runs the caller's listener, while the negative one only dismisses.
        // Touching outside does not close the dialog, but the back key is not blocked here.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage(msg)
                .setTitle(title)
                .setPositiveButton(getString(R.string.live_ensure), listener).setNegativeButton(getString(R.string.live_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

    }


    public void openActivity(Class<?> pClass) {
        Intent intent = new Intent();
        intent.setClass(this, pClass);
        startActivity(intent);
    }

    public void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent();
        intent.putExtras(pBundle);
        intent.setClass(this, pClass);
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver added in onCreate and removes this activity from
        // AppManagerUtils.
        unregisterReceiver(mReceiver);
        AppManagerUtils.getInstance().finishActivity(this);
    }

    public void setLoadViewState(int state, HnLoadingLayout loadingLayout) {
        if (loadingLayout == null) return;
        try {
            // The status is set only when it differs. Any exception thrown by the layout is
            // swallowed, which leaves its previous status in place.
            if (state != loadingLayout.getStatus()) loadingLayout.setStatus(state);
        } catch (Exception e) {
        }
    }


    public void showAnimation() {

        // Takes a snapshot of the whole window and lays it over the live content as a full-size
        // view. The overlay fades from opaque to transparent over 300 ms, so changes made
        // underneath appear as a cross-fade, and it is removed when the fade ends. Without a
        // snapshot, nothing happens.
        final View decorView = getWindow().getDecorView();
        Bitmap cacheBitmap = getCacheBitmapFromView(decorView);
        if (decorView instanceof ViewGroup && cacheBitmap != null) {
            final View view = new View(this);
            view.setBackgroundDrawable(new BitmapDrawable(getResources(), cacheBitmap));
            ViewGroup.LayoutParams layoutParam =
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);

            ((ViewGroup) decorView).addView(view, layoutParam);

            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
            objectAnimator.setDuration(300);
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    ((ViewGroup) decorView).removeView(view);

                }
            });
            objectAnimator.start();
        }
    }

    private Bitmap getCacheBitmapFromView(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        final Bitmap drawingCache = view.getDrawingCache();
        Bitmap bitmap;
        if (drawingCache != null) {
            // A copy is made because disabling the drawing cache on the next line destroys the
            // cached bitmap. When no cache could be built, null is returned and the cache stays
            // enabled.
            bitmap = Bitmap.createBitmap(drawingCache);
            view.setDrawingCacheEnabled(false);
        } else {
            bitmap = null;
        }
        return bitmap;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking, where each onResume call is paired with the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public void JugeAndOpenActivity(Class<?> pClass, Bundle pBundle){
        // A non-empty TOKEN preference counts as signed in. Otherwise the login screen opens, and
        // the requested target and bundle are not kept.
        if(!TextUtils.isEmpty(PrefUtils.getString("TOKEN",""))){
            Intent intent = new Intent();
            intent.putExtras(pBundle);
            intent.setClass(this, pClass);
            startActivity(intent);
        }else {
            startActivity(new Intent(getApplicationContext(), CodeLoginActivity.class));
        }
    }
    public void JugeAndOpenActivity(Class<?> pClass){
        if(!TextUtils.isEmpty(PrefUtils.getString("TOKEN", ""))){
            Intent intent = new Intent();
            intent.setClass(this, pClass);
            startActivity(intent);
        }else {
            startActivity(new Intent(getApplicationContext(), CodeLoginActivity.class));
        }
    }


    /**
     * 返回主页
     *
     * @param context
     */
    public void returnMainActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        // Clearing the task leaves MainActivity as the only activity, and NEW_TASK lets a
        // non-activity context start it too.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }


    /**
     * activity是否已销毁
     */
    public boolean isDestroy(Activity mActivity) {
        // isDestroyed exists only from API 17, so older devices rely on isFinishing alone. A null
        // activity counts as destroyed.
        if (mActivity == null || mActivity.isFinishing()
                || (Build.VERSION.SDK_INT >= 17 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }


}
