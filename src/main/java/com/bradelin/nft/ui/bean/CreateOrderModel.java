/*
 * Response body carrying an order id. The field is package-private, so code in the same package
 * can read it without the getter.
 */
package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

public class CreateOrderModel extends BaseResponseModel {

    String OrderID;

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }
}
