/*
 * Holds one page of works from a paged JSON response: the page number, the page size, a total, and
 * a list of ListBean items, each of which has its own TagsBean list. Gson reads every field by the
 * key in its @SerializedName, so renaming a Java field or accessor does not change the wire
 * format, but editing an annotation does. Because the class extends BaseResponseModel, Gson also
 * fills any fields declared there from the same JSON object. No member computes anything, so
 * callers may read or set values in any order.
 */
package com.bradelin.nft.ui.bean;

import com.google.gson.annotations.SerializedName;
import com.bradelin.nft.api.BaseResponseModel;

import java.util.List;

public class SubjectWorkListModel extends BaseResponseModel {

    /**
     * If any paging key is missing, its int stays 0, so a page of 0 cannot be told apart from a
     * page that was never sent.
     */
    @SerializedName("Page")
    private int page;
    @SerializedName("PageSize")
    private int pageSize;
    /**
     * The total is stored apart from list, and nothing here checks one against the other, so
     * list.size() may differ from it.
     */
    @SerializedName("Total")
    private int total;
    /**
     * The list is null when the key is absent or JSON null, and empty when the array is empty, so
     * callers need to handle both before iterating.
     */
    @SerializedName("List")
    private List<ListBean> list;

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

    /**
     * One work entry in the page. Boxed Double fields stay null when their key is missing, while
     * int and long fields fall back to 0.
     */
    public static class ListBean {

        /**
         * The field and its accessors use the spelling iD, but the JSON key is ID.
         */
        @SerializedName("ID")
        private String iD;
        @SerializedName("SysUserId")
        private String sysUserId;
        /**
         * The three fee rates are boxed Doubles. Auto-unboxing a missing rate into a double throws
         * NullPointerException, so check for null before doing arithmetic.
         */
        @SerializedName("AuthorFeeRate")
        private Double authorFeeRate;
        @SerializedName("ResellPlatformFeeRate")
        private Double resellPlatformFeeRate;
        @SerializedName("BuyPlatformFeeRate")
        private Double buyPlatformFeeRate;
        @SerializedName("FileID")
        private String fileID;
        @SerializedName("Name")
        private String name;
        /**
         * This is kept as an int code rather than a boolean, and nothing in this class interprets
         * its values.
         */
        @SerializedName("AllowResell")
        private int allowResell;
        @SerializedName("Description")
        private String description;
        @SerializedName("CoverURL")
        private String coverURL;
        @SerializedName("ArtistNickName")
        private String artistNickName;
        @SerializedName("SubjectId")
        private String subjectId;
        /**
         * The state is stored as received. Its codes have no meaning in this class.
         */
        @SerializedName("State")
        private int state;
        @SerializedName("FileHashRepeat")
        private Double fileHashRepeat;
        @SerializedName("Price")
        private Double price;
        /**
         * Counts such as LikeTotal and CollectTotal are Double, but issue counts are int. A JSON
         * integer such as 5 parses into either type, as 5.0 or 5, but a fractional value sent to
         * an int field makes Gson fail.
         */
        @SerializedName("LikeTotal")
        private Double likeTotal;
        /**
         * This is paired with hasIssueNum, and both are plain ints. Nothing here enforces any
         * relation between them, such as one not exceeding the other.
         */
        @SerializedName("IssueNum")
        private int issueNum;
        @SerializedName("FileType")
        private int fileType;
        @SerializedName("UseType")
        private Double useType;
        @SerializedName("IssueState")
        private int issueState;
        /**
         * Begin and end times are longs that become 0 when absent. Nothing here fixes their unit
         * or checks that the begin time comes before the end time.
         */
        @SerializedName("IssueBeginTime")
        private long issueBeginTime;
        @SerializedName("IssueEndTime")
        private long issueEndTime;
        @SerializedName("ThumbnailURL")
        private String thumbnailURL;
        @SerializedName("ArtistAvatar")
        private String artistAvatar;
        @SerializedName("ColumnID")
        private String columnID;
        @SerializedName("CollectTotal")
        private Double collectTotal;
        @SerializedName("HasIssueNum")
        private int hasIssueNum;
        @SerializedName("ArtistID")
        private String artistID;
        @SerializedName("FileHash")
        private String fileHash;
        @SerializedName("CategoryID")
        private String categoryID;
        @SerializedName("CreatedAt")
        private long createdAt;
        @SerializedName("IssueDescription")
        private String issueDescription;
        @SerializedName("FileURL")
        private String fileURL;
        /**
         * Like the other int fields, this defaults to 0 when the key is missing. A caller that
         * treats 0 as a limit would then block every purchase.
         */
        @SerializedName("AllowBuyNum")
        private int allowBuyNum;
        /**
         * The tag list is null when Tags is absent, so code that loops over it must check for null
         * first.
         */
        @SerializedName("Tags")
        private List<TagsBean> tags;

