package com.bradelin.nft.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.bradelin.nft.AppHost;
import com.bradelin.nft.MainActivity;
import com.bradelin.nft.R;
import com.bradelin.nft.ServerRule;
import com.bradelin.nft.UserData;
import com.bradelin.nft.WeChatApp;
import com.bradelin.nft.api.ApiException;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.security.CryptionUtil;
import com.bradelin.nft.server.OssServiceManager;
import com.bradelin.nft.ui.activity.SplashActivity;
import com.bradelin.nft.ui.activity.setting.SettingActivity;
import com.bradelin.nft.ui.activity.user.CodeLoginActivity;
import com.bradelin.nft.ui.activity.user.PasswordLoginActivity;
import com.bradelin.nft.ui.activity.social.ActivitySocialDynamicDetails;
import com.bradelin.nft.utils.PrefUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/**
 * The start and account jobs against the server stand-in: the main shell, logins, registration,
 * the forgotten password, signed-out browsing and sign-out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class AccountTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        ServerRule.server();
        host = new AppHost();
        UserData.getInstance().ClearAllCachData();
        PrefUtils.setBoolean("SPLASH_FIRST_USE", false);
    }

    private Activity signedInMain(String phone) throws Exception {
        UserData.getInstance().setToken(ServerRule.await(RequestClient.getInstance().loginByPassword(phone, CryptionUtil.md5("123456"))).data.getToken());
        host.launch(SplashActivity.class);
        Activity main = host.follow(30);
        assertEquals(MainActivity.class, main.getClass());
        return main;
    }

    @Test
    public void mainShellMakesTheOssClientThatUploadsToTheBucket() throws Exception {
        signedInMain("13800000001");
        host.runUntil(() -> false, 2);
        File file = File.createTempFile("avatar", ".png");
        byte[] bytes = {1, 2, 3, 4};
        Files.write(file.toPath(), bytes);
        assertEquals("success", OssServiceManager.Companion.getInstance().putFile("tmp/10001_avatar.png", file.getPath()));
        try (InputStream in = new URL(ServerRule.server().url() + "/nft-local/tmp/10001_avatar.png").openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void passwordLoginRefusesAWrongPasswordAndSignsInWithTheRightOne() throws Exception {
        Activity login = signedOutLogin();
        login.findViewById(R.id.tv_login_by_pwd).performClick();
        Activity password = host.follow(10);
        assertEquals(PasswordLoginActivity.class, password.getClass());
        type(password, R.id.et_phone, "13800000001");
        type(password, R.id.et_pwd, "654321");
        password.findViewById(R.id.btn_login_submit).performClick();
        assertTrue(host.runUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()), 10));
        type(password, R.id.et_pwd, "123456");
        password.findViewById(R.id.btn_login_submit).performClick();
        assertEquals(MainActivity.class, host.follow(10).getClass());
        assertFalse(UserData.getInstance().getToken().isEmpty());
    }

    @Test
    public void browsingSignedOutShowsTheTabsAndAProtectedActionLeadsToLogin() throws Exception {
        Activity login = signedOutLogin();
        login.findViewById(R.id.tv_no_login).performClick();
        Activity main = host.follow(10);
        assertEquals(MainActivity.class, main.getClass());
        main.findViewById(R.id.ll_tab_home_mine).performClick();
        host.runUntil(() -> false, 1);
        main.findViewById(R.id.tv_wallet).performClick();
        assertEquals(CodeLoginActivity.class, host.follow(10).getClass());
    }

    @Test
    public void signingOutDropsTheTokenAndShowsTheLoginScreen() throws Exception {
        Activity main = signedInMain("13800000001");
        String token = UserData.getInstance().getToken();
        Activity settings = openSettings(main);
        settings.findViewById(R.id.tv_submit).performClick();
        assertEquals(CodeLoginActivity.class, host.follow(10).getClass());
        assertTrue(UserData.getInstance().getToken().isEmpty());
        UserData.getInstance().setToken(token);
        ServerRule.Result<?> later = ServerRule.await(RequestClient.getInstance().getUserInfo());
        assertEquals("603", ((ApiException) later.error).code);
        assertTrue("a 603 clears the user data", UserData.getInstance().getToken().isEmpty());
    }

    @Test
    public void agreementsOpenWithTheirTexts() throws Exception {
        Activity settings = openSettings(signedInMain("13800000001"));
        settings.findViewById(R.id.ll_user_protocol).performClick();
        Activity agreement = host.follow(10);
        assertTrue(host.runUntil(() -> ((TextView) agreement.findViewById(R.id.tv_hs_lage)).getText().toString().startsWith("用户协议"), 10));
        settings.findViewById(R.id.ll_privacy_protocol).performClick();
        Activity privacy = host.follow(10);
        assertTrue(host.runUntil(() -> ((TextView) privacy.findViewById(R.id.tv_hs_lage)).getText().toString().startsWith("隐私政策"), 10));
    }

    @Test
    public void weChatLoginSignsInTheUserOfABoundAccount() throws Exception {
        WeChatApp.install(host.app);
        Activity login = signedOutLogin();
        login.findViewById(R.id.iv_wx_login).performClick();
        Intent[] request = new Intent[1];
        assertTrue(host.runUntil(() -> (request[0] = shadowOf(host.app).getNextStartedActivity()) != null, 10));
        assertTrue(WeChatApp.isRequest(request[0]));
        WeChatApp.answer(host.app, request[0], "oWx0001lin");
        // WXEntryActivity takes the answer and opens the main screen once the server has signed in.
        assertTrue(host.runUntil(() -> {
            host.startRequested();
            return host.current instanceof MainActivity;
        }, 10));
        assertEquals("小林", ServerRule.await(RequestClient.getInstance().getUserInfo()).data.getNickName());
    }

    @Test
    public void pushNotificationOpensThePageOfItsTypeOrTheLoginScreen() throws Exception {
        signedInMain("13800000001");
        push("1", "m1");
        Activity moment = host.follow(10);
        assertEquals(ActivitySocialDynamicDetails.class, moment.getClass());
        assertEquals("m1", moment.getIntent().getStringExtra("dynDetailsId"));
        UserData.getInstance().ClearAllCachData();
        push("4", "");
        assertEquals(CodeLoginActivity.class, host.follow(10).getClass());
    }

    private void push(String type, String id) throws Exception {
        JSONObject extra = new JSONObject().put("push_type", type).put("id", id);
        PushAgent.getInstance(host.app).clickNotification(host.app, new UMessage(new JSONObject().put("extra", extra)));
    }

    private Activity signedOutLogin() throws Exception {
        host.launch(SplashActivity.class);
        Activity login = host.follow(30);
        assertEquals(CodeLoginActivity.class, login.getClass());
        return login;
    }

    private Activity openSettings(Activity main) throws Exception {
        main.findViewById(R.id.ll_tab_home_mine).performClick();
        host.runUntil(() -> false, 1);
        main.findViewById(R.id.rl_setting).performClick();
        Activity settings = host.follow(10);
        assertEquals(SettingActivity.class, settings.getClass());
        return settings;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }
}
