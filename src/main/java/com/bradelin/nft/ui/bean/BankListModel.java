/*
 * Holds a bank card list response: a phone number plus one BankBean per card, each with an id,
 * bank name, card number, logo and an IsComplete flag. The accessors only store and return values,
 * with no checks.
 */
package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

import java.io.Serializable;
import java.util.List;

public class BankListModel extends BaseResponseModel {

    private String Phone;
    private List<BankBean> List;

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public List<BankBean> getList() {
        return List;
    }

    public void setList(List<BankBean> list) {
        this.List = list;
    }

    /**
     * Passed between activities in a Bundle, hence Serializable.
     */
    public static class BankBean implements Serializable {

        private String ID;
        private String BankName;
        private String CardID;
        private String BankLogo;
        /**
         * An int, so it reads 0 when never set.
         */
        private int IsComplete;

        /**
         * Getter and setter for ID; the accessor names use a lower-case i and an upper-case D.
         */
        public String getiD() {
            return ID;
        }

        public void setiD(String iD) {
            this.ID = iD;
        }

        public String getBankName() {
            return BankName;
        }

        public void setBankName(String bankName) {
            BankName = bankName;
        }

        public String getCardID() {
            return CardID;
        }

        public void setCardID(String cardID) {
            CardID = cardID;
        }

        public String getBankLogo() {
            return BankLogo;
        }

        public void setBankLogo(String bankLogo) {
            BankLogo = bankLogo;
        }

        public int getIsComplete() {
            return IsComplete;
        }

        public void setIsComplete(int isComplete) {
            IsComplete = isComplete;
        }
    }
}
