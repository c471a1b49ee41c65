/*
 * Response body holding one integer flag. Gson fills it from the Value key or the IsUp key; if
 * both appear, the one later in the JSON wins.
 */
package com.bradelin.nft.ui.bean;

import com.google.gson.annotations.SerializedName;
import com.bradelin.nft.api.BaseResponseModel;

public class DotModel extends BaseResponseModel {

    //节点开启或关闭的值
    @SerializedName(value = "Value", alternate = {"IsUp"})
    private int isUp;

    public int getIsUp() {
        return isUp;
    }

    public void setIsUp(int isUp) {
        this.isUp = isUp;
    }
}
