/*
 * Holds the detail of one item decoded by Gson from a response: counts, artist data, media links,
 * flags, sale and issue windows, payment data and gift settings, all as flat fields. Gson matches
 * each field by its own name unless @SerializedName gives a key, and where an alternate is listed,
 * either spelling is accepted. The class is Serializable, so an instance can go whole through Java
 * serialization, unlike the Parcelable ListBean in NftOrderListModel. No method does more than
 * read or write one field.
 */
package com.bradelin.nft.ui.bean;

import com.google.gson.annotations.SerializedName;
import com.bradelin.nft.api.BaseResponseModel;

import java.io.Serializable;
import java.util.List;

public class NftsDetailModel extends BaseResponseModel implements Serializable {


    private int CollectNumber;
    private int LikeNumber;
    private String Category;
    private String ArtistName;
    private String ArtistAvatar;
    private String ArtistDescription;
    private double Increase;
    /**
     * OriginPrice is an int while Price is a double. A fractional origin price such as 12.5 in
     * JSON makes parsing fail instead of rounding.
     */
    private int OriginPrice;
    private String Holder;
    /**
     * IsFollowed, IsLike and IsCollect are ints, not booleans, so a JSON true or false for these
     * keys makes Gson fail to parse.
     */
    private int IsFollowed;
    private int IsLike;
    private int IsCollect;
    private int FileType;
    /**
     * Reads "CoverUrl" or "CoverURL"; Gson writes the field back out as "CoverUrl".
     */
    @SerializedName(value = "CoverUrl", alternate = "CoverURL")
    private String CoverUrl;
    private String PlayUrl;
    private double Duration;
    private String FailedReason;
    private String NFTID;
    private int NFTFlowNum;
    /**
     * CanDownloadFile and CanSell are real booleans, unlike the int flags around them. A number
     * such as 1 for these keys fails to parse.
     */
    private boolean CanDownloadFile;
    private boolean CanSell;
    /**
     * Null when the key is absent; otherwise Gson fills it with a list of the strings in response
     * order.
     */
    private List<String> Tags;
    private double CastingFee;
    /**
     * Here the primary key is "CategoryID" with "CategoryId" as alternate, the reverse of
     * NftOrderListModel.ListBean. Reading accepts both, but writing this object back out gives the
     * "CategoryID" form.
     */
    @SerializedName(value = "CategoryID", alternate = "CategoryId")
    private String CategoryID;
    private int IsDisabled;
    private String DisabledReason;
    private String ColumnName;
    private String ColumnID;
    private String InvalidMessage;
    private int Invalid;
    private int IssueNum;
    private String IssueDescription;
    /**
     * IssueBeginTime and IssueEndTime are longs, so values past the int range parse here, unlike
     * TransTime-style int fields.
     */
    private long IssueBeginTime;
    private long IssueEndTime;
    private int IssueState;
    private int DetailAllowBuy;
    /**
     * Filled from "IsBuyLikeLimit" and accessed through getIsLimit and setIsLimit.
     */
    @SerializedName("IsBuyLikeLimit")
    private int isLimit;
    private String Remark;
    private double PlatformFeeRatio;
    private String PayResultData;
    private int PayMethod;
    private long ExpireTimeThirdParty;
    private String PayOrderID;
    /**
     * Reads "UserID" or "UserId" into the lower-case field userId.
     */
    @SerializedName(value = "UserID", alternate = "UserId")
    private String userId;
    private int DescriptionType;
    private int AllowBuyNum;
    /**
     * Reads "ThumbnailUrl" or "ThumbnailURL".
     */
    @SerializedName(value = "ThumbnailUrl", alternate = "ThumbnailURL")
    private String ThumbnailUrl;
    private String OwnerID;
    private String ArtistID;
    private String ID;
    private String Title;
    private String Description;
    private double Price;
    private int State;
    /**
     * The JSON key is "IsRushPurchase", taken from the field name. The accessors isRushPurchase
     * and setRushPurchase drop the "Is", but Gson works on fields and ignores accessor names.
     */
    private boolean IsRushPurchase;

    /**
     * CanGive and NextCanGiveTime reach lower-case fields only through these annotations.
     */
    @SerializedName("CanGive")
    private int canGive;

    @SerializedName("NextCanGiveTime")
    private long nextCanGiveTime;

    private int FlowTag;
    /**
     * The JSON key is "ExtraURL"; the accessors spell it getExtraUrl and setExtraUrl.
     */
    private String ExtraURL;

