/*
 * Decodes a list response into Total, an int kept apart from List so it need not equal the list
 * size, and List, whose entries are ListBean objects. Gson fills each ListBean by field name, or
 * by the key given in @SerializedName. The same object can be written to an Android Parcel and
 * rebuilt through CREATOR, so it can be passed between components. The Parcel constructor and
 * writeToParcel share one field order, and keeping them aligned is the main rule when adding a
 * field.
 */
package com.bradelin.nft.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.bradelin.nft.api.BaseResponseModel;

import java.util.List;

public class NftOrderListModel extends BaseResponseModel {


    /**
     * Stays 0 when the response lacks a Total key, because Gson leaves missing fields at their
     * defaults.
     */
    private int Total;

    /**
     * Null when the response has no List key, so callers need a null check. Used as a type, List
     * here still means java.util.List even though a field shares the name.
     */
    private List<ListBean> List;

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        this.Total = total;
    }

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> list) {
        this.List = list;
    }


    /**
     * One list entry, built by Gson through the no-argument constructor. 28 of its 30 fields are
     * copied to and from a Parcel in a fixed sequence.
     */
    public static class ListBean implements Parcelable {
        private String ID;
        private String Thumbnail;
        private String Title;
        private String Description;
        private double Price;
        private int State;
        private String FailedReason;
        private int NFTFlowNum;
        private boolean CanDownloadFile;
        private boolean CanSell;
        private int FileType;
        private int LikeNumber;
        private int CollectNumber;
        private String NFTID;
        private List<String> Tags;

        /**
         * Gson reads either "CategoryId" or "CategoryID" into this field and writes it back as
         * "CategoryId". If a response carries both keys, the value that appears last wins.
         */
        @SerializedName(value = "CategoryId", alternate = "CategoryID")
        private String CategoryId;

        private int IsDisabled;
        private String DisabledReason;
        private int Invalid;
        private String InvalidMessage;
        private int AllowResell;
        private int DescriptionType;
        /**
         * The JSON key is "IsBuyLikeLimit", not the field name; getIsLimit and setIsLimit work on
         * this field.
         */
        @SerializedName("IsBuyLikeLimit")
        private int isLimit;
        private String Remark;
        private double PlatformFeeRatio;
        /**
         * These annotations map the capitalised keys CanGive and NextCanGiveTime onto lower-case
         * fields. Without them Gson would look for "canGive" and "nextCanGiveTime" and leave both
         * at 0.
         */
        @SerializedName("CanGive")
        private int canGive;

        @SerializedName("NextCanGiveTime")
        private long nextCanGiveTime;

        // FlowTag and SeenType are not written to the parcel
        private int FlowTag;
        /**
         * Because neither field goes into the parcel, a ListBean rebuilt through CREATOR always
         * has 0 in both, whatever the sender held.
         */
        private int SeenType;

        /**
         * Parcelled last, so it must stay the final read in the Parcel constructor and the final
         * write in writeToParcel.
         */
        @SerializedName("Hash")
        private String hash;


        /**
         * Declared explicitly because the Parcel constructor would otherwise remove the implicit
         * default one. Gson uses it to create entries before setting fields.
         */
        public ListBean() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them, because a Parcel has no
         * field names. For example, ID, Thumbnail, Title and Description are four strings, then
         * Price is read as a double. A field added in a different position in either method shifts
         * every later read onto the wrong bytes.
         */
        protected ListBean(Parcel in) {
            ID = in.readString();
            Thumbnail = in.readString();
            Title = in.readString();
            Description = in.readString();
            Price = in.readDouble();
            State = in.readInt();
            FailedReason = in.readString();
            NFTFlowNum = in.readInt();
            // Booleans travel as one byte, 1 for true and 0 for false; any non-zero byte reads
            // back as true.
            CanDownloadFile = in.readByte() != 0;
            CanSell = in.readByte() != 0;
            FileType = in.readInt();
            LikeNumber = in.readInt();
            CollectNumber = in.readInt();
            NFTID = in.readString();
            // Returns null when writeStringList was given null; otherwise it returns a new
            // ArrayList holding the same strings in order.
            Tags = in.createStringArrayList();
            CategoryId = in.readString();
            IsDisabled = in.readInt();
            DisabledReason = in.readString();
            Invalid = in.readInt();
            InvalidMessage = in.readString();
            AllowResell = in.readInt();
            DescriptionType = in.readInt();
            isLimit = in.readInt();
            Remark = in.readString();
            PlatformFeeRatio = in.readDouble();
            canGive = in.readInt();
            // nextCanGiveTime is a long, so readLong here must match writeLong. An int read would
            // consume only part of it and misalign hash.
            nextCanGiveTime = in.readLong();
            hash = in.readString();
        }

        /**
         * Parcelable needs this public static CREATOR. createFromParcel rebuilds one entry through
         * the Parcel constructor, and newArray makes a typed array of the given size.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getThumbnail() {
            return Thumbnail;
        }

        public void setThumbnail(String Thumbnail) {
            this.Thumbnail = Thumbnail;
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
         * Takes an int that widens into the double field, so only whole prices can be set here:
         * setPrice(12) stores 12.0. A fractional Price from JSON still reaches the field directly.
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

        public String getFailedReason() {
            return FailedReason;
        }

        public void setFailedReason(String FailedReason) {
            this.FailedReason = FailedReason;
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

        public void setCanDownloadFile(boolean canDownloadFile) {
            this.CanDownloadFile = canDownloadFile;
        }

        public boolean isCanSell() {
            return CanSell;
        }

        public void setCanSell(boolean canSell) {
            this.CanSell = canSell;
        }

        public int getFileType() {
            return FileType;
        }

        public void setFileType(int FileType) {
            this.FileType = FileType;
        }

        public int getLikeNumber() {
            return LikeNumber;
        }

        public void setLikeNumber(int LikeNumber) {
            this.LikeNumber = LikeNumber;
        }

        public int getCollectNumber() {
            return CollectNumber;
        }

        public void setCollectNumber(int CollectNumber) {
            this.CollectNumber = CollectNumber;
        }

        public String getNFTID() {
            return NFTID;
        }

        public void setNFTID(String NFTID) {
            this.NFTID = NFTID;
        }

        public List<String> getTags() {
            return Tags;
        }

        public void setTags(List<String> Tags) {
            this.Tags = Tags;
        }

        public String getCategoryId() {
            return CategoryId;
        }

        public void setCategoryId(String CategoryID) {
            this.CategoryId = CategoryID;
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

        public int getInvalid() {
            return Invalid;
        }

        public void setInvalid(int Invalid) {
            this.Invalid = Invalid;
        }

        public String getInvalidMessage() {
            return InvalidMessage;
        }

        public void setInvalidMessage(String InvalidMessage) {
            this.InvalidMessage = InvalidMessage;
        }

        public int getAllowResell() {
            return AllowResell;
        }

        public void setAllowResell(int AllowResell) {
            this.AllowResell = AllowResell;
        }

        public int getDescriptionType() {
            return DescriptionType;
        }

        public void setDescriptionType(int DescriptionType) {
            this.DescriptionType = DescriptionType;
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

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public double getPlatformFeeRatio() {
            return PlatformFeeRatio;
        }

        public void setPlatformFeeRatio(double PlatformFeeRatio) {
            this.PlatformFeeRatio = PlatformFeeRatio;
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

        public int getSeenType() {
            return SeenType;
        }

        public void setSeenType(int seenType) {
            SeenType = seenType;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor, so the parcel needs no special
            // content flags.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ID);
            dest.writeString(Thumbnail);
            dest.writeString(Title);
            dest.writeString(Description);
            dest.writeDouble(Price);
            dest.writeInt(State);
            dest.writeString(FailedReason);
            dest.writeInt(NFTFlowNum);
            dest.writeByte((byte) (CanDownloadFile ? 1 : 0));
            dest.writeByte((byte) (CanSell ? 1 : 0));
            dest.writeInt(FileType);
            dest.writeInt(LikeNumber);
            dest.writeInt(CollectNumber);
            dest.writeString(NFTID);
            // A null Tags list is written as a marker that createStringArrayList turns back into
            // null rather than into an empty list.
            dest.writeStringList(Tags);
            dest.writeString(CategoryId);
            dest.writeInt(IsDisabled);
            dest.writeString(DisabledReason);
            dest.writeInt(Invalid);
            dest.writeString(InvalidMessage);
            dest.writeInt(AllowResell);
            dest.writeInt(DescriptionType);
            dest.writeInt(isLimit);
            dest.writeString(Remark);
            dest.writeDouble(PlatformFeeRatio);
            dest.writeInt(canGive);
            dest.writeLong(nextCanGiveTime);
            dest.writeString(hash);
        }

        public String getHash() {
            return hash;
        }

        public void setHash(String hash) {
            this.hash = hash;
        }
    }
}
