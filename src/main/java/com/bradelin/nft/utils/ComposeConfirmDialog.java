/*
 * Wraps a dialog that shows the current user's phone number, lets the user request a verification
 * code and hands the typed code to a listener. The constructor builds all views once; showDialog
 * and dissmissDialog only toggle visibility. Tapping the code button calls onVerify, which
 * requests a code from the server and starts the button's countdown on success. Tapping the
 * confirm button passes the raw input to the registered onButtnClickListener and leaves the dialog
 * open.
 */
package com.bradelin.nft.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;

public class ComposeConfirmDialog implements HsSendVerifyCodeButtonNoBg.OnVerifyClickListener {
    private Dialog dialog;
    private onButtnClickListener buttnClickListener;
    private HsSendVerifyCodeButtonNoBg codeBtn;
    private EditText etCode;
    private Context mContext;
    private Button giftBtn;
    private ImageView ivDialog;

    public ComposeConfirmDialog(Context mContext) {
        initDialog(mContext);
        // mContext is only read in onVerify, which runs on a later click, so setting it after
        // initDialog still has it ready in time.
        this.mContext = mContext;
    }

    public interface onButtnClickListener {
        void onVerifyClick(String code);
    }

    private void initDialog(Context mContext) {
        dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_compose_confirm);
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        // This later call overrides the false set above, so a tap outside does dismiss the dialog.
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is three quarters of the screen, e.g. 1080 - 1080/4 = 810 pixels on a
        // 1080-pixel-wide screen.
        lp.width = ScreenUtils.getScreenWidth(mContext) - ScreenUtils.getScreenWidth(mContext) / 4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.dialog);
        // A transparent window background leaves only the layout's own shape visible.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        TextView tvPhone = dialog.findViewById(R.id.tv_giver_phone);
        // The phone text is set once here, at construction.
        tvPhone.setText("手机号:"+ UserData.getInstance().getUserModel().getPhone());

        codeBtn = dialog.findViewById(R.id.tv_get_verify_code);
        codeBtn.setOnVerifyClickListener(this);
        etCode = dialog.findViewById(R.id.et_dialog_code);
        giftBtn = dialog.findViewById(R.id.btn_gift_to);
        giftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != buttnClickListener) {
                    // The text is passed as typed, possibly empty; checking it and dismissing the
                    // dialog are left to the listener.
                    buttnClickListener.onVerifyClick(etCode.getText().toString());
                }
            }
        });

        View btnCancel = dialog.findViewById(R.id.tv_cancel_compose);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 显示dialog
     */
    public void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 取消dialog
     */
    public void dissmissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 按钮回调
     */
    public void setOnButtnClickListener(onButtnClickListener buttnClickListener) {
        this.buttnClickListener = buttnClickListener;
    }

    @Override
    public void onVerify() {
        // Taps during a running countdown are ignored, so no second request is sent.
        if(codeBtn.getIsStart()){
            return;
        }
        RequestClient.getInstance().getGiftCode()
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext,true){
                    @Override
                    public void onNext(BaseResponseModel model) {
                        ToastUtils.showToastShort(R.string.send_success);
                        // The countdown starts only after the request succeeds, so a failed
                        // request leaves the button usable.
                        codeBtn.startCountDownTimer();
                    }
                });
    }
}
