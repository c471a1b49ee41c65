/*
 * Handles phone-and-password sign-in and the links out of it. Validated credentials go to
 * LoginPresenter.loginByPwd, with the password replaced by its MD5 digest. Other taps open SMS
 * login, registration, password recovery, guest entry or a WeChat authorization request.
 * onCreateNew must run before any click, because it creates the presenter, attaches this activity
 * as its view and fetches the shared WeChat API object that the handlers use. The isVisible flag
 * tracks whether the password field is masked and drives the eye-icon toggle.
 */
package com.bradelin.nft.ui.activity.user;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.bradelin.nft.NftApplication;
import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.security.CryptionUtil;
import com.bradelin.nft.ui.presenter.ILoginView;
import com.bradelin.nft.ui.presenter.LoginPresenter;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class PasswordLoginActivity extends BaseActivity implements ILoginView {

    @BindView(R.id.iv_btn_back_login)
    ImageView ivBack;
    @BindView(R.id.tv_go_to_modify_psw)
    TextView tvGoToModifyPsw;
    @BindView(R.id.iv_cipherText)
    ImageView ivCipherText;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.tv_register_now)
    TextView tvRegister;


    /**
     * Created in onCreateNew with this activity as both its context and its view. The submit
     * branch calls it directly.
     */
    private LoginPresenter mLoginPresenter;
    /**
     * True means the next toggle will reveal the password as plain text.
     */
    private boolean isVisible = true;
    private IWXAPI iwxapi;

    @Override
    public int getContentViewId() {
        return R.layout.activity_password_login;
    }

    @Override
    public void getInitData() {

    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);

        ImmersionBar.with(this)
                .statusBarColor(R.color.color_background)
                .statusBarDarkFont(false)
                .init();

        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.setView(this);

        iwxapi = NftApplication.getInstance().getmWxApi();

        // Underlines the register link through its text paint.
        tvRegister.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }



    @OnClick({R.id.tv_no_login, R.id.btn_login_submit, R.id.iv_btn_back_login, R.id.tv_go_to_modify_psw, R.id.iv_cipherText,R.id.tv_login_by_sms,R.id.tv_register_now,R.id.iv_wx_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_no_login:
                openMainActivity(this);
                break;
            case R.id.btn_login_submit:
                // Checks run in order and stop at the first failure with a centred toast: empty
                // phone, then a phone shorter than 11 characters, then a password length outside 6
                // to 16. Example: a 10-digit phone shows the ensure-phone message, and the
                // password is never checked.
                String phone = et_phone.getText().toString();
                String password = et_pwd.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showCenterToast(getString(R.string.please_input_your_phone));
                    return;
                }
                // Only a lower bound is enforced here, so a phone longer than 11 characters passes
                // this check.
                if (phone.length() < 11) {
                    ToastUtils.showCenterToast(getString(R.string.please_input_your_phone_ensure));
                    return;
                }
                // Both bounds are inclusive: a length of 5 or 17 is rejected, while 6 and 16 pass.
                if (StringUtils.getLength(password, true) < 6 || StringUtils.getLength(password, true) > 16) {
                    ToastUtils.showCenterToast(R.string.please_input_from_six_to_sixteen_psw);
                    return;
                }
                // The raw phone is stored in UserData before the request is sent, so it is set
                // whatever the login outcome.
                UserData.getInstance().setRealPhone(phone);
                // Only the MD5 digest of the password is passed on; the plain text stays in the
                // field.
                mLoginPresenter.loginByPwd(phone, CryptionUtil.md5(password));

                break;

            case R.id.iv_btn_back_login:
                finish();
                break;

            case R.id.tv_go_to_modify_psw:
                openActivity(FindPasswordActivity.class);
                break;

            case R.id.iv_cipherText:

                // Each tap swaps between plain and masked text and swaps the eye icon. It then
                // moves the cursor to the end, because changing the transformation method resets
                // the selection.
                if (isVisible) {
                    et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isVisible = false;
                    ivCipherText.setBackgroundResource(R.drawable.l03_eye_open);
                    et_pwd.setSelection(et_pwd.length());
                } else {
                    et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isVisible = true;
                    ivCipherText.setBackgroundResource(R.drawable.l03_eye_close);
                    et_pwd.setSelection(et_pwd.length());
                }
                break;
            case R.id.tv_login_by_sms:
                // SMS login and registration both open CodeLoginActivity. The LoginType extra,
                // login or register, selects the flow.
                startActivity(new Intent(this,CodeLoginActivity.class).putExtra("LoginType","login"));
                break;

            case R.id.tv_register_now:
                Intent intent = new Intent();
                intent.putExtra("LoginType","register");
                intent.setClass(this,CodeLoginActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_wx_login:

                // No request is sent unless the WeChat app is installed; otherwise only a short
                // toast appears.
                if(!iwxapi.isWXAppInstalled()){
                    ToastUtils.showToastShort("您还未安装微信客户端");
                    return;
                }
                // The authorization result arrives asynchronously through the SDK, not as a return
                // value of sendReq.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state  = "wechat_sdk_demo_test";
                iwxapi.sendReq(req);
                break;
        }
    }

}
