package com.bradelin.nft.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HnDateUtils {

    /**
     * The current date and time in the given pattern, e.g. "yyyyMMdd" gives "20240105".
     */
    public static String getCurrentDate(String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date());
    }
}
