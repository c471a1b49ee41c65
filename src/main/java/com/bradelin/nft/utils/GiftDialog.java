package com.bradelin.nft.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.ui.bean.GiftInfoModel;

/**
 * 转赠确认框：显示接收人，向本人手机发送转赠验证码，确认时把输入的验证码交给回调。
 * The confirm button does not close the dialog; the caller dismisses it after the gift
 * succeeds.
 */
public class GiftDialog implements HsSendVerifyCodeButtonNoBg.OnVerifyClickListener {
    private Dialog dialog;
    private Context mContext;
    private onButtnClickListener buttnClickListener;
    private HsSendVerifyCodeButtonNoBg codeBtn;
    private EditText etCode;

    public GiftDialog(Context context, GiftInfoModel model) {
        this.mContext = context;
        initDialog(context, model);
    }

    public interface onButtnClickListener {
        void onVerifyClick(String code);
    }

    private void initDialog(Context context, GiftInfoModel model) {
        dialog = CenterDialogWindow.create(context, R.layout.dialog_gift, true);

        TextView tvReceiver = dialog.findViewById(R.id.tv_gift_receiver);
        tvReceiver.setText("接收人ID:" + model.getUserId());
        TextView tvPhone = dialog.findViewById(R.id.tv_gift_phone);
        // The user model must already be loaded when the dialog is constructed.
        tvPhone.setText("手机号:" + UserData.getInstance().getUserModel().getPhone());

        codeBtn = dialog.findViewById(R.id.tv_gift_get_code);
        codeBtn.setOnVerifyClickListener(this);
        etCode = dialog.findViewById(R.id.et_gift_code);
        Button giftBtn = dialog.findViewById(R.id.btn_gift_confirm);
        giftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttnClickListener != null) {
                    buttnClickListener.onVerifyClick(etCode.getText().toString());
                }
            }
        });
        dialog.findViewById(R.id.tv_gift_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissDialog();
            }
        });
    }

    public void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dissmissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setOnButtnClickListener(onButtnClickListener buttnClickListener) {
        this.buttnClickListener = buttnClickListener;
    }

    /**
     * 发送转赠验证码；倒计时中不重复发送，发送成功后才开始倒计时。
     */
    @Override
    public void onVerify() {
        if (codeBtn.getIsStart()) {
            return;
        }
        RequestClient.getInstance().getGiftCode()
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, true) {
                    @Override
                    public void onNext(BaseResponseModel model) {
                        ToastUtils.showToastShort("发送成功");
                        codeBtn.startCountDownTimer();
                    }
                });
    }
}
