/*
 * Callbacks for creating and remaking NFTs. Creation and remake results arrive as
 * BaseResponseModel, the remake detail as RemakeNftDetailModel, and the upload resource result as
 * GetVideoIdModel, and all four must be implemented.
 */
package com.bradelin.nft.ui.callback;

import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.ui.bean.GetVideoIdModel;
import com.bradelin.nft.ui.bean.RemakeNftDetailModel;

public interface IMakeNftsView {

    void onMakeNftsSuccess(BaseResponseModel baseResponseModel);

    void onGetRemakeNftsDetailSuccess(RemakeNftDetailModel remakeNftDetailModel);

    void onGetUploadResourseReturnSuccess(GetVideoIdModel  getVideoIdModel );

    void onRemakeSuccess(BaseResponseModel baseResponseModel);
}
