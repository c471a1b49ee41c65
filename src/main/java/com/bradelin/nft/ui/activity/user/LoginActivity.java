/*
 * Shows the entry login screen and sends each tap to guest entry, password login, registration,
 * password recovery, the agreement checkbox or a WeChat authorization request. The isAgree flag
 * gates every route except the checkbox and guest entry. Until it is true, a tap opens the
 * permission-and-privacy dialog instead, and agreeing there sets the flag and the ticked image
 * just as tapping the checkbox does. onCreateNew sets up the status bar and fetches the shared
 * WeChat API object from the application, which the WeChat button later uses. getInitData styles
 * the bottom text through the base class.
 */
package com.bradelin.nft.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.bradelin.nft.NftApplication;
import com.bradelin.nft.R;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.presenter.ILoginView;
import com.bradelin.nft.utils.AppManagerUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.views.dialog.PermissionAndPrivacyDialogTip;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class LoginActivity extends BaseActivity implements ILoginView {

    @BindView(R.id.tv_no_login)
    TextView tvNoLogin;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_bottom_text)
    TextView tvBottomText;
    @BindView(R.id.iv_is_select)
    ImageView ivIsSelect;
    PermissionAndPrivacyDialogTip commonDialogTip;
    /**
     * Starts false, so the first gated tap on a new instance always shows the agreement dialog.
     */
    private boolean isAgree = false;       //是否同意用户协议
    /**
     * Assigned in onCreateNew. The WeChat branch calls it directly, so it depends on the
     * application having created the API object.
     */
    private IWXAPI iwxapi;

    @Override
    public void getInitData() {

        setContentColor(tvBottomText,this);

    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_background)
                .statusBarDarkFont(false)
                .init();

        iwxapi =NftApplication.getInstance().getmWxApi();
    }
    @Override
    public int getContentViewId() {
        return R.layout.activity_login;
    }

    /**
     * 返回键时同时关闭启动页
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(KeyEvent.KEYCODE_BACK == keyCode){
            // The event is still passed to super afterwards, so the usual back handling runs once
            // the splash screen has been closed.
            AppManagerUtils.getInstance().finishSpalshActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示dailog
     */
    private void showDialog(){
        // A new dialog is built on each call. Callback value 1 means the user agreed, so the flag
        // and the checkbox image are updated. Any other value dismisses the dialog and leaves
        // isAgree false.
        commonDialogTip = new PermissionAndPrivacyDialogTip(this, new PermissionAndPrivacyDialogTip.OnCallBack() {
            @Override
            public void callBack(int value) {
                if(1==value){
                    isAgree = true;
                    ivIsSelect.setImageResource(R.mipmap.potocol_slected);
                }else{
                    commonDialogTip.dismiss();
                }

            }
        });
        commonDialogTip.show();
        commonDialogTip.setLoginAgree();
    }
    @OnClick({R.id.tv_no_login, R.id.btn_login, R.id.btn_register, R.id.tv_forget_password, R.id.iv_is_select,R.id.iv_wx_login})
    public void onViewClicked(View view) {
        // Taps on the checkbox and on guest entry are always handled. Any other tap while isAgree
        // is false opens the dialog and goes no further. Example: with isAgree false, tapping
        // btn_login shows the dialog and PasswordLoginActivity is not opened.
        if(!isAgree && view.getId() !=R.id.iv_is_select && view.getId() !=R.id.tv_no_login){
            showDialog();
            return;
        }
        switch (view.getId()) {
            case R.id.tv_no_login:
                openMainActivity(this);
                break;
            case R.id.btn_login:
                openActivity(PasswordLoginActivity.class);
                break;
            case R.id.btn_register:
                // Registration reuses the code-login screen, which tells the flows apart by the
                // LoginType extra set to register.
                Intent intent = new Intent();
                intent.putExtra("LoginType","register");
                intent.setClass(this,CodeLoginActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_forget_password:
                openActivity(FindPasswordActivity.class);
                break;
            case R.id.iv_is_select:
                // Flips agreement and keeps the checkbox image in step with the flag.
                if(isAgree){
                    isAgree = false;
                    ivIsSelect.setImageResource(R.mipmap.protocol_unselect);
                }else{
                    isAgree = true;
                    ivIsSelect.setImageResource(R.mipmap.potocol_slected);
                }
                break;
            case R.id.iv_wx_login:
                // Without the WeChat app installed, only a toast is shown and no request is sent.
                if(!iwxapi.isWXAppInstalled()){
                    ToastUtils.showToastShort("您还未安装微信客户端");
                    return;
                }
                // Asks for the snsapi_userinfo scope. The SDK delivers the result asynchronously
                // rather than returning it here.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state  = "wechat_sdk_demo_test";
                iwxapi.sendReq(req);
                break;
        }
    }
}
