package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

import java.util.List;

/**
 * Response model for invited users: a Total count plus a List of entries, each with a nickname,
 * avatar, phone, creation time and real-name state.
 */
public class InviteModel extends BaseResponseModel {

    /**
     * Read from its own key rather than counted from List, so the two can differ.
     */
    private int Total;
    private List<ListBean> List;

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> list) {
        this.List = list;
    }

    public static class ListBean {

        private String NickName;
        private String Avatar;
        private String Phone;
        /**
         * Seconds since the epoch, as a string.
         */
        private String CreatedAt;
        /**
         * 3 means the invited user has passed real-name verification.
         */
        private int RealNameState;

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

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String phone) {
            Phone = phone;
        }

        /**
         * Returns the raw string. Parse it, for example with Long.parseLong, and multiply by 1000
         * for milliseconds, so "1600000000" becomes 1600000000000L. InviteTransModel carries its
         * CreatedAt as a long instead.
         */
        public String getCreatedAt() {
            return CreatedAt;
        }

        public void setCreatedAt(String createdAt) {
            CreatedAt = createdAt;
        }

        /**
         * Only 3 has a meaning stated here; a missing key yields 0, which is not 3.
         */
        public int getRealNameState() {
            return RealNameState;
        }

        public void setRealNameState(int realNameState) {
            RealNameState = realNameState;
        }
    }
}
