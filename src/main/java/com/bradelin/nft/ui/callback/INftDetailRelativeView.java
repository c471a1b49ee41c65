/*
 * Callbacks for an NFT detail screen. Only the detail result must be implemented, and every other
 * callback defaults to doing nothing, most of them receiving an untyped Object.
 */
package com.bradelin.nft.ui.callback;

import com.bradelin.nft.ui.bean.ArtistDetailModel;
import com.bradelin.nft.ui.bean.NftsDetailModel;
import com.bradelin.nft.ui.bean.NftsPartInfoModel;

public interface INftDetailRelativeView {

    void onGetNftsDetailSuccess(NftsDetailModel  nftsDetailModel);

    default void onNewArtistDetailSuccess(ArtistDetailModel artistDetailModel){}

    default void onCollectSuccess(Object data){}

    default void onCancelCollectSuccess(Object data){}

    default void onLikeSuccess(Object data){}

    default void onCancelLikeSuccess(Object data){}

    default void onNewFollowArtistSuccess(Object data){}

    default void onNewCancleFollowArtistSuccess(Object data){}

    /**
     * Takes an Object, while INewMyOrderView's method of the same name takes a GetFileBean, so a
     * class implementing both has two separate overloads.
     */
    default void onNewGetFileResourceSuccess(Object data){}

    default void onNewGetGoodsPartInfoSuccess(NftsPartInfoModel NftsPartInfoModel ){}
}
