/*
 * Callbacks for a moment detail screen: the moment itself, a page of comments, and the new comment
 * count after posting.
 */
package com.bradelin.nft.ui.callback;

import com.bradelin.nft.ui.bean.MomentCommentModel;
import com.bradelin.nft.ui.bean.social.SocialListModel;

public interface ISocialDynamicDetailsView {

    void onAppMomentDetailSuccess(SocialListModel.ListDTO listDTO);

    void onAppMomentCommentListSuccess(MomentCommentModel momentCommentModel);

    /**
     * Receives the page number that failed, so the caller knows which page to retry or roll back.
     */
    void onAppMomentCommentListFail(int page);

    void onAppMomentCommentuccess( int commentCount);
}
