/*
 * Fetches the three pieces of home-page data through the shared request client and passes each
 * result on. Square lists and banners go to the ISquareView given by setView, and filter options
 * go into the SearchOptionManager singleton. Every view callback checks the view for null, so
 * results that arrive before setView, or after it is set to null, are skipped. The three requests
 * are independent and may be started in any order.
 */
package com.bradelin.nft.ui.presenter.mine;

import android.content.Context;

import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.base.BasePresenter;
import com.bradelin.nft.server.SearchOptionManager;
import com.bradelin.nft.ui.bean.BannerListModel;
import com.bradelin.nft.ui.bean.HomeSquareModel;
import com.bradelin.nft.ui.bean.SearchOptionModel;
import com.bradelin.nft.ui.interfaces.ISquareView;

/**
 * 首页（广场）数据：广场列表、首页轮播图、商城筛选项。
 */
public class HomePresenter extends BasePresenter {

    private ISquareView squareView;

    public HomePresenter(Context context) {
        super(context);
    }

    /**
     * Passing null makes requests still in flight skip the view when they finish.
     */
    public void setView(ISquareView squareView) {
        this.squareView = squareView;
    }

    /**
     * 广场列表。A failed request still reports a null model, so the view can end its refresh.
     */
    public void getSquareData() {
        mRequestClient.getSquareData()
                .subscribe(new ProgressSubscriber<HomeSquareModel>(mContext, false) {
                    @Override
                    public void onNext(HomeSquareModel model) {
                        if (squareView != null) {
                            squareView.addSquareData(model);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The subscriber's default error handling runs before the view is told.
                        super.onError(e);
                        if (squareView != null) {
                            squareView.addSquareData(null);
                        }
                    }
                });
    }

    /**
     * 首页轮播图。No column id is sent, which asks for the home banners.
     */
    public void getBannerList() {
        mRequestClient.getBannerList(null)
                .subscribe(new ProgressSubscriber<BannerListModel>(mContext, false) {
                    @Override
                    public void onNext(BannerListModel model) {
                        // A failed banner request is not overridden, so the view hears nothing and
                        // keeps its current banners.
                        if (squareView != null) {
                            squareView.onGetBannerList(model);
                        }
                    }
                });
    }

    /**
     * 商城筛选项，结果缓存到 SearchOptionManager 供商城页使用。
     */
    public void getSearchOption() {
        mRequestClient.getSearchOption()
                .subscribe(new ProgressSubscriber<SearchOptionModel>(mContext, false) {
                    @Override
                    public void onNext(SearchOptionModel model) {
                        // Only success stores options; on failure the manager keeps whatever it
                        // held before.
                        SearchOptionManager.getInstance().setOptionModel(model);
                    }
                });
    }
}
