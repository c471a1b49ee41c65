/*
 * Reports a file download: progress as an int, success with the file as an Object, and failure
 * with a message.
 */
package com.bradelin.nft.ui.callback;

public interface IDownloadView {

    void downloadFileSuccess(Object apkFile);

    void downloadingFile(int progress);

    void downloadFileFail(String onFail);
}
