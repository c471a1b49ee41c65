/*
 * Static wrapper over one app-private SharedPreferences file named nft_config. Every getter and
 * setter uses the sp field that init sets, so calling any of them before init throws
 * NullPointerException.
 */
package com.bradelin.nft.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file. init must run first (BaseApplication.onCreate calls it).
 */
public class PrefUtils {

    private static final String FILE_NAME = "nft_config";
    private static SharedPreferences sp;

    public static void init(Context context) {
        // The application context is stored rather than the one passed in, so the static field
        // never holds on to an Activity.
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public static void setString(String key, String value) {
        // apply writes to disk in the background and returns at once; a get that follows in the
        // same process already sees the new value.
        sp.edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public static void setInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public static void setBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public static void setLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public static void removeValue(String key) {
        sp.edit().remove(key).apply();
    }
}
