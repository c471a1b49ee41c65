// Stand-in for com.alibaba.sdk.android.vod.upload.VODUploadClient (Aliyun VOD upload SDK):
// the upload client interface, limited to the members the app calls.
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

public interface VODUploadClient {
    void setRegion(String region);

    void setRecordUploadProgressEnabled(boolean enabled);

    void init(VODUploadCallback callback);

    void addFile(String localPath, VodInfo vodInfo);

    void start();

    void resumeWithAuth(String uploadAuth);

    void stop();

    void clearFiles();

    void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress);
}
