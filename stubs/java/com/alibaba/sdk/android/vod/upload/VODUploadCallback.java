// Stand-in for com.alibaba.sdk.android.vod.upload.VODUploadCallback (Aliyun VOD upload SDK):
// upload events, all delivered on the main thread; every method is a no-op unless overridden.
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;

public abstract class VODUploadCallback {
    /** A file is about to be uploaded; set its auth and address here. */
    public void onUploadStarted(UploadFileInfo info) {
    }

    public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
    }

    public void onUploadSucceed(UploadFileInfo info) {
    }

    public void onUploadFailed(UploadFileInfo info, String code, String message) {
    }

    /** The server refused the auth (HTTP 401/403); call resumeWithAuth with a fresh one. */
    public void onUploadTokenExpired() {
    }

    /** A network error happened; the upload will be tried again. */
    public void onUploadRetry(String code, String message) {
    }

    /** The retry announced by onUploadRetry is starting now. */
    public void onUploadRetryResume() {
    }
}
