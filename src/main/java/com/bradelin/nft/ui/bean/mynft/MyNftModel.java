/*
 * Models a response holding a count and a list of owned NFT items, each item a plain Serializable
 * holder of strings and numbers. The only logic is in the item: getText shows the description, or
 * a fixed English label when the description is blank.
 */
package com.bradelin.nft.ui.bean.mynft;

import com.bradelin.nft.api.BaseResponseModel;

import java.io.Serializable;
import java.util.List;

/**
 * The total field is set on its own and is never derived from the list's size, and the list stays
 * null if it is never set.
 */
public class MyNftModel extends BaseResponseModel {

    private int total;
    private List<MyNft> list;

    public List<MyNft> getList() {
        return list;
    }

    public void setList(List<MyNft> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Serializable so an item can be passed through Java serialization, which works here because
     * every field is a primitive or a String.
     */
    public static class MyNft implements Serializable {



        private String ID;
        private String NFTID;
        private String Description;
        private double Price;
        private String NftUrl;
        private String NickName;
        private String NftName;
        private int NftType;
        private long CreatedAt;
        int CollectTotal; // 收藏量
        private boolean AuthorEqOwner;
        private int AuditState;
        private int SellState;
        private String  SellID ;

      public int  getCollectTotal( ){
          return  CollectTotal ;
      }
      public void  setCollectTotal(int collectTotal ){
          CollectTotal =collectTotal;
      }
        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }
        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }
        public int getNftType() {
            return NftType;
        }

        public void setNftType(int nftType) {
            NftType = nftType;
        }


        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double price) {
            Price = price;
        }

        public String getNftUrl() {
            return NftUrl;
        }

        public void setNftUrl(String nftUrl) {
            NftUrl = nftUrl;
        }

        public long getCreatedAt() {
            return CreatedAt;
        }

        public void setCreatedAt(long createdAt) {
            CreatedAt = createdAt;
        }

        public int getAuditState() {
            return AuditState;
        }

        public void setAuditState(int auditState) {
            AuditState = auditState;
        }

        /**
         * Returns Description when it has at least one character, otherwise the label for code 1,
         * so the fallback is "Digital works" whatever this item's NftType is. For example, null or
         * "" gives "Digital works" and "Sunset" gives "Sunset". A description of only spaces is
         * not empty, so it is returned as it is.
         */
        public String getText() {
            String text;
            if ((Description == null) || (Description.isEmpty())){
                text = getNftTypeEnglish(1); // 传入1或者其他参数
            }else {
                text = Description;
            }
            return text;
        }

        public int getSellState() {
            return SellState;
        }

        public void setSellState(int sellState) {
            SellState = sellState;
        }

        public String getSellID() {
            return   SellID;
        }

        public void setSellID(String sellID) {
        SellID =sellID ;   }
        public String getNftName() {
            return  NftName;
        }
        public boolean isAuthorEqOwner() {
            return AuthorEqOwner;
        }

        public void setAuthorEqOwner(boolean authorEqOwner) {
            AuthorEqOwner = authorEqOwner;
        }

        public void setNftName(String nftName) {
            this.NftName =nftName ;
        }

        public String getNFTID() {
            return NFTID;
        }

        public void setNFTID(String NFTID) {
            this.NFTID = NFTID;
        }
        /**
         * Maps a type code from 1 to 7 to its English label. Any other code, including 0 or a
         * negative number, falls to the default and gets "Digital works", the same as 1; for
         * example 3 gives "Pixel photography" and 9 gives "Digital works". The parameter shadows
         * the NftType field, so only the value passed in is used.
         */
        public String  getNftTypeEnglish(int NftType) {
            String English;
            switch (NftType) {
                case 1:
                    English = "Digital works"; // 数字作品
                    break;
                case 2:
                    English = "Graduation project"; // 毕业课题
                    break;
                case 3:
                    English = "Pixel photography"; // 像素摄影
                    break;
                case 4:
                    English = "video blog"; // 视频博客
                    break;
                case 5:
                    English = "NFT music"; // 音乐NFT
                    break;
                case 6:
                    English = "NFT VR Virtual Reality"; // 虚拟现实NFT
                    break;
                case 7:
                    English = "NFT AR Augmented Reality"; // 增强现实NFT
                    break;
                default:
                    English = "Digital works"; // 默认为数字作品
                    break;
            }
            return English;
        }

    }
}
