/*
 * Receives a page of moment comments and, when a comment succeeds, an int count instead of a
 * model.
 */
package com.bradelin.nft.ui.callback;

import com.bradelin.nft.ui.bean.MomentCommentModel;

public interface IDynamicSecondCommentView {

    void onAppMomentCommentListSuccess(MomentCommentModel momentCommentModel);

    void onAppMomentCommentuccess(int count);
}
