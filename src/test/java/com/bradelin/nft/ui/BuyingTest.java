/*
 * Drives the app's buying and owning screens under Robolectric against the server that ServerRule
 * provides, then checks each outcome both on screen and in the server's own JSON records. Each
 * test first signs in through signIn, which logs in over RequestClient, stores the token and walks
 * from SplashActivity to MainActivity. Screens are then opened with open or followed with
 * host.follow, while host.runUntil polls until a condition holds. Several tests also call
 * RequestClient directly and turn failures into server codes with code. The user, work and nft
 * helpers read server records so that balances, issue counts and buyers can be compared before and
 * after.
 */
package com.bradelin.nft.ui;

import static com.bradelin.nft.AppHost.find;
import static com.bradelin.nft.AppHost.hasText;
import static com.bradelin.nft.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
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
import com.bradelin.nft.ui.activity.nft.CreateNftsActivity;
import com.bradelin.nft.ui.activity.order.OrderCommitActivity;
import com.bradelin.nft.api.ApiException;
import com.bradelin.nft.ui.activity.order.GiftDetailActivity;
import com.bradelin.nft.ui.activity.order.GiftListActivity;
import com.bradelin.nft.ui.bean.NftOrderListModel;
import com.bradelin.nft.ui.bean.OrderModel;
import com.bradelin.nft.ui.bean.requestBean.NftsOrderSellParams;
import com.bradelin.nft.utils.PrefUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Buying and owning against the server stand-in: a market NFT bought with the balance, my
 * collection and its actions, my works, gifts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class BuyingTest {

    /**
     * Rebuilt by setUp for each test; open stores every screen it builds as host.current.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        // The result is not kept here; the helpers call ServerRule.server() again whenever they
        // need the server's data.
        ServerRule.server();
        host = new AppHost();
        // Clears the cached user data so a test does not start from what an earlier test left in
        // UserData; signIn clears it again before storing a new token.
        UserData.getInstance().ClearAllCachData();
    }

    @Test
    public void buyingWithTheBalanceMovesTheNftToTheBuyer() throws Exception {
        // The balance is read before the order screen opens so the deduction can be checked
        // exactly afterwards.
        Activity main = signIn("13800000001");
        double balance = user("10001").get("Balance").getAsDouble();
        // OrderCommitActivity takes the market item through the flow_id extra; f26 is the item
        // whose record is checked below as n26.
        Activity order = open(new Intent(main, OrderCommitActivity.class).putExtra("flow_id", "f26"));
        // Waits for the item's name so the buy button is not pressed before the order details have
        // loaded.
        assertTrue(host.runUntil(() -> hasText(order.getWindow().getDecorView(), "星河"), 20));
        order.findViewById(R.id.tv_to_buy).performClick();
        // No confirm tap follows; after the six digits are typed, the test goes straight to
        // waiting for the success dialog.
        typePayPassword("123456");
        assertTrue(host.runUntil(() -> dialogShows("恭喜您已支付成功"), 20));
        // With a starting balance of, say, 500, the server must hold 434 afterwards: the price of
        // 66 is taken from the balance, with a tolerance of 0.001 for the double.
        assertEquals(balance - 66, user("10001").get("Balance").getAsDouble(), 0.001);
        assertEquals("10001", nft("n26").get("BuyerId").getAsString());
    }

    @Test
    public void payingNeedsTheRightPasswordEnoughBalanceAndAPassword() throws Exception {
        Activity main = signIn("13800000001");
        double balance = user("10001").get("Balance").getAsDouble();
        Activity order = open(new Intent(main, OrderCommitActivity.class).putExtra("flow_id", "f1"));
        assertTrue(host.runUntil(() -> hasText(order.getWindow().getDecorView(), "墨竹"), 20));
        order.findViewById(R.id.tv_to_buy).performClick();
        typePayPassword("654321");
        // A wrong password is reported through a toast, not a dialog.
        assertTrue(host.runUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()), 20));
        // Nothing changed: the balance is as before, and n1 still has no BuyerId field at all.
        assertEquals(balance, user("10001").get("Balance").getAsDouble(), 0.001);
        assertFalse(nft("n1").has("BuyerId"));

        // Per the test name, f27 is an item the balance does not cover, so the screen is expected
        // to load with its buy button already disabled.
        Activity dear = open(new Intent(main, OrderCommitActivity.class).putExtra("flow_id", "f27"));
        assertTrue(host.runUntil(() -> hasText(dear.getWindow().getDecorView(), "金乌")
                && !dear.findViewById(R.id.tv_to_buy).isEnabled(), 20));

        // A second account, signed in afresh; the test expects it to have no pay password yet.
        Activity other = signIn("13800000009");
        Activity noPassword = open(new Intent(other, OrderCommitActivity.class).putExtra("flow_id", "f1"));
        assertTrue(host.runUntil(() -> hasText(noPassword.getWindow().getDecorView(), "墨竹"), 20));
        noPassword.findViewById(R.id.tv_to_buy).performClick();
        // Instead of the password dialog, a dialog asking the user to set a pay password first
        // appears.
        assertTrue(host.runUntil(() -> dialogShows("支付前请先设置密码"), 20));
    }

    @Test
    public void weChatPayAndHuiFuMakeAnUnpaidOrderForThePrice() throws Exception {
        // Registers a WeChat app with the Robolectric application so the WeChat payment can start;
        // the invite test, which skips this, sees the app report WeChat as not installed.
        WeChatApp.install(host.app);
        Activity main = signIn("13800000001");
        double balance = user("10001").get("Balance").getAsDouble();
        Activity order = open(new Intent(main, OrderCommitActivity.class).putExtra("flow_id", "f1"));
        RecyclerView methods = order.findViewById(R.id.mRecycler);
        // Waits for the payment methods list as well as the item, since the rows are tapped by
        // position.
        assertTrue(host.runUntil(() -> hasText(order.getWindow().getDecorView(), "墨竹") && hasText(methods, "汇付支付宝"), 20));
        // The row at index 2 is the method whose order is later found with PayMethod 3.
        tap(methods.getChildAt(2));
        order.findViewById(R.id.tv_to_buy).performClick();
        // The payment is handed to WeChat: no activity start is pending and AppHost has captured
        // the request.
        assertTrue(host.runUntil(() -> !host.startRequested() && host.weChatRequest != null, 20));
        // Answers the request with a null result, which the next check shows is taken as a
        // cancelled payment.
        WeChatApp.answer(host.app, host.weChatRequest, null);
        assertTrue(host.runUntil(() -> !host.startRequested() && order.isFinishing() && "支付取消".equals(ShadowToast.getTextOfLatestToast()), 20));
        // The cancelled WeChat attempt still leaves an unpaid method-3 order whose price equals
        // n1's.
        JsonObject unpaid = outsideOrder(3);
        assertEquals(nft("n1").get("Price").getAsDouble(), unpaid.get("Price").getAsDouble(), 0.001);

        // Built through an ActivityController rather than open so the test can later pause and
        // resume this screen.
        ActivityController<OrderCommitActivity> huiFu = Robolectric.buildActivity(OrderCommitActivity.class,
                new Intent(main, OrderCommitActivity.class).putExtra("flow_id", "f1")).setup();
        RecyclerView list = huiFu.get().findViewById(R.id.mRecycler);
        assertTrue(host.runUntil(() -> hasText(huiFu.get().getWindow().getDecorView(), "墨竹") && hasText(list, "汇付支付宝"), 20));
        // The row at index 4 chooses the method whose order carries PayMethod 5.
        tap(list.getChildAt(4));
        Thread.sleep(500); // the buy button takes one tap in half a second (of the real clock)
        huiFu.get().findViewById(R.id.tv_to_buy).performClick();
        // A one-element array lets the lambda below store the intent it finds.
        Intent[] alipay = new Intent[1];
        // Polls the started-activity queue until the payment page intent appears.
        assertTrue(host.runUntil(() -> (alipay[0] = shadowOf(host.app).getNextStartedActivity()) != null, 20));
        // The intent's data must end in /pay/ followed by the ID of the newest unpaid method-5
        // order, so the page opened belongs to that order; on failure the message shows the actual
        // data string.
        assertTrue(alipay[0].getDataString(), alipay[0].getDataString().endsWith("/pay/" + outsideOrder(5).get("ID").getAsString()));
        // Pausing and resuming stands for the user coming back from the payment page, after which
        // the screen is expected to close.
        huiFu.pause().resume();
        assertTrue(host.runUntil(() -> huiFu.get().isFinishing(), 20));
        // Coming back does not pay: the order stays in State 0, the balance is untouched and n1
        // still has no buyer.
        assertEquals(0, outsideOrder(5).get("State").getAsInt());
        assertEquals(balance, user("10001").get("Balance").getAsDouble(), 0.001);
        assertFalse(nft("n1").has("BuyerId"));
    }

    /** 10001's order for f1 with the payment method, the newest. */
    private static JsonObject outsideOrder(int method) throws Exception {
        // Scans every order and keeps the last match, so among several method orders for f1 the
        // one latest in the array wins. Orders without FlowId are skipped before FlowId is read.
        JsonObject found = null;
        for (JsonElement order : ServerRule.server().data().getAsJsonArray("Orders")) {
            JsonObject o = order.getAsJsonObject();
            if (o.has("FlowId") && "f1".equals(o.get("FlowId").getAsString()) && o.get("PayMethod").getAsInt() == method) {
                found = o;
            }
        }
        // found != null is tested first, so the state and user checks never run on a missing
        // order.
        assertTrue(found != null && found.get("State").getAsInt() == 0 && "10001".equals(found.get("UserId").getAsString()));
        return found;
    }

    @Test
    public void myCollectionListsByStateAndResells() throws Exception {
        Activity main = signIn("13800000001");
        // Opens the mine tab and waits for the user's name before tapping into the collection.
        main.findViewById(R.id.ll_tab_home_mine).performClick();
        assertTrue(host.runUntil(() -> hasText(main.findViewById(R.id.fl_layout), "小林"), 20));
        main.findViewById(R.id.tv_order).performClick();
        // Picks up the screen opened by the tap.
        Activity orders = host.follow(20);
        boolean shown = host.runUntil(() -> hasText(orders.getWindow().getDecorView(), "雨夜霓虹")
                && hasText(orders.getWindow().getDecorView(), "白泽图"), 20);
        assertTrue(shown);
        orders.findViewById(R.id.tv_save_img).performClick();
        // String.valueOf guards against a null toast before startsWith; the next line prints the
        // actual toast on failure.
        boolean saved = host.runUntil(() -> !host.startRequested() && String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("已下载至"), 20);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), saved);
        // The tab label is found by its text and its parent is tapped, which switches to the page
        // whose fragment carries type "3".
        tap((View) find(orders.getWindow().getDecorView(), "转售中").getParent());
        // Passes once any fragment with argument type 3 shows the item on resale.
        assertTrue(host.runUntil(() -> ((FragmentActivity) orders).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> "3".equals(f.getArguments().getString("type")) && hasText(f.getView(), "白泽图")), 20));
        RequestClient client = RequestClient.getInstance();
        // The same flow over the API: n21 is taken from list type 13 and put up for resale at 50.
        NftOrderListModel.ListBean n21 = ServerRule.await(client.newGetMyOrderList(1, 10, "13")).data.getList().stream()
                .filter(i -> "n21".equals(i.getNFTID())).findFirst().get();
        assertTrue(ServerRule.await(client.newReSellMyOrder(n21.getID(), 50)).error == null);
        // After the resale, n21 appears in list type 6 with the new price.
        NftOrderListModel.ListBean resold = ServerRule.await(client.newGetMyOrderList(1, 10, "6")).data.getList().stream()
                .filter(i -> "n21".equals(i.getNFTID())).findFirst().get();
        assertEquals(50, resold.getPrice(), 0.001);
        // Reselling an item that is already on resale is refused with code 3013.
        assertEquals("3013", code(client.newReSellMyOrder(resold.getID(), 60)));
        // Its seen type is set to 1 and the resale is cancelled; list type 13 then shows n21
        // again, still with seen type 1.
        assertTrue(ServerRule.await(client.flowChangeSeentype(resold.getID(), 1)).error == null);
        assertTrue(ServerRule.await(client.newCancleResellMyOrder(resold.getID())).error == null);
        assertTrue(ServerRule.await(client.newGetMyOrderList(1, 10, "13")).data.getList().stream()
                .anyMatch(i -> "n21".equals(i.getNFTID()) && i.getSeenType() == 1));
    }

    @Test
    public void aFirstIssueWorkIsBoughtWithinStockAndLimit() throws Exception {
        Activity main = signIn("13800000001");
        // The live server record: it is read again after buying, so the check relies on the server
        // updating this same object.
        JsonObject work = work("w1");
        int issued = work.get("HasIssueNum").getAsInt();
        // is_subject marks a first-issue work, so flow_id here carries the work's ID rather than a
        // market flow.
        Activity order = open(new Intent(main, OrderCommitActivity.class).putExtra("flow_id", "w1").putExtra("is_subject", true));
        // Only the buy button's enabled state is awaited here before tapping.
        assertTrue(host.runUntil(() -> order.findViewById(R.id.tv_to_buy).isEnabled(), 20));
        order.findViewById(R.id.tv_to_buy).performClick();
        typePayPassword("123456");
        assertTrue(host.runUntil(() -> dialogShows("恭喜您已支付成功"), 20));
        // One more copy issued: for example, 10 before and 11 after.
        assertEquals(issued + 1, work.get("HasIssueNum").getAsInt());

        RequestClient client = RequestClient.getInstance();
        // An order is created over the API and left unpaid.
        OrderModel unpaid = ServerRule.await(client.createSubjectOrder("w1")).data;
        // A second create while that order is unpaid is refused with 3009.
        assertEquals("3009", code(client.createSubjectOrder("w1")));
        // After the order is cancelled, paying it with the right password hash and its sign is
        // refused with 3003.
        assertTrue(ServerRule.await(client.cancelPay(unpaid.getOrderId())).error == null);
        assertEquals("3003", code(client.paySubjectOrder(unpaid.getOrderId(), CryptionUtil.md5("123456"), unpaid.getSign())));
        // A fresh order can then be created and paid, giving this user a second copy of w1.
        OrderModel second = ServerRule.await(client.createSubjectOrder("w1")).data;
        assertTrue(ServerRule.await(client.paySubjectOrder(second.getOrderId(), CryptionUtil.md5("123456"), second.getSign())).error == null);
        // A further create for w1 is refused with 3011; w2 and w3 are refused with 3004 and 3010.
        assertEquals("3011", code(client.createSubjectOrder("w1")));
        assertEquals("3004", code(client.createSubjectOrder("w2")));
        assertEquals("3010", code(client.createSubjectOrder("w3")));
    }

    @Test
    public void myWorksListByStateAndGoOnAndOffSale() throws Exception {
        // Opens the works screen and waits for the name of one of the works.
        openMyWorks("13800000001", "小林", "松风");
        RequestClient client = RequestClient.getInstance();
        // Puts mw4 on sale; only the absence of an error is checked.
        assertTrue(ServerRule.await(client.newSellMyNfts(new NftsOrderSellParams("mw4", "落雪", "初雪", new String[]{"g2"}))).error == null);
        // The sale record is looked up in list type 4 to get its ID for cancelling.
        NftOrderListModel.ListBean onSale = ServerRule.await(client.newGetMyNftsList(1, 10, "4")).data.getList().stream()
                .filter(i -> "mw4".equals(i.getNFTID())).findFirst().get();
        // Deleting mw3 is refused with 3018.
        assertEquals("3018", code(client.newDeleteMyNfts("mw3")));
        // Cancelling the sale moves mw4 into list type 9.
        assertTrue(ServerRule.await(client.newCancleSellMyNfts(onSale.getID())).error == null);
        assertTrue(ServerRule.await(client.newGetMyNftsList(1, 10, "9")).data.getList().stream().anyMatch(i -> "mw4".equals(i.getNFTID())));
        // Deleting mw1 succeeds and removes it from list type 1.
        assertTrue(ServerRule.await(client.newDeleteMyNfts("mw1")).error == null);
        assertFalse(ServerRule.await(client.newGetMyNftsList(1, 10, "1")).data.getList().stream().anyMatch(i -> "mw1".equals(i.getNFTID())));
    }

    @Test
    public void aCreatorWithoutWorksIsLedFromTheEmptyListToMinting() throws Exception {
        // This account has no works, so the screen waits for the empty view's button text instead
        // of a name.
        Activity works = openMyWorks("13800001201", "小柯", "去逛逛");
        works.findViewById(R.id.tv_empty_jump).performClick();
        // The empty view's button leads to the minting screen.
        assertEquals(CreateNftsActivity.class, host.follow(20).getClass());
    }

    @Test
    public void aGiftNeedsTheSmsCodeAndShowsInBothRecords() throws Exception {
        Activity main = signIn("13800000001");
        // n3 is looked up in list type 8 and handed to the gift screen as the nftDetailModel
        // extra.
        NftOrderListModel.ListBean n3 = ServerRule.await(RequestClient.getInstance().newGetMyOrderList(1, 10, "8")).data.getList()
                .stream().filter(i -> "n3".equals(i.getNFTID())).findFirst().get();
        Activity gift = open(new Intent(main, GiftDetailActivity.class).putExtra("nftDetailModel", n3));
        ((EditText) gift.findViewById(R.id.et_giver_name)).setText("2026000009");
        // The first receiver ID is unknown to the server and is refused with a toast, before any
        // dialog appears.
        gift.findViewById(R.id.btn_gift_to).performClick();
        assertTrue(host.runUntil(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()), 20));
        ((EditText) gift.findViewById(R.id.et_giver_name)).setText("2026000003");
        gift.findViewById(R.id.btn_gift_to).performClick();
        // A known ID opens the confirmation dialog, which names the receiver.
        assertTrue(host.runUntil(() -> dialogShows("接收人ID:2026000003"), 20));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_gift_get_code).performClick();
        assertTrue(host.runUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()), 20));
        // The server keeps the last SMS code it sent, so the test reads the code instead of
        // guessing it.
        String sent = ServerRule.server().lastSmsCode();
        ((EditText) dialog.findViewById(R.id.et_gift_code)).setText(sent.equals("000000") ? "111111" : "000000");
        // The code typed before this tap is made to differ from the sent one: if the sent code is
        // 000000, 111111 is typed, otherwise 000000, so the wrong-code toast is certain.
        dialog.findViewById(R.id.btn_gift_confirm).performClick();
        assertTrue(host.runUntil(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()), 20));
        ((EditText) dialog.findViewById(R.id.et_gift_code)).setText(sent);
        // With the right code the gift goes through and the gift screen closes.
        dialog.findViewById(R.id.btn_gift_confirm).performClick();
        assertTrue(host.runUntil(gift::isFinishing, 20));
        // The server now records the receiver's ID as the NFT's BuyerId.
        assertEquals("2026000003", nft("n3").get("BuyerId").getAsString());
        // The gift appears both in the sender's gift list over the API and on GiftListActivity.
        assertTrue(ServerRule.await(RequestClient.getInstance().getGiftSendList(1, 10)).data.getList().stream()
                .anyMatch(g -> "地铁末班车".equals(g.getName())));
        Activity records = open(new Intent(main, GiftListActivity.class));
        assertTrue(host.runUntil(() -> hasText(records.getWindow().getDecorView(), "地铁末班车"), 20));
    }

    /**
     * Returns the code of an ApiException and turns any other error into its string form. A
     * request that succeeded gives "null", so a comparison with a code fails and prints what
     * happened instead.
     */
    private static String code(rx.Observable<?> request) throws Exception {
        Throwable error = ServerRule.await(request).error;
        return error instanceof ApiException ? ((ApiException) error).code : String.valueOf(error);
    }

    /**
     * Each call starts from an empty cache, so calling it again mid-test switches user.
     */
    private Activity signIn(String phone) throws Exception {
        UserData.getInstance().ClearAllCachData();
        // The password is sent as its MD5 hash, and the token from the reply is stored before any
        // screen starts.
        String token = ServerRule.await(RequestClient.getInstance().loginByPassword(phone, CryptionUtil.md5("123456"))).data.getToken();
        UserData.getInstance().setToken(token);
        // Marks first use as done before launching SplashActivity; with this flag and the token
        // set, the test expects the splash to lead to MainActivity.
        PrefUtils.setBoolean("SPLASH_FIRST_USE", false);
        host.launch(SplashActivity.class);
        Activity main = host.follow(30);
        assertEquals(MainActivity.class, main.getClass());
        // Returns only after the signed-in user's model has been loaded into UserData.
        assertTrue(host.runUntil(() -> UserData.getInstance().getUserModel() != null, 20));
        return main;
    }

    /** Signs in, opens 我的作品 from the mine tab (once it shows the user's name) and waits for the text there. */
    private Activity openMyWorks(String phone, String name, String shown) throws Exception {
        Activity main = signIn(phone);
        main.findViewById(R.id.ll_tab_home_mine).performClick();
        assertTrue(host.runUntil(() -> hasText(main.findViewById(R.id.fl_layout), name), 20));
        // tv_nfts on the mine tab opens the works screen.
        main.findViewById(R.id.tv_nfts).performClick();
        Activity works = host.follow(20);
        assertTrue(host.runUntil(() -> hasText(works.getWindow().getDecorView(), shown), 20));
        return works;
    }

    private Activity open(Intent intent) throws Exception {
        // The screen class is loaded from the intent's component, so the intent must name an
        // explicit Activity class; asSubclass throws for any other class.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Robolectric's setup creates, starts and resumes the screen before it becomes
        // host.current.
        host.current = Robolectric.buildActivity(screen, intent).setup().get();
        return host.current;
    }

    /**
     * Waits for the latest dialog to be showing and to contain the password field, then only sets
     * its text.
     */
    private void typePayPassword(String password) throws InterruptedException {
        // a request's progress dialog may show first
        assertTrue(host.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_password) != null, 10));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_pay_password)).setText(password);
    }

    /**
     * Returns false while no dialog has been shown yet or while the latest one is hidden.
     */
    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && hasText(dialog.getWindow().getDecorView(), text);
    }

    /**
     * Linear search of the server's Users by UID. The live record is returned, so later reads see
     * the server's changes, and an unknown UID fails the test.
     */
    private static JsonObject user(String uid) throws Exception {
        for (JsonElement user : ServerRule.server().data().getAsJsonArray("Users")) {
            if (uid.equals(user.getAsJsonObject().get("UID").getAsString())) {
                return user.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + uid);
    }

    /**
     * The same search over Works, by ID.
     */
    private static JsonObject work(String id) throws Exception {
        for (JsonElement work : ServerRule.server().data().getAsJsonArray("Works")) {
            if (id.equals(work.getAsJsonObject().get("ID").getAsString())) {
                return work.getAsJsonObject();
            }
        }
        throw new AssertionError("no work " + id);
    }

    /**
     * The same search over Nfts, by ID; nft(...).has("BuyerId") is how the tests tell an unsold
     * item.
     */
    private static JsonObject nft(String id) throws Exception {
        for (JsonElement nft : ServerRule.server().data().getAsJsonArray("Nfts")) {
            if (id.equals(nft.getAsJsonObject().get("ID").getAsString())) {
                return nft.getAsJsonObject();
            }
        }
        throw new AssertionError("no nft " + id);
    }
}
