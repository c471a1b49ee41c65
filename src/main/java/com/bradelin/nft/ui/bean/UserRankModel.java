package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

import java.util.List;

/**
 * Response model for a list of user entries, each with a user id, nickname, avatar, a Money amount
 * and a count, kept in the order received.
 */
public class UserRankModel extends BaseResponseModel {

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

        private String UserID;
        private String NickName;
        private String Avatar;
        /**
         * A double, so it holds approximations such as 0.1; format the value before display.
         */
        private double Money;
        private int Num;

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

        public double getMoney() {
            return Money;
        }

        public void setMoney(double money) {
            Money = money;
        }

        public int getNum() {
            return Num;
        }

        public void setNum(int num) {
            Num = num;
        }
    }
}
