package com.bradelin.nft.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.bradelin.nft.base.BaseApplication;

/**
 * Toasts on the application context. One Toast is reused, so a new message replaces the one on
 * screen instead of queueing behind it. Calls from other threads are posted to the main thread.
 */
public class ToastUtils {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    @SuppressLint("StaticFieldLeak")
    private static Toast toast;

    public static void showToastShort(String message) {
        show(message, Toast.LENGTH_SHORT, false);
    }

    public static void showToastShort(int resId) {
        showToastShort(BaseApplication.getContext().getString(resId));
    }

    public static void showToastLong(String message) {
        show(message, Toast.LENGTH_LONG, false);
    }

    /**
     * A short toast in the middle of the screen.
     */
    public static void showCenterToast(String message) {
        show(message, Toast.LENGTH_SHORT, true);
    }

    public static void showCenterToast(int resId) {
        showCenterToast(BaseApplication.getContext().getString(resId));
    }

    /**
     * Empty or null messages (e.g. an exception without a message) show nothing.
     */
    private static void show(final String message, final int duration, final boolean center) {
        if (StringUtils.isEmpty(message)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    show(message, duration, center);
                }
            });
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(BaseApplication.getContext(), message, duration);
        if (center) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
