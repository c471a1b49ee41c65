/*
 * Drives real-name verification: submitting identity details, checking the current status,
 * starting a face check and reading a face check's result, each through one request on the shared
 * client. Three of the four calls return a VerifiedStatusModel, and all three deliver it to the
 * same checkRealName callback on the IVerifiedView, so the view handles every status update in one
 * place. userRealnameFace instead passes its reply to the view's userRealnameFace. Failures of
 * submitRealName and userRealnameFace both reach submitRealNameError, while checkRealName and
 * getUserMeRealnameFace leave errors to ProgressSubscriber.
 */
package com.bradelin.nft.ui.presenter;

import android.content.Context;

import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.base.BasePresenter;
import com.bradelin.nft.ui.bean.UserRealnameFaceModel;
import com.bradelin.nft.ui.bean.VerifiedStatusModel;
import com.bradelin.nft.ui.callback.IVerifiedView;

public class VerifiedPresenter extends BasePresenter {
    /**
     * Null until setIVerifiedView runs; every callback checks it first.
     */
    private IVerifiedView mIVerifiedView;

    public VerifiedPresenter(Context context) {
        super(context);
    }

    public void setIVerifiedView(IVerifiedView mIVerifiedView) {
        this.mIVerifiedView = mIVerifiedView;
    }

    /**
     * Sends the identity fields unchanged; the returned status goes to checkRealName, the same
     * view callback the status query uses.
     */
    public void submitRealName(String botp,
                               String name,
                               String cert_no,
                               String nft_id,
                               String nft_psw){
       mRequestClient.submitRealName(botp,name,cert_no,nft_id,nft_psw).subscribe(new ProgressSubscriber<VerifiedStatusModel>(mContext,false) {
           @Override
           public void onNext(VerifiedStatusModel bean) {
               if (mIVerifiedView != null){
                   mIVerifiedView.checkRealName(bean);
               }


           }
           @Override
           public void onError(Throwable e) {
               super.onError(e);
               if (mIVerifiedView != null){
                   mIVerifiedView.submitRealNameError();
               }

           }
       });
    }

    /**
     * Queries the current verification status without submitting anything.
     */
    public void checkRealName(){
       mRequestClient.checkRealName().subscribe(new ProgressSubscriber<VerifiedStatusModel>(mContext,false) {
            @Override
            public void onNext(VerifiedStatusModel bean) {
                if (mIVerifiedView != null){
                    mIVerifiedView.checkRealName(bean);
                }

            }
        });
    }

    /**
     * Starts a face check for the given name and certificate number; redirect_url is passed
     * through unchanged, and the reply goes to the view's userRealnameFace rather than to
     * checkRealName.
     */
    public void userRealnameFace(String name,
                                 String cert_no,
                                 String redirect_url){
       mRequestClient.userRealnameFace(name,cert_no,redirect_url).subscribe(new ProgressSubscriber<UserRealnameFaceModel>(mContext,false) {
           @Override
           public void onNext(UserRealnameFaceModel bean) {
               if (mIVerifiedView != null){
                   mIVerifiedView.userRealnameFace(bean);
               }


           }
           @Override
           public void onError(Throwable e) {
               super.onError(e);
               if (mIVerifiedView != null){
                   mIVerifiedView.submitRealNameError();
               }

           }
       });
    }

    /**
     * Fetches the result for the given faceId and reports it as a status through checkRealName.
     */
    public void getUserMeRealnameFace(String faceId){
       mRequestClient.getUserMeRealnameFace(faceId).subscribe(new ProgressSubscriber<VerifiedStatusModel>(mContext,false) {
           @Override
           public void onNext(VerifiedStatusModel bean) {
               if (mIVerifiedView != null){
                   mIVerifiedView.checkRealName(bean);
               }

           }
       });
    }
}
