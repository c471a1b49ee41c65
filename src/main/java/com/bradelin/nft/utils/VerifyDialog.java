/*
 * Wraps an Android Dialog with a title, a message, one action button and a close icon, inflated
 * from a layout and sized once in the constructor. The close icon dismisses the dialog itself. The
 * action button only forwards the click to the registered listener, so the listener must call
 * dissmissDialog if the dialog should close. The text setters skip null or empty values, except
 * setBtnText.
 */
package com.bradelin.nft.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradelin.nft.R;

public class VerifyDialog {
    private Dialog dialog;
    private TextView messageTv;
    private TextView tvTitle;
    private Button verifyBtn;
    private onButtnClickListener buttnClickListener;

    /**
     * Close icon, wired to dismiss in initDialog and removed by hideCloseIv.
     */
    private ImageView ivDialog;

    public VerifyDialog(Context context) {
        initDialog(context);
    }

    //设置消息内容
    public void setMessage(String message) {
        if (message == null || message.equals("")) {
            return;
        }
        messageTv.setText(message);
    }

    public void setTitle(String message) {
        if (message == null || message.equals("")) {
            return;
        }
        tvTitle.setText(message);
    }


    private void initDialog(Context context) {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_verify);
        dialog.setCanceledOnTouchOutside(false);
        //设置布局填充屏幕的左右间距
        Window win = dialog.getWindow();
        // Overrides the false set above, and nothing in this class turns it off again, so outside
        // taps dismiss this dialog.
        dialog.setCanceledOnTouchOutside(true);
        // Width is the screen width less a quarter, e.g. a 720 px screen gives 720 - 180 = 540 px;
        // the height wraps the content.
        WindowManager.LayoutParams lp = win.getAttributes();
        //宽度填充左右各间距
        lp.width = ScreenUtils.getScreenWidth(context) - (ScreenUtils.getScreenWidth(context) / 4);
        //控制dialog的高度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        //设置dialog弹出时的动画效果
        win.setAttributes(lp);
        win.setWindowAnimations(R.style.dialog);
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        messageTv = (TextView) dialog.findViewById(R.id.txt_dialog_message_2);
        tvTitle = (TextView) dialog.findViewById(R.id.txt_dialog_message_1);
        verifyBtn = (Button) dialog.findViewById(R.id.btn_go_recharge);
        ivDialog = (ImageView) dialog.findViewById(R.id.iv_close);
        ivDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses directly without notifying the listener.
                dissmissDialog();
            }
        });

        verifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, the tap is ignored and the dialog stays open.
                if (buttnClickListener != null) {
                    buttnClickListener.onVerifyClick(v);
                }
            }
        });
    }

    public void hideCloseIv() {
        // GONE removes the icon and its space, leaving the action button as the only control on
        // the dialog itself.
        ivDialog.setVisibility(View.GONE);
    }

    public void setBtnText(String s) {
        // Unlike the other setters, this passes null or empty text straight to the button.
        verifyBtn.setText(s);
    }


    //显示Dialog
    public void showDialog() {
        // Repeated calls do nothing while the dialog is already visible.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    //隐藏Dialog
    public void dissmissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface onButtnClickListener {
        public void onVerifyClick(View v);
    }

    public void setOnButtnClickListener(onButtnClickListener buttnClickListener) {
        this.buttnClickListener = buttnClickListener;
    }


}
