package com.bradelin.nft.constants;

/**
 * App-wide keys and the few values that screens hand to each other while the app runs. The
 * mutable fields live only in memory and start over on each launch.
 */
public class Constant {

    /**
     * Preference key of the interface language: "zh", "tw" or "en" (BaseActivity reads it).
     */
    public static final String Language = "Language";

    /**
     * Umeng push device token, set by PushHelper once registration succeeds.
     */
    public static String DEVICETOKEN = "";

    /**
     * Invite link of the signed-in user, set by MainActivity from the user info.
     */
    public static String UserInviteUrl = "";

    /**
     * Order id of the payment last handed to an outside payment app; the paying screen checks it
     * in onResume to ask the server for the outcome.
     */
    public static String PUBLIC_ORDERID = "";

    /**
     * True while a Huifu payment is pending, so onResume queries its outcome.
     */
    public static boolean isHuiFuState = false;

    /**
     * Scheme address the Huifu recharge returns to; MyWalletActivity sets the wallet address
     * before it opens the recharge dialog.
     */
    public static String RechargeHuiFuReturnUrl = "";
}
