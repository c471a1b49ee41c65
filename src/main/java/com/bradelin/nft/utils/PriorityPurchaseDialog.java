/*
 * Shows a centred dialog with two times that the constructor receives as ready-made text, and
 * closes it when the "know" view is tapped. The texts are set once, so other times need a new
 * instance.
 */
package com.bradelin.nft.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bradelin.nft.R;

/**
 * 优先购资格提示：显示优先购的开始、结束时间（文字由调用方拼好），“知道了”关闭。
 */
public class PriorityPurchaseDialog {
    private Dialog dialog;

    public PriorityPurchaseDialog(Context context, String beginTime, String endTime) {
        initDialog(context, beginTime, endTime);
    }

    private void initDialog(Context context, String beginTime, String endTime) {
        dialog = CenterDialogWindow.create(context, R.layout.dialog_priority_purchase, true);

        TextView tvBegin = dialog.findViewById(R.id.tv_priority_begin_time);
        TextView tvEnd = dialog.findViewById(R.id.tv_priority_end_time);
        // The strings are shown as given, with no parsing or formatting; a null leaves the view
        // empty.
        tvBegin.setText(beginTime);
        tvEnd.setText(endTime);
        dialog.findViewById(R.id.tv_priority_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissDialog();
            }
        });
    }

    public void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Private, so the tap handler is the only way this class closes the dialog.
     */
    private void dissmissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
