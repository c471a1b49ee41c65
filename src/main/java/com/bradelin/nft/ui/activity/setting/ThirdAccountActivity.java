/*
 * Shows whether the account is linked to WeChat and lets the user link it or start unlinking it.
 * getInitData reads the cached UserData model to set isBind and the nickname label. A tap on the
 * label then either opens a confirm dialog that hands off to UnbindWxActivity or sends a WeChat
 * SendAuth request. The link result arrives as a "BIND_SUCCESS" EventBus event, which sets isBind
 * and refetches the profile to refresh the cache and the label.
 */
package com.bradelin.nft.ui.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.nft.NftApplication;
import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.base.baselist.EventBusBean;
import com.bradelin.nft.ui.bean.UserModel;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.views.dialog.ChanceItemSelectDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThirdAccountActivity extends BaseActivity {

    @BindView(R.id.tv_wx_name)
    TextView tvWxName;

    /**
     * True sends taps to the unlink dialog; false sends them to a new WeChat authorization.
     */
    private boolean isBind = false;

    private IWXAPI iwxapi;
    @Override
    public void onCreateNew(Bundle savedInstanceState) {

        // This registration lets onEventBusCallBack receive the link result, and onDestroy must
        // unregister it so the bus stops delivering to a destroyed screen.
        EventBus.getDefault().register(this);
        setTitle("第三方账号");
        setShowTitleBar(true);
        setShowBack(true);
        iwxapi = NftApplication.getInstance().getmWxApi();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_third_account;
    }

    @Override
    public void getInitData() {
        // The account counts as linked only with a non-null model and an open id that is non-null
        // and not empty by StringUtils; otherwise isBind stays false and the label keeps its
        // layout text.
        if(UserData.getInstance().getUserModel() != null && UserData.getInstance().getUserModel().getWxOpenId() != null && !StringUtils.isEmpty(UserData.getInstance().getUserModel().getWxOpenId())){
            //绑定状态
            isBind = true;
            tvWxName.setText(UserData.getInstance().getUserModel().getWxNickName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    ChanceItemSelectDialog chanceItemSelectDialog;
    @OnClick({R.id.tv_wx_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wx_name:
                if(isBind){
                    unBind();
                }else{
                    wxLoginActivity();
                }
                break;
            default:
                break;
        }
    }

    private void unBind() {
        chanceItemSelectDialog = new ChanceItemSelectDialog(this, "解绑", "取消", new ChanceItemSelectDialog.OnCallBack() {
            @Override
            public void callBack(int position) {
                // Position 0 is the first option, unlink; any other position only closes the
                // dialog. Finishing here removes this screen, so reopening it runs getInitData
                // again against whatever model UserData holds then.
                if(position==0){
                    //解绑
                    JugeAndOpenActivity(UnbindWxActivity.class);
                    finish();
                }else{
                    chanceItemSelectDialog.dismiss();
                }
            }
        });
        chanceItemSelectDialog.show();
        // Tints the first option, unlink, red.
        chanceItemSelectDialog.setTv1Color("#fc4646");
    }

    /**
     * 微信第三方登录
     */
    private void wxLoginActivity() {
        // Without the WeChat app no request can be sent, so the user only gets a toast and isBind
        // stays unchanged.
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtils.showToastShort("您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // The userinfo scope asks WeChat for a grant that covers the user's profile, not just the
        // open id.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        iwxapi.sendReq(req);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCallBack(EventBusBean eventBusBean) {
        if (eventBusBean != null) {
            switch (eventBusBean.getType()) {
                case "BIND_SUCCESS":
                    //刷新微信绑定状态
                    getUserInfo();
                    // isBind is set right away, before the profile request answers, so a tap in
                    // the meantime already opens the unlink dialog.
                    isBind = true;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        RequestClient.getInstance().getUserInfo()
                .subscribe(new ProgressSubscriber<UserModel>(this, false) {

                    @Override
                    public void onNext(UserModel data) {
                        UserData.getInstance().setUserModel(data);
                        // The cache is always replaced, but the label changes only when the new
                        // nickname is non-empty.
                        if (!StringUtils.isEmpty(data.getWxNickName())) {
                            tvWxName.setText(data.getWxNickName());

                        }
                    }

                });
    }

}
