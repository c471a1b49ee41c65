package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

import java.util.List;

/**
 * Response model for a list of records, each ListBean carrying an ID, title, description,
 * thumbnail, file type and review state. The capitalized field names are the response keys;
 * renaming a field changes which key it binds to.
 */
public class EvidenceListModel extends BaseResponseModel {

    /**
     * Nothing gives this a default, so it stays null when the response has no List key; check
     * before iterating.
     */
    private List<ListBean> List;

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> list) {
        this.List = list;
    }

    public static class ListBean {

        private String ID;
        private String Title;
        private String Description;
        private String Thumbnail;
        private int FileType;
        /**
         * 1 under review, 2 approved, 3 failed.
         */
        private int State;

        /**
         * The accessors are getiD/setiD over the field ID, and there is no getID, so callers must
         * use these names as they stand.
         */
        public String getiD() {
            return ID;
        }

        public void setiD(String iD) {
            this.ID = iD;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public String getThumbnail() {
            return Thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            Thumbnail = thumbnail;
        }

        public int getFileType() {
            return FileType;
        }

        public void setFileType(int fileType) {
            FileType = fileType;
        }

        public int getState() {
            // An absent key leaves State at 0, which is none of the three documented codes.
            return State;
        }

        public void setState(int state) {
            State = state;
        }
    }
}
