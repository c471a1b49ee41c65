/*
 * Adds a single sell ID string to the fields inherited from BaseResponseModel.
 */
package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

public class SellModel extends BaseResponseModel {

    private String SellID;

    public String getSellID() {
        return SellID;
    }

    public void setSellID(String sellID) {
        this.SellID = sellID;
    }
}
