/*
 * Holds one page of a list response parsed by Gson: paging numbers plus a list of ListBean items,
 * each describing one NFT with its artist, owner, price, sale state and like/collect counts. Gson
 * fills the fields by reflection, so JSON keys are matched against field names or their
 * @SerializedName values, not against the getters.
 */
package com.bradelin.nft.ui.bean;

import com.google.gson.annotations.SerializedName;
import com.bradelin.nft.api.BaseResponseModel;

import java.util.List;

public class NewHomeListModel extends BaseResponseModel {

    private int PageSize;
    private int Page;
    private int Total;
    /**
     * A field may share the name List with java.util.List because Java keeps type names and
     * variable names apart; List<ListBean> below still means the type.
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

    /**
     * Null when the response has no "List" key, since Gson leaves missing fields at their
     * defaults.
     */
    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    /**
     * One item of the list; the JSON keys are capitalised while the fields are camelCase, so each
     * mapping relies on its annotation.
     */
    public static class ListBean {

        @SerializedName("ArtistId")
        private String artistId;
        @SerializedName("ArtistNickName")
        private String artistNickName;
        @SerializedName("ArtistAvatar")
        private String artistAvatar;

        public String getArtistNickName() {
            return artistNickName;
        }

        public void setArtistNickName(String artistNickName) {
            this.artistNickName = artistNickName;
        }

        /**
         * The lowercase n only follows the field name; Gson ignores accessors, so renaming them
         * does not affect parsing.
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

        /**
         * The fields are declared below the accessors; their position makes no difference to Java
         * or to Gson, and absent int keys read as 0.
         */
        @SerializedName("IsLike")
        private int isLike;
        @SerializedName("IsCollect")
        private int isCollect;
        @SerializedName("CollectTotal")
        private int collectTotal;
        @SerializedName("CoverUrl")
        private String coverUrl;
        @SerializedName("NFTName")
        private String nFTName;
        @SerializedName("OwnerNickName")
        private String ownerNickName;
        @SerializedName("OwnerAvatar")
        private String ownerAvatar;
        @SerializedName("OwnerId")
        private String ownerId;
        @SerializedName("NFTID")
        private String nFTID;
        @SerializedName("LikeTotal")
        private int likeTotal;
        /**
         * A long, so the JSON value must be a whole number that fits in 64 bits.
         */
        @SerializedName("CreatedAt")
        private long createdAt;
        /**
         * Kept as a String; Gson also reads a bare JSON number into it and keeps the number's
         * text.
         */
        @SerializedName("Price")
        private String price;
        @SerializedName("SellFlowId")
        private long sellFlowId;
        @SerializedName("SellState")
        private int sellState;
        @SerializedName("FileType")
        private int fileType;
        /**
         * The key "IsBuyLikeLimit" fills a field named isLimit; renaming the field is harmless,
         * but changing the annotation breaks the mapping.
         */
        @SerializedName("IsBuyLikeLimit")
        private int isLimit;
        @SerializedName("Description")
        private String description;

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

        public long getSellFlowId() {
            return sellFlowId;
        }

        public void setSellFlowId(long sellFlowId) {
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

        /**
         * Returns the value parsed from the "IsBuyLikeLimit" key, or 0 when that key is absent.
         */
        public int getIsLimit() {
            return isLimit;
        }

        public void setIsLimit(int isLimit) {
            this.isLimit = isLimit;
        }
    }
}