    /**
     * Overloads setPrice(int) below, and Java picks between them by argument type. setPrice(9.5)
     * comes here and stores 9.5, while setPrice(9) goes to the int version and stores 9.0, so both
     * end in the same field.
     */
    public void setPrice(double price) {
        Price = price;
    }

    public int getDescriptionType() {
        return DescriptionType;
    }

    public void setDescriptionType(int descriptionType) {
        DescriptionType = descriptionType;
    }

    public int getAllowBuyNum() {
        return AllowBuyNum;
    }

    public void setAllowBuyNum(int allowBuyNum) {
        AllowBuyNum = allowBuyNum;
    }

    public String getThumbnailUrl() {
        return ThumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        ThumbnailUrl = thumbnailUrl;
    }


    public String getOwnerID() {
        return OwnerID;
    }

    public void setOwnerID(String ownerID) {
        OwnerID = ownerID;
    }

    public String getArtistID() {
        return ArtistID;
    }

    public void setArtistID(String artistID) {
        ArtistID = artistID;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public double getPrice() {
        return Price;
    }

    /**
     * Chosen for int arguments over setPrice(double); the value widens to double before it is
     * stored.
     */
    public void setPrice(int Price) {
        this.Price = Price;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public int getCollectNumber() {
        return CollectNumber;
    }

    public void setCollectNumber(int CollectNumber) {
        this.CollectNumber = CollectNumber;
    }

    public int getLikeNumber() {
        return LikeNumber;
    }

    public void setLikeNumber(int LikeNumber) {
        this.LikeNumber = LikeNumber;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String Category) {
        this.Category = Category;
    }

    public String getArtistName() {
        return ArtistName;
    }

    public void setArtistName(String ArtistName) {
        this.ArtistName = ArtistName;
    }

    public String getArtistAvatar() {
        return ArtistAvatar;
    }

    public void setArtistAvatar(String ArtistAvatar) {
        this.ArtistAvatar = ArtistAvatar;
    }

    public String getArtistDescription() {
        return ArtistDescription;
    }

    public void setArtistDescription(String ArtistDescription) {
        this.ArtistDescription = ArtistDescription;
    }

    public double getIncrease() {
        return Increase;
    }

    public void setIncrease(double Increase) {
        this.Increase = Increase;
    }

    public int getOriginPrice() {
        return OriginPrice;
    }

    public void setOriginPrice(int OriginPrice) {
        this.OriginPrice = OriginPrice;
    }

    public String getHolder() {
        return Holder;
    }

    public void setHolder(String Holder) {
        this.Holder = Holder;
    }

    public int getIsFollowed() {
        return IsFollowed;
    }

    public void setIsFollowed(int IsFollowed) {
        this.IsFollowed = IsFollowed;
    }

    public int getIsLike() {
        return IsLike;
    }

    public void setIsLike(int IsLike) {
        this.IsLike = IsLike;
    }

    public int getIsCollect() {
        return IsCollect;
    }

    public void setIsCollect(int IsCollect) {
        this.IsCollect = IsCollect;
    }

    public int getFileType() {
        return FileType;
    }

    public void setFileType(int FileType) {
        this.FileType = FileType;
    }

    public String getCoverUrl() {
        return CoverUrl;
    }

    public void setCoverUrl(String CoverUrl) {
        this.CoverUrl = CoverUrl;
    }

    public String getPlayUrl() {
        return PlayUrl;
    }

    public void setPlayUrl(String PlayUrl) {
        this.PlayUrl = PlayUrl;
    }

    public double getDuration() {
        return Duration;
    }

    public void setDuration(double Duration) {
        this.Duration = Duration;
    }

    public String getFailedReason() {
        return FailedReason;
    }

    public void setFailedReason(String FailedReason) {
        this.FailedReason = FailedReason;
    }

    public String getNFTID() {
        return NFTID;
    }

    public void setNFTID(String NFTID) {
        this.NFTID = NFTID;
    }

    public int getNFTFlowNum() {
        return NFTFlowNum;
    }

    public void setNFTFlowNum(int NFTFlowNum) {
        this.NFTFlowNum = NFTFlowNum;
    }

    public boolean isCanDownloadFile() {
        return CanDownloadFile;
    }

    public void setCanDownloadFile(boolean CanDownloadFile) {
        this.CanDownloadFile = CanDownloadFile;
    }

    public boolean isCanSell() {
        return CanSell;
    }

    public void setCanSell(boolean CanSell) {
        this.CanSell = CanSell;
    }

    public List<String> getTags() {
        return Tags;
    }

    public void setTags(List<String> Tags) {
        this.Tags = Tags;
    }

    public double getCastingFee() {
        return CastingFee;
    }

    public void setCastingFee(double CastingFee) {
        this.CastingFee = CastingFee;
    }

    public String getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(String CategoryID) {
        this.CategoryID = CategoryID;
    }

    public int getIsDisabled() {
        return IsDisabled;
    }

    public void setIsDisabled(int IsDisabled) {
        this.IsDisabled = IsDisabled;
    }

    public String getDisabledReason() {
        return DisabledReason;
    }

    public void setDisabledReason(String DisabledReason) {
        this.DisabledReason = DisabledReason;
    }

    public String getColumnName() {
        return ColumnName;
    }

    public void setColumnName(String ColumnName) {
        this.ColumnName = ColumnName;
    }

    public String getColumnID() {
        return ColumnID;
    }

    public void setColumnID(String ColumnID) {
        this.ColumnID = ColumnID;
    }

    public String getInvalidMessage() {
        return InvalidMessage;
    }

    public void setInvalidMessage(String InvalidMessage) {
        this.InvalidMessage = InvalidMessage;
    }

    public int getInvalid() {
        return Invalid;
    }

    public void setInvalid(int Invalid) {
        this.Invalid = Invalid;
    }

    public int getIssueNum() {
        return IssueNum;
    }

    public void setIssueNum(int IssueNum) {
        this.IssueNum = IssueNum;
    }

    public String getIssueDescription() {
        return IssueDescription;
    }

    public void setIssueDescription(String IssueDescription) {
        this.IssueDescription = IssueDescription;
    }

    public long getIssueBeginTime() {
        return IssueBeginTime;
    }

    public void setIssueBeginTime(long IssueBeginTime) {
        this.IssueBeginTime = IssueBeginTime;
    }

    public long getIssueEndTime() {
        return IssueEndTime;
    }

    public void setIssueEndTime(long IssueEndTime) {
        this.IssueEndTime = IssueEndTime;
    }

    public int getIssueState() {
        return IssueState;
    }

    public void setIssueState(int IssueState) {
        this.IssueState = IssueState;
    }

    public int getDetailAllowBuy() {
        return DetailAllowBuy;
    }

    public void setDetailAllowBuy(int DetailAllowBuy) {
        this.DetailAllowBuy = DetailAllowBuy;
    }

    public int getIsLimit() {
        return isLimit;
    }

    public void setIsLimit(int isLimit) {
        this.isLimit = isLimit;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public double getPlatformFeeRatio() {
        return PlatformFeeRatio;
    }

    public void setPlatformFeeRatio(double platformFeeRatio) {
        PlatformFeeRatio = platformFeeRatio;
    }

    public String getPayResultData() {
        return PayResultData;
    }

    public void setPayResultData(String payResultData) {
        PayResultData = payResultData;
    }

    public int getPayMethod() {
        return PayMethod;
    }

    public void setPayMethod(int payMethod) {
        PayMethod = payMethod;
    }

    public long getExpireTimeThirdParty() {
        return ExpireTimeThirdParty;
    }

    public void setExpireTimeThirdParty(long expireTimeThirdParty) {
        ExpireTimeThirdParty = expireTimeThirdParty;
    }

    public String getPayOrderID() {
        return PayOrderID;
    }

    public void setPayOrderID(String payOrderID) {
        PayOrderID = payOrderID;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getCanGive() {
        return canGive;
    }

    public void setCanGive(int canGive) {
        this.canGive = canGive;
    }

    public long getNextCanGiveTime() {
        return nextCanGiveTime;
    }

    public void setNextCanGiveTime(long nextCanGiveTime) {
        this.nextCanGiveTime = nextCanGiveTime;
    }

    public int getFlowTag() {
        return FlowTag;
    }

    public void setFlowTag(int flowTag) {
        FlowTag = flowTag;
    }

    public boolean isRushPurchase() {
        return IsRushPurchase;
    }

    public void setRushPurchase(boolean rushPurchase) {
        IsRushPurchase = rushPurchase;
    }

    public String getExtraUrl() {
        return ExtraURL;
    }

    public void setExtraUrl(String extraUrl) {
        this.ExtraURL = extraUrl;
    }
}
