/*
 * Drives the app's mine tab and settings screens under Robolectric through AppHost, and checks
 * each outcome both on screen and on the server reached via ServerRule and RequestClient. Before
 * each test, setUp registers a fresh phone number by SMS code and stores the token, phone and user
 * model in the UserData singleton, so each test starts signed in as an account no other test has
 * touched. Tests launch screens, tap and type, and then wait with until, whose condition also lets
 * AppHost move any screen the app started; follow checks the class of the next screen. Tests that
 * edit the server's shared data restore it in a finally block.
 */
package com.bradelin.nft.ui;

import static com.bradelin.nft.AppHost.find;
import static com.bradelin.nft.AppHost.tap;
import static com.bradelin.nft.AppHost.text;
import static com.bradelin.nft.AppHost.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelin.nft.AppHost;
import com.bradelin.nft.MainActivity;
import com.bradelin.nft.R;
import com.bradelin.nft.ServerRule;
import com.bradelin.nft.UserData;
import com.bradelin.nft.WeChatApp;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.security.CryptionUtil;
import com.bradelin.nft.ui.activity.SplashActivity;
import com.bradelin.nft.ui.activity.home.WebViewShowroomActivity;
import com.bradelin.nft.ui.activity.order.MyOrderListActivity;
import com.bradelin.nft.ui.activity.setting.AboutOursActivity;
import com.bradelin.nft.ui.activity.setting.ChangeBindPhoneFristActivity;
import com.bradelin.nft.ui.activity.setting.ChangeBindPhoneSecondActivity;
import com.bradelin.nft.ui.activity.setting.ChangeOrSetPswActivity;
import com.bradelin.nft.ui.activity.setting.ChangePasswordActivity;
import com.bradelin.nft.ui.activity.setting.CheckVersionActivity;
import com.bradelin.nft.ui.activity.setting.EditDescriptionActivity;
import com.bradelin.nft.ui.activity.setting.EditUserInfoActivity;
import com.bradelin.nft.ui.activity.setting.FeedbackActivity;
import com.bradelin.nft.ui.activity.setting.HelperActivity;
import com.bradelin.nft.ui.activity.setting.SettingActivity;
import com.bradelin.nft.ui.activity.setting.ThirdAccountActivity;
import com.bradelin.nft.ui.activity.setting.UnbindWxActivity;
import com.bradelin.nft.ui.activity.verified.VerifiedInfoActivity;
import com.bradelin.nft.ui.activity.verified.VerifiedStatusActivity;
import com.bradelin.nft.ui.bean.TokenModel;
import com.bradelin.nft.ui.bean.UserModel;
import com.bradelin.nft.utils.PrefUtils;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


