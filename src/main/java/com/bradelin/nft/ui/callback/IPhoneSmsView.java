/*
 * Two abstract callbacks, one for sending an SMS code and one for checking it, each receiving the
 * generic response.
 */
package com.bradelin.nft.ui.callback;

import com.bradelin.nft.api.BaseResponseModel;

public interface IPhoneSmsView {

    void onSendSmsVerifiedSuccess(BaseResponseModel baseResponseModel);

    void onCheckSmsVerifiedSuccess(BaseResponseModel baseResponseModel);
}
