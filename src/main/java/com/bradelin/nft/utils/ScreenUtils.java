package com.bradelin.nft.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and unit conversion. All sizes are in pixels.
 */
public class ScreenUtils {

    /**
     * Width of the display in pixels, e.g. 1080 on a 1080x2400 phone in portrait.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Height of the display area apps draw in, in pixels.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * dp to pixels, rounded to the nearest pixel: 25dp at density 3 gives 75.
     */
    public static int dp2px(Context context, float dpValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (dpValue * metrics.density + 0.5f);
    }
}
