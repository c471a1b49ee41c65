/*
 * Payment callbacks that all default to doing nothing, so a screen overrides only the steps it
 * shows: order creation, WeChat and Alipay results, a timeout, the balance, and the two buy-pay
 * outcomes.
 */
package com.bradelin.nft.ui.callback;

import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.ui.bean.BalanceModel;
import com.bradelin.nft.ui.bean.PayModel;

public interface IPayRelativeView {

    /**
     * Both the order number and the amount arrive as strings, so the amount must be parsed before
     * any arithmetic.
     */
    default void onCreateOrderSuccess(String orderNo, String amount) {
    }

    default void onWxPaySuccess(PayModel model) {
    }

    default void onWxPayError(String error) {
    }

    default void onAliPaySuccess(PayModel model) {
    }

    default void onAliPayError(String error) {
    }

    default void onPayTimeout() {
    }

    default void onGetBalanceSuccess(BalanceModel balanceModel) {
    }

    /**
     * INewMyOrderView declares the same default method, so a class implementing both interfaces
     * must override it itself.
     */
    default void onNewBuyNftsPaySuccess(BaseResponseModel baseResponseModel) {
    }

    default void onNewBuyNftsPayError(String errorMsg) {
    }

    default void onNewBuyOrderPaySuccess(BaseResponseModel data) {
    }

    default void onNewBuyOrderPayError(String message) {
    }
}
