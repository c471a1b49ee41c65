/*
 * Shows a centred dialog with text passed to the constructor and closes it when the "know" view is
 * tapped. The text is set once, so different text needs a new instance.
 */
package com.bradelin.nft.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bradelin.nft.R;

/**
 * 3D 空间开通条件说明：显示服务端配置的规则文字，“知道了”关闭。
 */
public class OpenConditionExplainDialog {
    private Dialog dialog;

    public OpenConditionExplainDialog(Context context, String content) {
        initDialog(context, content);
    }

    private void initDialog(Context context, String content) {
        dialog = CenterDialogWindow.create(context, R.layout.dialog_open_condition_explain, true);

        TextView tvContent = dialog.findViewById(R.id.tv_open_condition_content);
        tvContent.setText(content);
        // This tap is the only dismissal the class offers, since dissmissDialog is private.
        dialog.findViewById(R.id.tv_open_condition_know).setOnClickListener(new View.OnClickListener() {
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

    private void dissmissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
