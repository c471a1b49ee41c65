/*
 * Request body for turning an evidence record into a cast work, holding a title, tag ids, a
 * description, the record ID, a price and a pay password. Fill it through the all-args constructor
 * or the setters. When the object is serialized by field, the capitalized field names become the
 * JSON keys.
 */
package com.bradelin.nft.ui.bean.requestBean;

/**
 * JSON body that turns an evidence record (ID) into a cast work
 * (PUT /api/app/nft/evidence-to-casting).
 */
public class ConvertNftsParams {

    private String Title;
    private String[] TagId;
    private String Description;
    private String ID;
    private double Price;
    private String PayPassword;

    /**
     * Leaves the strings and TagId null and Price at 0.0, so every field must be set before
     * sending.
     */
    public ConvertNftsParams() {
    }

    /**
     * tagId is stored as given, not copied.
     */
    public ConvertNftsParams(String title, String[] tagId, String description, String ID, double price,
                             String payPassword) {
        Title = title;
        TagId = tagId;
        Description = description;
        // The this. prefix is needed because the parameter has the same name as the field.
        this.ID = ID;
        Price = price;
        PayPassword = payPassword;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    /**
     * Returns the stored array itself, so edits made through it show up in the body.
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

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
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
