package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

import java.util.List;

/**
 * Response model for a list of transaction entries, each with an ID, a decimal Amount, a Kind code
 * and a creation time.
 */
public class InviteTransModel extends BaseResponseModel {

    private List<ListBean> List;

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> list) {
        this.List = list;
    }

    public static class ListBean {

        private String ID;
        /**
         * A double, so values such as 0.1 are binary approximations; format the value before
         * showing it.
         */
        private double Amount;
        private int Kind;
        /**
         * A long here, whereas InviteModel holds CreatedAt as a String.
         */
        private long CreatedAt;

        public String getiD() {
            return ID;
        }

        public void setiD(String iD) {
            this.ID = iD;
        }

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double amount) {
            Amount = amount;
        }

        public int getKind() {
            return Kind;
        }

        public void setKind(int kind) {
            Kind = kind;
        }

        public long getCreatedAt() {
            return CreatedAt;
        }

        public void setCreatedAt(long createdAt) {
            CreatedAt = createdAt;
        }
    }
}
