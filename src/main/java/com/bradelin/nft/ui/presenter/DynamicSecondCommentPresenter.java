/*
 * Loads a page of replies under one comment of a moment and posts a new reply, passing each result
 * to the view set through setmIDynamicSecondCommentView. Both requests go through the shared
 * request client from BasePresenter and report back in ProgressSubscriber callbacks. A result that
 * arrives while no view is set is dropped.
 */
package com.bradelin.nft.ui.presenter;

import android.content.Context;

import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.base.BasePresenter;
import com.bradelin.nft.ui.bean.MomentCommentModel;
import com.bradelin.nft.ui.callback.IDynamicSecondCommentView;

public class DynamicSecondCommentPresenter extends BasePresenter {
    private IDynamicSecondCommentView mIDynamicSecondCommentView;

    public void setmIDynamicSecondCommentView(IDynamicSecondCommentView mIDynamicSecondCommentView) {
        this.mIDynamicSecondCommentView = mIDynamicSecondCommentView;
    }

    public DynamicSecondCommentPresenter(Context context) {
        super(context);
    }

    /**
     * 动态二级评论列表
     */
    public void appMomentCommentList(int pageToken, int pageSize, String momentId, String replyId, int isSort) {
        // pageToken and pageSize select the page, and momentId with replyId pick the comment
        // thread. isSort is passed through to the request client unchanged.
        mRequestClient.appMomentCommentList(pageToken, pageSize, momentId, replyId, isSort)
                .subscribe(new ProgressSubscriber<MomentCommentModel>(mContext, false) {
                    @Override
                    public void onNext(MomentCommentModel model) {
                        if (mIDynamicSecondCommentView != null) {
                            mIDynamicSecondCommentView.onAppMomentCommentListSuccess(model);
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);


                    }
                });
    }

    /**
     * 动态二级评论
     */
    public void appMomentComment(String momentId, String content, String replyId) {
        mRequestClient.appMomentComment(momentId, content, replyId)
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, false) {
                    @Override
                    public void onNext(BaseResponseModel model) {
                        // On success the view gets the fixed value 1 instead of the response
                        // model, so the caller learns only that the reply was accepted, not what
                        // the server returned.
                        if (mIDynamicSecondCommentView != null) {
                            mIDynamicSecondCommentView.onAppMomentCommentuccess(1);
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);


                    }
                });
    }

}
