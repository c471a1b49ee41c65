/*
 * Deserialized home-square response with six lists, each bound to its JSON key by @SerializedName,
 * holding three row types declared as static nested classes. UserBean rows fill the artist and
 * collector lists, SubjectBean rows fill the subject-work list, and NftsBean rows fill the three
 * NFT lists. Gson sets fields from matching keys, so a key missing from a payload leaves its list
 * null rather than empty, and callers must null-check before iterating. Only SubjectBean defines
 * value equality; the other two row types compare by identity.
 */
package com.bradelin.nft.ui.bean;

import com.google.gson.annotations.SerializedName;
import com.bradelin.nft.api.BaseResponseModel;

import java.util.List;
import java.util.Objects;

public class HomeSquareModel extends BaseResponseModel {

    /**
     * The annotation strings, not the Java field names, decide which JSON keys are read, so
     * renaming a field keeps the wire format but editing a string changes it. Note that Collectors
     * maps to collectorList, without the List suffix the ArtistList key has.
     */
    @SerializedName("ArtistList")
    private List<UserBean> artistList;
    @SerializedName("Collectors")
    private List<UserBean> collectorList;
    @SerializedName("SubjectWorkList")
    private List<SubjectBean> subjectWorkList;
    /**
     * The three NFT lists share NftsBean, so one row type covers the keys NewCreateTopNfts,
     * NewSaleNfts and LikeTopNfts.
     */
    @SerializedName("NewCreateTopNfts")
    private List<NftsBean> newCreateTopNfts;
    @SerializedName("NewSaleNfts")
    private List<NftsBean> newSaleNfts;
    @SerializedName("LikeTopNfts")
    private List<NftsBean> likeTopNfts;

    public List<UserBean> getArtistList() {
        return artistList;
    }

    public void setArtistList(List<UserBean> artistList) {
        this.artistList = artistList;
    }

    public List<UserBean> getCollectorList() {
        return collectorList;
    }

    public void setCollectorList(List<UserBean> collectorList) {
        this.collectorList = collectorList;
    }

    public List<SubjectBean> getSubjectWorkList() {
        return subjectWorkList;
    }

    public void setSubjectWorkList(List<SubjectBean> subjectWorkList) {
        this.subjectWorkList = subjectWorkList;
    }

    public List<NftsBean> getNewCreateTopNfts() {
        return newCreateTopNfts;
    }

    public void setNewCreateTopNfts(List<NftsBean> newCreateTopNfts) {
        this.newCreateTopNfts = newCreateTopNfts;
    }

    public List<NftsBean> getNewSaleNfts() {
        return newSaleNfts;
    }

    public void setNewSaleNfts(List<NftsBean> newSaleNfts) {
        this.newSaleNfts = newSaleNfts;
    }

    public List<NftsBean> getLikeTopNfts() {
        return likeTopNfts;
    }

    public void setLikeTopNfts(List<NftsBean> likeTopNfts) {
        this.likeTopNfts = likeTopNfts;
    }

    /**
     * Subject row with value semantics: equals and hashCode below both cover all twenty fields. It
     * is static, so instances need no enclosing HomeSquareModel object.
     */
    public static class SubjectBean {

        @SerializedName("ID")
        private String iD;
        @SerializedName("Name")
        private String name;
        @SerializedName("CoverUrl")
        private String coverUrl;
        /**
         * Codes such as file type, issue state and the like and collect flags stay as the raw ints
         * sent; a missing key reads as 0, which cannot be told apart from a sent 0.
         */
        @SerializedName("FileType")
        private int fileType;
        @SerializedName("IssueState")
        private int issueState;
        @SerializedName("IsLike")
        private int isLike;
        @SerializedName("IsCollect")
        private int isCollect;
        @SerializedName("CollectTotal")
        private int collectTotal;
        @SerializedName("LikeTotal")
        private int likeTotal;
        @SerializedName("ArtistNickName")
        private String artistNickName;
        @SerializedName("ArtistAvatar")
        private String artistAvatar;
        @SerializedName("ArtistId")
        private String artistId;
        /**
         * Boxed Double, so an absent or null Price stays null; unboxing it into a double without a
         * check throws NullPointerException.
         */
        @SerializedName("Price")
        private Double price;
        /**
         * The issue window is held as two longs in whatever unit the payload uses; nothing here
         * converts them or checks that begin precedes end.
         */
        @SerializedName("IssueBeginTime")
        private long issueBeginTime;
        @SerializedName("IssueEndTime")
        private long issueEndTime;
        /**
         * IssueNum, HasIssueNum and LockIssueNum are separate ints with no check tying them
         * together, so for example HasIssueNum can exceed IssueNum if the payload says so.
         */
        @SerializedName("IssueNum")
        private int issueNum;
        @SerializedName("HasIssueNum")
        private int hasIssueNum;
        @SerializedName("LockIssueNum")
        private int lockIssueNum;
        @SerializedName("UserID")
        private String userID;
        @SerializedName("AllowBuyNum")
        private int allowBuyNum;

