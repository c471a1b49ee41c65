/*
 * Base for the app's dialogs. Subclasses inflate their layout through setContentView, which then
 * calls initViews so that views exist when it runs. Helpers can size the window to the full screen
 * width, or to a narrower width, at a chosen gravity.
 */
package com.bradelin.nft.base;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.bradelin.nft.R;

public abstract class BaseDialog extends AppCompatDialog {
    protected Context mContext;


    public abstract void initViews();


    public BaseDialog(Context context) {
        // Without an explicit theme, CenterDialogAnimationStyle is used.
        super(context, R.style.CenterDialogAnimationStyle);
        mContext = context;
    }


    public BaseDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initViews();
    }

    /**
     * 按指定 gravity 初始化窗口大小（全屏宽）
     */
    protected void initLayoutParams(int gravity) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = wm.getDefaultDisplay().getWidth();
        params.gravity = gravity;
    }

    /**
     * 按指定 gravity 初始化窗口大小（宽度留出边距）
     */
    protected void initLayoutMarginParams(int gravity) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Width is the display width minus 120 pixels, so a 1080-pixel display gives 960. Height
        // wraps the content.
        params.width = wm.getDefaultDisplay().getWidth() - 120;
        params.gravity = gravity;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The context reference is dropped on dismiss, so mContext is null afterwards, including
        // if the dialog is shown again.
        mContext = null;
    }

}
