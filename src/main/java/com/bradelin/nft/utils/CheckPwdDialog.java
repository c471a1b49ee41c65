/*
 * Wraps a centred password dialog that the close icon or a tap outside can dismiss without any
 * callback. When PasswordInputView reports a complete entry, the field is cleared, the dialog
 * closes and the callback gets the entered text with type 0. showDialog also focuses the field and
 * asks for the soft keyboard, so the user can type at once. The same instance can be shown again
 * after it closes.
 */
package com.bradelin.nft.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.bradelin.nft.R;
import com.bradelin.nft.views.PasswordInputView;

/**
 * 输入交易密码校验框：输完密码后把原文交给回调（由调用方加密），并关闭对话框。
 */
public class CheckPwdDialog {
    private Dialog dialog;
    private Context mContext;
    private PasswordInputView inputView;
    private OnCallBack mOnCallBack;

    public CheckPwdDialog(Context context, OnCallBack callBack) {
        this.mContext = context;
        this.mOnCallBack = callBack;
        initDialog(context);
    }

    private void initDialog(Context context) {
        // true lets a tap outside close the dialog, which, like the close icon, reports nothing to
        // the callback.
        dialog = CenterDialogWindow.create(context, R.layout.dialog_check_pwd, true);
        inputView = dialog.findViewById(R.id.et_check_pwd);
        ImageView ivClose = dialog.findViewById(R.id.iv_check_pwd_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissDialog();
            }
        });
        inputView.setInputListener(new PasswordInputView.InputListener() {
            @Override
            public void onInputCompleted(String result) {
                // Cleared first, so the next opening starts empty.
                inputView.setText("");
                dissmissDialog();
                if (mOnCallBack != null) {
                    mOnCallBack.callBack(0, result);
                }
            }
        });
    }

    public void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
            inputView.requestFocus();
            // The keyboard is asked for only after show(), once the field is on screen and
            // focused; mContext from the constructor supplies the input method service.
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void dissmissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface OnCallBack {
        /**
         * @param dialogType 固定为 0
         * @param pwd        输入的密码原文
         */
        void callBack(int dialogType, String pwd);
    }
}
