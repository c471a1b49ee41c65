package com.bradelin.nft.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * The centred dialog, three quarters of the screen wide on a transparent window, that the
 * explain, gift, password and one-line dialogs show their layout in.
 */
final class CenterDialogWindow {

    private CenterDialogWindow() {
    }

    static Dialog create(Context context, int layout, boolean cancelOnTouchOutside) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth(context) - ScreenUtils.getScreenWidth(context) / 4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        return dialog;
    }
}
