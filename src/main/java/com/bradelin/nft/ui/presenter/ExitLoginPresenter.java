/*
 * Calls the logout endpoint and, on success, hands the raw response object to the view set with
 * setIExitLoginView.
 */
package com.bradelin.nft.ui.presenter;

import android.content.Context;

import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.base.BasePresenter;
import com.bradelin.nft.ui.callback.IExitLoginView;

public class ExitLoginPresenter extends BasePresenter {
    private IExitLoginView mIExitLoginView;

    public ExitLoginPresenter(Context context) {
        super(context);
    }

    public void setIExitLoginView(IExitLoginView mIExitLoginView) {
        this.mIExitLoginView = mIExitLoginView;
    }

    public void exitLogin() {
        // There is no onError override, so failures get only ProgressSubscriber's own handling and
        // the view hears nothing. No success callback fires if no view is set.
        mRequestClient.exitLogin()
                .subscribe(new ProgressSubscriber<Object>(mContext, false) {
                    @Override
                    public void onNext(Object o) {
                        if (mIExitLoginView != null) {
                            mIExitLoginView.onExitLoginSuccess(o);
                        }
                    }
                });
    }
}
