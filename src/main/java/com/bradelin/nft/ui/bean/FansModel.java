package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

import java.util.List;

/**
 * Response model for a list of user entries, each ListBean carrying a user id, nickname, avatar,
 * description and the Mutual flag.
 */
public class FansModel extends BaseResponseModel {

    /**
     * Stays null when the response has no List key, since nothing here sets a default.
     */
    private List<ListBean> List;

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> list) {
        this.List = list;
    }

    public static class ListBean {

        private String UserID;
        private String NickName;
        private String Avatar;
        private String Description;
        /**
         * True when the current user follows this fan back.
         */
        private boolean Mutual;

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String userID) {
            UserID = userID;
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

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        /**
         * Named isMutual, following the boolean getter convention; a missing key yields false,
         * which reads the same as a fan who is not followed back.
         */
        public boolean isMutual() {
            return Mutual;
        }

        public void setMutual(boolean mutual) {
            Mutual = mutual;
        }
    }
}
