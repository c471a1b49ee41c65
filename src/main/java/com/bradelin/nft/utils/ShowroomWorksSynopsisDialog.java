/*
 * Shows a centred dialog with fixed text and a close view. Tapping close dismisses the dialog and
 * then reports code 1 to an optional callback. The callback is read at tap time, so it can be set
 * after showDialog.
 */
package com.bradelin.nft.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bradelin.nft.R;

/**
 * 展厅作品简介：显示作品简介文字，点“关闭”后关闭对话框并回调 1。
 */
public class ShowroomWorksSynopsisDialog {
    private Dialog dialog;
    private OnImageCallBack onImageCallBack;

    public ShowroomWorksSynopsisDialog(Context context, String content) {
        initDialog(context, content);
    }

    private void initDialog(Context context, String content) {
        dialog = CenterDialogWindow.create(context, R.layout.dialog_showroom_works_synopsis, true);

        TextView tvContent = dialog.findViewById(R.id.tv_showroom_synopsis_content);
        tvContent.setText(content);
        dialog.findViewById(R.id.tv_showroom_synopsis_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback, so the callback runs with it
                // already closed; with no callback set, the tap only closes.
                dissmissDialog();
                if (onImageCallBack != null) {
                    onImageCallBack.onVerifiedTypee(1);
                }
            }
        });
    }

    public void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    private void dissmissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Replaces any earlier callback; null turns the report off.
     */
    public void setOnImageCallBack(OnImageCallBack onImageCallBack) {
        this.onImageCallBack = onImageCallBack;
    }

    public interface OnImageCallBack {
        /**
         * @param type 1：关闭
         */
        void onVerifiedTypee(int type);
    }
}
