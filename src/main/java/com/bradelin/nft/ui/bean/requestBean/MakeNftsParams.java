/*
 * Request body for a new release. Callers fill it in one step through the ten-argument
 * constructor, or field by field through the empty constructor and the setters. The capitalized
 * field names become the JSON keys when the object is serialized by field. The class holds values
 * only, and nothing here checks that they agree with one another.
 */
package com.bradelin.nft.ui.bean.requestBean;

/**
 * JSON body of a new release (POST /api/app/v2/nft/release).
 */
public class MakeNftsParams {

    /**
     * An int code whose values are not defined here; a body built with the empty constructor sends
     * 0.
     */
    private int ReleaseType;
    /**
     * UserColumnModel.getColumnId yields such an id from a column name, and it returns null when
     * no name matches.
     */
    private String ColumnID;
    private String Title;
    private String CategoryID;
    private String[] TagId;
    private String Description;
    /**
     * The uploaded file: an OSS URL for pictures, the VOD video id, or a cloud file path.
     */
    private String FileID;
    /**
     * An int code; nothing here checks that it agrees with the form FileID takes.
     */
    private int FileType;
    private double Price;
    private String PayPassword;

    /**
     * Leaves the strings and TagId null and the numbers at 0, so every field must be set before
     * sending.
     */
    public MakeNftsParams() {
    }

    /**
     * tagId is stored as given, not copied.
     */
    public MakeNftsParams(int releaseType, String columnID, String title, String categoryID, String[] tagId,
                          String description, String fileID, int fileType, double price, String payPassword) {
        // Parameters map one to one onto fields in declaration order. title and categoryID, like
        // description and fileID, are adjacent Strings, so swapping them compiles without
        // complaint.
        ReleaseType = releaseType;
        ColumnID = columnID;
        Title = title;
        CategoryID = categoryID;
        TagId = tagId;
        Description = description;
        FileID = fileID;
        FileType = fileType;
        Price = price;
        PayPassword = payPassword;
    }

    public int getReleaseType() {
        return ReleaseType;
    }

    public void setReleaseType(int releaseType) {
        ReleaseType = releaseType;
    }

    public String getColumnID() {
        return ColumnID;
    }

    public void setColumnID(String columnID) {
        ColumnID = columnID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(String categoryID) {
        CategoryID = categoryID;
    }

    /**
     * Returns the stored array itself, so edits made through it change the body.
     */
    public String[] getTagId() {
        return TagId;
    }

    public void setTagId(String[] tagId) {
        TagId = tagId;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getFileID() {
        return FileID;
    }

    public void setFileID(String fileID) {
        FileID = fileID;
    }

    public int getFileType() {
        return FileType;
    }

    public void setFileType(int fileType) {
        FileType = fileType;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public String getPayPassword() {
        return PayPassword;
    }

    public void setPayPassword(String payPassword) {
        PayPassword = payPassword;
    }
}
