/*
 * Shows a title and message with cancel and OK buttons and reports the choice through OnCallBack.
 * The constructor stores the texts and callback, and onCreate inflates comm_dialog, fills the
 * texts and wires both buttons to onClick. OK sends 1 and cancel sends 0, then the dialog
 * dismisses itself.
 */
package com.bradelin.nft.views;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bradelin.nft.R;

/**
 * 成功，退出确认
 */
public class CommDialog extends Dialog implements View.OnClickListener{

    private LayoutInflater inflater;

    private TextView tvTitle;

    private TextView tvContent;

    private TextView tvCancel;

    private TextView tvOk;

    private OnCallBack mOnCallBack;

    private Activity context;

    private String title;
    private String content;


    public CommDialog(Activity context, String title,String content,OnCallBack mOnCallBack) {
        super(context, R.style.PXDialog);
        this.context = context;
        this.title = title;
        this.content = content;
        this.mOnCallBack = mOnCallBack;
        inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing a null root means any layout params set on the root view of comm_dialog are not
        // applied here.
        View lay = inflater.inflate(R.layout.comm_dialog, null);
        setContentView(lay);
        initView(lay);
        initData();
        // Only outside touches are blocked. The back key can still cancel the dialog, and that
        // path never calls mOnCallBack.
        setCanceledOnTouchOutside(false);//屏蔽外围点击
    }

    private void initView(View lay) {
        tvTitle = lay.findViewById(R.id.tv_title);
        tvContent = lay.findViewById(R.id.tv_content);
        tvCancel = lay.findViewById(R.id.tv_cancel);
        tvOk = lay.findViewById(R.id.tv_Ok);

        tvTitle.setText(title);
        tvContent.setText(content);

    }

    private void initData() {
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_Ok:
                // dismiss() sits inside the null check, so when no callback was supplied, neither
                // button closes the dialog.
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


    /**
     * type is 1 for OK and 0 for cancel.
     */
    public interface OnCallBack {
        void callBack(int type);
    }


}
