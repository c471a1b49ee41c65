/*
 * Holds the profile and account summary that Gson fills from a JSON reply, on top of whatever
 * BaseResponseModel carries. Each field is bound by its @SerializedName key. Nothing is computed
 * here: getters return stored values and setters overwrite them, so every rule about these values
 * lives with the JSON producer or the callers. A missing key leaves int and long fields at 0 and
 * String and Double fields at null, so a 0 can mean either "no" or "absent".
 */
package com.bradelin.nft.ui.bean;

import com.google.gson.annotations.SerializedName;
import com.bradelin.nft.api.BaseResponseModel;

/**
 * 我的个人信息
 */
public class MeExtraModel extends BaseResponseModel {
    /**
     * Gson matches by the annotation key, not the Java name, so the field can be renamed freely
     * but the key string must stay exactly as the JSON spells it.
     */
    @SerializedName("Has3dAbility")
    private int Has3dAbility;
    @SerializedName("PriorityPurchase")
    private int PriorityPurchase;//是否购买了优先购买权益，0，否，1是
    /**
     * The begin and end of the priority window are plain longs with no unit or ordering check
     * here; both stay 0 when the reply omits them.
     */
    @SerializedName("PriorityPurchaseBeginTime")
    private long PriorityPurchaseBeginTime;
    @SerializedName("PriorityPurchaseEndTime")
    private long PriorityPurchaseEndTime;

    /**
     * Returns the boxed value, which is null when MineCommissionTotal was absent; assigning it
     * straight to a double would throw a NullPointerException.
     */
    public Double getMineCommissionTotal() {
        return mineCommissionTotal;
    }

    public void setMineCommissionTotal(Double mineCommissionTotal) {
        this.mineCommissionTotal = mineCommissionTotal;
    }

    @SerializedName("MineCommissionTotal")
    private Double mineCommissionTotal;//总提成奖励

    /**
     * An int flag rather than a boolean, so callers compare it against a number; it is 0 when the
     * key is missing.
     */
    @SerializedName("HasBank")
    private int hasBank;

    public int getHasBank() {
        return hasBank;
    }

    public void setHasBank(int hasBank) {
        this.hasBank = hasBank;
    }

    @SerializedName("UserInviteUrl")
    private String userInviteUrl;

    public String getUserInviteUrl() {
        return userInviteUrl;
    }

    public void setUserInviteUrl(String userInviteUrl) {
        this.userInviteUrl = userInviteUrl;
    }

    @SerializedName("CanInvite")
    private int canInvite;//是否邀请拉新，1：是， 其他：否

    public int getCanInvite() {
        return canInvite;
    }

    public void setCanInvite(int canInvite) {
        this.canInvite = canInvite;
    }

    @SerializedName("InviteeCount")
    private int inviteeCount;//邀请拉新人数

    public int getInviteeCount() {
        return inviteeCount;
    }

    public void setInviteeCount(int inviteeCount) {
        this.inviteeCount = inviteeCount;
    }

    @SerializedName("IsCreator")
    private int isCreator;//是否创作者
    @SerializedName("Avatar")
    private String avatar;
    @SerializedName("MineCode")
    private String mineCode;//邀请码


    public int getIsCreator() {
        return isCreator;
    }

    public void setIsCreator(int isCreator) {
        this.isCreator = isCreator;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }


    /**
     * Stored as a String, so user IDs are compared as text, not as numbers.
     */
    @SerializedName("UID")
    private String uID;//用户ID
    @SerializedName("NFTsCount")
    private int nFTsCount;//拥有的NFT数量

    public String getuID() {
        return uID;
    }

    public void setuID(String uID) {
        this.uID = uID;
    }

    public int getnFTsCount() {
        return nFTsCount;
    }

    public void setnFTsCount(int nFTsCount) {
        this.nFTsCount = nFTsCount;
    }


    @SerializedName("NickName")
    private String nickName;//暱稱

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMineCode() {
        return mineCode;
    }

    public void setMineCode(String mineCode) {
        this.mineCode = mineCode;
    }

