/*
 * Presenter that requests a download of an OSS file path, tagged with the calling page's name, and
 * reports success or failure to mIDownloadView when one is set.
 */
package com.bradelin.nft.ui.presenter;

import android.content.Context;

import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.base.BasePresenter;
import com.bradelin.nft.ui.callback.IDownloadView;

public class DownloadPresenter extends BasePresenter {
    private IDownloadView mIDownloadView;

    public DownloadPresenter(Context context) {
        super(context);
    }

    public void setIDownloadView(IDownloadView iDownloadView) {
        this.mIDownloadView = iDownloadView;
    }

    public void downloadFile(String ossFilePath, String fromPageName) {
        // Both arguments go to the request unchanged, and the success payload is an untyped
        // Object.
        mRequestClient.downloadFile(ossFilePath, fromPageName)
                .subscribe(new ProgressSubscriber<Object>(mContext, false) {
                    @Override
                    public void onNext(Object object) {
                        if (mIDownloadView != null) {
                            mIDownloadView.downloadFileSuccess(object);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mIDownloadView != null) {
                            // The failure text uses e.toString(), so it starts with the exception
                            // class name, as in java.io.IOException: timeout, and is never null,
                            // whereas the getMessage text used in ArtistRelativePresenter can be
                            // null.
                            mIDownloadView.downloadFileFail(e.toString());
                        }
                    }
                });
    }


}
