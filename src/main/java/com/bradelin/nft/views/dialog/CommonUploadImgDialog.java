/*
 * Image preview dialog with a close control and a re-upload button. When onCreate runs, the
 * caller's content string is handed to Glide as the image source for the FrescoImageView. A tap
 * reports 1 for upload again or 0 for close through OnCallBack, and the dialog closes only after
 * reporting to a non-null callback. Touching outside is ignored.
 */
package com.bradelin.nft.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bradelin.nft.R;
import com.bradelin.nft.widget.FrescoImageView;

/**
 * @des 通用 上传图片弹窗
 */
public class CommonUploadImgDialog extends Dialog implements View.OnClickListener {
    private TextView tvTitle, tvUploadAgain;
    private FrescoImageView fivIcon;
    private LinearLayout llClose;
    private Activity context;
    private LayoutInflater inflater;
    private OnCallBack mOnCallBack;
    private String content;

    public CommonUploadImgDialog(Activity context, String content, OnCallBack mOnCallBack) {
        super(context, R.style.dialog);
        this.context = context;
        this.content = content;
        this.mOnCallBack = mOnCallBack;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_common_upload_img, null);
        setContentView(view);
        initView(view);
        initData();
        setCanceledOnTouchOutside(false);
    }

    private void initView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        llClose = view.findViewById(R.id.ll_close);
        fivIcon = view.findViewById(R.id.fiv_icon);
        tvUploadAgain = view.findViewById(R.id.tv_upload_again);
        // Glide is bound to the Activity passed to the constructor, so the request follows that
        // Activity's lifecycle. content is the load model, for example a URL or a file path
        // string.
        Glide.with(context).load(content).into(fivIcon);
    }

    private void initData() {
        llClose.setOnClickListener(this);
        tvUploadAgain.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Type 1 is upload again and 0 is close. If no callback was given, neither control
        // dismisses the dialog.
        switch (v.getId()) {
            case R.id.tv_upload_again:
                if (mOnCallBack != null) {
                    mOnCallBack.callBack(1);
                    dismiss();
                }
                break;
            case R.id.ll_close:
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
