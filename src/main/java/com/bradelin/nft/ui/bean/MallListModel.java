/*
 * Paged list response: PageSize, Page and Total describe the page, and List holds the ListBean
 * rows on it. The paging fields carry no annotations, so their JSON keys are the capitalized field
 * names themselves. ListBean binds each key through @SerializedName, and several keys accept an
 * alternate spelling so one row type can read two payload shapes. A missing List key leaves the
 * list null, and missing numbers read as 0.
 */
package com.bradelin.nft.ui.bean;

import com.google.gson.annotations.SerializedName;
import com.bradelin.nft.api.BaseResponseModel;

import java.util.List;

public class MallListModel extends BaseResponseModel {

    private int PageSize;
    private int Page;
    /**
     * Total is stored apart from the list and never checked against its size or against PageSize.
     */
    private int Total;
    /**
     * A field named List of type List compiles because Java keeps type names and variable names
     * apart; in a type position the bare word List still means java.util.List.
     */
    private List<ListBean> List;

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getPage() {
        return Page;
    }

    public void setPage(int Page) {
        this.Page = Page;
    }

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }

    /**
     * One mall entry; static, so it needs no MallListModel instance, and with no equals it
     * compares by identity.
     */
    public static class ListBean {

        /**
         * Reads SellFlowId or its alternate FlowId, and likewise NFTName or Name and SellState or
         * State below, so rows from either payload shape fill the same fields. When writing JSON,
         * Gson uses only the first name of each pair.
         */
        @SerializedName(value = "SellFlowId", alternate = {"FlowId"})
        private String sellFlowId;
        @SerializedName("IsLike")
        private int isLike;
        @SerializedName("LikeTotal")
        private int likeTotal;
        @SerializedName("IsCollect")
        private int isCollect;
        @SerializedName("ArtistAvatar")
        private String artistAvatar;
        @SerializedName("OwnerNickName")
        private String ownerNickName;
        @SerializedName("CollectTotal")
        private int collectTotal;
        /**
         * JSON key IsBuyLikeLimit is stored as isLimit, the same mapping as the NftsBean field in
         * HomeSquareModel.
         */
        @SerializedName("IsBuyLikeLimit")
        private int isLimit;
        @SerializedName(value = "NFTName", alternate = {"Name"})
        private String nFTName;
        @SerializedName(value = "SellState", alternate = {"State"})
        private int sellState;
        /**
         * NFTID has no alternate, so unlike the name and state fields it is filled only when that
         * exact key is present.
         */
        @SerializedName("NFTID")
        private String nFTID;
        @SerializedName("ArtistId")
        private String artistId;
        @SerializedName("ArtistNickName")
        private String artistNickName;
        /**
         * JSON key NftBatchId is stored in subjectId and exposed as getSubjectId, so the Java name
         * and the wire name differ.
         */
        @SerializedName("NftBatchId")
        private String subjectId;
        @SerializedName("FileType")
        private int fileType;
        /**
         * Price is a String here, unlike the Double prices in HomeSquareModel. Gson also reads a
         * JSON number into it as text, and nothing here parses it, so callers must convert it
         * before arithmetic.
         */
        @SerializedName("Price")
        private String price;
        @SerializedName("CoverUrl")
        private String coverUrl;
        /**
         * Creation time as a raw long in whatever unit the payload uses; a missing key reads as 0.
         */
        @SerializedName("CreatedAt")
        private long createdAt;
        @SerializedName("OwnerAvatar")
        private String ownerAvatar;
        @SerializedName("Description")
        private String description;
        @SerializedName("OwnerId")
        private String ownerId;

        public String getArtistNickName() {
            return artistNickName;
        }

        public void setArtistNickName(String artistNickName) {
            this.artistNickName = artistNickName;
        }

        /**
         * Accessor names follow the field spelling, so the name is read through getnFTName and the
         * id through getnFTID.
         */
        public String getnFTName() {
            return nFTName;
        }

        public void setnFTName(String nFTName) {
            this.nFTName = nFTName;
        }

        public String getOwnerAvatar() {
            return ownerAvatar;
        }

        public void setOwnerAvatar(String ownerAvatar) {
            this.ownerAvatar = ownerAvatar;
        }

        public String getArtistAvatar() {
            return artistAvatar;
        }

        public void setArtistAvatar(String artistAvatar) {
            this.artistAvatar = artistAvatar;
        }

        public int getSellState() {
            return sellState;
        }

        public void setSellState(int sellState) {
            this.sellState = sellState;
        }

        public int getFileType() {
            return fileType;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public String getOwnerId() {
            return ownerId;
        }

        public void setOwnerId(String ownerId) {
            this.ownerId = ownerId;
        }

        public String getnFTID() {
            return nFTID;
        }

        public void setnFTID(String nFTID) {
            this.nFTID = nFTID;
        }

        public int getLikeTotal() {
            return likeTotal;
        }

        public void setLikeTotal(int likeTotal) {
            this.likeTotal = likeTotal;
        }

        public String getOwnerNickName() {
            return ownerNickName;
        }

        public void setOwnerNickName(String ownerNickName) {
            this.ownerNickName = ownerNickName;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public String getSellFlowId() {
            return sellFlowId;
        }

        public void setSellFlowId(String sellFlowId) {
            this.sellFlowId = sellFlowId;
        }

        public int getCollectTotal() {
            return collectTotal;
        }

        public void setCollectTotal(int collectTotal) {
            this.collectTotal = collectTotal;
        }

        public String getArtistId() {
            return artistId;
        }

        public void setArtistId(String artistId) {
            this.artistId = artistId;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getIsLimit() {
            return isLimit;
        }

        public void setIsLimit(int isLimit) {
            this.isLimit = isLimit;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }
    }
}
