package com.bradelin.nft.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bradelin.nft.R;
import com.bradelin.nft.utils.ScreenUtils;

/**
 * Version-update dialog of SplashActivity and CheckVersionActivity. It shows the release notes and
 * one button; once the download starts (download() or setProgressBar) the button gives way to a
 * progress bar. downloadFailure() brings the button back, and removeLoading() closes the dialog.
 * Whether it can be cancelled is up to the caller (setCancelable / setCanceledOnTouchOutside).
 */
public class UpdateDialog {
    private Context context;
    private Dialog dialog;
    private TextView tvContent;
    private TextView tvProgress;
    private ProgressBar pbUpdate;
    private Button btnConfirm;

    public UpdateDialog(Context context) {
        this.context = context;
        // Built here so that the download path (setProgressBar then show, without builder()) works
        // as well as the release-notes path.
        dialog = new Dialog(context, R.style.DialogsCenter);
        dialog.setContentView(R.layout.dialog_update);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Four fifths of the screen width, centred.
        lp.width = ScreenUtils.getScreenWidth(context) * 4 / 5;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        tvContent = dialog.findViewById(R.id.tv_update_content);
        tvContent.setMovementMethod(new ScrollingMovementMethod());
        tvProgress = dialog.findViewById(R.id.tv_update_progress);
        pbUpdate = dialog.findViewById(R.id.pb_update);
        btnConfirm = dialog.findViewById(R.id.btn_update_confirm);
    }

    /**
     * Puts the dialog in its release-notes state: button shown, progress hidden.
     */
    public UpdateDialog builder() {
        showButton();
        return this;
    }

    public UpdateDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public UpdateDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * The release notes; a null text leaves the view empty.
     */
    public UpdateDialog setContent(String content) {
        tvContent.setText(content == null ? "" : content);
        return this;
    }

    /**
     * Text and click of the update button. The dialog stays open on click: the caller starts the
     * download and then calls download().
     */
    public UpdateDialog setConfirm(String text, final View.OnClickListener listener) {
        btnConfirm.setText(text);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    /**
     * Switches to the progress state at 0 %.
     */
    public void download() {
        setProgressBar(0);
    }

    /**
     * Shows the download progress in percent (0-100) and hides the button.
     */
    public void setProgressBar(int progress) {
        btnConfirm.setVisibility(View.GONE);
        pbUpdate.setVisibility(View.VISIBLE);
        tvProgress.setVisibility(View.VISIBLE);
        pbUpdate.setProgress(progress);
        tvProgress.setText(context.getString(R.string.dlg_update_downloading, progress));
    }

    /**
     * Back to the button state with a failure note under the release notes; the caller sets the
     * retry button through setConfirm.
     */
    public void downloadFailure() {
        showButton();
        tvProgress.setVisibility(View.VISIBLE);
        tvProgress.setText(R.string.dlg_update_failed);
    }

    public void show() {
        // Showing on a finishing activity would leak the window.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Closes the dialog; the callers drop their reference afterwards.
     */
    public void removeLoading() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void showButton() {
        btnConfirm.setVisibility(View.VISIBLE);
        pbUpdate.setVisibility(View.GONE);
        tvProgress.setVisibility(View.GONE);
    }
}
