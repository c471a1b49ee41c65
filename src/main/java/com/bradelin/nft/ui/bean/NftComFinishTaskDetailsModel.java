/*
 * Holds the detail reply for one compose task: a Task object and a list of Material entries, both
 * bound by @SerializedName on the outer class. The nested classes have no annotations, so there
 * Gson maps JSON keys to the exact field names. Both nested classes implement Serializable while
 * the outer wrapper does not, so a task or a single material can be passed on by Java
 * serialization apart from the reply.
 */
package com.bradelin.nft.ui.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NftComFinishTaskDetailsModel {
    /**
     * Task : {"IssueBeginTime":1625563873,"RecordTime":1626504307,"FlowId":"0","IssueEndTime":1629671084,"CoverURL":"...","MergeProcess":"1.梦想NFT协议支持2种打包组合类型：普通打包组合和自动打包组合；\r\n","MergeRule":"1）普通打包只能将同一UID的更多素材作同类型打包，作品类型是由打包组合的多个素材属于同一类型而定，且是同一UID的其他参与者，我被邀请的其他参赛作品..."}
     * Material : [{"MaterialDictId":"0","MaterialCover":"...","NFTCoverURL":"...","NFTFileType":2,"NFTName":"请客吃饭","NFTPrice":"8.88"}]
     */



    @SerializedName("Task")
    private TaskListBean Task;
    /**
     * Null when the key is absent; an empty JSON array gives an empty list instead.
     */
    @SerializedName("Material")
    private List<MaterialBean> Material;

    public TaskListBean getTask() {
        return Task;
    }

    public void setTask(TaskListBean Task) {
        this.Task = Task;
    }

    public List<MaterialBean> getMaterial() {
        return Material;
    }

    public void setMaterial(List<MaterialBean> Material) {
        this.Material = Material;
    }

    /**
     * Any key missing from a reply leaves its field null or 0; the sample above shows only some of
     * the fields.
     */
    public static class TaskListBean implements Serializable {
        /**
         * IssueBeginTime : 1625563873
         * RecordTime : 1626504307
         * FlowId : 0
         * IssueEndTime : 1629671084
         * MergeProcess : 1.梦想NFT协议支持2种打包组合类型：普通打包组合和自动打包组合；

         * MergeRule : 1）普通打包只能将同一UID的更多素材作同类型打包，作品类型是由打包组合的多个素材属于同一类型而定，且是同一UID的其他参与者，我被邀请的其他参赛作品...
         */


        private String Name;
        private int IsSelf;//是否是自己发布的任务 0不是1是
        /**
         * Counts and flags default to 0, so an IsSelf of 0 cannot tell a task that is not one's
         * own from a reply that lacks the key.
         */
        private int IssueNum;
        /**
         * The three times are longs with no ordering enforced among begin, record and end; in the
         * sample, begin precedes record, which precedes end.
         */
        private long IssueBeginTime;
        private long RecordTime;
        /**
         * FlowId is a String even though the sample value is 0, so compare it as text.
         */
        private String FlowId;
        private long IssueEndTime;
        private String CoverURL;
        /**
         * MergeProcess and MergeRule hold long free text; the sample MergeProcess ends with a line
         * break, so displays must allow several lines.
         */
        private String MergeProcess;
        private String MergeRule;
        private String MergeName;//合成协议名称

        public int getIsSelf() {
            return IsSelf;
        }

        public void setIsSelf(int isSelf) {
            IsSelf = isSelf;
        }

        public String getMergeName() {
            return MergeName;
        }

        public void setMergeName(String mergeName) {
            MergeName = mergeName;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public long getIssueEndTime() {
            return IssueEndTime;
        }

        public void setIssueEndTime(long issueEndTime) {
            IssueEndTime = issueEndTime;
        }

        public int getIssueNum() {
            return IssueNum;
        }

        public void setIssueNum(int issueNum) {
            IssueNum = issueNum;
        }

        public String getMergeProcess() {
            return MergeProcess;
        }

        public void setMergeProcess(String MergeProcess) {
            this.MergeProcess = MergeProcess;
        }

        public String getMergeRule() {
            return MergeRule;
        }

        public void setMergeRule(String MergeRule) {
            this.MergeRule = MergeRule;
        }

        public String getCoverURL() {
            return CoverURL;
        }

        public void setCoverURL(String CoverURL) {
            this.CoverURL = CoverURL;
        }

        public long getIssueBeginTime() {
            return IssueBeginTime;
        }

        public void setIssueBeginTime(long IssueBeginTime) {
            this.IssueBeginTime = IssueBeginTime;
        }

        public String getFlowId() {
            return FlowId;
        }

        public void setFlowId(String FlowId) {
            this.FlowId = FlowId;
        }

        public long getRecordTime() {
            return RecordTime;
        }

        public void setRecordTime(long RecordTime) {
            this.RecordTime = RecordTime;
        }
    }

    public static class MaterialBean implements Serializable {
        /**
         * MaterialDictId : 0
         * NFTFileType : 2
         * NFTName : 请客吃饭
         * NFTPrice : 8.88
         */

        private String MaterialName;
        /**
         * MaterialDictId is text; the sample holds 0 as a string.
         */
        private String MaterialDictId;
        private String MaterialCover;
        private String NFTCoverURL;
        /**
         * NFTFileType is an int code (2 in the sample); this class attaches no meaning to its
         * values.
         */
        private int NFTFileType;
        private String NFTName;
        /**
         * The price arrives as a String such as 8.88 and keeps the exact text, so any arithmetic
         * needs an explicit parse by the caller.
         */
        private String NFTPrice;

        public String getMaterialName() {
            return MaterialName;
        }

        public void setMaterialName(String materialName) {
            MaterialName = materialName;
        }

        public String getMaterialDictId() {
            return MaterialDictId;
        }

        public void setMaterialDictId(String MaterialDictId) {
            this.MaterialDictId = MaterialDictId;
        }

        public String getMaterialCover() {
            return MaterialCover;
        }

        public void setMaterialCover(String MaterialCover) {
            this.MaterialCover = MaterialCover;
        }

        public String getNFTCoverURL() {
            return NFTCoverURL;
        }

        public void setNFTCoverURL(String NFTCoverURL) {
            this.NFTCoverURL = NFTCoverURL;
        }

        public int getNFTFileType() {
            return NFTFileType;
        }

        public void setNFTFileType(int NFTFileType) {
            this.NFTFileType = NFTFileType;
        }

        public String getNFTName() {
            return NFTName;
        }

        public void setNFTName(String NFTName) {
            this.NFTName = NFTName;
        }

        public String getNFTPrice() {
            return NFTPrice;
        }

        public void setNFTPrice(String NFTPrice) {
            this.NFTPrice = NFTPrice;
        }
    }
}
