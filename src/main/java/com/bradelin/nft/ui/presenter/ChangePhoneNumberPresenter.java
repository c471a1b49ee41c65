/*
 * Presenter for the phone-rebinding steps: checking the current phone, sending an SMS, checking an
 * SMS token, and submitting the new number with two tokens. Each method subscribes to the matching
 * mRequestClient call and passes the untyped response to mIChangePhoneNumberView if one has been
 * set. It keeps no state between calls, so any order among the steps is left to the caller.
 */
package com.bradelin.nft.ui.presenter;

import android.content.Context;

import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.base.BasePresenter;
import com.bradelin.nft.ui.callback.IChangePhoneNumberView;

public class ChangePhoneNumberPresenter extends BasePresenter  {
    /**
     * Optional receiver; when it is null, successful responses are dropped.
     */
    private IChangePhoneNumberView mIChangePhoneNumberView;

    public ChangePhoneNumberPresenter(Context context) {
        super(context);
    }

    public void setIChangePhoneNumberViewView(IChangePhoneNumberView  iChangePhoneNumberViewView) {
        this.mIChangePhoneNumberView = iChangePhoneNumberViewView;
    }

    public void verifiedUserBindPhone(String phoneNumber){
        // No onError override in this class, so failures get only ProgressSubscriber's handling
        // and the view hears nothing.
        mRequestClient.verifiedUserBindPhone(phoneNumber)
                .subscribe(new ProgressSubscriber<Object>(mContext,false) {
                    @Override
                    public void onNext(Object object) {
                        if (mIChangePhoneNumberView !=null){
                            mIChangePhoneNumberView.onVerifiedUserBindPhoneSuccess(object);
                        }
                    }
                });
    }

    /**
     * Takes no number, so which phone receives the SMS is not chosen here.
     */
    public void sendSmsToBindPhone(){
        mRequestClient.sendSmsToBindPhone()
                .subscribe(new ProgressSubscriber<Object>(mContext,false) {
                    @Override
                    public void onNext(Object object) {
                        if (mIChangePhoneNumberView !=null){
                            mIChangePhoneNumberView.onSendSmsToBindPhoneSuccess(object);
                        }
                    }
                });
    }

    public void verifiedUserBindPhoneSms(String smsToken){
        mRequestClient.verifiedUserBindPhoneSms(smsToken)
                .subscribe(new ProgressSubscriber<Object>(mContext,false) {
                    @Override
                    public void onNext(Object object) {
                        if (mIChangePhoneNumberView !=null){
                            mIChangePhoneNumberView.onVerifiedUserBindPhoneSmsSuccess(object);
                        }
                    }
                });
    }

    public void editUserBindPhone(String smsToken ,String smsToken2, String newPhoneNumber){
        // Both tokens and the new number go through unchanged; this presenter does not check which
        // token came from which step.
        mRequestClient.editUserBindPhone(smsToken,smsToken2,newPhoneNumber)
                .subscribe(new ProgressSubscriber<Object>(mContext,false) {
                    @Override
                    public void onNext(Object object) {
                        if (mIChangePhoneNumberView !=null){
                            mIChangePhoneNumberView.onEditUserBindPhoneSmsSuccess(object);
                        }
                    }
                });
    }
}