/**
 * The mine tab and the settings behind it, each job through its screens against the server
 * stand-in, as a user of its own (a new phone a test) so no other test's changes matter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class MineTest {

    /**
     * Counter behind newPhone. It is static so numbers keep rising across test instances, since
     * JUnit builds a new instance for each test method.
     */
    private static int nextPhone = 1;
    /**
     * Rebuilt in each setUp; its launch, follow and runUntil calls and its pending-request fields
     * carry the app from one step to the next.
     */
    private AppHost host;
    /**
     * The number setUp registered. Its last four digits appear in default names, e.g. 13900160001
     * gives 用户0001.
     */
    private String phone;

    @Before
    public void setUp() throws Exception {
        // Called before the AppHost is created and before any request goes out; later uses call
        // ServerRule.server() again rather than keeping this result.
        ServerRule.server();
        host = new AppHost();
        // Clears what an earlier test cached in the UserData singleton, so the session stored
        // below is the only one the app sees.
        UserData.getInstance().ClearAllCachData();
        // Stored before any launch, so every test's splash screen reads the same value.
        PrefUtils.setBoolean("SPLASH_FIRST_USE", false);
        phone = newPhone();
        // The code must be requested first, because registerByCode below reads it back from the
        // server's lastSmsCode.
        ServerRule.await(RequestClient.getInstance().sendVerifyCode(phone));
        String token = ServerRule.await(RequestClient.getInstance().registerByCode(phone, ServerRule.server().lastSmsCode(), "")).data.getToken();
        // Token, phone and user model go into UserData before any screen starts, so launched
        // screens find a signed-in user; login later reads getRealPhone from here.
        UserData.getInstance().setToken(token);
        UserData.getInstance().setRealPhone(phone);
        UserData.getInstance().setUserModel(ServerRule.await(RequestClient.getInstance().getUserInfo()).data);
    }

    @Test
    public void mineTabShowsTheKeptFiguresAndTheSpaceRules() throws Exception {
        Activity main = startMain();
        // A new account has no orders or NFTs, and its name is the default built from the phone,
        // e.g. 用户0001 for 13900160001. The limit 20 goes to runUntil directly instead of until's
        // 30.
        assertTrue(host.runUntil(() -> text(main, R.id.tv_user_name).equals("用户" + phone.substring(7))
                && text(main, R.id.tv_order_num).equals("0") && text(main, R.id.tv_nfts_num).equals("0"), 20));
        assertEquals("0.00", text(main, R.id.tv_wallet_num));
        // With MinNfts at its default of 3, an account with no works cannot open a space, so
        // tapping the unopened card only brings up the dialog naming that limit.
        tap(main.findViewById(R.id.layout_3dspace_notopen));
        until(() -> dialogShows("收藏满3件作品"));
    }

    @Test
    public void aPurchaseAddsAnOrderToTheMineTab() throws Exception {
        // login reads the phone from UserData, so this switches the session to the account
        // 13800000001 with password 123456 and replaces setUp's token.
        UserData.getInstance().setRealPhone("13800000001");
        login("123456");
        Activity main = startMain();
        // The count is read from the server before buying, so the expected figure does not depend
        // on earlier purchases on this shared account; e.g. 4 orders before means the tab must
        // reach 5.
        int before = ServerRule.await(RequestClient.getInstance().newGetMyOrderList(1, 10, "0")).data.getTotal();
        until(() -> text(main, R.id.tv_order_num).equals(String.valueOf(before)));
        // Paying through RequestClient keeps the purchase screens out of this test; a null error
        // means the server took the order.
        assertNull(ServerRule.await(RequestClient.getInstance().newBuyNftsPay("f26", CryptionUtil.md5("123456"))).error);
        tap(main.findViewById(R.id.tv_order_num));
        // Finishing the order list returns to the main screen, whose order figure the next wait
        // reads.
        follow(MyOrderListActivity.class).finish();
        until(() -> text(main, R.id.tv_order_num).equals(String.valueOf(before + 1)));
    }

    @Test
    public void claimingTheSpaceOpensItAndSettingsHidesIt() throws Exception {
        JsonObject space = ServerRule.server().data().getAsJsonObject("Space3d");
        // Dropping the threshold to 0 lets this account without works claim a space; the finally
        // block puts back 3, the value the first test's dialog expects.
        space.addProperty("MinNfts", 0);
        try {
            Activity main = startMain();
            View card = main.findViewById(R.id.layout_3dspace_notopen);
            // Waiting until the friends line shows this phone's digits means the space card has
            // loaded before it is tapped.
            until(() -> text(main, R.id.tv_dimenspace_friends).contains(phone.substring(7)));
            tap(card);
            until(() -> dialogShows("NO:"));
            // Read from the server after the claim, so the number checked in the dialog and on the
            // card is the one the server assigned.
            String number = user().getSpaceNumber();
            assertTrue(dialogShows("NO:" + number));
            until(() -> text(main, R.id.tv_dimen_spacenumber).equals("NO:" + number));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_await_receive_enter));
            // The screen the dialog's enter button started; its url extra must end in /space/ plus
            // the claimed number.
            Activity showroom = host.follow(10);
            assertEquals(WebViewShowroomActivity.class, showroom.getClass());
            assertTrue(showroom.getIntent().getStringExtra("url").endsWith("/space/" + number));

            // Launched directly; the space row only shows once the user has a space.
            Activity settings = open(SettingActivity.class);
            until(() -> settings.findViewById(R.id.ll_3d_space).isShown());
            assertEquals(2, user().getSpaceSeenType()); // a claimed space is shown: the app reads 2 as visible
            // Tapping the switch must change the cached UserData model to 1, after which the page
            // at the showroom url must carry the not-visible notice.
            tap(settings.findViewById(R.id.iv_bind_state));
            until(() -> UserData.getInstance().getUserModel().getSpaceSeenType() == 1);
            assertTrue(new String(fetch(showroom.getIntent().getStringExtra("url")), "UTF-8").contains("该空间已设为不可见"));
        } finally {
            space.addProperty("MinNfts", 3);
        }
    }

    @Test
    public void editingTheProfileShowsTheNewValues() throws Exception {
        Activity settings = open(SettingActivity.class);
        // Matching the registered phone also shows the screen has loaded the user.
        until(() -> text(settings, R.id.tv_phone).equals(phone));

        tap(settings.findViewById(R.id.ll_nickname));
        Activity edit = follow(EditUserInfoActivity.class);
        // Empty input is refused on the device with a toast; the screen stays open, so the valid
        // nickname is typed into it next.
        type(edit, R.id.et_input, "");
        tap(edit.findViewById(R.id.tv_submit));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_input, "林间");
        tap(edit.findViewById(R.id.tv_submit));
        until(edit::isFinishing);
        // Checked on the server, not in the cached UserData model.
        assertEquals("林间", user().getNickName());

        // The email and description edits are checked only at the end, by reopening settings.
        tap(settings.findViewById(R.id.ll_email));
        Activity email = follow(EditUserInfoActivity.class);
        type(email, R.id.et_input, "lin@mail.example");
        tap(email.findViewById(R.id.tv_submit));
        until(email::isFinishing);

        tap(settings.findViewById(R.id.ll_description));
        Activity description = follow(EditDescriptionActivity.class);
        type(description, R.id.et_input, "喜欢国风插画");
        tap(description.findViewById(R.id.tv_submit));
        until(description::isFinishing);

        // The header row opens a chooser dialog. Its album entry makes the app ask the system for
        // a picture, which pick answers with the PNG under stubs/server.
        tap(settings.findViewById(R.id.rl_header));
        choose(ShadowDialog.getLatestDialog(), "相册");
        pick("media/picture.png");
        // The avatar url changes only once the upload and the profile save have both finished.
        until(() -> user().getAvatar().endsWith(".png"));
        // the picture as the app re-encodes it, kept in the bucket and served from there
        assertEquals("PNG", new String(fetch(user().getAvatar()), 1, 3, java.nio.charset.StandardCharsets.US_ASCII));
        // a photo the camera takes becomes the avatar too
        String picked = user().getAvatar();
        tap(settings.findViewById(R.id.rl_header));
        choose(ShadowDialog.getLatestDialog(), "拍照");
        pick("media/picture.png");
        // The camera path uses the same system request; this wait needs a url different from the
        // album one.
        until(() -> !user().getAvatar().equals(picked));
        assertEquals("PNG", new String(fetch(user().getAvatar()), 1, 3, java.nio.charset.StandardCharsets.US_ASCII));

        // A freshly launched settings screen must read all three values back from the server.
        Activity again = open(SettingActivity.class);
        until(() -> text(again, R.id.tv_nickname).equals("林间")
                && text(again, R.id.tv_email).equals("lin@mail.example") && text(again, R.id.tv_description).equals("喜欢国风插画"));
    }

    @Test
    public void changingTheBoundPhoneMovesTheSignIn() throws Exception {
        Activity settings = open(SettingActivity.class);
        until(() -> text(settings, R.id.tv_phone).equals(phone));
        // Changing the phone takes two screens. The first proves the current number with a code
        // sent to it, and the second binds the new number.
        tap(settings.findViewById(R.id.ll_phone));
        Activity first = follow(ChangeBindPhoneFristActivity.class);
        type(first, R.id.et_sms_code, sentCode(first.findViewById(R.id.tv_send_code)));
        tap(first.findViewById(R.id.tv_submit));
        Activity second = follow(ChangeBindPhoneSecondActivity.class);

        // 13800000001 already belongs to another account, as the purchase test's login shows, so
        // the server refuses it with the toast below.
        type(second, R.id.et_new_phone, "13800000001");
        type(second, R.id.et_sms_code, sentCode(second.findViewById(R.id.tv_send_code)));
        tap(second.findViewById(R.id.tv_submit));
        until(() -> "该手机号已被其他账号绑定".equals(ShadowToast.getTextOfLatestToast()));

        // A number from the same counter is unused, so this attempt succeeds; the send button is
        // tapped again so the code goes to the new number.
        String newPhone = newPhone();
        type(second, R.id.et_new_phone, newPhone);
        type(second, R.id.et_sms_code, sentCode(second.findViewById(R.id.tv_send_code)));
        tap(second.findViewById(R.id.tv_submit));
        until(second::isFinishing);
        assertEquals(newPhone, user().getPhone());
        // The new number can sign in with a fresh code. The old one must now fail, checked with a
        // fixed code since no code is sent to it.
        assertNotNull(ServerRule.await(RequestClient.getInstance().loginBySms(newPhone, sendSms(newPhone))).data);
        assertNotNull(ServerRule.await(RequestClient.getInstance().loginBySms(phone, "000000")).error);
    }

    @Test
    public void settingThenResettingTheLoginPassword() throws Exception {
        Activity settings = open(SettingActivity.class);
        // A new account has no password, so the row offers to set one and the set screen opens,
        // not the change screen.
        until(() -> text(settings, R.id.tv_psw).equals("设置密码"));
        tap(settings.findViewById(R.id.ll_psw));
        Activity set = follow(ChangeOrSetPswActivity.class);
        type(set, R.id.et_new_psw, "abc123");
        // Mismatched entries are caught on the device; afterwards only the second field is
        // retyped.
        type(set, R.id.et_new_psw_again, "abc124");
        tap(set.findViewById(R.id.tv_submit));
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        type(set, R.id.et_new_psw_again, "abc123");
        tap(set.findViewById(R.id.tv_submit));
        until(set::isFinishing);
        // settings, shown again, reloads the user with this session before another login ends it
        until(() -> text(settings, R.id.tv_psw).equals("修改"));
        // login replaces the token in UserData, which is why the wait above comes first; it signs
        // in with the phone from setUp.
        assertNull(login("abc123").error);

        Activity again = open(SettingActivity.class);
        until(() -> text(again, R.id.tv_psw).equals("修改"));
        tap(again.findViewById(R.id.ll_psw));
        Activity reset = follow(ChangePasswordActivity.class);
        // The code is requested before the fields are filled; wrong(code) then makes sure the
        // first submit is refused.
        String code = sentCode(reset.findViewById(R.id.tv_send_code));
                type(reset, R.id.et_new_psw, "xyz789");
        type(reset, R.id.et_new_psw_again, "xyz789");
        type(reset, R.id.et_sms_code, wrong(code));
        tap(reset.findViewById(R.id.tv_submit));
        until(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        type(reset, R.id.et_sms_code, code);
        tap(reset.findViewById(R.id.tv_submit));
        until(reset::isFinishing);
        // After the reset, the old password must fail and the new one must succeed.
        assertNotNull(login("abc123").error);
        assertNull(login("xyz789").error);
    }

    @Test
    public void bindingThenUnbindingWechat() throws Exception {
        // a WeChat user of this test's own at WeChat's open platform
        String openId = "oWx16" + phone;
        // Appended to the server's WeChatAccounts list, so the authorisation answered below
        // resolves to this openId and nickname; WeChatApp.install is called on host.app before
        // settings opens.
        JsonObject account = new JsonObject();
        account.addProperty("OpenId", openId);
        account.addProperty("UnionId", "u" + openId);
        account.addProperty("NickName", "微信" + phone.substring(7));
        ServerRule.server().data().getAsJsonArray("WeChatAccounts").add(account);
        WeChatApp.install(host.app);

        Activity settings = open(SettingActivity.class);
        until(() -> text(settings, R.id.tv_bind_state).equals("未绑定"));
        tap(settings.findViewById(R.id.ll_third_account));
        Activity third = follow(ThirdAccountActivity.class);
        assertEquals("未绑定", text(third, R.id.tv_wx_name));
        tap(third.findViewById(R.id.tv_wx_name));
        // Binding may start either a screen or a WeChat request; answer then returns this openId
        // for the request the app made.
        until(() -> host.startRequested() || host.weChatRequest != null);
        WeChatApp.answer(host.app, host.weChatRequest, openId);
        // startRequested is called here for its effect of moving started screens; the row must
        // then show the WeChat nickname.
        until(() -> {
            host.startRequested();
            return text(third, R.id.tv_wx_name).equals("微信" + phone.substring(7));
        });
        assertEquals(openId, user().getWxOpenId());

        tap(third.findViewById(R.id.tv_wx_name));
        // Tapping the bound row offers a dialog, and its unbind entry leads to the screen
        // confirmed by SMS.
        choose(ShadowDialog.getLatestDialog(), "解绑");
        Activity unbind = follow(UnbindWxActivity.class);
        tap(unbind.findViewById(R.id.tv_submit));
        // Submitting with no code is refused on the device.
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        type(unbind, R.id.et_sms_code, sentCode(unbind.findViewById(R.id.tv_send_code)));
        tap(unbind.findViewById(R.id.tv_submit));
        until(unbind::isFinishing);
        // A newly launched settings screen must show the row unbound again.
        Activity after = open(SettingActivity.class);
        until(() -> text(after, R.id.tv_bind_state).equals("未绑定"));
    }

    @Test
    public void realNameByIdCardAndSmsCode() throws Exception {
        Activity main = startMain();
        // A new account starts with real-name status 0 in UserData; grid child 2 is the entry that
        // opens verification.
        until(() -> "0".equals(UserData.getInstance().getRealNameStatus()));
        RecyclerView grid = main.findViewById(R.id.mRecycler);
        // The result is not asserted; at least three children must exist before index 2 is tapped.
        host.runUntil(() -> grid.getChildCount() > 2, 10);
        tap(grid.getChildAt(2));
        Activity info = follow(VerifiedInfoActivity.class);
        type(info, R.id.et_realname, "张三");
        type(info, R.id.et_idcard, "11010519491231002X");
        String code = sentCode(info.findViewById(R.id.tv_send_code));
        // A wrong code leaves the form open, with the error line and a toast.
        type(info, R.id.et_code, wrong(code));
        tap(info.findViewById(R.id.tv_submit));
        until(() -> info.findViewById(R.id.tv_wrong).isShown());
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());

        // With line_verified_choice toggled, submitting again still shows the error, and the
        // server's state stays 0.
        tap(info.findViewById(R.id.line_verified_choice));
        tap(info.findViewById(R.id.tv_submit));
        until(() -> info.findViewById(R.id.tv_wrong).isShown());
        assertEquals("0", user().getRealNameState());

        // Toggled back and given the sent code, submit leads to the status screen. There the ID
        // shows its first 3 and last 4 characters around 11 stars, and the server state becomes 3.
        tap(info.findViewById(R.id.line_verified_choice));
        type(info, R.id.et_code, code);
        tap(info.findViewById(R.id.tv_submit));
        Activity status = follow(VerifiedStatusActivity.class);
        assertTrue(host.runUntil(() -> text(status, R.id.tv_verified_status).equals("你已通过实名认证")
                && text(status, R.id.tv_idcard).equals("110***********002X"), 20));
        assertEquals("3", user().getRealNameState());
    }

    @Test
    public void helpFeedbackAboutAndVersionFromTheirEntries() throws Exception {
        Activity main = startMain();
        RecyclerView grid = main.findViewById(R.id.mRecycler);
        // Grid children 7, 8 and 9 open help, feedback and about, so at least ten must be laid out
        // before they are tapped.
        host.runUntil(() -> grid.getChildCount() > 9, 10);
        tap(grid.getChildAt(7));
        Activity help = follow(HelperActivity.class);
        RecyclerView helps = help.findViewById(R.id.mRecycler);
        // The help list must hold at least three entries.
        until(() -> helps.getAdapter().getItemCount() >= 3);

        tap(grid.getChildAt(8));
        Activity feedback = follow(FeedbackActivity.class);
        RecyclerView types = feedback.findViewById(R.id.mRecycler_grid);
        // Exactly three feedback types, with at least two laid out so that child 1 can be tapped.
        until(() -> types.getAdapter().getItemCount() == 3 && types.getChildCount() > 1);
        // Submitting with nothing filled in gives the minimum-length toast.
        tap(feedback.findViewById(R.id.btn_submit_feedback));
        assertEquals("描述内容不少于6个字", ShadowToast.getTextOfLatestToast());
        // Child 1, the second type, is stored by the server as TypeID 2.
        tap(types.getChildAt(1));
        type(feedback, R.id.et_feedback_content, "转赠记录里看不到对方昵称");
        tap(feedback.findViewById(R.id.iv_image_picker_artist));
        pick("media/picture.png");
        tap(feedback.findViewById(R.id.btn_submit_feedback));
        until(() -> dialogShows("提交成功"));
        // The newest entry of the server's Feedbacks list is the one just sent; e.g. with 3
        // entries, it is index 2.
        JsonObject kept = last(ServerRule.server().data().getAsJsonArray("Feedbacks"));
        assertEquals(2, kept.get("TypeID").getAsInt());
        assertEquals("转赠记录里看不到对方昵称", kept.get("Content").getAsString());
        // The stored picture, served at its relative path under the server url, must match the
        // picked file byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/media/picture.png")),
                fetch(ServerRule.server().url() + kept.get("Picture").getAsString()));

        tap(grid.getChildAt(9));
        Activity about = follow(AboutOursActivity.class);
        until(() -> text(about, R.id.tv_content).startsWith("数字藏品平台"));

        // The version screen checks on start, and the server's current version gives the
        // up-to-date toast.
        Activity version = open(CheckVersionActivity.class);
        until(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject newest = ServerRule.server().data().getAsJsonObject("Version");
        // A deep copy, so restoring it undoes both edits below.
        JsonObject before = newest.deepCopy();
        // Raising VersionNum to 227 and adding content makes the tap on submit offer an update
        // dialog.
        newest.addProperty("VersionNum", 227);
        newest.addProperty("Content", "新增3D空间装扮");
        try {
            tap(version.findViewById(R.id.tv_submit));
            until(() -> dialogShows("立即更新"));
        } finally {
            // The whole Version object is replaced by the saved copy, even when the wait failed.
            ServerRule.server().data().add("Version", before);
        }
    }

    // ------------------------------------------------------------------ helpers

    /** Lets the app run until the condition holds; fails with the latest toast, as the person saw it, when it does not. */
    private void until(Condition condition) throws InterruptedException {
        // The message carries the latest toast, so a timed-out wait reports what the app last
        // showed. Checked exceptions from the condition are rethrown wrapped in
        // IllegalStateException.
        assertTrue("latest toast: " + ShadowToast.getTextOfLatestToast(), host.runUntil(() -> {
            try {
                // finished screens leave the stack, and the one below comes back, as the system does
                host.startRequested();
                return condition.holds();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, 30));
    }

    /**
     * Like a supplier, but holds may throw, so conditions can call the server through
     * ServerRule.await.
     */
    private interface Condition {
        boolean holds() throws Exception;
    }

    /**
     * Synchronized increment of the shared counter, zero-padded to four digits; e.g. nextPhone 12
     * gives 13900160012. Past 9999 the string grows longer.
     */
    private static synchronized String newPhone() {
        return String.format("1390016%04d", nextPhone++);
    }

    /** Starts the app from its launcher, signed in, and opens the mine tab. */
    private Activity startMain() throws Exception {
        // Launch goes through SplashActivity, so the first screen followed must be MainActivity,
        // which shows that setUp's session was accepted.
        host.launch(SplashActivity.class);
        Activity main = host.follow(30);
        assertEquals(MainActivity.class, main.getClass());
        tap(main.findViewById(R.id.ll_tab_home_mine));
        // A condition that never holds just lets the app run to the limit of 1 after the tab tap;
        // the result is ignored.
        host.runUntil(() -> false, 1);
        return main;
    }

    /** Starts a screen as its entry row does (the rows themselves are tapped in the start command's runs). */
    private Activity open(Class<? extends Activity> screen) {
        // Returns the launched activity directly, so no follow is needed.
        return host.launch(screen);
    }

    private Activity follow(Class<? extends Activity> expected) throws Exception {
        // Null means no screen started within the limit of 30, and the message then shows the
        // latest toast.
        Activity next = host.follow(30);
        assertNotNull("no screen started, toast: " + ShadowToast.getTextOfLatestToast(), next);
        assertEquals(expected, next.getClass());
        return next;
    }

    /** Answers the picker or camera the screen opened with a file under stubs/server, as the system does. */
    private void pick(String name) throws Exception {
        // Waits, moving started screens along, until the app has asked the system for a picker or
        // camera; answer then returns the file.
        until(() -> {
            host.startRequested();
            return host.systemRequest != null;
        });
        host.answer(new File("stubs/server/" + name));
    }

    private static byte[] fetch(String url) throws Exception {
        // A plain URL fetch outside the app; try-with-resources closes the stream.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private UserModel user() throws Exception {
        // Fetched fresh from the server on each call, so it reflects the saves the screens made.
        return ServerRule.await(RequestClient.getInstance().getUserInfo()).data;
    }

    /** Signs in by password as the person would; a new token replaces the one the app holds. */
    private ServerRule.Result<TokenModel> login(String password) throws Exception {
        ServerRule.Result<TokenModel> result = ServerRule.await(RequestClient.getInstance()
                .loginByPassword(UserData.getInstance().getRealPhone(), CryptionUtil.md5(password)));
        // On failure the held token stays, so a refused login leaves the session as it was.
        if (result.data != null) {
            UserData.getInstance().setToken(result.data.getToken());
        }
        return result;
    }

    private String sendSms(String to) throws Exception {
        // Requests a code for any number and reads it back from the server.
        ServerRule.await(RequestClient.getInstance().sendVerifyCode(to));
        return ServerRule.server().lastSmsCode();
    }

    /** Taps the screen's send-code button and returns the code the phone then receives. */
    private String sentCode(View send) throws Exception {
        nftserver.NftServer server = ServerRule.server();
        // The wait ends only once the latest code differs from the one recorded before the tap.
        String before = server.lastSmsCode();
        tap(send);
        until(() -> !server.lastSmsCode().equals(before));
        return server.lastSmsCode();
    }

    /** A code that is not the one sent. */
    private static String wrong(String code) {
        // For example, wrong("123456") gives 000000 and wrong("000000") gives 111111.
        return code.equals("000000") ? "111111" : "000000";
    }

    private static JsonObject last(com.google.gson.JsonArray array) {
        // Throws on an empty array.
        return array.get(array.size() - 1).getAsJsonObject();
    }

    private static void choose(Dialog dialog, String label) {
        // Looks up the entry by its label in the dialog's decor view; the assertion message names
        // a missing label.
        View view = find(dialog.getWindow().getDecorView(), label);
        assertNotNull("no " + label, view);
        tap(view);
    }

    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // False when no dialog has been shown, when the latest one is no longer showing, or when
        // its views lack the text.
        return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null;
    }
}
