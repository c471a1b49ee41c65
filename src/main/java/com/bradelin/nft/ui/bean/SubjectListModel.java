package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

import java.util.List;

/**
 * Response model for a list of subjects, each holding only an ID and a cover URL.
 */
public class SubjectListModel extends BaseResponseModel {

    private List<ListBean> List;

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> list) {
        this.List = list;
    }

    public static class ListBean {

        private String ID;
        private String CoverUrl;

        /**
         * The accessors are getiD/setiD over the field ID, and there is no getID.
         */
        public String getiD() {
            return ID;
        }

        public void setiD(String iD) {
            this.ID = iD;
        }

        public String getCoverUrl() {
            return CoverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            CoverUrl = coverUrl;
        }
    }
}
