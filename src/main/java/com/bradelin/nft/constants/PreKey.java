package com.bradelin.nft.constants;

/**
 * Preference keys used with PrefUtils.
 */
public class PreKey {

    /**
     * Whether the storage permission has been granted; SplashActivity clears it when it has to ask.
     */
    public static final String Permission = "Permission";
}
