/*
 * Response body for a compose task: cover URL, merge progress, name and merge name, merge rule,
 * issue count, issue state, and issue begin and end times. Every field is bound to its JSON key by
 * SerializedName, so the Java field names can change while the keys must stay exactly as written.
 */
package com.bradelin.nft.ui.bean;

import com.google.gson.annotations.SerializedName;
import com.bradelin.nft.api.BaseResponseModel;

public class ComposeTaskModel  extends BaseResponseModel {

    @SerializedName("CoverURL")
    private String coverUrl;
    /**
     * Merge progress arrives as a string, not a number, so arithmetic on it needs parsing first.
     */
    @SerializedName("MergeProcess")
    private String mergeProcess;
    @SerializedName("Name")
    private String name;
    @SerializedName("MergeName")
    private String mergeName;
    /**
     * The issue end time is a long, as is IssueBeginTime further down, and both read 0 when their
     * key is missing.
     */
    @SerializedName("IssueEndTime")
    private long issueEndTime;
    @SerializedName("IssueNum")
    private int issueNum;
    /**
     * The merge rule is kept as plain text.
     */
    @SerializedName("MergeRule")
    private String mergeRule;

    public long getIssueEndTime() {
        return issueEndTime;
    }

    public void setIssueEndTime(long issueEndTime) {
        this.issueEndTime = issueEndTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIssueNum() {
        return issueNum;
    }

    public void setIssueNum(int issueNum) {
        this.issueNum = issueNum;
    }

    public String getMergeRule() {
        return mergeRule;
    }

    public void setMergeRule(String mergeRule) {
        this.mergeRule = mergeRule;
    }

    public String getMergeName() {
        return mergeName;
    }

    public void setMergeName(String mergeName) {
        this.mergeName = mergeName;
    }

    public String getMergeProcess() {
        return mergeProcess;
    }

    public void setMergeProcess(String mergeProcess) {
        this.mergeProcess = mergeProcess;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * These accessors read the IssueBeginTime and IssueState fields declared at the end of the
     * class; where a field is declared makes no difference to Gson.
     */
    public long getIssueBeginTime() {
        return IssueBeginTime;
    }

    public void setIssueBeginTime(long issueBeginTime) {
        IssueBeginTime = issueBeginTime;
    }

    public int getIssueState() {
        return IssueState;
    }

    public void setIssueState(int issueState) {
        IssueState = issueState;
    }

    /**
     * 开始时间
     */
    @SerializedName("IssueBeginTime")
    private long IssueBeginTime;
    /**
     * 发行状态
     */
    @SerializedName("IssueState")
    private int IssueState;
}
