package com.bradelin.nft.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.bradelin.nft.utils.NetworkUtils;
import com.bradelin.nft.utils.ToastUtils;

/**
 * Registered by every BaseActivity for ConnectivityManager.CONNECTIVITY_ACTION; tells the user when
 * the connection is lost. The sticky broadcast delivered at registration is skipped, so opening a
 * screen while offline does not toast.
 */
public class ConnectionChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (isInitialStickyBroadcast() || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        if (NetworkUtils.getNetworkType(context) == NetworkUtils.NETWORK_NONE) {
            ToastUtils.showToastShort("网络连接已断开，请检查网络设置");
        }
    }
}
