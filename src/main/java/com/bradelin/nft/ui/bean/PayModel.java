/*
 * Holds the Result string and OrderID that Gson reads from response keys of the same names, on top
 * of BaseResponseModel.
 */
package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

public class PayModel extends BaseResponseModel {

    private String Result;
    private String OrderID;

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }
}
