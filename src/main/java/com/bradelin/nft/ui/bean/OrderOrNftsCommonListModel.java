/*
 * Holds a paged list response decoded by Gson: Total as a separate int and List as ListBean
 * entries. Each entry carries the same first eleven fields as NftOrderListModel.ListBean but is
 * not Parcelable and has no @SerializedName keys. Every JSON key must therefore match its field
 * name exactly, including case.
 */
package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

import java.util.List;

public class OrderOrNftsCommonListModel extends BaseResponseModel {

    /**
     * Independent of List's size, and 0 when the response lacks the key.
     */
    private int Total;

    /**
     * Null when the response has no List key, so callers need a null check before iterating.
     */
    private List<ListBean> List;

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    public static class ListBean {
        private String ID;
        private String Thumbnail;
        private String Title;
        private String Description;
        private double Price;
        private int State;
        private String FailedReason;
        private int NFTFlowNum;
        /**
         * A JSON number for CanDownloadFile or CanSell makes parsing fail; Gson reads these only
         * from true, false or their string forms.
         */
        private boolean CanDownloadFile;
        private boolean CanSell;
        private int FileType;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getThumbnail() {
            return Thumbnail;
        }

        public void setThumbnail(String Thumbnail) {
            this.Thumbnail = Thumbnail;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public double getPrice() {
            return Price;
        }

        /**
         * Takes a double, unlike the int setPrice in NftOrderListModel.ListBean, so a fractional
         * price such as 19.9 can be set directly.
         */
        public void setPrice(double Price) {
            this.Price = Price;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public String getFailedReason() {
            return FailedReason;
        }

        public void setFailedReason(String FailedReason) {
            this.FailedReason = FailedReason;
        }

        public int getNFTFlowNum() {
            return NFTFlowNum;
        }

        public void setNFTFlowNum(int NFTFlowNum) {
            this.NFTFlowNum = NFTFlowNum;
        }

        public boolean isCanDownloadFile() {
            return CanDownloadFile;
        }

        public void setCanDownloadFile(boolean CanDownloadFile) {
            this.CanDownloadFile = CanDownloadFile;
        }

        public boolean isCanSell() {
            return CanSell;
        }

        public void setCanSell(boolean CanSell) {
            this.CanSell = CanSell;
        }

        public int getFileType() {
            return FileType;
        }

        public void setFileType(int FileType) {
            this.FileType = FileType;
        }
    }
}
