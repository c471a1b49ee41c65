/*
 * Response body for an artist's profile: avatar, nickname, description, follow total and follow
 * flag, all kept as strings. Each getter returns null until its field is set.
 */
package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

public class ArtistDetailModel extends BaseResponseModel {

    private String Avatar;
    private String NickName;
    private String ArtistDescription;
    /**
     * FollowTotal and IsFollow are strings here, unlike the int fields of the same names in
     * CreatorInfoModel, so callers must parse them before counting or comparing numbers.
     */
    private String FollowTotal;
    private String IsFollow;

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String Avatar) {
        this.Avatar = Avatar;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public String getArtistDescription() {
        return ArtistDescription;
    }

    public void setArtistDescription(String ArtistDescription) {
        this.ArtistDescription = ArtistDescription;
    }

    public String getFollowTotal() {
        return FollowTotal;
    }

    public void setFollowTotal(String FollowTotal) {
        this.FollowTotal = FollowTotal;
    }

    public String getIsFollow() {
        return IsFollow;
    }

    public void setIsFollow(String IsFollow) {
        this.IsFollow = IsFollow;
    }
}
