// Stand-in for com.alibaba.sdk.android.vod.upload.model.UploadFileInfo (Aliyun VOD upload SDK):
// one queued file (local path and its VodInfo), handed back in every per-file callback.
package com.alibaba.sdk.android.vod.upload.model;

public class UploadFileInfo {
    private final String filePath;
    private final VodInfo vodInfo;

    public UploadFileInfo(String filePath, VodInfo vodInfo) {
        this.filePath = filePath;
        this.vodInfo = vodInfo;
    }

    public String getFilePath() {
        return filePath;
    }

    public VodInfo getVodInfo() {
        return vodInfo;
    }
}
