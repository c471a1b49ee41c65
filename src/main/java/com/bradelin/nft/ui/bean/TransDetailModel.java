/*
 * Holds the details of one transaction record as a flat set of fields read from a response that
 * extends BaseResponseModel. No field has @SerializedName, so under Gson's default naming each
 * capitalised field name is the JSON key, and renaming a field changes which key it reads. Some
 * money values are doubles while others are kept as strings exactly as received. Every member is a
 * plain accessor with no logic.
 */
package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

public class TransDetailModel extends BaseResponseModel {

    private String  ID;
    private int Kind;
    /**
     * Amount is a double and is 0.0 when absent, while Balance and the other money fields below
     * are Strings. A caller that needs arithmetic on those must parse them first.
     */
    private double Amount;
    private int PayMethod;
    private String Balance;
    private long CreatedAt;
    /**
     * These amounts are stored as text as received. A missing key gives null, not "0".
     */
    private String DeductionAmount;
    private String RefundAmount;
    private String ProductName;
    private String ProductAmount;
    private String PlatformFee;
    private String Purchaser;
    private String OrderHash;
    /**
     * This fee is a double, unlike PlatformFee, which is a String, so the two cannot be added
     * without parsing.
     */
    private double ServiceFee;
    private String Bank;
    private String Remark;
    private String CustomKindName;
    /**
     * This is an int code that defaults to 0 when absent. This class does not define what its
     * values mean.
     */
    private int WithdrawalProgress;
    private String Reason;
    private String NftName;
    private String FromUserPhone;

    public String getFromUserPhone() {
        return FromUserPhone;
    }

    public void setFromUserPhone(String fromUserPhone) {
        FromUserPhone = fromUserPhone;
    }

    public String getNftName() {
        return NftName;
    }

    public void setNftName(String nftName) {
        NftName = nftName;
    }

    /**
     * This returns the same field as isServiceFee, so the two getters always agree.
     */
    public double getServiceFee() {
        return ServiceFee;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public int getKind() {
        return Kind;
    }

    public void setKind(int kind) {
        Kind = kind;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public int getPayMethod() {
        return PayMethod;
    }

    public void setPayMethod(int payMethod) {
        PayMethod = payMethod;
    }

    public String getBalance() {
        return Balance;
    }

    public void setBalance(String balance) {
        Balance = balance;
    }

    public long getCreatedAt() {
        return CreatedAt;
    }

    public void setCreatedAt(long createdAt) {
        CreatedAt = createdAt;
    }

    public String getDeductionAmount() {
        return DeductionAmount;
    }

    public void setDeductionAmount(String deductionAmount) {
        DeductionAmount = deductionAmount;
    }

    public String getRefundAmount() {
        return RefundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        RefundAmount = refundAmount;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getProductAmount() {
        return ProductAmount;
    }

    public void setProductAmount(String productAmount) {
        ProductAmount = productAmount;
    }

    public String getPlatformFee() {
        return PlatformFee;
    }

    public void setPlatformFee(String platformFee) {
        PlatformFee = platformFee;
    }

    public String getPurchaser() {
        return Purchaser;
    }

    public void setPurchaser(String purchaser) {
        Purchaser = purchaser;
    }

    public String getOrderHash() {
        return OrderHash;
    }

    public void setOrderHash(String orderHash) {
        OrderHash = orderHash;
    }

    /**
     * This reads ServiceFee just as getServiceFee does, and it returns a double despite its name.
     */
    public double isServiceFee() {
        return ServiceFee;
    }

    public void setServiceFee(double serviceFee) {
        ServiceFee = serviceFee;
    }

    public String getBank() {
        return Bank;
    }

    public void setBank(String bank) {
        Bank = bank;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getCustomKindName() {
        return CustomKindName;
    }

    public void setCustomKindName(String customKindName) {
        CustomKindName = customKindName;
    }

    public int getWithdrawalProgress() {
        return WithdrawalProgress;
    }

    public void setWithdrawalProgress(int withdrawalProgress) {
        WithdrawalProgress = withdrawalProgress;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }
}
