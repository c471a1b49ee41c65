package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

/**
 * Response of POST /api/app/v2/user/me/realname/face. No present caller reads any field of it.
 */
public class UserRealnameFaceModel extends BaseResponseModel {
}
