/*
 * Holds three commission amounts read from JSON as boxed Doubles, so each stays null when its key
 * is absent and must be checked before unboxing. Unlike most models here it does not extend
 * BaseResponseModel.
 */
package com.bradelin.nft.ui.bean;

import com.google.gson.annotations.SerializedName;

public class InviteAmountModel {
    /**
     * Each annotation string equals its field name, so renaming a field keeps the JSON key
     * unchanged.
     */
    @SerializedName("MineCommissionWithdrawal")
    private Double MineCommissionWithdrawal;
    @SerializedName("MineCommissionTotal")
    private Double MineCommissionTotal;
    @SerializedName("MineCommissionBalance")
    private Double MineCommissionBalance;

    public Double getMineCommissionWithdrawal() {
        return MineCommissionWithdrawal;
    }

    public void setMineCommissionWithdrawal(Double mineCommissionWithdrawal) {
        MineCommissionWithdrawal = mineCommissionWithdrawal;
    }

    public Double getMineCommissionTotal() {
        return MineCommissionTotal;
    }

    public void setMineCommissionTotal(Double mineCommissionTotal) {
        MineCommissionTotal = mineCommissionTotal;
    }

    public Double getMineCommissionBalance() {
        return MineCommissionBalance;
    }

    public void setMineCommissionBalance(Double mineCommissionBalance) {
        MineCommissionBalance = mineCommissionBalance;
    }
}
