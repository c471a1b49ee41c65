/*
 * Turns Unix timestamps into display strings, either with a fixed pattern or as relative phrases
 * such as "N分钟前" and "N个小时前" measured against the current clock. stampToDate and getDateToString
 * take seconds, while timeStamp2Date takes milliseconds. getDateToString parses its text and
 * delegates to stampToDate; the other methods stand alone.
 */
package com.bradelin.nft.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Pattern used by getDownDate for times a day or more in the past.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());

    public static String stampToDate(long ms, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        // Input in seconds is scaled to milliseconds and formatted in the device's default time
        // zone.
        return simpleDateFormat.format(new Date(ms * 1000));
    }


    /**
     * 时间戳（秒）转换成日期字符串
     *
     * @param format 默认 yyyy-MM-dd HH:mm:ss
     */
    public static String getDateToString(String s, String format) {
        if (format.equals("")) format = "yyyy-MM-dd HH:mm:ss";
        // s must be a decimal count of seconds or parsing throws NumberFormatException; format
        // must not be null.
        return stampToDate(new Long(s), format);
    }

    /**
     * 获取距今的时间描述
     */
    public static String getDownDate(long time) {
        StringBuffer sb = new StringBuffer();
        //获取当前秒数
        long cTime = System.currentTimeMillis() / 1000;
        //秒数差
        long ofTime = cTime - time;

        long minu = ofTime / 60;
        long seco = ofTime;

        long h = minu;
        long d = h / 24;
        long l = h / 30 / 24;
        long y = h / 12 / 30 / 24;

        minu = (long) Math.ceil(minu / 1f);
        // h ends as whole hours, truncated by integer division before the ceil, and minu stays
        // whole minutes.
        h = (long) Math.ceil(h / 60 / 1f);
        d = (long) Math.ceil(seco / 24 / 60 / 60 / 1f);
        l = (long) Math.ceil(seco / 30 / 24 / 60 / 60 / 1f);
        y = (long) Math.ceil(seco / 12 / 30 / 24 / 60 / 60 / 1f);


        // Example: 7300 seconds ago gives minu 121 and h 2, so "2个小时前"; h of 24 or more prints the
        // month-day time instead, and h of exactly 1 with over 60 minutes reads "1个小时前".
        if (h - 1 > 0) {
            if (h >= 24) {
                //日期转换
                sb.append(sdf.format(new Date(time * 1000)));

            } else {
                sb.append(h + "个小时前");
            }
        } else if (minu > 60) {
            sb.append("1个小时前");
        } else {

            sb.append(minu + "分钟前");

        }
        // Under 60 seconds minu is 0, and the text built above is replaced by "刚刚".
        if (minu == 0) {
            return "刚刚";
        }
        return sb.toString();

    }

    /**
     * 获取标准日期
     */
    public static String getStandardDate(String time) {
        StringBuffer sb = new StringBuffer();
        long t = Long.parseLong(String.valueOf(time));
        //毫秒差
        long nTime = System.currentTimeMillis() - t * 1000;

        long seco = (long) Math.ceil(nTime / 1000);
        long minu = nTime / 60;
        long h = nTime / 60;
        long d = h / 24;
        long l = h / 30 / 24;
        long y = h / 12 / 30 / 24;

        // Each unit is rounded up: 90 minutes ago (nTime 5400000) gives minu 90, h ceil(1.5) = 2,
        // d 1 and l 1.
        minu = (long) Math.ceil(minu / 1000f);
        h = (long) Math.ceil((h / 60) / 1000f);
        d = (long) Math.ceil((nTime / 24 / 60 / 60) / 1000f);
        l = (long) Math.ceil((((nTime / 30) / 24) / 60 / 60) / 1000f);
        y = (long) Math.ceil((((nTime / 12) / 30) / 24) / 60 / 60 / 1000f);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t * 1000);
        //年
        long year = c.get(Calendar.YEAR);
        //月
        long month = c.get(Calendar.MONTH) + 1;
        //日
        long day = c.get(Calendar.DAY_OF_MONTH);
        //时
        long hour = c.get(Calendar.HOUR_OF_DAY);
        //分
        long m = c.get(Calendar.MINUTE);

        // The first unit above 1, checked from 30-day months down to seconds, decides the text, so
        // the 90-minute example reads "2个小时前"; 12 or more months print the date, with minutes not
        // zero-padded.
        if (l - 1 > 0) {
            if (l >= 12) {
                sb.append(year + "." + month + "." + day + " " + hour + ":" + m);
            } else {
                sb.append(l + "个月");
            }

        } else if (d - 1 > 0) {
            if (d >= 30) {
                sb.append("1个月");
            } else {
                sb.append(d + "天");
            }

        } else if (h - 1 > 0) {
            if (h >= 24) {
                sb.append("1天");
            } else {
                sb.append(h + "个小时");
            }

        } else if (minu - 1 > 0) {
            if (minu == 60) {
                sb.append("1个小时");
            } else {
                sb.append(minu + "分钟");
            }

        } else if (seco - 1 > 0) {
            if (seco == 60) {
                sb.append("1分钟");
            } else {
                sb.append(seco + "秒");
            }
        } else {
            sb.append("刚刚");

        }
        // The absolute date and "刚刚" get no "前" suffix.
        if (l < 12 && !sb.toString().equals("刚刚")) {

            sb.append("前");
        }
        return sb.toString();
    }

    /**
     * <br>功能简述:时间戳转换成日期格式字符串
     *
     * @param seconds   毫秒时间戳
     * @param formatStr 为空时使用 yyyy-MM-dd HH:mm:ss
     */
    public static String timeStamp2Date(long seconds, String formatStr) {
        if (formatStr == null || formatStr.isEmpty()) {
            formatStr = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        // Unlike stampToDate, the value is used as milliseconds without scaling; a null or empty
        // format falls back to the full date-time pattern.
        return sdf.format(new Date(seconds));
    }
}
