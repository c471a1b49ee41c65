/*
 * Holds one item's details on top of the fields BaseResponseModel carries: title, description,
 * price, category, column, file and cover references, and its tags. The fields keep their
 * capitalized names and have no SerializedName annotations, so their Java names are the keys that
 * any field-name-based mapping would use.
 */
package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

import java.util.List;

public class RemakeNftDetailModel extends BaseResponseModel {

    private String ID;
    private String Title;
    private String Description;
    /**
     * Stored as a double, but setPrice takes an int that Java widens to double, so a price set
     * through it has no fractional part.
     */
    private double Price;
    private String Category;
    private String CategoryID;
    /**
     * FileType is an int code with no constants defined here; an unset value reads as 0.
     */
    private int FileType;
    private String CoverUrl;
    private String NFTID;
    private String FileID;
    private String ColumnName;
    private String ColumnID;
    /**
     * Null until set. setTags stores the given list itself and getTags returns that same list, so
     * a change made through either one is seen by both.
     */
    private List<TagsBean> Tags;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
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

    public void setPrice(int Price) {
        this.Price = Price;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String Category) {
        this.Category = Category;
    }

    public String getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(String CategoryID) {
        this.CategoryID = CategoryID;
    }

    public int getFileType() {
        return FileType;
    }

    public void setFileType(int FileType) {
        this.FileType = FileType;
    }

    public String getCoverUrl() {
        return CoverUrl;
    }

    public void setCoverUrl(String CoverUrl) {
        this.CoverUrl = CoverUrl;
    }

    public String getNFTID() {
        return NFTID;
    }

    public void setNFTID(String NFTID) {
        this.NFTID = NFTID;
    }

    public String getFileID() {
        return FileID;
    }

    public void setFileID(String FileID) {
        this.FileID = FileID;
    }

    public List<TagsBean> getTags() {
        return Tags;
    }

    public void setTags(List<TagsBean> Tags) {
        this.Tags = Tags;
    }

    public String getColumnName() {
        return ColumnName;
    }

    public void setColumnName(String ColumnName) {
        this.ColumnName = ColumnName;
    }

    public String getColumnID() {
        return ColumnID;
    }

    public void setColumnID(String ColumnID) {
        this.ColumnID = ColumnID;
    }

    /**
     * A tag's id and name. It is a separate type from the TagsBean classes in SearchOptionModel,
     * so instances of the two cannot be used in place of each other.
     */
    public static class TagsBean {

        private String ID;
        private String Name;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }
    }
}
