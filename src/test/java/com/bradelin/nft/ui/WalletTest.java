/*
 * Drives the wallet screens under Robolectric against a local server whose data the tests read and
 * edit as JSON. Each test signs a phone in through RequestClient, launches a screen with the
 * AppHost, taps and types through its helpers, then waits with runUntil for the screen or the
 * server data to reach the expected state. setUp has already touched the server, made a fresh host
 * and cleared cached user data. Results are read from the server records, such as balance, top-up
 * orders, bills and pay password, often against values taken before the action. Toasts and dialogs
 * come from Robolectric shadows.
 */
package com.bradelin.nft.ui;

import static com.bradelin.nft.AppHost.find;
import static com.bradelin.nft.AppHost.hasText;
import static com.bradelin.nft.AppHost.tap;
import static com.bradelin.nft.AppHost.text;
import static com.bradelin.nft.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelin.nft.AppHost;
import com.bradelin.nft.R;
import com.bradelin.nft.ServerRule;
import com.bradelin.nft.UserData;
import com.bradelin.nft.WeChatApp;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.security.CryptionUtil;
import com.bradelin.nft.ui.activity.arts.TransDetailActivity;
import com.bradelin.nft.ui.activity.mine.BankListActivity;
import com.bradelin.nft.ui.activity.mine.BindBankActivity;
import com.bradelin.nft.ui.activity.mine.CashOutActivity;
import com.bradelin.nft.ui.activity.mine.CashOutSuccessActivity;
import com.bradelin.nft.ui.activity.mine.MyWalletActivity;
import com.bradelin.nft.ui.activity.mine.PayPasswordActivity;
import com.bradelin.nft.ui.activity.mine.RechargeActivity;
import com.google.gson.JsonElement;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;


