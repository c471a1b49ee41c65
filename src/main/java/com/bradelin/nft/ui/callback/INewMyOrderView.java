/*
 * Callbacks for screens that list owned NFTs and orders. Sell, cancel sell, delete, resell, cancel
 * resell, search options and file resource results must be implemented, while the two list
 * callbacks, the order detail and the buy-pay success default to doing nothing.
 */
package com.bradelin.nft.ui.callback;

import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.ui.bean.GetFileBean;
import com.bradelin.nft.ui.bean.NftOrderListModel;
import com.bradelin.nft.ui.bean.NftsDetailModel;
import com.bradelin.nft.ui.bean.SearchOptionModel;

public interface INewMyOrderView {

    /**
     * Both the NFT list and the order list arrive as NftOrderListModel, so one model type serves
     * both.
     */
    default void onNewGetMyNftsListSuccess(NftOrderListModel nftOrderListModel) {
    }

    void onGetSearchOptionSuccess(SearchOptionModel model);

    void onNewSellMyNftsSuccess(BaseResponseModel baseResponseModel);

    void onNewCancleSellMyNftsSuccess(BaseResponseModel baseResponseModel);

    void onNewDeleteMyNftsSuccess(BaseResponseModel baseResponseModel);

    default void onNewGetMyOrderListSuccess(NftOrderListModel nftOrderListModel) {
    }

    void onNewReSellMyOrderSuccess(BaseResponseModel baseResponseModel);

    void onNewCancleResellMyOrderSuccess(BaseResponseModel baseResponseModel);

    void onNewGetFileResourceSuccess(GetFileBean getFileBean);

    default void onGetNftOrderDetail(NftsDetailModel nftsDetailModel){};

    /**
     * IPayRelativeView declares the same default method, so a class implementing both interfaces
     * must override it itself or it will not compile.
     */
    default void onNewBuyNftsPaySuccess(BaseResponseModel baseResponseModel) {
    };
}