        public int getAllowBuyNum() {
            return allowBuyNum;
        }

        public void setAllowBuyNum(int allowBuyNum) {
            this.allowBuyNum = allowBuyNum;
        }

        public int getFileType() {
            return fileType;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public int getHasIssueNum() {
            return hasIssueNum;
        }

        public void setHasIssueNum(int hasIssueNum) {
            this.hasIssueNum = hasIssueNum;
        }

        public String getFileHash() {
            return fileHash;
        }

        public void setFileHash(String fileHash) {
            this.fileHash = fileHash;
        }

        public String getArtistID() {
            return artistID;
        }

        public void setArtistID(String artistID) {
            this.artistID = artistID;
        }


        public Double getResellPlatformFeeRate() {
            return resellPlatformFeeRate;
        }

        public void setResellPlatformFeeRate(Double resellPlatformFeeRate) {
            this.resellPlatformFeeRate = resellPlatformFeeRate;
        }

        public String getCoverURL() {
            return coverURL;
        }

        public void setCoverURL(String coverURL) {
            this.coverURL = coverURL;
        }

        public String getFileURL() {
            return fileURL;
        }

        public void setFileURL(String fileURL) {
            this.fileURL = fileURL;
        }

        public String getArtistAvatar() {
            return artistAvatar;
        }

        public void setArtistAvatar(String artistAvatar) {
            this.artistAvatar = artistAvatar;
        }

        public String getColumnID() {
            return columnID;
        }

        public void setColumnID(String columnID) {
            this.columnID = columnID;
        }

        public int getAllowResell() {
            return allowResell;
        }

        public void setAllowResell(int allowResell) {
            this.allowResell = allowResell;
        }


        public int getIssueNum() {
            return issueNum;
        }

        public void setIssueNum(int issueNum) {
            this.issueNum = issueNum;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public long getIssueEndTime() {
            return issueEndTime;
        }

        public void setIssueEndTime(long issueEndTime) {
            this.issueEndTime = issueEndTime;
        }

        public int getIssueState() {
            return issueState;
        }

        public void setIssueState(int issueState) {
            this.issueState = issueState;
        }

        public Double getAuthorFeeRate() {
            return authorFeeRate;
        }

        public void setAuthorFeeRate(Double authorFeeRate) {
            this.authorFeeRate = authorFeeRate;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getArtistNickName() {
            return artistNickName;
        }

        public void setArtistNickName(String artistNickName) {
            this.artistNickName = artistNickName;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public String getSysUserId() {
            return sysUserId;
        }

        public void setSysUserId(String sysUserId) {
            this.sysUserId = sysUserId;
        }

        public Double getFileHashRepeat() {
            return fileHashRepeat;
        }

        public void setFileHashRepeat(Double fileHashRepeat) {
            this.fileHashRepeat = fileHashRepeat;
        }

        public Double getPrice() {
            return price;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public Double getLikeTotal() {
            return likeTotal;
        }

        public void setLikeTotal(Double likeTotal) {
            this.likeTotal = likeTotal;
        }

        public Double getUseType() {
            return useType;
        }

        public void setUseType(Double useType) {
            this.useType = useType;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        public String getCategoryID() {
            return categoryID;
        }

        public void setCategoryID(String categoryID) {
            this.categoryID = categoryID;
        }

        public Double getCollectTotal() {
            return collectTotal;
        }

        public void setCollectTotal(Double collectTotal) {
            this.collectTotal = collectTotal;
        }

        /**
         * The accessor is named getiD to match the iD field. Gson reads fields directly, so
         * renaming this method leaves parsing unchanged.
         */
        public String getiD() {
            return iD;
        }

        public void setiD(String iD) {
            this.iD = iD;
        }

        public Double getBuyPlatformFeeRate() {
            return buyPlatformFeeRate;
        }

        public void setBuyPlatformFeeRate(Double buyPlatformFeeRate) {
            this.buyPlatformFeeRate = buyPlatformFeeRate;
        }

        public String getThumbnailURL() {
            return thumbnailURL;
        }

        public void setThumbnailURL(String thumbnailURL) {
            this.thumbnailURL = thumbnailURL;
        }

        public String getIssueDescription() {
            return issueDescription;
        }

        public void setIssueDescription(String issueDescription) {
            this.issueDescription = issueDescription;
        }

        public String getFileID() {
            return fileID;
        }

        public void setFileID(String fileID) {
            this.fileID = fileID;
        }

        public long getIssueBeginTime() {
            return issueBeginTime;
        }

        public void setIssueBeginTime(long issueBeginTime) {
            this.issueBeginTime = issueBeginTime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * One tag attached to a work, holding only its ID and Name keys.
         */
        public static class TagsBean {

            @SerializedName("ID")
            private String iD;
            @SerializedName("Name")
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getiD() {
                return iD;
            }

            public void setiD(String iD) {
                this.iD = iD;
            }
        }
    }
}