/**
 * The wallet's jobs through its screens against the server stand-in: balance and address,
 * recharge, bills, withdrawal, withdrawal accounts and the pay password. What a test changes is
 * 13800000003's (a real-name user of the wallet's own seed), or is checked relative to before.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class WalletTest {

    /**
     * The pay password the tests expect for the signed-in user; payWith enters it, and the pay
     * password test writes its digest back at its end.
     */
    static final String PAY_PASSWORD = "123456";

    AppHost host;

    @Before
    public void setUp() throws Exception {
        // Touches the server before any request of the test; the result is not kept here and is
        // fetched again wherever it is needed.
        ServerRule.server();
        host = new AppHost();
        // Clears cached user data left by an earlier test; UtilsTest shows this empties the stored
        // phone and user model.
        UserData.getInstance().ClearAllCachData();
    }


    /** Signs the phone in as the login screens do: its token, then its user model cached. */
    static void signIn(String phone) throws Exception {
        // Logs in with the lowercase hex MD5 of 123456, the digest form UtilsTest pins, and stores
        // the token before the user info request that follows.
        String token = ServerRule.await(RequestClient.getInstance().loginByPassword(phone, CryptionUtil.md5("123456"))).data.getToken();
        UserData.getInstance().setToken(token);
        UserData.getInstance().setUserModel(ServerRule.await(RequestClient.getInstance().getUserInfo()).data);
    }

    /** The code the stand-in last "sent" (to the phone, as its owner reads it). */
    static String lastCode(String phone) throws Exception {
        // The phone is ignored: this is whatever code the server recorded last, so it is only
        // right when the last SMS went to that phone, as right after the send tap in the
        // withdrawal test.
        return ServerRule.server().lastSmsCode();
    }

    /**
     * Scans the server's Invitees array for the record with a matching Phone and returns that live
     * JsonObject, so edits through it change server data, as the pay password reset does. An
     * unknown phone fails the test with the phone as message.
     */
    static JsonObject serverUser(String phone) throws Exception {
        for (JsonElement user : ServerRule.server().data().getAsJsonArray("Invitees")) {
            if (phone.equals(user.getAsJsonObject().get("Phone").getAsString())) {
                return user.getAsJsonObject();
            }
        }
        throw new AssertionError(phone);
    }

    @Test
    public void walletShowsTheBalanceAndCopiesTheAddress() throws Exception {
        signIn("13800000003");
        Activity wallet = host.launch(MyWalletActivity.class);
        // Two decimals, so a balance of 1234.5 is expected on screen as 1234.50.
        String balance = String.format("%.2f", serverUser("13800000003").get("Balance").getAsDouble());
        // The balance arrives from a request, so the text is polled; runUntil yields false if it
        // never matches within its limit.
        assertTrue(host.runUntil(() -> text(wallet, R.id.tv_bean_num).equals(balance), 10));
        tap(wallet.findViewById(R.id.fl_wallet_path));
        // The address dialog is taken as the latest recorded dialog, so no other dialog may open
        // between the tap and this line.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(hasText(dialog, "0x3f81d2c07a95"));
        click(dialog, "复制");
        ClipboardManager clipboard = (ClipboardManager) host.app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("0x3f81d2c07a95", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void rechargeIsNeverPaidAndTheBalanceStays() throws Exception {
        // Sets WeChatApp up on the application before the screen opens; the WeChat step below
        // answers the request the host captures.
        WeChatApp.install(host.app);
        signIn("13800000003");
        double before = serverUser("13800000003").get("Balance").getAsDouble();
        // Counts existing top-up orders so each attempt's new order is found by index: orders,
        // orders + 1 and orders + 2 for the three methods in turn.
        int orders = ServerRule.server().data().getAsJsonArray("TopupOrders").size();
        Activity wallet = host.launch(MyWalletActivity.class);
        tap(wallet.findViewById(R.id.btn_pay));
        // The recharge dialog is a DialogFragment found by its tag, so its views are looked up in
        // its own window, not the activity's.
        View dialog = ((DialogFragment) ((FragmentActivity) wallet).getSupportFragmentManager()
                .findFragmentByTag("recharge_dialog_mywallet")).getDialog().getWindow().getDecorView();
        RecyclerView methods = dialog.findViewById(R.id.mRecycler);
        // Waits for four payment rows; rows 1, 2 and 3 are then used by position, each checked by
        // its label after the tap.
        assertTrue(host.runUntil(() -> methods.getAdapter().getItemCount() == 4, 10));
        ((EditText) dialog.findViewById(R.id.et_recharge_num)).setText("0");
        tap(dialog.findViewById(R.id.btn_recharge));
        // An amount of 0 is refused with no order, as the first new order later holds 300. The
        // field is cleared so the 300 preset sets the amount.
        assertEquals("请输入充值金额！", toast());
        ((EditText) dialog.findViewById(R.id.et_recharge_num)).setText("");
        tap(dialog.findViewById(R.id.rl_300_beans));
        tap(methods.getChildAt(3));
        assertTrue(hasText(methods.getChildAt(3), "汇付支付宝"));
        tap(dialog.findViewById(R.id.btn_recharge));
        Intent[] alipay = new Intent[1];
        // Writes through a one-element array because the lambda can only capture an effectively
        // final reference; the started intent must carry an alipays URI.
        assertTrue(host.runUntil(() -> (alipay[0] = shadowOf(host.app).getNextStartedActivity()) != null, 10));
        assertEquals("alipays", alipay[0].getData().getScheme());
        JsonObject order = ServerRule.server().data().getAsJsonArray("TopupOrders").get(orders).getAsJsonObject();
        assertEquals(300, order.get("Money").getAsDouble(), 0);
        // The order stays at state 0 after the hand-off, the same state checked after each later
        // method.
        assertEquals(0, order.get("State").getAsInt());
        tap(methods.getChildAt(2));
        assertTrue(hasText(methods.getChildAt(2), "云闪付"));
        tap(dialog.findViewById(R.id.btn_recharge));
        assertTrue(host.runUntil(() -> "用户取消了支付".equals(toast()), 10));
        order = ServerRule.server().data().getAsJsonArray("TopupOrders").get(orders + 1).getAsJsonObject();
        assertEquals(0, order.get("State").getAsInt());
        // WeChat, which the person leaves without paying
        tap(methods.getChildAt(1));
        assertTrue(hasText(methods.getChildAt(1), "微信支付"));
        tap(dialog.findViewById(R.id.btn_recharge));
        // Waits until no screen start is pending and a WeChat request was captured; answering it
        // with null must then end in the 支付取消 toast.
        assertTrue(host.runUntil(() -> !host.startRequested() && host.weChatRequest != null, 10));
        WeChatApp.answer(host.app, host.weChatRequest, null);
        assertTrue(host.runUntil(() -> !host.startRequested() && "支付取消".equals(toast()), 10));
        order = ServerRule.server().data().getAsJsonArray("TopupOrders").get(orders + 2).getAsJsonObject();
        assertEquals(0, order.get("State").getAsInt());
        // Delta 0: none of the three attempts may change the stored balance.
        assertEquals(before, serverUser("13800000003").get("Balance").getAsDouble(), 0);
    }

    @Test
    public void billsFilterByTypeAndOpenTheirDetail() throws Exception {
        // Another seeded user, whose bills give at least five rows including a sale.
        signIn("13800000001");
        Activity bills = host.launch(RechargeActivity.class);
        RecyclerView list = bills.findViewById(R.id.mRecycler);
        assertTrue(host.runUntil(() -> list.getAdapter().getItemCount() >= 5, 10));
        assertTrue(hasText(list, "出售作品"));
        tap(bills.findViewById(R.id.tv_filter));
        // Picks the 提现 filter by its text; after confirming, sale rows must vanish and 账户提现 rows
        // stay.
        click(bills.findViewById(R.id.mRecycler_grid_2), "提现");
        tap(bills.findViewById(R.id.tv_confirm));
        assertTrue(host.runUntil(() -> !hasText(list, "出售作品") && hasText(list, "账户提现"), 10));
        tap(list.getChildAt(0));
        Activity detail = host.follow(10);
        assertEquals(TransDetailActivity.class, detail.getClass());
        assertTrue(host.runUntil(() -> hasText(detail.getWindow().getDecorView(), "支付宝"), 10));
    }

    @Test
    public void billsThatARefreshBringsShowAndNameTheirKind() throws Exception {
        signIn("13800001402");
        Activity bills = host.launch(RechargeActivity.class);
        assertTrue(host.runUntil(() -> bills.findViewById(R.id.ll_empty_view).isShown(), 10));
        // Copies the third seeded bill under a new ID, UserId 14002 and Kind 4; deepCopy leaves
        // the seed bill untouched. The detail must name Kind 4 as 版权收益.
        JsonObject income = ServerRule.server().data().getAsJsonArray("Bills").get(2).getAsJsonObject().deepCopy();
        income.addProperty("ID", "b14002");
        income.addProperty("UserId", "14002");
        income.addProperty("Kind", 4);
        ServerRule.server().data().getAsJsonArray("Bills").add(income);
        ((RechargeActivity) bills).onRefresh(null);
        RecyclerView list = bills.findViewById(R.id.mRecycler);
        assertTrue(host.runUntil(() -> list.isShown() && list.getChildCount() == 1, 10));
        tap(list.getChildAt(0));
        Activity detail = host.follow(10);
        assertTrue(host.runUntil(() -> text(detail, R.id.tv_trans_type).equals("版权收益"), 10));
    }

    @Test
    public void withdrawalNeedsTheCodeAndPayPasswordAndLowersTheBalance() throws Exception {
        signIn("13800000003");
        Activity wallet = host.launch(MyWalletActivity.class);
        tap(wallet.findViewById(R.id.btn_cash_out));
        Activity cashOut = host.follow(10);
        assertEquals(CashOutActivity.class, cashOut.getClass());
        double before = serverUser("13800000003").get("Balance").getAsDouble();
        // This screen shows String.valueOf of the double, e.g. 100.0, unlike the two-decimal
        // wallet text.
        assertTrue(host.runUntil(() -> text(cashOut, R.id.tv_balance_cash_out).equals(String.valueOf(before)), 10));
        // A lone decimal point is no amount yet.
        type(cashOut, R.id.et_cash_num, ".");
        tap(cashOut.findViewById(R.id.btn_cash_out));
        assertEquals("请输入提现金额", toast());
        type(cashOut, R.id.et_cash_num, "500");
        tap(cashOut.findViewById(R.id.btn_cash_out));
        // Relies on the seeded balance being below 500, so 余额不足 shows before any code or password
        // is asked.
        assertEquals("余额不足", toast());
        type(cashOut, R.id.et_cash_num, "50");
        type(cashOut, R.id.et_real_name, "周一");
        tap(cashOut.findViewById(R.id.tv_send_code));
        assertTrue(host.runUntil(() -> toast().contains("发送"), 10));
        // A wrong code fails even with the right password, then the right code fails with a wrong
        // password, so neither check alone lets the withdrawal through.
        type(cashOut, R.id.et_sms_code, "000000");
        payWith(cashOut, PAY_PASSWORD);
        assertTrue(host.runUntil(() -> toast().equals("验证码错误或已过期"), 10));
        type(cashOut, R.id.et_sms_code, lastCode("13800000003"));
        payWith(cashOut, "654321");
        assertTrue(host.runUntil(() -> toast().equals("支付密码错误"), 10));
        payWith(cashOut, PAY_PASSWORD);
        assertEquals(CashOutSuccessActivity.class, host.follow(10).getClass());
        // Only the final attempt may move money: the balance drops by exactly 50, within 0.001 for
        // double rounding.
        assertEquals(before - 50, serverUser("13800000003").get("Balance").getAsDouble(), 0.001);
    }

    /** Taps 提现 and enters the pay password into the dialog it opens. */
    void payWith(Activity cashOut, String password) {
        // Each call taps again and fills the latest dialog, so a new dialog must open on every
        // attempt; nothing here confirms it, the tests only wait for the outcome.
        tap(cashOut.findViewById(R.id.btn_cash_out));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_check_pwd)).setText(password);
    }

    @Test
    public void bankCardsAreAddedCompletedAndDeleted() throws Exception {
        signIn("13800000003");
        Activity accounts = host.launch(BankListActivity.class);
        RecyclerView rows = accounts.findViewById(R.id.mRecycler);
        // Starts from two rows for this user; binding makes three and deleting the third returns
        // to two.
        assertTrue(host.runUntil(() -> rows.getChildCount() == 2, 10));
        tap(accounts.findViewById(R.id.ll_add_bank2));
        Activity bind = host.follow(10);
        assertEquals(BindBankActivity.class, bind.getClass());
        tap(bind.findViewById(R.id.btn_bind_bank));
        assertEquals("请输入银行卡号", toast());
        // Typed with spaces; the list must later show the last digits 7890.
        type(bind, R.id.et_bank_card_number, "6222 0212 3456 7890");
        type(bind, R.id.et_bank_name, "工商银行");
        tap(bind.findViewById(R.id.btn_bind_bank));
        Activity back = host.follow(10);
        // After binding, the bind screen must be finishing and the host follows to the list
        // screen.
        assertTrue(bind.isFinishing());
        RecyclerView cards = back.findViewById(R.id.mRecycler);
        assertTrue(host.runUntil(() -> cards.getChildCount() == 3 && hasText(cards, "工商银行") && hasText(cards, "7890"), 10));
        // Long-presses the new third row, then taps the delete view inside it.
        cards.getChildAt(2).performLongClick();
        tap(cards.getChildAt(2).findViewById(R.id.tv_delete));
        assertTrue(host.runUntil(() -> cards.getAdapter().getItemCount() == 2, 10));
        assertEquals("删除成功", toast());
    }

    @Test
    public void payPasswordChangesWithTheOldOneAndIsCheckedNext() throws Exception {
        signIn("13800000003");
        Activity wallet = host.launch(MyWalletActivity.class);
        tap(wallet.findViewById(R.id.rl_set_pay_password));
        Activity change = host.follow(10);
        assertEquals(PayPasswordActivity.class, change.getClass());
        type(change, R.id.et_pay_password, "111111");
        tap(change.findViewById(R.id.btn_set_password));
        // 111111 is not the current password and is refused; the loop then enters the old one and
        // the new one, each clearing the field once taken, and repeating the new one finishes the
        // screen.
        assertTrue(host.runUntil(() -> toast().equals("支付密码错误"), 10));
        for (String entry : new String[]{PAY_PASSWORD, "246810"}) {
            type(change, R.id.et_pay_password, entry);
            tap(change.findViewById(R.id.btn_set_password));
            assertTrue(host.runUntil(() -> ((EditText) change.findViewById(R.id.et_pay_password)).getText().length() == 0, 10));
        }
        type(change, R.id.et_pay_password, "246810");
        tap(change.findViewById(R.id.btn_set_password));
        assertTrue(host.runUntil(() -> change.isFinishing(), 10));
        // The finally puts the 123456 digest back in the server record even when an assertion here
        // fails.
        try {
            // Checked against the server directly: the old digest is now refused and the new one
            // returns no error.
            assertEquals("支付密码错误", ServerRule.await(RequestClient.getInstance().checkPayPassword(CryptionUtil.md5(PAY_PASSWORD))).error.getMessage());
            assertEquals(null, ServerRule.await(RequestClient.getInstance().checkPayPassword(CryptionUtil.md5("246810"))).error);
        } finally {
            serverUser("13800000003").addProperty("PayPassword", CryptionUtil.md5(PAY_PASSWORD));
        }
    }


    /** Taps the shown view with the text, or the nearest clickable parent of it. */
    static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        // Climbs to the nearest clickable parent, stopping at the root; if none is clickable the
        // found view is tapped anyway.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    static String toast() {
        // Empty string when no toast has shown, so callers can use equals or contains without a
        // null check.
        return ShadowToast.getTextOfLatestToast() == null ? "" : ShadowToast.getTextOfLatestToast();
    }
}
