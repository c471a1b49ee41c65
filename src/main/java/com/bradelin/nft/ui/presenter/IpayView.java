/*
 * Receives a balance result, with a default method that finishes the given activity.
 */
package com.bradelin.nft.ui.presenter;

import android.app.Activity;

import com.bradelin.nft.ui.bean.BalanceModel;

public interface IpayView {

    void onGetBalanceSuccess(BalanceModel model);

    default void finishActivity(Activity mActivity) {
        mActivity.finish();
    }
}
