/*
 * Presenter for order screens. Each public method sends one request through the inherited
 * mRequestClient and subscribes a ProgressSubscriber built with mContext. A successful result goes
 * to a matching IMyOrderView callback. Buy-side and sell-side orders each have list, detail,
 * cancel and delete calls, each with its own callback. Results reach the screen only after
 * setIMyOrderView has set a view; no method reports failures to the view.
 */
package com.bradelin.nft.ui.presenter;

import android.content.Context;

import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.base.BasePresenter;
import com.bradelin.nft.ui.bean.CreateOrderModel;
import com.bradelin.nft.ui.bean.MyOrderListModel;
import com.bradelin.nft.ui.bean.NFTDetailModel;
import com.bradelin.nft.ui.callback.IMyOrderView;

public class MyOrderPresenter extends BasePresenter {

    /**
     * Receives every success callback. It may stay null; the null checks below then drop results
     * silently.
     */
    private IMyOrderView mIMyOrderView;

    public MyOrderPresenter(Context context) {
        super(context);
    }

    public void setIMyOrderView(IMyOrderView IMyOrderView) {
        this.mIMyOrderView = IMyOrderView;
    }

    /**
     * Paged order list filtered by type; all three arguments are passed through as strings without
     * parsing.
     */
    public void getMyOrder(String type, String page, String pageSize) {
        // Only onNext is overridden, so failures go to ProgressSubscriber's own handling and the
        // view hears nothing about them.
        mRequestClient.getMyOrder(type, page, pageSize).subscribe(new ProgressSubscriber<MyOrderListModel>(mContext, false) {
            @Override
            public void onNext(MyOrderListModel model) {
                if (mIMyOrderView != null) {
                    mIMyOrderView.onGetMyOrderSuccess(model);
                }
            }
        });
    }

    /**
     * Returns the same MyOrderListModel as getMyOrder but reports through onGetMyNFTListSuccess,
     * so the view can tell the two lists apart.
     */
    public void getMyBuyNft(String page, String pageSize) {
        mRequestClient.getMyBuyNft(page, pageSize).subscribe(new ProgressSubscriber<MyOrderListModel>(mContext, false) {
            @Override
            public void onNext(MyOrderListModel model) {
                if (mIMyOrderView != null) {
                    mIMyOrderView.onGetMyNFTListSuccess(model);
                }
            }
        });
    }

    /**
     * Yields the NFTDetailModel type that the NFT detail screen also uses.
     */
    public void getMyOrderDetail(String orderID) {
        mRequestClient.getMyOrderDetail(orderID).subscribe(new ProgressSubscriber<NFTDetailModel>(mContext, false) {
            @Override
            public void onNext(NFTDetailModel model) {
                if (mIMyOrderView != null) {
                    mIMyOrderView.onGetMyOrderDetailSuccess(model);
                }
            }
        });
    }

    /**
     * The result is a CreateOrderModel rather than the bare BaseResponseModel used by cancel and
     * delete.
     */
    public void createOrder(String nftID) {
        mRequestClient.createOrder(nftID).subscribe(new ProgressSubscriber<CreateOrderModel>(mContext, false) {
            @Override
            public void onNext(CreateOrderModel model) {
                if (mIMyOrderView != null) {
                    mIMyOrderView.onCreateMyOrderSuccess(model);
                }
            }
        });
    }

    public void cancleOrder(String id) {
        mRequestClient.cancleOrder(id).subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, false) {
            @Override
            public void onNext(BaseResponseModel model) {
                if (mIMyOrderView != null) {
                    mIMyOrderView.onCancleMyOrderSuccess(model);
                }
            }
        });
    }

    public void deleteOrder(String id) {
        mRequestClient.deleteOrder(id).subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, false) {
            @Override
            public void onNext(BaseResponseModel model) {
                if (mIMyOrderView != null) {
                    mIMyOrderView.onDeleteMyOrderSuccess(model);
                }
            }
        });
    }

    /**
     * The sell-side list is fetched through getHomeMeList, with status in the place where
     * getMyOrder passes type.
     */
    public void getSellOrder(String status, String page, String pageSize) {
        mRequestClient.getHomeMeList(status, page, pageSize).subscribe(new ProgressSubscriber<MyOrderListModel>(mContext, false) {
            @Override
            public void onNext(MyOrderListModel model) {
                if (mIMyOrderView != null) {
                    mIMyOrderView.onGetMySellOrderSuccess(model);
                }
            }
        });
    }

    /**
     * Sends the same getSellOrderDetail request as NftDetailPresenter.getNftDetail, but with false
     * instead of true for the subscriber flag.
     */
    public void getMySellOrderDetail(String id) {
        mRequestClient.getSellOrderDetail(id).subscribe(new ProgressSubscriber<NFTDetailModel>(mContext, false) {
            @Override
            public void onNext(NFTDetailModel model) {
                if (mIMyOrderView != null) {
                    mIMyOrderView.onGetMySellOrderDetailSuccess(model);
                }
            }
        });
    }

    /**
     * id is parsed with Double.valueOf before the request is built, so "12.5" is sent as 12.5. A
     * non-numeric string throws NumberFormatException and null throws NullPointerException right
     * here, and no request is made.
     */
    public void createSellOrder(String type, String id, String currency) {
        mRequestClient.createSellOrder(type, Double.valueOf(id), currency).subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, false) {
            @Override
            public void onNext(BaseResponseModel model) {
                if (mIMyOrderView != null) {
                    mIMyOrderView.onCreateMySellOrderSuccess(model);
                }
            }
        });
    }

    /**
     * Typed as Object, so the view receives the raw response with no model class.
     */
    public void cancleSellOrder(String id) {
        mRequestClient.cancleSellOrder(id).subscribe(new ProgressSubscriber<Object>(mContext, false) {
            @Override
            public void onNext(Object model) {
                if (mIMyOrderView != null) {
                    mIMyOrderView.onCancleMySellOrderSuccess(model);
                }
            }
        });
    }

    public void deleteSellOrder(String id) {
        mRequestClient.deleteSellOrder(id).subscribe(new ProgressSubscriber<Object>(mContext, false) {
            @Override
            public void onNext(Object model) {
                if (mIMyOrderView != null) {
                    mIMyOrderView.onDeleteMySellOrderSuccess(model);
                }
            }
        });
    }
}
