/*
 * Presenter for the NFT detail screen: it loads the detail model and sets or clears its collected
 * state on the server, reporting each success to INftDetailView. setView must run before any
 * response arrives, because the callbacks call the view without a null check. After a successful
 * collect or cancel, the passed model's collected flag is updated to match the server.
 */
package com.bradelin.nft.ui.presenter.mine;

import android.content.Context;

import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.base.BasePresenter;
import com.bradelin.nft.ui.bean.NFTDetailModel;
import com.bradelin.nft.ui.interfaces.INftDetailView;

public class NftDetailPresenter extends BasePresenter {
    private INftDetailView iNftDetailView;

    public NftDetailPresenter(Context context) {
        super(context);
    }

    public void setView(INftDetailView iNftDetailView) {
        this.iNftDetailView = iNftDetailView;
    }

    /**
     * Loads through the sell-order detail request, the same one
     * MyOrderPresenter.getMySellOrderDetail uses.
     */
    public void getNftDetail(String id) {
        mRequestClient.getSellOrderDetail(id)
                .subscribe(new ProgressSubscriber<NFTDetailModel>(mContext, true) {
                    @Override
                    public void onNext(NFTDetailModel model) {
                        iNftDetailView.setData(model);
                    }

                    // Only delegates, so behaviour matches ProgressSubscriber and the view gets no
                    // error callback.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * models must be non-null, because its NFT id is read before subscribing. The view is notified
     * before the flag is set, so inside onCollectNft the model still shows the old state.
     */
    public void collectNft(NFTDetailModel models) {
        mRequestClient.collectNft(models.getNFTID())
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, true) {
                    @Override
                    public void onNext(BaseResponseModel model) {
                        iNftDetailView.onCollectNft(true);
                        models.setNFTIsCollect(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    /**
     * Mirrors collectNft with false and keeps the same notify-then-update order.
     */
    public void cancelCollect(NFTDetailModel models) {
        mRequestClient.cancelCollect(models.getNFTID())
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, true) {
                    @Override
                    public void onNext(BaseResponseModel model) {
                        iNftDetailView.onCollectNft(false);
                        models.setNFTIsCollect(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

}
