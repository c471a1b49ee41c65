/*
 * Sends the requests behind the user's collection and consignment screens and passes each decoded
 * model to the matching INewMyOrderView callback. Each public method issues one mRequestClient
 * call and subscribes a ProgressSubscriber whose onNext forwards the model. Every onNext checks
 * the view for null, so results are dropped if they arrive before setINewMyOrderView or after the
 * view has been set to null. No method overrides onError, so failures go to ProgressSubscriber's
 * default handling and the view hears nothing about them. The view reference is the only state,
 * and the methods can be called in any order.
 */
package com.bradelin.nft.ui.presenter;

import android.content.Context;

import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.base.BasePresenter;
import com.bradelin.nft.ui.bean.GetFileBean;
import com.bradelin.nft.ui.bean.NftOrderListModel;
import com.bradelin.nft.ui.bean.NftsDetailModel;
import com.bradelin.nft.ui.bean.SearchOptionModel;
import com.bradelin.nft.ui.bean.requestBean.NftsOrderSellParams;
import com.bradelin.nft.ui.callback.INewMyOrderView;

public class NewMyOrderPresenter extends BasePresenter {

    /**
     * Single listener for every request in this class. Each setter call replaces it, and it may be
     * null.
     */
    private INewMyOrderView mINewMyOrderView;

    public NewMyOrderPresenter(Context mContext) {
        super(mContext);
    }


    /**
     * Can be called at any time. Requests already in flight deliver to whichever view is set when
     * their response arrives.
     */
    public void setINewMyOrderView(INewMyOrderView mINewMyOrderView) {
        this.mINewMyOrderView = mINewMyOrderView;
    }

    //我的藏品列表
    public void newGetMyNftsList(int pageNo, int pageSize, String type) {
        // Takes the same paging arguments and decodes the same NftOrderListModel as
        // newGetMyOrderList. The two differ only in the endpoint and the view callback, which is
        // how the view tells which list a page belongs to.
        mRequestClient.newGetMyNftsList(pageNo, pageSize, type)
                .subscribe(new ProgressSubscriber<NftOrderListModel>(mContext,false) {

                    @Override
                    public void onNext(NftOrderListModel model) {
                        if(mINewMyOrderView!=null){
                            mINewMyOrderView.onNewGetMyNftsListSuccess(model);
                        }

                    }
                });
    }

    //我的寄售列表
    public void newGetMyOrderList(int pageNo, int pageSize, String type) {
        // Decodes the same model type as the collection list, so the view must rely on the
        // callback it receives, not the model, to know this page came from the consignment list.
        mRequestClient.newGetMyOrderList(pageNo, pageSize, type)
                .subscribe(new ProgressSubscriber<NftOrderListModel>(mContext,false) {

                    @Override
                    public void onNext(NftOrderListModel model) {
                        if(mINewMyOrderView!=null){
                            mINewMyOrderView.onNewGetMyOrderListSuccess(model);
                        }

                    }
                });
    }

    //藏品详情
    public void getNftOrderDetail(String id) {
        // Uses the shared newGetMyOrderOrNftsDetail endpoint, which
        // NftDetailRelativePresenter.getNftsDetail also calls. Here it is built with true, while
        // the list calls pass false.
        mRequestClient.newGetMyOrderOrNftsDetail(id)
                .subscribe(new ProgressSubscriber<NftsDetailModel>(mContext, true) {
                    @Override
                    public void onNext(NftsDetailModel model) {
                        if(mINewMyOrderView!=null){
                            mINewMyOrderView.onGetNftOrderDetail(model);
                        }
                    }
                });
    }

    //购买我的藏品
    public void newBuyNftsPay(String orderId, String payPassword) {
        // payPassword goes to the request client exactly as received, because this method applies
        // no hashing of its own.
        mRequestClient.newBuyNftsPay(orderId, payPassword)
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, false) {

                    @Override
                    public void onNext(BaseResponseModel model) {
                        if(mINewMyOrderView!=null){
                            mINewMyOrderView.onNewBuyNftsPaySuccess(model);
                        }


                    }
                });
    }

    //取消寄售我的藏品
    public void newCancleSellMyNfts(String orderId) {
        // Like the other order actions, it forwards the raw BaseResponseModel, so the view must
        // inspect it to decide what changed.
        mRequestClient.newCancleSellMyNfts(orderId)
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, false) {

                    @Override
                    public void onNext(BaseResponseModel model) {
                        if(mINewMyOrderView!=null){
                            mINewMyOrderView.onNewCancleSellMyNftsSuccess(model);
                        }

                    }
                });
    }

    //删除我的藏品
    public void newDeleteMyNfts(String orderId) {
        mRequestClient.newDeleteMyNfts(orderId)
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, false) {

                    @Override
                    public void onNext(BaseResponseModel model) {
                        if(mINewMyOrderView!=null){
                            mINewMyOrderView.onNewDeleteMyNftsSuccess(model);
                        }

                    }
                });
    }

    //寄售我的藏品
    public void newSellMyNfts(NftsOrderSellParams params) {
        // The caller builds the whole NftsOrderSellParams object, and it is forwarded unchanged.
        mRequestClient.newSellMyNfts(params)
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, false) {

                    @Override
                    public void onNext(BaseResponseModel model) {
                        if(mINewMyOrderView!=null){
                            mINewMyOrderView.onNewSellMyNftsSuccess(model);
                        }
                    }
                });
    }

    //重新寄售我的寄售
    public void newReSellMyOrder(String orderId, double price) {
        // price is passed as a double, straight through with no rounding or range check here.
        mRequestClient.newReSellMyOrder(orderId, price)
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, false) {

                    @Override
                    public void onNext(BaseResponseModel model) {
                        if(mINewMyOrderView!=null){
                            mINewMyOrderView.onNewReSellMyOrderSuccess(model);
                        }

                    }
                });
    }

    //取消重新寄售
    public void newCancleResellMyOrder(String orderId) {
        mRequestClient.newCancleResellMyOrder(orderId)
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, false) {

                    @Override
                    public void onNext(BaseResponseModel model) {
                        if(mINewMyOrderView!=null){
                            mINewMyOrderView.onNewCancleResellMyOrderSuccess(model);
                        }

                    }
                });
    }

    //获取搜索筛选条件
    public void getSearchOption() {
        // Takes no arguments. The options come back as a SearchOptionModel that the view uses to
        // build its filters.
        mRequestClient.getSearchOption()
                .subscribe(new ProgressSubscriber<SearchOptionModel>(mContext, false) {

                    @Override
                    public void onNext(SearchOptionModel model) {
                        if (mINewMyOrderView != null) {
                            mINewMyOrderView.onGetSearchOptionSuccess(model);
                        }
                    }
                });
    }

//获取文件
    public void newGetFileResource(String hash ){
        // hash selects the file. The resulting GetFileBean is passed to the view only when a view
        // is set.
        mRequestClient.newGetFileResource(hash)
                .subscribe(new ProgressSubscriber<GetFileBean>(mContext, false) {

                    @Override
                    public void onNext(GetFileBean model) {
                        if (mINewMyOrderView != null) {
                            mINewMyOrderView.onNewGetFileResourceSuccess(model);
                        }
                    }
                });
    }

}
