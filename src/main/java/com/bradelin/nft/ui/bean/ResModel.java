/*
 * Adds one boolean result to the base response, written by setRes and read by getResult.
 */
package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

public class ResModel extends BaseResponseModel {

    private boolean Res;

    public boolean getResult() {
        return Res;
    }

    public void setRes(boolean Res) {
        this.Res = Res;
    }
}
