/*
 * Holds the parameters for selling an NFT order: an ID, a title, a description and an array of tag
 * ids, set either by the four-argument constructor or through the setters.
 */
package com.bradelin.nft.ui.bean.requestBean;

public class NftsOrderSellParams {

    private String ID;
    private String Title;
    private String Description;
    private String[] TagId;

    public NftsOrderSellParams() {
    }

    /**
     * Keeps the caller's array reference rather than a copy, so later changes to that array show
     * up here.
     */
    public NftsOrderSellParams(String ID, String title, String description, String[] tagId) {
        this.ID = ID;
        Title = title;
        Description = description;
        TagId = tagId;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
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

    /**
     * Returns the same array that is stored, not a copy.
     */
    public String[] getTagId() {
        return TagId;
    }

    public void setTagId(String[] tagId) {
        TagId = tagId;
    }
}
