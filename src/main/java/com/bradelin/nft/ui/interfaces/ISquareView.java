/*
 * Square-screen callbacks: banner results must be implemented, while the mall and square hooks
 * default to no-ops.
 */
package com.bradelin.nft.ui.interfaces;

import com.bradelin.nft.ui.bean.BannerListModel;
import com.bradelin.nft.ui.bean.HomeSquareModel;
import com.bradelin.nft.ui.bean.MallListModel;

import java.util.List;

public interface ISquareView {
    void onGetBannerList(BannerListModel bannerListModel);

    default void addMallData(List<MallListModel.ListBean> item,int currentPage) {

    }

    default void addSquareData(HomeSquareModel squareModel) {

    }

}
