/*
 * Confirm/cancel tip dialog. The caller's message is written into both tv_content and
 * tv_content_view, and tapping OK or Cancel reports 1 or 0 through OnCallBack before closing.
 * Views are looked up and listeners attached in onCreate, so nothing is touched until the dialog
 * is first shown. Touching outside does not close it.
 */
package com.bradelin.nft.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bradelin.nft.R;

public class CommonDialogTip extends Dialog implements View.OnClickListener{
    private TextView tvContent, tvContentView, tvOk, tvCancel;
    private Activity context;
    private LayoutInflater inflater;
    private OnCallBack mOnCallBack;
    private String content;

    public CommonDialogTip(Activity context, String content, OnCallBack mOnCallBack) {
        super(context, R.style.dialog);
        this.context = context;
        this.content = content;
        this.mOnCallBack = mOnCallBack;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_common_tip, null);
        setContentView(view);
        initView(view);
        initData();
        setCanceledOnTouchOutside(false);
    }

    private void initView(View view) {
        tvContent = view.findViewById(R.id.tv_content);
        tvContentView = view.findViewById(R.id.tv_content_view);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvOk = view.findViewById(R.id.tv_Ok);
        // The same text goes into both views, so changing how the message is set means updating
        // both.
        tvContent.setText(content);
        tvContentView.setText(content);
    }

    private void initData() {
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // OK reports 1 and Cancel reports 0. Dismissal sits inside the null check, so with no
        // callback neither button closes the dialog and only the back key does.
        switch (v.getId()) {
            case R.id.tv_Ok:
                if (mOnCallBack != null) {
                    mOnCallBack.callBack(1);
                    dismiss();
                }
                break;
            case R.id.tv_cancel:
                if (mOnCallBack != null) {
                    mOnCallBack.callBack(0);
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    public interface OnCallBack {
        void callBack(int type);
    }
}
