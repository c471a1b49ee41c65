/*
 * Callbacks for a download's progress value, its success and its failure.
 */
package com.bradelin.nft.api;

public interface IDownloadListener {
    void onDownloadSuccess();
 
    void onDownloading(int progress);
 
    void onDownloadFailed();
}
