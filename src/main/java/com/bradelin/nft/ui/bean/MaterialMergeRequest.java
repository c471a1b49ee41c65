/*
 * Request object pairing an NFT id and a verify code with a list of Material entries, each tying a
 * material id to an NFT id. With no @SerializedName, a field-name-based serializer such as Gson
 * writes the keys ID, VerifyCode and Material as spelled.
 */
package com.bradelin.nft.ui.bean;

import java.util.List;

/**
 * NFT材质合成
 */
public class MaterialMergeRequest {

    /**
     * 要合成的nft id
     */
    private String ID;
    private String VerifyCode;

    /**
     * Stays null until setMaterial is called; no empty list is created here.
     */
    private List<Material> Material ;


    public String getVerifyCode() {
        return VerifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        VerifyCode = verifyCode;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public List<com.bradelin.nft.ui.bean.MaterialMergeRequest.Material> getMaterial() {
        return Material;
    }

    public void setMaterial(List<com.bradelin.nft.ui.bean.MaterialMergeRequest.Material> material) {
        Material = material;
    }

    public static class Material{
        /**
         * 材质id
         */
        String MaterialID;
        /**
         * 用那个合成
         */
        String NFTID;

        /**
         * Takes the material id first and the NFT id second. Both are Strings, so swapping the
         * arguments still compiles but stores each id under the other's key.
         */
        public Material(String materialId, String nftId) {
            this.MaterialID = materialId;
            this.NFTID = nftId;
        }

        public String getMaterialID() {
            return MaterialID;
        }

        public void setMaterialID(String materialID) {
            MaterialID = materialID;
        }

        public String getNFTID() {
            return NFTID;
        }

        public void setNFTID(String NFTID) {
            this.NFTID = NFTID;
        }
    }
}
