/*
 * Fetches one page of marketplace listings with the given filters and sort options and pushes the
 * list to an ISquareView. It also exposes the saved search options from SearchOptionManager.
 * Success and failure both end in view.addMallData with the requested page.
 */
package com.bradelin.nft.ui.presenter;

import android.content.Context;
import android.util.Log;

import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.base.BasePresenter;
import com.bradelin.nft.server.SearchOptionManager;
import com.bradelin.nft.ui.bean.MallListModel;
import com.bradelin.nft.ui.bean.SearchOptionModel;
import com.bradelin.nft.ui.interfaces.ISquareView;
import com.bradelin.nft.utils.StringUtils;

public class FilterPresenter extends BasePresenter {

    private SearchOptionModel optionModel;
    private ISquareView view;
    public FilterPresenter(Context context) {
        super(context);
    }

    /**
     * setView must be called before getMallList's result arrives, because neither callback checks
     * the view for null.
     */
    public void setView(ISquareView view) {
        this.view = view;
    }

    public void getMallList(final int page , final int pageSize,String orderBy,String keyword, int orderState , int typeId, int chanId, String startTime, String endTime, int priceSort, int isFixPrice){
        // All filter arguments pass straight through to the request client. page is captured by
        // the callbacks, so the list is delivered together with the page number that was
        // requested.
        mRequestClient.getMallList(page,pageSize, orderBy,keyword,orderState,typeId,chanId,startTime,endTime,priceSort, isFixPrice)
                .subscribe(new ProgressSubscriber<MallListModel>(mContext, true) {
                    @Override
                    public void onNext(MallListModel model) {
                        Log.i("HomeSquarePresenter","getHomeSellList");
                        if (StringUtils.isEmpty(keyword))
                        view.addMallData(model.getList(), page);
                        else
                            view.addMallData(model.getList(), page);
                    }

                    // On failure the view gets a null list with the page asked for, so addMallData
                    // must accept a null list.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.addMallData(null, page);
                    }
                });

            }

   public SearchOptionModel getOptionModel(){
        // Reads from the SearchOptionManager singleton on each call rather than from this
        // presenter.
        return SearchOptionManager.getInstance().asyncGetOptionModel();
   }

}
