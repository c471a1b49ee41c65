/*
 * Detail record for one NFT listing, extending BaseResponseModel and holding the item's
 * identifiers, price, ownership, media URLs and collection count. It also holds three nested
 * Serializable records: a SellBean sale record, an Artist and a TransSummary. Almost every member
 * is a plain field with a getter and setter; the only logic is getText, which returns the
 * description or, when that is null or empty, a label that getNftTypeEnglish picks from NFTType.
 * Fields left unset keep Java defaults: null for references, 0 for numbers and false for booleans.
 */
package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

import java.io.Serializable;

public class NFTDetailModel extends BaseResponseModel implements Serializable {

    /**
     * Fields with no modifier are package-private, so code in this package can read or write them
     * without the accessors; Sell, NFTName and SellUserIsOwner are private and reachable only
     * through their accessors.
     */
    String ID;
    String UserID;
    String NFTID;
    /**
     * Price is a double here, while TransSummary holds OrgPrice and Increase as Strings, so
     * comparing these values needs parsing first.
     */
    double Price;
    int State;
    long CreatedAt;
    /**
     * NFTType drives getNftTypeEnglish: codes 2 to 7 have their own labels, and every other value,
     * including the default 0, maps to "Digital works".
     */
    int NFTType;
    String NFTAuthorID;
    String NFTOwnerID;
    String NFTHash;
    String NFTDescription;
    long NFTTokenID;
    String NFTUrl;
    long NFTBlockHeight;
    String NFTOwnerAddress;
    private SellBean Sell;
    private String NFTName;
    /**
     * NFTIsCollect defaults to false and NFTCollectTotal to 0; they are stored separately, so
     * changing one does not update the other.
     */
    boolean NFTIsCollect;
    int NFTCollectTotal;
    String NFTCertURL;
    String NFTThumbnailURL;
    /**
     * Pixel dimensions are Strings, so a layout that needs numbers must parse them and handle null
     * when they were never set.
     */
    String NFTPixelWidth;
    String NFTPixelHeight;

    /**
     * Each of these fields shares its name with its nested type. The accessors below name the type
     * as NFTDetailModel.TransSummary or NFTDetailModel.Artist, while a bare TransSummary or Artist
     * used as a value in this class means the field.
     */
    TransSummary TransSummary;
    Artist Artist;


    public NFTDetailModel.Artist getArtist() {
        return Artist;
    }

    public void setArtist(NFTDetailModel.Artist artist) {
        // Artist on the left is the field, not the type, because the parameter is the lowercase
        // artist.
        Artist = artist;
    }

    public NFTDetailModel.TransSummary getTransSummary() {
        return TransSummary;
    }

    public void setTransSummary(NFTDetailModel.TransSummary transSummary) {
        TransSummary = transSummary;
    }

    public boolean isSellUserIsOwner() {
        return SellUserIsOwner;
    }

    public void setSellUserIsOwner(boolean sellUserIsOwner) {
        SellUserIsOwner = sellUserIsOwner;
    }

    /**
     * Separate from SellBean's own SellUserIsOwner; setting one does not change the other.
     */
    private boolean SellUserIsOwner;

    public String getNFTCertURL() {
        return NFTCertURL;
    }

    public void setNFTCertURL(String NFTCertURL) {
        this.NFTCertURL = NFTCertURL;
    }

    public String getNFTThumbnailURL() {
        return NFTThumbnailURL;
    }

    public void setNFTThumbnailURL(String NFTThumbnailURL) {
        this.NFTThumbnailURL = NFTThumbnailURL;
    }

    public int getNFTCollectTotal() {
        return NFTCollectTotal;
    }

    public void setNFTCollectTotal(int NFTCollectTotal) {
        this.NFTCollectTotal = NFTCollectTotal;
    }

    public boolean isNFTIsCollect() {
        return NFTIsCollect;
    }

    public void setNFTIsCollect(boolean NFTIsCollect) {
        this.NFTIsCollect = NFTIsCollect;
    }

    public String getNFTPixelWidth() {
        return NFTPixelWidth;
    }

    public void setNFTPixelWidth(String NFTPixelWidth) {
        this.NFTPixelWidth = NFTPixelWidth;
    }

    public String getNFTPixelHeight() {
        return NFTPixelHeight;
    }

