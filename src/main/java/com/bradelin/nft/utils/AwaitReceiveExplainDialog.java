/*
 * Builds a centred dialog once in the constructor, writes the space number into it after "NO:",
 * and wires its two buttons. showDialog and the buttons only show or hide that same dialog. Each
 * button hides the dialog before it calls the callback, so the callback may open another page or
 * dialog with this one already gone.
 */
package com.bradelin.nft.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bradelin.nft.R;

/**
 * 3D 空间领取成功提示：显示领取到的空间编号。“进入空间”回调 1，“稍后再说”回调 2，两者都会关闭对话框。
 */
public class AwaitReceiveExplainDialog {
    private Dialog dialog;
    private OnImageCallBack onImageCallBack;

    /**
     * @param content 领取到的空间编号
     */
    public AwaitReceiveExplainDialog(Context context, String content) {
        initDialog(context, content);
    }

    private void initDialog(Context context, String content) {
        // false keeps a tap outside from closing it, so the choice normally comes from the two
        // buttons.
        dialog = CenterDialogWindow.create(context, R.layout.dialog_await_receive_explain, false);

        TextView tvNumber = dialog.findViewById(R.id.tv_await_receive_number);
        tvNumber.setText("NO:" + content);
        dialog.findViewById(R.id.tv_await_receive_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissDialog();
                if (onImageCallBack != null) {
                    onImageCallBack.onVerifiedTypee(1);
                }
            }
        });
        dialog.findViewById(R.id.tv_await_receive_later).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissDialog();
                if (onImageCallBack != null) {
                    onImageCallBack.onVerifiedTypee(2);
                }
            }
        });
    }

    public void showDialog() {
        // Calling this while the dialog is already up does nothing.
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
     * May be set before or after showing; with no callback set, either button just closes the
     * dialog.
     */
    public void setOnImageCallBack(OnImageCallBack onImageCallBack) {
        this.onImageCallBack = onImageCallBack;
    }

    public interface OnImageCallBack {
        /**
         * @param type 1：进入空间 2：稍后再说
         */
        void onVerifiedTypee(int type);
    }
}
