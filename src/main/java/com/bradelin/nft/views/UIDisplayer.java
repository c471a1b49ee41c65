package com.bradelin.nft.views;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bradelin.nft.R;
import com.bradelin.nft.server.OssServiceManager;

/**
 * Brings OSS upload results to the main thread. Completion is reported to the current listener
 * there, and to the optional progress bar and info text. All views may be null (OssServiceManager
 * passes none); the image view is accepted for showing downloaded images, which the app does not
 * do.
 */
public class UIDisplayer {

    private final ProgressBar bar;
    private final TextView infoView;
    private final Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OssServiceManager.onUploadSuccessListener listener;

    public UIDisplayer(ImageView imageView, ProgressBar bar, TextView infoView, Activity activity) {
        this.bar = bar;
        this.infoView = infoView;
        this.activity = activity;
    }

    /**
     * Replaces the listener that uploadComplete reports to.
     */
    public void setListener(OssServiceManager.onUploadSuccessListener listener) {
        this.listener = listener;
    }

    /**
     * Reports a finished upload of remotePath on the main thread. The listener is read when the
     * report runs, so one set in between receives it.
     */
    public void uploadComplete(final String remotePath) {
        Runnable report = new Runnable() {
            @Override
            public void run() {
                if (bar != null) {
                    bar.setProgress(bar.getMax());
                }
                if (infoView != null) {
                    infoView.setText(R.string.ui_displayer_upload_complete);
                }
                if (listener != null) {
                    listener.onResult(remotePath);
                }
            }
        };
        if (activity != null) {
            activity.runOnUiThread(report);
        } else {
            mainHandler.post(report);
        }
    }
}
