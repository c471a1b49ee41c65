/*
 * Holds a page of transaction entries and a total count, read from a response that extends
 * BaseResponseModel. With no @SerializedName, the capitalised field names act as the JSON keys
 * under Gson's default naming. TransactionBean adds a single derived value, getTime, which picks
 * the pay time or the creation time.
 */
package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

import java.util.List;

public class TransactionRecordModel extends BaseResponseModel {

    /**
     * The total is kept apart from the list, and nothing here checks it against the list's size.
     */
    private int Total;
    /**
     * A field may share the name of the List type because Java keeps type names and variable names
     * separate. The field name is also the JSON key.
     */
    private List<TransactionBean> List;

    /**
     * The accessor is named getBeanList while the field is List. Gson reads the field, so this
     * method's name does not affect parsing.
     */
    public List<TransactionBean> getBeanList() {
        return List;
    }

    public void setBeanList(List<TransactionBean> list) {
        this.List = list;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        this.Total = total;
    }

    public static class TransactionBean {

        private String ID;
        private double Amount;
        private int State;
        private int Kind;
        private String OrderID;
        private int PayMethod;
        private String PaymentTradeNo;
        /**
         * PayTime is 0 when it is absent, and getTime relies on that default.
         */
        private long PayTime;
        private long CreatedAt;
        private String Remark;
        private String CustomKindName;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double amount) {
            this.Amount = amount;
        }

        public int getState() {
            return State;
        }

        public void setState(int state) {
            this.State = state;
        }

        public int getKind() {
            return Kind;
        }

        public void setKind(int kind) {
            this.Kind = kind;
        }

        public String getOrderID() {
            return OrderID;
        }

        public void setOrderID(String orderID) {
            this.OrderID = orderID;
        }

        public int getPayMethod() {
            return PayMethod;
        }

        public void setPayMethod(int payMethod) {
            this.PayMethod = payMethod;
        }

        public String getPaymentTradeNo() {
            return PaymentTradeNo;
        }

        public void setPaymentTradeNo(String paymentTradeNo) {
            this.PaymentTradeNo = paymentTradeNo;
        }

        public long getPayTime() {
            return PayTime;
        }

        public void setPayTime(long payTime) {
            this.PayTime = payTime;
        }
        // Falls back to the creation time when there is no pay time
        public long getTime(){
            // For example, with PayTime 0 and CreatedAt 1500 the result is 1500, and with PayTime
            // 1800 it is 1800. A genuine pay time of 0 cannot be told apart from a missing one.
            return PayTime==0?CreatedAt:PayTime;
        }

        public long getCreatedAt() {
            return CreatedAt;
        }

        public void setCreatedAt(long createdAt) {
            this.CreatedAt = createdAt;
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
    }
}
