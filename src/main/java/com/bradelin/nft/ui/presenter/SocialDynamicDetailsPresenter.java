/*
 * Loads one moment's details, posts comments on it and pages through its comment list, forwarding
 * each outcome to the ISocialDynamicDetailsView set through setmISocialDynamicDetailsView. Every
 * callback checks that the view is set, so replies arriving while it is null do nothing. The
 * detail call also discards a null model. A failed list load reports the page number back to the
 * view, telling it which page did not arrive.
 */
package com.bradelin.nft.ui.presenter;

import android.content.Context;

import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.CustomProgress;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.base.BasePresenter;
import com.bradelin.nft.ui.bean.MomentCommentModel;
import com.bradelin.nft.ui.bean.social.SocialListModel;
import com.bradelin.nft.ui.callback.ISocialDynamicDetailsView;

public class SocialDynamicDetailsPresenter extends BasePresenter {

    /**
     * Receiver of results; may be null, which every callback tolerates.
     */
    private ISocialDynamicDetailsView mISocialDynamicDetailsView;

    public void setmISocialDynamicDetailsView(ISocialDynamicDetailsView sdView) {
        mISocialDynamicDetailsView = sdView;
    }

    public SocialDynamicDetailsPresenter(Context context) {
        super(context);
    }

    public void appMomentDetail(String momentId) {
        mRequestClient.appMomentDetail(momentId)
                .subscribe(new ProgressSubscriber<SocialListModel.ListDTO>(mContext, false) {
                    @Override
                    public void onNext(SocialListModel.ListDTO model) {
                        if (mISocialDynamicDetailsView != null && model != null) {
                            mISocialDynamicDetailsView.onAppMomentDetailSuccess(model);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Posts a comment on a moment with the given text and replyId; on success it closes the
     * CustomProgress dialog and passes the fixed value 1 to onAppMomentCommentuccess.
     */
    public void appMomentComment(String momentId,String content,String replyId) {
        mRequestClient.appMomentComment(momentId,content,replyId)
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext,false) {
                    @Override
                    public void onNext(BaseResponseModel model) {
                        // Dismisses the dialog through CustomProgress's static method before the
                        // view is notified.
                        CustomProgress.dissmis();
                        if (mISocialDynamicDetailsView != null) {
                            mISocialDynamicDetailsView.onAppMomentCommentuccess(1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mISocialDynamicDetailsView != null) {
                        }
                    }
                });
    }

    /**
     * Requests one page of comments; page and size select the slice, while replyId, sortBy and
     * type are forwarded unchanged.
     */
    public void appMomentCommentList(int page,int size,String replyId,String sortBy,int type) {
        mRequestClient.appMomentCommentList(page,size,replyId,sortBy,type)
                .subscribe(new ProgressSubscriber<MomentCommentModel>(mContext,false) {
                    @Override
                    public void onNext(MomentCommentModel model) {

                        if (mISocialDynamicDetailsView != null) {
                            mISocialDynamicDetailsView.onAppMomentCommentListSuccess(model);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mISocialDynamicDetailsView != null) {
                            // Passes back the page argument captured by this subscriber, so the
                            // view knows which load did not complete.
                            mISocialDynamicDetailsView.onAppMomentCommentListFail(page);
                        }
                    }
                });
    }
}
