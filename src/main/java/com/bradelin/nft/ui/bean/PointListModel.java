/*
 * Unlike the other list models here, it maps keys with Gson @SerializedName, so the Java fields
 * stay camelCase while the response keys stay capitalized. It does not extend BaseResponseModel.
 */
package com.bradelin.nft.ui.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the user's point records.
 */
public class PointListModel {

    /**
     * Without this annotation Gson would look for the key "list", and the field would stay null.
     */
    @SerializedName("List")
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public static class ListDTO {
        @SerializedName("RecordName")
        private String recordName;
        /**
         * 1 is a gain, 2 is a spend.
         */
        @SerializedName("ChangeType")
        private int changeType;
        /**
         * Holds only the amount; whether it adds or subtracts comes from changeType, so point 10
         * with changeType 2 is a spend of 10.
         */
        @SerializedName("Point")
        private int point;
        @SerializedName("TriggerKey")
        private String triggerKey;
        /**
         * Seconds since the epoch.
         */
        @SerializedName("CreatedAt")
        private long createdAt;

        public String getRecordName() {
            return recordName;
        }

        public void setRecordName(String recordName) {
            this.recordName = recordName;
        }

        public int getChangeType() {
            return changeType;
        }

        public void setChangeType(int changeType) {
            this.changeType = changeType;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public String getTriggerKey() {
            return triggerKey;
        }

        public void setTriggerKey(String triggerKey) {
            this.triggerKey = triggerKey;
        }

        /**
         * The value is in seconds; multiply by 1000 for milliseconds, so 1600000000 becomes
         * 1600000000000L.
         */
        public long getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }
    }
}
