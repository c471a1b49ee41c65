/*
 * Sends an SMS verification code to a phone number and checks a code the user entered, passing
 * each server reply to the optional IPhoneSmsView. The view is set through setIPhoneSmsView.
 */
package com.bradelin.nft.ui.presenter;

import android.content.Context;

import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.base.BasePresenter;
import com.bradelin.nft.ui.callback.IPhoneSmsView;

public class PhoneSmsPresenter extends BasePresenter {
    private IPhoneSmsView mIPhoneSmsView;

    public PhoneSmsPresenter(Context context) {
        super(context);
    }

    public void setIPhoneSmsView(IPhoneSmsView IPhoneSmsView) {
        this.mIPhoneSmsView = IPhoneSmsView;
    }

    /**
     * Only success reaches the view. Failures get ProgressSubscriber's default onError, because
     * onError is not overridden here.
     */
    public void sendVerifyCode(String phoneNumber) {
        mRequestClient.sendVerifyCode(phoneNumber).subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, false) {
            @Override
            public void onNext(BaseResponseModel baseResponseModel) {
                if (mIPhoneSmsView != null){
                    mIPhoneSmsView.onSendSmsVerifiedSuccess(baseResponseModel);
                }
            }
        });
    }


    /**
     * Like sendVerifyCode, only a successful check reaches the view.
     */
    public void checkVerifyCode(String phoneNumber,String verifyCode) {
        mRequestClient.checkVerifyCode(phoneNumber,verifyCode).subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, false) {
            @Override
            public void onNext(BaseResponseModel baseResponseModel) {
                if (mIPhoneSmsView != null){
                    mIPhoneSmsView.onCheckSmsVerifiedSuccess(baseResponseModel);
                }
            }
        });
    }

}
