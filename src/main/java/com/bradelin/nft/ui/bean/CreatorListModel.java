/*
 * A paged response listing creators: page, page size and total, plus a list of entries. Each entry
 * has profile fields, follow and fan counts, and weekly and total sales figures. Fields map to
 * JSON keys through SerializedName. Some counts arrive as ints, but the follow total and all sales
 * figures are strings, so sorting or summing them numerically needs parsing first.
 */
package com.bradelin.nft.ui.bean;

import com.google.gson.annotations.SerializedName;
import com.bradelin.nft.api.BaseResponseModel;

import java.util.List;

public class CreatorListModel extends BaseResponseModel {


    @SerializedName("Page")
    private int page;
    @SerializedName("PageSize")
    private int pageSize;
    @SerializedName("Total")
    private int total;
    /**
     * getList returns null rather than an empty list when the List key is missing.
     */
    @SerializedName("List")
    private List<ListBean> list;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One creator in the list; it is not Serializable, unlike the entries in ComposeMaterialModel.
     */
    public static class ListBean {

        @SerializedName("ArtistDescription")
        private String artistDescription;
        @SerializedName("Avatar")
        private String avatar;
        //NFT上架总数
        @SerializedName("NftNum")
        private int nftNum;
        /**
         * followTotal is a String, while fansTotal below is an int.
         */
        @SerializedName("FollowTotal")
        private String followTotal;

        @SerializedName("FansTotal")
        private int fansTotal;
        @SerializedName("Type")
        private int type;
        @SerializedName("UserId")
        private String userId;

        /**
         * An int flag that reads 0 when the key is missing.
         */
        @SerializedName("IsFollow")
        private int isFollow;

        public String getNftSellCountTotal() {
            return nftSellCountTotal;
        }

        public void setNftSellCountTotal(String nftSellCountTotal) {
            this.nftSellCountTotal = nftSellCountTotal;
        }

        public String getTransactionsSellAmoutTotal() {
            return transactionsSellAmoutTotal;
        }

        public void setTransactionsSellAmoutTotal(String transactionsSellAmoutTotal) {
            this.transactionsSellAmoutTotal = transactionsSellAmoutTotal;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getTransactionsSellAmountWeekly() {
            return transactionsSellAmountWeekly;
        }

        public void setTransactionsSellAmountWeekly(String transactionsSellAmountWeekly) {
            this.transactionsSellAmountWeekly = transactionsSellAmountWeekly;
        }

        @SerializedName("NftSellCountTotal")
        private String nftSellCountTotal;
        /**
         * The key string must stay exactly as written, letters included, for Gson to fill this
         * field.
         */
        @SerializedName("TransactionsSellAmoutTotal")
        private String transactionsSellAmoutTotal;
        @SerializedName("NickName")
        private String nickName;
        @SerializedName("TransactionsSellAmountWeekly")
        private String transactionsSellAmountWeekly;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Accessor names such as getnFTSellCountWeekly and getiD keep the field's lowercase first
         * letter.
         */
        public String getnFTSellCountWeekly() {
            return nFTSellCountWeekly;
        }

        public void setnFTSellCountWeekly(String nFTSellCountWeekly) {
            this.nFTSellCountWeekly = nFTSellCountWeekly;
        }

        @SerializedName("NFTSellCountWeekly")
        private String nFTSellCountWeekly;
        /**
         * The entry's ID key, held apart from userId, which comes from UserId.
         */
        @SerializedName("ID")
        private String iD;

        public String getiD() {
            return iD;
        }

        public void setiD(String iD) {
            this.iD = iD;
        }

        public String getFollowTotal() {
            return followTotal;
        }

        public void setFollowTotal(String FollowTotal) {
            this.followTotal = FollowTotal;
        }

        public String getArtistDescription() {
            return artistDescription;
        }

        public void setArtistDescription(String ArtistDescription) {
            this.artistDescription = ArtistDescription;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String Avatar) {
            this.avatar = Avatar;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public int getNftNum() {
            return nftNum;
        }

        /**
         * The parameter name differs, but the setter writes nftNum, which maps to NftNum.
         */
        public void setNftNum(int OnftNumber) {
            this.nftNum = OnftNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String UserId) {
            this.userId = UserId;
        }

        public int getFansTotal() {
            return fansTotal;
        }

        public void setFansTotal(int fansTotal) {
            this.fansTotal = fansTotal;
        }
    }
}
