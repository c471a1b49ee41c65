/*
 * Request body for re-releasing an existing work. It has the fields of MakeNftsParams except
 * ColumnID, plus NFTID to name the work. Fill it through the ten-argument constructor or through
 * the empty constructor and the setters. The capitalized names become the JSON keys when the
 * object is serialized by field.
 */
package com.bradelin.nft.ui.bean.requestBean;

/**
 * JSON body of a re-release (POST /api/app/v2/nft/re-release) of the work NFTID.
 */
public class ReMakeNftsParams {

    private int ReleaseType;
    private String Title;
    private String CategoryID;
    private String[] TagId;
    private String Description;
    /**
     * The new file, as in MakeNftsParams; empty when the file is kept.
     */
    private String FileID;
    /**
     * Sent even when FileID is empty; nothing here clears it or checks it against FileID.
     */
    private int FileType;
    private double Price;
    private String PayPassword;
    /**
     * Identifies the work being re-released; the empty constructor leaves it null.
     */
    private String NFTID;

    /**
     * Leaves the strings and TagId null and the numbers at 0, so set each field before sending.
     */
    public ReMakeNftsParams() {
    }

    /**
     * tagId is stored as given, not copied.
     */
    public ReMakeNftsParams(int releaseType, String title, String categoryID, String[] tagId, String description,
                            String fileID, int fileType, double price, String payPassword, String NFTID) {
        // The parameters follow field order, with NFTID last. title and categoryID, like
        // description and fileID, are adjacent Strings, so a swap still compiles.
        ReleaseType = releaseType;
        Title = title;
        CategoryID = categoryID;
        TagId = tagId;
        Description = description;
        FileID = fileID;
        FileType = fileType;
        Price = price;
        PayPassword = payPassword;
        // The this. prefix is needed because the parameter has the same name as the field.
        this.NFTID = NFTID;
    }

    public int getReleaseType() {
        return ReleaseType;
    }

    public void setReleaseType(int releaseType) {
        ReleaseType = releaseType;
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

    public String getNFTID() {
        return NFTID;
    }

    public void setNFTID(String NFTID) {
        this.NFTID = NFTID;
    }
}
