/*
 * Confirms WeChat unlinking with an SMS code. getInitData shows the phone number from UserData and
 * prepares the RxTimer. The send button requests a code, and on success a countdown starts that
 * keeps the button disabled. Submit reads the entered code and sends it with the unlink request,
 * then closes the screen on success. Errors from both requests go to ProgressSubscriber's default
 * handling, and onCreateNew overwrites the layout's submit and phone caption texts.
 */
package com.bradelin.nft.ui.activity.setting;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.presenter.ChangePhoneNumberPresenter;
import com.bradelin.nft.utils.RxTimer;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.views.ClearEditText;

public class UnbindWxActivity extends BaseActivity {

    @BindView(R.id.tv_origin_phone)
    TextView tvOriginPhone;
    @BindView(R.id.et_sms_code)
    ClearEditText etSmsCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_phone_text)
    TextView tvPhoneName;


    private String code;
    /**
     * Set true when a code is sent and on each countdown tick, and false once the countdown ends.
     */
    private boolean isSendSms = false;

    private RxTimer rxTimer;//验证码倒计时
    private ChangePhoneNumberPresenter changePhoneNumberPresenter;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(true);
        setShowBack(true);
        setTitle("微信解绑认证");
        tvSubmit.setText("确认解绑");
        tvPhoneName.setText("手机号码");
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_change_bind_phone_frist;
    }

    @Override
    public void getInitData() {
        // The null check keeps an existing timer. onDestroy cancels rxTimer without a check, so it
        // must be created here first.
        if (rxTimer == null) rxTimer = new RxTimer();
        // Reads getUserModel() without a null check, so a model must already be cached when this
        // screen opens.
        tvOriginPhone.setText(UserData.getInstance().getUserModel().getPhone());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.tv_send_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                getUnbindCode();
                break;
            case R.id.tv_submit:
                // Only emptiness is checked before the request; length and digits are not checked.
                code = etSmsCode.getText().toString();
                if (StringUtils.isEmpty(code)) {
                    ToastUtils.showCenterToast("验证码不能为空");
                    return;
                }
                unBindWx(code);
                break;
            default:
                break;
        }
    }

    private void unBindWx(String etSmsCode) {
        RequestClient.getInstance().unBindWx(etSmsCode)
                .subscribe(new ProgressSubscriber<BaseResponseModel>(this, true) {

                    @Override
                    public void onNext(BaseResponseModel baseResponseModel) {
                        ToastUtils.showToastShort("解绑成功");
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取解绑验证码
     */
    private void getUnbindCode() {
        RequestClient.getInstance().getUnbindCode()
                .subscribe(new ProgressSubscriber<BaseResponseModel>(this, true) {

                    @Override
                    public void onNext(BaseResponseModel baseResponseModel) {
                        // The response body is ignored, so any success counts as a sent code; null
                        // is passed because onSendSmsToBindPhoneSuccess never reads its argument.
                        onSendSmsToBindPhoneSuccess(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    public void onSendSmsToBindPhoneSuccess(Object o) {
        ToastUtils.showToastShort(R.string.send_success);
        isSendSms = true;
        startTimer();

    }

    private void startTimer() {
        rxTimer.interval(1000, new RxTimer.RxAction() {
            @Override
            public void action(long number) {
                // The label shows 60 - number, so number 15 shows "(45)" and number 60 shows
                // "(0)". Once number passes 60, the timer stops and the button is enabled again
                // with the resend text and accent color.
                if (number > 60) {
                    tvSendCode.setTextColor(getResources().getColor(R.color.color_ffcfa475));
                    tvSendCode.setText(R.string.resend);
                    rxTimer.cancel();
                    tvSendCode.setEnabled(true);
                    isSendSms = false;
                } else {
                    tvSendCode.setTextColor(getResources().getColor(R.color.color_666666));
                    tvSendCode.setText("(" + (60 - number) + ")" + getString(R.string.sended));
                    // Disabling on every tick keeps the send button unclickable for the whole
                    // countdown, so no second code request can start until it ends.
                    tvSendCode.setEnabled(false);
                    isSendSms = true;
                }
                Log.e("打印时间：", "-----" + number);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the tick callbacks so they no longer touch the views of a destroyed activity.
        rxTimer.cancel();
    }
}
