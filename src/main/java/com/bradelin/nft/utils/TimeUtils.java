package com.bradelin.nft.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time stamps and the time texts the screens show. Server time stamps are in seconds.
 */
public class TimeUtils {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE = "yyyy-MM-dd";

    /**
     * The current time as "yyyy-MM-dd HH:mm:ss", e.g. "2024-01-05 09:30:00".
     */
    public static String getNowTime() {
        return new SimpleDateFormat(DATE_TIME, Locale.getDefault()).format(new Date());
    }

    /**
     * The current time in milliseconds as text, e.g. "1704418200000".
     */
    public static String getTimeStamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * A duration in milliseconds as minutes and seconds, "mm:ss": "125000" gives "02:05". Minutes
     * are not wrapped at an hour, so 4500000 gives "75:00". Text that is not a number gives "00:00".
     */
    public static String getTimeMS(String millis) {
        long total;
        try {
            total = Long.parseLong(millis.trim()) / 1000;
        } catch (NumberFormatException | NullPointerException e) {
            total = 0;
        }
        if (total < 0) {
            total = 0;
        }
        return String.format(Locale.getDefault(), "%02d:%02d", total / 60, total % 60);
    }

    /**
     * A time stamp in seconds as "yyyy-MM-dd HH:mm:ss"; text that is not a number is returned as
     * it is.
     */
    public static String stampToDateTime2(String seconds) {
        return format(seconds, DATE_TIME);
    }

    /**
     * A time stamp in seconds as "yyyy-MM-dd", e.g. for the birthday.
     */
    public static String stampToDateTime3(String seconds) {
        return format(seconds, DATE);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" (month and day may have one digit) to milliseconds.
     */
    public static long dateToStamp(String date) throws ParseException {
        return new SimpleDateFormat(DATE_TIME, Locale.getDefault()).parse(date).getTime();
    }

    /**
     * Seconds passed since the time stamp (in seconds), e.g. 600 for a stamp ten minutes ago.
     */
    public static long getLeftTime(long seconds) {
        return System.currentTimeMillis() / 1000 - seconds;
    }

    private static String format(String seconds, String pattern) {
        try {
            long time = Long.parseLong(seconds.trim());
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time * 1000));
        } catch (NumberFormatException | NullPointerException e) {
            return seconds;
        }
    }
}
