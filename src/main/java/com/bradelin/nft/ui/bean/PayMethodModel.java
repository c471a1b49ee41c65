/*
 * Pairs a payment name with an int method code and a defaultState flag. Unlike the other models
 * here, it does not extend BaseResponseModel.
 */
package com.bradelin.nft.ui.bean;

public class PayMethodModel {
    private String PayName;
    private int PayMethod;
    private boolean defaultState;

    public String getPayName() {
        return PayName;
    }

    public void setPayName(String payName) {
        PayName = payName;
    }

    public int getPayMethod() {
        return PayMethod;
    }

    public void setPayMethod(int payMethod) {
        PayMethod = payMethod;
    }

    public boolean isDefaultState() {
        return defaultState;
    }

    public void setDefaultState(boolean defaultState) {
        this.defaultState = defaultState;
    }
}
