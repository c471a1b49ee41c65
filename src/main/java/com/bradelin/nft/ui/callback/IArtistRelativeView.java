/*
 * Callbacks a screen implements to receive the results of artist actions: applying, applying
 * again, following, cancelling a follow, the follow list, search options and artist details. Only
 * the two apply flows have error callbacks, each taking a message string. All methods are
 * abstract, and most success callbacks receive the generic BaseResponseModel.
 */
package com.bradelin.nft.ui.callback;

import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.ui.bean.ArtistDetailModel;
import com.bradelin.nft.ui.bean.SearchOptionModel;

public interface IArtistRelativeView {

    void onApplyArtistSuccess(BaseResponseModel baseResponseModel);

    void onApplyArtistError(String msg);

    void onApplyAgainArtistSuccess(BaseResponseModel baseResponseModel);

    void onApplyAgainArtistError(String msg);

    void onGetSearchOptionSuccess(SearchOptionModel searchOptionModel);

    void onFollowArtistSuccess(BaseResponseModel baseResponseModel);

    void onCancleFollowArtistSuccess(BaseResponseModel baseResponseModel);

    void onGetMyFollowArtistListSuccess(BaseResponseModel baseResponseModel);

    void onApplyArtistInfoSuccess( BaseResponseModel baseResponseModel);

    void onArtistDetailSuccess(ArtistDetailModel artistDetailModel);

}
