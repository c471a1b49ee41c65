/*
 * A single callback that delivers the finished merge task record detail as an
 * NftComFinishTaskDetailsModel.
 */
package com.bradelin.nft.ui.callback;

import com.bradelin.nft.ui.bean.NftComFinishTaskDetailsModel;

public interface IComposeTaskFinishDetailsView {

    void onAppMergeTaskFinishRecordDetailSuccess(NftComFinishTaskDetailsModel stepListBean);


}
