/*
 * Formats counts for display, switching to units of 万 from 10000 upward.
 */
package com.bradelin.nft.utils;

import java.text.DecimalFormat;

public class DigitalToolsUtils {

    public static boolean keyBoardHideState = false;
    /**
     * 将数字用万来显示
     */
    public static String formatNumberRecord(int number) {
        String formatLike = "";
        if (number < 10000) {
            formatLike = number + "";
        } else {
            // E.g. 12345 becomes 1.2345 and prints as "1.2万"; negative numbers stay plain.
            double k = number / 10000.0;
            DecimalFormat decimalFormat=new DecimalFormat("#.0");
            formatLike = decimalFormat.format(k) + "万";
        }
        return formatLike;
    }
}
