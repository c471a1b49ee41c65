/*
 * Screen that either changes the login password or sets one for the first time. Intent extra type
 * "1" asks for the original plus a new password, and type "2" asks for a new password only. Each
 * eye button toggles whether its field shows plain text. Submit validates the inputs, then passes
 * values run through CryptionUtil.md5 to ChangePswPresenter; for type "1" the original password is
 * verified first, and the change request is sent from that success callback. When either path
 * reports success, the activity logs in again with the stored phone and the returned password,
 * saves the new token and closes.
 */
package com.bradelin.nft.ui.activity.setting;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.security.CryptionUtil;
import com.bradelin.nft.ui.bean.TokenModel;
import com.bradelin.nft.ui.callback.IChangePswView;
import com.bradelin.nft.ui.presenter.ChangePswPresenter;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.views.ClearEditText;

public class ChangeOrSetPswActivity extends BaseActivity implements IChangePswView {

    @BindView(R.id.et_origin_psw)
    ClearEditText etOriginPsw;
    @BindView(R.id.ib_origin_psw)
    ImageButton ibOriginPsw;
    @BindView(R.id.et_new_psw)
    ClearEditText etNewPsw;
    @BindView(R.id.ib_new_psw)
    ImageButton ibNewPsw;
    @BindView(R.id.et_new_psw_again)
    ClearEditText etNewPswAgain;
    @BindView(R.id.ib_new_psw_again)
    ImageButton ibNewPswAgain;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_origin_psw)
    LinearLayout llOriginPsw;

    private ChangePswPresenter changePswPresenter;

    private String type;
    /**
     * True means the next click on that eye button reveals the text, and false means it masks it
     * again.
     */
    private boolean isOldPswVisible = true;
    private boolean isNewPswVisible = true;
    private boolean isNewPswVisibleAgain = true;

    /**
     * Read from the inputs only at submit and kept for the asynchronous chain, so
     * onVerifiedUserPswSuccess sends the values entered at that moment even if the fields change
     * meanwhile.
     */
    private String oldPsw, newPsw, newPswAgain;

    @Override
    public int getContentViewId() {
        return R.layout.activity_change_or_set_psw;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {

        setShowTitleBar(true);
        setShowBack(true);

        type = getIntent().getStringExtra("type");

        // Any type other than "1" or "2" leaves the default title and hints, and submit then sends
        // nothing after the shared checks.
        if (StringUtils.equals("1", type)) {
            setTitle(R.string.edit_psw);
            llOriginPsw.setVisibility(View.VISIBLE);
            etOriginPsw.setHint("请输入原密码");
            etNewPsw.setHint("请输入新密码");
            etNewPswAgain.setHint("请再次输入新密码");
        }else if (StringUtils.equals("2", type)) {
            setTitle(R.string.set_psw);
            // The original-password row is hidden but stays in the layout, so its views still
            // exist for the binding.
            llOriginPsw.setVisibility(View.GONE);
            etNewPsw.setHint("请设置登录密码");
            etNewPswAgain.setHint("请再次输入登录密码");
        }

        // The presenter reports back through the IChangePswView callbacks below.
        changePswPresenter = new ChangePswPresenter(this);
        changePswPresenter.setIChangePswView(this);
    }

    @Override
    public void getInitData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.ib_origin_psw, R.id.ib_new_psw, R.id.ib_new_psw_again, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_origin_psw:
                if (isOldPswVisible) {
                    // HideReturnsTransformationMethod shows the characters as typed and
                    // PasswordTransformationMethod below masks them again; the icon is switched to
                    // match.
                    etOriginPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isOldPswVisible = false;
                    ibOriginPsw.setBackgroundResource(R.drawable.l03_eye_open);
                    // Keeps the cursor at the end of the text after the display mode changes.
                    etOriginPsw.setSelection(etOriginPsw.length());
                } else {
                    etOriginPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isOldPswVisible = true;
                    ibOriginPsw.setBackgroundResource(R.drawable.l03_eye_close);
                    etOriginPsw.setSelection(etOriginPsw.length());
                }
                break;
            case R.id.ib_new_psw:
                if (isNewPswVisible) {
                    etNewPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isNewPswVisible = false;
                    ibNewPsw.setBackgroundResource(R.drawable.l03_eye_open);
                    etNewPsw.setSelection(etNewPsw.length());
                } else {
                    etNewPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isNewPswVisible = true;
                    ibNewPsw.setBackgroundResource(R.drawable.l03_eye_close);
                    etNewPsw.setSelection(etNewPsw.length());
                }
                break;
            case R.id.ib_new_psw_again:
                if (isNewPswVisibleAgain) {
                    etNewPswAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isNewPswVisibleAgain = false;
                    ibNewPswAgain.setBackgroundResource(R.drawable.l03_eye_open);
                    etNewPswAgain.setSelection(etNewPswAgain.length());
                } else {
                    etNewPswAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isNewPswVisibleAgain = true;
                    ibNewPswAgain.setBackgroundResource(R.drawable.l03_eye_close);
                    etNewPswAgain.setSelection(etNewPswAgain.length());
                }
                break;
            case R.id.tv_submit:
                oldPsw = etOriginPsw.getText().toString();
                newPsw = etNewPsw.getText().toString();
                newPswAgain = etNewPswAgain.getText().toString();

                // Checks run in this order: new password, repeat, match, then the original
                // password for type "1" only. The first failure shows a toast and ends the click,
                // and each length, measured by StringUtils.getLength with its true flag, must be
                // at least 6.
                if (StringUtils.isEmpty(newPsw) || StringUtils.getLength(newPsw, true) < 6) {
                    ToastUtils.showCenterToast("请输入至少6位的新密码");
                    return;
                }

                if (StringUtils.isEmpty(newPswAgain) || StringUtils.getLength(newPswAgain, true) < 6) {
                    ToastUtils.showCenterToast("请再次输入至少6位的新密码");
                    return;
                }

                if (!StringUtils.equals(newPsw, newPswAgain)) {
                    ToastUtils.showCenterToast("两次输入的新密码不一致");
                    return;
                }

                if (StringUtils.equals("1", type)) {
                    if (StringUtils.isEmpty(oldPsw) || StringUtils.getLength(oldPsw, true) < 6) {
                        ToastUtils.showCenterToast("请输入至少6位的原密码");
                        return;
                    }

                    // Type "1" changes nothing yet: it first verifies the original password, and
                    // the change request follows in onVerifiedUserPswSuccess.
                    changePswPresenter.verifiedUserPsw(CryptionUtil.md5(oldPsw));
                }else if (StringUtils.equals("2", type)) {
                    changePswPresenter.setPswFrist(CryptionUtil.md5(newPsw));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onVerifiedUserPswSuccess(Object data) {
        // Runs only after the original password was accepted, and sends the old and new values
        // through the same CryptionUtil.md5 call used at submit.
        changePswPresenter.changePswByOld(CryptionUtil.md5(oldPsw),CryptionUtil.md5(newPsw));
    }

    @Override
    public void onChangePswByOldSuccess(String psw) {
        ToastUtils.showCenterToast("修改成功！");
        // The password value handed back by the presenter is used for the re-login, together with
        // the phone stored in UserData.
        loginByPwd(UserData.getInstance().getRealPhone(), psw);
    }

    @Override
    public void onSetPswSuccess(String psw) {
        ToastUtils.showCenterToast("修改成功！");
        loginByPwd(UserData.getInstance().getRealPhone(), psw);
    }


    public void loginByPwd(String phone,String psw) {
        // ProgressSubscriber is given this activity, and the result arrives in onNext or onError
        // below.
        RequestClient.getInstance().loginByPassword(phone,psw).subscribe(new ProgressSubscriber<TokenModel>(this,true) {
            @Override
            public void onNext(TokenModel tokenModel) {
                // Stores the token returned for the new password in UserData before closing.
                UserData.getInstance().setToken(tokenModel.getToken());
                Log.i("LoginPresenter", "token saved");
                ChangeOrSetPswActivity.this.finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.i("LoginPresenter", String.valueOf(e.getMessage()));
                // The screen closes on a failed re-login too, because loginByPwd runs only after
                // the password change has already succeeded.
                ChangeOrSetPswActivity.this.finish();
            }
        });
    }
}
