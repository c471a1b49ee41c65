package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

import java.util.List;

/**
 * Response model for a list of creators, each ListBean carrying a user id, an artist id, a
 * nickname, an avatar, an artist description and a fan count. The capitalized names are the
 * response keys.
 */
public class MyCreatorListModel extends BaseResponseModel {

    /**
     * Stays null when the response has no List key.
     */
    private List<ListBean> List;

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> list) {
        this.List = list;
    }

    public static class ListBean {

        private String UserId;
        /**
         * A separate key from UserId; the two are held independently, and nothing here checks that
         * they refer to the same person.
         */
        private String ArtistID;
        private String NickName;
        private String Avatar;
        private String ArtistDescription;
        /**
         * Taken as sent rather than counted here; a missing key yields 0.
         */
        private int FansTotal;

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        public String getArtistID() {
            return ArtistID;
        }

        public void setArtistID(String artistID) {
            ArtistID = artistID;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String avatar) {
            Avatar = avatar;
        }

        public String getArtistDescription() {
            return ArtistDescription;
        }

        public void setArtistDescription(String artistDescription) {
            ArtistDescription = artistDescription;
        }

        public int getFansTotal() {
            return FansTotal;
        }

        public void setFansTotal(int fansTotal) {
            FansTotal = fansTotal;
        }
    }
}
