/*
 * Response body holding a balance as a double, so its values carry binary floating-point rounding.
 */
package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

public class BalanceModel extends BaseResponseModel{

    private double Balance;

    public double getBalance() {
        return Balance;
    }

    public void setBalance(double Balance) {
        this.Balance = Balance;
    }
}
