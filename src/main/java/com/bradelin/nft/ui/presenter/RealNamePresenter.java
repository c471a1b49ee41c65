/*
 * Sends the real-name submission and the real-name check requests. Each success is only written to
 * the log, and errors go to ProgressSubscriber's default handling.
 */
package com.bradelin.nft.ui.presenter;

import android.content.Context;
import android.util.Log;

import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.base.BasePresenter;

public class RealNamePresenter extends BasePresenter {

    private ILoginView mILoginView;
    public RealNamePresenter(Context context) {
        super(context);
    }

    public void setView(ILoginView iLoginView){
        mILoginView = iLoginView;
    }

    /**
     * The server's response is only logged under the tag "LoginPresenter". No view is notified.
     */
    public void submitRealName(String frontUrl,String backUrl,String handUrl,String id,String realName){
        mRequestClient.submitRealName("1", "2", "3", "d", "d")
        .subscribe(new ProgressSubscriber<Object>(mContext,true) {
            @Override
            public void onNext(Object o) {
                Log.i("LoginPresenter","submitRealName");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * As with submitRealName, the response is only logged, and failures get the base subscriber's
     * handling.
     */
    public void checkRealName(){
        mRequestClient.checkRealName()
            .subscribe(new ProgressSubscriber<Object>(mContext,true) {
                @Override
                public void onNext(Object o) {
                    Log.i("LoginPresenter","checkRealName");
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
    }

}
