/*
 * Sends a new price for one of the user's NFTs, together with the pay password, and tells the view
 * set through setmIEditMyNftView when the server accepts it.
 */
package com.bradelin.nft.ui.presenter;

import android.content.Context;

import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.base.BasePresenter;
import com.bradelin.nft.ui.callback.IEditMyNftView;

public class EditMyNftPresenter extends BasePresenter {
    public EditMyNftPresenter(Context context) {
        super(context);
    }

    private IEditMyNftView mIEditMyNftView;

    public void setmIEditMyNftView(IEditMyNftView mIEditMyNftView) {
        this.mIEditMyNftView = mIEditMyNftView;
    }

    public void editMyNft(String id, String price, String payPassword) {
        // Double.valueOf parses price before the request is built, so a null or non-numeric price
        // throws here and no request is sent.
        mRequestClient.editMyNft(id, Double.valueOf(price), payPassword)
                .subscribe(new ProgressSubscriber<Object>(mContext, true) {
                    @Override
                    public void onNext(Object o) {
                        if (mIEditMyNftView != null) {
                            mIEditMyNftView.onEditMyNftSuccess(o);
                        }
                    }
                });
    }
}
