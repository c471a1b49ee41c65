/*
 * View contract that receives an NFT detail model and collect-state changes.
 */
package com.bradelin.nft.ui.interfaces;

import com.bradelin.nft.ui.bean.NFTDetailModel;

public interface INftDetailView {

    void setData(NFTDetailModel models);

    void onCollectNft(boolean isCollect);
}
