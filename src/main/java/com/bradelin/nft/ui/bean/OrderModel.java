package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

/**
 * Response model holding an order id and a Sign string, both kept exactly as received with no
 * checks.
 */
public class OrderModel extends BaseResponseModel {

    private String OrderId;
    private String Sign;

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getSign() {
        return Sign;
    }

    public void setSign(String sign) {
        Sign = sign;
    }
}
