/*
 * Presenter for checking the current password, changing it with the old one, and setting one for
 * the first time. Each method calls mRequestClient and reports success to mIChangePswView when one
 * is set.
 */
package com.bradelin.nft.ui.presenter;

import android.content.Context;

import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.base.BasePresenter;
import com.bradelin.nft.ui.callback.IChangePswView;

public class ChangePswPresenter extends BasePresenter {
    private IChangePswView mIChangePswView;

    public ChangePswPresenter(Context context) {
        super(context);
    }

    public void setIChangePswView(IChangePswView iChangePswView) {
        this.mIChangePswView = iChangePswView;
    }

    public void verifiedUserPsw(String oldPsw){
        // The response is forwarded as an untyped Object, and failures get only
        // ProgressSubscriber's handling.
        mRequestClient.verifiedUserPsw(oldPsw)
                .subscribe(new ProgressSubscriber<Object>(mContext,false) {
                    @Override
                    public void onNext(Object object) {
                        if (mIChangePswView !=null){
                            mIChangePswView.onVerifiedUserPswSuccess(object);
                        }
                    }
                });
    }

    public void changePswByOld(String oldPsw,String newPsw){
        mRequestClient.changePswByOld(oldPsw,newPsw)
                .subscribe(new ProgressSubscriber<Object>(mContext,false) {
                    @Override
                    public void onNext(Object object) {
                        if (mIChangePswView !=null){
                            // Reports the newPsw argument captured from the call, not the server
                            // response, so the view gets back exactly the password it submitted.
                            mIChangePswView.onChangePswByOldSuccess(newPsw);
                        }
                    }
                });

    }

    public void setPswFrist(String psw){
        mRequestClient.setPswFrist(psw)
                .subscribe(new ProgressSubscriber<Object>(mContext,false) {
                    @Override
                    public void onNext(Object object) {
                        if (mIChangePswView !=null){
                            // Likewise returns the psw that was passed in and ignores the response
                            // object.
                            mIChangePswView.onSetPswSuccess(psw);
                        }
                    }
                });
    }
}
