/*
 * Collects a phone number, a verification code and an invite code, and submits them with the
 * WxOpenId, WxUnionId and accessToken extras from the launching intent. The send-code button calls
 * onVerify through the listener registered in getInitData; it validates the number, starts the
 * button's countdown and requests a code. The submit button checks the code and number, calls
 * bindPhone, and on success stores the returned token in UserData and opens the main screen.
 */
package com.bradelin.nft.ui.activity.user;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.bean.TokenModel;
import com.bradelin.nft.ui.presenter.ILoginView;
import com.bradelin.nft.utils.AppManagerUtils;
import com.bradelin.nft.utils.CommonUtils;
import com.bradelin.nft.utils.HsSendVerifyCodeButtonNoBg;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;

public class BindPhoneActivity extends BaseActivity implements HsSendVerifyCodeButtonNoBg.OnVerifyClickListener, ILoginView {
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.tv_get_verify_code)
    HsSendVerifyCodeButtonNoBg btnGetCode;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    /**
     * Read from intent extras in onCreateNew and passed unchanged to bindPhone; each is null if
     * the intent lacks it.
     */
    String WxOpenId;
    String WxUnionId;
    String accessToken;

    @Override
    public int getContentViewId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setTitle("绑定手机号");
        setShowTitleBar(true);
        setShowBack(true);
        WxOpenId = getIntent().getStringExtra("WxOpenId");
        WxUnionId = getIntent().getStringExtra("WxUnionId");
        accessToken = getIntent().getStringExtra("accessToken");
    }

    @Override
    public void getInitData() {
        // Without this registration, taps on the send-code button never reach onVerify.
        btnGetCode.setOnVerifyClickListener(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Pressing back also finishes the splash activity through AppManagerUtils; the super
            // call still runs, so normal back handling follows.
            AppManagerUtils.getInstance().finishSpalshActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onVerify() {
        String mobile = etPhoneNum.getText().toString().trim();
        // While the countdown runs, taps are ignored, so no second code is requested.
        if (btnGetCode.getIsStart()) {
            return;
        }
        if (StringUtils.isEmpty(mobile)) {
            ToastUtils.showToastShort(R.string.please_input_your_phone);
            return;
        }
        // The length is checked after trimming, so an 11-digit number padded with spaces passes.
        if (mobile.length() != 11) {
            ToastUtils.showToastShort("请输入11位手机号");
            return;
        }
        // The countdown starts before the request, so it runs even if sending fails.
        btnGetCode.startCountDownTimer();
        // The trimmed value checked above is sent here.
        RequestClient.getInstance().sendVerifyCodeCheck(mobile).subscribe(new ProgressSubscriber<BaseResponseModel>(this, false) {

            @Override
            public void onNext(BaseResponseModel o) {
                Log.i("LoginPresenter", "sendCode success");
                ToastUtils.showToastShort(R.string.send_success);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.i("LoginPresenter", "sendCode error:" + e.getMessage());
            }
        });
    }


    @OnClick(R.id.btn_confirm_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_submit:
                if (!CommonUtils.isUsableClick()) {
                    return;

                }
                String code = etVerifyCode.getText().toString();
                if (StringUtils.isEmpty(code)) {
                    ToastUtils.showToastShort(R.string.sms_code_not_empty);
                    return;
                }
                // The code is checked only for emptiness, and that happens before the phone length
                // check. The code is sent untrimmed.
                if (etPhoneNum.getText().toString().trim().length() != 11) {
                    ToastUtils.showToastShort("请输入11位手机号");
                    return;
                }
                // The phone is trimmed again here; the invite code is sent as typed, empty if left
                // blank.
                RequestClient.getInstance().bindPhone(WxOpenId, WxUnionId, etPhoneNum.getText().toString().trim(), code, accessToken, etInviteCode.getText().toString()).subscribe(new ProgressSubscriber<TokenModel>(this, true) {
                    @Override
                    public void onNext(TokenModel tokenModel) {
                        UserData.getInstance().setToken(tokenModel.getToken());
                        openMainActivity(BindPhoneActivity.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base subscriber's error handling the user stays on this form,
                        // so they can correct the input and submit again.
                        super.onError(e);
                        Log.i("LoginPresenter", "sendCode error:" + e.getMessage());
                    }
                });

                break;
            default:
                break;
        }
    }
}
