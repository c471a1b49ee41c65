/*
 * Carries one NFT's fields as Gson fills them by field name, plus a display rule for its
 * description text. getDesText reads NFTDescription and NFTType together. A real description wins;
 * otherwise getNftTypeEnglish turns the numeric type into an English label.
 */
package com.bradelin.nft.ui.bean;

public class NFTBean {

    /**
     * Price : 0
     * State : 0
     * CreatedAt : 1627463052
     * NFTType : 2
     * NFTTokenID : 3281376
     * NFTName : 远方探戈
     * NFTBlockHeight : 1065
     */

    String ID;
    /**
     * Fields are package-private with no annotations, so other classes in this package can read
     * them directly, and the JSON keys must match these names exactly.
     */
    String UserID;
    String NFTID;
    double Price;
    int State;
    long CreatedAt;
    int NFTType;
    long NFTTokenID;
    String NFTURL;
    String NFTName;
    String NFTDescription;
    String NFTThumbnailURL;
    long NFTBlockHeight;
    String NFTAddress;

    public String getNFTName() {
        return NFTName;
    }

    public void setNFTName(String NFTName) {
        this.NFTName = NFTName;
    }

    public String getID() {
        return ID;
    }

    public void setID(String iD) {
        this.ID = iD;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        this.UserID = userID;
    }

    public String getNFTID() {
        return NFTID;
    }

    public void setNFTID(String nFTID) {
        this.NFTID = nFTID;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        this.Price = price;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        this.State = state;
    }

    public long getCreatedAt() {
        return CreatedAt;
    }

    public void setCreatedAt(long createdAt) {
        this.CreatedAt = createdAt;
    }

    public int getNFTType() {
        return NFTType;
    }

    public void setNFTType(int NFTType) {
        this.NFTType = NFTType;
    }

    public long getNFTTokenID() {
        return NFTTokenID;
    }

    public void setNFTTokenID(long NFTTokenID) {
        this.NFTTokenID = NFTTokenID;
    }

    public String getNFTURL() {
        return NFTURL;
    }

    public void setNFTURL(String NFTURL) {
        this.NFTURL = NFTURL;
    }

    public long getNFTBlockHeight() {
        return NFTBlockHeight;
    }

    public void setNFTBlockHeight(long NFTBlockHeight) {
        this.NFTBlockHeight = NFTBlockHeight;
    }

    public String getNFTAddress() {
        return NFTAddress;
    }

    public void setNFTAddress(String NFTAddress) {
        this.NFTAddress = NFTAddress;
    }

    public String getNFTThumbnailURL() {
        return NFTThumbnailURL;
    }

    public void setNFTThumbnailURL(String NFTThumbnailURL) {
        this.NFTThumbnailURL = NFTThumbnailURL;
    }

    public String getNFTDescription() {
        return NFTDescription;
    }

    public void setNFTDescription(String NFTDescription) {
        this.NFTDescription = NFTDescription;
    }

    public String getDesText(){
         // Null and empty both trigger the fallback, but a description of only spaces does not and
         // is returned as is. For example, NFTType 3 with an empty description yields Pixel
         // photography.
         if(NFTDescription==null||NFTDescription.isEmpty()){
            return  getNftTypeEnglish(NFTType);
        }
        return  NFTDescription;
    }

    /**
     * Maps the given number rather than the field, so it works for any type code; values 2 through
     * 7 have their own labels.
     */
    public String getNftTypeEnglish(int type){
       switch (type){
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

           // Covers 1, 0 (the default when NFTType is missing), negatives and anything above 7, so
           // the method never returns null.
           default:
               return "Digital works";

       }

    }

}
