/*
 * Wraps a centred Dialog with a message and left and right buttons, and forwards button clicks to
 * one replaceable listener. The constructor builds and wires all views, so the setters work before
 * or after showDialog. The listener is read at click time, so setting it while the dialog is
 * showing still takes effect.
 */
package com.bradelin.nft.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bradelin.nft.R;

/**
 * 单行提示框：一条消息（可带图标）和左右两个按钮。Neither button closes the dialog; clicks only
 * reach the listener, so the caller decides when to dismiss.
 */
public class OneLineDialog {
    /**
     * Created once in the constructor and reused by showDialog and dissmissDialog; the view fields
     * below all point into it.
     */
    private Dialog dialog;
    private TextView messageTv;
    private Button leftBtn, rightBtn;
    private onButtnClickListener buttnClickListener;

    public OneLineDialog(Context context) {
        initDialog(context);
    }

    private void initDialog(Context context) {
        dialog = CenterDialogWindow.create(context, R.layout.dialog_one_line, true);

        messageTv = (TextView) dialog.findViewById(R.id.tv_one_line_message);
        leftBtn = (Button) dialog.findViewById(R.id.btn_one_line_left);
        rightBtn = (Button) dialog.findViewById(R.id.btn_one_line_right);
        // A click before any listener is set is ignored rather than failing.
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttnClickListener != null) {
                    buttnClickListener.onFirstBtnClick(v);
                }
            }
        });
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttnClickListener != null) {
                    buttnClickListener.onSecondBtnClick(v);
                }
            }
        });
    }

    //设置消息内容
    public void setMessage(String message) {
        // Null or empty text keeps the layout's default message instead of blanking it; both
        // button setters follow the same rule.
        if (message == null || message.equals("")) {
            return;
        }
        messageTv.setText(message);
    }

    /**
     * 消息上方的图标
     */
    public void setTextDrawable(Drawable drawable) {
        // Passing null removes the top icon; a drawable is drawn at its own intrinsic size.
        messageTv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    //设置左边按钮内容
    public void setLeftButtonText(String text) {
        if (text == null || text.equals("")) {
            return;
        }
        leftBtn.setText(text);
    }

    //设置右边按钮内容
    public void setRightButtonText(String text) {
        if (text == null || text.equals("")) {
            return;
        }
        rightBtn.setText(text);
    }

    /**
     * 只保留左边按钮（其点击仍回调 onFirstBtnClick）
     */
    public void setOneButton() {
        rightBtn.setVisibility(View.GONE);
        // The divider between the buttons is hidden as well, so no stray line stays beside the
        // single button. No method here brings the right button back.
        dialog.findViewById(R.id.v_one_line_divider).setVisibility(View.GONE);
    }

    //显示Dialog
    public void showDialog() {
        // Calling it again while the dialog is showing does nothing.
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
        /**
         * Called for the left button; the only callback an implementer must write.
         */
        void onFirstBtnClick(View v);

        /**
         * One-button dialogs need not handle the right button.
         */
        default void onSecondBtnClick(View v) {
        }
    }

    /**
     * Replaces any earlier listener; null stops forwarding clicks.
     */
    public void setOnButtnClickListener(onButtnClickListener buttnClickListener) {
        this.buttnClickListener = buttnClickListener;
    }
}
