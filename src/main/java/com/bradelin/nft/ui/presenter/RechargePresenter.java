/*
 * Starts recharge and payment requests through the shared request client and hands each server
 * reply to the screen that asked for it. Most methods deliver their result by casting the view
 * registered through setView to RechargeDialogFragment, so setView must be given such a fragment
 * before any of them is called. aliPayActivity instead casts the presenter's own context to
 * MyWalletActivityNew. getBalance reports to no screen and only writes the balance into the
 * UserData singleton. Every onError override here only calls super, so failures are left to
 * ProgressSubscriber's own handling.
 */
package com.bradelin.nft.ui.presenter;

import android.content.Context;
import android.util.Log;

import com.bradelin.nft.UserData;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.base.BasePresenter;
import com.bradelin.nft.ui.activity.mine.MyWalletActivityNew;
import com.bradelin.nft.ui.bean.BalanceModel;
import com.bradelin.nft.ui.bean.PayModel;
import com.bradelin.nft.ui.fragment.RechargeDialogFragment;

public class RechargePresenter extends BasePresenter {

    /**
     * Receiver for payment results; it stays null until setView runs, and the callbacks below cast
     * it without checking, so it must be set first.
     */
    private IpayView ipayView;


    public RechargePresenter(Context context) {
        super(context);
    }

    public void setView(IpayView mView) {
        this.ipayView = mView;
    }

    /**
     * Requests a payment order for the given amount and passes only the reply's result field to
     * the fragment's aliPay.
     */
    public void aliPay(double money) {
        mRequestClient
                .aliPay(money)
                .subscribe(new ProgressSubscriber<PayModel>(mContext, true) {
                    @Override
                    public void onNext(PayModel data) {

                        Log.i("LoginPresenter", "setPayPassword");

                        ((RechargeDialogFragment) ipayView).aliPay(data.getResult());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Also sends a payment id and payment password with the amount; unlike aliPay, the whole
     * PayModel, not just its result, goes to the fragment.
     */
    public void aliPayHuiFu(double money, String payId, String payPasword) {
        mRequestClient
                .aliPayHuiFu(money,payId,payPasword)
                .subscribe(new ProgressSubscriber<PayModel>(mContext, true) {
                    @Override
                    public void onNext(PayModel data) {

                        Log.i("LoginPresenter", "setPayPassword");

                        ((RechargeDialogFragment) ipayView).aliPayHuiFu(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Same pattern as aliPay, but calls the client's wxPay and routes the result field to the
     * fragment's wxPay.
     */
    public void wxPay(double money) {
        mRequestClient
                .wxPay(money)
                .subscribe(new ProgressSubscriber<PayModel>(mContext, true) {
                    @Override
                    public void onNext(PayModel data) {

                        Log.i("LoginPresenter", "setPayPassword");

                        ((RechargeDialogFragment) ipayView).wxPay(data.getResult());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Issues the same request as aliPay, but the result goes to rechargeBeans on the context, so
     * this presenter must have been built with a MyWalletActivityNew as its context.
     */
    public void aliPayActivity(double money) {
        mRequestClient
                .aliPay(money)
                .subscribe(new ProgressSubscriber<PayModel>(mContext, true) {
                    @Override
                    public void onNext(PayModel data) {

                        Log.i("LoginPresenter", "setPayPassword");

                        ((MyWalletActivityNew) mContext).rechargeBeans(data.getResult());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Fetches the balance and caches it in UserData only; no view is told, so callers read the new
     * value from UserData after onNext has run.
     */
    public void getBalance(){
        mRequestClient
                .getBalance()
                .subscribe(new ProgressSubscriber<BalanceModel>(mContext, false) {
                    @Override
                    public void onNext(BalanceModel bean) {
                        UserData.getInstance().setBalance(bean.getBalance());
                        Log.i("MinePresenter", "getBalance");

                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    /**
     * Sends amount, payment id and password; the full PayModel reaches unionpayPaySuccess on the
     * fragment.
     */
    public void unionpayPay(double money,String payId, String payPassword) {
        mRequestClient
                .unionpayPay(money,payId,payPassword)
                .subscribe(new ProgressSubscriber<PayModel>(mContext, true) {
                    @Override
                    public void onNext(PayModel data) {
                        ((RechargeDialogFragment) ipayView).unionpayPaySuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * Pays an existing order by its id; the plain BaseResponseModel reply is handed on unchanged
     * to paySandUnionOrderSuccess.
     */
    public void paySandUnionOrder(String orderId) {

        mRequestClient.paySandUnionOrder(orderId)
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, true) {
                    @Override
                    public void onNext(BaseResponseModel data) {
                        ((RechargeDialogFragment) ipayView).paySandUnionOrderSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
