/*
 * Holds the profile and account settings of the current user, read from a response that extends
 * BaseResponseModel. With no @SerializedName, each field name is its JSON key under Gson's default
 * naming, so the casing matters: token is lowercase while the others are capitalised. Because the
 * class implements Serializable, an instance can also be passed through Java serialization. The
 * members are plain accessors, apart from two setBalance overloads that write to the same field.
 */
package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

import java.io.Serializable;

/**
 * Java serialization also needs BaseResponseModel's state to be serializable or restorable,
 * because that state travels with this subclass.
 */
public class UserModel extends BaseResponseModel implements Serializable {

    /**
     * Several abilities and states are int codes that default to 0 when missing. This class does
     * not say what each code means.
     */
    private int Has3dAbility;
    private String WxNickName;
    private String WalletAddress;
    private String Phone;
    private String Email;
    private String Avatar;
    private int Sex;
    private String NickName;
    /**
     * The birthday is an int, not a date type, and nothing here defines how it is encoded.
     */
    private int Birthday;
    private int CreatorState;
    /**
     * Balance is a double. It can be set through either setBalance overload, and both store into
     * this one field.
     */
    private double Balance;
    /**
     * RealNameState and CanInvite are Strings rather than numbers or booleans, so compare them as
     * text.
     */
    private String RealNameState;
    private String RealName;
    private String IDCardNumber;
    /**
     * Unlike the other fields, this one is lowercase, so under default naming it reads the key
     * token rather than Token.
     */
    private String token;
    /**
     * These booleans default to false when their key is missing, which reads the same as a
     * reported false.
     */
    private boolean ExistsSignPassword;
    private boolean ExistsPayPassword;
    private String UID;
    private int ArtistState;
    private String WxOpenId;
    private String MineCode;
    private String CanInvite;
    private String ArtistRefuseReason;
    private String Description;
    private int PriorityPurchase;
    private String UserInviteUrl;   //用户邀请地址
    /**
     * The space settings are mixed int codes and String values. None is checked against the others
     * here.
     */
    private int SpaceStatus;
    private int SpaceIsDown;
    private String SpaceNumber;
    private int SpaceSeenType;
    private String SpaceViewUrl;
    private String SpaceEditUrl;


    public String getWxNickName() {
        return WxNickName;
    }

    public void setWxNickName(String wxNickName) {
        WxNickName = wxNickName;
    }

    public String getWalletAddress() {
        return WalletAddress;
    }

    public void setWalletAddress(String walletAddress) {
        WalletAddress = walletAddress;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    public int getBirthday() {
        return Birthday;
    }

    public void setBirthday(int birthday) {
        Birthday = birthday;
    }

    public int getCreatorState() {
        return CreatorState;
    }

    public void setCreatorState(int creatorState) {
        CreatorState = creatorState;
    }

    public double getBalance() {
        return Balance;
    }

    /**
     * A call with an int argument resolves to this overload, for example setBalance(5) stores 5.0.
     */
    public void setBalance(int balance) {
        Balance = balance;
    }

    public String getRealNameState() {
        return RealNameState;
    }

    public void setRealNameState(String realNameState) {
        RealNameState = realNameState;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public String getIDCardNumber() {
        return IDCardNumber;
    }

    public void setIDCardNumber(String IDCardNumber) {
        this.IDCardNumber = IDCardNumber;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isExistsSignPassword() {
        return ExistsSignPassword;
    }

    public void setExistsSignPassword(boolean existsSignPassword) {
        ExistsSignPassword = existsSignPassword;
    }

    public boolean isExistsPayPassword() {
        return ExistsPayPassword;
    }

    public void setExistsPayPassword(boolean existsPayPassword) {
        ExistsPayPassword = existsPayPassword;
    }

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public int getArtistState() {
        return ArtistState;
    }

    public void setArtistState(int artistState) {
        ArtistState = artistState;
    }

    public String getWxOpenId() {
        return WxOpenId;
    }

    public void setWxOpenId(String wxOpenId) {
        WxOpenId = wxOpenId;
    }

    public String getMineCode() {
        return MineCode;
    }

    public void setMineCode(String mineCode) {
        MineCode = mineCode;
    }

    public String getCanInvite() {
        return CanInvite;
    }

    public void setCanInvite(String canInvite) {
        CanInvite = canInvite;
    }

    public String getArtistRefuseReason() {
        return ArtistRefuseReason;
    }

    public void setArtistRefuseReason(String artistRefuseReason) {
        ArtistRefuseReason = artistRefuseReason;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getPriorityPurchase() {
        return PriorityPurchase;
    }

    public void setPriorityPurchase(int priorityPurchase) {
        PriorityPurchase = priorityPurchase;
    }

    public String getUserInviteUrl() {
        return UserInviteUrl;
    }

    public void setUserInviteUrl(String userInviteUrl) {
        UserInviteUrl = userInviteUrl;
    }

    /**
     * A call with a double argument resolves to this overload, for example setBalance(5.5) stores
     * 5.5.
     */
    public void setBalance(double	balance) {
        Balance = balance;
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

    public String getSpaceNumber() {
        return SpaceNumber;
    }

    public void setSpaceNumber(String spaceNumber) {
        SpaceNumber = spaceNumber;
    }

    public int getSpaceSeenType() {
        return SpaceSeenType;
    }

    public void setSpaceSeenType(int spaceSeenType) {
        SpaceSeenType = spaceSeenType;
    }

    public String getSpaceViewUrl() {
        return SpaceViewUrl;
    }

    public void setSpaceViewUrl(String spaceViewUrl) {
        SpaceViewUrl = spaceViewUrl;
    }

    public String getSpaceEditUrl() {
        return SpaceEditUrl;
    }

    public void setSpaceEditUrl(String spaceEditUrl) {
        SpaceEditUrl = spaceEditUrl;
    }
}
