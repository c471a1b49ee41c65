/*
 * Sets up Umeng push for the app and routes a tapped notification to a screen chosen from its
 * payload. preInit registers the keys early at startup, and init does the full setup: SDK init,
 * the settings and handlers from pushSetting, then device registration. A successful registration
 * stores the device token in Constant.DEVICETOKEN on the UI thread. When a notification launches
 * the app, the click handler passes the message to skipOpenAppPage. That method reads
 * extra.push_type and extra.id from the raw JSON and starts one of several activities, sending
 * users with an empty login token to the login screen for types 2 to 4.
 */
package com.bradelin.nft.utils.helper;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.bradelin.nft.UserData;
import com.bradelin.nft.constants.Constant;
import com.bradelin.nft.ui.activity.mine.InviteActivity;
import com.bradelin.nft.ui.activity.nft.PictureSubjectActivity;
import com.bradelin.nft.ui.activity.sign.SignActivity;
import com.bradelin.nft.ui.activity.social.ActivitySocialDynamicDetails;
import com.bradelin.nft.ui.activity.user.CodeLoginActivity;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.lzy.okgo.utils.HttpUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;

public class PushHelper {
    private static final String TAG = "PushHelper";


    /**
     * 预初始化，在应用启动时完成PushSDK预加载。
     */
    public static void preInit(Context context) {
        // The message secret is set on PushAgent before UMConfigure.preInit, and "Umeng" is the
        // channel string that init passes again later.
        PushAgent.setup(context, "YOUR_UMENG_APPKEY", "YOUR_UMENG_MESSAGE_SECRET");
        UMConfigure.preInit(context, "YOUR_UMENG_APPKEY", "Umeng");
    }


