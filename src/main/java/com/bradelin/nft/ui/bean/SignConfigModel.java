/*
 * Carries a points summary and a list of ListDTO entries, read from JSON through Gson's
 * @SerializedName mapping. It does not extend BaseResponseModel, so it holds only the fields
 * declared here.
 */
package com.bradelin.nft.ui.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SignConfigModel {

    /**
     * The Java names are shortened from the JSON keys, for example pointIn for PointsIn. A field
     * can be renamed only while its SerializedName value still matches the key.
     */
    @SerializedName(value = "PointsIn")
    private int pointIn;
    @SerializedName(value = "PointsOut")
    private int pointOut;
    /**
     * Stays null if the List key is missing, so callers should check it before iterating.
     */
    @SerializedName(value = "List")
    private List<ListDTO> list;
    @SerializedName(value = "SignTotal")
    private int signTotal;
    @SerializedName(value = "PointsTotal")
    private int pointTotal;

    public int getPointIn() {
        return pointIn;
    }

    public void setPointIn(int pointIn) {
        this.pointIn = pointIn;
    }

    public int getPointOut() {
        return pointOut;
    }

    public void setPointOut(int pointOut) {
        this.pointOut = pointOut;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public int getSignTotal() {
        return signTotal;
    }

    public void setSignTotal(int signTotal) {
        this.signTotal = signTotal;
    }

    public int getPointTotal() {
        return pointTotal;
    }

    public void setPointTotal(int pointTotal) {
        this.pointTotal = pointTotal;
    }

    public static class ListDTO {

        @SerializedName(value = "Point")
        private int point;
        @SerializedName(value = "Counter")
        private int counter;
        /**
         * A boxed Double, so it is null when Multiple is absent, unlike the int fields, which
         * default to 0.
         */
        @SerializedName(value = "Multiple")
        private Double multiple;
        @SerializedName(value = "ShowMu")
        private int showMu;

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public int getCounter() {
            return counter;
        }

        public void setCounter(int counter) {
            this.counter = counter;
        }

        public Double getMultiple() {
            return multiple;
        }

        public void setMultiple(Double multiple) {
            this.multiple = multiple;
        }

        public int getShowMu() {
            return showMu;
        }

        public void setShowMu(int showMu) {
            this.showMu = showMu;
        }
    }
}
