/*
 * Holds a list of task entries parsed from JSON, each of which is a ListDTO whose keys come from
 * @SerializedName. Unlike most models in this package, it does not extend BaseResponseModel, so
 * only the top-level List key is read into it.
 */
package com.bradelin.nft.ui.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskListModel {

    /**
     * The list is null when the List key is absent, so callers must check it before iterating.
     */
    @SerializedName("List")
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * One task. All of its numeric fields are ints that default to 0 when their key is missing,
     * and nothing here interprets their codes.
     */
    public static class ListDTO {
        @SerializedName("Id")
        private String id;
        @SerializedName("Name")
        private String name;
        @SerializedName("Point")
        private int point;
        @SerializedName("TriggerKey")
        private String triggerKey;
        /**
         * The schedule and the required count are stored independently. Nothing in this class
         * compares progress against requireNum.
         */
        @SerializedName("CycleTaskSchedule")
        private int cycleTaskSchedule;
        @SerializedName("RequireNum")
        private int requireNum;
        @SerializedName("FinishState")
        private int finishState;
        @SerializedName("IsDraw")
        private int isDraw;
        /**
         * This value is only stored. No sorting happens in this class, so any ordering by sortAt
         * is left to the caller.
         */
        @SerializedName("SortAt")
        private int sortAt;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public int getCycleTaskSchedule() {
            return cycleTaskSchedule;
        }

        public void setCycleTaskSchedule(int cycleTaskSchedule) {
            this.cycleTaskSchedule = cycleTaskSchedule;
        }

        public int getRequireNum() {
            return requireNum;
        }

        public void setRequireNum(int requireNum) {
            this.requireNum = requireNum;
        }

        public int getFinishState() {
            return finishState;
        }

        public void setFinishState(int finishState) {
            this.finishState = finishState;
        }

        public int getIsDraw() {
            return isDraw;
        }

        public void setIsDraw(int isDraw) {
            this.isDraw = isDraw;
        }

        public int getSortAt() {
            return sortAt;
        }

        public void setSortAt(int sortAt) {
            this.sortAt = sortAt;
        }
    }
}