    /**
     * Can be called directly when every push parameter is configured, or after preInit at a later
     * point; it uses the same key, channel and secret strings as preInit.
     */
    public static void init(final Context context) {
        //如果完成PushSDK所有必要参数配置，可以直接调用此函数；否则，建议先调用preInit函数，然后在需要的时机再调用此函数
        UMConfigure.init(context, "YOUR_UMENG_APPKEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        PushAgent pushAgent = PushAgent.getInstance(context);
        // Gives the SDK the package name to use when it looks up resources for notifications.
        pushAgent.setResourcePackageName("com.bradelin.nft");
        //  消息推送相关设置
        pushSetting(context);
        //注册推送服务，成功后保存deviceToken
        pushAgent.register(new UPushRegisterCallback() {
            // Registration reports back through this callback; on success the token is logged and
            // then handed to the UI thread.
            @Override
            public void onSuccess(String deviceToken) {
                Log.i(TAG, "deviceToken --> " + deviceToken);
                // The write to the static Constant.DEVICETOKEN is posted to the UI thread, so the
                // field keeps its earlier value until the posted Runnable runs.
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Constant.DEVICETOKEN = deviceToken;
                    }
                });
            }

            // Failure is only logged with its code and description; nothing retries, and
            // Constant.DEVICETOKEN is left unchanged.
            @Override
            public void onFailure(String s, String s1) {
                Log.e(TAG, "register failure：--> code:" + s + ",desc:" + s1);
            }
        });
        registerDeviceChannel(context);
    }


    /**
     * 目前为空实现
     *
     * @param context
     */
    private static void registerDeviceChannel(final Context context) {
    }

    /**
     * 消息推送相关setting设置
     *
     * @param context
     */
    private static void pushSetting(Context context) {
        // Applies the badge, sound and foreground-display settings first, then installs the
        // message and click handlers that decide what happens when a push arrives or is tapped.
        final PushAgent pushAgent = PushAgent.getInstance(context);
        // 将友盟的所有角标清零
        pushAgent.setDisplayNotificationNumber(0);

        // 设置通知声音模式
        pushAgent.setNotificationPlaySound(1);

        //允许应用在前台显示通知
        PushAgent.getInstance(context).setNotificationOnForeground(true);


        // Each override calls super first so the SDK's default handling still runs, then logs the
        // raw message JSON.
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                super.dealWithNotificationMessage(context, uMessage);
                Log.i(TAG, "notification receiver:" + uMessage.getRaw().toString());

            }

            // Returns the SDK's default notification unchanged; this is the point to build a
            // custom notification for a message.
            @Override
            public Notification getNotification(Context context, UMessage uMessage) {
                return super.getNotification(context, uMessage);
            }

            @Override
            public void dealWithCustomMessage(Context context, UMessage uMessage) {
                super.dealWithCustomMessage(context, uMessage);
                Log.i(TAG, "custom receiver:" + uMessage.getRaw().toString());


            }
        };
        pushAgent.setMessageHandler(messageHandler);

        // openActivity and dismissNotification keep the default behaviour and only add logging,
        // while launchApp replaces it.
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void openActivity(Context context, UMessage msg) {
                super.openActivity(context, msg);
                Log.e(TAG, "click UmengNotificationClickHandler:openActivity ");
            }

            // super is not called here, so the SDK's default app launch does not run.
            // skipOpenAppPage starts the target screen instead, and an unknown push_type opens
            // nothing.
            @Override
            public void launchApp(Context context, UMessage msg) {
                Log.e(TAG, "click UmengNotificationClickHandler:launchApp ");
                //根据推送类型跳转页面
                skipOpenAppPage(context, msg);
            }

            @Override
            public void dismissNotification(Context context, UMessage msg) {
                super.dismissNotification(context, msg);
                Log.i(TAG, "click dismissNotification: " + msg.getRaw().toString());
            }

        };
        pushAgent.setNotificationClickHandler(notificationClickHandler);

    }


    /**
     * Routes on extra.push_type: "1" opens a dynamic detail with extra.id as dynDetailsId, "2" and
     * "3" open SignActivity, "4" opens the invite page, and "5" opens PictureSubjectActivity with
     * extra.id as flow_id. A missing extra object or push_type throws JSONException, which is
     * caught and logged, so no screen opens.
     */
    private static void skipOpenAppPage(Context context, UMessage msg) {
        String pushtype;
        try {
            pushtype = msg.getRaw().getJSONObject("extra").getString("push_type");


            Log.e(TAG, "click launchApp-pushtype: " + pushtype);
            String finalPushtype = pushtype;
            // Activities are started from a Runnable on the UI thread. FLAG_ACTIVITY_NEW_TASK is
            // needed because the context handed in by the SDK may not be an Activity.
            HttpUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //动态详情
                    if (StringUtils.equals("1", finalPushtype)) {
                        // This local holds extra.id, not the type. If the id is missing it stays
                        // "", and the detail screen still opens with an empty dynDetailsId.
                        String pushtype = "";
                        try {
                            pushtype = msg.getRaw().getJSONObject("extra").getString("id");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        Intent intent = new Intent();
                        intent.putExtra("dynDetailsId", pushtype);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setClass(context, ActivitySocialDynamicDetails.class);
                        context.startActivity(intent);

                        //签到
                    } else if (StringUtils.equals("2", finalPushtype)) {

                        // With an empty token, the login screen opens and run returns early, so
                        // SignActivity is not started.
                        if(StringUtils.isEmpty(UserData.getInstance().getToken())){
                            Intent intent = new Intent();
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setClass(context, CodeLoginActivity.class);
                            context.startActivity(intent);
                            return;
                        }
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setClass(context, SignActivity.class);
                        context.startActivity(intent);
                        //邀请好友的推送
                    } else if (StringUtils.equals("3", finalPushtype)) {

                        // Type 3 applies the same login check as type 2 and opens the same
                        // SignActivity.
                        if(StringUtils.isEmpty(UserData.getInstance().getToken())){
                            Intent intent = new Intent();
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setClass(context, CodeLoginActivity.class);
                            context.startActivity(intent);
                            return;
                        }

                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setClass(context, SignActivity.class);
                        context.startActivity(intent);
                        //邀请好友跳转
                    } else if (StringUtils.equals("4", finalPushtype)) {

                        if(StringUtils.isEmpty(UserData.getInstance().getToken())){
                            Intent intent = new Intent();
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setClass(context, CodeLoginActivity.class);
                            context.startActivity(intent);
                            return;
                        }

                        // Constant.UserInviteUrl is read at click time. When it is empty, a short
                        // toast is shown instead of opening InviteActivity.
                        if(!StringUtils.isEmpty(Constant.UserInviteUrl)){
                            Intent intent = new Intent();
                            intent.putExtra("inviteUrl", Constant.UserInviteUrl);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setClass(context, InviteActivity.class);
                            context.startActivity(intent);
                        }else {
                            ToastUtils.showToastShort("该账号无邀请链接");
                        }

                        //系列的推送
                    } else if (StringUtils.equals("5", finalPushtype)) {
                        // flowId defaults to "" when extra.id is missing; String.valueOf below
                        // returns that same string.
                        String flowId = "";
                        try {
                            flowId = msg.getRaw().getJSONObject("extra").getString("id");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        Intent intent = new Intent();
                        intent.putExtra("flow_id", String.valueOf(flowId));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setClass(context, PictureSubjectActivity.class);
                        context.startActivity(intent);
                    }
                }
            });


        } catch (JSONException e) {
            Log.e(TAG, "click launchApp: JSONException");
            e.printStackTrace();
        }
        // Runs right after the routing Runnable is posted and also after a caught JSONException,
        // so this log can appear before any activity starts.
        Log.i(TAG, "click launchApp: " + msg.getRaw().toString());
    }
}
