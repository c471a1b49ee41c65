/*
 * Wraps an Android Dialog that shows a title, a message and up to two buttons, inflated from one
 * layout and sized once in the constructor. Callers set it up through the setters after
 * construction and then call showDialog. The text setters skip null or empty values, so the
 * layout's own text stays in place. Both button clicks go to one listener, which is read at click
 * time, so it may be registered before or after the dialog is shown.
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
import android.widget.TextView;

import com.bradelin.nft.R;

public class TwoLineDialog {
    /**
     * Created in initDialog, so every other method can rely on it being non-null once the
     * constructor returns.
     */
    private Dialog dialog;
    private TextView messageTv;
    private TextView tvTitle;
    private Button firstBtn, secondBtn;
    /**
     * Null until setOnButtnClickListener is called; button clicks before that do nothing.
     */
    private onButtnClickListener buttnClickListener;

    public TwoLineDialog(Context context) {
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

    //设置第一个按钮内容
    public void setButtonTitle(String title) {
        if (title == null || title.equals("")) {
            return;
        }
        firstBtn.setText(title);
    }

    //设置第二个按钮内容
    public void setCancelButtonTitle(String title) {
        if (title == null || title.equals("")) {
            return;
        }
        secondBtn.setText(title);
    }

    private void initDialog(Context context) {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_two_line);
        dialog.setCanceledOnTouchOutside(false);
        //设置布局填充屏幕的左右间距
        Window win = dialog.getWindow();
        // This second call overrides the false set above, so taps outside dismiss the dialog
        // unless setCancelable is called later.
        dialog.setCanceledOnTouchOutside(true);
        // The window keeps three quarters of the screen width through integer division, e.g. a
        // 1080 px screen gives 1080 - 270 = 810 px, and its height wraps the content.
        WindowManager.LayoutParams lp = win.getAttributes();
        //宽度填充左右各间距
        lp.width = ScreenUtils.getScreenWidth(context) - ScreenUtils.getScreenWidth(context)/4;
        //控制dialog的高度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        //设置dialog弹出时的动画效果
        win.setAttributes(lp);
        win.setWindowAnimations(R.style.dialog);
        // Replaces the default window background with a transparent one, so only what the layout
        // itself draws is visible.
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        messageTv = (TextView) dialog.findViewById(R.id.txt_dialog_message_2);
        tvTitle = (TextView) dialog.findViewById(R.id.txt_dialog_message_1);
        // The first button is bound to btn_dialog_cancel and the second to btn_go_recharge; the
        // listener callbacks follow first and second, not the ids.
        firstBtn = (Button) dialog.findViewById(R.id.btn_dialog_cancel);
        secondBtn = (Button) dialog.findViewById(R.id.btn_go_recharge);
        firstBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttnClickListener!=null){
                    buttnClickListener.onFirstBtnClick(v);
                }
            }
        });
        secondBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttnClickListener!=null){
                    buttnClickListener.onSecondBtnClick(v);
                }
            }
        });
    }

    /**
     * Hides the second button and the dialog_bg view; GONE also frees their space in the layout.
     */
    public void setOneButton() {
        secondBtn.setVisibility(View.GONE);

        dialog.findViewById(R.id.dialog_bg).setVisibility(View.GONE);
    }

    public void setMessageColor(int color) {
        messageTv.setTextColor(color);
    }

    public void setTitleColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void setSecondBtnColor(int color) {
        secondBtn.setTextColor(color);
    }

    public void setOneBtnColor(int color) {
        firstBtn.setTextColor(color);
    }

    //显示Dialog
    public void showDialog() {
        // Repeated calls do nothing while the dialog is already visible.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    //设置点击外部Dialog不消失
    public void setCancelable() {
        // Turns off both back-key and outside-tap dismissal; nothing in this class turns them back
        // on.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

    }

    //隐藏Dialog
    public void dissmissDialog() {
        // Dismisses only when visible, so calling it twice or before showing does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface onButtnClickListener{
        public void onFirstBtnClick(View v);
        public void onSecondBtnClick(View v);
    }

    public void setOnButtnClickListener(onButtnClickListener buttnClickListener) {
        this.buttnClickListener = buttnClickListener;
    }



}