    /**
     * A boxed Double like the other money fields, so it is null when absent; check for null before
     * unboxing or formatting it.
     */
    @SerializedName("Balance")
    private Double balance;//余额

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    @SerializedName("OrderCount")
    private int orderCount;//订单数量


    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    @SerializedName("MineCommissionWithdrawal")
    private Double mineCommissionWithdrawal;//可提现的余额

    public Double getMineCommissionWithdrawal() {
        return mineCommissionWithdrawal;
    }

    public void setMineCommissionWithdrawal(Double mineCommissionWithdrawal) {
        this.mineCommissionWithdrawal = mineCommissionWithdrawal;
    }

    @SerializedName("FollowTotal")
    private int followTotal;//关注数量

    public int getFollowTotal() {
        return followTotal;
    }

    public void setFollowTotal(int followTotal) {
        this.followTotal = followTotal;
    }

    /**
     * Kept as the raw String from JSON; any numeric parsing or formatting is left to the caller.
     */
    @SerializedName("CommissionRate")
    private String commissionRate;//推广费
    @SerializedName("SpaceStatus")
    private int SpaceStatus;//0:正常 1:设计中 2:审核中 3:废弃
    /**
     * Independent of SpaceStatus: the two ints come from separate keys, and nothing here keeps
     * them consistent.
     */
    @SerializedName("SpaceIsDown")
    private int SpaceIsDown;//0:没下架 1:已下架 如果是 1 标记为已下架


    public String getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(String commissionRate) {
        this.commissionRate = commissionRate;
    }

    public int getPriorityPurchase() {
        return PriorityPurchase;
    }

    /**
     * The parameter differs from the capitalized field only in case, so the bare name on the left
     * refers to the field; the same pattern holds in the other capitalized setters below.
     */
    public void setPriorityPurchase(int priorityPurchase) {
        PriorityPurchase = priorityPurchase;
    }

    public long getPriorityPurchaseBeginTime() {
        return PriorityPurchaseBeginTime;
    }

    public void setPriorityPurchaseBeginTime(long priorityPurchaseBeginTime) {
        PriorityPurchaseBeginTime = priorityPurchaseBeginTime;
    }

    public long getPriorityPurchaseEndTime() {
        return PriorityPurchaseEndTime;
    }

    public void setPriorityPurchaseEndTime(long priorityPurchaseEndTime) {
        PriorityPurchaseEndTime = priorityPurchaseEndTime;
    }

    public int getHas3dAbility() {
        return Has3dAbility;
    }

    public void setHas3dAbility(int has3dAbility) {
        Has3dAbility = has3dAbility;
    }

    public int getSpaceStatus() {
        return SpaceStatus;
    }

    public void setSpaceStatus(int spaceStatus) {
        SpaceStatus = spaceStatus;
    }

    public int getSpaceIsDown() {
        return SpaceIsDown;
    }

    public void setSpaceIsDown(int spaceIsDown) {
        SpaceIsDown = spaceIsDown;
    }

    @SerializedName("SpaceNumber")
    private String SpaceNumber;//3dSpaceNumber 上链或者没有空间是空

    /**
     * Per the field's comment this may be empty, so callers should check for both null and an
     * empty string before using it.
     */
    public String getSpaceNumber() {
        return SpaceNumber;
    }

    public void setSpaceNumber(String spaceNumber) {
        SpaceNumber = spaceNumber;
    }

    /**
     * The listed values start at 1, so the default 0 from a missing key matches neither state.
     */
    @SerializedName("SpaceSeenType")
    private int SpaceSeenType;//是否可见,1:可见 2:不可见

    public int getSpaceSeenType() {
        return SpaceSeenType;
    }

    public void setSpaceSeenType(int spaceSeenType) {
        SpaceSeenType = spaceSeenType;
    }

    @SerializedName("SpaceViewUrl")
    private String SpaceViewUrl;//查看地址

    public String getSpaceViewUrl() {
        return SpaceViewUrl;
    }

    public void setSpaceViewUrl(String spaceViewUrl) {
        SpaceViewUrl = spaceViewUrl;
    }

    @SerializedName("SpaceEditUrl")
    private String SpaceEditUrl;//编辑地址

    public String getSpaceEditUrl() {
        return SpaceEditUrl;
    }

    public void setSpaceEditUrl(String spaceEditUrl) {
        SpaceEditUrl = spaceEditUrl;
    }
}
