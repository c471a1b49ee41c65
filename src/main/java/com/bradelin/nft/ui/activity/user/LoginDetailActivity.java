package com.bradelin.nft.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.nft.R;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.presenter.ILoginView;
import com.bradelin.nft.utils.AppManagerUtils;

/**
 * Login choice page: password login, SMS-code login, or browse without logging in. The bottom
 * text links to the user agreement and the privacy policy.
 */
public class LoginDetailActivity extends BaseActivity implements ILoginView {

    @BindView(R.id.tv_no_login)
    TextView tvNoLogin;
    @BindView(R.id.btn_password_login)
    Button btnPasswordLogin;
    @BindView(R.id.btn_code_login)
    Button btnVerifyLogin;
    @BindView(R.id.tv_bottom_text)
    TextView tvBottomText;

    @Override
    public int getContentViewId() {
        return R.layout.activity_login_detail;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);
    }

    @Override
    public void getInitData() {
        // The text holds 《用户服务协议》 and 《隐私政策》, the two spans setContentColor links.
        setContentColor(tvBottomText, this);
    }

    /**
     * Back also closes the splash page, as on the other login pages.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            AppManagerUtils.getInstance().finishSpalshActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.tv_no_login, R.id.btn_password_login, R.id.btn_code_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_no_login:
                openMainActivity(this);
                break;
            case R.id.btn_password_login:
                openActivity(PasswordLoginActivity.class);
                break;
            case R.id.btn_code_login:
                Intent intent = new Intent();
                intent.putExtra("LoginType", "login");
                intent.setClass(this, CodeLoginActivity.class);
                startActivity(intent);
                break;
        }
    }
}
