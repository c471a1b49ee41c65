package com.bradelin.nft.utils;

/**
 * Guard against double taps. lastClickTime is shared by all callers.
 */
public class ButtonUtil {

    private static final long MIN_CLICK_INTERVAL = 1000;
    private static long lastClickTime = 0L;

    /**
     * True when this click comes less than a second after the last accepted one; the caller then
     * ignores it. A rejected click does not move the window: clicks at 0, 600 and 1100 ms give
     * false, true, false.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
