/*
 * Holds static state shared across the whole process, with plain getters and setters that read or
 * overwrite it without synchronization.
 */
package com.video.player.lib.utils;

public class ConstantKey {
    /**
     * Int full-screen status, starting at 0.
     */
    public static int fullScreenStatus = 0;
    /**
     * 是否在全屏状态
     */
    public static boolean isFullScreenStatus;

    public static int getFullScreenStatus() {
        return fullScreenStatus;
    }

    public static void setFullScreenStatus(int fullScreenStatus) {
        ConstantKey.fullScreenStatus = fullScreenStatus;
    }

    public static boolean isIsFullScreenStatus() {
        return isFullScreenStatus;
    }

    public static void setIsFullScreenStatus(boolean isFullScreenStatus) {
        ConstantKey.isFullScreenStatus = isFullScreenStatus;
    }

    /**
     * Starts as the string "0" until setGoods_id replaces it.
     */
    public static String goods_id = "0";

    public static String getGoods_id() {
        return goods_id;
    }

    public static void setGoods_id(String goods_id) {
        ConstantKey.goods_id = goods_id;
    }
}
