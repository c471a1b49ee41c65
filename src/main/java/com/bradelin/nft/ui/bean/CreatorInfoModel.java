/*
 * Response body describing a creator's profile and space. It holds an artist flag and artist
 * state, nickname and user nickname, avatar, user id, description, attention and follow totals, a
 * follow flag, and several space fields: seen type, status, down flag, edit and view URLs, and
 * number. Each field is bound to its JSON key by SerializedName, and fields and accessors are
 * interleaved rather than grouped. Counts and flags are ints that read 0 when absent, while the
 * space fields are strings that read null when absent.
 */
package com.bradelin.nft.ui.bean;

import com.google.gson.annotations.SerializedName;
import com.bradelin.nft.api.BaseResponseModel;

public class CreatorInfoModel extends BaseResponseModel {
    /**
     * The JSON key SubjectArtist fills isArtist, read through getIsArtist. The key and the
     * accessor name differ, so searching for one will not find the other.
     */
    @SerializedName("SubjectArtist")
    private int isArtist;

    @SerializedName("SpaceSeenType")
    private String SpaceSeenType;

    public String getSpaceSeenType() {
        return SpaceSeenType;
    }

    public void setSpaceSeenType(String spaceSeenType) {
        SpaceSeenType = spaceSeenType;
    }

    public String getSpaceStatus() {
        return SpaceStatus;
    }

    public void setSpaceStatus(String spaceStatus) {
        SpaceStatus = spaceStatus;
    }

    /**
     * SpaceIsDown is a string rather than a boolean, so callers compare its text.
     */
    public String getSpaceIsDown() {
        return SpaceIsDown;
    }

    public void setSpaceIsDown(String spaceIsDown) {
        SpaceIsDown = spaceIsDown;
    }

    /**
     * The edit and view URLs are separate strings, and each is null when its key is missing.
     */
    public String getSpaceEditUrl() {
        return SpaceEditUrl;
    }

    public void setSpaceEditUrl(String spaceEditUrl) {
        SpaceEditUrl = spaceEditUrl;
    }

    public String getSpaceViewUrl() {
        return SpaceViewUrl;
    }

    public void setSpaceViewUrl(String spaceViewUrl) {
        SpaceViewUrl = spaceViewUrl;
    }

    @SerializedName("SpaceStatus")
    private String SpaceStatus;
    @SerializedName("SpaceIsDown")
    private String SpaceIsDown;
    @SerializedName("SpaceEditUrl")
    private String SpaceEditUrl;
    @SerializedName("SpaceViewUrl")
    private String SpaceViewUrl;

    public String getSpaceNumber() {
        return SpaceNumber;
    }

    public void setSpaceNumber(String spaceNumber) {
        SpaceNumber = spaceNumber;
    }

    /**
     * SpaceNumber is a string even though it is named as a number.
     */
    @SerializedName("SpaceNumber")
    private String SpaceNumber;

    public int getAttentionTotal() {
        return attentionTotal;
    }

    public void setAttentionTotal(int attentionTotal) {
        this.attentionTotal = attentionTotal;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getFollowTotal() {
        return followTotal;
    }

    public void setFollowTotal(int followTotal) {
        this.followTotal = followTotal;
    }

    /**
     * attentionTotal and followTotal come from different keys and are kept as separate counts.
     */
    @SerializedName("AttentionTotal")
    private int attentionTotal;
    @SerializedName("FollowTotal")
    private int followTotal;
    @SerializedName("IsFollow")
    private int isFollow;
    @SerializedName("Description")
    private String description;

    /**
     * artistState comes from ArtistState and is a separate int from isArtist, which comes from
     * SubjectArtist.
     */
    @SerializedName("ArtistState")
    private int artistState;
    @SerializedName("NickName")
    private String nickName;
    @SerializedName("Avatar")
    private String avatar;
    @SerializedName("UserId")
    private String userId;

    public int getArtistState() {
        return artistState;
    }

    public void setArtistState(int artistState) {
        this.artistState = artistState;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getIsArtist() {
        return isArtist;
    }

    public void setIsArtist(int isArtist) {
        this.isArtist = isArtist;
    }

    public String getUserNickName() {
        return UserNickName;
    }

    public void setUserNickName(String userNickName) {
        UserNickName = userNickName;
    }

    /**
     * UserNickName is a second nickname beside nickName, each filled from its own key.
     */
    @SerializedName("UserNickName")
    private String UserNickName;

}
