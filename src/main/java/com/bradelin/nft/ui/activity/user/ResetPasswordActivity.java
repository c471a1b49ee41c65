/*
 * Lets the user choose a new password by typing it twice, then submits it through
 * LoginPresenter.setPassword along with the phone and verification code already held in UserData.
 * onCreateNew creates the presenter and attaches this activity as its view, which the submit
 * branch depends on. Both password fields share one visibility flag, so either eye icon toggles
 * masking on both fields together.
 */
package com.bradelin.nft.ui.activity.user;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.security.CryptionUtil;
import com.bradelin.nft.ui.presenter.ILoginView;
import com.bradelin.nft.ui.presenter.LoginPresenter;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;

public class ResetPasswordActivity extends BaseActivity implements ILoginView {

    @BindView(R.id.iv_btn_back_login)
    ImageView ivBack;
    @BindView(R.id.et_pwd_first)
    EditText etPwFirst;
    @BindView(R.id.iv_cipherText_1)
    ImageView ivCipherText1;
    @BindView(R.id.et_pwd_second)
    EditText etPwSecond;
    @BindView(R.id.iv_cipherText_2)
    ImageView ivCipherText2;
    @BindView(R.id.btn_login_submit)
    Button btn_login;
    /**
     * One flag covers both fields. True means the next toggle reveals them.
     */
    private boolean isVisible = true;

    private LoginPresenter mLoginPresenter;


    @Override
    public int getContentViewId() {
        return R.layout.activity_reset_password;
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

        // The presenter must exist before submit is tapped, since the submit branch calls it
        // directly.
        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.setView(this);
    }

    @OnClick({R.id.iv_btn_back_login, R.id.iv_cipherText_1, R.id.iv_cipherText_2, R.id.btn_login_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back_login:
                finish();
                break;
            // Both eye icons call the same toggle, so the two fields always share one visibility
            // state.
            case R.id.iv_cipherText_1:
                changeCipherText();
                break;
            case R.id.iv_cipherText_2:
                changeCipherText();
                break;
            case R.id.btn_login_submit:
                String firstPassword = etPwFirst.getText().toString();
                String secondPassword = etPwSecond.getText().toString();
                // Checks run in order and stop at the first failure. First, the two raw inputs
                // must match exactly, untrimmed. Then the trimmed password must have at least 6
                // characters. Example: both fields holding "12345 " match, but the trimmed length
                // is 5, so the too-short toast is shown.
                if (!firstPassword.equals(secondPassword)) {
                    ToastUtils.showToastShort("两次输入不一致！");
                    return;
                }
                if (secondPassword.trim().length() < 6) {
                    ToastUtils.showToastShort("密码至少6位！");
                    return;
                }
                if (StringUtils.isEmpty(secondPassword.trim())) {
                    ToastUtils.showToastShort(R.string.please_input_from_six_to_sixteen_psw);
                    return;
                }
                // The password is trimmed before hashing, so spaces typed at either end in both
                // fields do not become part of the new password.
                String passwordMD5 = CryptionUtil.md5(secondPassword.trim());
                // Phone and verification code are read from UserData, so an earlier step must have
                // stored them; this screen does not collect them.
                mLoginPresenter.setPassword(UserData.getInstance().getPhone(), UserData.getInstance().getVerifyCode(), passwordMD5);
                break;
        }
    }


    /**
     * Flips both fields between plain and masked text and both icons together. It then moves each
     * cursor to the end of its text, because swapping the transformation method resets the
     * selection.
     */
    private void changeCipherText() {
        if (isVisible) {
            etPwFirst.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            etPwSecond.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            isVisible = false;
            ivCipherText1.setBackgroundResource(R.drawable.l03_eye_open);
            ivCipherText2.setBackgroundResource(R.drawable.l03_eye_open);
            etPwFirst.setSelection(etPwFirst.length());
            etPwSecond.setSelection(etPwSecond.length());
        } else {
            etPwFirst.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etPwSecond.setTransformationMethod(PasswordTransformationMethod.getInstance());
            isVisible = true;
            ivCipherText1.setBackgroundResource(R.drawable.l03_eye_close);
            ivCipherText2.setBackgroundResource(R.drawable.l03_eye_close);
            etPwFirst.setSelection(etPwFirst.length());
            etPwSecond.setSelection(etPwSecond.length());
        }
    }
}
