/*
 * Text input dialog prefilled with the caller's content. Its OK and Cancel buttons both read the
 * field and pass the text to OnCallBack with type 1 or 0. Either button refuses empty input with a
 * centered toast and keeps the dialog open, so the user cannot leave through Cancel without typing
 * something. Only outside-touch cancelling is turned off, so the back key can still close it.
 */
package com.bradelin.nft.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradelin.nft.R;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;

/**
 * @des 输入弹窗，确定和取消都需填写内容
 */
public class CommonInputDialog extends Dialog implements View.OnClickListener{
    private EditText etContent;
    private TextView tvOk, tvCancel;
    private Activity context;
    private LayoutInflater inflater;
    private OnCallBack mOnCallBack;
    private String content;
    private String des;

    public CommonInputDialog(Activity context, String content, OnCallBack mOnCallBack) {
        super(context, R.style.dialog);
        this.context = context;
        this.content = content;
        this.mOnCallBack = mOnCallBack;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_common_input, null);
        setContentView(view);
        initView(view);
        initData();
        setCanceledOnTouchOutside(false);
    }

    private void initView(View view) {
        etContent = view.findViewById(R.id.et_content);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvOk = view.findViewById(R.id.tv_Ok);
        etContent.setText(content);
    }

    private void initData() {
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_Ok:
                // The untrimmed text is stored in des and passed on exactly as typed. On empty
                // input the return skips both the callback and dismiss.
                des = etContent.getText().toString();
                if (StringUtils.isEmpty(des)){
                    ToastUtils.showCenterToast("输入不能为空！");
                    return;
                }
                if (mOnCallBack != null) {
                    mOnCallBack.callBack(1, des);
                    dismiss();
                }
                break;
            case R.id.tv_cancel:
                // Cancel applies the same non-empty rule as OK and differs only in reporting type
                // 0, so the caller also receives the edited text on cancel.
                des = etContent.getText().toString();
                if (StringUtils.isEmpty(des)){
                    ToastUtils.showCenterToast("输入不能为空！");
                    return;
                }
                if (mOnCallBack != null) {
                    mOnCallBack.callBack(0, des);
                    dismiss();
                }
                break;
        }
    }

    public interface OnCallBack {
        void callBack(int type, String des);
    }
}
