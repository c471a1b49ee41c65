/*
 * Second step of rebinding the account phone: the user enters a new number, requests an SMS code
 * for it, then submits the code. Sending goes through PhoneSmsPresenter, and its success callback
 * starts a countdown on the send button. Submitting calls
 * ChangePhoneNumberPresenter.editUserBindPhone with the code carried in from the previous screen,
 * the new number and the new SMS code. That call's success callback asks the same presenter to
 * verify the new number, and a successful verify closes the screen. The newPhone field is shared
 * between the submit click and the later verify call.
 */
package com.bradelin.nft.ui.activity.setting;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelin.nft.R;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.callback.IChangePhoneNumberView;
import com.bradelin.nft.ui.callback.IPhoneSmsView;
import com.bradelin.nft.ui.presenter.ChangePhoneNumberPresenter;
import com.bradelin.nft.ui.presenter.PhoneSmsPresenter;
import com.bradelin.nft.utils.AppManagerUtils;
import com.bradelin.nft.utils.RxTimer;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.views.ClearEditText;

public class ChangeBindPhoneSecondActivity extends BaseActivity implements IChangePhoneNumberView, IPhoneSmsView {


    @BindView(R.id.et_new_phone)
    ClearEditText etNewPhone;
    @BindView(R.id.et_sms_code)
    ClearEditText etSmsCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private ChangePhoneNumberPresenter changePhoneNumberPresenter;
    private PhoneSmsPresenter phoneSmsPresenter;
    /**
     * oldCode comes from the launching intent; newPhone and code are re-read from the inputs on
     * each click, so the verify step uses the number read at the last click.
     */
    private String newPhone,code,oldCode;
    private RxTimer rxTimer;
    private boolean isSendSms=false;

    @Override
    public int getContentViewId() {
        return R.layout.activity_change_bind_phone_second;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {

        setShowTitleBar(true);
        setShowBack(true);

        setTitle(R.string.bind_new_phone);

        // Both presenters get this activity as their view, so their results come back through the
        // interface methods below.
        changePhoneNumberPresenter = new ChangePhoneNumberPresenter(this);
        changePhoneNumberPresenter.setIChangePhoneNumberViewView(this);

        phoneSmsPresenter = new PhoneSmsPresenter(this);
        phoneSmsPresenter.setIPhoneSmsView(this);
    }

    @Override
    public void getInitData() {
        // oldCode is null if the launching intent has no "code" extra, and it is passed unchanged
        // to editUserBindPhone.
        oldCode= getIntent().getStringExtra("code");

        // Creates the timer only once, so a repeat call keeps the same instance that startTimer
        // and onDestroy use.
        if (rxTimer == null) {
            rxTimer = new RxTimer();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the click handlers through
        // ChangeBindPhoneSecondActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_send_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:

                newPhone = etNewPhone.getText().toString();

                // An invalid number only shows a toast; no code is requested.
                if (!StringUtils.isPhone(newPhone)) {
                    ToastUtils.showCenterToast("请填写正确格式的手机号码");
                }else{
                    phoneSmsPresenter.sendVerifyCode(newPhone);
                }


                break;
            case R.id.tv_submit:
                newPhone = etNewPhone.getText().toString();
                code = etSmsCode.getText().toString();

                // The code is checked before the phone format, so an empty code stops the submit
                // even when the number is also wrong.
                if (StringUtils.isEmpty(code)){
                    ToastUtils.showCenterToast("验证码不能为空");
                    return;
                }

                if (!StringUtils.isPhone(newPhone)) {
                    ToastUtils.showCenterToast("请填写正确格式的手机号码");
                }else{
                    changePhoneNumberPresenter.editUserBindPhone(oldCode,newPhone,code);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onSendSmsToBindPhoneSuccess(Object data) {

    }

    @Override
    public void onEditUserBindPhoneSmsSuccess(Object data) {
        // Second step of the change: once the edit call succeeds, the number read at submit time
        // is verified, and that success arrives in onVerifiedUserBindPhoneSuccess.
        changePhoneNumberPresenter.verifiedUserBindPhone(newPhone);
    }

    @Override
    public void onVerifiedUserBindPhoneSmsSuccess(Object data) {

    }

    @Override
    public void onVerifiedUserBindPhoneSuccess(Object data) {
        ToastUtils.showCenterToast("修改成功！");
        AppManagerUtils.getInstance().finishFirstActivity();
        finish();
    }

    @Override
    public void onCheckSmsVerifiedSuccess(BaseResponseModel model) {

    }

    private void startTimer() {

        rxTimer.interval(1000L, new RxTimer.RxAction() {
            @Override
            public void action(long number) {
                // Ticks up to 60 show 60 minus the tick, so tick 15 shows (45) and tick 60 shows
                // (0). The first tick above 60 restores the resend label, cancels the timer and
                // re-enables the button.
                if (number > 60) {
                    tvSendCode.setTextColor(getResources().getColor(R.color.color_ffcfa475));
                    tvSendCode.setText(R.string.resend);
                    rxTimer.cancel();
                    tvSendCode.setEnabled(true);
                    isSendSms=false;
                } else {
                    tvSendCode.setTextColor(getResources().getColor(R.color.color_666666));
                    tvSendCode.setText("(" + (60 - number) + ")" + getString(R.string.sended));
                    // The button stays disabled during the countdown, so no new code can be
                    // requested until the timer resets it.
                    tvSendCode.setEnabled(false);
                    isSendSms=true;
                }

                Log.e("打印时间：", "-----" + number);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks so the callback no longer updates tvSendCode after the screen is gone.
        rxTimer.cancel();
    }

    @Override
    public void onSendSmsVerifiedSuccess(BaseResponseModel model) {
        ToastUtils.showToastShort(R.string.send_success);
        isSendSms=true;
        // The countdown starts only after the send succeeds, so a failed request starts no
        // countdown.
        startTimer();
    }
}
