/*
 * Callbacks a view implements to receive the results of order calls: sell and buy order lists,
 * order details as NFTDetailModel, the user's NFT list, and the results of create, delete and
 * cancel. Only success callbacks are declared.
 */
package com.bradelin.nft.ui.callback;

import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.ui.bean.CreateOrderModel;
import com.bradelin.nft.ui.bean.MyOrderListModel;
import com.bradelin.nft.ui.bean.NFTDetailModel;

public interface IMyOrderView {
    void onGetMySellOrderSuccess(MyOrderListModel model);
    void onGetMyOrderSuccess(MyOrderListModel model);
    void onGetMySellOrderDetailSuccess(NFTDetailModel model);
    void onGetMyOrderDetailSuccess(NFTDetailModel model);
    void onGetMyNFTListSuccess(MyOrderListModel model);
    void onCreateMySellOrderSuccess(BaseResponseModel model);
    /**
     * Deleting or cancelling a sell order passes a plain Object, so implementers must cast it to
     * read any fields.
     */
    void onDeleteMySellOrderSuccess(Object o);
    void onCancleMySellOrderSuccess(Object o);
    void onCreateMyOrderSuccess(CreateOrderModel model);
    void onDeleteMyOrderSuccess(BaseResponseModel model);
    void onCancleMyOrderSuccess(BaseResponseModel model);
}
