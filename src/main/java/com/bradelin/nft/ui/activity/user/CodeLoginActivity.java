/*
 * Shows one screen that serves both phone-number login and registration by SMS code. It switches
 * its layout by the loginType value taken from the launching intent, which is read in onCreateNew
 * and again in onNewIntent. registerOrLoginWwitchView then rebuilds the presenter and toggles the
 * views for that mode. onVerify first asks the server whether the number exists, and only after
 * that has LoginPresenter send a code. onViewClicked checks the inputs, saves them into UserData
 * and calls the presenter's login or register method. In register mode the isAgree flag must be
 * set, by the checkbox or the dialog, before the code or WeChat login paths go ahead.
 */
package com.bradelin.nft.ui.activity.user;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.bradelin.nft.NftApplication;
import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.bean.ResModel;
import com.bradelin.nft.ui.presenter.ILoginView;
import com.bradelin.nft.ui.presenter.LoginPresenter;
import com.bradelin.nft.utils.AppManagerUtils;
import com.bradelin.nft.utils.HsSendVerifyCodeButtonNoBg;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.views.dialog.PermissionAndPrivacyDialogTip;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class CodeLoginActivity extends BaseActivity implements ILoginView, HsSendVerifyCodeButtonNoBg.OnVerifyClickListener {


    @BindView(R.id.et_phone)
    EditText etPhoneNum;

    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;

    @BindView(R.id.tv_get_verify_code)
    HsSendVerifyCodeButtonNoBg btnGetCode;

    @BindView(R.id.iv_is_select)
    ImageView ivIsSelect;

    @BindView(R.id.btn_login)
    Button btnLogin;

    @BindView(R.id.tv_bottom_text)
    TextView tvBottomText;

    @BindView(R.id.ll_login_bottom)
    LinearLayout llLoginBottom;

    @BindView(R.id.tv_login_by_pwd)
    TextView tvLoginByPwd;

    @BindView(R.id.ll_invite_code)
    LinearLayout llInviteCode;

    @BindView(R.id.iv_btn_back_login)
    ImageView btnBack;

    @BindView(R.id.tv_register_now)
    TextView tvRegister;

    @BindView(R.id.et_invite_code)
    EditText etInviteCode;

    @BindView(R.id.ll_register_now)
    LinearLayout llRegister;

    /**
     * WeChat API handle, fetched from the application object on every mode switch and used only to
     * send the WeChat auth request.
     */
    private IWXAPI iwxapi;

    private LoginPresenter mLoginPresenter;

    /**
     * Kept in a field so the dialog's own callback can dismiss it; showDialog builds a new
     * instance on each call.
     */
    PermissionAndPrivacyDialogTip commonDialogTip;
    /**
     * Agreement flag, toggled by the checkbox and set by the dialog. A mode switch through
     * onNewIntent does not reset it, so an acceptance given in one mode carries over.
     */
    private boolean isAgree = false;
    /**
     * Either "login" or "register". Another non-empty extra would be stored as is, match neither
     * branch of the mode switch, and leave the login button doing nothing after its input checks.
     */
    private String loginType = "login";


    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // An absent or empty extra keeps the current value, so a first launch without the extra
        // opens in login mode.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("LoginType"))) {
            loginType = getIntent().getStringExtra("LoginType");
        }
        registerOrLoginWwitchView();

    }


    /**
     * Applies the mode carried by a later intent to the existing screen; an empty extra keeps the
     * previous mode.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!StringUtils.isEmpty(intent.getStringExtra("LoginType"))) {
            loginType = intent.getStringExtra("LoginType");
        }
        registerOrLoginWwitchView();
    }

    /**
     * Re-applies the status bar style, creates a fresh presenter bound to this view, and sets
     * visibility for the mode. Register shows the invite-code row, the bottom agreement row and
     * the back button, and hides the password-login and register links. Login does the reverse,
     * making the back button INVISIBLE so it still keeps its layout space.
     */
    private void registerOrLoginWwitchView() {
        setShowTitleBar(false);
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_background)
                .statusBarDarkFont(false)
                .init();
        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.setView(this);

        if ("register".equals(loginType)) {
            tvLoginByPwd.setVisibility(View.GONE);
            btnLogin.setText("注册并登录");
            llInviteCode.setVisibility(View.VISIBLE);
            llLoginBottom.setVisibility(View.VISIBLE);
            llRegister.setVisibility(View.GONE);
            btnBack.setVisibility(View.VISIBLE);
        } else if ("login".equals(loginType)) {
            tvLoginByPwd.setVisibility(View.VISIBLE);
            llInviteCode.setVisibility(View.GONE);
            llLoginBottom.setVisibility(View.GONE);
            btnBack.setVisibility(View.INVISIBLE);
            llRegister.setVisibility(View.VISIBLE);
            btnLogin.setText(getString(R.string.login));
        }
        iwxapi = NftApplication.getInstance().getmWxApi();
        // setFlags replaces the paint's existing flags with the underline flag alone.
        tvRegister.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The splash activity is finished as well, and the key still falls through to the
                // normal back handling below.
                AppManagerUtils.getInstance().finishSpalshActivity();
                break;

        }


        return super.onKeyDown(keyCode, event);
    }

    @Override

    public void getInitData() {
        // Makes taps on the code button call onVerify; the bottom text is then styled through the
        // base class.
        btnGetCode.setOnVerifyClickListener(this);

        setContentColor(tvBottomText, this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_code_login;
    }

    /**
     * A callback status of 1 sets isAgree and checks the box icon but does not dismiss the dialog
     * here. Any other status dismisses it and leaves isAgree unchanged. setLoginAgree is called
     * only after show().
     */
    private void showDialog() {
        commonDialogTip = new PermissionAndPrivacyDialogTip(this, new PermissionAndPrivacyDialogTip.OnCallBack() {
            @Override
            public void callBack(int status) {
                if (1 == status) {
                    isAgree = true;
                    ivIsSelect.setImageResource(R.mipmap.potocol_slected);

                } else {
                    commonDialogTip.dismiss();

                }
            }
        });
        commonDialogTip.show();
        commonDialogTip.setLoginAgree();
    }

    /**
     * One handler for seven views; the generated binding reaches it through debouncing click
     * listeners.
     */
    @OnClick({R.id.btn_login, R.id.iv_is_select, R.id.iv_wx_login, R.id.tv_login_by_pwd, R.id.tv_no_login, R.id.tv_register_now, R.id.iv_btn_back_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // In register mode agreement is demanded first, so the dialog appears even when
                // both fields are empty.
                if ("register".equals(loginType) && !isAgree) {
                    showDialog();
                    return;
                }

                String phone = etPhoneNum.getText().toString();
                String code = etVerifyCode.getText().toString();
                // Both fields must be non-empty and the phone exactly 11 characters. Unlike
                // onVerify the phone is not trimmed here, so "1234567890 " (ten digits plus a
                // space) passes the length check.
                if (StringUtils.isEmpty(phone) | StringUtils.isEmpty(code)) {
                    ToastUtils.showToastShort("请输入手机号及验证码");
                    return;
                }
                if (phone.length() != 11) {
                    ToastUtils.showToastShort("请输入11位手机号");
                    return;
                }
                // Phone and code are stored before the presenter call, so they stay in UserData
                // whatever the request returns.
                UserData.getInstance().setPhone(phone);
                UserData.getInstance().setRealPhone(phone);
                UserData.getInstance().setVerifyCode(code);
                if ("register".equals(loginType)) {
                    if (!isAgree && view.getId() != R.id.iv_is_select) {
                        showDialog();
                    } else {
                        // The invite code is passed as typed and may be empty.
                        mLoginPresenter.codeRegister(phone, code, etInviteCode.getText().toString());
                    }
                } else if ("login".equals(loginType)) {
                    mLoginPresenter.loginByCode(phone, code);
                }
                break;
            case R.id.iv_is_select:
                confirmProtocol();
                break;
            case R.id.iv_wx_login:
                if ("register".equals(loginType) && !isAgree) {
                    showDialog();
                    return;
                }

                // Builds a WeChat SDK auth request for the user-info scope and sends it; no reply
                // is handled in this class.
                if (iwxapi.isWXAppInstalled()) {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    iwxapi.sendReq(req);

                } else {
                    ToastUtils.showToastShort("您还未安装微信客户端");
                }
                break;
            case R.id.tv_no_login:
                openMainActivity(this);
                break;
            case R.id.tv_login_by_pwd:
                openActivity(PasswordLoginActivity.class);
                break;
            case R.id.tv_register_now:
                // The field is set before starting the new intent, whose extra carries the same
                // value if it comes back through onNewIntent.
                loginType = "register";
                Intent intent = new Intent();
                intent.putExtra("LoginType", "register");
                intent.setClass(CodeLoginActivity.this, CodeLoginActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_btn_back_login:
                loginType = "login";
                Intent intent2 = new Intent();
                intent2.putExtra("LoginType", "login");
                intent2.setClass(CodeLoginActivity.this, CodeLoginActivity.class);
                startActivity(intent2);


                break;
        }
    }


    /**
     * Flips the agreement flag and swaps the checkbox image to match.
     */
    private void confirmProtocol() {
        if (isAgree) {
            isAgree = false;
            ivIsSelect.setImageResource(R.mipmap.protocol_unselect);
        } else {
            isAgree = true;
            ivIsSelect.setImageResource(R.mipmap.potocol_slected);
        }
    }

    @Override
    public void onVerify() {
        // Does nothing while the countdown runs; otherwise the trimmed phone must be non-empty and
        // 11 characters before the server is asked whether the number is registered.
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


                        // Registration needs an unused number: a true result means the number is
                        // taken, so no code is sent.
                        if ("register".equals(loginType)) {
                            Log.i(TAG, "loginType:" + loginType + ",baseResponseModel.getResult():" + baseResponseModel.getResult());
                            if (baseResponseModel.getResult()) {
                                ToastUtils.showToastShort("该手机号已注册");
                            } else {
                                // sendCode gets the trimmed field text. The toast and countdown
                                // follow the call directly and do not wait for its outcome.
                                mLoginPresenter.sendCode(etPhoneNum.getText().toString().trim());
                                ToastUtils.showToastShort(R.string.send_success);
                                btnGetCode.startCountDownTimer();
                            }
                        }
                        // Login needs the opposite, sending a code only for a registered number.
                        // This is a separate if, but loginType holds one value, so at most one
                        // branch acts.
                        if ("login".equals(loginType)) {
                            if (baseResponseModel.getResult()) {
                                mLoginPresenter.sendCode(etPhoneNum.getText().toString().trim());
                                ToastUtils.showToastShort(R.string.send_success);
                                btnGetCode.startCountDownTimer();

                            } else {
                                ToastUtils.showToastShort("该手机号未注册");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the base subscriber's onError the failure is only logged, and no
                        // countdown is started here.
                        Log.i("LoginPresenter", "sendCode error:" + e.getMessage());
                    }
                });
    }
}
