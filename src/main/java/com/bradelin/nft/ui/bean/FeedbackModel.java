package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

import java.util.List;

/**
 * Response model for a list of id and name pairs, each held in a ListBean.
 */
public class FeedbackModel extends BaseResponseModel {

    private List<ListBean> List;

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> list) {
        this.List = list;
    }

    public static class ListBean {

        /**
         * An int here, unlike the String IDs of the other list models, so compare with == rather
         * than equals.
         */
        private int ID;
        private String Name;

        public int getiD() {
            return ID;
        }

        public void setiD(int iD) {
            this.ID = iD;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }
    }
}
