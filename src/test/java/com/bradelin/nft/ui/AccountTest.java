/*
 * Drives the app's account flows end to end under Robolectric. Each test launches a screen through
 * AppHost, taps and types into views, and lets AppHost run the looper until a condition holds or
 * the next screen follows, while every request is answered by the NftServer that
 * ServerRule.server() returns. Tests share state only through that server's data and the UserData
 * and PrefUtils singletons, which setUp resets before each test. Helpers such as signedInMain,
 * signedOutLogin and openSettings build the common starting points, and sentCode reads the SMS
 * code the server last issued so code-based steps can complete.
 */
package com.bradelin.nft.ui;

import static com.bradelin.nft.AppHost.tap;
import static com.bradelin.nft.AppHost.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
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
import com.bradelin.nft.ui.activity.user.BindPhoneActivity;
import com.bradelin.nft.ui.activity.user.CodeLoginActivity;
import com.bradelin.nft.ui.activity.user.PasswordLoginActivity;
import com.bradelin.nft.ui.activity.social.ActivitySocialDynamicDetails;
import com.bradelin.nft.utils.PrefUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import nftserver.NftServer;

/**
 * The start and account jobs against the server stand-in: the main shell, logins, registration,
 * the forgotten password, signed-out browsing and sign-out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class AccountTest {

    /**
     * Drives the app for one test; setUp makes a new one, so no activity stack carries over
     * between tests.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        // Called for its effect of having the shared server running before any request; its result
        // is not needed here.
        ServerRule.server();
        host = new AppHost();
        // Clears the cached token and user, so each test starts signed out whatever the previous
        // one left behind.
        UserData.getInstance().ClearAllCachData();
        // Marks the first start as done, so the splash skips the consent dialog and goes on to its
        // version check and routing.
        PrefUtils.setBoolean("SPLASH_FIRST_USE", false);
    }

    /**
     * Signs the phone in through the API with the seeded password, stores the token, then starts
     * from the splash so the app routes itself. The wait of 30 for the next screen is wider than
     * the 10 used after taps because the splash first waits on the version check. The test fails
     * unless the screen reached is MainActivity.
     */
    private Activity signedInMain(String phone) throws Exception {
        UserData.getInstance().setToken(ServerRule.await(RequestClient.getInstance().loginByPassword(phone, CryptionUtil.md5("123456"))).data.getToken());
        host.launch(SplashActivity.class);
        Activity main = host.follow(30);
        assertEquals(MainActivity.class, main.getClass());
        return main;
    }

    @Test
    public void newReleaseIsDownloadedWithProgressAndHandedToTheInstaller() throws Exception {
        // The server's data object is edited in place, so the old Version entry is kept here and
        // put back in finally; otherwise later tests would also see the newer release.
        JsonObject data = ServerRule.server().data();
        JsonObject kept = data.getAsJsonObject("Version");
        // Serving the Release entry as the current version makes the splash find a newer build and
        // show its update dialog.
        data.add("Version", data.get("Release"));
        try {
            host.launch(SplashActivity.class);
            // The dialog only appears once the version request has answered, so the test polls
            // instead of checking once.
            assertTrue(host.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 20));
            Dialog update = ShadowDialog.getLatestDialog();
            assertTrue(((TextView) update.findViewById(R.id.tv_update_content)).getText().toString().contains("2.2.7"));
            update.findViewById(R.id.btn_update_confirm).performClick();
            // A one-element array lets the lambda hand the found intent out, because a local
            // captured by a lambda must be effectively final.
            Intent[] install = new Intent[1];
            assertTrue(host.runUntil(() -> {
                // Peeking leaves the queued intent in place between polls instead of consuming it.
                install[0] = shadowOf(host.app).peekNextStartedActivity();
                if (install[0] != null && Intent.ACTION_VIEW.equals(install[0].getAction())) {
                    return true;
                }
                // the system starts what the app started: the download service
                host.startRequested();
                return false;
            }, 20));
            // The install intent must carry a content URI from the app's FileProvider authority
            // and the APK MIME type for the package installer to accept it.
            assertEquals("com.bradelin.nft.fileProvider", install[0].getData().getAuthority());
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            File apk = new File(Environment.getExternalStorageDirectory(), "download/nft-2.2.7.apk");
            // The saved file must be exactly as long as the release's Size, so a partial download
            // fails here.
            assertEquals(data.getAsJsonObject("Release").get("Size").getAsLong(), apk.length());
            assertFalse(update.isShowing());
        } finally {
            data.add("Version", kept);
        }
    }

    @Test
    public void mainShellMakesTheOssClientThatUploadsToTheBucket() throws Exception {
        // Reaching the main screen comes first, and the idle below gives it time to finish its
        // start-up work before the OSS client is used.
        signedInMain("13800000001");
        // A condition that is never true makes runUntil simply run the looper for its whole limit.
        host.runUntil(() -> false, 2);
        File file = File.createTempFile("avatar", ".png");
        byte[] bytes = {1, 2, 3, 4};
        Files.write(file.toPath(), bytes);
        // The key places the uploaded file under tmp in the bucket; putFile answers the string
        // success when the upload went through.
        assertEquals("success", OssServiceManager.Companion.getInstance().putFile("tmp/10001_avatar.png", file.getPath()));
        // Reading the object back over plain HTTP from the server's nft-local path proves that the
        // same bytes reached the bucket.
        try (InputStream in = new URL(ServerRule.server().url() + "/nft-local/tmp/10001_avatar.png").openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheApp() throws Exception {
        Activity main = signedInMain("13800000001");
        // The first press only shows the return-to-desktop tip and starts the two-second window.
        pressBack(main);
        assertEquals(main.getString(R.string.return_desktop_tip), ShadowToast.getTextOfLatestToast());
        // 2100 ms moves the clock just past the two-second window, so the next press counts as a
        // new first press.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        pressBack(main);
        assertFalse("a second press after two seconds only shows the tip again", main.isFinishing());
        // This third press comes right after the second, inside its window, so it finishes the
        // activity.
        pressBack(main);
        assertTrue(main.isFinishing());
    }

    /**
     * Sends a full down and up pair, so the screen gets the back key however its handling is split
     * between the two events.
     */
    private static void pressBack(Activity screen) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void passwordLoginRefusesAWrongPasswordAndSignsInWithTheRightOne() throws Exception {
        Activity login = signedOutLogin();
        tap(login.findViewById(R.id.tv_login_by_pwd));
        Activity password = host.follow(10);
        assertEquals(PasswordLoginActivity.class, password.getClass());
        type(password, R.id.et_phone, "13800000001");
        // A wrong password must keep the user on this screen and bring up the error toast.
        type(password, R.id.et_pwd, "654321");
        tap(password.findViewById(R.id.btn_login_submit));
        // The toast is polled for because the login request answers asynchronously.
        assertTrue(host.runUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()), 10));
        // The same screen is reused, so only the password field is typed over before the second
        // submit.
        type(password, R.id.et_pwd, "123456");
        tap(password.findViewById(R.id.btn_login_submit));
        assertEquals(MainActivity.class, host.follow(10).getClass());
        // A non-empty token shows the successful login was stored in UserData.
        assertFalse(UserData.getInstance().getToken().isEmpty());
    }

    @Test
    public void browsingSignedOutShowsTheTabsAndAProtectedActionLeadsToLogin() throws Exception {
        Activity login = signedOutLogin();
        // Browsing without signing in opens the main shell with no token set.
        tap(login.findViewById(R.id.tv_no_login));
        Activity main = host.follow(10);
        assertEquals(MainActivity.class, main.getClass());
        tap(main.findViewById(R.id.ll_tab_home_mine));
        // Lets the mine tab's page come in before its wallet entry is tapped.
        host.runUntil(() -> false, 1);
        tap(main.findViewById(R.id.tv_wallet));
        // The wallet needs a session, so with no token the tap routes to the code login screen.
        assertEquals(CodeLoginActivity.class, host.follow(10).getClass());
    }

    @Test
    public void signingOutDropsTheTokenAndShowsTheLoginScreen() throws Exception {
        Activity main = signedInMain("13800000001");
        // The token is kept so the server's view of it can be checked after sign-out.
        String token = UserData.getInstance().getToken();
        Activity settings = openSettings(main);
        tap(settings.findViewById(R.id.tv_submit));
        assertEquals(CodeLoginActivity.class, host.follow(10).getClass());
        // Sign-out must clear the token on the device.
        assertTrue(UserData.getInstance().getToken().isEmpty());
        // Restores the old token only to learn whether the server still accepts it.
        UserData.getInstance().setToken(token);
        ServerRule.Result<?> later = ServerRule.await(RequestClient.getInstance().getUserInfo());
        // The server refuses the old token with the error code 603, carried as an ApiException.
        assertEquals("603", ((ApiException) later.error).code);
        assertTrue("a 603 clears the user data", UserData.getInstance().getToken().isEmpty());
    }

    @Test
    public void agreementsOpenWithTheirTexts() throws Exception {
        // 13800001401 is real-named and no creator yet, so mine's tv_nfts leads to the creator application
        Activity main = signedInMain("13800001401");
        Activity settings = openSettings(main);
        // Each agreement tap opens a page whose text must begin with the agreement's title.
        tap(settings.findViewById(R.id.ll_user_protocol));
        assertAgreementShows("用户协议");
        tap(settings.findViewById(R.id.ll_privacy_protocol));
        assertAgreementShows("隐私政策");
        // main still has the mine tab that openSettings selected, so its tv_nfts can be tapped
        // directly.
        tap(main.findViewById(R.id.tv_nfts));
        Activity apply = host.follow(10);
        // The apply button is only shown once the page has loaded the user's state, so the test
        // waits for it.
        assertTrue(host.runUntil(() -> apply.findViewById(R.id.btn_apply_creator).isShown(), 10));
        tap(apply.findViewById(R.id.btn_apply_creator));
        tap(host.follow(10).findViewById(R.id.tv_protocol));
        assertAgreementShows("创作者入驻协议");
    }

    /**
     * Takes the screen the last tap opened and waits for its tv_hs_lage text to begin with the
     * title, since the text arrives after the screen opens.
     */
    private void assertAgreementShows(String title) throws Exception {
        Activity agreement = host.follow(10);
        assertTrue(host.runUntil(() -> ((TextView) agreement.findViewById(R.id.tv_hs_lage)).getText().toString().startsWith(title), 10));
    }

    @Test
    public void smsLoginNeedsARegisteredPhoneAndItsCode() throws Exception {
        Activity login = signedOutLogin();
        type(login, R.id.et_phone, "13900000099");
        tap(login.findViewById(R.id.tv_get_verify_code));
        // An unregistered number must be refused at the code step, before any code is sent.
        assertTrue(host.runUntil(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()), 10));
        type(login, R.id.et_phone, "13800000001");
        String code = sentCode(login);
        // Picks a code that surely differs from the sent one: if the sent code is 000000, 000001
        // is typed, otherwise 000000.
        type(login, R.id.et_verify_code, code.equals("000000") ? "000001" : "000000");
        tap(login.findViewById(R.id.btn_login));
        assertTrue(host.runUntil(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()), 10));
        // The same screen then signs in with the code the server really sent.
        type(login, R.id.et_verify_code, code);
        tap(login.findViewById(R.id.btn_login));
        assertEquals(MainActivity.class, host.follow(10).getClass());
    }

    @Test
    public void registrationWithAnInviteCodeSignsInAndAsksOnceForTheRealName() throws Exception {
        tap(signedOutLogin().findViewById(R.id.tv_register_now));
        Activity register = host.follow(10);
        type(register, R.id.et_phone, "13800000001");
        tap(register.findViewById(R.id.tv_get_verify_code));
        // A number that already has an account is refused at the code step.
        assertTrue(host.runUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()), 10));
        // A fresh number gets a code, and the wrong invite code typed next must block the sign-up
        // on its own.
        type(register, R.id.et_phone, "13900000010");
        type(register, R.id.et_verify_code, sentCode(register));
        type(register, R.id.et_invite_code, "NOSUCH");
        // Ticks the agreement box once; the later tap of btn_login on the same screen keeps that
        // state.
        tap(register.findViewById(R.id.iv_is_select));
        tap(register.findViewById(R.id.btn_login));
        // An unknown invite code must stop registration with its own toast.
        assertTrue(host.runUntil(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()), 10));
        type(register, R.id.et_invite_code, "LIN001");
        tap(register.findViewById(R.id.btn_login));
        assertEquals(MainActivity.class, host.follow(10).getClass());
        // After registration lands on the main screen, a dialog holding btn_go_recharge must come
        // up.
        assertTrue(host.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_go_recharge) != null, 10));
        // The stored token belongs to the newly registered phone, which getUserInfo confirms.
        assertEquals("13900000010", ServerRule.await(RequestClient.getInstance().getUserInfo()).data.getPhone());
    }

    @Test
    public void forgottenPasswordIsResetBySmsAndSignsInWithTheNewOne() throws Exception {
        // Registers a fresh account straight through the API with an empty invite code and the
        // code the server just issued, so the UI flow below starts from a known registered number.
        ServerRule.await(RequestClient.getInstance().sendVerifyCode("13900000011"));
        ServerRule.await(RequestClient.getInstance().registerByCode("13900000011", ServerRule.server().lastSmsCode(), ""));
        tap(signedOutLogin().findViewById(R.id.tv_login_by_pwd));
        tap(host.follow(10).findViewById(R.id.tv_go_to_modify_psw));
        Activity find = host.follow(10);
        type(find, R.id.et_phone, "13900000011");
        type(find, R.id.et_verify_code, sentCode(find));
        tap(find.findViewById(R.id.btn_next_step));
        Activity reset = host.follow(10);
        type(reset, R.id.et_pwd_first, "abc12345");
        // Entries that differ are refused on the device, so the toast is checked without waiting
        // on the server.
        type(reset, R.id.et_pwd_second, "abc12346");
        tap(reset.findViewById(R.id.btn_login_submit));
        assertEquals("两次输入不一致！", ShadowToast.getTextOfLatestToast());
        // Spaces around a short password don't make up its length: it is saved trimmed.
        type(reset, R.id.et_pwd_first, "abc   ");
        type(reset, R.id.et_pwd_second, "abc   ");
        tap(reset.findViewById(R.id.btn_login_submit));
        assertEquals("密码至少6位！", ShadowToast.getTextOfLatestToast());
        // Matching valid entries reset the password on the server and sign the user in.
        type(reset, R.id.et_pwd_first, "abc12345");
        type(reset, R.id.et_pwd_second, "abc12345");
        tap(reset.findViewById(R.id.btn_login_submit));
        assertEquals(MainActivity.class, host.follow(10).getClass());
        // A new API login with the MD5 of the new password must come back with no error.
        assertNull(ServerRule.await(RequestClient.getInstance().loginByPassword("13900000011", CryptionUtil.md5("abc12345"))).error);
    }

    @Test
    public void weChatLoginSignsInTheUserOfABoundAccount() throws Exception {
        // Must come before the login tap, since WeChatApp is what catches the app's request and
        // later answers it.
        WeChatApp.install(host.app);
        // The openId given is one the server maps to an existing user, as the nickname check below
        // confirms.
        weChatAnswers(signedOutLogin(), "oWx0001lin");
        // WXEntryActivity takes the answer and opens the main screen once the server has signed in.
        assertTrue(host.runUntil(() -> {
            // Starts any queued activity on each poll, so the entry screen and then the main
            // screen get to run.
            host.startRequested();
            return host.current instanceof MainActivity;
        }, 10));
        assertEquals("小林", ServerRule.await(RequestClient.getInstance().getUserInfo()).data.getNickName());
    }

    @Test
    public void weChatAccountThatNoUserHasBindsAPhoneAndSignsIn() throws Exception {
        WeChatApp.install(host.app);
        // An openId that no user has leads to the phone-binding screen instead of straight to the
        // main screen.
        weChatAnswers(signedOutLogin(), "oWx0003qing");
        Activity bind = host.follow(10);
        assertEquals(BindPhoneActivity.class, bind.getClass());
        type(bind, R.id.et_phone_num, "13900000012");
        type(bind, R.id.et_verify_code, sentCode(bind));
        tap(bind.findViewById(R.id.btn_confirm_submit));
        // Binding a new phone with its code signs in, and the user then carries the WeChat
        // nickname the server holds for that openId.
        assertEquals(MainActivity.class, host.follow(10).getClass());
        assertEquals("青青", ServerRule.await(RequestClient.getInstance().getUserInfo()).data.getWxNickName());
    }

    /** Taps the login screen's iv_wx_login, and WeChat answers for the account (WXEntryActivity hands on at once). */
    private void weChatAnswers(Activity login, String openId) throws Exception {
        tap(login.findViewById(R.id.iv_wx_login));
        // Waits until the outgoing WeChat request is caught, starting any activity the app queued
        // in the meantime.
        assertTrue(host.runUntil(() -> host.startRequested() || host.weChatRequest != null, 10));
        WeChatApp.answer(host.app, host.weChatRequest, openId);
        // Cleared so that a later request in the same test is not mistaken for this one.
        host.weChatRequest = null;
    }

    /** Taps the screen's tv_get_verify_code and returns the code the phone then receives. */
    private String sentCode(Activity screen) throws Exception {
        NftServer server = ServerRule.server();
        // The last code is read before the tap, so the wait below ends only on a new, non-null
        // code and never returns a code left over from an earlier send.
        String before = server.lastSmsCode();
        tap(screen.findViewById(R.id.tv_get_verify_code));
        assertTrue(host.runUntil(() -> server.lastSmsCode() != null && !server.lastSmsCode().equals(before), 10));
        return server.lastSmsCode();
    }

    @Test
    public void pushNotificationOpensThePageOfItsTypeOrTheLoginScreen() throws Exception {
        signedInMain("13800000001");
        // A push of type 1 with an id must open that moment's detail screen with the id passed on
        // as dynDetailsId.
        push("1", "m1");
        Activity moment = host.follow(10);
        assertEquals(ActivitySocialDynamicDetails.class, moment.getClass());
        assertEquals("m1", moment.getIntent().getStringExtra("dynDetailsId"));
        // With the user data cleared, the push of type 4 below must land on the code login screen
        // instead.
        UserData.getInstance().ClearAllCachData();
        push("4", "");
        assertEquals(CodeLoginActivity.class, host.follow(10).getClass());
    }

    private void push(String type, String id) throws Exception {
        // The payload nests push_type and id under extra, the shape the notification click
        // handling reads.
        JSONObject extra = new JSONObject().put("push_type", type).put("id", id);
        // clickNotification hands the message to the app's notification click handling, as a tap
        // on the notification would.
        PushAgent.getInstance(host.app).clickNotification(host.app, new UMessage(new JSONObject().put("extra", extra)));
    }

    /**
     * Starts at the splash with no token; since setUp marked the consent as done, the app must
     * route to the code login screen or the assertion fails.
     */
    private Activity signedOutLogin() throws Exception {
        host.launch(SplashActivity.class);
        Activity login = host.follow(30);
        assertEquals(CodeLoginActivity.class, login.getClass());
        return login;
    }

    private Activity openSettings(Activity main) throws Exception {
        tap(main.findViewById(R.id.ll_tab_home_mine));
        // Lets the mine tab's page come in before rl_setting is tapped.
        host.runUntil(() -> false, 1);
        tap(main.findViewById(R.id.rl_setting));
        Activity settings = host.follow(10);
        assertEquals(SettingActivity.class, settings.getClass());
        return settings;
    }
}
