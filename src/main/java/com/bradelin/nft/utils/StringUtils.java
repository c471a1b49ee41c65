package com.bradelin.nft.utils;

import android.text.TextUtils;
import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * Text checks and the price and multiple formats the screens show.
 */
public class StringUtils {

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /**
     * Whether the value's text is not empty; with trim true, blanks alone count as empty too.
     * Numbers are taken as their text, so they are never empty.
     */
    public static boolean isNotEmpty(Object value, boolean trim) {
        if (value == null) {
            return false;
        }
        String text = String.valueOf(value);
        return (trim ? text.trim() : text).length() > 0;
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    /**
     * Length of the text, trimmed first when trim is true; 0 for null.
     */
    public static int getLength(String text, boolean trim) {
        if (text == null) {
            return 0;
        }
        return trim ? text.trim().length() : text.length();
    }

    /**
     * An 11-digit mainland mobile number starting with 1.
     */
    public static boolean isPhone(String text) {
        return text != null && PHONE.matcher(text.trim()).matches();
    }

    public static boolean isEmail(String text) {
        return text != null && Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches();
    }

    public static boolean isUrl(String text) {
        return text != null && Patterns.WEB_URL.matcher(text.trim()).matches()
                && (text.startsWith("http://") || text.startsWith("https://"));
    }

    /**
     * A price cut (not rounded) to at most two decimals: "12.345" gives "12.34", "8" stays "8".
     */
    public static String substringPrice(String price) {
        if (isEmpty(price)) {
            return "0";
        }
        int dot = price.indexOf('.');
        if (dot >= 0 && price.length() > dot + 3) {
            return price.substring(0, dot + 3);
        }
        return price;
    }

    /**
     * A multiple without trailing zeros: "2.0" gives "2", "1.50" gives "1.5".
     */
    public static String substringMulti(String multiple) {
        if (isEmpty(multiple) || multiple.indexOf('.') < 0) {
            return multiple;
        }
        String text = multiple.replaceAll("0+$", "");
        return text.endsWith(".") ? text.substring(0, text.length() - 1) : text;
    }
}
