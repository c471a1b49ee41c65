/*
 * Holds one page of list entries from a response, with the page number, page size and total count
 * copied as given. Each ListBean entry carries an item's identity, cover, artist details, issue
 * window, counts, and like and collect flags. Every key is bound by Gson's @SerializedName, so the
 * Java names can change freely while the annotation values must keep matching the JSON. Nothing
 * here checks or derives values.
 */
package com.bradelin.nft.ui.bean;

import com.google.gson.annotations.SerializedName;
import com.bradelin.nft.api.BaseResponseModel;

import java.util.List;

public class SubjectRecModel extends BaseResponseModel {

    /**
     * Null when the List key is absent, since Gson leaves the field unset rather than creating an
     * empty list.
     */
    @SerializedName(value = "List")
    private List<ListBean> list;
    /**
     * Page, PageSize and Total are ints that default to 0 when their keys are missing, so a Total
     * of 0 can mean either no items or no Total key.
     */
    @SerializedName(value = "Page")
    private int page;
    @SerializedName(value = "PageSize")
    private int pageSize;
    @SerializedName(value = "Total")
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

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

    /**
     * One entry of the page. The iD field maps to the ID key, which is why the accessors are named
     * getiD and setiD.
     */
    public static class ListBean {

        @SerializedName(value = "ID")
        private String iD;
        /**
         * FileType is an int code with no constants defined here.
         */
        @SerializedName(value = "FileType")
        private int fileType;
        @SerializedName(value = "Name")
        private String name;
        /**
         * Both issue times are longs, so values beyond the int range, such as millisecond epoch
         * timestamps, fit without overflow. This class does not fix their unit.
         */
        @SerializedName(value = "IssueBeginTime")
        private long issueBeginTime;
        @SerializedName(value = "ArtistAvatar")
        private String artistAvatar;
        @SerializedName(value = "LikeTotal")
        private int likeTotal;
        @SerializedName(value = "ArtistNickName")
        private String artistNickName;
        /**
         * IsCollect and IsLike are ints, not booleans, so the flags hold whatever integers the
         * JSON carries.
         */
        @SerializedName(value = "IsCollect")
        private int isCollect;
        @SerializedName(value = "IssueNum")
        private int issueNum;
        @SerializedName(value = "CoverUrl")
        private String coverUrl;
        @SerializedName(value = "IssueEndTime")
        private long issueEndTime;
        @SerializedName(value = "IsLike")
        private int isLike;
        @SerializedName(value = "CollectTotal")
        private int collectTotal;
        /**
         * A boxed Double that is null when Price is absent, so unboxing it needs a null check.
         */
        @SerializedName(value = "Price")
        private Double price;
        @SerializedName(value = "ArtistId")
        private String artistId;
        /**
         * IssueState is a plain int with no constants defined here; a missing key reads as 0.
         */
        @SerializedName(value = "IssueState")
        private int issueState;

        public String getiD() {
            return iD;
        }

        public void setiD(String iD) {
            this.iD = iD;
        }

        public int getFileType() {
            return fileType;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public String getArtistId() {
            return artistId;
        }

        public void setArtistId(String artistId) {
            this.artistId = artistId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getIssueBeginTime() {
            return issueBeginTime;
        }

        public void setIssueBeginTime(long issueBeginTime) {
            this.issueBeginTime = issueBeginTime;
        }

        public String getArtistAvatar() {
            return artistAvatar;
        }

        public void setArtistAvatar(String artistAvatar) {
            this.artistAvatar = artistAvatar;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public long getIssueEndTime() {
            return issueEndTime;
        }

        public void setIssueEndTime(long issueEndTime) {
            this.issueEndTime = issueEndTime;
        }

        public int getCollectTotal() {
            return collectTotal;
        }

        public void setCollectTotal(int collectTotal) {
            this.collectTotal = collectTotal;
        }

        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public Double getPrice() {
            return price;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public int getIssueState() {
            return issueState;
        }

        public void setIssueState(int issueState) {
            this.issueState = issueState;
        }

        public int getLikeTotal() {
            return likeTotal;
        }

        public void setLikeTotal(int likeTotal) {
            this.likeTotal = likeTotal;
        }

        public String getArtistNickName() {
            return artistNickName;
        }

        public void setArtistNickName(String artistNickName) {
            this.artistNickName = artistNickName;
        }

        public int getIssueNum() {
            return issueNum;
        }

        public void setIssueNum(int issueNum) {
            this.issueNum = issueNum;
        }
    }
}
