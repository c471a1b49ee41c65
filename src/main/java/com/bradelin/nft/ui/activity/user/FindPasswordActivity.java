/*
 * Runs the first step of password recovery: the user requests an SMS code for a registered phone
 * number and then submits it for checking by the server. onVerify gates the code request on a
 * running countdown, the phone format and a server existence check. The next-step handler calls
 * checkVerifyCode and, when onNext arrives, saves phone and code into UserData and opens
 * ResetPasswordActivity.
 */
package com.bradelin.nft.ui.activity.user;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.bean.ResModel;
import com.bradelin.nft.ui.presenter.ILoginView;
import com.bradelin.nft.ui.presenter.LoginPresenter;
import com.bradelin.nft.utils.HsSendVerifyCodeButtonNoBg;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;

public class FindPasswordActivity extends BaseActivity implements ILoginView, HsSendVerifyCodeButtonNoBg.OnVerifyClickListener {


    @BindView(R.id.et_phone)
    EditText etPhoneNum;

    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;

    @BindView(R.id.tv_get_verify_code)
    HsSendVerifyCodeButtonNoBg btnGetCode;

    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.iv_btn_back_login)
    ImageView btnBack;


    /**
     * Used here only to send the SMS code.
     */
    private LoginPresenter mLoginPresenter;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_background)
                .statusBarDarkFont(false)
                .init();
        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.setView(this);

    }


    @Override
    public void getInitData() {
        // Makes taps on the code button call onVerify.
        btnGetCode.setOnVerifyClickListener(this);

    }

    @Override
    public int getContentViewId() {


        return R.layout.activity_find_password;
    }

    @OnClick({R.id.btn_next_step, R.id.iv_btn_back_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next_step:
                String phone = etPhoneNum.getText().toString();
                String code = etVerifyCode.getText().toString();
                // Only emptiness is checked here, with no trim or length check; whether the pair
                // is valid is left to checkVerifyCode.
                if (StringUtils.isEmpty(phone) | StringUtils.isEmpty(code)) {
                    ToastUtils.showToastShort("请先输入手机号及验证码");
                    return;
                }

                // UserData is written and the next screen opened only inside onNext, so if onNext
                // never runs, both stay untouched and this screen stays open.
                RequestClient.getInstance().checkVerifyCode(phone, code)
                        .subscribe(new ProgressSubscriber<BaseResponseModel>(this, false) {
                            @Override
                            public void onNext(BaseResponseModel baseResponseModel) {
                                Log.i(TAG, "验证通过");
                                UserData.getInstance().setPhone(phone);
                                UserData.getInstance().setRealPhone(phone);
                                UserData.getInstance().setVerifyCode(code);

                                openActivity(ResetPasswordActivity.class);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        });

                break;
            case R.id.iv_btn_back_login:
                finish();
                break;
        }
    }

    @Override
    public void onVerify() {
        // The trimmed phone is captured by the subscriber below and reused for sendCode, rather
        // than re-reading the field.
        String phone = etPhoneNum.getText().toString().trim();
        if (btnGetCode.getIsStart()) {
            return;
        } else if (StringUtils.isEmpty(phone)) {
            ToastUtils.showToastShort(R.string.please_input_your_phone);
            return;
        } else if (phone.length() != 11) {
            ToastUtils.showToastShort("请输入11位手机号");
            return;
        }

        RequestClient.getInstance()
                .getUserExist(phone)
                .subscribe(new ProgressSubscriber<ResModel>(this, false) {
                    @Override
                    public void onNext(ResModel baseResponseModel) {
                        Log.i("LoginPresenter", "sendCode success");
                        // A code is sent only when the server reports the number as registered.
                        // The success toast and countdown start right after the sendCode call,
                        // without waiting for it.
                        if (baseResponseModel.getResult()) {
                            mLoginPresenter.sendCode(phone);
                            ToastUtils.showToastShort(R.string.send_success);
                            btnGetCode.startCountDownTimer();

                        } else {
                            ToastUtils.showToastShort("该手机号未注册");

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only logged after the base subscriber's handling; the countdown does not
                        // start.
                        Log.i("LoginPresenter", "sendCode error:" + e.getMessage());
                    }
                });

    }
}
