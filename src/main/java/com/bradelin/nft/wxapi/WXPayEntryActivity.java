/*
 * Receives WeChat payment results from the SDK and reports them with a toast and, for success and
 * cancellation, an EventBus event. onCreate and onNewIntent pass the intent to the IWXAPI, which
 * calls back onResp; onReq does nothing.
 */
package com.bradelin.nft.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bradelin.nft.base.baselist.EventBusBean;
import com.bradelin.nft.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {


    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // getIntent is read after setIntent, so this processes the new intent.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * 支付结果的回调方法
     */
    @Override
    public void onResp(BaseResp resp) {
        // 5: 微信支付
        if (resp.getType() == 5) {
            // errCode 0 is success, and subscribers must match the tag "APY_SUCCESS" exactly;
            // responses of any type other than 5 skip this block and do not finish the activity.
            if (resp.errCode == 0) {
                ToastUtils.showToastShort("支付成功!");
                EventBus.getDefault().post(new EventBusBean(0, "APY_SUCCESS", ""));
                finish();
            } else if (resp.errCode == -2) {
                ToastUtils.showToastShort("支付取消");
                EventBus.getDefault().post(new EventBusBean(0, "cancel", ""));
                finish();
            } else {
                ToastUtils.showToastShort("支付失败:" + resp.errCode + ",errStr" + resp.errStr + ",transaction" + resp.transaction);
                finish();
            }

        }

    }
}
