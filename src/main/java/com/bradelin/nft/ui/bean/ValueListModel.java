/*
 * Holds one named entry with an IsNew flag and a moment type code, each read by the key in its
 * @SerializedName. It does not extend BaseResponseModel.
 */
package com.bradelin.nft.ui.bean;

import com.google.gson.annotations.SerializedName;

public class ValueListModel {
    @SerializedName("Name")
    private String Name;
    /**
     * The IsNew flag is an int that becomes 0 when the key is missing.
     */
    @SerializedName("IsNew")
    private int IsNew;
    /**
     * The field name is lowercase but the key is MomentType, so renaming the field does not affect
     * parsing.
     */
    @SerializedName("MomentType")
    private int momentType;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getIsNew() {
        return IsNew;
    }

    public void setIsNew(int IsNew) {
        this.IsNew = IsNew;
    }

    public int getMomentType() {
        return momentType;
    }

    public void setMomentType(int momentType) {
        this.momentType = momentType;
    }
}
