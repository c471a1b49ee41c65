package com.bradelin.nft.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bradelin.nft.R;

/**
 * The full-width dialog at the bottom of the screen that the share, header-photo and
 * sex-and-birthday sheets show their view in.
 */
final class BottomDialogWindow {

    private BottomDialogWindow() {
    }

    static Dialog create(Context context, View view) {
        Dialog dialog = new Dialog(context, R.style.DialogsBottom);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        return dialog;
    }
}
