/*
 * Response carrying one int taken from the JSON key IsCan and exposed as getValue; a missing key
 * yields 0.
 */
package com.bradelin.nft.ui.bean;

import com.google.gson.annotations.SerializedName;
import com.bradelin.nft.api.BaseResponseModel;

public class IntModel extends BaseResponseModel {

    @SerializedName("IsCan")
    private int Value;

    public int getValue() {
        return Value;
    }

    public void setValue(int value) {
        Value = value;
    }
}
