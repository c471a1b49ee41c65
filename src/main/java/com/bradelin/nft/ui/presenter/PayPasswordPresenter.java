/*
 * Sets or changes the payment password and fetches the balance for an IpayView. Passwords are
 * MD5-hashed with CryptionUtil before they reach the request client. After a successful set or
 * reset, UserData records that a pay password exists, and the view is cast to Activity and
 * finished, so the view must be an Activity. getBalance is the only callback that checks the view
 * for null, and it passes the model straight to the view.
 */
package com.bradelin.nft.ui.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bradelin.nft.UserData;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.base.BasePresenter;
import com.bradelin.nft.security.CryptionUtil;
import com.bradelin.nft.ui.bean.BalanceModel;

public class PayPasswordPresenter extends BasePresenter {

    /**
     * The view set by setView. The password callbacks cast it to Activity, so assigning a
     * non-Activity view breaks them.
     */
    private IpayView mILoginView;

    public PayPasswordPresenter(Context mContext) {
        super(mContext);
    }

    public void setView (IpayView view ) {
        mILoginView = view;
    };


    public void setPayPassword (String value ){

        // Only the digest of the raw input is sent, never the typed value.
        String password = CryptionUtil.md5(value);

        mRequestClient.setPayPassword(password)
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext,true) {
                    @Override
                    public void onNext(BaseResponseModel baseResponseModel) {


                        Log.i("LoginPresenter","setPayPassword");

                        // The flag is set before the screen closes, so screens shown next already
                        // see that a pay password exists.
                        UserData.getInstance().setExistsPayPassword(true);

                        // A view that is not an Activity throws ClassCastException here, and a
                        // null view throws NullPointerException.
                        mILoginView.finishActivity((Activity) mILoginView);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    public void resetPayPassword  (String oldValue ,String newValue ){

        // Both values are hashed the same way, so the server can compare the old digest with the
        // one stored by setPayPassword.
        String oldPassword = CryptionUtil.md5(oldValue);
        String newPassword = CryptionUtil.md5(newValue);

        mRequestClient.resetPayPassword(oldPassword,newPassword)
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext,true) {
                    @Override
                    public void onNext(BaseResponseModel baseResponseModel) {

                        Log.i("LoginPresenter","resetPayPassword");
                        UserData.getInstance().setExistsPayPassword(true);

                        mILoginView.finishActivity((Activity) mILoginView);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * Unlike MinePresenter.getBalance, this passes the model to the view and does not store the
     * balance in UserData.
     */
    public void getBalance (){
        mRequestClient.getBalance()
                .subscribe(new ProgressSubscriber<BalanceModel>(mContext,false) {
                    @Override
                    public void onNext(BalanceModel balanceModel) {

                        if(mILoginView!=null){
                            mILoginView.onGetBalanceSuccess(balanceModel);
                        }

                    }
                });
    }

}
