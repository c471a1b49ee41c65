package com.bradelin.nft.ui.callback;

import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.ui.bean.UserModel;

/**
 * Three abstract callbacks for the user profile. Setting the avatar and setting the info return
 * the generic response, while fetching the info returns a UserModel.
 */
public interface IUserInfoView {

    void onSetUserAvatarSuccess(BaseResponseModel baseResponseModel);

    void onGetUserInfoSuccess(UserModel userModel);

    void onSetUserInfoSuccess(BaseResponseModel baseResponseModel);
}
