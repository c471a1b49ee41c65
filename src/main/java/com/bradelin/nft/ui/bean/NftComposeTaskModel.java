/*
 * Represents a paged list of compose tasks read by Gson: Page, PageSize and Total frame a List of
 * ListBean entries, each field annotated with its JSON key. Every entry carries its names, cover,
 * merge process text, issue window and an IssueState code. Each entry is Serializable, so it can
 * be passed on alone.
 */
package com.bradelin.nft.ui.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NftComposeTaskModel {
    /**
     * Total : 1
     * List : [{"ID":"01e93d256a464f87badf6b4531538b877245321cf9294935ab83170632441c10","MergeName":"BabyShark Music 5","Name":"BabyShark Nft music"}]
     */
    @SerializedName("Page")
    private int page;
    @SerializedName("PageSize")
    private int pageSize;
    /**
     * Total counts entries across all pages; the sample shows Total 1 with one entry in List.
     */
    @SerializedName("Total")
    private int total;
    @SerializedName("List")
    private List<ListBean> list;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        /**
         * ID : 01e93d256a464f87badf6b4531538b877245321cf9294935ab83170632441c10
         * MergeName : BabyShark Music 5
         * Name : BabyShark Nft music
         */

        @SerializedName("ID")
        private String ID;
        /**
         * CreatedAt is not in the sample above; when a reply omits it, the value stays 0.
         */
        @SerializedName("CreatedAt")
        private long CreatedAt;
        @SerializedName("MergeName")
        private String MergeName;
        @SerializedName("Name")
        private String Name;
        @SerializedName("IssueEndTime")
        private long IssueEndTime;
        @SerializedName("CoverURL")
        private String CoverURL;
        @SerializedName("MergeProcess")
        private String MergeProcess;
        /**
         * IssueBeginTime and IssueEndTime bound the issue window as plain longs; nothing here
         * checks that begin comes before end.
         */
        @SerializedName("IssueBeginTime")
        private long IssueBeginTime;

        /**
         * Kept as an opaque String; this class does not split or parse it.
         */
        @SerializedName("AbilityStr")//能力Str
        private String AbilityStr;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getMergeName() {
            return MergeName;
        }

        public void setMergeName(String MergeName) {
            this.MergeName = MergeName;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getCoverURL() {
            return CoverURL;
        }

        public void setCoverURL(String CoverURL) {
            this.CoverURL = CoverURL;
        }

        public long getIssueEndTime() {
            return IssueEndTime;
        }

        public void setIssueEndTime(long IssueEndTime) {
            this.IssueEndTime = IssueEndTime;
        }

        public String getMergeProcess() {
            return MergeProcess;
        }

        public void setMergeProcess(String MergeProcess) {
            this.MergeProcess = MergeProcess;
        }

        public long getCreatedAt() {
            return CreatedAt;
        }

        public void setCreatedAt(long createdAt) {
            CreatedAt = createdAt;
        }

        public String getAbilityStr() {
            return AbilityStr;
        }

        public void setAbilityStr(String abilityStr) {
            AbilityStr = abilityStr;
        }

        public long getIssueBeginTime() {
            return IssueBeginTime;
        }

        public void setIssueBeginTime(long issueBeginTime) {
            IssueBeginTime = issueBeginTime;
        }

        /**
         * Declared after the accessors above, which Java allows. The state code comes straight
         * from JSON and is not computed from the begin and end times, so keeping the two
         * consistent is up to the reply.
         */
        @SerializedName("IssueState")
        private int IssueState;//状态,1即将开始,2进行中,3已结束
        /**
         * A missing key leaves 0, which is none of the three listed states.
         */
        public int getIssueState() {
            return IssueState;
        }

        public void setIssueState(int issueState) {
            IssueState = issueState;
        }
    }
}
