package com.bradelin.nft.utils;

import android.content.Context;
import android.content.res.Configuration;

import com.bradelin.nft.constants.Constant;

import java.util.Locale;

public class LangUtils {

    /**
     * A context whose resources use the stored language (Constant.Language): "en" English, "tw"
     * traditional Chinese, anything else simplified Chinese, the same mapping as
     * BaseActivity.attachBaseContext.
     */
    public static Context getAttachBaseContext(Context context) {
        String language = PrefUtils.getString(Constant.Language, "zh");
        Locale locale;
        if ("en".equals(language)) {
            locale = Locale.ENGLISH;
        } else if ("tw".equals(language)) {
            locale = Locale.TRADITIONAL_CHINESE;
        } else {
            locale = Locale.SIMPLIFIED_CHINESE;
        }
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }
}
