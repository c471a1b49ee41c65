/*
 * Receives WeChat SDK callbacks for login and sharing, and turns a successful login into either an
 * app session or an account binding. onCreate and onNewIntent hand the intent to the IWXAPI, which
 * calls back onReq or onResp. onResp builds the token URL, and getWechatToken(String) fetches it
 * with OkHttp off the main thread, storing openid, unionid and accessToken in fields. The OkHttp
 * callback then posts a message to MyHandler, which on the main thread calls getWechatToken() or
 * bindWx(); both read those fields. onGetWechatUserSuccess finally routes to phone binding or the
 * main screen.
 */
package com.bradelin.nft.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.bradelin.nft.MainActivity;
import com.bradelin.nft.UserData;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.api.URLs;
import com.bradelin.nft.base.baselist.EventBusBean;
import com.bradelin.nft.data.WeChatTokenBean;
import com.bradelin.nft.ui.activity.user.BindPhoneActivity;
import com.bradelin.nft.ui.bean.TokenModel;
import com.bradelin.nft.utils.LogUtils;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Message codes MyHandler switches on: 101 exchanges the WeChat credentials for an app login
     * token, and 102 binds WeChat to the account already logged in.
     */
    private static final int GET_WX_TOKEN = 101;
    private static final int BIND_WX = 102;
    private IWXAPI api;
    /**
     * Filled in by the OkHttp callback and read later by the requests MyHandler starts, so they
     * are set before either message is handled.
     */
    private String openid;
    private String unionid;
    private String accessToken;
    private MyHandler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 这里的String变量就是APP_ID 是从微信申请到的
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // Created here on the main thread, so the no-argument Handler binds to the main Looper and
        // its messages run there.
        handler = new MyHandler();
        //这句话不能少，通过Intent启动的微信借助This实例才有可能通过onReq/onResp返回数据
        try {
            Intent intent = getIntent();
            // handleIntent parses the SDK data in the intent and calls onReq or onResp on this
            // activity; an exception only prints a stack trace, and no finish is reached in that
            // case.
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Activity已存在时收到新的Intent，交给微信SDK处理
     *
     * @param intent intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent rather than the one that
        // first started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        /*微信主动请求应用时 处理该回调*/
        switch (req.getType()) {
            case 3: // COMMAND_GETMESSAGE_FROM_WX
                LogUtils.e("分享：" + "COMMAND_GETMESSAGE_FROM_WX");
                break;
            case 4: // COMMAND_SHOWMESSAGE_FROM_WX
                LogUtils.e("分享：" + "COMMAND_SHOWMESSAGE_FROM_WX");
                break;
            case 0:
                LogUtils.e("微信登录：" + "ERR_OK");
                break;
            default:
                break;
        }
        // Every request, whatever its type, closes the activity right after logging.
        finish();
    }

    // 用户第三方-微信登录/分享回调
    @Override
    public void onResp(BaseResp resp) {
        // Only ERR_OK does further work; unsupported, cancelled and denied results are just
        // logged.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                LogUtils.e("分享：" + "ERR_UNSUPPORT");
                break;
            case BaseResp.ErrCode.ERR_OK:
                LogUtils.e("分享：" + "ERR_OK:" + resp.getType());
                switch (resp.getType()) {
                    case 1: // 登录
                        LogUtils.w("微信登录");
                        // The cast relies on a type-1 response being a SendAuth.Resp, whose code
                        // field carries the authorization code.
                        String code = ((SendAuth.Resp) resp).code;
                        if (StringUtils.isNotEmpty(code, true)) {
                            // 成功获取到code
                        /*
                        获取openid的网址 AppId,AppSecret登陆开放平台获取
                         */
                            //拼接url
                            String url = System.getProperty(URLs.WECHAT_TOKEN_PROPERTY, URLs.WECHAT_TOKEN) + "?appid=YOUR_WX_APP_ID"
                                    + "&secret=YOUR_WX_APP_SECRET&code=" + code + "&grant_type=authorization_code";
                            // The base URL comes from the system property named by
                            // URLs.WECHAT_TOKEN_PROPERTY when set, else URLs.WECHAT_TOKEN; the
                            // query adds app id, secret, the code and
                            // grant_type=authorization_code.
                            getWechatToken(url);
                        } else {
                            // Reached when StringUtils rejects the code, so no request is sent.
                            ToastUtils.showCenterToast("数据异常");
                        }
                        break;
                    case 2: // 分享
                        LogUtils.w("微信分享");
                        break;
                    default:
                        break;
                }

                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                LogUtils.e("分享：" + "ERR_USER_CANCEL");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                LogUtils.e("分享：" + "ERR_AUTH_DENIED");
                break;
            default:
                break;
        }
        // finish runs for every result, so the activity closes even while the token request
        // started above is still pending; its callbacks still reference this instance.
        finish();
    }

    /**
     * 当用户同意微信登录，用授权码换取微信的access_token和openid
     */
    public void getWechatToken(String code) {
        OkHttpClient client = new OkHttpClient();//创建OkHttpClient对象
        Request request = new Request.Builder()
                .url(code)
                .get()//默认就是GET请求，可以不写
                .build();
        Call call = client.newCall(request);
        // enqueue runs the request asynchronously, and the callbacks arrive on an OkHttp worker
        // thread rather than the main thread.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                Gson gson = new Gson();
                // Gson fills the bean from the JSON; fields missing from the reply stay null, and
                // those nulls flow into the three fields below.
                WeChatTokenBean tokenBean = gson.fromJson(json, WeChatTokenBean.class);
                openid = tokenBean.getOpenid();
                unionid = tokenBean.getUnionid();
                accessToken = tokenBean.getAccess_token();
                Log.i("WXEntryActivity", "openid:" + openid
                        + ",unionid:" + unionid);
                //未登录时去换取登录token，已登录时绑定微信
                Message msg = new Message();
                // An empty stored token means no user is logged in, so the credentials are
                // exchanged for a login; otherwise they are bound to the current account.
                if (StringUtils.isEmpty(UserData.getInstance().getToken())) {
                    msg.what = GET_WX_TOKEN;
                } else {
                    msg.what = BIND_WX;
                }
                // Posting to the main-thread handler moves the follow-up request off the OkHttp
                // thread.
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 用openid和access_token换取应用的登录token
     */
    public void getWechatToken() {
        // Sends the openid and accessToken stored by the OkHttp callback; a successful reply goes
        // to onGetWechatUserSuccess.
        RequestClient.getInstance().getWxToken(openid, accessToken)
                .subscribe(new ProgressSubscriber<TokenModel>(this, false) {
                    @Override
                    public void onNext(TokenModel tokenModel) {
                        onGetWechatUserSuccess(tokenModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors get only the base subscriber's handling; nothing here retries or
                        // navigates.
                        super.onError(e);
                    }
                });
    }

    /**
     * 绑定微信账号
     */
    public void bindWx() {
        RequestClient.getInstance().bindWx(openid, unionid, accessToken)
                .subscribe(new ProgressSubscriber<BaseResponseModel>(this, false) {
                    @Override
                    public void onNext(BaseResponseModel baseResponseModel) {
                        ToastUtils.showToastShort("绑定成功");
                        // Other screens learn of the binding through this EventBus event tagged
                        // "BIND_SUCCESS".
                        EventBus.getDefault().post(new EventBusBean(0, "BIND_SUCCESS", ""));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 验证用户是否已经注册过，
     * 如果注册过，直接跳转首页
     * 未注册，跳转到绑定手机号界面
     *
     * @param tokenModel 服务端返回的登录token
     */
    public void onGetWechatUserSuccess(TokenModel tokenModel) {
        // An empty token from the server sends the user to phone binding with the WeChat
        // credentials as extras; a token logs them straight in.
        if (StringUtils.isEmpty(tokenModel.getToken())) {
            //没有注册，跳转到绑定手机号界面，开始绑定操作
            startActivity(new Intent(this, BindPhoneActivity.class)
                    .putExtra("WxOpenId", openid)
                    .putExtra("WxUnionId", unionid)
                    .putExtra("accessToken", accessToken));
        } else {
            // Storing the token first means MainActivity, and the login check in
            // getWechatToken(String), see a logged-in user.
            UserData.getInstance().setToken(tokenModel.getToken());
            Intent in = new Intent();
            in.setClass(this, MainActivity.class);
            // NEW_TASK together with CLEAR_TASK discards the existing back stack, so MainActivity
            // becomes the only activity in its task.
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(in);
        }
    }

    /**
     * Runs queued messages on the Looper of the thread that created it, which is the main thread
     * from onCreate.
     */
    private class MyHandler extends Handler {
        public MyHandler() {
        }

        // 处理获取token或绑定的消息
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any other message code is ignored.
            switch (msg.what) {
                case GET_WX_TOKEN:
                    getWechatToken();
                    break;
                case BIND_WX:
                    bindWx();

                    break;
                default:
                    break;
            }

        }

    }


}
