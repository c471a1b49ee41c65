/*
 * Material data for composing: a total, plus a list of materials, each with a cover, name, id,
 * usable count and a nested list of NFT entries. Alongside the mapped fields it carries selection
 * state set by callers: a map from integer key to a selected NFT entry, a map from integer key to
 * a name, a per-material chosen flag and a per-NFT select state. All three classes implement
 * Serializable, so the whole tree can pass through Java serialization as long as the lists and
 * maps put into it are serializable too.
 */
package com.bradelin.nft.ui.bean;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class ComposeMaterialModel implements Serializable {

    /**
     * This is the only declared constructor. It reads just the total from the parcel, leaving the
     * list and both maps null, and because it is protected, other code outside this package and
     * its subclasses cannot call new ComposeMaterialModel().
     */
    protected ComposeMaterialModel(Parcel in) {
        total = in.readInt();
    }

    /**
     * The fields are lower case, and SerializedName binds them to the capitalised JSON keys Total
     * and List.
     */
    @SerializedName("Total")
    private int total;
    @SerializedName("List")
    private List<ListDTO> list;


    //筛选状态
    private HashMap<Integer, ListDTO.NFTListDTO> selectMap;

    public HashMap<Integer, String> getSelectNameMap() {
        return selectNameMap;
    }

    public void setSelectNameMap(HashMap<Integer, String> selectNameMap) {
        this.selectNameMap = selectNameMap;
    }

    /**
     * Names held under the same kind of integer key as selectMap. Nothing in this class keeps the
     * two maps in step, so each must be updated on its own.
     */
    private HashMap<Integer, String> selectNameMap;

    public int getTotal() {
        return total;
    }

    public void setTotal(int Total) {
        this.total = Total;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> List) {
        this.list = List;
    }

    public HashMap<Integer, ListDTO.NFTListDTO> getSelectMap() {
        return selectMap;
    }

    public void setSelectMap( HashMap<Integer, ListDTO.NFTListDTO> selectMap) {
        this.selectMap = selectMap;
    }

    /**
     * One material: cover, name, id and usable count, plus the NFT entries under it.
     */
    public static class ListDTO  implements Serializable {

        @SerializedName("CoverURL")
        private String coverURL;

        //是否选中 设置的
        private boolean isChoosed;

        /**
         * isChoosed has no SerializedName, so Gson would fill it only from a JSON key literally
         * named isChoosed; otherwise it stays false until setChoosed is called.
         */
        public boolean isChoosed() {
            return isChoosed;
        }

        public void setChoosed(boolean choosed) {
            isChoosed = choosed;
        }

        @SerializedName("Name")
        private String name;
        @SerializedName("NFTList")
        private List<NFTListDTO> nFTList;

        /**
         * The accessor names keep the field's lowercase n, as in getnFTList, and the list is null
         * when the NFTList key is absent.
         */
        public List<NFTListDTO> getnFTList() {
            return nFTList;
        }

        public void setnFTList(List<NFTListDTO> nFTList) {
            this.nFTList = nFTList;
        }

        @SerializedName("MaterialID")
        private String materialID;
        /**
         * Usable count, which reads 0 when CanUseNum is absent.
         */
        @SerializedName("CanUseNum")
        private int canUseNum;

        public String getCoverURL() {
            return coverURL;
        }

        public void setCoverURL(String CoverURL) {
            this.coverURL = CoverURL;
        }

        public String getName() {
            return name;
        }

        public void setName(String Name) {
            this.name = Name;
        }

        public String getMaterialID() {
            return materialID;
        }

        public void setMaterialID(String MaterialID) {
            this.materialID = MaterialID;
        }

        public int getCanUseNum() {
            return canUseNum;
        }

        public void setCanUseNum(int CanUseNum) {
            this.canUseNum = CanUseNum;
        }

        /**
         * One NFT under a material, mapped from the keys CoverURL, Name, Price and NFTID.
         */
        public static class NFTListDTO implements Serializable {
            public String getCoverURL() {
                return coverURL;
            }

            public void setCoverURL(String coverURL) {
                this.coverURL = coverURL;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Price is a boxed Double, so it is null rather than 0 when the JSON omits it, and
             * unboxing that null throws NullPointerException.
             */
            public Double getPrice() {
                return price;
            }

            public void setPrice(Double price) {
                this.price = price;
            }

            public String getNftid() {
                return nftid;
            }

            public void setNftid(String nftid) {
                this.nftid = nftid;
            }

            @SerializedName("CoverURL")
            private String coverURL;
            @SerializedName("Name")
            private String name;
            @SerializedName("Price")
            private Double price;
            @SerializedName("NFTID")
            private String nftid;

            //选择状态
            private int selectState;

            /**
             * selectState has no SerializedName and starts at 0; its values come from callers.
             */
            public int getSelectState() {
                return selectState;
            }

            public void setSelectState(int selectState) {
                this.selectState = selectState;
            }
        }

    }
}
