/*
 * Holds one boolean result read from the Res key, which is false when that key is missing.
 */
package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

public class VerifiedStatusModel extends BaseResponseModel {

    private boolean Res;

    public boolean isRes() {
        return Res;
    }

    public void setRes(boolean res) {
        Res = res;
    }
}
