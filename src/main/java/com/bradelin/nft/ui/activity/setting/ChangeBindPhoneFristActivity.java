/*
 * First step of changing the bound phone number. It shows the original number masked, sends an SMS
 * code to it on request, and checks the code the user types. The presenter makes the requests and
 * reports back through the IChangePhoneNumberView callbacks. onSendSmsToBindPhoneSuccess starts a
 * 60-step countdown on the send button. onVerifiedUserBindPhoneSmsSuccess opens
 * ChangeBindPhoneSecondActivity with the verified code.
 */
package com.bradelin.nft.ui.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelin.nft.R;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.callback.IChangePhoneNumberView;
import com.bradelin.nft.ui.presenter.ChangePhoneNumberPresenter;
import com.bradelin.nft.utils.AppManagerUtils;
import com.bradelin.nft.utils.RxTimer;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.views.ClearEditText;

/**
 * 首先确定原手机号
 */
public class ChangeBindPhoneFristActivity extends BaseActivity implements IChangePhoneNumberView {
    @BindView(R.id.tv_origin_phone)
    TextView tvOriginPhone;
    @BindView(R.id.et_sms_code)
    ClearEditText etSmsCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Created in onCreateNew, with this activity registered as its view callback.
     */
    private ChangePhoneNumberPresenter changePhoneNumberPresenter;
    /**
     * Drives the resend countdown. It is created in getInitData and cancelled in onDestroy.
     */
    private RxTimer rxTimer;
    private boolean isSendSms = false;
    /**
     * Holds the code that was last submitted, so the verification callback can forward that same
     * value.
     */
    private String code;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(true);
        setShowBack(true);
        setTitle(R.string.edit_phone);
        changePhoneNumberPresenter = new ChangePhoneNumberPresenter(this);
        changePhoneNumberPresenter.setIChangePhoneNumberViewView(this);
        AppManagerUtils.getInstance().setFirstActivity(this);

    }

    @Override
    public void getInitData() {
        // Created only once, so a repeated getInitData reuses the same timer.
        if (rxTimer == null) {
            rxTimer = new RxTimer();
        }
        String phone = getIntent().getStringExtra("phone");
        // Masks only when the length is 11. For example, 12345678901 becomes 123****8901. Any
        // other length leaves tvOriginPhone unchanged.
        if (StringUtils.getLength(phone, true) == 11) {
            //原手机号的中间四位用****代替
            String substringFrist = phone.substring(0, 3);//取前三位
            String substringLast = phone.substring(7, 11);//取后四位
            tvOriginPhone.setText(substringFrist + "****" + substringLast);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_change_bind_phone_frist;
    }


    @OnClick({R.id.tv_send_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code://发送短信验证码
                changePhoneNumberPresenter.sendSmsToBindPhone();
                break;
            case R.id.tv_submit://验证原手机验证码
                // Read at submit time. An empty code only shows a toast and sends no request.
                code = etSmsCode.getText().toString();
                if (StringUtils.isEmpty(code)) {
                    ToastUtils.showCenterToast("验证码不能为空");
                } else {
                    changePhoneNumberPresenter.verifiedUserBindPhoneSms(code);
                }
                break;
        }
    }

    @Override
    public void onSendSmsToBindPhoneSuccess(Object object) {
        ToastUtils.showToastShort(R.string.send_success);
        isSendSms = true;
        // The countdown starts only after the presenter reports that the SMS was sent.
        startTimer();
    }

    @Override
    public void onVerifiedUserBindPhoneSmsSuccess(Object object) {
        // code still holds the value read on submit, so the next screen gets the code that was
        // just verified.
        startActivity(new Intent(this, ChangeBindPhoneSecondActivity.class)
                .putExtra("code", code)
        );
    }

    @Override
    public void onVerifiedUserBindPhoneSuccess(Object object) {

    }

    private void startTimer() {
        // Ticks every 1000 ms with a growing count. For example, at number 15 the button reads
        // "(45)" followed by the sent text and stays disabled. Once number passes 60, the button
        // turns clickable again as resend, and the timer is cancelled.
        rxTimer.interval(1000, new RxTimer.RxAction() {
            @Override
            public void action(long number) {
                if (number > 60) {
                    tvSendCode.setTextColor(getResources().getColor(R.color.color_ffcfa475));
                    tvSendCode.setText(R.string.resend);
                    // Cancelling here stops further ticks, so the countdown does not restart past
                    // zero.
                    rxTimer.cancel();
                    tvSendCode.setEnabled(true);
                    isSendSms = false;
                } else {
                    tvSendCode.setTextColor(getResources().getColor(R.color.color_666666));
                    tvSendCode.setText("(" + (60 - number) + ")" + getString(R.string.sended));
                    tvSendCode.setEnabled(false);
                    isSendSms = true;
                }
                Log.e("打印时间：", "-----" + number);
            }
        });
    }

    @Override
    public void onEditUserBindPhoneSmsSuccess(Object object) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        rxTimer.cancel();
    }
}
