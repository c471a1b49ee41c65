/*
 * Holds a collection list response: one ListBean per NFT with its ids, name, description, cover,
 * price and several int states and counters. All fields are stored and returned by plain
 * accessors, with no checks or conversions.
 */
package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

import java.util.List;

public class CollectionModel extends BaseResponseModel {

    private List<ListBean> List;

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> list) {
        this.List = list;
    }

    public static class ListBean {

        private String NFTID;
        /**
         * SellFlowId is a separate field from NFTID, so each item carries both ids.
         */
        private String SellFlowId;
        private String NftName;
        private String Description;
        private String CoverUrl;
        /**
         * Price is kept as a double exactly as it is set; nothing here rounds it.
         */
        private double Price;
        /**
         * These int fields read 0 when never set, so an unset value cannot be told from a 0 that
         * was set, unlike CollectTotal.
         */
        private int FileType;
        private int SellState;
        private int IsLimit;
        /**
         * IsLike and LikeTotal are stored separately, and setting one never changes the other.
         */
        private int IsLike;
        private int LikeTotal;
        /**
         * Boxed, so it is null when the key is absent.
         */
        private Integer CollectTotal;

        /**
         * Getter and setter for NFTID; the accessor names start with a lower-case n.
         */
        public String getnFTID() {
            return NFTID;
        }

        public void setnFTID(String nFTID) {
            this.NFTID = nFTID;
        }

        public String getSellFlowId() {
            return SellFlowId;
        }

        public void setSellFlowId(String sellFlowId) {
            SellFlowId = sellFlowId;
        }

        public String getNftName() {
            return NftName;
        }

        public void setNftName(String nftName) {
            NftName = nftName;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public String getCoverUrl() {
            return CoverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            CoverUrl = coverUrl;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double price) {
            Price = price;
        }

        public int getFileType() {
            return FileType;
        }

        public void setFileType(int fileType) {
            FileType = fileType;
        }

        public int getSellState() {
            return SellState;
        }

        public void setSellState(int sellState) {
            SellState = sellState;
        }

        public int getIsLimit() {
            return IsLimit;
        }

        public void setIsLimit(int isLimit) {
            IsLimit = isLimit;
        }

        public int getIsLike() {
            return IsLike;
        }

        public void setIsLike(int isLike) {
            IsLike = isLike;
        }

        public int getLikeTotal() {
            return LikeTotal;
        }

        public void setLikeTotal(int likeTotal) {
            LikeTotal = likeTotal;
        }

        /**
         * Returns the boxed value, so a caller must handle null before unboxing it to an int, or a
         * NullPointerException is thrown.
         */
        public Integer getCollectTotal() {
            return CollectTotal;
        }

        public void setCollectTotal(Integer collectTotal) {
            CollectTotal = collectTotal;
        }
    }
}
