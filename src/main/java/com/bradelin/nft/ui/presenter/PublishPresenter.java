/*
 * Submits a new artwork to the server, with its title, description, cover URL, category id and
 * price, and tells the IPublishView when it succeeds.
 */
package com.bradelin.nft.ui.presenter;

import android.content.Context;
import android.util.Log;

import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.base.BasePresenter;
import com.bradelin.nft.ui.interfaces.IPublishView;

public class PublishPresenter extends BasePresenter {

    private IPublishView iPublishView;

    public PublishPresenter(Context context) {
        super(context);
    }
    public void setView(IPublishView iPublishView){
        this.iPublishView = iPublishView;
    }

    /**
     * Success calls iPublishView without a null check, so setView must be called before this
     * method. Errors get only ProgressSubscriber's default handling.
     */
    public void publishArt(String title,String desc,String coverUrl,String categoryId,String price){
        mRequestClient.publishArt(title, desc, coverUrl, categoryId,price)
            .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext,true) {
                @Override
                public void onNext(BaseResponseModel baseResponseModel) {
                    Log.i("PublishPresenter","publishArt success");
                    iPublishView.publishSuccess();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
    }
}
