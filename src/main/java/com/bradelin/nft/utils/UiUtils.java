package com.bradelin.nft.utils;

import android.content.Context;

import com.bradelin.nft.base.BaseApplication;

public class UiUtils {

    /**
     * The application context; null until BaseApplication.onCreate has run.
     */
    public static Context getContext() {
        return BaseApplication.getContext();
    }
}