    public void setNFTPixelHeight(String NFTPixelHeight) {
        this.NFTPixelHeight = NFTPixelHeight;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public String getNFTID() {
        return NFTID;
    }

    public void setNFTID(String NFTID) {
        this.NFTID = NFTID;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public long getCreatedAt() {
        return CreatedAt;
    }

    public void setCreatedAt(long CreatedAt) {
        this.CreatedAt = CreatedAt;
    }

    public int getNFTType() {
        return NFTType;
    }

    public void setNFTType(int NFTType) {
        this.NFTType = NFTType;
    }

    public String getNFTAuthorID() {
        return NFTAuthorID;
    }

    public void setNFTAuthorID(String NFTAuthorID) {
        this.NFTAuthorID = NFTAuthorID;
    }

    public String getNFTOwnerID() {
        return NFTOwnerID;
    }

    public void setNFTOwnerID(String NFTOwnerID) {
        this.NFTOwnerID = NFTOwnerID;
    }

    public String getNFTHash() {
        return NFTHash;
    }

    public void setNFTHash(String NFTHash) {
        this.NFTHash = NFTHash;
    }

    public String getNFTDescription() {
        return NFTDescription;
    }

    public void setNFTDescription(String NFTDescription) {
        this.NFTDescription = NFTDescription;
    }

    public long getNFTTokenID() {
        return NFTTokenID;
    }

    public void setNFTTokenID(long NFTTokenID) {
        this.NFTTokenID = NFTTokenID;
    }

    public String getNFTUrl() {
        return NFTUrl;
    }

    public void setNFTUrl(String NFTUrl) {
        this.NFTUrl = NFTUrl;
    }

    public long getNFTBlockHeight() {
        return NFTBlockHeight;
    }

    public void setNFTBlockHeight(long NFTBlockHeight) {
        this.NFTBlockHeight = NFTBlockHeight;
    }

    public String getNFTOwnerAddress() {
        return NFTOwnerAddress;
    }

    public void setNFTOwnerAddress(String NFTOwnerAddress) {
        this.NFTOwnerAddress = NFTOwnerAddress;
    }

    public SellBean getSell() {
        return Sell;
    }

    public void setSell(SellBean Sell) {
        this.Sell = Sell;
    }

    public String getNFTName() {
        return NFTName;
    }

    public void setNFTName(String NFTName) {
        this.NFTName = NFTName;
    }

    /**
     * Falls back to the type label only for null or empty text; a description made only of spaces
     * is not empty and is returned as it is. Example: NFTDescription null and NFTType 5 gives "NFT
     * music", while NFTDescription "abc" gives "abc" whatever the type.
     */
    public String getText() {
        if (NFTDescription == null || NFTDescription.isEmpty()) {
            return getNftTypeEnglish(NFTType);
        }
        return NFTDescription;
    }

    /**
     * Labels whatever code is passed rather than reading NFTType, and never returns null. Example:
     * 4 gives "video blog", while 1, 8 or -1 all fall to the default branch.
     */
    public String getNftTypeEnglish(int nftType) {
        switch (nftType) {
            case 2:
                return "Graduation project";
            case 3:
                return "Pixel photography";
            case 4:
                return "video blog";
            case 5:
                return "NFT music";
            case 6:
                return "NFT VR Virtual Reality";
            case 7:
                return "NFT AR Augmented Reality";
            default:
                return "Digital works";
        }
    }

    /**
     * Sale record nested in the detail. Several fields repeat the outer ones with other types:
     * CreatedAt and NFTBlockHeight are int and NFTTokenID is a String. Copying between the two
     * needs conversion. Like Artist and TransSummary, this class implements
     * Serializable.
     */
    public static class SellBean implements Serializable {

        private String ID;
        private String UserID;
        private String NFTID;
        private double Price;
        private int State;
        /**
         * DeletedAt and NFTCreatedAt appear only in SellBean; the outer class has no matching
         * fields to copy them into.
         */
        private int CreatedAt;
        private int DeletedAt;
        private int NFTCreatedAt;
        private int NFTType;
        private String NFTAuthorID;
        private String NFTOwnerID;
        private String NFTHash;
        private String NFTDescription;
        private String NFTTokenID;
        private String NFTUrl;
        private int NFTBlockHeight;
        private String NFTName;

        /**
         * SellBean's own copy, independent of the outer class's SellUserIsOwner.
         */
        private boolean SellUserIsOwner;

        public String getNFTOwnerAddress() {
            return NFTOwnerAddress;
        }

        public void setNFTOwnerAddress(String NFTOwnerAddress) {
            this.NFTOwnerAddress = NFTOwnerAddress;
        }

        public boolean isSellUserIsOwner() {
            return SellUserIsOwner;
        }

        public void setSellUserIsOwner(boolean sellUserIsOwner) {
            SellUserIsOwner = sellUserIsOwner;
        }

        /**
         * These five fields have no modifier, so same-package code can use them directly, unlike
         * the private fields above them.
         */
        String NFTCertURL;
        String NFTThumbnailURL;
        String NFTPixelWidth;
        String NFTPixelHeight;
        String NFTOwnerAddress;

        public String getNFTCertURL() {
            return NFTCertURL;
        }

        public void setNFTCertURL(String NFTCertURL) {
            this.NFTCertURL = NFTCertURL;
        }

        public String getNFTDescription() {
            return NFTDescription;
        }

        public void setNFTDescription(String NFTDescription) {
            this.NFTDescription = NFTDescription;
        }

        public String getNFTThumbnailURL() {
            return NFTThumbnailURL;
        }

        public void setNFTThumbnailURL(String NFTThumbnailURL) {
            this.NFTThumbnailURL = NFTThumbnailURL;
        }

        public String getNFTPixelWidth() {
            return NFTPixelWidth;
        }

        public void setNFTPixelWidth(String NFTPixelWidth) {
            this.NFTPixelWidth = NFTPixelWidth;
        }

        public String getNFTPixelHeight() {
            return NFTPixelHeight;
        }

        public void setNFTPixelHeight(String NFTPixelHeight) {
            this.NFTPixelHeight = NFTPixelHeight;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(int Price) {
            this.Price = Price;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public int getCreatedAt() {
            return CreatedAt;
        }

        public void setCreatedAt(int CreatedAt) {
            this.CreatedAt = CreatedAt;
        }

        public int getDeletedAt() {
            return DeletedAt;
        }

        public void setDeletedAt(int DeletedAt) {
            this.DeletedAt = DeletedAt;
        }

        public String getNFTID() {
            return NFTID;
        }

        public void setNFTID(String NFTID) {
            this.NFTID = NFTID;
        }

        public String getNFTAuthorID() {
            return NFTAuthorID;
        }

        public void setNFTAuthorID(String NFTAuthorID) {
            this.NFTAuthorID = NFTAuthorID;
        }

        public String getNFTOwnerID() {
            return NFTOwnerID;
        }

        public void setNFTOwnerID(String NFTOwnerID) {
            this.NFTOwnerID = NFTOwnerID;
        }

        public int getNFTType() {
            return NFTType;
        }

        public void setNFTType(int NFTType) {
            this.NFTType = NFTType;
        }

        /**
         * The token id is a String here, so copying it into the outer long field with
         * Long.parseLong throws NumberFormatException when it is null or not numeric.
         */
        public String getNFTTokenID() {
            return NFTTokenID;
        }

        public void setNFTTokenID(String NFTTokenID) {
            this.NFTTokenID = NFTTokenID;
        }

        public String getNFTUrl() {
            return NFTUrl;
        }

        public void setNFTUrl(String NFTUrl) {
            this.NFTUrl = NFTUrl;
        }

        public String getNFTHash() {
            return NFTHash;
        }

        public void setNFTHash(String NFTHash) {
            this.NFTHash = NFTHash;
        }

        public String getNFTName() {
            return NFTName;
        }

        public void setNFTName(String NFTName) {
            this.NFTName = NFTName;
        }

        /**
         * getNFTDescription and getDescription read the same field, and setNFTDescription and
         * setDescription write it, so a value set through either pair is seen by both.
         */
        public String getDescription() {
            return NFTDescription;
        }

        public void setDescription(String NFTDescription) {
            this.NFTDescription = NFTDescription;
        }

        /**
         * Copying the outer long NFTBlockHeight into this int needs a cast, and any value beyond
         * int range is truncated.
         */
        public int getNFTBlockHeight() {
            return NFTBlockHeight;
        }

        public void setNFTBlockHeight(int NFTBlockHeight) {
            this.NFTBlockHeight = NFTBlockHeight;
        }

        public int getNFTCreatedAt() {
            return NFTCreatedAt;
        }

        public void setNFTCreatedAt(int NFTCreatedAt) {
            this.NFTCreatedAt = NFTCreatedAt;
        }
    }

    /**
     * Artist profile nested in the detail; all three fields are Strings and remain null until set.
     */
    public static class Artist implements Serializable {
        private String Avatar;
        private String NickName;
        private String ArtistDescription;

        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String Avatar) {
            this.Avatar = Avatar;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getArtistDescription() {
            return ArtistDescription;
        }

        public void setArtistDescription(String ArtistDescription) {
            this.ArtistDescription = ArtistDescription;
        }
    }

    /**
     * OrgPrice and Increase are Strings, so any arithmetic on them must parse first and decide how
     * to treat null or non-numeric text.
     */
    public static class TransSummary implements Serializable {
        private String OrgPrice;
        private String Increase;

        public String getOrgPrice() {
            return OrgPrice;
        }

        public void setOrgPrice(String OrgPrice) {
            this.OrgPrice = OrgPrice;
        }

        public String getIncrease() {
            return Increase;
        }

        public void setIncrease(String Increase) {
            this.Increase = Increase;
        }
    }
}
