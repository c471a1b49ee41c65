/*
 * Response body holding one number, kept as a string, with plain accessors.
 */
package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

public class AppSpace3dModel extends BaseResponseModel {

    private String Number;

    public String getNumber() {
        return Number;
    }

    public void setNumber(String Number) {
        this.Number = Number;
    }
}