        public String getiD() {
            return iD;
        }

        public void setiD(String iD) {
            this.iD = iD;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public int getFileType() {
            return fileType;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public int getIssueState() {
            return issueState;
        }

        public void setIssueState(int issueState) {
            this.issueState = issueState;
        }

        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public int getCollectTotal() {
            return collectTotal;
        }

        public void setCollectTotal(int collectTotal) {
            this.collectTotal = collectTotal;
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

        public String getArtistAvatar() {
            return artistAvatar;
        }

        public void setArtistAvatar(String artistAvatar) {
            this.artistAvatar = artistAvatar;
        }

        public String getArtistId() {
            return artistId;
        }

        public void setArtistId(String artistId) {
            this.artistId = artistId;
        }

        public Double getPrice() {
            return price;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public long getIssueBeginTime() {
            return issueBeginTime;
        }

        public void setIssueBeginTime(long issueBeginTime) {
            this.issueBeginTime = issueBeginTime;
        }

        public long getIssueEndTime() {
            return issueEndTime;
        }

        public void setIssueEndTime(long issueEndTime) {
            this.issueEndTime = issueEndTime;
        }

        public int getIssueNum() {
            return issueNum;
        }

        public void setIssueNum(int issueNum) {
            this.issueNum = issueNum;
        }

        public int getHasIssueNum() {
            return hasIssueNum;
        }

        public void setHasIssueNum(int hasIssueNum) {
            this.hasIssueNum = hasIssueNum;
        }

        public int getLockIssueNum() {
            return lockIssueNum;
        }

        public void setLockIssueNum(int lockIssueNum) {
            this.lockIssueNum = lockIssueNum;
        }

        public String getUserID() {
            return userID;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }

        public int getAllowBuyNum() {
            return allowBuyNum;
        }

        public void setAllowBuyNum(int allowBuyNum) {
            this.allowBuyNum = allowBuyNum;
        }

        /**
         * Comparison is class-exact: getClass is used rather than instanceof, so a subclass
         * instance never equals a SubjectBean. Primitives compare with ==, and the eight reference
         * fields go through Objects.equals, so two nulls match and a null never matches a value.
         * Example: two beans identical except isLike 0 versus 1 are unequal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            SubjectBean that = (SubjectBean)o;
            return fileType == that.fileType &&
                    issueState == that.issueState &&
                    isLike == that.isLike &&
                    isCollect == that.isCollect &&
                    collectTotal == that.collectTotal &&
                    likeTotal == that.likeTotal &&
                    issueBeginTime == that.issueBeginTime &&
                    issueEndTime == that.issueEndTime &&
                    issueNum == that.issueNum &&
                    hasIssueNum == that.hasIssueNum &&
                    lockIssueNum == that.lockIssueNum &&
                    allowBuyNum == that.allowBuyNum &&
                    Objects.equals(iD, that.iD) &&
                    Objects.equals(name, that.name) &&
                    Objects.equals(coverUrl, that.coverUrl) &&
                    Objects.equals(artistNickName, that.artistNickName) &&
                    Objects.equals(artistAvatar, that.artistAvatar) &&
                    Objects.equals(artistId, that.artistId) &&
                    Objects.equals(price, that.price) &&
                    Objects.equals(userID, that.userID);
        }

        /**
         * Hashes the same twenty fields that equals compares, so equal beans get equal hashes; a
         * field added to one method must be added to the other. Every setter changes a hashed
         * field, so a bean must not be modified while it is a key in a HashMap or HashSet, or
         * lookups will miss it.
         */
        @Override
        public int hashCode() {
            return Objects.hash(iD, name, coverUrl, fileType, issueState, isLike, isCollect, collectTotal, likeTotal, artistNickName, artistAvatar, artistId, price, issueBeginTime, issueEndTime, issueNum, hasIssueNum, lockIssueNum, userID, allowBuyNum);
        }
    }

    /**
     * User row shared by the artist and collector lists; it defines no equals, so two rows with
     * the same userID are still distinct objects to any collection.
     */
    public static class UserBean {

        @SerializedName("ArtistDescription")
        private String artistDescription;
        @SerializedName("Avatar")
        private String avatar;
        @SerializedName("NickName")
        private String nickName;
        /**
         * Reads either UserID or UserId from incoming JSON, while Gson writes it back out as
         * UserID. If a payload carries both keys, Gson keeps the value it reads last.
         */
        @SerializedName(value = "UserID", alternate = {"UserId"})
        private String userID;
        @SerializedName("Num")
        private int num;
        /**
         * JSON key Money is stored in a field called price; as a primitive double, a missing value
         * reads as 0.0, unlike the nullable Double prices of the other two rows.
         */
        @SerializedName("Money")
        private double price;
        /**
         * Kept as the raw String and never parsed here, so comparing two values with
         * String.compareTo works character by character, not numerically.
         */
        @SerializedName("SortAt")
        private String sortAt;
        /**
         * Rank and Num default to 0 when absent, so 0 cannot tell a missing value from a sent one.
         */
        @SerializedName("Rank")
        private int rank;

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getSortAt() {
            return sortAt;
        }

        public void setSortAt(String sortAt) {
            this.sortAt = sortAt;
        }

        public String getArtistDescription() {
            return artistDescription;
        }

        public void setArtistDescription(String artistDescription) {
            this.artistDescription = artistDescription;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getUserID() {
            return userID;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }
    }

    /**
     * NFT row shared by the three NFT lists; like UserBean it relies on identity equality. Its
     * keys NftId and UserId differ in casing from the UserID key UserBean reads first, so each
     * annotation string must be copied exactly.
     */
    public static class NftsBean {
        @SerializedName("NftId")
        private String nftId;
        @SerializedName("UserId")
        private String userId;
        @SerializedName("CoverUrl")
        private String coverUrl;
        @SerializedName("Name")
        private String name;
        @SerializedName("NickName")
        private String nickName;
        @SerializedName("Avatar")
        private String avatar;
        /**
         * Nullable Double like SubjectBean's price; check for null before formatting or
         * arithmetic.
         */
        @SerializedName("Price")
        private Double price;
        @SerializedName("LikeTotal")
        private int likeTotal;
        /**
         * FlowId and State are read only under these exact keys here, whereas MallListModel's row
         * also accepts them as alternates.
         */
        @SerializedName("FlowId")
        private String flowId;
        @SerializedName("State")
        private int state;
        @SerializedName("IssueBeginTime")
        private long issueBeginTime;
        @SerializedName("IssueState")
        private int issueState;
        @SerializedName("IssueEndTime")
        private long issueEndTime;
        @SerializedName("IssueNum")
        private int issueNum;
        @SerializedName("HasIssueNum")
        private int hasIssueNum;
        @SerializedName("FileType")
        private int fileType;
        /**
         * JSON key IsBuyLikeLimit lands in isLimit, reached through getIsLimit and setIsLimit, so
         * a search for the JSON name alone will not find the accessors.
         */
        @SerializedName("IsBuyLikeLimit")
        private int isLimit;
        @SerializedName("IsLike")
        private int isLike;

        public String getNftId() {
            return nftId;
        }

        public void setNftId(String nftId) {
            this.nftId = nftId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public Double getPrice() {
            return price;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public int getLikeTotal() {
            return likeTotal;
        }

        public void setLikeTotal(int likeTotal) {
            this.likeTotal = likeTotal;
        }

        public String getFlowId() {
            return flowId;
        }

        public void setFlowId(String flowId) {
            this.flowId = flowId;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public long getIssueBeginTime() {
            return issueBeginTime;
        }

        public void setIssueBeginTime(long issueBeginTime) {
            this.issueBeginTime = issueBeginTime;
        }

        public int getIssueState() {
            return issueState;
        }

        public void setIssueState(int issueState) {
            this.issueState = issueState;
        }

        public long getIssueEndTime() {
            return issueEndTime;
        }

        public void setIssueEndTime(long issueEndTime) {
            this.issueEndTime = issueEndTime;
        }

        public int getIssueNum() {
            return issueNum;
        }

        public void setIssueNum(int issueNum) {
            this.issueNum = issueNum;
        }

        public int getHasIssueNum() {
            return hasIssueNum;
        }

        public void setHasIssueNum(int hasIssueNum) {
            this.hasIssueNum = hasIssueNum;
        }

        public int getFileType() {
            return fileType;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public int getIsLimit() {
            return isLimit;
        }

        public void setIsLimit(int isLimit) {
            this.isLimit = isLimit;
        }

        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }
    }

}
