package com.bradelin.nft.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.security.CryptionUtil;
import com.bradelin.nft.ui.activity.SplashActivity;
import com.bradelin.nft.ui.activity.order.OrderCommitActivity;
import com.bradelin.nft.ui.bean.NftOrderListModel;
import com.bradelin.nft.utils.PrefUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        ServerRule.server();
        host = new AppHost();
        UserData.getInstance().ClearAllCachData();
    }

    @Test
    public void buyingWithTheBalanceMovesTheNftToTheBuyer() throws Exception {
        Activity main = signIn("13800000001");
        double balance = user("10001").get("Balance").getAsDouble();
        Activity order = open(new Intent(main, OrderCommitActivity.class).putExtra("flow_id", "f11"));
        assertTrue(host.runUntil(() -> hasText(order.getWindow().getDecorView(), "星河"), 20));
        order.findViewById(R.id.tv_to_buy).performClick();
        typePayPassword("123456");
        assertTrue(host.runUntil(() -> dialogShows("恭喜您已支付成功"), 20));
        assertEquals(balance - 66, user("10001").get("Balance").getAsDouble(), 0.001);
        assertEquals("10001", nft("n11").get("BuyerId").getAsString());
    }

    @Test
    public void payingNeedsTheRightPasswordEnoughBalanceAndAPassword() throws Exception {
        Activity main = signIn("13800000001");
        double balance = user("10001").get("Balance").getAsDouble();
        Activity order = open(new Intent(main, OrderCommitActivity.class).putExtra("flow_id", "f1"));
        assertTrue(host.runUntil(() -> hasText(order.getWindow().getDecorView(), "墨竹"), 20));
        order.findViewById(R.id.tv_to_buy).performClick();
        typePayPassword("654321");
        assertTrue(host.runUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()), 20));
        assertEquals(balance, user("10001").get("Balance").getAsDouble(), 0.001);
        assertFalse(nft("n1").has("BuyerId"));

        Activity dear = open(new Intent(main, OrderCommitActivity.class).putExtra("flow_id", "f12"));
        assertTrue(host.runUntil(() -> hasText(dear.getWindow().getDecorView(), "金乌")
                && !dear.findViewById(R.id.tv_to_buy).isEnabled(), 20));

        Activity other = signIn("13800000003");
        Activity noPassword = open(new Intent(other, OrderCommitActivity.class).putExtra("flow_id", "f1"));
        assertTrue(host.runUntil(() -> hasText(noPassword.getWindow().getDecorView(), "墨竹"), 20));
        noPassword.findViewById(R.id.tv_to_buy).performClick();
        assertTrue(host.runUntil(() -> dialogShows("支付前请先设置密码"), 20));
    }

    @Test
    public void myCollectionListsByStateAndResells() throws Exception {
        Activity main = signIn("13800000001");
        main.findViewById(R.id.ll_tab_home_mine).performClick();
        assertTrue(host.runUntil(() -> hasText(main.findViewById(R.id.fl_layout), "小林"), 20));
        main.findViewById(R.id.tv_order).performClick();
        Activity orders = host.follow(20);
        boolean shown = host.runUntil(() -> hasText(orders.getWindow().getDecorView(), "雨夜霓虹")
                && hasText(orders.getWindow().getDecorView(), "白泽图"), 20);
        host.picture(orders.getWindow().getDecorView(), "buying-collection");
        assertTrue(shown);
        NftOrderListModel bought = ServerRule.await(RequestClient.getInstance().newGetMyOrderList(1, 10, "8")).data;
        NftOrderListModel.ListBean n3 = bought.getList().stream().filter(i -> "n3".equals(i.getNFTID())).findFirst().get();
        assertTrue(ServerRule.await(RequestClient.getInstance().newReSellMyOrder(n3.getID(), 50)).error == null);
        NftOrderListModel onSale = ServerRule.await(RequestClient.getInstance().newGetMyOrderList(1, 10, "6")).data;
        assertTrue(onSale.getList().stream().anyMatch(i -> "n3".equals(i.getNFTID()) && i.getPrice() == 50));
    }

    private Activity signIn(String phone) throws Exception {
        UserData.getInstance().ClearAllCachData();
        String token = ServerRule.await(RequestClient.getInstance().loginByPassword(phone, CryptionUtil.md5("123456"))).data.getToken();
        UserData.getInstance().setToken(token);
        PrefUtils.setBoolean("SPLASH_FIRST_USE", false);
        host.launch(SplashActivity.class);
        Activity main = host.follow(30);
        assertEquals(MainActivity.class, main.getClass());
        assertTrue(host.runUntil(() -> UserData.getInstance().getUserModel() != null, 20));
        return main;
    }

    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        host.current = Robolectric.buildActivity(screen, intent).setup().get();
        return host.current;
    }

    private void typePayPassword(String password) throws InterruptedException {
        assertTrue(host.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_pay_password)).setText(password);
    }

    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && hasText(dialog.getWindow().getDecorView(), text);
    }

    private static JsonObject user(String uid) throws Exception {
        for (JsonElement user : ServerRule.server().data().getAsJsonArray("Users")) {
            if (uid.equals(user.getAsJsonObject().get("UID").getAsString())) {
                return user.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + uid);
    }

    private static JsonObject nft(String id) throws Exception {
        for (JsonElement nft : ServerRule.server().data().getAsJsonArray("Nfts")) {
            if (id.equals(nft.getAsJsonObject().get("ID").getAsString())) {
                return nft.getAsJsonObject();
            }
        }
        throw new AssertionError("no nft " + id);
    }

    static void dump(View v, String indent) {
        System.out.println("DEBUG " + indent + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.isShown()
                + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "") + (v instanceof RecyclerView ? " items=" + ((RecyclerView) v).getAdapter() : ""));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }

    static boolean hasText(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
