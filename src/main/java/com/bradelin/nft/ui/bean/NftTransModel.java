/*
 * Holds a list of ListBean records decoded by Gson from a response. Each record is read from JSON
 * keys named exactly as its fields, and List stays null when the key is absent.
 */
package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

import java.util.List;

/**
 * Describe :NFT流转记录
 */
public class NftTransModel extends BaseResponseModel {

    private List<ListBean> List;

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    public static class ListBean {
        private int TransNumber;
        /**
         * TransTime is an int, so a JSON number beyond the int range makes Gson fail to parse the
         * record rather than truncate it.
         */
        private int TransTime;
        private double Price;
        private String Purchaser;
        private String OrderHash;

        public int getTransNumber() {
            return TransNumber;
        }

        public void setTransNumber(int TransNumber) {
            this.TransNumber = TransNumber;
        }

        public int getTransTime() {
            return TransTime;
        }

        public void setTransTime(int TransTime) {
            this.TransTime = TransTime;
        }

        public double getPrice() {
            return Price;
        }

        /**
         * Accepts an int that widens into the double field, so setPrice(3) stores 3.0.
         */
        public void setPrice(int Price) {
            this.Price = Price;
        }

        public String getPurchaser() {
            return Purchaser;
        }

        public void setPurchaser(String Purchaser) {
            this.Purchaser = Purchaser;
        }

        public String getOrderHash() {
            return OrderHash;
        }

        public void setOrderHash(String orderHash) {
            OrderHash = orderHash;
        }
    }
}
