/*
 * Holds the withdrawal details the server returns, with Gson mapping each field from the JSON key
 * in its @SerializedName. It extends BaseResponseModel, so it can be passed wherever that type is
 * expected, and its getters and setters only read and write the fields.
 */
package com.bradelin.nft.ui.bean;

import com.google.gson.annotations.SerializedName;
import com.bradelin.nft.api.BaseResponseModel;

public class WithdrawInfoModel extends BaseResponseModel {

    /**
     * Filled from the MineCommissionBalance key, not a key matching the field name; as a primitive
     * double it stays 0.0 when the key is absent.
     */
    @SerializedName("MineCommissionBalance")
    private double inviteBalance;
    //银行名称
    @SerializedName("BankName")
    private String bankName;
    //银行logo
    @SerializedName("BankLogo")
    private String bankLogo;
    // 备注
    @SerializedName("Remark")
    private String remark;
    @SerializedName("BankID")
    private String bankID;
    @SerializedName("CardID")
    private String cardID;
    /**
     * A boxed Double, unlike inviteBalance, so it is null when the key is missing, and unboxing it
     * in a caller would then throw NullPointerException.
     */
    @SerializedName("Balance")
    private Double balance;
    /**
     * Both fee rates are kept as the server's text, so callers must parse them before doing any
     * arithmetic.
     */
    @SerializedName("FeeRate")
    private String feeRate;
    /**
     * Read from the InviteWithdrawalFeeRate key and exposed through getWithdrawFeeRate and
     * setWithdrawFeeRate, not through a getter named after the key.
     */
    @SerializedName("InviteWithdrawalFeeRate")
    private String withdrawFeeRate;
    @SerializedName("WechatInfo")
    private String wechatInfo;
    @SerializedName("AliPayInfo")
    private String aliInfo;

    public String getWithdrawFeeRate() {
        return withdrawFeeRate;
    }

    public void setWithdrawFeeRate(String withdrawFeeRate) {
        this.withdrawFeeRate = withdrawFeeRate;
    }

    public double getInviteBalance() {
        return inviteBalance;
    }

    public void setInviteBalance(double inviteBalance) {
        this.inviteBalance = inviteBalance;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBankID() {
        return bankID;
    }

    public void setBankID(String bankID) {
        this.bankID = bankID;
    }

    public String getCardID() {
        return cardID;
    }

    public void setCardID(String cardID) {
        this.cardID = cardID;
    }

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public String getFeeRate() {
        return feeRate;
    }

    public void setFeeRate(String feeRate) {
        this.feeRate = feeRate;
    }

    public String getWechatInfo() {
        return wechatInfo;
    }

    public void setWechatInfo(String wechatInfo) {
        this.wechatInfo = wechatInfo;
    }

    public String getAliInfo() {
        return aliInfo;
    }

    public void setAliInfo(String aliInfo) {
        this.aliInfo = aliInfo;
    }
}
