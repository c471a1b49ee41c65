package com.bradelin.nft.widget.daynight;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Keeps the app's day/night mode. The chosen mode is stored in its own preferences file; init
 * applies it to AppCompat, so it must run in Application.onCreate before any activity is created.
 * Without a stored choice the app stays in day mode and does not follow the system dark theme.
 */
public class DayNightHelper {

    private static final String FILE_NAME = "day_night_settings";
    private static final String KEY_MODE = "day_night_mode";

    private static SharedPreferences mSharedPreferences;

    private DayNightHelper() {
    }

    public static void init(Context context) {
        mSharedPreferences = context.getApplicationContext()
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        int mode = mSharedPreferences.getInt(KEY_MODE, AppCompatDelegate.MODE_NIGHT_NO);
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
