/*
 * Holds one item's chain record decoded by Gson: ID, title, product address, hash, block time,
 * chain name and certificate URL, each read from a JSON key of the same name. Any key missing from
 * the response leaves its field null, or 0 for BlockTime.
 */
package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

public class NftsPartInfoModel extends BaseResponseModel {


    private String ID;
    private String Title;
    private String ProductAddress;
    private String Hash;
    /**
     * Stored as a long, so values beyond the int range parse without error.
     */
    private long BlockTime;
    private String Blockchain;
    private String CertUrl;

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

    public String getProductAddress() {
        return ProductAddress;
    }

    public void setProductAddress(String ProductAddress) {
        this.ProductAddress = ProductAddress;
    }

    public String getHash() {
        return Hash;
    }

    public void setHash(String Hash) {
        this.Hash = Hash;
    }

    public long getBlockTime() {
        return BlockTime;
    }

    public void setBlockTime(long BlockTime) {
        this.BlockTime = BlockTime;
    }

    public String getBlockchain() {
        return Blockchain;
    }

    public void setBlockchain(String Blockchain) {
        this.Blockchain = Blockchain;
    }

    public String getCertUrl() {
        return CertUrl;
    }

    public void setCertUrl(String CertUrl) {
        this.CertUrl = CertUrl;
    }
}
