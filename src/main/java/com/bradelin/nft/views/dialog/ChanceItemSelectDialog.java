/*
 * Shows a full-width two-choice sheet at the bottom of the screen; its two text rows carry
 * caller-supplied labels, and the tapped row is reported to an OnCallBack as an index. The
 * constructor only stores the labels and the callback. The rows are found, labelled and given this
 * class as click listener in onCreate, which runs when the dialog is first shown. show() then
 * resizes the window after the superclass has displayed it.
 */
package com.bradelin.nft.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bradelin.nft.R;

public class ChanceItemSelectDialog extends Dialog implements View.OnClickListener {
    private TextView tv_item_1, tv_item_2;
    private Activity context;
    private LayoutInflater inflater;
    private OnCallBack mOnCallBack;
    private String strItem1, strItem2;

    public ChanceItemSelectDialog(Activity context, String strItem1, String strItem2, OnCallBack mOnCallBack) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.strItem1 = strItem1;
        this.strItem2 = strItem2;
        this.mOnCallBack = mOnCallBack;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_chance_item, null);
        setContentView(view);
        initView(view);
        initData();
        setCanceledOnTouchOutside(false);
    }

    private void initView(View view) {
        tv_item_1 = view.findViewById(R.id.tv_item_1);
        tv_item_2 = view.findViewById(R.id.tv_item_2);
        tv_item_1.setText(strItem1);
        tv_item_2.setText(strItem2);
    }

    private void initData() {
        tv_item_1.setOnClickListener(this);
        tv_item_2.setOnClickListener(this);
    }

    /**
     * tv_item_1 is assigned only in onCreate, so this must be called after the dialog has been
     * shown. Color.parseColor throws IllegalArgumentException for a string that is not a #RRGGBB
     * or #AARRGGBB value or a known color name.
     */
    public void setTv1Color(String color) {
        tv_item_1.setTextColor(Color.parseColor(color));
    }

    @Override
    public void onClick(View v) {
        // Index 0 is the first row and 1 the second. Dismissal sits inside the null check, so with
        // no callback a tap leaves the dialog open.
        switch (v.getId()) {
            case R.id.tv_item_1:
                if (mOnCallBack != null) {
                    mOnCallBack.callBack(0);
                    dismiss();
                }
                break;
            case R.id.tv_item_2:
                if (mOnCallBack != null) {
                    mOnCallBack.callBack(1);
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        //设置宽度为屏宽、位置靠近屏幕底部
        final Window window = getWindow();
        // These attributes are applied after super.show(), so they override the size the style
        // gave the window. The height of 350 is raw pixels, not dp, so its physical size changes
        // with screen density.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = 350;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(layoutParams);
    }

    public interface OnCallBack {
        void callBack(int type);
    }
}
