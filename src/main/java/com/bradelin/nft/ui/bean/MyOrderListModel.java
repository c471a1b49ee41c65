/*
 * Models an order list reply that is read by field name. With no @SerializedName annotations, Gson
 * uses the Java field names themselves, so Total, List and every ListBean field must keep the
 * exact spelling and capitalization of the JSON keys. The outer class adds Total and the order
 * entries to what BaseResponseModel holds. Each ListBean mixes order data (price, state, times)
 * with the NFT it concerns.
 */
package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

import java.util.List;

public class MyOrderListModel extends BaseResponseModel {
    /**
     * Total : 1
     * List : [{"ID":"...","UserID":"...","NFTID":"...","Price":1,"State":1,"CreatedAt":1618644169,"DeletedAt":0}]
     */

    private int Total;
    /**
     * The field shares the name of java.util.List; in type positions such as the getter's return
     * type, the name still resolves to the interface, so the code compiles.
     */
    private List<ListBean> List;

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    public static class ListBean {
        /**
         * Price : 1
         * State : 1
         * CreatedAt : 1618644169
         * DeletedAt : 0
         */

        private String ID;
        /**
         * NFTHash is a String with no format check; it is null when absent.
         */
        private String NFTHash;
        private String UserID;
        private String NFTID;
        /**
         * Price is a double, so fractional amounts from JSON are kept.
         */
        private double Price;
        private int State;
        /**
         * CreatedAt and DeletedAt are ints, so a JSON number beyond the int range fails to parse
         * into them; DeletedAt is 0 in the sample.
         */
        private int CreatedAt;
        private int DeletedAt;
        /**
         * NFTType, NFTTokenID and NFTBlockHeight are ints here, while NFTBean stores the token ID
         * and block height as longs, so moving those values from NFTBean into this class needs an
         * explicit cast.
         */
        private int NFTType;
        private int NFTTokenID;
        private String NFTURL;
        private String NFTThumbnailURL;
        private String NFTName;
        private String NFTDescription;
        private int NFTBlockHeight;
        private String NFTAddress;
        /**
         * Its getter follows the boolean is-prefix convention, giving isSellUserIsOwner; the value
         * is false when the key is missing.
         */
        private boolean SellUserIsOwner;

        public boolean isSellUserIsOwner() {
            return SellUserIsOwner;
        }

        public void setSellUserIsOwner(boolean sellUserIsOwner) {
            SellUserIsOwner = sellUserIsOwner;
        }

        public String getNFTHash() {
            return NFTHash;
        }

        public void setNFTHash(String NFTHash) {
            this.NFTHash = NFTHash;
        }

        public String getID() {
            return ID;
        }

        public void setID(String iD) {
            this.ID = iD;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String userID) {
            this.UserID = userID;
        }

        public String getNFTID() {
            return NFTID;
        }

        public void setNFTID(String nFTID) {
            this.NFTID = nFTID;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(int price) {
            this.Price = price;
        }

        public int getState() {
            return State;
        }

        public void setState(int state) {
            this.State = state;
        }

        public int getCreatedAt() {
            return CreatedAt;
        }

        public void setCreatedAt(int createdAt) {
            this.CreatedAt = createdAt;
        }

        public int getDeletedAt() {
            return DeletedAt;
        }

        public void setDeletedAt(int deletedAt) {
            this.DeletedAt = deletedAt;
        }

        public int getNFTType() {
            return NFTType;
        }

        public void setNFTType(int NFTType) {
            this.NFTType = NFTType;
        }

        public int getNFTTokenID() {
            return NFTTokenID;
        }

        public void setNFTTokenID(int NFTTokenID) {
            this.NFTTokenID = NFTTokenID;
        }

        public String getNFTURL() {
            return NFTURL;
        }

        public void setNFTURL(String NFTURL) {
            this.NFTURL = NFTURL;
        }

        public String getNFTThumbnailURL() {
            return NFTThumbnailURL;
        }

        public void setNFTThumbnailURL(String NFTThumbnailURL) {
            this.NFTThumbnailURL = NFTThumbnailURL;
        }

        public String getNFTName() {
            return NFTName;
        }

        public void setNFTName(String NFTName) {
            this.NFTName = NFTName;
        }

        public String getNFTDescription() {
            return NFTDescription;
        }

        public void setNFTDescription(String NFTDescription) {
            this.NFTDescription = NFTDescription;
        }

        public int getNFTBlockHeight() {
            return NFTBlockHeight;
        }

        public void setNFTBlockHeight(int NFTBlockHeight) {
            this.NFTBlockHeight = NFTBlockHeight;
        }

        public String getNFTAddress() {
            return NFTAddress;
        }

        public void setNFTAddress(String NFTAddress) {
            this.NFTAddress = NFTAddress;
        }
    }
}
