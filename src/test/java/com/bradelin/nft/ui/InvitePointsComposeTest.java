/*
 * Runs the invitation, sign-in reward, points and compose screens under Robolectric with native
 * graphics and checks them against the server from ServerRule. Sign-in, SMS codes, server user
 * records, toasts and clicking by text come from WalletTest's static helpers, so each test signs
 * in first and then launches or follows screens through AppHost. Some tests add records to the
 * server's JSON arrays to set up a case, and the compose test removes what it added in a finally
 * block. resubmit and material support that compose test.
 */
package com.bradelin.nft.ui;

import static com.bradelin.nft.AppHost.hasText;
import static com.bradelin.nft.ui.WalletTest.lastCode;
import static com.bradelin.nft.ui.WalletTest.serverUser;
import static com.bradelin.nft.ui.WalletTest.signIn;
import static com.bradelin.nft.AppHost.tap;
import static com.bradelin.nft.AppHost.text;
import static com.bradelin.nft.ui.WalletTest.toast;
import static com.bradelin.nft.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelin.nft.AppHost;
import com.bradelin.nft.R;
import com.bradelin.nft.ServerRule;
import com.bradelin.nft.UserData;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.ui.activity.arts.TransDetailActivity;
import com.bradelin.nft.ui.activity.compose.ComposeFirstActivity;
import com.bradelin.nft.ui.activity.compose.ComposeMaterialActivity;
import com.bradelin.nft.ui.activity.compose.ComposeTaskFinishDetailsActivity;
import com.bradelin.nft.ui.activity.home.ComposeTaskActivity;
import com.bradelin.nft.ui.activity.mine.CashOutActivity;
import com.bradelin.nft.ui.activity.mine.CashOutSuccessActivity;
import com.bradelin.nft.ui.activity.mine.InviteActivity;
import com.bradelin.nft.ui.activity.mine.InviteHistoryActivityNews;
import com.bradelin.nft.ui.activity.mine.InviteProfitActivity;
import com.bradelin.nft.ui.activity.sign.PointDetailActivity;
import com.bradelin.nft.ui.activity.sign.SignActivity;
import com.bradelin.nft.ui.bean.NftOrderListModel;
import com.bradelin.nft.views.dialog.ComposeRuleDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.haibin.calendarview.CalendarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Invitations, daily sign-in and points, and compose tasks through their screens against the
 * server stand-in. What a test changes belongs to 13800000003 or to records the test adds.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class InvitePointsComposeTest {

    /**
     * Rebuilt by setUp for each test.
     */
    AppHost host;

    @Before
    public void setUp() throws Exception {
        // The result is not kept; helpers call ServerRule.server() again for the data. Clearing
        // UserData afterwards keeps an earlier test's cached user from carrying over.
        ServerRule.server();
        host = new AppHost();
        UserData.getInstance().ClearAllCachData();
    }

    @Test
    public void invitePosterShowsTheLinkAsQrCodeAndCopiesIt() throws Exception {
        signIn("13800000003");
        // The link is built from the server's own URL and 13800000003's invite code.
        String link = ServerRule.server().url() + "/invite?code=ZHOU03";
        Activity invite = Robolectric.buildActivity(InviteActivity.class,
                new Intent(host.app, InviteActivity.class).putExtra("inviteUrl", link)).setup().get();
        host.current = invite;
        // The poster must have drawn the link into the code image; a null drawable means no image
        // was set.
        assertNotNull(((ImageView) invite.findViewById(R.id.iv_invite_code)).getDrawable());
        // Copying puts exactly the link into the clipboard's first item.
        tap(invite.findViewById(R.id.tv_invite_copy));
        ClipboardManager clipboard = (ClipboardManager) host.app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // WeChat sharing is refused with a toast, since this test installs no WeChat app.
        tap(invite.findViewById(R.id.tv_invite_wx));
        assertEquals("您还未安装微信", toast());
    }

    @Test
    public void invitedUsersShowARegisteredInviteeAndSearchByPhone() throws Exception {
        String phone = "13911112222";
        // Registers a new number with invite code LIN001, using the SMS code the server sent;
        // signing in as 13800000001 then shows it, masked, among that user's invitees.
        ServerRule.await(RequestClient.getInstance().sendVerifyCode(phone));
        assertNotNull(ServerRule.await(RequestClient.getInstance().registerByCode(phone, lastCode(phone), "LIN001")).data);
        signIn("13800000001");
        Activity history = host.launch(InviteHistoryActivityNews.class);
        View screen = history.getWindow().getDecorView();
        // The list header must report one verified invitee along with the masked new number.
        assertTrue(host.runUntil(() -> hasText(screen, "已实名（1）") && hasText(screen, "139****2222"), 10));
        EditText search = history.findViewById(R.id.et_search);
        // Searching by the last digits replaces the list: the new invitee disappears and only the
        // matching masked number remains.
        search.setText("0003");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(host.runUntil(() -> !hasText(screen, "139****2222") && hasText(screen, "138****0003"), 10));
        // ZHOU03 is 13800000003's code alone: who signs up with it is 13800000003's invitee
        ServerRule.await(RequestClient.getInstance().sendVerifyCode("13911113333"));
        // A second registration with ZHOU03 is counted under 13800000003: its invite list,
        // searched with 3333, has a total of 1.
        ServerRule.await(RequestClient.getInstance().registerByCode("13911113333", lastCode("13911113333"), "ZHOU03"));
        signIn("13800000003");
        assertEquals(1, ServerRule.await(RequestClient.getInstance().getInviteList(1, 10, "3333", 0)).data.getTotal());
    }

    @Test
    public void inviteEarningsOpenTheirDetailAndTheCommissionIsWithdrawn() throws Exception {
        signIn("13800000003");
        // Adds one invite earning of 12.5 for user 10003 straight into the server's InviteBills,
        // so the earnings screen has exactly one row.
        JsonObject earning = new JsonObject();
        earning.addProperty("ID", "i-test-1");
        earning.addProperty("UserId", "10003");
        earning.addProperty("Kind", 29);
        earning.addProperty("Amount", 12.5);
        earning.addProperty("CreatedAt", 1797000000L);
        earning.addProperty("FromUserPhone", "139****2222");
        earning.addProperty("NftName", "白泽图");
        ServerRule.server().data().getAsJsonArray("InviteBills").add(earning);
        Activity profit = host.launch(InviteProfitActivity.class);
        RecyclerView list = profit.findViewById(R.id.mRecycler);
        // The amount 12.5 is shown with two decimals, as 12.50.
        assertTrue(host.runUntil(() -> list.getChildCount() == 1 && hasText(profit.getWindow().getDecorView(), "12.50"), 10));
        tap(list.getChildAt(0));
        Activity detail = host.follow(10);
        assertEquals(TransDetailActivity.class, detail.getClass());
        assertTrue(host.runUntil(() -> hasText(detail.getWindow().getDecorView(), "白泽图"), 10));
        // Back on the earnings screen, cash-out opens CashOutActivity with the whole 12.5
        // withdrawable.
        tap(profit.findViewById(R.id.btn_cash_out));
        Activity cashOut = host.follow(10);
        assertEquals(CashOutActivity.class, cashOut.getClass());
        assertTrue(host.runUntil(() -> text(cashOut, R.id.tv_balance_cash_out).equals("12.5"), 10));
        // to Alipay, chosen on the accounts screen: still the commission
        tap(cashOut.findViewById(R.id.rl_choose_bank));
        // The accounts list needs at least two rows; the one at index 1 is the Alipay entry.
        RecyclerView accounts = host.follow(10).findViewById(R.id.mRecycler);
        assertTrue(host.runUntil(() -> accounts.getChildCount() >= 2, 10));
        tap(accounts.getChildAt(1));
        Activity alipay = host.follow(10);
        assertTrue(host.runUntil(() -> text(alipay, R.id.tv_balance_cash_out).equals("12.5"), 10));
        // The screen states a 5% fee for withdrawing earnings.
        assertTrue(text(alipay, R.id.tv_withdraw_info).contains("收益提现手续费5%"));
        // The balance is read first to show that the withdrawal draws on the commission and not on
        // the balance.
        double balance = serverUser("13800000003").get("Balance").getAsDouble();
        type(alipay, R.id.et_cash_num, "10");
        type(alipay, R.id.et_real_name, "周一");
        type(alipay, R.id.et_ali_name, "zhou@example.com");
        tap(alipay.findViewById(R.id.tv_send_code));
        assertTrue(host.runUntil(() -> toast().contains("发送"), 10));
        // The SMS code is read from the server for this number.
        type(alipay, R.id.et_sms_code, lastCode("13800000003"));
        tap(alipay.findViewById(R.id.btn_cash_out));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_check_pwd)).setText(WalletTest.PAY_PASSWORD);
        // Typing the pay password into the check dialog is enough to move on to
        // CashOutSuccessActivity.
        assertEquals(CashOutSuccessActivity.class, host.follow(10).getClass());
        // Withdrawing 10 of 12.5 leaves 2.5 of commission, so the fee lowers it no further; the
        // balance must be equal with zero tolerance.
        assertEquals(2.5, serverUser("13800000003").get("CommissionWithdrawable").getAsDouble(), 0.001);
        assertEquals(balance, serverUser("13800000003").get("Balance").getAsDouble(), 0);
        // the withdrawal's detail: the commission left after it
        View again = host.launch(InviteProfitActivity.class).getWindow().getDecorView();
        assertTrue(host.runUntil(() -> hasText(again, "收益提现"), 10));
        WalletTest.click(again, "收益提现");
        Activity withdrawal = host.follow(10);
        assertTrue(host.runUntil(() -> text(withdrawal, R.id.tv_balance).equals("￥2.50"), 10));
    }

    @Test
    public void signInOncePerDayAndClaimAFinishedTask() throws Exception {
        signIn("13800000003");
        Activity sign = host.launch(SignActivity.class);
        View button = sign.findViewById(R.id.btn_sign);
        // Before signing, the button is enabled and the task list includes the real-name task.
        assertTrue(host.runUntil(() -> button.isEnabled() && hasText(sign.getWindow().getDecorView(), "完成实名认证"), 10));
        tap(button);
        // Signing disables the button and gives 5 points.
        assertTrue(host.runUntil(() -> !button.isEnabled() && text(sign, R.id.tv_sign_point_total).equals("5"), 10));
        // A second sign over the API is refused with the server's message, so only one counts per
        // day.
        assertEquals("今日已签到", ServerRule.await(RequestClient.getInstance().sign()).error.getMessage());
        RecyclerView tasks = sign.findViewById(R.id.rv_sign_task);
        // The row at index 1 is the real-name task, already done and waiting to be claimed.
        View realName = tasks.getChildAt(1);
        assertTrue(hasText(realName, "领取奖励"));
        tap(realName.findViewById(R.id.btn_go_task));
        // Claiming raises the total from 5 to 25, so that task is worth 20, and the row switches
        // to claimed.
        assertTrue(host.runUntil(() -> text(sign, R.id.tv_sign_point_total).equals("25") && hasText(realName, "已领取"), 10));
        // The button in the row at index 2 leads to InviteActivity.
        tap(tasks.getChildAt(2).findViewById(R.id.btn_go_task));
        assertEquals(InviteActivity.class, host.follow(10).getClass());
    }

    @Test
    public void pointsHistoryKeepsToTheChosenDays() throws Exception {
        signIn("13800000001");
        Activity points = host.launch(PointDetailActivity.class);
        View screen = points.getWindow().getDecorView();
        // Two known entries are listed before any range is chosen.
        assertTrue(host.runUntil(() -> hasText(screen, "兑换藏品优先购") && hasText(screen, "注册账号"), 10));
        tap(points.findViewById(R.id.tv_point_range));
        // The range dialog's calendar is driven directly: scroll to a day and confirm, once for
        // the start and once for the end.
        Dialog calendar = ShadowDialog.getLatestDialog();
        CalendarView days = calendar.findViewById(R.id.calendarView);
        days.scrollToCalendar(2026, 12, 10);
        tap(calendar.findViewById(R.id.btn_confirm));
        days.scrollToCalendar(2026, 12, 31);
        tap(calendar.findViewById(R.id.btn_confirm));
        // Only entries inside the range remain: the earlier redemption entry goes, a daily sign-in
        // entry stays, and the header shows the chosen range.
        assertTrue(host.runUntil(() -> !hasText(screen, "兑换藏品优先购") && hasText(screen, "每日签到"), 10));
        assertTrue(hasText(screen, "2026年12月10日-2026年12月31日"));
    }

    @Test
    public void composeTasksListTheOngoingEndedAndMyRecords() throws Exception {
        signIn("13800000001");
        Activity tasks = host.launch(ComposeTaskActivity.class);
        View screen = tasks.getWindow().getDecorView();
        // The task list shows the task's name and a not-started status.
        assertTrue(host.runUntil(() -> hasText(screen, "山海合璧") && hasText(screen, "待开始"), 10));
        // The subtitle opens ComposeRuleDialog; its text must include the rule heading, and
        // BrowsingTest.placeholder must report false for it.
        tap(tasks.findViewById(R.id.tv_base_subtitle));
        assertTrue(host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof ComposeRuleDialog, 10));
        View rule = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(hasText(rule, "合成规则") && !BrowsingTest.placeholder(rule));
        // Dismissed so the dialog is gone before the records tab is clicked.
        ShadowDialog.getLatestDialog().dismiss();
        WalletTest.click(screen, "合成记录");
        // The records tab shows a finished record, and its detail lists the record's material.
        assertTrue(host.runUntil(() -> hasText(screen, "青铜时代 #7"), 10));
        WalletTest.click(screen, "青铜时代 #7");
        Activity record = host.follow(10);
        assertEquals(ComposeTaskFinishDetailsActivity.class, record.getClass());
        assertTrue(host.runUntil(() -> hasText(record.getWindow().getDecorView(), "青铜面具"), 10));
    }

    @Test
    public void composeUsesUpTheMaterialsAndGivesTheNewNft() throws Exception {
        signIn("13800000003");
        JsonArray nfts = ServerRule.server().data().getAsJsonArray("Nfts");
        // Two material NFTs owned by 10003, by artists 20001 and 20002, are appended to the
        // server's Nfts.
        JsonObject first = material("t-n1", "20001");
        JsonObject second = material("t-n2", "20002");
        nfts.add(first);
        nfts.add(second);
        // Counts Nfts with both materials added; finally trims back to before - 2.
        int before = nfts.size();
        JsonArray trades = ServerRule.server().data().getAsJsonArray("Trades");
        // A trade record saying 10003 bought t-n1 from 20001.
        JsonObject bought = new JsonObject();
        bought.addProperty("NFTID", "t-n1");
        bought.addProperty("SellerId", "20001");
        bought.addProperty("BuyerId", "10003");
        bought.addProperty("Price", 10);
        bought.addProperty("CreatedAt", 1797000000L);
        trades.add(bought);
        // Everything after setup runs inside try, so the added records are removed even when an
        // assertion fails.
        try {
            Activity tasks = host.launch(ComposeTaskActivity.class);
            assertTrue(host.runUntil(() -> hasText(tasks.getWindow().getDecorView(), "山海合璧"), 10));
            WalletTest.click(tasks.getWindow().getDecorView(), "山海合璧");
            Activity task = host.follow(10);
            assertEquals(ComposeFirstActivity.class, task.getClass());
            RecyclerView groups = task.findViewById(R.id.mRecycler);
            // The task has two material groups, and the compose button reads as ready.
            assertTrue(host.runUntil(() -> groups.getChildCount() == 2 && text(task, R.id.btn_go_compose).equals("去合成"), 10));
            for (int group = 0; group < 2; group++) {
                int at = group;
                // Waits until the row's view holder is bound before tapping it, since a
                // RecyclerView row may not be laid out yet.
                assertTrue(host.runUntil(() -> groups.findViewHolderForAdapterPosition(at) != null, 10));
                tap(groups.findViewHolderForAdapterPosition(group).itemView);
                Activity pick = host.follow(10);
                assertEquals(ComposeMaterialActivity.class, pick.getClass());
                RecyclerView owned = pick.findViewById(R.id.mRecycler);
                // Each group offers exactly one material this user owns.
                assertTrue(host.runUntil(() -> owned.getChildCount() == 1, 10));
                host.runUntil(() -> false, 1); // the app takes a second tap only after half a second
                tap(owned.getChildAt(0));
                // Going back after picking returns to the same task screen, which follow must hand
                // back.
                pick.onBackPressed();
                assertEquals(task, host.follow(10));
            }
            // With both groups filled the progress reads 2/2; the failure message shows the actual
            // text.
            assertTrue(text(task, R.id.tv_my_progress), host.runUntil(() -> text(task, R.id.tv_my_progress).contains("2/2"), 10));
            host.runUntil(() -> false, 1); // the app takes a second tap only after half a second
            tap(task.findViewById(R.id.btn_go_compose));
            // The compose tap opens a confirm dialog that needs an SMS code.
            Dialog confirm = ShadowDialog.getLatestDialog();
            tap(confirm.findViewById(R.id.tv_get_verify_code));
            assertTrue(host.runUntil(() -> toast().contains("发送"), 10));
            ((EditText) confirm.findViewById(R.id.et_dialog_code)).setText(lastCode("13800000003"));
            tap(confirm.findViewById(R.id.btn_gift_to));
            // The server appends the composed NFT, named after the task, to the end of Nfts.
            assertTrue(host.runUntil(() -> nfts.get(nfts.size() - 1).getAsJsonObject().get("Name").getAsString().equals("山海合璧"), 10));
            String made = nfts.get(nfts.size() - 1).getAsJsonObject().get("ID").getAsString();
            NftOrderListModel orders = ServerRule.await(RequestClient.getInstance().newGetMyOrderList(1, 20, "0")).data;
            assertNotNull("the collection loads", orders);
            // Each held item is written as its ID and state: the new NFT must be held with state
            // 8, and no t-n material may remain.
            List<String> held = orders.getList().stream().map(i -> i.getNFTID() + " " + i.getState()).collect(Collectors.toList());
            assertTrue(held.toString(), held.contains(made + " 8") && held.stream().noneMatch(h -> h.startsWith("t-n")));
            // Requests another code, so resubmit reads a newly sent one through lastCode.
            ServerRule.await(RequestClient.getInstance().getGiftCode());
            // The same materials sent again are refused with the shortage message.
            assertEquals("合成材料不足：墨白工作室作品", resubmit());
        } finally {
            // Trims Nfts back to its size before the materials were added. For example, with 30 at
            // the start, before is 32 and the composed NFT makes 33, so three entries are removed.
            while (nfts.size() > before - 2) {
                nfts.remove(nfts.size() - 1);
            }
            // The trade is removed by equality with the object added above.
            trades.remove(bought);
        }
    }

    /** The same materials sent again: they are used up now. */
    static String resubmit() throws Exception {
        // Pairs material slots ma1 and ma2 with t-n1 and t-n2 for task mt1 and sends them with the
        // latest SMS code. The caller expects an error and reads its message.
        com.bradelin.nft.ui.bean.MaterialMergeRequest request = new com.bradelin.nft.ui.bean.MaterialMergeRequest();
        java.util.List<com.bradelin.nft.ui.bean.MaterialMergeRequest.Material> used = new java.util.ArrayList<>();
        used.add(new com.bradelin.nft.ui.bean.MaterialMergeRequest.Material("ma1", "t-n1"));
        used.add(new com.bradelin.nft.ui.bean.MaterialMergeRequest.Material("ma2", "t-n2"));
        request.setMaterial(used);
        return ServerRule.await(RequestClient.getInstance().mergeSubmit(lastCode("13800000003"), "mt1", request)).error.getMessage();
    }

    /**
     * Builds an NFT record owned by 10003 whose other fields derive from the ID: t-n1, for
     * example, gives FlowId ft-n1 and cover /img/t-n1.png.
     */
    static JsonObject material(String id, String artist) {
        JsonObject nft = new JsonObject();
        nft.addProperty("ID", id);
        nft.addProperty("FlowId", "f" + id);
        nft.addProperty("Name", "材料" + id);
        nft.addProperty("FileType", 1);
        nft.addProperty("CoverUrl", "/img/" + id + ".png");
        nft.addProperty("ArtistId", artist);
        nft.addProperty("OwnerId", "10003");
        nft.addProperty("Price", 10);
        nft.addProperty("CreatedAt", 1797000000L);
        nft.addProperty("SaleAt", 1797000000L);
        nft.addProperty("LikeTotal", 0);
        nft.addProperty("CollectTotal", 0);
        return nft;
    }
}
