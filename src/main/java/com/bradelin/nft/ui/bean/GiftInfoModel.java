package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

/**
 * Result of the gift check: the receiving user the gift will go to.
 */
public class GiftInfoModel extends BaseResponseModel {

    private String UserId;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
