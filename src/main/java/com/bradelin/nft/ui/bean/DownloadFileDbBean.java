/*
 * Carries one stored download record as plain fields with getters and setters and no logic, so
 * every value is exactly what the writer set.
 */
package com.bradelin.nft.ui.bean;

/**
 * A downloaded file as recorded in the local database by DownFileService.
 */
public class DownloadFileDbBean {

    private String category;
    /**
     * Kept separately from savePath, so one record holds both the source URL and the local
     * location.
     */
    private String downLoadUrl;
    private String saveName;
    private String savePath;
    private String ext;
    private String time;
    /**
     * Starts false; it is read through getIsCheck rather than an is-style getter, unlike the check
     * flag of DownLoadListBean.
     */
    private boolean isCheck;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    public void setDownLoadUrl(String downLoadUrl) {
        this.downLoadUrl = downLoadUrl;
    }

    public String getSaveName() {
        return saveName;
    }

    public void setSaveName(String saveName) {
        this.saveName = saveName;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
