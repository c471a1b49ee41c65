package com.bradelin.nft.utils;

import android.util.Log;

import com.bradelin.nft.BuildConfig;

/**
 * Log output under one tag, written only when BuildConfig.LOG_DEBUG is on.
 */
public class LogUtils {

    private static final String TAG = "NFT";

    public static void i(String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void w(String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.w(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
