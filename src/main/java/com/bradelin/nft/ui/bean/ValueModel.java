/*
 * Holds one string value from a response, and Gson accepts it from either a Value key or an IsUp
 * key when reading. When both keys appear, the later one in the JSON wins, and when writing, Gson
 * uses Value.
 */
package com.bradelin.nft.ui.bean;

import com.google.gson.annotations.SerializedName;
import com.bradelin.nft.api.BaseResponseModel;

public class ValueModel extends BaseResponseModel {

    @SerializedName(value = "Value", alternate = {"IsUp"})
    private String Value;

    public String getValue() {
        return Value;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }
}
