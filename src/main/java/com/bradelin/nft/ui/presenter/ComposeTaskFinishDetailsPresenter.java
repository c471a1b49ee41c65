/*
 * Presenter that loads one merge-task finish record by id through mRequestClient and passes the
 * NftComFinishTaskDetailsModel to mIComposeTaskFinishDetailsView when one has been set.
 */
package com.bradelin.nft.ui.presenter;

import android.content.Context;

import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.base.BasePresenter;
import com.bradelin.nft.ui.bean.NftComFinishTaskDetailsModel;
import com.bradelin.nft.ui.callback.IComposeTaskFinishDetailsView;

public class ComposeTaskFinishDetailsPresenter extends BasePresenter {
    /**
     * Sets the result receiver; until it is called, a successful load is dropped.
     */
    public void setMIComposeTaskFinishDetailsView(IComposeTaskFinishDetailsView mIComposeTaskFinishDetailsView) {
        this.mIComposeTaskFinishDetailsView = mIComposeTaskFinishDetailsView;
    }

    private IComposeTaskFinishDetailsView mIComposeTaskFinishDetailsView;

    public ComposeTaskFinishDetailsPresenter(Context context) {
        super(context);
    }

    public void appMergeTaskFinishRecordDetail(String id){
        // The id is passed through unchecked, so the result for an empty or unknown id depends on
        // the request client.
        mRequestClient.appMergeTaskFinishRecordDetail(
                id
        )
                .subscribe(new ProgressSubscriber<NftComFinishTaskDetailsModel>(mContext,false) {
                    @Override
                    public void onNext(NftComFinishTaskDetailsModel nftComFinishTaskDetailsModel) {
                        if (mIComposeTaskFinishDetailsView != null){
                            mIComposeTaskFinishDetailsView.onAppMergeTaskFinishRecordDetailSuccess(nftComFinishTaskDetailsModel);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go through ProgressSubscriber's own onError handling.
                        super.onError(e);
                        if (mIComposeTaskFinishDetailsView != null){

                        }
                    }
                });
    }

}
