package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

import java.util.List;

/**
 * Response model for a list of gift entries, each with a name, cover URL, file type, phone and
 * creation time.
 */
public class GiftListModel extends BaseResponseModel {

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

        private String Name;
        private String CoverUrl;
        private int FileType;
        private String Phone;
        /**
         * Seconds since the epoch. The key is spelled "CretedAt".
         */
        private long CretedAt;

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getCoverUrl() {
            return CoverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            CoverUrl = coverUrl;
        }

        public int getFileType() {
            return FileType;
        }

        public void setFileType(int fileType) {
            FileType = fileType;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String phone) {
            Phone = phone;
        }

        /**
         * The value is in seconds, so multiply by 1000 before building a java.util.Date; for
         * example, 1600000000 becomes 1600000000000L.
         */
        public long getCretedAt() {
            return CretedAt;
        }

        public void setCretedAt(long cretedAt) {
            CretedAt = cretedAt;
        }
    }
}
