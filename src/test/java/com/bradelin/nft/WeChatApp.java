package com.bradelin.nft;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The WeChat app on the phone, which this machine lacks, played as far as the app meets it: it is
 * installed under WeChat's package with the signing certificate the WeChat SDK checks, takes the
 * app's sign-in request (SendAuth), and answers it as the person agreeing would, handing the
 * app's WXEntryActivity a one-time code that WeChat's open platform (the server stand-in) issues
 * for the chosen WeChat account. A payment request (PayReq) it answers as the person cancelling
 * would, to the app's WXPayEntryActivity: WeChat Pay is a billing service, so nothing is paid.
 */
public final class WeChatApp {

    static final String PACKAGE = "com.tencent.mm";
    /** What marks an intent as WeChat's to the SDK. */
    static final String TOKEN = "com.tencent.mm.openapi.token";

    private WeChatApp() {
    }

    /** Installs WeChat on the phone. */
    public static void install(Application app) throws ReflectiveOperationException {
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.signatures = new Signature[]{new Signature((String) certificate.get(null))};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        // where WeChat takes payments, as its manifest tells the SDK
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", PACKAGE + ".plugin.base.stub.WXPayEntryActivity");
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** Whether the intent is a request the app sent to WeChat. */
    public static boolean isRequest(Intent intent) {
        return intent.getComponent() != null && PACKAGE.equals(intent.getComponent().getPackageName());
    }

    /**
     * Answers the app's sign-in request (an intent to WeChat) for the WeChat account openId: the
     * app's WXEntryActivity is started with the authorisation code, as WeChat starts it. A payment
     * request is cancelled instead.
     */
    public static void answer(Application app, Intent request, String openId) throws Exception {
        if (request.getIntExtra("_wxapi_command_type", 0) == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayReq req = new PayReq();
            req.fromBundle(request.getExtras());
            PayResp resp = new PayResp();
            resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            resp.prepayId = req.prepayId;
            resp.extData = req.extData;
            resp.transaction = req.transaction;
            send(app, resp, "weixin://sendresp?appid=" + req.appId, ".wxapi.WXPayEntryActivity");
            return;
        }
        SendAuth.Req req = new SendAuth.Req(request.getExtras());
        JsonObject answer;
        try (InputStream in = new URL(ServerRule.server().url() + "/sns/authorize?openid=" + openId).openStream()) {
            answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = answer.has("code") ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_AUTH_DENIED;
        resp.code = answer.has("code") ? answer.get("code").getAsString() : null;
        resp.state = req.state;
        resp.transaction = req.transaction;
        send(app, resp, request.getStringExtra("_mmessage_content").replace("sendreq", "sendresp"), ".wxapi.WXEntryActivity");
    }

    /** Starts the app's entry activity (entry, in its package) with WeChat's answer, as WeChat does. */
    private static void send(Application app, BaseResp resp, String content, String entry) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", TOKEN);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + entry;
        args.content = content;
        args.token = TOKEN;
        args.bundle = bundle;
        MMessageActV2.send(app, args);
    }
}
