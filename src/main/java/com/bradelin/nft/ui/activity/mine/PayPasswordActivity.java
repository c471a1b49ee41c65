/*
 * Collects a pay password of at least six characters in one input field and takes the user through
 * either a first-time set flow or a reset flow, chosen once in onCreateNew from the setType intent
 * extra. Button taps go through onViewClicked to firstSetPwd or resetPwd. firstSetPwd tracks its
 * progress in the button label and resetPwd in resetStep, and both hold earlier entries in
 * oldPassword and newPassword between taps. The final submission goes to PayPasswordPresenter,
 * while the reset flow's check of the current password is a direct RequestClient call whose
 * success advances the step.
 */
package com.bradelin.nft.ui.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.bradelin.nft.R;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.bean.BalanceModel;
import com.bradelin.nft.ui.presenter.IpayView;
import com.bradelin.nft.security.CryptionUtil;
import com.bradelin.nft.ui.presenter.PayPasswordPresenter;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.views.PasswordInputView;

public class PayPasswordActivity extends BaseActivity implements IpayView {


    @BindView(R.id.et_pay_password)
    PasswordInputView etPassword;
    @BindView(R.id.btn_set_password)
    Button btnSetPassword;
    @BindView(R.id.tv_set_pay_password)
    TextView tvSetPassword;
    @BindView(R.id.tv_set_password_hint)
    TextView tvSetPasswordHint;

    @BindView(R.id.iv_btn_back_login)
    ImageView btnBack;
    private PayPasswordPresenter mPayPasswordPresenter;
    /**
     * Reset progress: 1 checks the current password, 2 takes the new one and 3 takes its
     * confirmation; only resetPwd reads or changes it.
     */
    private int resetStep = 1;
    /**
     * In the set flow this holds the first entry to compare against the second; in the reset flow
     * it holds the current password that the server accepted.
     */
    private String oldPassword;
    private String newPassword;
    /**
     * Stays true when the extra is missing or matches neither constant, so an unknown setType
     * falls into the set flow with the layout's default title.
     */
    private boolean isFirstSet = true;
    private String setType;
    /**
     * Intent extra key whose value, PAY_PASSWORD_TYPE_SET or PAY_PASSWORD_TYPE_RESET, selects the
     * flow.
     */
    public static final String PAY_PASSWORD_TYPE = "setType";
    public static final String PAY_PASSWORD_TYPE_SET = "set";
    public static final String PAY_PASSWORD_TYPE_RESET = "reset";

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // Focuses the password field and asks for the soft keyboard as soon as the screen is
        // built.
        showInput(etPassword);
        setShowTitleBar(false);
        ImmersionBar.with(this).statusBarColor(R.color.color_background).statusBarDarkFont(false).init();
        mPayPasswordPresenter = new PayPasswordPresenter(this);
        mPayPasswordPresenter.setView(this);
        // Read only here, and isFirstSet is written nowhere else, so the flow is fixed for the
        // life of the screen.
        setType = getIntent().getStringExtra(PAY_PASSWORD_TYPE);
        if (PAY_PASSWORD_TYPE_SET.equals(setType)) {
            Log.i(TAG, "isFirstSet");
            isFirstSet = true;
            tvSetPassword.setText(R.string.set_pay_password);
        } else if (PAY_PASSWORD_TYPE_RESET.equals(setType)) {
            Log.i(TAG, "isReset");
            isFirstSet = false;
            tvSetPassword.setText(R.string.please_comfirm_old_password);
        }


    }

    @OnClick({R.id.btn_set_password, R.id.iv_btn_back_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_set_password:
                if (isFirstSet) {
                    firstSetPwd();
                } else {
                    resetPwd();
                }

                break;
            case R.id.iv_btn_back_login:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The step is taken from the button label: with the next_step text the entry is stored and the
     * label becomes complete, and with the complete text the entry must equal the stored one
     * before it is submitted. A label matching neither string makes the tap do nothing.
     */
    private void firstSetPwd() {
        Log.i(TAG, "firstSetPwd");
        String password = etPassword.getText().toString();
        // Checked before any step: an entry such as 12345 only shows the toast and keeps the
        // current step.
        if (StringUtils.isEmpty(password) || password.length() < 6) {
            ToastUtils.showToastShort("请输入完全");
        } else {
            if (btnSetPassword.getText().toString().equals(getString(R.string.next_step))) {
                etPassword.setText("");
                btnSetPassword.setText(getString(R.string.complete));
                oldPassword = password;
            } else if (btnSetPassword.getText().toString().equals(getString(R.string.complete))) {
                if (etPassword.getText().toString().equals(oldPassword)) {
                    mPayPasswordPresenter.setPayPassword(password);
                } else {
                    ToastUtils.showToastShort("两次输入不一致！");
                    // On a mismatch only the label goes back; the field keeps the second entry, so
                    // the next tap stores it as the new first entry.
                    btnSetPassword.setText(R.string.next_step);
                }
            }
        }
    }

    /**
     * Each valid tap advances resetStep by one, except step 1, which advances only when the server
     * confirms the old password; a failed check leaves it at 1 for another attempt.
     */
    private void resetPwd() {
        Log.i(TAG, "resetPwd,resetStep:" + resetStep);
        String password = etPassword.getText().toString();


        if (StringUtils.isEmpty(password) || password.length() < 6) {
            ToastUtils.showToastShort("请输入完全");
        } else {
            if (resetStep == 1) {
                oldPassword = etPassword.getText().toString();
                // The current password is sent as its MD5 digest, and the step change happens in
                // onNext, asynchronously after the request succeeds.
                RequestClient.getInstance().checkPayPassword(CryptionUtil.md5(oldPassword)).subscribe(new ProgressSubscriber<BaseResponseModel>(this,true) {
                    @Override
                    public void onNext(BaseResponseModel data) {
                        Log.i("LoginPresenter", "checkPayPassword");
                        tvSetPassword.setText(R.string.set_new_pay_password);
                        etPassword.setText("");
                        resetStep = 2;

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only the superclass handling runs, so the field, title and step stay as
                        // they were.
                        super.onError(t);

                    }
                });

            } else if (resetStep == 2) {
                resetStep = 3;
                tvSetPasswordHint.setText(R.string.please_input_again);
                btnSetPassword.setText(R.string.complete);
                newPassword = etPassword.getText().toString();
                etPassword.setText("");
            } else if (!etPassword.getText().toString().equals(newPassword)) {
                ToastUtils.showToastShort("两次输入不一致！");
                resetStep = 2;
                tvSetPassword.setText(R.string.set_new_pay_password);
                tvSetPasswordHint.setText(R.string.please_input_password);
                btnSetPassword.setText(R.string.next_step);
                etPassword.setText("");

            } else {

                // Both stored entries go to the presenter as typed, unlike the MD5 digest sent in
                // step 1.
                mPayPasswordPresenter.resetPayPassword(oldPassword, newPassword);

            }
        }
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_pay_password;
    }

    @Override
    public void getInitData() {

    }

    /**
     * Focus is requested first so the keyboard targets this field; SHOW_IMPLICIT marks the request
     * as not made explicitly by the user.
     */
    public void showInput(EditText et) {
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }


    /**
     * Required by IpayView; this screen does nothing with balance results.
     */
    @Override
    public void onGetBalanceSuccess(BalanceModel s) {

    }
}
